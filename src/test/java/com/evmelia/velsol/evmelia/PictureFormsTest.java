/*
 * Drives the picture-carrying forms of the birthday and marriage screens against the stub server.
 * Each test taps a form's select button, answers the picture request through AppTest.pickPicture,
 * fills the fields and taps save. It then reads the stored record back with a direct post to the
 * matching retrieve script, and imageUrl pulls the stored picture URL out of that JSON so a later
 * update can be checked to keep it. The wait helpers turn what the form shows, the button label or
 * the loading overlay, into conditions for AppTest.waitFor. Other tests break the server with
 * serverAnswersErrors or remove the network, and check how each form reports it.
 */
package com.evmelia.velsol.evmelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.evmelia.velsol.evmelia.Activities.MarriageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The forms that carry a picture: it is picked through ImagePickerActivity, saved with the
 * fields, comes back as a URL from the server, and stays when an update brings no new picture.
 */
public class PictureFormsTest extends AppTest {

    /**
     * Returns the value of the first "image" key that starts with http, so a reply that lists
     * several records yields the first one's URL. The json itself is the assert message, so a
     * failed lookup prints the whole reply.
     */
    private static String imageUrl(String json) {
        Matcher url = Pattern.compile("\"image\":\"(http[^\"]+)\"").matcher(json);
        assertTrue(json, url.find());
        return url.group(1);
    }

    /**
     * tab() selects the tab and idles the looper before asking the pager's adapter for the
     * fragment, so the view returned is the one the pager has created for that tab.
     */
    private static View tabView(AppCompatActivity screen, int index) {
        return tab(screen, index).getView();
    }

    /** A 4000x3000 PNG, as a camera takes it. */
    private static byte[] cameraPhoto() throws IOException {
        // A gray image of 4000 by 3000 pixels. The forms are expected to show it at width 1000, a
        // quarter of that, so a test fails if the full-size bitmap is displayed.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4000, 3000, BufferedImage.TYPE_BYTE_GRAY), "png", png);
        return png.toByteArray();
    }

    /**
     * Reads the width of the bitmap the ImageView holds, not the width of the view. The cast fails
     * if the view shows any drawable other than a BitmapDrawable.
     */
    private static int shownWidth(View form, int image) {
        return ((BitmapDrawable) ((ImageView) form.findViewById(image)).getDrawable()).getBitmap().getWidth();
    }

    /**
     * The save button reads Update once the form has filled in a saved record, so waiting for that
     * label is waiting for the retrieve reply to be applied.
     */
    private static void waitForLoaded(View form, int button) {
        waitFor(() -> text(form, button).equals("Update"));
    }

    /**
     * The loading overlay is hidden again once a call has answered, on success or on error. For
     * some tests this is the only sign that a reply came in.
     */
    private static void waitForReply(View form) {
        waitFor(() -> form.findViewById(R.id.data_loading_screen_layout).getVisibility() == View.GONE);
    }

    @Test
    public void birthdayExtraPersonAddReopenUpdateKeepsPicture() throws Exception {
        AppCompatActivity screen = open(BirthdayActivities.class);
        View form = tabView(screen, 1);
        tap(form.findViewById(R.id.other_two_select_Img));
        // After a fresh pick the select button reads Change Image, while on a reopened record it
        // reads Choose Another Image. The two labels tell a new pick from a loaded one.
        pickPicture(screen, "grandmother picture");
        assertEquals("Change Image", text(form, R.id.other_two_select_Img));
        type(form, R.id.others_two_name_birth, "Kamala");
        type(form, R.id.oters_two_relatn_birth, "Grandmother");
        tap(form.findViewById(R.id.birth_others_two_btns));
        waitFor(() -> snackbar(screen) != null);
        assertEquals("Saved successfully", snackbar(screen).trim());
        String retrieve = "addExtraPersonRetrieve.php";
        // Reads the record back as another device would, keyed by admin_mobile rather than mobile
        // and by fragment_name FragmentTwo. The stored URL is kept to compare after the update.
        String url = imageUrl(post(retrieve, "admin_mobile", MOBILE, "event_name", "birthday", "fragment_name", "FragmentTwo"));

        AppCompatActivity again = open(BirthdayActivities.class);
        View reopened = tabView(again, 1);
        waitForLoaded(reopened, R.id.birth_others_two_btns);
        assertEquals("Kamala", text(reopened, R.id.others_two_name_birth));
        assertEquals("Grandmother", text(reopened, R.id.oters_two_relatn_birth));
        assertEquals("Choose Another Image", text(reopened, R.id.other_two_select_Img));

        // Only the relation changes and no picture is picked, so the update must leave the URL
        // stored by the first save unchanged.
        type(reopened, R.id.oters_two_relatn_birth, "Grandma");
        tap(reopened.findViewById(R.id.birth_others_two_btns));
        waitFor(() -> snackbar(again) != null);
        assertEquals("Updated successfully", snackbar(again).trim());
        String updated = post(retrieve, "admin_mobile", MOBILE, "event_name", "birthday", "fragment_name", "FragmentTwo");
        assertTrue(updated.contains("\"relation\":\"Grandma\""));
        assertEquals(url, imageUrl(updated));
    }

