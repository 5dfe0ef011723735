/*
 * Shows the extra wedding events saved under the stored user name, plus a button that opens
 * ExtraEventMarriageDetailsActivity. eventList checks the network, shows a loading overlay and
 * requests WeddingEventDetails. A 200 response fills the RecyclerView through
 * WeddingEventsAdapter; any other code shows the empty-data layout instead. onCreateView and
 * onStart both call eventList, so the list is fetched again each time the fragment starts.
 */
package com.evmelia.velsol.evmelia.marriageeventfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evmelia.velsol.evmelia.Activities.ExtraEventMarriageDetailsActivity;
import com.evmelia.velsol.evmelia.MyApplication;
import com.evmelia.velsol.evmelia.R;
import com.evmelia.velsol.evmelia.apis.APIService;
import com.evmelia.velsol.evmelia.apis.Config;
import com.evmelia.velsol.evmelia.marriageeventresponses.WeddingEventResponse;
import com.evmelia.velsol.evmelia.preferences.PreferencesObj;
import com.evmelia.velsol.evmelia.weddingeventadapter.WeddingEventsAdapter;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarriageEventDetailsFragment extends Fragment {
    View rootview;

    RecyclerView myrecyclerView;
    PreferencesObj preferencesObj;
    /**
     * The overlay is visible while the request runs; the empty-data layout replaces the list when
     * the response code is not 200.
     */
    LinearLayout DataLoadingScreenLayout,EmptyDataScreen;
    Button gotoextraeventdetails;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.marraige_event_details_fragment, container, false);
        preferencesObj = new PreferencesObj(getActivity());
        DataLoadingScreenLayout = rootview.findViewById(R.id.data_loading_screen_layout);
        EmptyDataScreen = rootview.findViewById(R.id.events_marraige_empty_data_layout);
        gotoextraeventdetails = rootview.findViewById(R.id.btn_extraevent);
        gotoextraeventdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ExtraEventMarriageDetailsActivity.class);
                // The opened activity receives the integer 1 under the key button_text.
                intent.putExtra("button_text", 1);
                startActivity(intent);
            }
        });
        myrecyclerView= rootview.findViewById(R.id.events_list_recycler_view);

        // Because onStart follows onCreateView, the first display sends this request twice.
        eventList();
        return rootview;
    }

    private void eventList() {
        // Without a connection no request is sent: the overlay is hidden and a snackbar offers the
        // system settings.
        if (MyApplication.isNetworkAvailable(getContext())){
            DataLoadingScreenLayout.setVisibility(View.VISIBLE);
            try {
                myrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                APIService service = Config.getClient().create(APIService.class);
                Call<WeddingEventResponse> userCall = service.WeddingEventDetails(preferencesObj.getUserName());
                userCall.enqueue(new Callback<WeddingEventResponse>() {
                    @Override
                    public void onResponse(Call<WeddingEventResponse> call, Response<WeddingEventResponse> response) {
                        // A missing body, as with an error status, is passed to onFailure, which
                        // hides the overlay and shows the network message.
                        if (response.body() == null) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        DataLoadingScreenLayout.setVisibility(View.GONE);
                        // The adapter is built before the code check, from the body's event list
                        // cast to a raw ArrayList, but it is attached only on a 200 response.
                        WeddingEventsAdapter eventListAdaprer = new WeddingEventsAdapter((ArrayList) response.body().getMarriageExtraEventDetails(), getContext());
                        if (response.body().getResponse() == 200) {
                            myrecyclerView.setVisibility(View.VISIBLE);
                            EmptyDataScreen.setVisibility(View.GONE);
                            // A fresh layout manager replaces the one set before the request, and
                            // the adapter is set on the list at the same time.
                            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                            myrecyclerView.setAdapter(eventListAdaprer);
                            myrecyclerView.setLayoutManager(llm);
                        } else {
                            // Any code other than 200 hides the list and shows the empty-data
                            // layout.
                            EmptyDataScreen.setVisibility(View.VISIBLE);
                            myrecyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<WeddingEventResponse> call, Throwable t) {
                        DataLoadingScreenLayout.setVisibility(View.GONE);
                        Snackbar snackbar = Snackbar
                                .make(DataLoadingScreenLayout, "Please Check Your Network.!", Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                });
            }catch (Exception e){

            }
        }else{
            DataLoadingScreenLayout.setVisibility(View.GONE);
            Snackbar snackbar = Snackbar
                    .make(getActivity().findViewById(android.R.id.content), "No internet connection! Turn on ", Snackbar.LENGTH_LONG)
                    .setAction("YES", new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            startActivityForResult(new Intent(
                                    android.provider.Settings.ACTION_SETTINGS), 0);
                        }
                    });

            snackbar.show();

        }
    }

    /**
     * Reloads the list whenever the fragment starts again, for example after the user returns from
     * ExtraEventMarriageDetailsActivity.
     */
    @Override
    public void onStart() {
        super.onStart();
        eventList();
    }
}
