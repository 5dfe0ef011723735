/*
 * Collects an extra marriage event's fields and gets a picture through ImagePickerActivity. The
 * picture's path becomes a Base64 JPEG held in image, and everything is posted with the signed-in
 * mobile. Only the event name is required; date, time and location may be empty and image may be
 * null. The screen closes only when the server's success code is 0; otherwise it stays open with
 * the server's message shown.
 */
package com.evmelia.velsol.evmelia.Activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evmelia.velsol.evmelia.R;
import com.evmelia.velsol.evmelia.apis.APIService;
import com.evmelia.velsol.evmelia.apis.Config;
import com.evmelia.velsol.evmelia.apis.MSG;
import com.evmelia.velsol.evmelia.preferences.PreferencesObj;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds an extra marriage event (opened with "button_text" 1): its name, date, time, location and
 * picture. It closes once the server has it, and the marriage list shows it.
 */
public class ExtraEventMarriageDetailsActivity extends AppCompatActivity {
    /**
     * Request code that ties the picker's answer back to onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGE = 1002;
    EditText mEventName, mEventDate, mEventTime, mEventLocation;
    ImageView mEventImage;
    TextView mSelectImage;
    LinearLayout DataLoadingScreenLayout;
    /** Base64 JPEG of the picked picture, null until one is picked. */
    String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extra_event_marriage_details_layout);
        mEventName = findViewById(R.id.extra_event_name_input);
        mEventDate = findViewById(R.id.extra_event_date_input);
        mEventTime = findViewById(R.id.extra_event_time_input);
        mEventLocation = findViewById(R.id.extra_event_location_input);
        mEventImage = findViewById(R.id.extra_event_img);
        mSelectImage = findViewById(R.id.extra_event_select_img);
        DataLoadingScreenLayout = findViewById(R.id.data_loading_screen_layout);
        mSelectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(ExtraEventMarriageDetailsActivity.this, ImagePickerActivity.class), REQUEST_PICK_IMAGE);
            }
        });
        findViewById(R.id.extra_event_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveEvent();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker answer with RESULT_OK carries "image_path". A cancelled pick keeps any
        // earlier picture and image value.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            String path = data.getStringExtra("image_path");
            // The Base64 text is kept for the upload, and the file is decoded again only for the
            // preview. image becomes null if the file can't be decoded.
            image = ImagePickerActivity.toBase64Jpeg(path);
            mEventImage.setImageBitmap(BitmapFactory.decodeFile(path));
            mSelectImage.setText("Change Image");
        }
    }

    /**
     * Requires only a non-empty trimmed event name. The other texts are sent trimmed as they
     * stand, and image is null when no picture was picked.
     */
    private void saveEvent() {
        String name = mEventName.getText().toString().trim();
        if (name.isEmpty()) {
            mEventName.requestFocus();
            mEventName.setError("Enter Event Name");
            return;
        }
        DataLoadingScreenLayout.setVisibility(View.VISIBLE);
        APIService service = Config.getClient().create(APIService.class);
        service.uploadExtraMarriageEventDetails(new PreferencesObj(this).getUserName(), name, image, "",
                mEventLocation.getText().toString().trim(), mEventDate.getText().toString().trim(),
                mEventTime.getText().toString().trim()).enqueue(new Callback<MSG>() {
            @Override
            public void onResponse(Call<MSG> call, Response<MSG> response) {
                DataLoadingScreenLayout.setVisibility(View.GONE);
                Toast.makeText(ExtraEventMarriageDetailsActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                // A success code of 0 means the event was stored, so the screen closes. Any other
                // code leaves the form open for another try, with the message already shown.
                if (response.body().getSuccess() == 0) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<MSG> call, Throwable t) {
                // A transport failure hides the overlay and keeps everything the user typed.
                DataLoadingScreenLayout.setVisibility(View.GONE);
                Toast.makeText(ExtraEventMarriageDetailsActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