    @Test
    public void birthdayExtraPersonErrorRepliesAndLargePicture() throws Exception {
        // Stores a record straight on the server first, so the form loads it and its save is an
        // update by the time the server starts failing.
        post("addExtraPerson.php", "mobile", MOBILE, "event_name", "birthday", "fragment_name", "FragmentTwo",
                "person_name", "Kamala", "relation", "Grandmother");
        AppCompatActivity screen = open(BirthdayActivities.class);
        View form = tabView(screen, 1);
        waitForLoaded(form, R.id.birth_others_two_btns);
        // From here every call gets a 404 with no body. BASE_URL is static and only reset by
        // startServer, so the screen opened below also fails to load.
        serverAnswersErrors();
        tap(form.findViewById(R.id.birth_others_two_btns));
        waitForReply(form);
        assertEquals("Please Check Internet Connection", snackbar(screen).trim());

        AppCompatActivity again = open(BirthdayActivities.class);
        View failing = tabView(again, 1);
        // The failed retrieve shows a snackbar, and waiting for it keeps the picture pick below
        // from racing the load reply.
        waitFor(() -> snackbar(again) != null);
        tap(failing.findViewById(R.id.other_two_select_Img));
        pickPicture(again, cameraPhoto());
        // A picture 4000 pixels wide goes in and one 1000 pixels wide is shown, a quarter of the
        // width.
        assertEquals(1000, shownWidth(failing, R.id.others_two_birth_img));
        type(failing, R.id.others_two_name_birth, "Kamala");
        type(failing, R.id.oters_two_relatn_birth, "Grandmother");
        tap(failing.findViewById(R.id.birth_others_two_btns));
        // Waits only for the overlay to hide after the failing save; no message is checked here.
        waitForReply(failing);
    }

    @Test
    public void marriageErrorRepliesHideLoadingAndTellSo() throws Exception {
        // Saved groom and bride-parents records make both forms load and switch to Update before
        // the server is broken.
        post("mariageGroom.php", "mobile", MOBILE, "groom_fullName", "Arjun Mehta");
        post("mariageBrideParents.php", "mobile", MOBILE, "bride_father_name", "Suresh", "bride_mother_name", "Lata");
        AppCompatActivity screen = open(MarriageActivity.class);
        View groom = tabView(screen, 0);
        View parents = tabView(screen, 1);
        waitForLoaded(groom, R.id.upload_image_groom);
        waitForLoaded(parents, R.id.upload_image_bride_parents);
        serverAnswersErrors();
        tap(groom.findViewById(R.id.upload_image_groom));
        waitForReply(groom);
        tap(parents.findViewById(R.id.upload_image_bride_parents));
        waitForReply(parents);
        // Both failed saves report through a snackbar with this text, compared here without
        // trimming.
        assertEquals("Please Check Internet Connection", snackbar(screen));

        AppCompatActivity again = open(MarriageActivity.class);
        // Reopening while every call fails must raise both this toast and a snackbar before the
        // events tab is checked.
        waitFor(() -> "something went wrong".equals(ShadowToast.getTextOfLatestToast()) && snackbar(again) != null);
        // Tab 2 is the events form. Its own failed load must end with the network snackbar and
        // with its overlay hidden.
        View events = tabView(again, 2);
        waitFor(() -> "Please Check Your Network.!".equals(snackbar(again)));
        assertEquals(View.GONE, events.findViewById(R.id.data_loading_screen_layout).getVisibility());
    }

    @Test
    public void marriageOfflineSavesHideLoadingAndPhotosAreSampled() throws Exception {
        AppCompatActivity screen = open(MarriageActivity.class);
        View groom = tabView(screen, 0);
        View parents = tabView(screen, 1);
        // With no active network, the overlay is checked right after the tap with no wait. The
        // save has to end at once rather than wait for a call.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(groom.findViewById(R.id.select_image_groom));
        pickPicture(screen, "groom picture");
        type(groom, R.id.input_marriageevent_groom_name, "Arjun Mehta");
        tap(groom.findViewById(R.id.upload_image_groom));
        assertEquals(View.GONE, groom.findViewById(R.id.data_loading_screen_layout).getVisibility());
        waitFor(() -> snackbar(screen) != null);
        assertEquals("No internet connection! Turn on", snackbar(screen).trim());

        tap(parents.findViewById(R.id.select_image_bride_parents));
        pickPicture(screen, cameraPhoto());
        // Even offline, the picked camera photo is shown at width 1000.
        assertEquals(1000, shownWidth(parents, R.id.marraige_bride_parent_img));
        type(parents, R.id.input_marriageevent_bride_father_name, "Suresh");
        type(parents, R.id.input_marriageevent_bride_mother_name, "Lata");
        tap(parents.findViewById(R.id.upload_image_bride_parents));
        assertEquals(View.GONE, parents.findViewById(R.id.data_loading_screen_layout).getVisibility());
    }

