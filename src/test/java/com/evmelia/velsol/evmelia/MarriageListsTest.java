package com.evmelia.velsol.evmelia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.evmelia.velsol.evmelia.Activities.ExtraEventMarriageDetailsActivity;
import com.evmelia.velsol.evmelia.Activities.MarriageActivity;
import com.evmelia.velsol.evmelia.forGallerySelects.TestingGallery;

import org.junit.Test;

import java.util.Base64;

/**
 * The marriage screen's lists: its extra events and its gallery, and the screens that add to them.
 */
public class MarriageListsTest extends AppTest {

    static String jpegBase64(String content) {
        return Base64.getEncoder().encodeToString(content.getBytes());
    }

    @Test
    public void extraEventsShowEmptyLayoutThenSavedEvents() throws Exception {
        AppCompatActivity screen = open(MarriageActivity.class);
        View list = tab(screen, 2).getView();
        waitFor(() -> list.findViewById(R.id.events_marraige_empty_data_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.events_list_recycler_view).getVisibility());

        tap(list.findViewById(R.id.btn_extraevent));
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExtraEventMarriageDetailsActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(1, add.getIntExtra("button_text", 0));

        post("marriageEvents.php", "mobile", MOBILE, "event_name", "Sangeet", "event_image", jpegBase64("sangeet"),
                "latlng", "", "location", "Lotus Hall", "event_date", "20-1-2027", "event_time", "7:0:PM");
        View reopened = tab(open(MarriageActivity.class), 2).getView();
        RecyclerView events = reopened.findViewById(R.id.events_list_recycler_view);
        waitFor(() -> events.getAdapter() != null && events.getChildCount() == 1);
        View row = events.getChildAt(0);
        assertEquals("Sangeet", text(row, R.id.wedding_event_name));
        assertEquals("20-1-2027", text(row, R.id.wedding_event_date));
        assertEquals("7:0:PM", text(row, R.id.wedding_event_time));
        assertEquals("Lotus Hall", text(row, R.id.wedding_event_location));
        assertEquals(View.GONE, reopened.findViewById(R.id.events_marraige_empty_data_layout).getVisibility());
    }

    @Test
    public void galleryShowsSavedPicturesAndOpensPictureUpload() throws Exception {
        post("mariageGallery.php", "mobile", MOBILE, "gallery_img", jpegBase64("one"));
        post("mariageGallery.php", "mobile", MOBILE, "gallery_img", jpegBase64("two"));
        AppCompatActivity screen = open(MarriageActivity.class);
        View gallery = tab(screen, 3).getView();
        GridView grid = gallery.findViewById(R.id.marriage_gallery_grid_data);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());

        tap(gallery.findViewById(R.id.btnGallery_marriage_select));
        Intent select = shadowOf(screen).getNextStartedActivity();
        assertEquals(TestingGallery.class.getName(), select.getComponent().getClassName());
        assertEquals(75, select.getIntExtra("event_name", 0));
    }

    @Test
    public void failedBestWishesUpdateHidesLoading() throws Exception {
        post("mariageEventBestWishes.php", "mobile", MOBILE, "message", "Bless us", "names", "Ravi,,,,,",
                "relations", "Uncle,,,,,");
        AppCompatActivity screen = open(MarriageActivity.class);
        View form = tab(screen, 4).getView();
        waitFor(() -> text(form, R.id.marriageevent_bestwishes_save_btn).equals("Update"));
        server.stop();
        tap(form.findViewById(R.id.marriageevent_bestwishes_save_btn));
        waitFor(() -> snackbar(screen) != null);
        assertEquals("Please Check Internet Connection", snackbar(screen));
        assertEquals(View.GONE, form.findViewById(R.id.data_loading_screen_layout).getVisibility());
    }
}
