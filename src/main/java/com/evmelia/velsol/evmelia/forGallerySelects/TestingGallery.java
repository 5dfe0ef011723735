/*
 * Uploads one picked picture to the marriage gallery and then closes. onCreate checks the
 * event_name extra and launches ImagePickerActivity. onActivityResult turns the picked file into a
 * Base64 JPEG string and sends it, with the stored mobile number as owner, through
 * marriageGalleryUpload. Whatever the outcome, it then toasts either the reply's message or a
 * connection notice and finishes.
 */
package com.evmelia.velsol.evmelia.forGallerySelects;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.evmelia.velsol.evmelia.Activities.ImagePickerActivity;
import com.evmelia.velsol.evmelia.apis.APIService;
import com.evmelia.velsol.evmelia.apis.BirthGalleryResponse;
import com.evmelia.velsol.evmelia.apis.Config;
import com.evmelia.velsol.evmelia.preferences.PreferencesObj;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a picture to a gallery. "event_name" 75 is the marriage gallery, the only one the app has:
 * the user picks a picture, it is uploaded, and the screen closes.
 */
public class TestingGallery extends AppCompatActivity {
    public static final int MARRIAGE_GALLERY = 75;
    private static final int REQUEST_PICK_IMAGE = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0, so only an intent that carries 75 goes on; any other value
        // closes the screen at once.
        if (getIntent().getIntExtra("event_name", 0) != MARRIAGE_GALLERY) {
            finish();
        } else if (savedInstanceState == null) {
            startActivityForResult(new Intent(this, ImagePickerActivity.class), REQUEST_PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result for another request code, ends the screen without
        // uploading anything.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK) {
            finish();
            return;
        }
        String image = ImagePickerActivity.toBase64Jpeg(data.getStringExtra("image_path"));
        APIService service = Config.getClient().create(APIService.class);
        // Config's callback executor posts both callbacks to the main thread, so the toast and
        // finish() run there.
        service.marriageGalleryUpload(new PreferencesObj(this).getUserName(), image).enqueue(new Callback<BirthGalleryResponse>() {
            @Override
            public void onResponse(Call<BirthGalleryResponse> call, Response<BirthGalleryResponse> response) {
                Toast.makeText(TestingGallery.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(Call<BirthGalleryResponse> call, Throwable t) {
                Toast.makeText(TestingGallery.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
