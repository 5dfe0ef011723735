/*
 * Runs an event home form in two steps. onCreate builds the input array from fields() and fires
 * load(), and saved() turns that reply back into field values. The save button then runs
 * validateDetails, which checks the inputs against errors() and sends save(). Subclasses shape the
 * form only through layout, fields, errors and saved, and these must agree index for index. The
 * save button's text carries the result of the load into the save.
 */
package com.evmelia.velsol.evmelia.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evmelia.velsol.evmelia.AllResponses.EventHome;
import com.evmelia.velsol.evmelia.AllResponses.EventHomeResponse;
import com.evmelia.velsol.evmelia.MyApplication;
import com.evmelia.velsol.evmelia.R;
import com.evmelia.velsol.evmelia.apis.APIService;
import com.evmelia.velsol.evmelia.apis.Config;
import com.evmelia.velsol.evmelia.apis.MSG;
import com.evmelia.velsol.evmelia.preferences.PreferencesObj;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An event's home form. On open it loads the saved details; a 200 reply fills the form and
 * relabels the save button "Update", and the label then picks the create or the update call. By
 * default the form is the invitee, message, date, time and location of event_home_layout; each
 * event gives its own calls.
 */
public abstract class EventHomeActivity extends AppCompatActivity {
    /**
     * One input per id from fields(), in the same order. The indexes of values and errors follow
     * this order.
     */
    EditText[] mInputs;
    Button mBtnSave;
    LinearLayout DataLoadingScreenLayout;
    PreferencesObj preferencesObj;

    /**
     * The retrieve call for the signed-in mobile. Its reply body is handed to saved(), so the
     * body's type must be the one saved() casts to.
     */
    protected abstract Call<?> load(APIService service, String mobile);

    /** The create call, or with update the update call, for the form's values in field order. */
    protected abstract Call<MSG> save(APIService service, String mobile, String[] values, boolean update);

    protected int layout() {
        return R.layout.event_home_layout;
    }

    /** The form's fields in the order they are checked and sent. */
    protected int[] fields() {
        return new int[]{R.id.event_home_invitee_input, R.id.event_home_message_input, R.id.event_home_date_input,
                R.id.event_home_time_input, R.id.event_home_location_input};
    }

    /** The error of each field left empty; null for a field that may stay empty. */
    protected String[] errors() {
        return new String[]{"Enter Invitee Name", "Enter Message", "Enter Date", "Enter Time", null};
    }

    /** The saved values in field order, or null when the reply holds none. */
    protected String[] saved(Object reply) {
        // The cast holds only when load() returns a call for EventHomeResponse or a subclass. Any
        // status other than 200 returns null, so the form stays empty.
        EventHomeResponse response = (EventHomeResponse) reply;
        if (response.getResponse() != 200) {
            return null;
        }
        EventHome home = response.getEventHome();
        return new String[]{home.getInvitee_name(), home.getMessage(), home.getDate(), home.getTime(), home.getLocation_name()};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        int[] ids = fields();
        mInputs = new EditText[ids.length];
        for (int i = 0; i < ids.length; i++) {
            mInputs[i] = findViewById(ids[i]);
        }
        mBtnSave = findViewById(R.id.event_home_save_btn);
        DataLoadingScreenLayout = findViewById(R.id.data_loading_screen_layout);
        preferencesObj = new PreferencesObj(this);
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateDetails();
            }
        });
        // With no network the load is skipped and the offline snackbar shows instead.
        if (MyApplication.isNetworkAvailable(this)) {
            // load() returns a wildcard call, so it is cast to Call<Object> to let one callback
            // serve every subclass. saved() then casts the body to the real reply type.
            @SuppressWarnings("unchecked")
            Call<Object> details = (Call<Object>) load(Config.getClient().create(APIService.class), preferencesObj.getUserName());
            details.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    String[] values = saved(response.body());
                    if (values != null) {
                        // Values fill inputs by index, so saved() must return no more entries than
                        // there are inputs. In NamingActivity, for example, eight values fill
                        // eight inputs.
                        for (int i = 0; i < values.length; i++) {
                            mInputs[i].setText(values[i]);
                        }
                        // validateDetails later reads this label to choose the update call over
                        // the create call.
                        mBtnSave.setText("Update");
                    }
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    // A failed load leaves the form empty and the label unchanged, so the next
                    // save creates.
                    Toast.makeText(EventHomeActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            offline();
        }
    }

    /**
     * Trims every input in field order and stops at the first empty one that has an error text,
     * focusing it. For example, with the invitee filled and the message empty, the message field
     * shows "Enter Message" and nothing is sent. save() runs only when every required field passes
     * and the network is up.
     */
    private void validateDetails() {
        String[] errors = errors();
        String[] values = new String[mInputs.length];
        for (int i = 0; i < mInputs.length; i++) {
            values[i] = mInputs[i].getText().toString().trim();
            // A null error marks the field as optional, so an empty value there passes and is sent
            // as an empty string.
            if (values[i].isEmpty() && errors[i] != null) {
                mInputs[i].requestFocus();
                mInputs[i].setError(errors[i]);
                return;
            }
        }
        if (!MyApplication.isNetworkAvailable(this)) {
            offline();
            return;
        }
        // The loading overlay shows while the save is in flight, and both callbacks hide it again.
        DataLoadingScreenLayout.setVisibility(View.VISIBLE);
        APIService service = Config.getClient().create(APIService.class);
        // The update flag is true only when the trimmed label equals "Update", which a 200 load
        // sets.
        save(service, preferencesObj.getUserName(), values, mBtnSave.getText().toString().trim().equals("Update"))
                .enqueue(new Callback<MSG>() {
                    @Override
                    public void onResponse(Call<MSG> call, Response<MSG> response) {
                        DataLoadingScreenLayout.setVisibility(View.GONE);
                        Toast.makeText(EventHomeActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<MSG> call, Throwable t) {
                        DataLoadingScreenLayout.setVisibility(View.GONE);
                        Toast.makeText(EventHomeActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Hides the loading overlay and shows a snackbar whose YES action opens the system settings.
     */
    private void offline() {
        DataLoadingScreenLayout.setVisibility(View.GONE);
        Snackbar.make(findViewById(android.R.id.content), "No internet connection! Turn on ", Snackbar.LENGTH_LONG)
                .setAction("YES", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                    }
                }).show();
    }
}
