/*
 * Checks that mobile and password are filled, then posts them. The first empty field gets an
 * inline error and no call is made. With no network it shows a snackbar that leads to the system
 * settings. On success code 0 the mobile is written to PreferencesObj, where the event screens
 * read it back through getUserName. The event menu then opens and this screen finishes.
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
import android.widget.TextView;
import android.widget.Toast;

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
 * Sign-in screen, the app's launcher. A successful sign-in keeps the mobile number as the owner of
 * every later call and opens the event menu.
 */
public class LoginActivity extends AppCompatActivity {
    EditText mInputMobile, mInputPassword;
    Button mBtnLogin;
    TextView mRegisterLink;
    LinearLayout DataLoadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.login_layout);
        mInputMobile = findViewById(R.id.mobile_login_input);
        mInputPassword = findViewById(R.id.password_login_input);
        mBtnLogin = findViewById(R.id.login_button);
        mRegisterLink = findViewById(R.id.register_link);
        DataLoadingLayout = findViewById(R.id.data_loading_screen_layout);
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateLogin();
            }
        });
        mRegisterLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });
    }

    /**
     * Checks run in order: mobile, then password, then network, and only the first failing one is
     * reported. Both values are trimmed, so a field holding only spaces counts as empty.
     */
    private void validateLogin() {
        final String mobile = mInputMobile.getText().toString().trim();
        String password = mInputPassword.getText().toString().trim();
        if (mobile.isEmpty()) {
            mInputMobile.setError("Enter Mobile Number");
        } else if (password.isEmpty()) {
            mInputPassword.setError("Enter Password");
        } else if (MyApplication.isNetworkAvailable(this)) {
            DataLoadingLayout.setVisibility(View.VISIBLE);
            APIService service = Config.getClient().create(APIService.class);
            service.performLogin(mobile, password, "").enqueue(new Callback<MSG>() {
                @Override
                public void onResponse(Call<MSG> call, Response<MSG> response) {
                    DataLoadingLayout.setVisibility(View.GONE);
                    // Success is code 0. Any other code keeps the user here with the server's
                    // message.
                    if (response.body().getSuccess() == 0) {
                        // The mobile is saved before the menu starts, so later screens read it
                        // back and send it as the owner of their calls.
                        new PreferencesObj(LoginActivity.this).setUserName(mobile);
                        startActivity(new Intent(LoginActivity.this, VelCelebrationsEvents.class));
                        // Finishing takes sign-in off the back stack, so back from the menu does
                        // not return here.
                        finish();
                    } else {
                        Toast.makeText(LoginActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<MSG> call, Throwable t) {
                    DataLoadingLayout.setVisibility(View.GONE);
                    // A transport failure only hides the overlay and shows a toast; the inputs
                    // keep their text.
                    Toast.makeText(LoginActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Snackbar.make(findViewById(android.R.id.content), "No internet connection! Turn on ", Snackbar.LENGTH_LONG)
                    .setAction("YES", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                        }
                    }).show();
        }
    }
}
