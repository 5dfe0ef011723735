/*
 * Shows and edits a second extra person for the user's birthday entry, sending the user name,
 * "birthday" and "FragmentTwo" with every server call. When the view is created it reads any saved
 * entry. If the read succeeds it fills in the image, name and relation and relabels the button
 * "Update". A picked image comes back from ImagePickerActivity as a file path, is decoded to a
 * scaled-down bitmap, and is kept both as that bitmap and as a Base64 JPEG string. The button
 * label decides the action: uploadToServer adds a new entry, and dataUploadUpdate updates one,
 * sending either the new Base64 image or the URL from the first read. All calls go through
 * Retrofit asynchronously and report back with a Snackbar while the loading layout is shown and
 * hidden around them.
 */
package com.evmelia.velsol.evmelia.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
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
import com.evmelia.velsol.evmelia.birthdayResponse.BdayGrandPrenResponse;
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

public class BirthdayOtherSecond extends Fragment {

    ImageView mImageOtherTwo;
    EditText InputNameOthertwo, InputRelationOthertwo;
    Button btnUploadOthersDatatwo;
    TextView LabelSelectImgTwo;
    LinearLayout DataLoadingScreenLayout;
    View rootView;
    /**
     * image_url is set only by a read whose body response is 200; name1 and relatn hold the
     * trimmed field text from the latest submit attempt.
     */
    String relatn, name1, image_url;
    /**
     * Request code that onActivityResult matches to tell picker results apart from the settings
     * screen, which is started with code 0.
     */
    private static final int REQUEST_PICK_IMAGE = 1002;
    /**
     * Stays null until a pick decodes to a bitmap. uploadToServer refuses to send without it, and
     * dataUploadUpdate uses it to choose between sending a new image and sending the stored URL.
     */
    Bitmap selectedBitmap = null;
    String imagePath;
    /**
     * Base64 of selectedBitmap as a JPEG, assigned in the same step as selectedBitmap, so a
     * non-null bitmap means this is set too.
     */
    String image;
    PreferencesObj preferencesObj;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        // initViews reads rootView, so inflation must happen first.
        rootView = inflater.inflate(R.layout.fragment_birthday_other_second, container, false);

        initViews();
        // Created before the read below because that call needs the stored user name.
        preferencesObj = new PreferencesObj(getActivity());
        LabelSelectImgTwo.setText("Select Image");
        LabelSelectImgTwo.setTextColor(getResources().getColor(R.color.White));
        LabelSelectImgTwo.setBackground(getResources().getDrawable(R.drawable.edittext_shape_withimage));