    @Test
    public void marriageGroomSaveReopenUpdate() throws Exception {
        AppCompatActivity screen = open(MarriageActivity.class);
        View form = tabView(screen, 0);
        tap(form.findViewById(R.id.select_image_groom));
        pickPicture(screen, "groom picture");
        type(form, R.id.input_marriageevent_groom_name, "Arjun Mehta");
        type(form, R.id.input_marriageevent_groom_qualification, "MBA");
        type(form, R.id.input_marriageevent_groom_designation, "Manager");
        tap(form.findViewById(R.id.upload_image_groom));
        waitForReply(form);
        // The URL stored by the first save is compared at the end, after an update that picks no
        // new picture.
        String url = imageUrl(post("mariageGroomRetrieve.php", "admin_mobile", MOBILE));

        AppCompatActivity again = open(MarriageActivity.class);
        View reopened = tabView(again, 0);
        waitForLoaded(reopened, R.id.upload_image_groom);
        assertEquals("Arjun Mehta", text(reopened, R.id.input_marriageevent_groom_name));
        assertEquals("MBA", text(reopened, R.id.input_marriageevent_groom_qualification));
        assertEquals("Manager", text(reopened, R.id.input_marriageevent_groom_designation));

        type(reopened, R.id.input_marriageevent_groom_designation, "Director");
        tap(reopened.findViewById(R.id.upload_image_groom));
        waitFor(() -> snackbar(again) != null);
        assertEquals("Updated successfully", snackbar(again));
        // A third fresh screen shows the new designation only if it came back from the server, not
        // from the edited form.
        View third = tabView(open(MarriageActivity.class), 0);
        waitForLoaded(third, R.id.upload_image_groom);
        assertEquals("Director", text(third, R.id.input_marriageevent_groom_designation));
        assertEquals(url, imageUrl(post("mariageGroomRetrieve.php", "admin_mobile", MOBILE)));
    }

    @Test
    public void groomFirstSaveWithoutPictureHidesLoadingAndStillPicks() {
        AppCompatActivity screen = open(MarriageActivity.class);
        View form = tabView(screen, 0);
        type(form, R.id.input_marriageevent_groom_name, "Arjun Mehta");
        tap(form.findViewById(R.id.upload_image_groom));
        // Without a picture, the first save stops at this toast and must not leave the overlay
        // showing.
        assertEquals("No Image Selected", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, form.findViewById(R.id.data_loading_screen_layout).getVisibility());
        // pickPicture asserts that the tap started ImagePickerActivity, so this checks that the
        // refused save left the select button working.
        tap(form.findViewById(R.id.select_image_groom));
        pickPicture(screen, "groom picture");
    }

    @Test
    public void marriageBrideParentsSaveReopenUpdateKeepsPicture() throws Exception {
        AppCompatActivity screen = open(MarriageActivity.class);
        View form = tabView(screen, 1);
        tap(form.findViewById(R.id.select_image_bride_parents));
        pickPicture(screen, "bride parents picture");
        type(form, R.id.input_marriageevent_bride_father_name, "Suresh");
        type(form, R.id.input_marriageevent_father_designation, "Teacher");
        type(form, R.id.input_marriageevent_bride_mother_name, "Lata");
        type(form, R.id.input_marriageevent_bride_mother_designation, "Doctor");
        tap(form.findViewById(R.id.upload_image_bride_parents));
        waitFor(() -> snackbar(screen) != null);
        assertEquals("Saved successfully", snackbar(screen));
        String url = imageUrl(post("mariageBrideParentsRetrieve.php", "admin_mobile", MOBILE));

        Activity again = open(MarriageActivity.class);
        View reopened = tabView((AppCompatActivity) again, 1);
        waitForLoaded(reopened, R.id.upload_image_bride_parents);
        assertEquals("Suresh", text(reopened, R.id.input_marriageevent_bride_father_name).trim());
        assertEquals("Lata", text(reopened, R.id.input_marriageevent_bride_mother_name).trim());
        assertEquals("Doctor", text(reopened, R.id.input_marriageevent_bride_mother_designation));

        // The father's designation is not checked on reopening. It is changed here and then
        // checked in the server's JSON under bride_father_designation, along with the unchanged
        // URL.
        type(reopened, R.id.input_marriageevent_father_designation, "Principal");
        tap(reopened.findViewById(R.id.upload_image_bride_parents));
        waitFor(() -> snackbar(again) != null);
        assertEquals("Updated successfully", snackbar(again));
        String updated = post("mariageBrideParentsRetrieve.php", "admin_mobile", MOBILE);
        assertTrue(updated.contains("\"bride_father_designation\":\"Principal\""));
        assertEquals(url, imageUrl(updated));
    }
}
