/*
 * Runs the same cycle of save, reopen, update and reopen on five event home forms that share the
 * event_home field ids. The naming form adds its own name fields ahead of the shared ones.
 * roundTrip pairs each field id with the value at the same position, and openSaved waits until a
 * reopened form has loaded the stored record before anything is read. The last test checks that
 * validation stops at the first empty required field and that no record reaches the server.
 */
package com.evmelia.velsol.evmelia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.evmelia.velsol.evmelia.Activities.DevotionalActivity;
import com.evmelia.velsol.evmelia.Activities.GettogetherActivity;
import com.evmelia.velsol.evmelia.Activities.KittyPartyActivity;
import com.evmelia.velsol.evmelia.Activities.NamingActivity;
import com.evmelia.velsol.evmelia.Activities.OtherEventActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The home forms of the naming ceremony, kitty party, get-together, devotional and other events:
 * saved, reopened filled and labelled "Update", updated, reopened changed.
 */
public class EventHomeTest extends AppTest {
    /**
     * Field ids in the order their values are passed to roundTrip for the four plain event
     * screens.
     */
    private static final int[] EVENT_FIELDS = {R.id.event_home_invitee_input, R.id.event_home_message_input,
            R.id.event_home_date_input, R.id.event_home_time_input, R.id.event_home_location_input};

    /**
     * Takes the window's decor view as the form, since these screens are plain activities and not
     * tabs; the Update label shows the stored record has loaded.
     */
    private static View openSaved(Class<? extends Activity> screen) {
        View form = open(screen).getWindow().getDecorView();
        waitFor(() -> text(form, R.id.event_home_save_btn).equals("Update"));
        return form;
    }

    /**
     * Waits for the given toast, then requires the loading overlay to be hidden again.
     */
    private static void save(View form, String reply) {
        tap(form.findViewById(R.id.event_home_save_btn));
        waitFor(() -> reply.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, form.findViewById(R.id.data_loading_screen_layout).getVisibility());
    }

    /** Fills the fields with these values, saves, updates the message, and checks each reopen. */
    private static void roundTrip(Class<? extends Activity> screen, int[] fields, String... values) {
        // values[i] goes into fields[i], so values needs at least as many entries as fields, or
        // the loop throws ArrayIndexOutOfBoundsException.
        View form = open(screen).getWindow().getDecorView();
        for (int i = 0; i < fields.length; i++) {
            type(form, fields[i], values[i]);
        }
        save(form, "Saved successfully");

        View reopened = openSaved(screen);
        for (int i = 0; i < fields.length; i++) {
            assertEquals(values[i], text(reopened, fields[i]));
        }
        // Only the message changes, so the later checks can tell an update from a fresh save.
        type(reopened, R.id.event_home_message_input, "Changed plans, same joy");
        save(reopened, "Updated successfully");

        View again = openSaved(screen);
        assertEquals("Changed plans, same joy", text(again, R.id.event_home_message_input));
        // The first field is checked again to show that the update changed the message and kept
        // the rest.
        assertEquals(values[0], text(again, fields[0]));
    }

    private static void eventRoundTrip(Class<? extends Activity> screen) {
        roundTrip(screen, EVENT_FIELDS, "Neha", "Come along", "5-2-2027", "6:0:PM", "Club House");
    }

    @Test
    public void kittyPartySaveReopenUpdate() {
        eventRoundTrip(KittyPartyActivity.class);
    }

    @Test
    public void getTogetherSaveReopenUpdate() {
        eventRoundTrip(GettogetherActivity.class);
    }

    @Test
    public void devotionalSaveReopenUpdate() {
        eventRoundTrip(DevotionalActivity.class);
    }

    @Test
    public void otherEventSaveReopenUpdate() {
        eventRoundTrip(OtherEventActivity.class);
    }

    @Test
    public void namingCeremonySaveReopenUpdate() {
        roundTrip(NamingActivity.class, new int[]{R.id.naming_surname_input, R.id.naming_child_name_input,
                        R.id.naming_father_name_input, R.id.naming_mother_name_input, R.id.event_home_message_input,
                        R.id.event_home_date_input, R.id.event_home_time_input, R.id.event_home_location_input},
                "Iyer", "Aadya", "Ramesh", "Sita", "Bless our baby", "9-3-2027", "11:0:AM", "Temple Hall");
    }

    @Test
    public void firstEmptyRequiredFieldIsFlaggedAndNothingIsSent() throws Exception {
        View form = open(KittyPartyActivity.class).getWindow().getDecorView();
        // Only the invitee and time are typed, so the message is the first empty field; it gets an
        // error while the later, also empty, date field gets none.
        type(form, R.id.event_home_invitee_input, "Neha");
        type(form, R.id.event_home_time_input, "6:0:PM");
        tap(form.findViewById(R.id.event_home_save_btn));
        assertEquals("Enter Message", error(form, R.id.event_home_message_input));
        assertEquals(null, error(form, R.id.event_home_date_input));
        assertEquals(View.GONE, form.findViewById(R.id.data_loading_screen_layout).getVisibility());
        // A bare response of 100 with no record is the reply expected here, because the blocked
        // save must have stored nothing.
        assertEquals("{\"response\":100}", post("kittyPartyRetrieve.php", "admin_mobile", MOBILE));
    }
}
