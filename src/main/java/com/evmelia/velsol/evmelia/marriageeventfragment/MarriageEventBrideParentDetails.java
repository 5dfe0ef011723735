/*
 * Lets the user enter the bride's parents' names and designations plus one picture, and save them
 * to the server under the stored user name. On view creation it requests the saved details; if
 * they exist it fills the form, shows the stored image and relabels the save button "Update". A
 * click on that button then sends an update, and any other label sends a create. Both paths check
 * the two names first. A picture comes back from ImagePickerActivity through onActivityResult and
 * is decoded at a reduced size into bit and kept as Base64 in image. These two fields decide what
 * each request sends.
 */
package com.evmelia.velsol.evmelia.marriageeventfragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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
import com.evmelia.velsol.evmelia.marriageeventresponses.BrideParentResponse;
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

public class MarriageEventBrideParentDetails extends Fragment {


    /**
     * Request code passed to startActivityForResult in selectImage and matched in
     * onActivityResult's switch; any other code, such as the 0 used for the settings screen, falls
     * through without a case.
     */
    private static final int REQUEST_PICK_IMAGE = 1002;
    View rootview;
    TextView mBtnSelectImage;
    /**
     * Picked picture after scaled decoding; null until a pick decodes. While it is null a create
     * stops with a toast and an update resends image_url.
     */
    Bitmap bit;
    ImageView mParentImageview;
    String imagePath;
    PreferencesObj preferencesObj;
    LinearLayout DataLoadingScreenLayout;
    EditText mbridefathername,
            mbridefatherdesignation,
            mbridemotherdesigantion,
            mbridemothername;
    /**
     * Trimmed form values, copied from the fields just before validation and then passed unchanged
     * to the create or update request.
     */
    String bride_father_name,
            bride_father_designation,
            bride_mother_name,
            bride_mother_designation;
    /**
     * The image value an update sends: the Base64 JPEG of a picture picked here, or else the
     * stored image URL from the load.
     */
    String imageData;
    /**
     * Base64 text of bit as a quality-100 JPEG, set in onActivityResult; Base64.DEFAULT breaks the
     * text into lines.
     */
    String image;
    /**
     * Its label doubles as the mode flag: the click handler compares it with "Update" to choose an
     * update over a create. In this class only a successful load sets that label.
     */
    Button mBtnUploadImage;
    /**
     * Image URL from the last successful load, which an update sends again when no new picture was
     * picked.
     */
    String image_url;
    /**
     * Full names as the server returned them; the form shows only their first word.
     */
    String bridefatherfulllname;
    String bridemotherfulllname;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.marriage_event_bride_parent_details_fragment, container, false);
        // initViews must run first, because the lines below and the load callback use the views it
        // finds, and the request needs the PreferencesObj it creates.
        initViews();
        mBtnSelectImage.setText("Select Image");
        mBtnSelectImage.setTextColor(getResources().getColor(R.color.white));
        mBtnSelectImage.setBackground(getResources().getDrawable(R.drawable.edittext_shape_withimage));
        try {
            APIService service = Config.getClient().create(APIService.class);
            // Asks for the saved parent details of the stored user name; the callback fills the
            // form only when the response code is 200.
            Call<BrideParentResponse> brideParentCall = service.getBrideParentsDetials(preferencesObj.getUserName());
            brideParentCall.enqueue(new Callback<BrideParentResponse>() {
                @Override
                public void onResponse(Call<BrideParentResponse> call, Response<BrideParentResponse> response) {
                    // A missing body, as with an error status, is passed to onFailure, so it shows
                    // the same connection message as a network failure.
                    if (response.body() == null) {
                        onFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    if (response.body().getResponse() == 200) {
                        bridefatherfulllname = response.body().getMarriageBrideParentDetails().getBride_father_name();
                        // Splits on runs of whitespace and keeps the first word plus a trailing
                        // space; for example "first second" is shown as "first ".
                        String[] splited = bridefatherfulllname.split("\\s+");
                        String split_one = splited[0];
                        String text = split_one + " ";
                        mbridefathername.setText(text);

                        bridemotherfulllname = response.body().getMarriageBrideParentDetails().getBride_mother_name();
                        String[] splited1 = bridemotherfulllname.split("\\s+");
                        String split_mone = splited1[0];
                        String text1 = split_mone + " ";
                        mbridemothername.setText(text1);
                        mbridefatherdesignation.setText(response.body().getMarriageBrideParentDetails().getBride_father_designation());
                        mbridemotherdesigantion.setText(response.body().getMarriageBrideParentDetails().getBride_mother_designation());
                        // Picasso fetches the stored image URL in the background and puts it into
                        // the image view when it arrives.
                        Picasso.with(mParentImageview.getContext()).load(response.body().getMarriageBrideParentDetails().getImage()).into(mParentImageview);
                        image_url = response.body().getMarriageBrideParentDetails().getImage();
                        // Switches the form into update mode; the upload button's click handler
                        // reads this label.
                        mBtnUploadImage.setText("Update");
                        mBtnSelectImage.setText("Choose Another Image");
                        mBtnSelectImage.setTextColor(mBtnSelectImage.getResources().getColor(R.color.white));
                        mBtnSelectImage.setBackground(mBtnSelectImage.getResources().getDrawable(R.drawable.edittext_shape_withimage));
                    } else if (response.body().getResponse() == 100) {
                    }
                }

                @Override
                public void onFailure(Call<BrideParentResponse> call, Throwable t) {
                    Snackbar snackbar = Snackbar
                            .make(DataLoadingScreenLayout, "Please Check Internet Connection", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            });
        } catch (Exception e) {

        }
        return rootview;
    }

    /**
     * Finds the form views, creates the PreferencesObj that supplies the user name, and wires both
     * buttons: select opens the picker, and upload chooses its request from its own label.
     */
    private void initViews() {
        mbridefathername = rootview.findViewById(R.id.input_marriageevent_bride_father_name);
        mbridefatherdesignation = rootview.findViewById(R.id.input_marriageevent_father_designation);
        mbridemothername = rootview.findViewById(R.id.input_marriageevent_bride_mother_name);
        mbridemotherdesigantion = rootview.findViewById(R.id.input_marriageevent_bride_mother_designation);
        mBtnUploadImage = rootview.findViewById(R.id.upload_image_bride_parents);
        DataLoadingScreenLayout = rootview.findViewById(R.id.data_loading_screen_layout);
        mBtnSelectImage = rootview.findViewById(R.id.select_image_bride_parents);
        mParentImageview = rootview.findViewById(R.id.marraige_bride_parent_img);


        preferencesObj = new PreferencesObj(getActivity());


        mBtnSelectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

        mBtnUploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A trimmed label equal to "Update" means a record was loaded, so that record is
                // edited; any other label creates a new record.
                if (mBtnUploadImage.getText().toString().trim().equals("Update")) {
                    updatebrideparentdetails();
                } else {
                    getbrideparentDetails();
                }

            }
        });

    }

    /**
     * Checks the form before an update: the father name first, then the mother name. Each empty
     * one gets focus and an error and stops the method; designations may be empty. Only a form
     * that passes shows the loading overlay and sends.
     */
    private void updatebrideparentdetails() {
        bride_father_name = mbridefathername.getText().toString().trim();
        bride_father_designation = mbridefatherdesignation.getText().toString().trim();
        bride_mother_name = mbridemothername.getText().toString().trim();
        bride_mother_designation = mbridemotherdesigantion.getText().toString().trim();
        if (bride_father_name.isEmpty()) {

            mbridefathername.requestFocus();
            mbridefathername.setError("Enter Father Name");
        } else {
            if (bride_mother_name.isEmpty()) {

                mbridemothername.requestFocus();
                mbridemothername.setError("Enter Mother Name");
            } else {
                DataLoadingScreenLayout.setVisibility(View.VISIBLE);
                UpdateBrideParentDetails();
            }

        }

    }

    /**
     * Both branches send the same request with imageData: the Base64 of a picture picked in this
     * fragment, or else the stored image URL from the load.
     */
    private void UpdateBrideParentDetails() {
        if (bit == null) {

            imageData = image_url;
            try {
                APIService service = Config.getClient().create(APIService.class);
                Call<MSG> pres = service.updateBrideParentPic(preferencesObj.getUserName(), bride_father_name, bride_father_designation, bride_mother_name, bride_mother_designation, imageData);
                pres.enqueue(new Callback<MSG>() {
                    @Override
                    public void onResponse(Call<MSG> call, Response<MSG> response) {
                        if (response.body() == null) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        // Both success values hide the overlay and show the server's message, so
                        // the flag only chooses between two identical branches.
                        if (response.body().getSuccess() == 0) {
                            DataLoadingScreenLayout.setVisibility(View.GONE);

                            Snackbar snackbar = Snackbar
                                    .make(DataLoadingScreenLayout, "" + response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.show();
                        } else {
                            DataLoadingScreenLayout.setVisibility(View.GONE);
                            Snackbar snackbar = Snackbar
                                    .make(DataLoadingScreenLayout, "" + response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.show();

                        }
                    }

                    @Override
                    public void onFailure(Call<MSG> call, Throwable t) {
                        // Hides the overlay so the form is usable again after a failed call or an
                        // empty response.
                        DataLoadingScreenLayout.setVisibility(View.GONE);
                        Snackbar snackbar = Snackbar
                                .make(DataLoadingScreenLayout, "Please Check Internet Connection", Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                });

            } catch (Exception e) {

            }

        } else {

            imageData = image;
            try {
                APIService service = Config.getClient().create(APIService.class);
                Call<MSG> pres = service.updateBrideParentPic(preferencesObj.getUserName(), bride_father_name, bride_father_designation, bride_mother_name, bride_mother_designation, imageData);
                pres.enqueue(new Callback<MSG>() {
                    @Override
                    public void onResponse(Call<MSG> call, Response<MSG> response) {
                        if (response.body() == null) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        if (response.body().getSuccess() == 0) {
                            DataLoadingScreenLayout.setVisibility(View.GONE);

                            Snackbar snackbar = Snackbar
                                    .make(DataLoadingScreenLayout, "" + response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.show();
                        } else {
                            DataLoadingScreenLayout.setVisibility(View.GONE);
                            Snackbar snackbar = Snackbar
                                    .make(DataLoadingScreenLayout, "" + response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.show();

                        }
                    }

                    @Override
                    public void onFailure(Call<MSG> call, Throwable t) {
                        DataLoadingScreenLayout.setVisibility(View.GONE);
                        Snackbar snackbar = Snackbar
                                .make(DataLoadingScreenLayout, "Please Check Internet Connection", Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                });

            } catch (Exception e) {

            }

        }

    }

    /**
     * Runs the same name checks as updatebrideparentdetails, then sends a create through
     * uploadBrideParentDetails instead of an update.
     */
    private void getbrideparentDetails() {
        bride_father_name = mbridefathername.getText().toString().trim();
        bride_father_designation = mbridefatherdesignation.getText().toString().trim();
        bride_mother_name = mbridemothername.getText().toString().trim();
        bride_mother_designation = mbridemotherdesigantion.getText().toString().trim();
        if (bride_father_name.isEmpty()) {

            mbridefathername.requestFocus();
            mbridefathername.setError("Enter Father Name");
        } else {
            if (bride_mother_name.isEmpty()) {

                mbridemothername.requestFocus();
                mbridemothername.setError("Enter Mother Name");
            } else {
                DataLoadingScreenLayout.setVisibility(View.VISIBLE);
                uploadBrideParentDetails();
            }

        }

    }

    /**
     * The picker's answer comes back through onActivityResult with REQUEST_PICK_IMAGE.
     */
    private void selectImage() {
        Intent intent = new Intent(getContext(), ImagePickerActivity.class);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than RESULT_OK, such as a cancelled pick, leaves bit and image as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            try {
                switch (requestCode) {

                    case REQUEST_PICK_IMAGE:

                        // The picker returns a file path in the extra image_path, not the image
                        // data itself.
                        imagePath = data.getStringExtra("image_path");
                        // If decoding gives null, bit becomes null and the compress call below
                        // throws. The catch then shows the exception text as a toast and no new
                        // image text is stored.
                        bit = getImageFromStorage(imagePath);
                        mParentImageview.setImageBitmap(bit);
                        mParentImageview.setVisibility(View.VISIBLE);
                        // Clears any background resource behind the picked bitmap.
                        mParentImageview.setBackgroundResource(0);

                        mBtnSelectImage.setText("Change Image");
                        mBtnSelectImage.setTextColor(getResources().getColor(R.color.white));
                        mBtnSelectImage.setBackground(getResources().getDrawable(R.drawable.edittext_shape_withimage));
                        // Encodes once per pick, so the create and update requests only read the
                        // finished text in image.
                        ByteArrayOutputStream bout = new ByteArrayOutputStream();
                        bit.compress(Bitmap.CompressFormat.JPEG, 100, bout);
                        image = Base64.encodeToString(bout.toByteArray(), Base64.DEFAULT);
                        break;
                }
            } catch (Exception e) {
                Toast.makeText(getContext(), "" + e, Toast.LENGTH_SHORT).show();
            }
        } else {
            System.out.println("Failed to load image");
        }

    }


    /**
     * Decodes the file scaled down by a power of two to about 1012 px. Returns null when the file
     * does not exist. Callers treat a null bitmap as no picture picked.
     */
    private Bitmap getImageFromStorage(String path) {
        Bitmap b = null;
        try {
            File f = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only reads the size into outWidth and outHeight and allocates no
            // pixels, so calculateInSampleSize can choose a divisor before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = calculateInSampleSize(options, 1012, 1012);
            // Must be reset, or the second decode would also return no bitmap.
            options.inJustDecodeBounds = false;
            FileInputStream fis = new FileInputStream(f);
            b = BitmapFactory.decodeStream(fis, null, options);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Returns a power-of-two divisor. For a 4000 by 3000 image with 1012 by 1012 requested, 1
     * gives 4000 by 3000 and 2 gives 2000 by 1500, both still larger. 4 gives 1000 by 750, where
     * the height is no longer larger, so 4 is returned.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image with only one side over the limit enters here but leaves the loop at 1; for
        // example 1500 wide by 800 high is decoded at full size.
        if (height > reqHeight || width > reqWidth) {

            // Double inSampleSize while both scaled sides are still larger than the requested
            // height and width.
            while ((height / inSampleSize) > reqHeight
                    && (width / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Sends the create request. Without network access it offers the system settings instead.
     * Without a picked picture it hides the loading overlay and shows a toast, because a new
     * record needs an image.
     */
    private void uploadBrideParentDetails() {
        DataLoadingScreenLayout.setVisibility(View.VISIBLE);
        // The network is checked before the picture, so without a connection the settings snackbar
        // appears and the missing-picture toast does not.
        if (MyApplication.isNetworkAvailable(getActivity())) {

            try {
                if (bit == null) {
                    DataLoadingScreenLayout.setVisibility(View.GONE);
                    Toast.makeText(getContext(), "No Image Selected", Toast.LENGTH_SHORT).show();
                } else {
                    APIService service = Config.getClient().create(APIService.class);
                    // Sends image, the Base64 of the picked picture; a create never falls back to
                    // image_url.
                    Call<MSG> call = service.uploadBrideParentPic(preferencesObj.getUserName(), bride_father_name, bride_father_designation, bride_mother_name, bride_mother_designation, image);
                    call.enqueue(new Callback<MSG>() {
                        @Override
                        public void onResponse(Call<MSG> call, Response<MSG> response) {
                            if (response.body() == null) {
                                onFailure(call, new IOException("HTTP " + response.code()));
                                return;
                            }
                            DataLoadingScreenLayout.setVisibility(View.GONE);
                            // As in the update callbacks, both success values hide the overlay and
                            // show the server's message.
                            if (response.body().getSuccess() == 0) {
                                DataLoadingScreenLayout.setVisibility(View.GONE);
                                Snackbar snackbar = Snackbar
                                        .make(DataLoadingScreenLayout, "" + response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.show();

                            } else {
                                DataLoadingScreenLayout.setVisibility(View.GONE);
                                Snackbar snackbar = Snackbar
                                        .make(DataLoadingScreenLayout, "" + response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.show();
                            }
                        }

                        @Override
                        public void onFailure(Call<MSG> call, Throwable t) {
                            DataLoadingScreenLayout.setVisibility(View.GONE);
                            Snackbar snackbar = Snackbar
                                    .make(DataLoadingScreenLayout, "Please Check Internet Connection", Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }
                    });
                }
            } catch (Exception e) {

            }

        } else {
            DataLoadingScreenLayout.setVisibility(View.GONE);
            Snackbar snackbar = Snackbar
                    .make(getActivity().findViewById(android.R.id.content), "No internet connection! Turn on ", Snackbar.LENGTH_LONG)
                    .setAction("YES", new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            startActivityForResult(new Intent(android.provider.Settings.ACTION_SETTINGS), 0);
                        }
                    });

            snackbar.show();
        }
    }

}
