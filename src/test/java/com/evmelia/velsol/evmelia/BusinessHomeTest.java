/*
 * Drives the business event's home tab through a whole cycle against the test server. The fields
 * are typed, the date and both times come from their picker dialogs, and the place arrives as a
 * place-picker result; the form is then saved, reopened and updated. Each reopening is a new
 * BusinessActivity, so a filled form can only come from what the server sent back. The second test
 * checks that a save still finishes when the screen is destroyed before the reply. It also checks
 * that error replies on load and on save each raise their own toast and hide the loading overlay.
 */
package com.evmelia.velsol.evmelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.location.places.ui.PlacePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The business event's home form: fields, date and times from their pickers, a place from the
 * place picker; saved, reopened filled, updated.
 */
public class BusinessHomeTest extends AppTest {

    /**
     * The home form is the view of the fragment at tab index 0 of a newly opened BusinessActivity;
     * the first open and every reopen go through here.
     */
    private static View openForm() {
        return tab(open(BusinessActivity.class), 0).getView();
    }

    /**
     * Taps the given button, takes the dialog it just showed as a TimePickerDialog, sets it and
     * confirms it, so the form gets the time as if the user chose it; the hour is given in 24-hour
     * form.
     */
    private static void pickTime(View form, int button, int hour, int minute) {
        tap(form.findViewById(button));
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void businessHomeSaveReopenUpdate() throws Exception {
        View form = openForm();
        AppCompatActivity screen = (AppCompatActivity) form.getContext();
        type(form, R.id.business_business_home_input, "Velsol Tech");
        type(form, R.id.purpose_business_home_input, "Product launch");
        type(form, R.id.message_business_home_input, "Be our guest");

        tap(form.findViewById(R.id.select_date_business_home_btn));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in updateDate, so month 0 shows on the form as 1 in the
        // day-month-year text checked after the reopen.
        date.updateDate(2027, 0, 24);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        pickTime(form, R.id.select_time_business_home_btn, 18, 30);
        pickTime(form, R.id.select_to_time_business_home_btn, 21, 5);

        tap(form.findViewById(R.id.businnes_home_location_btn));
        // The location button must start the place picker for a result; the test answers that
        // request itself with address, latitude and longitude extras instead of running the
        // picker.
        Intent askPlace = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PlacePicker.ACTION_PICK_PLACE, askPlace.getAction());
        shadowOf(screen).receiveResult(askPlace, Activity.RESULT_OK, new Intent()
                .putExtra("address", "MG Road, Bengaluru")
                .putExtra("latitude", 12.97).putExtra("longitude", 77.59));
        assertEquals("MG Road, Bengaluru", text(form, R.id.businnes_home_Loc_input));

        tap(form.findViewById(R.id.save_business_home_btn));
        // Saving is asynchronous, so the test waits for the success toast before asking the server
        // what it stored; the stored latlng joins the two coordinates with a comma, 12.97 then
        // 77.59.
        waitFor(() -> "Saved successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(post("businessHomeRetrieve.php", "admin_mobile", MOBILE).contains("\"latlng\":\"12.97,77.59\""));

        View reopened = openForm();
        // The button label turning to Update marks that the stored record has loaded into the
        // reopened form; reading fields before that would race the load.
        waitFor(() -> text(reopened, R.id.save_business_home_btn).equals("Update"));
        assertEquals("Velsol Tech", text(reopened, R.id.business_business_home_input));
        assertEquals("Product launch", text(reopened, R.id.purpose_business_home_input));
        assertEquals("Be our guest", text(reopened, R.id.message_business_home_input));
        assertEquals("24-1-2027", text(reopened, R.id.date_business_home_input));
        // The picked 18:30 shows in twelve-hour form with a colon before the meridiem, while 21:05
        // shows as 9:5PM with no colon and an unpadded minute; the assertions pin both formats as
        // they are.
        assertEquals("6:30:PM", text(reopened, R.id.time_business_home_input));
        assertEquals("9:5PM", text(reopened, R.id.to_time_business_home_input));
        assertEquals("MG Road, Bengaluru", text(reopened, R.id.businnes_home_Loc_input));

        type(reopened, R.id.message_business_home_input, "Dinner follows");
        tap(reopened.findViewById(R.id.save_business_home_btn));
        waitFor(() -> "Updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        View third = openForm();
        waitFor(() -> text(third, R.id.save_business_home_btn).equals("Update"));
        assertEquals("Dinner follows", text(third, R.id.message_business_home_input));
    }

    /**
     * Types the text fields, and the date and start time straight into their inputs instead of
     * through the pickers; the end time and location stay empty.
     */
    private static void fillRequired(View form) {
        type(form, R.id.business_business_home_input, "Velsol Tech");
        type(form, R.id.purpose_business_home_input, "Product launch");
        type(form, R.id.message_business_home_input, "Be our guest");
        type(form, R.id.date_business_home_input, "24-1-2027");
        type(form, R.id.time_business_home_input, "6:30:PM");
    }

    @Test
    public void errorRepliesAndLeavingBeforeTheReplyShowAMessage() throws Exception {
        ActivityController<BusinessActivity> screen = Robolectric.buildActivity(BusinessActivity.class).setup();
        View form = tab(screen.get(), 0).getView();
        fillRequired(form);
        // The click is followed at once by pause, stop and destroy, so the reply comes after the
        // screen is gone; the wait then proves the success toast still appears.
        form.findViewById(R.id.save_business_home_btn).performClick();
        screen.pause().stop().destroy();
        waitFor(() -> "Saved successfully".equals(ShadowToast.getTextOfLatestToast()));

        // From here on the test server answers with errors, so the reopened form's load fails
        // first and then its save.
        serverAnswersErrors();
        View failing = openForm();
        // The load-failure toast has no space between its first two words and the save-failure
        // toast does, so each wait tells which request's error was shown.
        waitFor(() -> "SomethingWent Wrong".equals(ShadowToast.getTextOfLatestToast()));
        fillRequired(failing);
        tap(failing.findViewById(R.id.save_business_home_btn));
        waitFor(() -> "Something Went Wrong".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed save, the loading overlay must be hidden again and not left covering the
        // form.
        assertEquals(View.GONE, failing.findViewById(R.id.data_loading_screen_layout).getVisibility());
    }
}
