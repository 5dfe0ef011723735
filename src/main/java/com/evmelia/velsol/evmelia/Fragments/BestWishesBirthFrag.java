/*
 * Lets the user write a birthday wishes message with up to six name and relation pairs, loads any
 * saved copy from the server when the view is built, and sends the form back on save. onCreateView
 * fetches the saved wishes, fills the message and as many rows as the comma-separated name list
 * needs, and relabels the save button to Update. wishesUploadServer later reads that label to
 * choose between the update and the create endpoint. Rows two to six are revealed one at a time by
 * layoutVisible, which shares the count field with the loader. Each network path first checks
 * connectivity and reports failures through a Snackbar.
 */
package com.evmelia.velsol.evmelia.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evmelia.velsol.evmelia.MyApplication;
import com.evmelia.velsol.evmelia.R;
import com.evmelia.velsol.evmelia.apis.APIService;
import com.evmelia.velsol.evmelia.apis.Config;
import com.evmelia.velsol.evmelia.apis.WishesUpload;
import com.evmelia.velsol.evmelia.birthdayResponse.WishesResponse;
import com.evmelia.velsol.evmelia.preferences.PreferencesObj;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BestWishesBirthFrag extends Fragment{
    /**
     * One message field and six name and relation pairs; pair n sits inside the row layout lln for
     * n from 2 to 6, while pair 1 has no row layout here.
     */
    EditText BestWishesMessageInput,minput_name1,minput_relation1,minput_name2,minput_relation2;
    EditText minput_name3,minput_relation3,minput_name4,minput_relation4,minput_name5,minput_relation5;
    EditText minput_name6,minput_relation6;
    LinearLayout ll2,ll3,ll4,ll5,ll6;
    Button mBestWishesAddRelations,mBestWishesSaveBtn;
    /**
     * Index of the last row shown, 0 meaning only row one. layoutVisible raises it before showing
     * the next row, the loader sets it from the rows it fills, and onDestroyView resets it.
     */
    int count=0;
    /**
     * Loading overlay, also the anchor for most Snackbars. It is shown while a save is in flight
     * and hidden on a save failure or a success value of 0, 1 or 2.
     */
    LinearLayout DataLoadingScreenLayout;
    PreferencesObj preferencesObj;
    /**
     * Save button label captured at tap time; Update selects the update endpoint in
     * wishesUploadServer, and any other label selects the create endpoint.
     */
    String button_text;
    /**
     * Hides the action bar, binds all views, starts the load when online, then wires the save and
     * add buttons. The view is returned before the load reply arrives, so the fields are filled
     * later in the callback.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        View v3 = inflater.inflate(R.layout.fragment_best_wishes_birth,container,false);
        BestWishesMessageInput=v3.findViewById(R.id.best_wishes_message_input);
        minput_name1=v3.findViewById(R.id.input_name1);
        minput_relation1=v3.findViewById(R.id.input_relation1);
        ll2=v3.findViewById(R.id.linear2);
        ll3=v3.findViewById(R.id.linear3);
        ll4=v3.findViewById(R.id.linear4);
        ll5=v3.findViewById(R.id.linear5);
        ll6=v3.findViewById((R.id.linear6));
        mBestWishesAddRelations=v3.findViewById(R.id.best_wishes_add_relations_btn);
        mBestWishesSaveBtn=v3.findViewById(R.id.best_wishes_save_btn);
        minput_name2=v3.findViewById(R.id.input_name2);
        minput_relation2=v3.findViewById(R.id.input_relation2);
        minput_name3=v3.findViewById(R.id.input_name3);
        minput_relation3=v3.findViewById(R.id.input_relation3);
        minput_name4=v3.findViewById(R.id.input_name4);
        minput_relation4=v3.findViewById(R.id.input_relation4);
        minput_name5=v3.findViewById(R.id.input_name5);
        minput_relation5=v3.findViewById(R.id.input_relation5);
        minput_name6=v3.findViewById(R.id.input_name6);
        minput_relation6=v3.findViewById(R.id.input_relation6);
        DataLoadingScreenLayout=v3.findViewById(R.id.data_loading_screen_layout);

        preferencesObj = new PreferencesObj(getActivity());
        if (MyApplication.isNetworkAvailable(getActivity())) {

            APIService service = Config.getClient().create(APIService.class);
            // Asks for this user's wishes of kind birthday, with the user name taken from the
            // stored preferences.
            Call<WishesResponse> wishesCall = service.birthdayWishesUser(preferencesObj.getUserName(),"birthday");
            wishesCall.enqueue(new Callback<WishesResponse>() {
                @Override
                public void onResponse(Call<WishesResponse> call, Response<WishesResponse> response) {
                    // A reply with no body, such as an HTTP error, is routed to onFailure with the
                    // status code so it gets the same Snackbar as a network error.
                    if (response.body() == null) {
                        onFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    // Only a response value of 200 fills the form; any other value leaves the
                    // fields and the save label as the layout set them.
                    int intValue = response.body().getResponse();
                    // Any exception while filling stops at that point and is swallowed by the
                    // empty catch, leaving the rows filled so far. Causes include a null names or
                    // relations string, or a relations list shorter than the names.
                    try {
                    if (intValue == 200)
                    {
                        BestWishesMessageInput.setText(response.body().getBdayOrNamingBestwishes().getMessage());
                        String names=response.body().getBdayOrNamingBestwishes().getNames();
                        String relatns=response.body().getBdayOrNamingBestwishes().getRelations();
                        // This label is the switch that makes the next save call the update
                        // endpoint.
                        mBestWishesSaveBtn.setText("Update");
                        // names and relations arrive as comma-separated lists; fill rows up to the
                        // last filled name, blank rows before it included
                        String[] res_names=names.split(",");
                        // For names Ann,Bob,,,, the array is {Ann, Bob} with length 2. For
                        // relations Sister,Friend,,,, the limit of -1 keeps all six entries.
                        String[] rela=relatns.split(",", -1);
                       int length= res_names.length;
                        // An empty first name, which includes an empty names string, leaves rows
                        // two to six and count unchanged. Later names in the list are then not
                        // shown, so ,Bob fills nothing but hints.
                        if (res_names[0].isEmpty()){
                            // Hints only, so a save still asks for a real name and relation.
                            minput_name1.setHint("Name");
                            minput_relation1.setHint("Relation");
                        }
                        else {
                            String name_val=res_names[0];
                            // Relations are read by the same index as names; they keep their
                            // trailing empty slots, so every shown row finds its relation.
                            String rel_val=rela[0];
                            minput_name1.setText(name_val);
                            minput_relation1.setText(rel_val);
                            // Each shown row raises count to its index, so the add button
                            // continues from the first row left hidden. split drops trailing
                            // empty names, so a row is shown while a later name is filled.
                            count=0;
                            // With {Ann, Bob} this test fails and row two is filled, setting count
                            // to 1. Then the length 2 check hides row three and the chain stops.
                            if (res_names.length <= 1){
                                ll2.setVisibility(View.GONE);
                            }
                            else {
                                ll2.setVisibility(View.VISIBLE);
                                String name_val2=res_names[1];
                                String rel_val2=rela[1];
                                minput_name2.setText(name_val2);
                                minput_relation2.setText(rel_val2);
                                count=1;
                                if (res_names.length <= 2){
                                    ll3.setVisibility(View.GONE);
                                }
                                else {
                                    ll3.setVisibility(View.VISIBLE);
                                    String name_val3=res_names[2];
                                    String rel_val3=rela[2];
                                    minput_name3.setText(name_val3);
                                    minput_relation3.setText(rel_val3);
                                    count=2;
                                    if (res_names.length <= 3){
                                        ll4.setVisibility(View.GONE);
                                    }
                                    else {
                                        ll4.setVisibility(View.VISIBLE);
                                        String name_val4=res_names[3];
                                        String rel_val4=rela[3];
                                        minput_name4.setText(name_val4);
                                        minput_relation4.setText(rel_val4);
                                        count=3;
                                        if (res_names.length <= 4){
                                            ll5.setVisibility(View.GONE);
                                        }
                                        else {
                                            ll5.setVisibility(View.VISIBLE);
                                            String name_val5=res_names[4];
                                            String rel_val5=rela[4];
                                            minput_name5.setText(name_val5);
                                            minput_relation5.setText(rel_val5);
                                            count=4;
                                            if (res_names.length <= 5){
                                                ll6.setVisibility(View.GONE);
                                            }
                                            else {
                                                // With six or more names, every row is filled and
                                                // count ends at 5; names past the sixth are ignored.
                                                // A later press of the add button raises count to 6,
                                                // which matches no case in layoutVisible.
                                                ll6.setVisibility(View.VISIBLE);
                                                String name_val6=res_names[5];
                                                String rel_val6=rela[5];
                                                minput_name6.setText(name_val6);
                                                minput_relation6.setText(rel_val6);
                                                count=5;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    }

                    catch (Exception e){

                    }
                }

                @Override
                public void onFailure(Call<WishesResponse> call, Throwable t) {
                    // Shown for real network errors and for body-less replies; the loading overlay
                    // is not touched here.
                    Snackbar snackbar = Snackbar.make(DataLoadingScreenLayout, "Please Check Internet Connection ", Snackbar.LENGTH_LONG);
                    snackbar.show();

                }
            });

        }
        else {
            // Offline at load time: hide the overlay and offer a shortcut to the system Settings
            // screen. The form stays empty and the save label unchanged.
            DataLoadingScreenLayout.setVisibility(View.GONE);
            Snackbar snackbar = Snackbar
                    .make(getActivity().findViewById(android.R.id.content), "No internet connection! Turn on ", Snackbar.LENGTH_LONG)
                    .setAction("YES", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                        }
                    });

            snackbar.show();
        }

        mBestWishesSaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is read at tap time, so wishesUploadServer sees Update once a load
                // with response 200 has relabeled the button.
                button_text= mBestWishesSaveBtn.getText().toString().trim();
                wishesUploadServer();
            }
        });
        mBestWishesAddRelations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutVisible();
            }
        });
        return v3;
    }

    /**
     * Reveals the next hidden row. count is raised first and then names the row index, so from 0
     * the first press shows row two. The fifth reveal shows row six and hides the add button; once
     * count passes 5, no case matches and presses change nothing but count.
     */
    public void layoutVisible(){
        count++;
        switch (count){
            case 1:
                ll2.setVisibility(View.VISIBLE);
                break;
            case 2:
                ll3.setVisibility(View.VISIBLE);
                break;
            case 3:
                ll4.setVisibility(View.VISIBLE);
                break;
            case 4:
                ll5.setVisibility(View.VISIBLE);
                break;
            case 5:
                ll6.setVisibility(View.VISIBLE);
                mBestWishesAddRelations.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment object can outlive its view on the back stack, so count is cleared to match
        // the freshly inflated rows of the next view.
        count=0;
    }

    /**
     * Validates and sends the form; button_text must already hold the save label, since it picks
     * between the update and create calls. Both branches run the same checks and build the same
     * lists. They differ only in the API method called and in how a thrown exception is handled.
     */
    public void wishesUploadServer(){

        String message=BestWishesMessageInput.getText().toString().trim();
        // Every row is read, hidden ones too, so text left in a hidden row is still sent.
        String name1=minput_name1.getText().toString().trim();
        String relation1=minput_relation1.getText().toString().trim();
        String name2 = minput_name2.getText().toString().trim();
        String relation2 = minput_relation2.getText().toString().trim();
        String name3 = minput_name3.getText().toString().trim();
        String relation3 = minput_relation3.getText().toString().trim();
        String name4 = minput_name4.getText().toString().trim();
        String relation4 = minput_relation4.getText().toString().trim();
        String name5 = minput_name5.getText().toString().trim();
        String relation5 = minput_relation5.getText().toString().trim();
        String name6 = minput_name6.getText().toString().trim();
        String relation6 = minput_relation6.getText().toString().trim();

        if (button_text.equals("Update")){

            // Checks run in order: message, first name, first relation. Only the first empty one
            // gets focus and an error, and nothing is sent; rows two to six are optional.
            if (message.isEmpty()){
                BestWishesMessageInput.requestFocus();
                BestWishesMessageInput.setError("enter message here");
            }
            else if (name1.isEmpty()){
                minput_name1.requestFocus();
                minput_name1.setError("enter name");
            }
            else if (relation1.isEmpty()){
                minput_relation1.requestFocus();
                minput_relation1.setError("enter your relation");
            }
            else {
                // The overlay is shown before the connectivity check; the offline branch below
                // hides it again.
                DataLoadingScreenLayout.setVisibility(View.VISIBLE);
                // The try covers only building the lists and enqueueing; the callbacks run later,
                // outside it.
                try {

                    // Always six comma-joined slots: Ann and Bob with four empty rows give
                    // Ann,Bob,,,, which the loader splits back to two rows. A comma typed inside a
                    // name or relation becomes a separator, so the two lists no longer line up.
                    String final_name=name1+","+name2+","+name3+","+name4+","+name5+","+name6;
                    String final_relations=relation1+","+relation2+","+relation3+","+relation4+","+relation5+","+relation6;
                    if (MyApplication.isNetworkAvailable(getActivity())) {
                        APIService service = Config.getClient().create(APIService.class);
                        // Update call; it takes the same user name, kind, message and joined lists
                        // as the create call below.
                        Call<WishesUpload> res = service.birthdayWishesUploadUpdate(preferencesObj.getUserName(), "birthday", message, final_name, final_relations);
                        res.enqueue(new Callback<WishesUpload>() {
                            @Override
                            public void onResponse(Call<WishesUpload> call, Response<WishesUpload> response) {
                                // Body-less replies reuse onFailure, which hides the overlay and
                                // shows the connection Snackbar.
                                if (response.body() == null) {
                                    onFailure(call, new IOException("HTTP " + response.code()));
                                    return;
                                }
                                // Success values 0, 1 and 2 are handled alike: hide the overlay
                                // and show the server's message. Any other value leaves the
                                // overlay shown and no message.
                                if (response.body().getSuccess() == 0) {
                                    DataLoadingScreenLayout.setVisibility(View.GONE);
                                    Snackbar snackbar = Snackbar.make(DataLoadingScreenLayout, " " + response.body().getMessage(), Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                } else if (response.body().getSuccess() == 1) {
                                    DataLoadingScreenLayout.setVisibility(View.GONE);
                                    Snackbar snackbar = Snackbar.make(DataLoadingScreenLayout, " " + response.body().getMessage(), Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                } else if (response.body().getSuccess() == 2) {
                                    DataLoadingScreenLayout.setVisibility(View.GONE);
                                    Snackbar snackbar = Snackbar.make(DataLoadingScreenLayout, " " + response.body().getMessage(), Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                }
                            }

                            @Override
                            public void onFailure(Call<WishesUpload> call, Throwable t) {
                                DataLoadingScreenLayout.setVisibility(View.GONE);
                                Snackbar snackbar = Snackbar.make(DataLoadingScreenLayout, "Please Check Internet Connection", Snackbar.LENGTH_LONG);
                                snackbar.show();


                            }
                        });
                    } else {
                        // Offline at save time: hide the overlay just shown and offer the Settings
                        // shortcut.
                        DataLoadingScreenLayout.setVisibility(View.GONE);
                        Snackbar snackbar = Snackbar
                                .make(getActivity().findViewById(android.R.id.content), "No internet connection! Turn on ", Snackbar.LENGTH_LONG)
                                .setAction("YES", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                                    }
                                });

                        snackbar.show();
                    }
                }
                catch (Exception e){

                }

            }
        }
        else {

            // Taken whenever the label is not Update, for example when the load never ran or did
            // not return response 200.
            if (message.isEmpty()) {
                BestWishesMessageInput.requestFocus();
                BestWishesMessageInput.setError("enter message here");
            } else if (name1.isEmpty()) {
                minput_name1.requestFocus();
                minput_name1.setError("enter name");
            } else if (relation1.isEmpty()) {
                minput_relation1.requestFocus();
                minput_relation1.setError("enter your relation");
            } else {

                DataLoadingScreenLayout.setVisibility(View.VISIBLE);

                try {
                    String final_name=name1+","+name2+","+name3+","+name4+","+name5+","+name6;
                    String final_relations=relation1+","+relation2+","+relation3+","+relation4+","+relation5+","+relation6;
                    if (MyApplication.isNetworkAvailable(getActivity())) {
                        APIService service = Config.getClient().create(APIService.class);
                        // Create call, with the same user name, kind, message and joined lists as
                        // the update call.
                        Call<WishesUpload> res = service.birthdayWishesUpload(preferencesObj.getUserName(),"birthday",message,final_name,final_relations);
                        res.enqueue(new Callback<WishesUpload>() {
                            @Override
                            public void onResponse(Call<WishesUpload> call, Response<WishesUpload> response) {
                                if (response.body() == null) {
                                    onFailure(call, new IOException("HTTP " + response.code()));
                                    return;
                                }
                                if (response.body().getSuccess() == 0) {
                                    DataLoadingScreenLayout.setVisibility(View.GONE);
                                    Snackbar snackbar = Snackbar.make(DataLoadingScreenLayout, " " + response.body().getMessage(), Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                } else if (response.body().getSuccess() == 1) {
                                    DataLoadingScreenLayout.setVisibility(View.GONE);
                                    Snackbar snackbar = Snackbar.make(DataLoadingScreenLayout, " " + response.body().getMessage(), Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                } else if (response.body().getSuccess() == 2) {
                                    DataLoadingScreenLayout.setVisibility(View.GONE);
                                    Snackbar snackbar = Snackbar.make(DataLoadingScreenLayout, " " + response.body().getMessage(), Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                }
                            }

                            @Override
                            public void onFailure(Call<WishesUpload> call, Throwable t) {
                                DataLoadingScreenLayout.setVisibility(View.GONE);
                                Snackbar snackbar = Snackbar.make(DataLoadingScreenLayout, "Please Check Internet Connection ", Snackbar.LENGTH_LONG);
                                snackbar.show();

                            }
                        });
                    } else {
                        DataLoadingScreenLayout.setVisibility(View.GONE);
                        Snackbar snackbar = Snackbar
                                .make(getActivity().findViewById(android.R.id.content), "No internet connection! Turn on ", Snackbar.LENGTH_LONG)
                                .setAction("YES", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                                    }
                                });

                        snackbar.show();
                    }
                }
                catch (Exception e){
                    // Unlike the update branch, an exception here is reported as a Toast with its
                    // text.
                    Toast.makeText(getActivity(), ""+e,Toast.LENGTH_SHORT).show();

                }

            }
        }
    }
}
