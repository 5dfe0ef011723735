/*
 * Walks a new user from the launcher through registration and sign-in to the event menu, against
 * the stub server. The launch intent must resolve to LoginActivity, whose register link starts
 * RegisterActivity; a successful registration starts LoginActivity again. The first login screen
 * is then used to sign in, first with a wrong password and then with the right one. A successful
 * sign-in stores the number through PreferencesObj and opens VelCelebrationsEvents.
 */
package com.evmelia.velsol.evmelia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evmelia.velsol.evmelia.Activities.LoginActivity;
import com.evmelia.velsol.evmelia.Activities.RegisterActivity;
import com.evmelia.velsol.evmelia.Activities.VelCelebrationsEvents;
import com.evmelia.velsol.evmelia.preferences.PreferencesObj;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app from its launcher: register, sign in, and the event menu opens. This is also the way to
 * start the app under Robolectric against the stub server (see the README).
 */
public class StartTest extends AppTest {

    @Test
    public void registerThenSignInOpensEventMenu() {
        // The launch intent comes from the app's manifest through the package manager, so this
        // checks which screen the launcher opens.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        tap(login.findViewById(R.id.register_link));
        // The intent that the link started is taken off the login screen and built into the
        // register screen, as Android would start it.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        View form = register.getWindow().getDecorView();
        type(form, R.id.name_registration_input, "Asha Rao");
        type(form, R.id.phone_no_registration_input, "9000000001");
        type(form, R.id.email_registration_input, "asha@example.com");
        type(form, R.id.password_registration_input, "secret");
        type(form, R.id.cPass_registration_input, "secret");
        tap(form.findViewById(R.id.register_button));
        // peek waits without consuming the started intent, so the get below still finds it.
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals("Registered successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());

        // Sign-in reuses the first login screen. The LoginActivity intent that registration
        // started is only checked, not built.
        View signIn = login.getWindow().getDecorView();
        type(signIn, R.id.mobile_login_input, "9000000001");
        type(signIn, R.id.password_login_input, "wrong");
        tap(signIn.findViewById(R.id.login_button));
        // The registered number with a wrong password must be refused with this toast.
        waitFor(() -> "Invalid mobile number or password".equals(ShadowToast.getTextOfLatestToast()));

        type(signIn, R.id.password_login_input, "secret");
        tap(signIn.findViewById(R.id.login_button));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent menu = shadowOf(login).getNextStartedActivity();
        assertEquals(VelCelebrationsEvents.class.getName(), menu.getComponent().getClassName());
        // Signing in stores the number it used, replacing the MOBILE that AppTest wrote before the
        // test.
        assertEquals("9000000001", new PreferencesObj(login).getUserName());
        Activity events = Robolectric.buildActivity(VelCelebrationsEvents.class, menu).setup().get();
        assertEquals(View.VISIBLE, events.findViewById(R.id.events_screen_wedding_label).getVisibility());
    }
}
