/*
 * Shows a form for a business event and loads any saved details for the stored user name. A 200
 * reply fills the fields and relabels the submit button "Update". validateDetails reads that label
 * to choose updateToServer over saveDetailsToServer. The date, time and place pickers write
 * straight into the EditTexts, whose trimmed text is what gets sent. The place picker also stores
 * the coordinates in latlang. DataLoadingScreenLayout is the busy overlay that the upload paths
 * show and then hide on a reply, on failure or when offline.
 */
package com.evmelia.velsol.evmelia.businessfragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.evmelia.velsol.evmelia.MyApplication;
import com.evmelia.velsol.evmelia.R;
import com.evmelia.velsol.evmelia.apis.APIService;
import com.evmelia.velsol.evmelia.apis.Config;
import com.evmelia.velsol.evmelia.apis.WishesUpload;
import com.evmelia.velsol.evmelia.preferences.PreferencesObj;
import com.evmelia.velsol.evmelia.responses.BusinessEventResponse;

import java.io.IOException;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessHomeFragment extends Fragment {
    /**
     * Short month names indexed 0 to 11, matching Calendar.MONTH and the DatePicker's zero-based
     * month, so monthName[2] is "Mar".
     */
    String[] monthName = {"Jan", "Feb",
            "Mar", "Apr", "May", "June", "July",
            "Aug", "Sep", "Oct", "Nov", "Dec"};
    String month;
    /**
     * Submit button whose label acts as the mode flag: validateDetails saves only when the label
     * reads "save" and otherwise updates; a 200 load sets the label to "Update".
     */
    Button mBtnBusinessSaveNext;
    ImageView mBtnBusinessHomeSelectDate,mBtnBusinessToTime,BusinnesLocationBtn;
    PreferencesObj preferencesObj;
    ImageView mBtnBusinessHomeSelectTime;
    EditText mInputBusinessHomeBusinessName,mLocation_input, mInputBusinessHomeMessage, mInputBusinessHomePurpose, mInputBusinessHomeDate, mInputBusinessHomeTime,
            mInputBusinessToTime;
    /**
     * format holds the AM or PM suffix and is shared by both time pickers, so it keeps whichever
     * was set last. lat and lon are the picked place's coordinates as decimal strings.
     */
    String format,lat,lon;
    /**
     * Busy overlay: validateDetails shows it before an upload, and each reply, failure and offline
     * path hides it.
     */
    LinearLayout DataLoadingScreenLayout;
    /**
     * addrs is the picked place's address and latlang is the "lat,lon" pair sent with save and
     * update. latlang is only assigned in onActivityResult, so it stays null until a place is
     * picked in this fragment instance.
     */
    String addrs,latlang,mobile,placeName;
    /**
     * The current hour (0 to 23) and minute are read again each time a time picker opens, so the
     * dialog starts at now.
     */
    private int mHour;
    private int mMinute;
    /**
     * mYear, mMonth and mDay are read from the calendar when the date picker opens and become its
     * start value; mMonth is zero-based.
     */
    private int mYear, mMonth, mDay,mFromHour,mFromMin;


    /**
     * Request code for the place picker; onActivityResult acts only on results that carry it.
     */
    private static final int PLACE_PICKER_REQUEST = 1000;
    PlaceAutocompleteFragment autocompleteFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_business_home, container, false);
        // Supplies the stored user name that keys the load, save and update calls.
        preferencesObj=new PreferencesObj(getActivity());
        // Must run before any listener is set, since the view fields stay null until initViews
        // binds them.
        initViews(rootView);


        mBtnBusinessHomeSelectTime.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                selectTime();

            }
        });

        mBtnBusinessHomeSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDate();
            }
        });

        mBtnBusinessSaveNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateDetails();

            }
        });

        mBtnBusinessToTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectToTime();
            }
        });
        BusinnesLocationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLocation();
            }
        });
        // Loading existing details needs the network. Offline, the overlay is hidden and a
        // snackbar offers the system settings screen instead.
        if (MyApplication.isNetworkAvailable(getActivity())){
            APIService service = Config.getClient().create(APIService.class);
            // The call is sent by enqueue, so it doesn't block; Retrofit on Android delivers its
            // callbacks on the main thread, which lets them touch the views directly.
            Call<BusinessEventResponse> businessEventResponseCall = service.getBusinessHomeDetails(preferencesObj.getUserName());
            businessEventResponseCall.enqueue(new Callback<BusinessEventResponse>() {
                @Override
                public void onResponse(Call<BusinessEventResponse> call, Response<BusinessEventResponse> response) {
                    // A reply with no body, such as an HTTP error status, goes to onFailure with
                    // the status in the exception. The user sees the same toast as for a network
                    // error.
                    if (response.body() == null) {
                        onFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }

                    // On 200, each field is filled from getBusinessEventHome(), and the label
                    // "Update" sends the next submit to updateToServer.
                    if (response.body().getResponse() == 200) {
                        mBtnBusinessSaveNext.setText("Update");
                        mInputBusinessHomeBusinessName.setText(response.body().getBusinessEventHome().getCompanyOrPersonName());
                        mInputBusinessHomeMessage.setText(response.body().getBusinessEventHome().getMessage());
                        mInputBusinessHomePurpose.setText(response.body().getBusinessEventHome().getPurpose());
                        mInputBusinessHomeDate.setText(response.body().getBusinessEventHome().getDate());
                        mInputBusinessHomeTime.setText(response.body().getBusinessEventHome().getFromTime());
                        mInputBusinessToTime.setText(response.body().getBusinessEventHome().getToTime());
                        // Only the location text is restored; latlang is not set from the loaded
                        // record.
                        mLocation_input.setText(response.body().getBusinessEventHome().getLocationName());



                    }
                    else if (response.body().getResponse() == 100) {

                    }
                }

                @Override
                public void onFailure(Call<BusinessEventResponse> call, Throwable t) {
                    // The toast takes the overlay's context, which avoids getActivity() inside a
                    // late callback.
                    Toast.makeText(DataLoadingScreenLayout.getContext(),"SomethingWent Wrong",Toast.LENGTH_SHORT).show();

                }
            });
        }else {
            DataLoadingScreenLayout.setVisibility(View.GONE);

            Snackbar snackbar = Snackbar
                    .make(getActivity().findViewById(android.R.id.content), "No internet connection! Turn on ", Snackbar.LENGTH_LONG)
                    .setAction("YES", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Request code 0 has no case in onActivityResult, so coming back from
                            // settings changes nothing; the user must act again.
                            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                        }
                    });

            snackbar.show();
        }



        return rootView;
    }
    /**
     * Opens the Play Services place picker, whose result arrives in onActivityResult under
     * PLACE_PICKER_REQUEST. If Play Services is missing or needs repair, nothing opens and a toast
     * says so.
     */
    public void selectLocation(){
        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
        try {
            startActivityForResult(builder.build(getActivity()), PLACE_PICKER_REQUEST);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Google Play Services needs an update", Toast.LENGTH_SHORT).show();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Google Play Services not available", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, such as the settings screen's 0, and any result other than
        // RESULT_OK leave the location state untouched.
        if (requestCode == PLACE_PICKER_REQUEST
                && resultCode == Activity.RESULT_OK) {

            final Place place = PlacePicker.getPlace(data, getContext());
            // Coordinates become decimal strings; with latitude 12.5 and longitude 77.25, latlang
            // is "12.5,77.25".
            lat = String.valueOf(place.getLatLng().latitude);
            lon = String.valueOf(place.getLatLng().longitude);
            // %s turns the address CharSequence into a String, and a null address into the text
            // "null".
            addrs = String.format("%s", place.getAddress());
            latlang = lat +","+ lon;
            // Only the address goes into the visible field; the coordinates are sent separately as
            // latlang.
            mLocation_input.setText(""+addrs);

        }
    }

    /**
     * Binds each view the fragment uses from the inflated layout; every listener and server
     * callback depends on these fields being set.
     */
    private void initViews(View rootView) {
        mInputBusinessHomeBusinessName = rootView.findViewById(R.id.business_business_home_input);
        mInputBusinessHomeMessage = rootView.findViewById(R.id.message_business_home_input);
        mInputBusinessHomePurpose = rootView.findViewById(R.id.purpose_business_home_input);
        mInputBusinessHomeDate = rootView.findViewById(R.id.date_business_home_input);
        mInputBusinessHomeTime = rootView.findViewById(R.id.time_business_home_input);
        mInputBusinessToTime=rootView.findViewById(R.id.to_time_business_home_input);
        mBtnBusinessHomeSelectDate = rootView.findViewById(R.id.select_date_business_home_btn);
        mBtnBusinessHomeSelectTime = rootView.findViewById(R.id.select_time_business_home_btn);
        mBtnBusinessSaveNext=rootView.findViewById(R.id.save_business_home_btn);
        mBtnBusinessToTime=rootView.findViewById(R.id.select_to_time_business_home_btn);
        mLocation_input=rootView.findViewById(R.id.businnes_home_Loc_input);
        BusinnesLocationBtn=rootView.findViewById(R.id.businnes_home_location_btn);
        DataLoadingScreenLayout=rootView.findViewById(R.id.data_loading_screen_layout);
    }

    /**
     * Opens a 12-hour time picker that starts at the current time and writes the chosen time into
     * the from-time field.
     */
    private void selectTime() {
        //Get the current time
        final Calendar c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);


        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Converts 0 to 23 into 12-hour form: 15 becomes 3 PM, 0 becomes 12 AM, 12 stays
                // 12 PM, and 1 to 11 stay AM.
                if (hourOfDay > 12) {
                    hourOfDay -= 12;
                    format = "PM";
                } else if (hourOfDay == 0) {
                    hourOfDay += 12;
                    format = "AM";
                } else if (hourOfDay == 12) {
                    format = "PM";
                } else {
                    format = "AM";
                }
                // Minutes are not zero-padded, so 15:05 shows as "3:5:PM".
                mInputBusinessHomeTime.setText(hourOfDay + ":" + minute + ":" + format);
            }
        }, mHour, mMinute, false);
        timePickerDialog.show();


    }


    /**
     * Does the same as selectTime but fills the to-time field and leaves out the colon before the
     * suffix, so 15:05 shows as "3:5PM".
     */
    private void selectToTime() {
        //Get the current time
        final Calendar c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);


        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                if (hourOfDay > 12) {
                    hourOfDay -= 12;
                    format = "PM";
                } else if (hourOfDay == 0) {
                    hourOfDay += 12;
                    format = "AM";
                } else if (hourOfDay == 12) {
                    format = "PM";
                } else {
                    format = "AM";
                }
                mInputBusinessToTime.setText(hourOfDay + ":" + minute+ format);
            }
        }, mHour, mMinute, false);
        timePickerDialog.show();


    }

    /**
     * Opens a date picker that starts at today and writes the chosen date as day-month-year.
     */
    private void selectDate() {
        final Calendar c = Calendar.getInstance();

        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        month = monthName[mMonth];


        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                month = monthName[monthOfYear];
                // monthOfYear is zero-based, hence the +1. Day 7 with monthOfYear 2 gives "7-3-"
                // followed by the year, with no zero-padding.
                mInputBusinessHomeDate.setText(dayOfMonth + "-" + (monthOfYear+1) + "-" + year);
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();


    }


    /**
     * Checks name, purpose, message, date and from-time in that order after trimming, and flags
     * only the first empty one; to-time and location may be left empty. When all five pass, it
     * shows the overlay and chooses save or update from the button label.
     */
    private void validateDetails() {

        if (mInputBusinessHomeBusinessName.getText().toString().trim().isEmpty()) {
            mInputBusinessHomeBusinessName.setError("Enter Name");
        } else if (mInputBusinessHomePurpose.getText().toString().trim().isEmpty()) {
            mInputBusinessHomePurpose.setError("Enter Purpose");
        } else if (mInputBusinessHomeMessage.getText().toString().trim().isEmpty()) {
            mInputBusinessHomeMessage.setError("Enter Message");
        } else if (mInputBusinessHomeDate.getText().toString().trim().isEmpty()) {
            mInputBusinessHomeDate.setError("Enter Date");

        } else if (mInputBusinessHomeTime.getText().toString().trim().isEmpty()) {
            mInputBusinessHomeTime.setError("Enter Time");

        } else {
            DataLoadingScreenLayout.setVisibility(View.VISIBLE);
            // The label must equal "save" exactly, including case, for a save. Any other label,
            // including "Update" after a 200 load, goes to update.
            if (mBtnBusinessSaveNext.getText().toString().trim().equals("save")) {
                DataLoadingScreenLayout.setVisibility(View.VISIBLE);
                saveDetailsToServer();

            } else {
                DataLoadingScreenLayout.setVisibility(View.VISIBLE);
                updateToServer();
            }
        }

    }

    /**
     * Sends the trimmed form values plus latlang to the update endpoint. Any reply hides the
     * overlay and shows the server message, whatever the success value; a reply with no body
     * counts as a failure. The toasts take the form's context, which stays once the fragment is
     * detached.
     */
    private void updateToServer() {
        if (MyApplication.isNetworkAvailable(getActivity())) {
            APIService service =  Config.getClient().create(APIService.class);
            // The arguments are positional: message comes before purpose here, unlike the order of
            // the checks. Any reordering must follow the APIService declaration.
            Call<WishesUpload> businessHomeUploadCall = service.updateBusinessHomeDetails(preferencesObj.getUserName(),
                    mInputBusinessHomeBusinessName.getText().toString().trim(),
                    mInputBusinessHomeMessage.getText().toString().trim(),
                    mInputBusinessHomePurpose.getText().toString().trim(),
                    mInputBusinessHomeDate.getText().toString().trim(),
                    mInputBusinessHomeTime.getText().toString().trim(),
                    mInputBusinessToTime.getText().toString().trim(),
                    mLocation_input.getText().toString().trim(),
                    latlang);

            businessHomeUploadCall.enqueue(new Callback<WishesUpload>() {
                @Override
                public void onResponse(Call<WishesUpload> call, Response<WishesUpload> response) {
                    if (response.body() == null) {
                        onFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    if (response.body().getSuccess()==0) {
                        DataLoadingScreenLayout.setVisibility(View.GONE);
                        Toast.makeText(DataLoadingScreenLayout.getContext(), ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();


                    } else {

                        DataLoadingScreenLayout.setVisibility(View.GONE);
                        Toast.makeText(DataLoadingScreenLayout.getContext(), ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();


                    }
                }

                @Override
                public void onFailure(Call<WishesUpload> call, Throwable t) {
                    DataLoadingScreenLayout.setVisibility(View.GONE);
                    Toast.makeText(DataLoadingScreenLayout.getContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();

                }
            });
        } else {
            // Hides the overlay that validateDetails just showed, so the form is usable again
            // before the snackbar appears.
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
     * Builds the same request as updateToServer but for the save endpoint. Every reply hides the
     * overlay and shows the server message whatever getSuccess returns, and a reply with no body
     * takes the failure path.
     */
    private void saveDetailsToServer() {
        if (MyApplication.isNetworkAvailable(getActivity())) {
            APIService service =  Config.getClient().create(APIService.class);
            // Shows the stored user name in a toast before the request is sent.
            Toast.makeText(getActivity(),preferencesObj.getUserName(),Toast.LENGTH_SHORT).show();
            Call<WishesUpload> businessHomeUploadCall = service.saveBusinessHomeDetails(preferencesObj.getUserName(),
                    mInputBusinessHomeBusinessName.getText().toString().trim(),
                    mInputBusinessHomeMessage.getText().toString().trim(),
                    mInputBusinessHomePurpose.getText().toString().trim(),
                    mInputBusinessHomeDate.getText().toString().trim(),
                    mInputBusinessHomeTime.getText().toString().trim(),
                    mInputBusinessToTime.getText().toString().trim(),
                    mLocation_input.getText().toString().trim(),
                    latlang);

            businessHomeUploadCall.enqueue(new Callback<WishesUpload>() {
                @Override
                public void onResponse(Call<WishesUpload> call, Response<WishesUpload> response) {
                    // Turning a reply with no body into an IOException leaves one exit that hides
                    // the overlay and shows the generic toast.
                    if (response.body() == null) {
                        onFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    // Both branches do the same thing, so success 0 and any other value look alike
                    // to the user; only the server's message text differs.
                    if (response.body().getSuccess()==0) {
                        DataLoadingScreenLayout.setVisibility(View.GONE);
                        Toast.makeText(DataLoadingScreenLayout.getContext(), ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();


                    } else {

                        DataLoadingScreenLayout.setVisibility(View.GONE);
                        Toast.makeText(DataLoadingScreenLayout.getContext(), ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();


                    }
                }

                @Override
                public void onFailure(Call<WishesUpload> call, Throwable t) {
                    // Network errors, and replies with no body routed here, end with the overlay
                    // hidden so the user can submit again.
                    DataLoadingScreenLayout.setVisibility(View.GONE);
                    Toast.makeText(DataLoadingScreenLayout.getContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();



                }
            });
        } else {
            // When offline, nothing is sent and the form keeps its values, so the user can submit
            // again once connected.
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
