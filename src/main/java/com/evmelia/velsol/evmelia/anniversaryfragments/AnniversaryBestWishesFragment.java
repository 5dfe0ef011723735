/*
 * Lets the user write an anniversary best-wishes message with up to six name and relation rows and
 * save it to the server. onCreateView fetches any saved entry for the stored user name and fills
 * the form; on a 200 code it relabels the save button Update, and that label later picks the
 * update endpoint instead of the first upload. The shared count field tracks the last extra row
 * shown: the fetch sets it and layoutVisible advances it. wishesUploadServer joins the six rows
 * into two comma strings, and every outcome is reported through a Snackbar.
 */
package com.evmelia.velsol.evmelia.anniversaryfragments;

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

import com.evmelia.velsol.evmelia.MyApplication;
import com.evmelia.velsol.evmelia.R;
import com.evmelia.velsol.evmelia.apis.APIService;
import com.evmelia.velsol.evmelia.apis.Config;
import com.evmelia.velsol.evmelia.apis.MSG;
import com.evmelia.velsol.evmelia.preferences.PreferencesObj;
import com.evmelia.velsol.evmelia.responses.AnniversaryBestWishesResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields hold the views found in onCreateView; rows 2 to 6 sit in ll2 to ll6, and the Nth name and
 * relation inputs belong to row N.
 */
public class AnniversaryBestWishesFragment extends Fragment {

    EditText BestWishesMessageInput, minput_name1, minput_name2, minput_name3, minput_name4, minput_name5, minput_name6;
    EditText minput_relation1, minput_relation2, minput_relation3, minput_relation4, minput_relation5, minput_relation6, mlabel_best_wishes;
    LinearLayout DataLoadingLayout,ll2, ll3, ll4, ll5, ll6;
    Button mBestWishesAddRelations, mBestWishesSaveBtn, mbutton_add;
    /**
     * The save button's label, captured on each click; wishesUploadServer compares it with Update
     * to choose the endpoint, so it must be set before that call.
     */
    String button_text;
    /**
     * Zero-based index of the last extra row made visible, where 1 means ll2; the fetch sets it to
     * the last filled row and layoutVisible adds one before showing the next row.
     */
    int count = 0;
    /**
     * Supplies the user name sent with both the fetch and the save; it is built in onCreateView
     * before any call uses it.
     */
    PreferencesObj preferencesObj;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

        View v3 = inflater.inflate(R.layout.fragment_anniversary_best_wishes, container, false);

        preferencesObj = new PreferencesObj(getActivity());

        // This layout serves both as the loading overlay during saves and as the anchor for most
        // Snackbars.
        DataLoadingLayout = v3.findViewById(R.id.data_loading_screen_layout);
        BestWishesMessageInput = v3.findViewById(R.id.best_wishes_message_input_anniversary);

        minput_name1 = v3.findViewById(R.id.input_name1_anniversary);
        minput_relation1 = v3.findViewById(R.id.input_relation1_anniversary);

        ll2 = v3.findViewById(R.id.linear2_anniversary);
        ll3 = v3.findViewById(R.id.linear3_anniversary);
        ll4 = v3.findViewById(R.id.linear4_anniversary);
        ll5 = v3.findViewById(R.id.linear5_anniversary);
        ll6 = v3.findViewById(R.id.linear6_anniversary);

        mBestWishesAddRelations = v3.findViewById(R.id.best_wishes_add_relations_btn_anniversary);
        mBestWishesSaveBtn = v3.findViewById(R.id.best_wishes_save_btn_anniversary);

        minput_name2 = v3.findViewById(R.id.input_name2_anniversary);
        minput_relation2 = v3.findViewById(R.id.input_relation2_anniversary);
        minput_name3 = v3.findViewById(R.id.input_name3_anniversary);
        minput_relation3 = v3.findViewById(R.id.input_relation3_anniversary);

        minput_name4 = v3.findViewById(R.id.input_name4_anniversary);
        minput_relation4 = v3.findViewById(R.id.input_relation4_anniversary);
        minput_name5 = v3.findViewById(R.id.input_name5_anniversary);
        minput_relation5 = v3.findViewById(R.id.input_relation5_anniversary);
        minput_name6 = v3.findViewById(R.id.input_name6_anniversary);
        minput_relation6 = v3.findViewById(R.id.input_relation6_anniversary);

