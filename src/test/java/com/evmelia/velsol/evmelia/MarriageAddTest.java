/*
 * Covers the marriage screen's extra-event and gallery tabs. Extra events are added through
 * ExtraEventMarriageDetailsActivity and pictures through TestingGallery, each started with the
 * intent the marriage screen sent. comeBack then cycles the marriage screen from pause back to
 * resume before the lists are read. Other tests check that an empty event name blocks the save,
 * that a reused gallery cell shows the picture of its new position, and that cancelling the pick
 * closes the gallery without an upload.
 */
package com.evmelia.velsol.evmelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.evmelia.velsol.evmelia.Activities.ExtraEventMarriageDetailsActivity;
import com.evmelia.velsol.evmelia.Activities.MarriageActivity;
import com.evmelia.velsol.evmelia.forGallerySelects.TestingGallery;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * Adding to the marriage screen's lists: extra events through ExtraEventMarriageDetailsActivity,
 * pictures through TestingGallery; the lists show them when the user comes back.
 */
public class MarriageAddTest extends AppTest {

    /** Leaves the marriage screen for the one it started and comes back to it. */
    private static void comeBack(ActivityController<MarriageActivity> marriage) {
        // Pause and stop, then restart, start and resume, the same calls the screen gets when the
        // screen it started closes; the lists are only checked after this.
        marriage.pause().stop().restart().start().resume();
    }

