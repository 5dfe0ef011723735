/*
 * Checks that screens open from the places that lead to them and do not finish during setup. The
 * event-menu test taps each label on VelCelebrationsEvents, matches the started intent's class and
 * builds that screen from the intent. The register test steps through validation errors and then a
 * failed request. The video test loads the given url, keeps it across a recreation and closes
 * without one. The last test walks each tabbed screen's tabs, checking the fragment class and that
 * it is shown at each index.
 */
package com.evmelia.velsol.evmelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import com.evmelia.velsol.evmelia.Activities.DevotionalActivity;
import com.evmelia.velsol.evmelia.Activities.GettogetherActivity;
import com.evmelia.velsol.evmelia.Activities.HouseWarmingActivity;
import com.evmelia.velsol.evmelia.Activities.KittyPartyActivity;
import com.evmelia.velsol.evmelia.Activities.MarriageActivity;
import com.evmelia.velsol.evmelia.Activities.NamingActivity;
import com.evmelia.velsol.evmelia.Activities.OtherEventActivity;
import com.evmelia.velsol.evmelia.Activities.RegisterActivity;
import com.evmelia.velsol.evmelia.Activities.VelCelebrationsEvents;
import com.evmelia.velsol.evmelia.Activities.VideoWebViewActivity;
import com.evmelia.velsol.evmelia.Fragments.BestWishesBirthFrag;
import com.evmelia.velsol.evmelia.Fragments.BirthdayOtherSecond;
import com.evmelia.velsol.evmelia.HouseWarmingFragment.BestWishesFragment;
import com.evmelia.velsol.evmelia.HouseWarmingFragment.ContactFragment;
import com.evmelia.velsol.evmelia.anniversaryfragments.AnniversaryBestWishesFragment;
import com.evmelia.velsol.evmelia.businessfragments.BusinessContacts;
import com.evmelia.velsol.evmelia.businessfragments.BusinessHomeFragment;
import com.evmelia.velsol.evmelia.marriageeventfragment.MarriageEventBestWishesFragment;
import com.evmelia.velsol.evmelia.marriageeventfragment.MarriageEventBrideParentDetails;
import com.evmelia.velsol.evmelia.marriageeventfragment.MarriageEventContactFragment;
import com.evmelia.velsol.evmelia.marriageeventfragment.MarriageEventDetailsFragment;
import com.evmelia.velsol.evmelia.marriageeventfragment.MarriageEventGalleryFragment;
import com.evmelia.velsol.evmelia.marriageeventfragment.MarriageEventGroomFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens of the first commit open from where the app leads to them.
 */
public class NavigationTest extends AppTest {

