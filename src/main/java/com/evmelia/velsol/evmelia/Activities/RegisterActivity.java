/*
 * Collects a new account's name, mobile number, email, password, confirmation and gender, and
 * sends the signup through a Retrofit APIService built from Config. The click listener set in
 * onCreate runs validateRegistration, which calls performRegistration only when every check
 * passes. performRegistration first asks MyApplication whether a network is available, then shows
 * the loading layout while the asynchronous call runs. The reply's success code decides between
 * opening LoginActivity and just showing the server message. A failed request resets the loading
 * layout and shows a toast.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.evmelia.velsol.evmelia.MyApplication;
import com.evmelia.velsol.evmelia.R;
import com.evmelia.velsol.evmelia.apis.APIService;
import com.evmelia.velsol.evmelia.apis.Config;
import com.evmelia.velsol.evmelia.apis.MSG;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterActivity extends AppCompatActivity {
    /**
     * Input views bound by initViews; every read of them happens after onCreate has run it.
     */
    EditText mInputRegistrationName,mInputRegistrationMobile,
            mInputRegistrationEmail,mInputRegistrationPassword,mInputRegistrationCpassword;
    /**
     * Overlay shown while the signup request is in flight; the reply, failure and offline paths
     * all hide it again.
     */
    LinearLayout DataLoadingLayout;
    Button mBtnRegistration;
    RadioGroup mRadioGender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_layout);
        // Views must be bound before the listener below is attached, since it dereferences
        // mBtnRegistration.
        initViews();
        mBtnRegistration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateRegistration();
            }
        });
    }



    private void initViews() {
        mInputRegistrationName = findViewById(R.id.name_registration_input);
        mInputRegistrationMobile = findViewById(R.id.phone_no_registration_input);
        mInputRegistrationEmail = findViewById(R.id.email_registration_input);
        mInputRegistrationPassword = findViewById(R.id.password_registration_input);
        mInputRegistrationCpassword = findViewById(R.id.cPass_registration_input);
        mRadioGender = findViewById(R.id.gender_rg);
        mBtnRegistration = findViewById(R.id.register_button);
        DataLoadingLayout = findViewById(R.id.data_loading_screen_layout);
    }

    /**
     * Checks stop at the first failure, so only one field shows an error per tap. Values are
     * trimmed, so input of only spaces counts as empty. For example, with the name filled and the
     * mobile blank, only the mobile field gets its error and no request is sent.
     */
    private void validateRegistration() {
        if (mInputRegistrationName.getText().toString().trim().equals("")) {
            mInputRegistrationName.setError("Enter Name");
        } else if (mInputRegistrationMobile.getText().toString().trim().equals("")) {
            mInputRegistrationMobile.setError("Enter Mobile Number");
        } else if (mInputRegistrationEmail.getText().toString().trim().equals("")) {
            mInputRegistrationEmail.setError("Enter email");
        } else if (mInputRegistrationPassword.getText().toString().trim().equals("")) {
            mInputRegistrationPassword.setError("Enter Password");
        } else if (mInputRegistrationCpassword.getText().toString().trim().equals("")) {
            mInputRegistrationCpassword.setError("Enter C Password");
        } else if (!mInputRegistrationCpassword.getText().toString().trim().equals(mInputRegistrationPassword.getText().toString().trim())) {
            mInputRegistrationPassword.setError("Passwords Are not Same");
            mInputRegistrationCpassword.setError("Passwords Are not Same");
        } else{
            performRegistration();
        }
    }

    private void performRegistration() {
        // Gender is read from whichever radio button is checked in the group, and that button's
        // label text is sent as the gender value.
        int selectedId = mRadioGender.getCheckedRadioButtonId();
        RadioButton gender = findViewById(selectedId);
        // When offline, the request is skipped entirely and a Snackbar offers a shortcut to the
        // device settings.
        if (MyApplication.isNetworkAvailable(RegisterActivity.this)) {
            DataLoadingLayout.setVisibility(View.VISIBLE);
            try {
                APIService service = Config.getClient().create(APIService.class);
                // Arguments are positional: name, email, gender, mobile, password, then an empty
                // string. Their order must match the userSignup declaration in APIService.
                final Call<MSG> registerUserCall = service.userSignup(
                        mInputRegistrationName.getText().toString().trim(),
                        mInputRegistrationEmail.getText().toString().trim(),
                        gender.getText().toString(),
                        mInputRegistrationMobile.getText().toString().trim(),
                        mInputRegistrationPassword.getText().toString().trim(),
                        "");
                
                // enqueue runs the request in the background, and Retrofit on Android delivers
                // these callbacks on the main thread, so the views can be updated here.
                registerUserCall.enqueue(new retrofit2.Callback<MSG>() {
                    @Override
                    public void onResponse(Call<MSG> call, Response<MSG> response) {
                        DataLoadingLayout.setVisibility(View.GONE);
                        // A reply without a parsed body, such as an error status, is passed into
                        // onFailure with its HTTP code. It therefore ends in the same toast as a
                        // transport failure.
                        if (response.body() == null) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        // A success code of 0 shows the server message and opens LoginActivity. A
                        // code of 1, or any other value, only shows the message and leaves the
                        // user on this screen.
                        if (response.body().getSuccess()==0){
                            // Concatenating with "" turns a null message into the text "null"
                            // instead of throwing.
                            Toast.makeText(RegisterActivity.this,""+response.body().getMessage(),
                                    Toast.LENGTH_SHORT).show();
                            Intent mIntentLogin = new Intent(RegisterActivity.this,LoginActivity.class);
                            startActivity(mIntentLogin);
                        }else if (response.body().getSuccess()==1){
                            Toast.makeText(RegisterActivity.this,""+response.body().getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(RegisterActivity.this,""+response.body().getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<MSG> call, Throwable t) {
                        // Every transport failure, and a reply with no body, is reported as a
                        // connectivity problem, whatever the actual cause.
                        DataLoadingLayout.setVisibility(View.GONE);
                        Toast.makeText(RegisterActivity.this,"Check Internet Connection",Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {

            }
        }else {
            // Keeps the loading overlay hidden on the offline path.
            DataLoadingLayout.setVisibility(View.GONE);
            Snackbar snackbar = Snackbar
                    .make(findViewById(android.R.id.content), "No internet connection! Turn on ", Snackbar.LENGTH_LONG)
                    .setAction("YES", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the system Settings screen so a connection can be turned on.
                            // The user must tap register again afterwards, because nothing here
                            // retries the request.
                            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                        }
                    });
            snackbar.show();
        }
    }
}