        if (MyApplication.isNetworkAvailable(getContext())) {
            try {
                APIService service = Config.getClient().create(APIService.class);
                // Loads the saved entry for this user in slot "FragmentTwo" of the birthday data.
                Call<BdayGrandPrenResponse> readCall = service.readExtraPersons(preferencesObj.getUserName(), "birthday", "FragmentTwo");
                readCall.enqueue(new Callback<BdayGrandPrenResponse>() {
                    @Override
                    public void onResponse(Call<BdayGrandPrenResponse> call, Response<BdayGrandPrenResponse> response) {
                        // A null body, from an error status or an empty reply, is passed to
                        // onFailure so the user sees the same connection Snackbar as for a network
                        // error.
                        if (response.body() == null) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }

                        // Only a body response of 200 fills the form. Any other value leaves the
                        // fields empty and the button label as inflated.
                        if (response.body().getResponse() == 200) {
                            image_url = response.body().getExtraPersonImage().getImage();
                            // Picasso fetches the image in the background and sets it on the view
                            // when it arrives, so the picture can appear after the text fields.
                            Picasso.with(mImageOtherTwo.getContext()).load(image_url).into(mImageOtherTwo);
                            InputNameOthertwo.setText(response.body().getExtraPersonImage().getPerson_name());
                            InputRelationOthertwo.setText(response.body().getExtraPersonImage().getRelation());
                            // The click listener compares against this exact label, so setting it
                            // switches later clicks to dataUploadUpdate.
                            btnUploadOthersDatatwo.setText("Update");

                            LabelSelectImgTwo.setText("Choose Another Image");
                            LabelSelectImgTwo.setTextColor(LabelSelectImgTwo.getResources().getColor(R.color.white));
                            LabelSelectImgTwo.setBackground(LabelSelectImgTwo.getResources().getDrawable(R.drawable.edittext_shape_withimage));
                        }
                    }

                    @Override
                    public void onFailure(Call<BdayGrandPrenResponse> call, Throwable t) {
                        Snackbar snackbar1 = Snackbar.make(DataLoadingScreenLayout, "Please Check Internet Connection", Snackbar.LENGTH_LONG);
                        snackbar1.show();
                    }
                });
            } catch (Exception ex) {
            }
        } else {
            // When offline, the Snackbar's action opens the system settings screen. Its request
            // code 0 matches no case in onActivityResult, so coming back changes nothing here.
            Snackbar snackbar1 = Snackbar.make(getActivity().findViewById(android.R.id.content), "No internet connection! Turn on ", Snackbar.LENGTH_LONG).setAction("YES", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);

                }
            });
            snackbar1.show();
        }
        return rootView;
    }

    /**
     * Binds the views from rootView and sets the two click listeners; called only after rootView
     * is inflated.
     */
    public void initViews() {

        mImageOtherTwo = rootView.findViewById(R.id.others_two_birth_img);
        LabelSelectImgTwo = rootView.findViewById(R.id.other_two_select_Img);

        btnUploadOthersDatatwo = rootView.findViewById(R.id.birth_others_two_btns);
        InputNameOthertwo = rootView.findViewById(R.id.others_two_name_birth);
        InputRelationOthertwo = rootView.findViewById(R.id.oters_two_relatn_birth);
        DataLoadingScreenLayout = rootView.findViewById(R.id.data_loading_screen_layout);


        LabelSelectImgTwo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                picksImages();

            }
        });

        btnUploadOthersDatatwo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The mode comes from the visible label: exactly "Update" after trimming means
                // update, and any other text means add.
                if (btnUploadOthersDatatwo.getText().toString().trim().equals("Update")) {
                    dataUploadUpdate();
                } else {
                    uploadToServer();
                }


            }
        });
    }

    /**
     * The result comes back through onActivityResult with REQUEST_PICK_IMAGE and the file path in
     * the "image_path" extra.
     */
    public void picksImages() {
        Intent intent = new Intent(getContext(), ImagePickerActivity.class);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // A cancelled or failed pick, or a file that can't be decoded, leaves the previous bitmap
        // and image string unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:

                    // The picker hands back a file path rather than image data, and this fragment
                    // decodes the file itself.
                    imagePath = data.getStringExtra("image_path");
                    Bitmap picked = getImageFromStorage(imagePath);
                    if (picked == null) {
                        Toast.makeText(getContext(), "please select image", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    selectedBitmap = picked;
                    mImageOtherTwo.setImageBitmap(selectedBitmap);
                    mImageOtherTwo.setVisibility(View.VISIBLE);
                    // Passing 0 clears any placeholder background, so only the picked bitmap
                    // shows.
                    mImageOtherTwo.setBackgroundResource(0);
                    LabelSelectImgTwo.setText("Change Image");
                    LabelSelectImgTwo.setTextColor(getResources().getColor(R.color.white));
                    LabelSelectImgTwo.setBackground(getResources().getDrawable(R.drawable.edittext_shape_withimage));

                    ByteArrayOutputStream bout = new ByteArrayOutputStream();
                    // Quality 100 keeps the most JPEG detail. The Base64 text sent to the server
                    // is built from this re-encoded JPEG, not from the original file's bytes.
                    selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bout);
                    byte[] img = bout.toByteArray();
                    // Base64.DEFAULT inserts line breaks into the output, and that string goes to
                    // the server unchanged.
                    image = Base64.encodeToString(img, Base64.DEFAULT);

                    break;
            }
        } else {
            System.out.println("Failed to load image");
        }


    }

    /**
     * Decodes the file at path, scaled down by a power of two to about 1012 px. Returns null when
     * the file cannot be opened or decoded.
     */
    private Bitmap getImageFromStorage(String path) {

        Bitmap selectedImage = null;
        try {
            final File file = new File(path);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass: with inJustDecodeBounds set, decodeFile only fills outWidth and
            // outHeight and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // For a 4000x3000 file the sample size goes 1 to 2 to 4, because 4000/4 = 1000 is not
            // above 1012. The decode then gives about 1000x750.
            options.inSampleSize = calculateInSampleSize(options, 1012, 1012);
            // Must be reset, or the second decode would again return only the bounds and no
            // bitmap.
            options.inJustDecodeBounds = false;
            // Second pass decodes the pixels at the reduced sample size. A file that isn't a
            // decodable image gives null, which onActivityResult treats as no pick.
            selectedImage = BitmapFactory.decodeStream(new FileInputStream(file), null, options);


        } catch (FileNotFoundException e) {
            e.printStackTrace();

        }
        return selectedImage;
    }

    /**
     * Returns the largest power of two, starting at 1, that keeps both sides above the request at
     * the previous step. A 3000x800 image gives 1, because the height never exceeds 1012, so it is
     * decoded at full size.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        // If the bounds pass failed these are -1, neither exceeds the request, and the result is
        // 1.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Both sides must exceed the request to double.
            while ((height / inSampleSize) > reqHeight && (width / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Checks run in order (image, then name, then relation) and only the first failure is shown;
     * the call is made only when all three pass.
     */
    public void uploadToServer() {

        name1 = InputNameOthertwo.getText().toString().trim();
        relatn = InputRelationOthertwo.getText().toString().trim();

        if (selectedBitmap == null) {

            Toast.makeText(getContext(), "please select image", Toast.LENGTH_SHORT).show();
        } else if (name1.isEmpty()) {
            InputNameOthertwo.requestFocus();
            InputNameOthertwo.setError("enter name please");
        } else if (relatn.isEmpty()) {
            InputRelationOthertwo.requestFocus();
            InputRelationOthertwo.setError("enter relation");
        } else {

            // The loading layout is shown before the network check, so every branch below,
            // including the offline one, has to hide it again.
            DataLoadingScreenLayout.setVisibility(View.VISIBLE);

            if (MyApplication.isNetworkAvailable(getContext())) {
                try {

                    APIService service = Config.getClient().create(APIService.class);
                    // Sends the Base64 image string from the last successful pick together with
                    // the trimmed name and relation.
                    Call<MSG> addCall = service.addExtraPersons(preferencesObj.getUserName(), "birthday", image, name1, relatn, "FragmentTwo");
                    addCall.enqueue(new Callback<MSG>() {
                        @Override
                        public void onResponse(Call<MSG> call, Response<MSG> response) {
                            // A null body goes to onFailure, which also hides the loading layout.
                            if (response.body() == null) {
                                onFailure(call, new IOException("HTTP " + response.code()));
                                return;
                            }
                            try {
                                DataLoadingScreenLayout.setVisibility(View.GONE);

                                // Each success value shows the server's message the same way, with
                                // a leading space, on a short Snackbar.
                                if (response.body().getSuccess() == 0) {

                                    Snackbar snackbar1 = Snackbar.make(DataLoadingScreenLayout, " " + response.body().getMessage(), Snackbar.LENGTH_SHORT);
                                    snackbar1.show();

                                } else if (response.body().getSuccess() == 1) {

                                    Snackbar snackbar1 = Snackbar.make(DataLoadingScreenLayout, " " + response.body().getMessage(), Snackbar.LENGTH_SHORT);
                                    snackbar1.show();

                                } else {

                                    Snackbar snackbar1 = Snackbar.make(DataLoadingScreenLayout, " " + response.body().getMessage(), Snackbar.LENGTH_SHORT);
                                    snackbar1.show();
                                }
                            } catch (Exception Ex) {
                            }
                        }

                        @Override
                        public void onFailure(Call<MSG> call, Throwable t) {
                            DataLoadingScreenLayout.setVisibility(View.GONE);
                            Snackbar snackbar1 = Snackbar.make(DataLoadingScreenLayout, "Please Check Internet Connection ", Snackbar.LENGTH_LONG);
                            snackbar1.show();
                        }
                    });
                } catch (Exception ex) {
                }
            } else {
                // Offline: the request is not sent, the loading layout is hidden, and the settings
                // shortcut is offered as in onCreateView.
                DataLoadingScreenLayout.setVisibility(View.GONE);
                Snackbar snackbar1 = Snackbar.make(getActivity().findViewById(android.R.id.content), "No internet connection! Turn on ", Snackbar.LENGTH_LONG).setAction("YES", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);

                    }
                });
                snackbar1.show();
            }

        }

    }

    /**
     * Unlike uploadToServer this needs no image. Only the name and relation are checked, in that
     * order, before the layout is shown.
     */
    public void dataUploadUpdate() {

        name1 = InputNameOthertwo.getText().toString().trim();
        relatn = InputRelationOthertwo.getText().toString().trim();

        if (name1.isEmpty()) {
            InputNameOthertwo.requestFocus();
            InputNameOthertwo.setError("enter name please");
        } else if (relatn.isEmpty()) {
            InputRelationOthertwo.requestFocus();
            InputRelationOthertwo.setError("enter relation");
        } else {
            // Shown before the branches, each of which hides it on response, failure or no
            // network.
            DataLoadingScreenLayout.setVisibility(View.VISIBLE);

            if (selectedBitmap == null) {
                // No new image picked: send the existing image URL instead
                if (MyApplication.isNetworkAvailable(getContext())) {
                    try {

                        APIService service = Config.getClient().create(APIService.class);
                        // Sends image_url in the image argument. It holds the URL from the initial
                        // read, which is only set when that read returned 200.
                        Call<MSG> updateCall = service.addExtraPersonsUpdate(preferencesObj.getUserName(), "birthday", image_url, name1, relatn, "FragmentTwo");
                        updateCall.enqueue(new Callback<MSG>() {
                            @Override
                            public void onResponse(Call<MSG> call, Response<MSG> response) {
                                if (response.body() == null) {
                                    onFailure(call, new IOException("HTTP " + response.code()));
                                    return;
                                }

                                // Hidden only after a non-null body; the null-body case is hidden
                                // by onFailure instead.
                                DataLoadingScreenLayout.setVisibility(View.GONE);

                                // Both outcomes show the server's message identically, so success
                                // and failure look alike to the user.
                                if (response.body().getSuccess() == 0) {

                                    Snackbar snackbar1 = Snackbar.make(DataLoadingScreenLayout, " " + response.body().getMessage(), Snackbar.LENGTH_SHORT);
                                    snackbar1.show();
                                } else {

                                    Snackbar snackbar1 = Snackbar.make(DataLoadingScreenLayout, " " + response.body().getMessage(), Snackbar.LENGTH_SHORT);
                                    snackbar1.show();
                                }

                            }

                            @Override
                            public void onFailure(Call<MSG> call, Throwable t) {
                                DataLoadingScreenLayout.setVisibility(View.GONE);
                                Snackbar snackbar1 = Snackbar.make(DataLoadingScreenLayout, "Please Check Internet Connection ", Snackbar.LENGTH_LONG);
                                snackbar1.show();
                            }
                        });
                    } catch (Exception ex) {
                    }
                } else {

                    DataLoadingScreenLayout.setVisibility(View.GONE);
                    Snackbar snackbar1 = Snackbar.make(getActivity().findViewById(android.R.id.content), "No internet connection! Turn on ", Snackbar.LENGTH_LONG).setAction("YES", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);

                        }
                    });
                    snackbar1.show();

                }
            } else {


                if (MyApplication.isNetworkAvailable(getContext())) {
                    try {

                        APIService service = Config.getClient().create(APIService.class);
                        // The same update call as the URL branch, but the image argument holds the
                        // Base64 JPEG of the newly picked bitmap.
                        Call<MSG> updateCall = service.addExtraPersonsUpdate(preferencesObj.getUserName(),"birthday", image, name1, relatn, "FragmentTwo");
                        updateCall.enqueue(new Callback<MSG>() {
                            @Override
                            public void onResponse(Call<MSG> call, Response<MSG> response) {
                                if (response.body() == null) {
                                    onFailure(call, new IOException("HTTP " + response.code()));
                                    return;
                                }

                                // The null-body path returns before this line, and onFailure hides
                                // the layout there.
                                DataLoadingScreenLayout.setVisibility(View.GONE);

                                if (response.body().getSuccess() == 0) {

                                    Snackbar snackbar1 = Snackbar.make(DataLoadingScreenLayout, " " + response.body().getMessage(), Snackbar.LENGTH_SHORT);
                                    snackbar1.show();
                                } else {

                                    Snackbar snackbar1 = Snackbar.make(DataLoadingScreenLayout, " " + response.body().getMessage(), Snackbar.LENGTH_SHORT);
                                    snackbar1.show();
                                }

                            }

                            @Override
                            public void onFailure(Call<MSG> call, Throwable t) {
                                DataLoadingScreenLayout.setVisibility(View.GONE);
                                Snackbar snackbar1 = Snackbar.make(DataLoadingScreenLayout, "Please Check Internet Connection ", Snackbar.LENGTH_LONG);
                                snackbar1.show();
                            }
                        });
                    } catch (Exception ex) {
                    }
                } else {
                    // Offline with a new image picked: nothing is sent and the picked bitmap stays
                    // in place, so another click can retry.
                    DataLoadingScreenLayout.setVisibility(View.GONE);
                    Snackbar snackbar1 = Snackbar.make(getActivity().findViewById(android.R.id.content), "No internet connection! Turn on ", Snackbar.LENGTH_LONG).setAction("YES", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);

                        }
                    });
                    snackbar1.show();
                }
            }
        }

    }
}