        try {

            // The fetch is queued and answered later, so the form first shows the layout's own
            // texts and is filled only when the reply arrives.
            APIService service = Config.getClient().create(APIService.class);
            Call<AnniversaryBestWishesResponse> wishesCall = service.getAnniversaryWishesDetails(preferencesObj.getUserName());
            wishesCall.enqueue(new Callback<AnniversaryBestWishesResponse>() {
                @Override
                public void onResponse(Call<AnniversaryBestWishesResponse> call, Response<AnniversaryBestWishesResponse> response) {
                    // Retrofit gives a null body for error replies or an empty body; sending that
                    // to onFailure shows the same connection Snackbar, with the HTTP code carried
                    // in the exception.
                    if (response.body() == null) {
                        onFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }

                    int response1 = response.body().getResponse();

                    // Only a 200 code fills the form and relabels the button. Any other code
                    // leaves the form as inflated, so Save takes the first-upload branch unless
                    // that label is already exactly Update. An exception while filling, such as a
                    // null names string reaching split, ends the filling with no message and
                    // leaves later rows untouched.
                    try {
                        if (response1 == 200) {

                            final String message = response.body().getMarriageAnniversaryBestwishes().getMessage();
                            BestWishesMessageInput.setText(message);

                            final String names = response.body().getMarriageAnniversaryBestwishes().getNames();
                            final String relatns = response.body().getMarriageAnniversaryBestwishes().getRelations();

                            // wishesUploadServer compares against this exact label, so from here
                            // on saves go to anniversaryWishesUploadUpdate.
                            mBestWishesSaveBtn.setText("Update");

                            // Example: saved names "Asha,Ravi,,,," split to [Asha, Ravi] because
                            // trailing empties drop, so rows 1 and 2 fill and ll3 is hidden, while
                            // relations "Aunt,Uncle,,,," keep all six slots.
                            String[] res_names = names.split(",");
                            String[] rela = relatns.split(",", -1);

                            String name_val, rel_val;
                            int length = res_names.length;


                            // An empty first slot, for example names "" splitting to [""], puts
                            // the words "Name" and "Relation" in row 1 as hints, so a save still
                            // asks for real ones.
                            if (res_names[0].isEmpty()) {
                                minput_name1.setHint("Name");
                                minput_relation1.setHint("Relation");
                            } else {
                                name_val = res_names[0];
                                rel_val = rela[0];
                                minput_name1.setText(name_val);
                                minput_relation1.setText(rel_val);
                                // count follows the deepest row filled; three names leave count at
                                // 2, so the next Add click shows ll4 rather than a row that is
                                // already filled.
                                count = 0;

                                // A row is shown while split has an entry for it, that is while
                                // it or a later name is filled, so a blank row between filled ones
                                // is kept. Relations keep their trailing empty slots, so every
                                // shown row finds its relation.
                                if (res_names.length <= 1) {
                                    ll2.setVisibility(View.GONE);
                                } else {
                                    ll2.setVisibility(View.VISIBLE);
                                    name_val = res_names[1];
                                    rel_val = rela[1];
                                    minput_name2.setText(name_val);
                                    minput_relation2.setText(rel_val);
                                    count = 1;

                                    if (res_names.length <= 2) {
                                        ll3.setVisibility(View.GONE);
                                    } else {
                                        ll3.setVisibility(View.VISIBLE);
                                        name_val = res_names[2];
                                        rel_val = rela[2];
                                        minput_name3.setText(name_val);
                                        minput_relation3.setText(rel_val);
                                        count = 2;

                                        if (res_names.length <= 3) {
                                            ll4.setVisibility(View.GONE);
                                        } else {
                                            ll4.setVisibility(View.VISIBLE);
                                            name_val = res_names[3];
                                            rel_val = rela[3];
                                            minput_name4.setText(name_val);
                                            minput_relation4.setText(rel_val);
                                            count = 3;

                                            if (res_names.length <= 4) {
                                                ll5.setVisibility(View.GONE);
                                            } else {
                                                ll5.setVisibility(View.VISIBLE);
                                                name_val = res_names[4];
                                                rel_val = rela[4];
                                                minput_name5.setText(name_val);
                                                minput_relation5.setText(rel_val);
                                                count = 4;

                                                if (res_names.length <= 5) {
                                                    ll6.setVisibility(View.GONE);
                                                } else {
                                                    ll6.setVisibility(View.VISIBLE);
                                                    name_val = res_names[5];
                                                    rel_val = rela[5];
                                                    minput_name6.setText(name_val);
                                                    minput_relation6.setText(rel_val);
                                                    count = 5;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                    }

                }

                @Override
                public void onFailure(Call<AnniversaryBestWishesResponse> call, Throwable t) {
                    // Shown for every failure, including the null-body case above; the Throwable
                    // is not read.
                    Snackbar snackbar = Snackbar.make(DataLoadingLayout, "please Check Internet Connection", Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            });

        }catch (Exception e){

        }

        // The label is read at click time, so it follows the relabel made by the fetch if that has
        // already arrived.
        mBestWishesSaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                button_text = mBestWishesSaveBtn.getText().toString().trim();
                wishesUploadServer();
            }
        });

        // Each Add click reveals one more row through layoutVisible.
        mBestWishesAddRelations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutVisible();
            }
        });


        return v3;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the row index when the view goes away, so if this fragment builds its view again,
        // Add clicks start from ll2 instead of continuing from the old view's count.
        count = 0;
    }

    /**
     * Advances count, then shows the matching row: 1 shows ll2, and so on up to 5, which shows ll6
     * and hides the Add button because there is no seventh row. Values past 5 match no case and do
     * nothing.
     */
    public void layoutVisible() {
        count++;
        switch (count) {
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

    /**
     * Validates and sends the form, and needs button_text set first, as the save click does. Only
     * the message, name 1 and relation 1 are required. They are checked in that order, so the
     * first empty one gets focus and an error; rows 2 to 6 may stay empty.
     */
    public void wishesUploadServer() {

        String message = BestWishesMessageInput.getText().toString().trim();

        String name1 = minput_name1.getText().toString().trim();
        String relation1 = minput_relation1.getText().toString().trim();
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

        // An exact, case-sensitive Update label sends to the update endpoint, and any other label
        // sends a first upload; both branches validate and report results the same way.
        if (button_text.equals("Update")) {

            if (message.isEmpty()) {
                BestWishesMessageInput.requestFocus();
                BestWishesMessageInput.setError("enter message here");
            } else if (name1.isEmpty()) {
                minput_name1.requestFocus();
                minput_name1.setError("enter name");
            } else if (relation1.isEmpty()) {
                minput_relation1.requestFocus();
                minput_relation1.setError("enter your relation");
            } else if (MyApplication.isNetworkAvailable(getActivity())){
                // The loading layout is shown before queuing and hidden again in both onResponse
                // and onFailure.
                DataLoadingLayout.setVisibility(View.VISIBLE);
                try {
                    // The result always has six slots joined by commas, empty ones included. With
                    // only Asha and Aunt filled it gives "Asha,,,,," and "Aunt,,,,,", which the
                    // fetch later reads back as a single row.
                    String final_name = name1 + "," + name2 + "," + name3 + "," + name4 + "," + name5 + "," + name6;
                    String final_relations = relation1 + "," + relation2 + "," + relation3 + "," + relation4 + "," + relation5 + "," + relation6;

                    APIService service = Config.getClient().create(APIService.class);
                    // The user name from preferences identifies whose saved wishes are replaced.
                    Call<MSG> res = service.anniversaryWishesUploadUpdate(preferencesObj.getUserName(), message, final_name, final_relations);
                    res.enqueue(new Callback<MSG>() {
                        @Override
                        public void onResponse(Call<MSG> call, Response<MSG> response) {
                            // A null body goes to onFailure, so the loading layout is hidden and
                            // the connection message shown.
                            if (response.body() == null) {
                                onFailure(call, new IOException("HTTP " + response.code()));
                                return;
                            }

                            DataLoadingLayout.setVisibility(View.GONE);
                            // Success codes 0, 1 and 2 all show the server's own message; any
                            // other code shows nothing beyond hiding the loading layout. The "" +
                            // turns the message into a String, printing "null" when it is missing.
                            if (response.body().getSuccess() == 0) {

                                Snackbar snackbar = Snackbar.make(DataLoadingLayout, "" + response.body().getMessage(), Snackbar.LENGTH_SHORT);
                                snackbar.show();
                            } else if (response.body().getSuccess() == 1) {

                                Snackbar snackbar = Snackbar.make(DataLoadingLayout, "" + response.body().getMessage(), Snackbar.LENGTH_SHORT);
                                snackbar.show();
                            } else if (response.body().getSuccess() == 2) {

                                Snackbar snackbar = Snackbar.make(DataLoadingLayout, "" + response.body().getMessage(), Snackbar.LENGTH_SHORT);
                                snackbar.show();
                            }
                        }

                        @Override
                        public void onFailure(Call<MSG> call, Throwable t) {
                            DataLoadingLayout.setVisibility(View.GONE);
                            Snackbar snackbar = Snackbar.make(DataLoadingLayout, "Please Check Internet connection", Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }
                    });
                }catch (Exception e){

                }
            } else{
                // Reached when the network check fails, before any call is made. The Snackbar is
                // anchored on the activity's content view, and its YES action opens the system
                // Settings screen.
                DataLoadingLayout.setVisibility(View.GONE);
                Snackbar.make(getActivity().findViewById(android.R.id.content), "No internet connection! Please Turn on ", Snackbar.LENGTH_LONG).setAction("YES", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opens the general Settings screen, not a network-specific one, with
                        // request code 0.
                        startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                    }
                }).show();
            }
        } else {
            // First-upload branch: the same three checks and network test as above, ending in
            // anniversaryWishesUpload instead of the update call.
            if (message.isEmpty()) {
                BestWishesMessageInput.requestFocus();
                BestWishesMessageInput.setError("enter message here");
            } else if (name1.isEmpty()) {
                minput_name1.requestFocus();
                minput_name1.setError("enter name");
            } else if (relation1.isEmpty()) {
                minput_relation1.requestFocus();
                minput_relation1.setError("enter your relation");
            } else if(MyApplication.isNetworkAvailable(getActivity())) {
                    DataLoadingLayout.setVisibility(View.VISIBLE);
                    try {
                        String final_name = name1 + "," + name2 + "," + name3 + "," + name4 + "," + name5 + "," + name6;
                        String final_relations = relation1 + "," + relation2 + "," + relation3 + "," + relation4 + "," + relation5 + "," + relation6;

                        APIService service = Config.getClient().create(APIService.class);
                        // Sends the same joined strings as the update path; only the endpoint
                        // differs.
                        Call<MSG> res = service.anniversaryWishesUpload(preferencesObj.getUserName(), message, final_name, final_relations);
                        res.enqueue(new Callback<MSG>() {
                            @Override
                            public void onResponse(Call<MSG> call, Response<MSG> response) {
                                if (response.body() == null) {
                                    onFailure(call, new IOException("HTTP " + response.code()));
                                    return;
                                }

                                DataLoadingLayout.setVisibility(View.GONE);
                                if (response.body().getSuccess() == 0) {

                                    Snackbar snackbar = Snackbar.make(DataLoadingLayout, "" + response.body().getMessage(), Snackbar.LENGTH_SHORT);
                                    snackbar.show();

                                } else if (response.body().getSuccess() == 1) {

                                    Snackbar snackbar = Snackbar.make(DataLoadingLayout, "" + response.body().getMessage(), Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                } else if (response.body().getSuccess() == 2) {

                                    Snackbar snackbar = Snackbar.make(DataLoadingLayout, "" + response.body().getMessage(), Snackbar.LENGTH_SHORT);
                                    snackbar.show();
                                }
                            }

                            @Override
                            public void onFailure(Call<MSG> call, Throwable t) {

                                // Matches the update path's failure handling, except that this
                                // Snackbar is short rather than long.
                                DataLoadingLayout.setVisibility(View.GONE);
                                Snackbar snackbar = Snackbar.make(DataLoadingLayout, "Please Check Internet Connection", Snackbar.LENGTH_SHORT);
                                snackbar.show();

                            }
                        });
                    }catch (Exception e){

                    }
                } else{
                    DataLoadingLayout.setVisibility(View.GONE);
                    Snackbar.make(getActivity().findViewById(android.R.id.content), "No internet connection! Please Turn on ", Snackbar.LENGTH_LONG).setAction("YES", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                        }
                    }).show();
                }

        }
    }
}