    @Test
    public void eventMenuOpensEachEventScreen() {
        // Each row pairs a menu label id with the activity its tap must start.
        Object[][] menu = {
                {R.id.events_screen_marraige_label, MarriageAnniversaryActivity.class},
                {R.id.events_screen_wedding_label, MarriageActivity.class},
                {R.id.events_screen_birthday_label, BirthdayActivities.class},
                {R.id.events_screen_naming_ceremony_label, NamingActivity.class},
                {R.id.events_screen_house_warming_label, HouseWarmingActivity.class},
                {R.id.events_screen_business_party_label, BusinessActivity.class},
                {R.id.events_screen_get_together_label, GettogetherActivity.class},
                {R.id.events_screen_kity_party_label, KittyPartyActivity.class},
                {R.id.events_screen_devotional_label, DevotionalActivity.class},
                {R.id.events_screen_others_label, OtherEventActivity.class}};
        VelCelebrationsEvents events = open(VelCelebrationsEvents.class);
        for (Object[] item : menu) {
            tap(events.findViewById((Integer) item[0]));
            // getNextStartedActivity takes the intent off the recorded queue, so each pass of the
            // loop sees only the intent from its own tap.
            Intent started = shadowOf(events).getNextStartedActivity();
            assertEquals(((Class<?>) item[1]).getName(), started.getComponent().getClassName());
            // Building from the started intent hands each screen the extras the menu set;
            // isFinishing being false shows it did not close itself during setup.
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) item[1], started).setup().get();
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void registerFormFlagsFirstEmptyFieldAndMismatchedPasswordsWithoutRequest() {
        RegisterActivity register = open(RegisterActivity.class);
        View root = register.getWindow().getDecorView();
        type(root, R.id.name_registration_input, "Asha");
        type(root, R.id.email_registration_input, "asha@example.com");
        tap(root.findViewById(R.id.register_button));
        // With the name and email typed, the mobile number is the first empty field, and the email
        // gets no error, so only the first empty field is flagged.
        assertEquals("Enter Mobile Number", error(root, R.id.phone_no_registration_input));
        assertEquals(null, error(root, R.id.email_registration_input));

        type(root, R.id.phone_no_registration_input, MOBILE);
        type(root, R.id.password_registration_input, "secret1");
        type(root, R.id.cPass_registration_input, "secret2");
        tap(root.findViewById(R.id.register_button));
        // Mismatched passwords flag the confirm field before any request starts, which is why the
        // overlay is still hidden.
        assertEquals("Passwords Are not Same", error(root, R.id.cPass_registration_input));
        assertEquals(View.GONE, root.findViewById(R.id.data_loading_screen_layout).getVisibility());
        assertNotNull(register);

        // With the server answering errors and the passwords now matching, the request goes out
        // and fails, and the overlay must be hidden again afterwards.
        serverAnswersErrors();
        type(root, R.id.cPass_registration_input, "secret1");
        tap(root.findViewById(R.id.register_button));
        waitFor(() -> "Check Internet Connection".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, root.findViewById(R.id.data_loading_screen_layout).getVisibility());
    }

    @Test
    public void videoScreenLoadsGivenUrlAndClosesWithoutOne() {
        ActivityController<VideoWebViewActivity> video = Robolectric.buildActivity(VideoWebViewActivity.class,
                new Intent().putExtra("Videourl", "https://example.com/video")).setup();
        WebView web = video.get().findViewById(R.id.webview);
        assertEquals("https://example.com/video", shadowOf(web).getLastLoadedUrl());
        // recreate builds a new activity from the same intent, so its new WebView must load the
        // same url again.
        web = video.recreate().get().findViewById(R.id.webview);
        assertEquals("https://example.com/video", shadowOf(web).getLastLoadedUrl());

        // Without the extra, the screen finishes itself right away.
        assertTrue(open(VideoWebViewActivity.class).isFinishing());
    }

    @Test
    public void eachTabbedEventScreenOpensWithItsFragments() {
        // In each row the activity comes first and the fragment classes expected at tabs 0, 1, 2
        // and onward follow in order.
        Object[][] screens = {
                {BirthdayActivities.class, BestWishesBirthFrag.class, BirthdayOtherSecond.class},
                {HouseWarmingActivity.class, BestWishesFragment.class, ContactFragment.class},
                {BusinessActivity.class, BusinessHomeFragment.class, BusinessContacts.class},
                {MarriageAnniversaryActivity.class, AnniversaryBestWishesFragment.class},
                {MarriageActivity.class, MarriageEventGroomFragment.class, MarriageEventBrideParentDetails.class,
                        MarriageEventDetailsFragment.class, MarriageEventGalleryFragment.class,
                        MarriageEventBestWishesFragment.class, MarriageEventContactFragment.class}};
        for (Object[] screen : screens) {
            AppCompatActivity activity = open((Class<AppCompatActivity>) screen[0]);
            for (int i = 1; i < screen.length; i++) {
                // Tab i - 1 is checked against screen[i] because index 0 of each row holds the
                // activity.
                Fragment fragment = tab(activity, i - 1);
                assertEquals(screen[i], fragment.getClass());
                // isShown needs the view and all its parents visible and attached to the window,
                // so each tab's fragment must be displayed and not only created.
                assertTrue(fragment.getView().isShown());
            }
        }
    }
}
