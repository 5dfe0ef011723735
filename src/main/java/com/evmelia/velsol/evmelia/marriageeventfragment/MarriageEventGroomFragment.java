/*
 * Lets the user enter or edit the groom's name, qualification, designation and photo for a
 * marriage event, keyed by the saved user name. On creation it fetches the stored details. A 200
 * reply fills the fields, shows the stored image and relabels the upload button "Update", and that
 * label later decides whether a click creates a record through uploadGroomPic or edits one through
 * updateGroomdatails. A photo comes back from ImagePickerActivity as a file path and is decoded,
 * downsampled, into bit, then re-encoded as a Base64 JPEG into image. The validation methods must
 * fill the groom_* fields before the send methods read them, and DataLoadingScreenLayout is shown
 * while a request is in flight.
 */
package com.evmelia.velsol.evmelia.marriageeventfragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evmelia.velsol.evmelia.Activities.ImagePickerActivity;
import com.evmelia.velsol.evmelia.MyApplication;
import com.evmelia.velsol.evmelia.R;
import com.evmelia.velsol.evmelia.apis.APIService;
import com.evmelia.velsol.evmelia.apis.Config;
import com.evmelia.velsol.evmelia.apis.MSG;
import com.evmelia.velsol.evmelia.marriageeventresponses.GroomDetailsRespopnse;
import com.evmelia.velsol.evmelia.preferences.PreferencesObj;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarriageEventGroomFragment extends Fragment
{
    View rootview;
    EditText mgroomfullname,mgroomqualification,mgroomdeisgnation;
    Button mBtnUploadImage;
    TextView mBtnSelectImage;
    /**
     * image holds the Base64 JPEG of the last picked photo; imagePath holds the file path the
     * picker returned.
     */
    String image,imagePath;
    ImageView MarraigeGroomImg;
    PreferencesObj preferencesObj;
    String groom_fullName,groom_qualification,groom_designation;
    LinearLayout DataLoadingScreenLayout;
    /**
     * The stored image value from the details reply; it is resent on update when no new photo was
     * picked.
     */
    String image_url;

    /**
     * Request code passed to the picker and matched in onActivityResult's switch.
     */
    private static final int REQUEST_PICK_IMAGE = 1002;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        rootview=inflater.inflate(R.layout.marriage_event_groom_fragment,container,false);
        preferencesObj = new PreferencesObj(getActivity());
        initViews();

        // Initial select-button styling; it is overwritten once a 200 details reply arrives.
        mBtnSelectImage.setText("Select Image");
        mBtnSelectImage.setTextColor(getResources().getColor(R.color.text_color_light));
        mBtnSelectImage.setBackground(getResources().getDrawable(R.drawable.edittext_shape_withimage));

        final APIService service=Config.getClient().create(APIService.class);
        Call<GroomDetailsRespopnse> groomDetailsCall=service.getGroomDetails(preferencesObj.getUserName());
        groomDetailsCall.enqueue(new Callback<GroomDetailsRespopnse>() {
            @Override
            public void onResponse(Call<GroomDetailsRespopnse> call, Response<GroomDetailsRespopnse> response)
            {
                 // Retrofit gives a null body for a non-2xx reply, so the code routes it to
                 // onFailure and the user sees the same toast as for a network error.
                 if (response.body() == null) {
                     onFailure(call, new IOException("HTTP " + response.code()));
                     return;
                 }
                 // 200 means details already exist. Setting the upload button text to "Update"
                 // here is what later switches its click handler to the edit path.
                 if (response.body().getResponse()==200)
                 {
                     mgroomfullname.setText(response.body().getMarriageGroomDetails().getGroom_fullName());
                     mgroomdeisgnation.setText(response.body().getMarriageGroomDetails().getGroom_designation());
                     mgroomqualification.setText(response.body().getMarriageGroomDetails().getGroom_qualification());

                     image_url=response.body().getMarriageGroomDetails().getImage();
                     Picasso.with(MarraigeGroomImg.getContext()).load(response.body().getMarriageGroomDetails().getImage()).into(MarraigeGroomImg);
                     mBtnUploadImage.setText("Update");

                     mBtnSelectImage.setText("Choose Another Image");
                     mBtnSelectImage.setTextColor(mBtnSelectImage.getResources().getColor(R.color.white));
                     mBtnSelectImage.setBackground(mBtnSelectImage.getResources().getDrawable(R.drawable.edittext_shape_withimage));

                 }else if (response.body().getResponse()==100){}
            }

            @Override
            public void onFailure(Call<GroomDetailsRespopnse> call, Throwable t) {

                Toast.makeText(DataLoadingScreenLayout.getContext(),"something went wrong",Toast.LENGTH_SHORT).show();
            }
        });
        return rootview;
    }

    /**
     * Reads and trims the three fields into the groom_* members, checks that a name is present,
     * and then starts the first-save upload.
     */
    private void getGroomDetails()
    {
        groom_fullName=mgroomfullname.getText().toString().trim();
        groom_qualification=mgroomqualification.getText().toString().trim();
        groom_designation=mgroomdeisgnation.getText().toString().trim();

        // Only the name is required; an empty qualification or designation is sent as an empty
        // string.
        if (groom_fullName.isEmpty()){
            mgroomfullname.requestFocus();
            mgroomfullname.setError("Enter Groom name");
        } else {
            DataLoadingScreenLayout.setVisibility(View.VISIBLE);
            uploadImagetoServer();
        }
    }

    private void initViews(){
        mgroomfullname=rootview.findViewById(R.id.input_marriageevent_groom_name);
        mgroomqualification=rootview.findViewById(R.id.input_marriageevent_groom_qualification);
        mgroomdeisgnation=rootview.findViewById(R.id.input_marriageevent_groom_designation);
        mBtnUploadImage=rootview.findViewById(R.id.upload_image_groom);
        mBtnSelectImage=rootview.findViewById(R.id.select_image_groom);
        MarraigeGroomImg=rootview.findViewById(R.id.marraige_groom_img);
        DataLoadingScreenLayout=rootview.findViewById(R.id.data_loading_screen_layout);
        mBtnSelectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              selectImage();
            }
        });

        mBtnUploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode depends on the exact text "Update" set in the details callback; if
                // either string changes, clicks fall through to the first-save path.
                if (mBtnUploadImage.getText().toString().trim().equals("Update")){
                    updateGroomDetails();
                }else{
                    getGroomDetails();
                }
            }
        });

    }


    /**
     * Same validation as the first-save path, but it goes on to updateImagetoServer, where a photo
     * is optional.
     */
    private void updateGroomDetails()
    {
        groom_fullName=mgroomfullname.getText().toString().trim();
        groom_qualification=mgroomqualification.getText().toString().trim();
        groom_designation=mgroomdeisgnation.getText().toString().trim();

        if (groom_fullName.isEmpty()){
            mgroomfullname.requestFocus();
            mgroomfullname.setError("Enter GroomName");
        } else {
            DataLoadingScreenLayout.setVisibility(View.VISIBLE);
            updateImagetoServer();
        }
    }



    /**
     * data1 is the image argument actually sent on update; bit is set only by onActivityResult,
     * and null means no new photo has been decoded.
     */
    String data1;
    Bitmap bit;
    private void updateImagetoServer()
    {
        // With no new photo, the stored image_url goes in the image slot, so the server receives
        // its own earlier value rather than image data.
        if (bit==null)
        {
            data1=image_url;
            try {
                APIService service = Config.getClient().create(APIService.class);
                Call<MSG> pres = service.updateGroomdatails(preferencesObj.getUserName(), groom_fullName, groom_qualification,groom_designation, data1);
                pres.enqueue(new Callback<MSG>() {
                    @Override
                    public void onResponse(Call<MSG> call, Response<MSG> response) {
                        if (response.body() == null) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        // Both outcomes do the same thing: hide the overlay and show whatever
                        // message the server returned, so the success flag never changes the UI
                        // here.
                        if (response.body().getSuccess() == 0)
                        {
                            DataLoadingScreenLayout.setVisibility(View.GONE);
                            Snackbar snackbar = Snackbar.make(DataLoadingScreenLayout,""+response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.show();
                        } else {
                            DataLoadingScreenLayout.setVisibility(View.GONE);
                            Snackbar snackbar = Snackbar.make(DataLoadingScreenLayout,""+response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<MSG> call, Throwable t) {
                        DataLoadingScreenLayout.setVisibility(View.GONE);
                        Snackbar snackbar = Snackbar.make(DataLoadingScreenLayout,"Please Check Internet Connection", Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                });
            }catch (Exception e){}
        }else{
            // A newly picked photo is sent as its Base64 JPEG string in the same parameter that
            // otherwise carries image_url.
            data1=image;

            try {
                APIService service = Config.getClient().create(APIService.class);
                Call<MSG> pres = service.updateGroomdatails(preferencesObj.getUserName(), groom_fullName, groom_qualification,groom_designation, data1);
                pres.enqueue(new Callback<MSG>() {
                    @Override
                    public void onResponse(Call<MSG> call, Response<MSG> response) {
                        if (response.body() == null) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        if (response.body().getSuccess() == 0)
                        {
                            DataLoadingScreenLayout.setVisibility(View.GONE);
                            Snackbar snackbar = Snackbar.make(DataLoadingScreenLayout,""+response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.show();
                        } else {
                            DataLoadingScreenLayout.setVisibility(View.GONE);
                            Snackbar snackbar = Snackbar.make(DataLoadingScreenLayout,""+response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<MSG> call, Throwable t) {
                        DataLoadingScreenLayout.setVisibility(View.GONE);
                        Snackbar snackbar = Snackbar.make(DataLoadingScreenLayout,"Please Check Internet Connection", Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                });
            }catch (Exception e){}
        }
    }


    /**
     * A first save requires a picked image; without one the loading overlay is hidden again, only
     * the toasts appear and nothing is sent. If the network check reports no connection, nothing
     * is sent, the overlay is hidden and a snackbar says so.
     */
    private void uploadImagetoServer() {

        // This toast appears before the photo check, so it shows even when nothing will be sent.
        Toast.makeText(getContext(),"Uploading Groom Image to server",Toast.LENGTH_SHORT).show();
        if (bit==null) {
            DataLoadingScreenLayout.setVisibility(View.GONE);
            Toast.makeText(getContext(), "No Image Selected", Toast.LENGTH_SHORT).show();
        }
        else {
            DataLoadingScreenLayout.setVisibility(View.VISIBLE);
            // Reachability is checked before building the call; when it reports false, no request
            // is made.
            if (MyApplication.isNetworkAvailable(getActivity())) {
                try {
                    APIService service = Config.getClient().create(APIService.class);
                    Call<MSG> call = service.uploadGroomPic(preferencesObj.getUserName(), groom_fullName, groom_qualification, groom_designation, image);
                    call.enqueue(new Callback<MSG>() {
                        @Override
                        public void onResponse(Call<MSG> call, Response<MSG> response) {
                            if (response.body() == null) {
                                onFailure(call, new IOException("HTTP " + response.code()));
                                return;
                            }
                            // The overlay is hidden whatever the success flag says, and no message
                            // is shown. The button text is not changed, so another click posts
                            // through uploadGroomPic again.
                            DataLoadingScreenLayout.setVisibility(View.GONE);
                            if (response.body().getSuccess() == 0) {
                            } else {
                                DataLoadingScreenLayout.setVisibility(View.GONE);
                            }
                        }
                        @Override
                        public void onFailure(Call<MSG> call, Throwable t) {
                            DataLoadingScreenLayout.setVisibility(View.GONE);
                            Snackbar snackbar = Snackbar.make(DataLoadingScreenLayout, "Please Check Internet Connection", Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }
                    });
                } catch (Exception e) {
                    // Reached only if building or enqueueing the call throws; the snackbar's YES
                    // action opens the system settings screen.
                    DataLoadingScreenLayout.setVisibility(View.GONE);
                    Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "No internet connection! Turn on ", Snackbar.LENGTH_LONG)
                            .setAction("YES", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Request code 0 matches no case in onActivityResult, so
                                    // returning from settings changes nothing here.
                                    startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                                }
                            });
                    snackbar.show();
                }
            } else {
                DataLoadingScreenLayout.setVisibility(View.GONE);
                Snackbar.make(getActivity().findViewById(android.R.id.content), "No internet connection! Turn on ", Snackbar.LENGTH_LONG).show();
            }
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Cancelled picks and other request codes are ignored, which leaves bit and image as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    try {
                        // ImagePickerActivity returns the chosen file's path in the "image_path"
                        // extra.
                        imagePath = data.getStringExtra("image_path");
                        // If the file is missing or cannot be decoded, bit becomes null, the
                        // compress call below throws into the empty catch, and image keeps its
                        // older value while later sends treat it as no new photo.
                        bit = getImageFromStorage(imagePath);
                        MarraigeGroomImg.setImageBitmap(bit);
                        MarraigeGroomImg.setVisibility(View.VISIBLE);
                        MarraigeGroomImg.setBackgroundResource(0);
                        mBtnSelectImage.setText("Change Image");

                        mBtnSelectImage.setTextColor(getResources().getColor(R.color.white));
                        mBtnSelectImage.setBackground(getResources().getDrawable(R.drawable.edittext_shape_withimage));

                        ByteArrayOutputStream bout=new ByteArrayOutputStream();
                        // Quality 100 keeps the downsampled bitmap at full JPEG quality;
                        // Base64.DEFAULT wraps the output with line breaks.
                        bit.compress(Bitmap.CompressFormat.JPEG,100,bout);
                        image = Base64.encodeToString(bout.toByteArray(),Base64.DEFAULT);

                    } catch (Exception e) {
                    }
                    break;
            }
        }
    }

    /**
     * Returns null when the file cannot be opened; otherwise it returns a bitmap decoded at the
     * sample size computed from the first, bounds-only pass.
     */
    private Bitmap getImageFromStorage(String path)
    {
        Bitmap bitmap = null;
        try {
            File f = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Read the image size first so the sample size can be computed
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(f), null, options);
            options.inJustDecodeBounds = false;
            // Targets roughly 1012 by 1012. A 4000 by 3000 photo gets inSampleSize 4 and decodes
            // to about 1000 by 750.
            options.inSampleSize = calculateInSampleSize(options, 1012, 1012);
            bitmap = BitmapFactory.decodeStream(new FileInputStream(f), null, options);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Scaling happens only while both halved dimensions stay above the target. A 3000-wide,
        // 800-high image keeps size 1 because its height is already under 1012.
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // Double inSampleSize while both scaled dimensions still exceed the requested size.
            while ((height / inSampleSize) > reqHeight && (width / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    private void selectImage() {
        // The result returns through onActivityResult under REQUEST_PICK_IMAGE, which stores the
        // photo in bit and image.
        startActivityForResult(new Intent(getContext(), ImagePickerActivity.class), REQUEST_PICK_IMAGE);
    }
}
