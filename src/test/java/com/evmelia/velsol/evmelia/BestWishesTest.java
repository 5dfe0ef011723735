/*
 * Drives each event's best-wishes form through the app's screens against the stub server. A Form
 * holds one event's view ids; saveAndReopen and roundTrip fill rows, save, reopen and compare the
 * fields. save taps the button, then waits until the loading layout is gone and, for forms that
 * report success, until a snackbar appears. Other tests cover blank or relation-less rows, 404
 * replies, no network, a stopped server, and leaving the screen before the reply. The helpers
 * share the field form and replace it with each newly opened view.
 */
package com.evmelia.velsol.evmelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.evmelia.velsol.evmelia.Activities.HouseWarmingActivity;
import com.evmelia.velsol.evmelia.Activities.MarriageActivity;
import com.evmelia.velsol.evmelia.apis.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Each event's best wishes: a message and three name/relation rows saved, reopened filled and
 * labelled "Update", one row changed and updated, and the change there on the next open.
 */
public class BestWishesTest extends AppTest {

    /** The ids of one best-wishes form, and whether it shows the server's message on success (marriage shows only refusals). */
    static final class Form {
        final Class<? extends AppCompatActivity> screen;
        /**
         * tab is the pager index of the best-wishes tab. message, add and save are view ids inside
         * that tab's fragment.
         */
        final int tab, message, add, save;
        final boolean showsSuccess;
        /**
         * names and relations hold one id per row at the same index. rows holds two row-layout
         * ids: once three rows are saved and reopened, the first is shown and the second is
         * hidden.
         */
        final int[] names, relations, rows;

        Form(Class<? extends AppCompatActivity> screen, int tab, int message, int add, int save, int[] names,
             int[] relations, int[] rows, boolean showsSuccess) {
            this.screen = screen;
            this.tab = tab;
            this.message = message;
            this.add = add;
            this.save = save;
            this.names = names;
            this.relations = relations;
            this.rows = rows;
            this.showsSuccess = showsSuccess;
        }
    }

    static final Form BIRTHDAY = new Form(BirthdayActivities.class, 0, R.id.best_wishes_message_input,
            R.id.best_wishes_add_relations_btn, R.id.best_wishes_save_btn,
            new int[]{R.id.input_name1, R.id.input_name2, R.id.input_name3},
            new int[]{R.id.input_relation1, R.id.input_relation2, R.id.input_relation3},
            new int[]{R.id.linear3, R.id.linear4}, true);

    private View form;

    /**
     * AppTest.open runs the screen up to resumed. Selecting the tab then yields the fragment whose
     * view is returned.
     */
    private View open(Form f) {
        AppCompatActivity screen = open(f.screen);
        return tab(screen, f.tab).getView();
    }

    private void save(Form f, String expected) {
        tap(form.findViewById(f.save));
        // The snackbar is awaited only when the form shows success. Marriage passes false, so its
        // expected text is never checked.
        waitFor(() -> form.findViewById(R.id.data_loading_screen_layout).getVisibility() == View.GONE
                && (!f.showsSuccess || snackbarShown()));
        if (f.showsSuccess) {
            // The comparison trims the text, so surrounding spaces in the snackbar don't count.
            assertEquals(expected, snackbarText().trim());
        }
    }

    private boolean snackbarShown() {
        return snackbarText() != null;
    }

    private String snackbarText() {
        return snackbar((android.app.Activity) form.getContext());
    }

    private View reopenSaved(Form f) {
        View reopened = open(f);
        // The button reading "Update" marks that the saved wishes have loaded from the server;
        // until then it reads "Save".
        waitFor(() -> text(reopened, f.save).equals("Update"));
        return reopened;
    }