    /**
     * Starts the add screen from the events tab and checks its button_text is 1. It then fills the
     * picture and text fields and saves; the wait on isFinishing shows the add screen closed
     * itself after saving.
     */
    private void addEvent(MarriageActivity marriage, View list, String name, String location) {
        tap(list.findViewById(R.id.btn_extraevent));
        Intent started = shadowOf(marriage).getNextStartedActivity();
        // The default of 0 makes a missing extra fail the check instead of passing unnoticed.
        assertEquals(1, started.getIntExtra("button_text", 0));
        ExtraEventMarriageDetailsActivity add = open(ExtraEventMarriageDetailsActivity.class, started);
        View form = add.getWindow().getDecorView();
        // The image button is tapped before pickPicture is called with a label built from the
        // event name.
        tap(form.findViewById(R.id.extra_event_select_img));
        pickPicture(add, name + " picture");
        type(form, R.id.extra_event_name_input, name);
        type(form, R.id.extra_event_date_input, "20-1-2027");
        type(form, R.id.extra_event_time_input, "7:0:PM");
        type(form, R.id.extra_event_location_input, location);
        tap(form.findViewById(R.id.extra_event_save_btn));
        waitFor(add::isFinishing);
        assertEquals("Event added", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoExtraEventsAddedShowInMarriageList() throws Exception {
        ActivityController<MarriageActivity> marriage = Robolectric.buildActivity(MarriageActivity.class).setup();
        View list = tab(marriage.get(), 2).getView();
        // Before any event is added, the tab must show its empty layout and hide the recycler
        // view.
        waitFor(() -> list.findViewById(R.id.events_marraige_empty_data_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.events_list_recycler_view).getVisibility());
        addEvent(marriage.get(), list, "Sangeet", "Lotus Hall");
        addEvent(marriage.get(), list, "Reception", "Palace Grounds");
        comeBack(marriage);
        RecyclerView events = list.findViewById(R.id.events_list_recycler_view);
        // Two rows after coming back, in the order added, so row 0 carries the first event's
        // fields.
        waitFor(() -> events.getChildCount() == 2);
        View first = events.getChildAt(0);
        assertEquals("Sangeet", text(first, R.id.wedding_event_name));
        assertEquals("20-1-2027", text(first, R.id.wedding_event_date));
        assertEquals("7:0:PM", text(first, R.id.wedding_event_time));
        assertEquals("Lotus Hall", text(first, R.id.wedding_event_location));
        assertEquals("Reception", text(events.getChildAt(1), R.id.wedding_event_name));
        assertEquals(View.GONE, list.findViewById(R.id.events_marraige_empty_data_layout).getVisibility());
        // The stored event's image field must start with http, so the picture was saved as
        // something fetchable.
        assertTrue(post("marriageEventsRetrieve.php", "admin_mobile", MOBILE).contains("\"event_image\":\"http"));
    }

    @Test
    public void emptyEventNameIsFlaggedAndNothingIsSent() throws Exception {
        // Opened directly with the same button_text of 1 the marriage screen sends, so no marriage
        // screen is needed.
        ExtraEventMarriageDetailsActivity add = open(ExtraEventMarriageDetailsActivity.class,
                new Intent().putExtra("button_text", 1));
        View form = add.getWindow().getDecorView();
        type(form, R.id.extra_event_location_input, "Lotus Hall");
        tap(form.findViewById(R.id.extra_event_save_btn));
        // Only the location is typed, so the name is flagged, the screen stays open, the overlay
        // stays hidden and the server holds no events.
        assertEquals("Enter Event Name", error(form, R.id.extra_event_name_input));
        assertFalse(add.isFinishing());
        assertEquals(View.GONE, form.findViewById(R.id.data_loading_screen_layout).getVisibility());
        assertEquals("{\"response\":100}", post("marriageEventsRetrieve.php", "admin_mobile", MOBILE));
    }

    @Test
    public void twoPicturesUploadedShowInGalleryGrid() {
        ActivityController<MarriageActivity> marriage = Robolectric.buildActivity(MarriageActivity.class).setup();
        View gallery = tab(marriage.get(), 3).getView();
        for (String picture : new String[]{"first dance", "cake"}) {
            tap(gallery.findViewById(R.id.btnGallery_marriage_select));
            Intent started = shadowOf(marriage.get()).getNextStartedActivity();
            // Each gallery start must carry event_name 75 as an int extra; the default of 0 makes
            // a missing extra fail.
            assertEquals(75, started.getIntExtra("event_name", 0));
            Activity upload = open(TestingGallery.class, started);
            pickPicture(upload, picture);
            waitFor(upload::isFinishing);
            assertEquals("Picture uploaded", ShadowToast.getTextOfLatestToast());
        }
        comeBack(marriage);
        GridView grid = gallery.findViewById(R.id.marriage_gallery_grid_data);
        // The adapter can be null until the gallery data loads, so it is checked before its count
        // is read.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
    }

    /** A PNG picture of this width, Base64 as the server takes it. */
    private static String picture(int width) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Only the width varies and the height stays 48, so a shown bitmap's width tells which
        // picture a cell holds.
        ImageIO.write(new BufferedImage(width, 48, BufferedImage.TYPE_INT_RGB), "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private static int shownWidth(ImageView image) {
        Drawable shown = image.getDrawable();
        // Gives 0 while no bitmap drawable is set, so the width waits below cannot succeed before
        // a picture is shown.
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap().getWidth() : 0;
    }

    @Test
    public void reusedGalleryCellShowsItsOwnPicture() throws Exception {
        // Posts two pictures straight to the server, 64 pixels wide and then 32, so position 0
        // should show width 64 and position 1 width 32.
        post("mariageGallery.php", "mobile", MOBILE, "gallery_img", picture(64));
        post("mariageGallery.php", "mobile", MOBILE, "gallery_img", picture(32));
        GridView grid = tab(open(MarriageActivity.class), 3).getView().findViewById(R.id.marriage_gallery_grid_data);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        View cell = grid.getAdapter().getView(0, null, grid);
        ImageView image = cell.findViewById(R.id.label_adapter_image);
        waitFor(() -> shownWidth(image) == 64);
        // Passing the cell back as the view to reuse must return the same cell for position 1. The
        // wait for width 32 then requires its image to be replaced and not keep position 0's
        // picture.
        assertSame(cell, grid.getAdapter().getView(1, cell, grid));
        waitFor(() -> shownWidth(image) == 32);
    }

    @Test
    public void cancelledPickClosesGalleryWithoutUpload() throws Exception {
        Activity upload = open(TestingGallery.class, new Intent().putExtra("event_name", 75));
        // The gallery starts the picker for a result as soon as it opens; a RESULT_CANCELED answer
        // with no data must finish it at once with nothing stored.
        Intent toPicker = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(toPicker, Activity.RESULT_CANCELED, null);
        assertTrue(upload.isFinishing());
        assertEquals("{\"response\":100}", post("mariageGalleryRetrieve.php", "admin_mobile", MOBILE));
    }
}
