/*
 * A form for a wedding best-wishes message plus up to six name and relation rows: the first row is
 * always present, and rows two to six sit in containers that are shown one at a time. When the
 * view is created, it fetches the user's saved wishes, fills the rows from comma-separated names
 * and relations, and relabels the save button "Update". That label later decides whether a save
 * press calls the update endpoint or the create endpoint. Both paths copy every input into
 * instance fields, join them into six comma slots, check the message and the first row, and send
 * them with the stored user name. A loading layout stays shown until the reply arrives. The
 * counter count, which tracks how many extra rows are shown, is shared by the loader, the add-more
 * button and onDestroyView.
 */
package com.evmelia.velsol.evmelia.marriageeventfragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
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
import com.evmelia.velsol.evmelia.marriageeventresponses.MarriageEventBestWishesResponse;
import com.evmelia.velsol.evmelia.preferences.PreferencesObj;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarriageEventBestWishesFragment extends Fragment {
    View rootview;
    /**
     * Containers for rows two to six; the first row has no container and is never hidden by this
     * class. The loader and layoutvisible toggle them in order, starting with ll2.
     */
    LinearLayout ll2, ll3, ll4, ll5, ll6;
    Button addmore, save;

    /**
     * One name and one relation input per row, paired by their number suffix; mreltion1 is the
     * first row's relation. Both details methods read all twelve, whether or not their row is
     * shown.
     */
    EditText mname1, mreltion1, mrelation2, mname2, mname3, mrelation3, mname4, mrelation4, mname5, mrelation5, mname6, mrelation6, mmessage;
    LinearLayout DataLoadingScreenLayout;
    /**
     * Number of extra rows currently shown, from 0 (only row one) to 5 (all six). The loader sets
     * it to the number of names minus one, and layoutvisible increments it before choosing which
     * row to show, so the next add-more press continues after the last filled row.
     */
    int count = 0;
    PreferencesObj preferencesObj;
    /**
     * Trimmed copies of the inputs, filled by the two details methods. The matching toDataBase
     * method reads Message, names and relations from these fields, so the details method must run
     * before the request is built.
     */
    String Name1, Name2, Name3, Name4, Name5, Name6, Relation1, Relation2, Relation3, Relation4, Relation5, Relation6, Mobile_number, Message;

    String names, relations;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.marriage_event_best_wishes_fragment, container, false);
        addmore = rootview.findViewById(R.id.marriageevent_bestwishes_add_relations_btn);
        save = rootview.findViewById(R.id.marriageevent_bestwishes_save_btn);
        ll2 = rootview.findViewById(R.id.linear2_house);
        ll3 = rootview.findViewById(R.id.linear3_house);
        ll4 = rootview.findViewById(R.id.linear4_house);
        ll5 = rootview.findViewById(R.id.linear5_house);
        ll6 = rootview.findViewById(R.id.linear6_house);


        mmessage = rootview.findViewById(R.id.marriageevent_bestwishes_input);
        mname1 = rootview.findViewById(R.id.input_marriageevent_bestwishes_name_first);
        mreltion1 = rootview.findViewById(R.id.input_marriageevent_bestwishes_relation_first);
        mname2 = rootview.findViewById(R.id.input_marriageevent_bestwishes_name_second);
        mrelation2 = rootview.findViewById(R.id.input_marriageevent_bestwishes_relation_second);
        mname3 = rootview.findViewById(R.id.input_marriageevent_bestwishes_name_three);
        mrelation3 = rootview.findViewById(R.id.input_marriageevent_bestwishes_relation_three);
        mname4 = rootview.findViewById(R.id.input_marriageevent_bestwishes_name_four);
        mrelation4 = rootview.findViewById(R.id.input_marriageevent_bestwishes_relation_four);
        DataLoadingScreenLayout = rootview.findViewById(R.id.data_loading_screen_layout);
        mname5 = rootview.findViewById(R.id.input_marriageevent_bestwishes_name_five);
        mrelation5 = rootview.findViewById(R.id.input_marriageevent_bestwishes_relation_five);
        mname6 = rootview.findViewById(R.id.input_marriageevent_bestwishes_name_six);
        mrelation6 = rootview.findViewById(R.id.input_marriageevent_bestwishes_relation_six);
        // Supplies the user name that keys the lookup, the update and the create requests alike.
        preferencesObj = new PreferencesObj(getActivity());
        // The saved form is requested only when a connection is reported. Otherwise the else
        // branch shows the settings prompt and the fields stay as inflated.
        if (MyApplication.isNetworkAvailable(getActivity())) {
            try {
                APIService apiService = Config.getClient().create(APIService.class);
                // The call is asynchronous, so the user may type before it returns; a late reply
                // then overwrites those fields through setText.
                Call<MarriageEventBestWishesResponse> userCall = apiService.mariageEventbestwisheretrieve(preferencesObj.getUserName());
                userCall.enqueue(new Callback<MarriageEventBestWishesResponse>() {
                    @Override
                    public void onResponse(Call<MarriageEventBestWishesResponse> call, Response<MarriageEventBestWishesResponse> response) {
                        // Retrofit leaves the body null for a non-2xx status. Such a reply is
                        // routed into onFailure with the status in an IOException, so it ends like
                        // a transport error.
                        if (response.body() == null) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        // Only code 200 fills the form. Any other code leaves the fields and the
                        // button label as they are, so the next save press goes to the create
                        // path.
                        if (response.body().getResponse() == 200) {
                            Mobile_number = response.body().getMarriageEventBestwishes().getMobile();
                            mmessage.setText(response.body().getMarriageEventBestwishes().getMessage());
                            String names_house = response.body().getMarriageEventBestwishes().getNames();
                            String relatns_house = response.body().getMarriageEventBestwishes().getRelations();

                            // This label is the mode switch read by the save listener. From here
                            // on, a press calls updatebestwishesDetails instead of creating a new
                            // record.
                            save.setText("Update");

                            // The default split drops trailing empty strings, so the length counts
                            // names only up to the last non-empty one. The save methods always
                            // send six slots; for example, "A,B,,,," splits into 2 entries, and
                            // two rows are shown.
                            String res_names[] = names_house.split(",");
                            // Entries here are read at the same indices as res_names; they keep
                            // their trailing empty slots, so every shown row finds its relation.
                            String rela[] = relatns_house.split(",", -1);
                            // names_size alone picks the branch below. A string with more than six
                            // entries matches none of them, and no row is filled.
                            int names_size = res_names.length;

                            // This case happens only when the string is all commas: ",,,,," splits
                            // to an empty array. An empty string instead yields one empty entry
                            // and takes the size-1 branch. Here the first row gets hints and
                            // nothing else changes.
                            if (names_size == 0) {
                                mname1.setHint("Name");
                                mreltion1.setHint("Relation");
                            }


                            // Each branch fills rows 1 to n, shows the containers up to row n,
                            // hides the rest, and sets count to n-1. An empty name in the middle
                            // keeps its slot: "A,,C,,," gives 3 entries, with row two shown blank.
                            if (names_size == 1) {
                                String name_val = res_names[0];
                                String rel_val = rela[0];

                                mname1.setText(name_val);
                                mreltion1.setText(rel_val);
                                ll2.setVisibility(View.GONE);
                                ll3.setVisibility(View.GONE);
                                ll4.setVisibility(View.GONE);
                                ll5.setVisibility(View.GONE);
                                ll6.setVisibility(View.GONE);
                                count = 0;

                            } else if (names_size == 2) {
                                mname1.setText(res_names[0]);
                                mreltion1.setText(rela[0]);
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
                                // Case 5 is the last one that layoutvisible handles, but this path
                                // does not hide addmore. A further press raises count to 6, which
                                // matches no case and changes nothing.
                                count = 5;

                            }


                        }
                    }

                    @Override
                    public void onFailure(Call<MarriageEventBestWishesResponse> call, Throwable t) {
                        // This runs on the main thread, as Retrofit delivers callbacks there on
                        // Android. The Snackbar hangs on the form's own view, which stays set once
                        // the fragment is detached.
                        Snackbar snackbar2 = Snackbar
                                .make(DataLoadingScreenLayout, "Please Check Internet Connection", Snackbar.LENGTH_LONG);
                        // The Throwable is never read, so an HTTP status passed on from onResponse
                        // and a real network error show the same text.
                        snackbar2.show();
                    }
                });
            } catch (Exception e) {
            }
        } else {
            // The loader is hidden and the prompt is anchored to the activity's content view. Its
            // YES action opens the system settings screen.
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
        addmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutvisible();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The trimmed label is compared with the exact text "Update" set by the loader.
                // Only that text selects the update call; any other label creates a new record.
                if (save.getText().toString().trim().equals("Update")) {
                    updatebestwishesDetails();
                } else {
                    savebestwishesDetails();
                }


            }
        });
        return rootview;
    }

    /**
     * Shows the next hidden row. count is raised before the switch, so from 0 the first press
     * shows ll2 (case 1). Case 5 shows ll6 and hides the button, since no row is left. Rows are
     * only ever shown here, never hidden.
     */
    private void layoutvisible() {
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
                addmore.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view. Zeroing count keeps a rebuilt view from continuing
        // the old view's row count; for example, an old count of 2 would make the first press show
        // ll4.
        count = 0;
    }

    /**
     * Collects all inputs, joins them, and then validates. Only the message and the first row's
     * name and relation are required, checked in that order, and the first empty one gets focus
     * and the error. For example, a message with row one "A"/"Bro" and the rest blank passes and
     * sends "A,,,,," and "Bro,,,,,".
     */
    private void updatebestwishesDetails() {
        Message = mmessage.getText().toString().trim();
        Name1 = mname1.getText().toString().trim();
        Name2 = mname2.getText().toString().trim();
        Name3 = mname3.getText().toString().trim();
        Name4 = mname4.getText().toString().trim();
        Name5 = mname5.getText().toString().trim();
        Name6 = mname6.getText().toString().trim();
        Relation1 = mreltion1.getText().toString().trim();
        Relation2 = mrelation2.getText().toString().trim();
        Relation3 = mrelation3.getText().toString().trim();
        Relation4 = mrelation4.getText().toString().trim();
        Relation5 = mrelation5.getText().toString().trim();
        Relation6 = mrelation6.getText().toString().trim();
        // There are always six slots and five commas, hidden rows included, which is the shape the
        // loader's split reads back. A comma typed inside a field adds a slot and shifts the later
        // rows when the form is reloaded.
        names = Name1 + "," + Name2 + "," + Name3 + "," + Name4 + "," + Name5 + "," + Name6;
        relations = Relation1 + "," + Relation2 + "," + Relation3 + "," + Relation4 + "," + Relation5 + "," + Relation6;

        if (Message.isEmpty()) {
            mmessage.requestFocus();
            mmessage.setError("Please enter Message...!");
        } else if (Name1.isEmpty()) {
            mname1.requestFocus();
            mname1.setError("please Enter Name");
        } else if (Relation1.isEmpty()) {
            mreltion1.requestFocus();
            mreltion1.setError("please Enter Relation");
        } else {

            // The loader is shown before the request; each callback of the request hides it again.
            DataLoadingScreenLayout.setVisibility(View.VISIBLE);

            updatebestwishestoDataBase();

        }
    }

    /**
     * Sends the collected fields to the update endpoint, together with the stored user name. It
     * reads Message, names and relations as updatebestwishesDetails left them, so it relies on
     * that method having just run.
     */
    private void updatebestwishestoDataBase() {
        DataLoadingScreenLayout.setVisibility(View.VISIBLE);
        if (MyApplication.isNetworkAvailable(getActivity())) {
            try {
                APIService apiService = Config.getClient().create(APIService.class);
                Call<MSG> userCall = apiService.UpdatmariageEventbestwishesDetails(preferencesObj.getUserName(), Message, names, relations);
                userCall.enqueue(new Callback<MSG>() {
                    @Override
                    public void onResponse(Call<MSG> call, Response<MSG> response) {
                        // A reply without a body goes through onFailure, so the loader is hidden
                        // and the connection message appears.
                        if (response.body() == null) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        // Success 0 only hides the loader and shows no message. Success 1 and any
                        // other value both hide it and show the server's message for the long
                        // duration.
                        if (response.body().getSuccess() == 0) {
                            DataLoadingScreenLayout.setVisibility(View.GONE);

                        } else if (response.body().getSuccess() == 1) {
                            DataLoadingScreenLayout.setVisibility(View.GONE);
                            Snackbar snackbar2 = Snackbar
                                    .make(DataLoadingScreenLayout, "" + response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar2.show();
                        } else {
                            DataLoadingScreenLayout.setVisibility(View.GONE);
                            Snackbar snackbar2 = Snackbar
                                    .make(DataLoadingScreenLayout, "" + response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar2.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<MSG> call, Throwable t) {
                        // This is reached both for transport errors and for bodyless replies
                        // passed on from onResponse. Either way the loader is hidden before the
                        // message is shown.
                        DataLoadingScreenLayout.setVisibility(View.GONE);
                        Snackbar snackbar2 = Snackbar
                                .make(DataLoadingScreenLayout, "Please Check Internet Connection", Snackbar.LENGTH_LONG);
                        snackbar2.show();
                    }
                });
            } catch (Exception e) {
            }
        } else {
            // Without a connection, the loader shown by the caller is hidden again, and the same
            // settings prompt as in onCreateView appears.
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

    /**
     * Same collection, joining and required-field order as updatebestwishesDetails. It differs
     * only in the error texts and in handing off to the create request.
     */
    private void savebestwishesDetails() {
        Message = mmessage.getText().toString().trim();
        Name1 = mname1.getText().toString().trim();
        Name2 = mname2.getText().toString().trim();
        Name3 = mname3.getText().toString().trim();
        Name4 = mname4.getText().toString().trim();
        Name5 = mname5.getText().toString().trim();
        Name6 = mname6.getText().toString().trim();
        Relation1 = mreltion1.getText().toString().trim();
        Relation2 = mrelation2.getText().toString().trim();
        Relation3 = mrelation3.getText().toString().trim();
        Relation4 = mrelation4.getText().toString().trim();
        Relation5 = mrelation5.getText().toString().trim();
        Relation6 = mrelation6.getText().toString().trim();
        names = Name1 + "," + Name2 + "," + Name3 + "," + Name4 + "," + Name5 + "," + Name6;
        relations = Relation1 + "," + Relation2 + "," + Relation3 + "," + Relation4 + "," + Relation5 + "," + Relation6;

        if (Message.isEmpty()) {
            mmessage.requestFocus();
            mmessage.setError("Please enter Message...!");
        } else if (Name1.isEmpty()) {
            mname1.requestFocus();
            mname1.setError("Enter Name");
        } else if (Relation1.isEmpty()) {
            mreltion1.requestFocus();
            mreltion1.setError("Enter Relation");
        } else {

            DataLoadingScreenLayout.setVisibility(View.VISIBLE);

            savebestwishestoDataBase();

        }
    }

    /**
     * Create counterpart of updatebestwishestoDataBase, with the same arguments. A success does
     * not relabel the button, so a later press creates again until a rebuilt view's loader sets
     * "Update".
     */
    private void savebestwishestoDataBase() {
        DataLoadingScreenLayout.setVisibility(View.VISIBLE);
        if (MyApplication.isNetworkAvailable(getActivity())) {
            try {
                APIService apiService = Config.getClient().create(APIService.class);
                Call<MSG> userCall = apiService.mariageEventbestwishesDetails(preferencesObj.getUserName(), Message, names, relations);
                userCall.enqueue(new Callback<MSG>() {
                    @Override
                    public void onResponse(Call<MSG> call, Response<MSG> response) {
                        // As in the update path, a missing body is treated as a failure, so the
                        // loader is always cleared.
                        if (response.body() == null) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        // Success 0 hides the loader silently. Success 1 shows the server's
                        // message briefly, and any other value shows it for the long duration.
                        if (response.body().getSuccess() == 0) {
                            DataLoadingScreenLayout.setVisibility(View.GONE);

                        } else if (response.body().getSuccess() == 1) {
                            DataLoadingScreenLayout.setVisibility(View.GONE);
                            Snackbar snackbar2 = Snackbar
                                    .make(DataLoadingScreenLayout, "" + response.body().getMessage(), Snackbar.LENGTH_SHORT);
                            snackbar2.show();
                        } else {
                            DataLoadingScreenLayout.setVisibility(View.GONE);
                            Snackbar snackbar2 = Snackbar
                                    .make(DataLoadingScreenLayout, "" + response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar2.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<MSG> call, Throwable t) {
                        // The loader is hidden first so the form is usable again; the Snackbar
                        // anchors to that same layout.
                        DataLoadingScreenLayout.setVisibility(View.GONE);
                        Snackbar snackbar2 = Snackbar
                                .make(DataLoadingScreenLayout, "Please Check Internet Connection", Snackbar.LENGTH_LONG);
                        snackbar2.show();
                    }
                });
            } catch (Exception e) {
            }
        } else {
            // Without a connection, the request is never built. The loader is hidden and the user
            // is offered the system settings screen.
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
}