    /** Opens the form, fills the message and these name/relation rows, saves, and reopens it. */
    private void saveAndReopen(Form f, String[][] rows) {
        form = open(f);
        type(form, f.message, "Please join us");
        for (int i = 0; i < rows.length; i++) {
            // The add button is tapped once before each row after the first, so row i's inputs are
            // on screen. Three rows take two taps.
            if (i > 0) {
                tap(form.findViewById(f.add));
            }
            type(form, f.names[i], rows[i][0]);
            type(form, f.relations[i], rows[i][1]);
        }
        // Each test starts its own server, so the first save for an event is a new save and gets
        // "Saved successfully".
        save(f, "Saved successfully");

        form = reopenSaved(f);
        assertEquals("Please join us", text(form, f.message));
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][0], text(form, f.names[i]));
            assertEquals(rows[i][1], text(form, f.relations[i]));
        }
    }

    private void roundTrip(Form f) {
        saveAndReopen(f, new String[][]{{"Ravi", "Uncle"}, {"Meena", "Aunt"}, {"Kiran", "Cousin"}});
        assertEquals(View.VISIBLE, form.findViewById(f.rows[0]).getVisibility());
        assertEquals(View.GONE, form.findViewById(f.rows[1]).getVisibility());

        // Only the second name changes. The check at reopen confirms the third row survives the
        // update untouched.
        type(form, f.names[1], "Meera");
        save(f, "Updated successfully");

        form = reopenSaved(f);
        assertEquals("Meera", text(form, f.names[1]));
        assertEquals("Kiran", text(form, f.names[2]));
    }

    @Test
    public void birthdayBestWishesSaveReopenUpdate() {
        roundTrip(BIRTHDAY);
    }

    static final Form HOUSE_WARMING = new Form(HouseWarmingActivity.class, 0, R.id.housewarming_best_wishes_message_input,
            R.id.housewarming_bestwishes_add_relations_btn, R.id.housewarming_bestwishes_save_btn,
            new int[]{R.id.input_name_first, R.id.input_name_second, R.id.input_name_three},
            new int[]{R.id.input_relation_first, R.id.input_relation_second, R.id.input_relation_three},
            new int[]{R.id.linear3_house, R.id.linear4_house}, true);

    @Test
    public void houseWarmingBestWishesSaveReopenUpdate() {
        roundTrip(HOUSE_WARMING);
    }

    @Test
    public void laterRowWithoutRelationComesBackOnReopen() {
        // The third row has a name but an empty relation, and it must come back the same way.
        saveAndReopen(HOUSE_WARMING, new String[][]{{"Ravi", "Uncle"}, {"Meena", "Aunt"}, {"Kiran", ""}});
    }

    static final Form ANNIVERSARY = new Form(MarriageAnniversaryActivity.class, 0, R.id.best_wishes_message_input_anniversary,
            R.id.best_wishes_add_relations_btn_anniversary, R.id.best_wishes_save_btn_anniversary,
            new int[]{R.id.input_name1_anniversary, R.id.input_name2_anniversary, R.id.input_name3_anniversary},
            new int[]{R.id.input_relation1_anniversary, R.id.input_relation2_anniversary, R.id.input_relation3_anniversary},
            new int[]{R.id.linear3_anniversary, R.id.linear4_anniversary}, true);

    @Test
    public void anniversaryBestWishesSaveReopenUpdate() {
        roundTrip(ANNIVERSARY);
    }

    @Test
    public void blankMiddleRowKeepsTheLaterNames() {
        // Each event keeps its own wishes, so both forms make a first save. The middle row is
        // blank in both fields.
        for (Form f : new Form[]{BIRTHDAY, ANNIVERSARY}) {
            saveAndReopen(f, new String[][]{{"Ravi", "Uncle"}, {"", ""}, {"Kiran", "Cousin"}});
        }
    }

    /** Each reply is a 404 with no body: the update, the load and the first save each hide the loading and tell so. */
    @Test
    public void errorRepliesHideLoadingAndShowAMessage() {
        // serverAnswersErrors appends "missing/" to BASE_URL. Restoring the base on each pass
        // stops the suffix from stacking into missing/missing/.
        String base = Config.BASE_URL;
        for (Form f : new Form[]{BIRTHDAY, HOUSE_WARMING, ANNIVERSARY, MARRIAGE}) {
            Config.BASE_URL = base;
            // One saved row makes the screen reopen in Update mode, so the next tap is an update
            // that meets a 404.
            saveAndReopen(f, new String[][]{{"Ravi", "Uncle"}});
            serverAnswersErrors();
            tap(form.findViewById(f.save));
            waitFor(() -> form.findViewById(R.id.data_loading_screen_layout).getVisibility() == View.GONE && snackbarShown());

            // BASE_URL still points at the missing path, so the load fails and shows a snackbar,
            // and the button stays on the first save.
            form = open(f);
            waitFor(this::snackbarShown);
            fillFirstRow(f);
            tap(form.findViewById(f.save));
            waitFor(() -> form.findViewById(R.id.data_loading_screen_layout).getVisibility() == View.GONE);
        }
    }

    private void fillFirstRow(Form f) {
        type(form, f.message, "Please join us");
        type(form, f.names[0], "Ravi");
        type(form, f.relations[0], "Uncle");
    }

    /** Saves, leaves the screen before the reply comes, and waits for the reply's snackbar on the form. */
    private void leaveBeforeTheSaveReply(Form f) {
        // The controller is kept so the screen can be destroyed while the call is pending.
        // performClick without idling means the reply cannot arrive before destroy.
        ActivityController<? extends AppCompatActivity> screen = Robolectric.buildActivity(f.screen).setup();
        form = tab(screen.get(), f.tab).getView();
        fillFirstRow(f);
        form.findViewById(f.save).performClick();
        screen.pause().stop().destroy();
        // The snackbar is looked up inside the detached form view, because the activity is already
        // gone.
        waitFor(() -> form.findViewById(android.support.design.R.id.snackbar_text) != null);
    }

    @Test
    public void leavingBeforeTheSaveReplyStillShowsIt() {
        for (Form f : new Form[]{BIRTHDAY, HOUSE_WARMING, ANNIVERSARY}) {
            leaveBeforeTheSaveReply(f);
        }
    }

    /**
     * Marriage's form sits on tab 4, shows only refusals, and uses the house-warming row layout
     * ids.
     */
    static final Form MARRIAGE = new Form(MarriageActivity.class, 4, R.id.marriageevent_bestwishes_input,
            R.id.marriageevent_bestwishes_add_relations_btn, R.id.marriageevent_bestwishes_save_btn,
            new int[]{R.id.input_marriageevent_bestwishes_name_first, R.id.input_marriageevent_bestwishes_name_second,
                    R.id.input_marriageevent_bestwishes_name_three},
            new int[]{R.id.input_marriageevent_bestwishes_relation_first, R.id.input_marriageevent_bestwishes_relation_second,
                    R.id.input_marriageevent_bestwishes_relation_three},
            new int[]{R.id.linear3_house, R.id.linear4_house}, false);

    @Test
    public void marriageBestWishesSaveReopenUpdate() {
        roundTrip(MARRIAGE);
    }

    @Test
    public void emptyRelationIsFlaggedAndNothingIsSent() throws Exception {
        form = open(BIRTHDAY);
        type(form, R.id.best_wishes_message_input, "Please join us");
        type(form, R.id.input_name1, "Ravi");
        tap(form.findViewById(R.id.best_wishes_save_btn));
        // With a name but no relation, the relation field is flagged and the loading layout never
        // appears.
        assertEquals("enter your relation", error(form, R.id.input_relation1));
        assertEquals(View.GONE, form.findViewById(R.id.data_loading_screen_layout).getVisibility());
        // The retrieve reply of 100 shows the server stored nothing for this user.
        assertEquals("{\"response\":100}", post("bdayOrNamingBestWishesRetrieve.php",
                "admin_mobile", MOBILE, "event_name", "birthday"));
    }

    @Test
    public void offlineShowsSnackbarInsteadOfLoading() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the case MyApplication.isNetworkAvailable reports as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        form = open(BIRTHDAY);
        waitFor(this::snackbarShown);
        assertEquals("No internet connection! Turn on", snackbarText().trim());
        // No wishes could load, so the button keeps its first-save label.
        assertTrue(text(form, R.id.best_wishes_save_btn).equals("Save"));
    }

    @Test
    public void failedMarriageUpdateAndSaveHideLoading() throws Exception {
        // Seeds saved wishes directly. Names and relations are comma-joined across six positions,
        // with only the first filled.
        post("mariageEventBestWishes.php", "mobile", MOBILE, "message", "Bless us", "names", "Ravi,,,,,",
                "relations", "Uncle,,,,,");
        AppCompatActivity screen = open(MarriageActivity.class);
        form = tab(screen, 4).getView();
        waitFor(() -> text(form, R.id.marriageevent_bestwishes_save_btn).equals("Update"));
        // With the server stopped, the update fails on the connection rather than getting a reply.
        server.stop();
        tap(form.findViewById(R.id.marriageevent_bestwishes_save_btn));
        waitFor(this::snackbarShown);
        assertEquals("Please Check Internet Connection", snackbarText());
        assertEquals(View.GONE, form.findViewById(R.id.data_loading_screen_layout).getVisibility());

        // With the server gone the screen opens empty, so its button takes the first save.
        form = tab(open(MarriageActivity.class), 4).getView();
        type(form, R.id.marriageevent_bestwishes_input, "Bless us");
        type(form, R.id.input_marriageevent_bestwishes_name_first, "Ravi");
        type(form, R.id.input_marriageevent_bestwishes_relation_first, "Uncle");
        tap(form.findViewById(R.id.marriageevent_bestwishes_save_btn));
        waitFor(() -> form.findViewById(R.id.data_loading_screen_layout).getVisibility() == View.GONE);
        assertEquals("Please Check Internet Connection", snackbarText());

        // Leaving before the failed save's reply still shows it on the form.
        leaveBeforeTheSaveReply(MARRIAGE);
    }
}
