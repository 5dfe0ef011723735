/*
 * Lets the user enter a best-wishes message and up to six name and relation pairs, loads any saved
 * entry from the server, and sends edits back. onCreateView binds the views, starts an
 * asynchronous retrieve and wires two buttons. A successful retrieve fills the rows and relabels
 * the save button "Update", and that label later decides whether a save click goes to the update
 * endpoint or the create endpoint. The count field is shared by the retrieve callback, the
 * add-more button and onDestroyView, and it tracks how many extra rows are showing. Both submit
 * paths validate the form, join the six fields with commas and post the two joined strings.
 */
package com.evmelia.velsol.evmelia.HouseWarmingFragment;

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

import com.evmelia.velsol.evmelia.HouseWarmingUserResponse.HouseWarmingBestWishesResponse;
import com.evmelia.velsol.evmelia.MyApplication;
import com.evmelia.velsol.evmelia.R;
import com.evmelia.velsol.evmelia.apis.APIService;
import com.evmelia.velsol.evmelia.apis.Config;
import com.evmelia.velsol.evmelia.apis.MSG;
import com.evmelia.velsol.evmelia.preferences.PreferencesObj;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BestWishesFragment extends Fragment {
    /**
     * Comma-joined texts of all six name fields and all six relation fields, built by the submit
     * methods and sent as two request parameters. Hidden rows still add their text, which is often
     * empty, so each string has at least five separators.
     */
    String names,relations,Mobile_number;
    String Name1,Name2,Name3,Name4,Name5,Name6,Message;
    String Relation1,Relation2,Relation3,Relation4,Relation5,Relation6;
    EditText mname1,mreltion1,mmessage,mname2,mrelation2,mname3,mrelation3,mname4,mrelation4,mname5,mrelation5,mname6,mrelation6;
    Button addmore,save;
    /**
     * Number of extra rows (rows 2 to 6) revealed so far: 0 means only row 1 shows and 5 means all
     * six show. The retrieve callback sets it, layoutvisible advances it and onDestroyView resets
     * it.
     */
    int count=0;
    LinearLayout ll2,ll3,ll4,ll5,ll6;

    /**
     * Loading overlay, shown while a submit request is in flight; it also serves as the anchor
     * view for most snackbars.
     */
    LinearLayout DataLoadingScreenLayout;
    View rootview;
    PreferencesObj preferencesObj;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ((AppCompatActivity)getActivity()).getSupportActionBar().hide();
        // The cast on the line above requires the host activity to be an AppCompatActivity with a
        // support action bar.
        rootview=inflater.inflate(R.layout.fragment_best_wishes, container, false);
        preferencesObj=new PreferencesObj(getActivity());

        ll2=rootview.findViewById(R.id.linear2_house);
        ll3=rootview.findViewById(R.id.linear3_house);
        ll4=rootview.findViewById(R.id.linear4_house);
        ll5=rootview.findViewById(R.id.linear5_house);
        ll6=rootview.findViewById(R.id.linear6_house);

        mmessage = rootview.findViewById(R.id.housewarming_best_wishes_message_input);
        mname1 = rootview.findViewById(R.id.input_name_first);
        mreltion1 = rootview.findViewById(R.id.input_relation_first);
        mname2 = rootview.findViewById(R.id.input_name_second);
        mrelation2 = rootview.findViewById(R.id.input_relation_second);

        mname3 = rootview.findViewById(R.id.input_name_three);
        mrelation3 = rootview.findViewById(R.id.input_relation_three);
        mname4 = rootview.findViewById(R.id.input_name_four);
        mrelation4 = rootview.findViewById(R.id.input_relation_four);
        mname5 = rootview.findViewById(R.id.input_name_five);
        mrelation5 = rootview.findViewById(R.id.input_relation_five);
        mname6 = rootview.findViewById(R.id.input_name_six);
        mrelation6 = rootview.findViewById(R.id.input_relation_six);

        DataLoadingScreenLayout=rootview.findViewById(R.id.data_loading_screen_layout);

        addmore = rootview.findViewById(R.id.housewarming_bestwishes_add_relations_btn);
        save = rootview.findViewById(R.id.housewarming_bestwishes_save_btn);

        try {

            // Fetches the user's saved entry as soon as the view is built. Retrofit delivers the
            // callback on the main thread later, after onCreateView has returned, so the button
            // listeners below are already wired by then.
            APIService service = Config.getClient().create(APIService.class);
            Call<HouseWarmingBestWishesResponse> wishesCall = service.HouseWarmingBestwishesRetrieve(preferencesObj.getUserName());
            wishesCall.enqueue(new Callback<HouseWarmingBestWishesResponse>() {
                @Override
                public void onResponse(Call<HouseWarmingBestWishesResponse> call, Response<HouseWarmingBestWishesResponse> response) {
                    // A missing body, for example on an error status, is passed to onFailure so
                    // the user sees the same connection message as for a network error.
                    if (response.body() == null) {
                        onFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }

                    // Only a response value of 200 counts as an existing entry. Any other value
                    // leaves the fields and the button text untouched, so the next save click
                    // takes the create path.
                    if (response.body().getResponse() == 200) {

                        Mobile_number = response.body().getHouseWarmingBestwishes().getMobile();
                        mmessage.setText(response.body().getHouseWarmingBestwishes().getMessage());
                        String names_house = response.body().getHouseWarmingBestwishes().getNames();
                        String relatns_house = response.body().getHouseWarmingBestwishes().getRelations();

                        // The save click reads this label to choose the update endpoint over the
                        // create endpoint.
                        save.setText("Update");

                        // Names use the default split, which drops trailing empty strings, while
                        // relations keep them. Example: names "Ann,Bob,,,," and relations
                        // "Aunt,Uncle,,,," give 2 names and 6 relations, so two rows are filled
                        // and count becomes 1. Empty slots in the middle survive: "Ann,,Cat,,,"
                        // gives 3 names, so three rows show with row 2 blank.
                        String[] res_names = names_house.split(",");
                        String[] rela = relatns_house.split(",", -1);


                        // Rows are driven by the names count alone. The relations keep their
                        // trailing empty slots, so every shown row finds its relation.
                        int names_size = res_names.length;

                        // Reached only when every slot was empty. Row 1 gets placeholder hints,
                        // so the next save still asks for a real name and relation.
                        if (names_size == 0) {

                            // Only hints are set here and count keeps its current value, because
                            // none of the branches below matches a size of 0.
                            mname1.setHint("Name");
                            mreltion1.setHint("Relation");


                        }
                        if (names_size == 1) {


                            String name_val = res_names[0];
                            String rel_val = rela[0];

                            mname1.setText(name_val);
                            mreltion1.setText(rel_val);

                            // Only row 1 is filled; the visibility of the other rows is left as
                            // the layout defines it.
                            count = 0;
                        } else if (names_size == 2) {

                            mname1.setText(res_names[0]);
                            mreltion1.setText(rela[0]);


                            // Rows beyond the saved count are hidden explicitly, and count is set
                            // so that the next add-more tap reveals row 3.
                            ll2.setVisibility(View.VISIBLE);
                            ll3.setVisibility(View.GONE);
                            ll4.setVisibility(View.GONE);
                            ll5.setVisibility(View.GONE);
                            ll6.setVisibility(View.GONE);

                            mname2.setText(res_names[1]);
                            mrelation2.setText(rela[1]);


                            count = 1;

                        } else if (names_size == 3) {


                            mname1.setText(res_names[0]);
                            mreltion1.setText(rela[0]);

                            ll2.setVisibility(View.VISIBLE);

                            mname2.setText(res_names[1]);
                            mrelation2.setText(rela[1]);

                            ll3.setVisibility(View.VISIBLE);
                            ll4.setVisibility(View.GONE);
                            ll5.setVisibility(View.GONE);
                            ll6.setVisibility(View.GONE);


                            mname3.setText(res_names[2]);
                            mrelation3.setText(rela[2]);


                            // With three rows shown, count 2 makes the next add-more tap reveal
                            // row 4.
                            count = 2;

                        } else if (names_size == 4) {


                            mname1.setText(res_names[0]);
                            mreltion1.setText(rela[0]);

                            ll2.setVisibility(View.VISIBLE);
                            mname2.setText(res_names[1]);
                            mrelation2.setText(rela[1]);

                            ll3.setVisibility(View.VISIBLE);
                            mname3.setText(res_names[2]);
                            mrelation3.setText(rela[2]);


                            ll4.setVisibility(View.VISIBLE);

                            ll5.setVisibility(View.GONE);
                            ll6.setVisibility(View.GONE);


                            mname4.setText(res_names[3]);
                            mrelation4.setText(rela[3]);


                            count = 3;

                        } else if (names_size == 5) {


                            mname1.setText(res_names[0]);
                            mreltion1.setText(rela[0]);


                            ll2.setVisibility(View.VISIBLE);
                            mname2.setText(res_names[1]);
                            mrelation2.setText(rela[1]);

                            ll3.setVisibility(View.VISIBLE);
                            mname3.setText(res_names[2]);
                            mrelation3.setText(rela[2]);

                            ll4.setVisibility(View.VISIBLE);
                            mname4.setText(res_names[3]);
                            mrelation4.setText(rela[3]);

                            ll5.setVisibility(View.VISIBLE);
                            ll6.setVisibility(View.GONE);

                            mname5.setText(res_names[4]);
                            mrelation5.setText(rela[4]);


                            count = 4;

                        } else if (names_size == 6) {


                            mname1.setText(res_names[0]);
                            mreltion1.setText(rela[0]);

                            ll2.setVisibility(View.VISIBLE);
                            mname2.setText(res_names[1]);
                            mrelation2.setText(rela[1]);


                            ll3.setVisibility(View.VISIBLE);
                            mname3.setText(res_names[2]);
                            mrelation3.setText(rela[2]);

                            ll4.setVisibility(View.VISIBLE);
                            mname4.setText(res_names[3]);
                            mrelation4.setText(rela[3]);

                            ll5.setVisibility(View.VISIBLE);
                            mname5.setText(res_names[4]);
                            mrelation5.setText(rela[4]);


                            ll6.setVisibility(View.VISIBLE);
                            mname6.setText(res_names[5]);
                            mrelation6.setText(rela[5]);

                            // All six rows show. Count 5 matches the last case in layoutvisible,
                            // so a further add-more tap raises it to 6, which no case handles, and
                            // nothing changes.
                            count = 5;

                        }
                    }
                }

                // Reached on network errors and on a missing body. It leaves the loading overlay
                // alone, because this request never shows it.
                @Override
                public void onFailure(Call<HouseWarmingBestWishesResponse> call, Throwable t) {


                    Snackbar snackbar = Snackbar.make(DataLoadingScreenLayout, "Plesase Check Internet Connection", Snackbar.LENGTH_LONG);
                    snackbar.show();

                }
            });
        }catch (Exception e){}

        // Each tap reveals one more row through the shared count.
        addmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                layoutvisible();

            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The trimmed label reads "Update" only after a successful retrieve, so a user
                // with no saved entry goes through the create path.
                if(save.getText().toString().trim().equals("Update")) {
                    updatebestwishesDetails();
                }
                else {
                    savebestwishesDetails();
                }

            }
        });



        return rootview;
    }

    /**
     * Reveals the next hidden row by advancing count. Example: with count 2 (three rows shown), a
     * tap makes it 3 and shows row 4. Revealing row 6 also hides the add-more button. Counts above
     * 5 match no case and change nothing.
     */
    private void layoutvisible() {
        count=count+1;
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
                addmore.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the row counter because the fragment object can outlive its view. The next
        // onCreateView then counts extra rows from zero until a retrieve sets the counter again.
        count=0;
    }

    /**
     * Reads the message and all twelve fields into fields, builds the joined strings, then checks
     * the message, name 1 and relation 1 in that order. It puts focus and an error on the first
     * empty one only. Rows 2 to 6 may stay empty. The update request runs only when all three are
     * filled, and it reads the fields set here.
     */
    private void updatebestwishesDetails() {

        Message=mmessage.getText().toString().trim();
        Name1 =mname1.getText().toString().trim();
        Name2 =mname2.getText().toString().trim();

        Name3 =mname3.getText().toString().trim();
        Name4 =mname4.getText().toString().trim();

        Name5 =mname5.getText().toString().trim();
        Name6 =mname6.getText().toString().trim();

        Relation1 =mreltion1.getText().toString().trim();
        Relation2 =mrelation2.getText().toString().trim();

        Relation3 =mrelation3.getText().toString().trim();
        Relation4 =mrelation4.getText().toString().trim();

        Relation5 =mrelation5.getText().toString().trim();
        Relation6 =mrelation6.getText().toString().trim();

        // Example: names Ann and Bob with rows 3 to 6 empty give "Ann,Bob,,,,", the shape the
        // retrieve parser splits back into two rows.
        names=Name1+","+Name2+","+Name3+","+Name4+","+Name5+","+Name6;
        relations=Relation1+","+Relation2+","+Relation3+","+Relation4+","+Relation5+","+Relation6;

        if (Message.isEmpty()) {
            mmessage.requestFocus();
            mmessage.setError("Please enter Message...!");
        }
        else if(Name1.isEmpty()){
            mname1.requestFocus();
            mname1.setError("Enter Name");
        }
        else if(Relation1.isEmpty()){
            mreltion1.requestFocus();
            mreltion1.setError("Enter Relation");
        }

        else {
            updatebestwishestoDataBase();
        }
    }

    /**
     * Shows the loading overlay first. Both callbacks and the offline branch hide it again.
     */
    private void updatebestwishestoDataBase(){
        DataLoadingScreenLayout.setVisibility(View.VISIBLE);
        // Connectivity is checked before any request is built. When offline, the user is offered
        // the settings screen instead.
        if (MyApplication.isNetworkAvailable(getContext())) {
            try {
                APIService service = Config.getClient().create(APIService.class);
                // Sends the user name from preferences together with the message and the two
                // joined strings. The caller must set these fields before this method runs.
                Call<MSG> userCall = service.UpdateHousewarmingbestwishesDetails(preferencesObj.getUserName(), Message, names, relations);
                userCall.enqueue(new Callback<MSG>() {
                    @Override
                    public void onResponse(Call<MSG> call, Response<MSG> response) {
                        if (response.body() == null) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }

                        // All three branches do the same thing: they hide the overlay and show the
                        // server's message. The "" + concatenation turns a null message into the
                        // text "null".
                        if (response.body().getSuccess() == 0) {

                            DataLoadingScreenLayout.setVisibility(View.GONE);
                            Snackbar snackbar = Snackbar.make(DataLoadingScreenLayout, "" + response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.show();

                        } else if (response.body().getSuccess() == 1) {
                            DataLoadingScreenLayout.setVisibility(View.GONE);
                            Snackbar snackbar = Snackbar.make(DataLoadingScreenLayout, "" + response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.show();
                        } else {

                            DataLoadingScreenLayout.setVisibility(View.GONE);
                            Snackbar snackbar = Snackbar.make(DataLoadingScreenLayout, "" + response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<MSG> call, Throwable t) {

                        DataLoadingScreenLayout.setVisibility(View.GONE);
                        Snackbar snackbar = Snackbar.make(DataLoadingScreenLayout, "Plesase Check Internet Connection", Snackbar.LENGTH_LONG);
                        snackbar.show();

                    }
                });
            }catch (Exception e){}
        }
        else
        {
            DataLoadingScreenLayout.setVisibility(View.GONE);
            // Anchored on the activity's content view rather than on the overlay that was just
            // hidden. The YES action opens the system settings screen with request code 0.
            Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "No internet connection! Turn on ", Snackbar.LENGTH_LONG).setAction("YES", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                }

            });

            snackbar.show();

        }


    }

    /**
     * Collects and validates the form exactly like the update path, but ends in the create
     * request.
     */
    private void savebestwishesDetails() {

        Message=mmessage.getText().toString().trim();
        Name1 =mname1.getText().toString().trim();
        Name2 =mname2.getText().toString().trim();

        Name3 =mname3.getText().toString().trim();
        Name4 =mname4.getText().toString().trim();

        Name5 =mname5.getText().toString().trim();
        Name6 =mname6.getText().toString().trim();

        Relation1 =mreltion1.getText().toString().trim();
        Relation2 =mrelation2.getText().toString().trim();

        Relation3 =mrelation3.getText().toString().trim();
        Relation4 =mrelation4.getText().toString().trim();

        Relation5 =mrelation5.getText().toString().trim();
        Relation6 =mrelation6.getText().toString().trim();

         names=Name1+","+Name2+","+Name3+","+Name4+","+Name5+","+Name6;
         relations=Relation1+","+Relation2+","+Relation3+","+Relation4+","+Relation5+","+Relation6;

        if (Message.isEmpty()) {
            mmessage.requestFocus();
            mmessage.setError("Please enter Message...!");
        }
        else if(Name1.isEmpty()){
            mname1.requestFocus();
            mname1.setError("Enter Name");
        }
        else if(Relation1.isEmpty()){
            mreltion1.requestFocus();
            mreltion1.setError("Enter Relation");
        }

        else {
            savebestwishestoDataBase();
        }
    }

    /**
     * Create counterpart of updatebestwishestoDataBase. The button label is not changed after a
     * successful save, so a second tap sends another create request.
     */
    private void savebestwishestoDataBase(){
        DataLoadingScreenLayout.setVisibility(View.VISIBLE);
        if (MyApplication.isNetworkAvailable(getContext())) {
            try {

                APIService service = Config.getClient().create(APIService.class);
                Call<MSG> userCall = service.HousewarmingbestwishesDetails(preferencesObj.getUserName(), Message, names, relations);
                userCall.enqueue(new Callback<MSG>() {
                    @Override
                    public void onResponse(Call<MSG> call, Response<MSG> response) {
                        if (response.body() == null) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }

                        // The overlay is hidden for any body, but only a success value of 0 shows
                        // the server's message. Other values end without feedback.
                        DataLoadingScreenLayout.setVisibility(View.GONE);
                        if (response.body().getSuccess() == 0) {
                            Snackbar snackbar = Snackbar.make(DataLoadingScreenLayout, "" + response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<MSG> call, Throwable t) {

                        DataLoadingScreenLayout.setVisibility(View.GONE);
                        Snackbar snackbar = Snackbar.make(DataLoadingScreenLayout, "Plesase Check Internet Connection", Snackbar.LENGTH_LONG);
                        snackbar.show();

                    }
                });
            }catch (Exception e){}
        }
        else
        {
            DataLoadingScreenLayout.setVisibility(View.GONE);

            // Same offline handling as the update path: the snackbar is anchored on the content
            // view and offers the settings screen.
            Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "No internet connection! Turn on ", Snackbar.LENGTH_LONG).setAction("YES", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                }

            });
            snackbar.show();

        }


    }
}
