package com.evmelia.velsol.evmelia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.evmelia.velsol.evmelia.Activities.HouseWarmingActivity;
import com.evmelia.velsol.evmelia.Activities.MarriageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The contact buttons open ContactsPickActivity, which sends the ticked numbers for that event.
 */
public class ContactsPickTest extends AppTest {

    /** The phone's contacts: the host's part. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded, so the framework will route queries
            // to it.
            return true;
        }

        /**
         * Ignores the URI, selection, arguments and order and lays three name-number rows onto the
         * caller's projection; that projection must have exactly two columns, name then number, or
         * addRow throws IllegalArgumentException.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor contacts = new MatrixCursor(projection);
            contacts.addRow(new Object[]{"Anil", "9000000011"});
            contacts.addRow(new Object[]{"Bela", "9000000022"});
            contacts.addRow(new Object[]{"Chitra", "9000000033"});
            return contacts;
        }

        /**
         * Type lookups and writes are not served: type and insert give null, and delete and update
         * report zero rows touched.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void registerContacts() {
        // Installs PhoneContacts under ContactsContract.AUTHORITY before each test, so contact
        // queries made by the picker reach it.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    }

    /**
     * Opens the host, taps the button on the given tab and checks the started intent's event_name.
     * It then opens the picker with that same intent, so the picker sees exactly what the host
     * sent.
     */
    private ContactsPickActivity openPicker(Class<? extends AppCompatActivity> screen, int tab, int button, String event) {
        AppCompatActivity host = open(screen);
        tap(tab(host, tab).getView().findViewById(button));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(event, started.getStringExtra("event_name"));
        return open(ContactsPickActivity.class, started);
    }

    /**
     * Rows are clicked by position among the list's current child views, so they must already be
     * laid out; a position past the shown children makes getChildAt give null.
     */
    private void tick(ContactsPickActivity picker, int... rows) {
        ListView list = picker.findViewById(R.id.contacts_list);
        for (int row : rows) {
            list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row));
        }
    }

    /**
     * Ticks rows 0 and 2, which hold the first and third of the provider's numbers; the server
     * must hold them joined by a comma in that order, and the toast counts two.
     */
    private void sendTicked(ContactsPickActivity picker, String event) {
        tick(picker, 0, 2);
        tap(picker.findViewById(R.id.send_contacts_btn));
        waitFor(picker::isFinishing);
        assertEquals("2 contacts received", ShadowToast.getTextOfLatestToast());
        assertEquals("9000000011,9000000033", server.contacts(MOBILE, event));
    }

    @Test
    public void houseWarmingContactsAskPermissionThenSend() {
        ContactsPickActivity picker = openPicker(HouseWarmingActivity.class, 1, R.id.btn_pick_house_contacts, "house_warming");
        // Opening without the permission must ask for READ_CONTACTS and nothing else.
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, shadowOf(picker).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The test grants the permission and then delivers the result itself, reusing the request
        // code the picker sent, so the picker's own result handling runs.
        picker.onRequestPermissionsResult(shadowOf(picker).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Runs the main-thread work queued by the grant, so the list is filled before its count is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Three matches the number of rows the provider returns.
        assertEquals(3, ((ListView) picker.findViewById(R.id.contacts_list)).getCount());
        sendTicked(picker, "house_warming");
    }

    @Test
    public void businessContactsSend() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        sendTicked(openPicker(BusinessActivity.class, 1, R.id.btn_pick_businesscontacts, "business"), "business");
    }

    @Test
    public void marriageContactsSend() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        sendTicked(openPicker(MarriageActivity.class, 5, R.id.btn_pick_marriagecontacts, "marriage"), "marriage");
    }

    @Test
    public void sendingNothingTickedSaysSoAndSendsNothing() {
        // The permission is granted first, so only the empty selection decides the outcome.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContactsPickActivity picker = openPicker(BusinessActivity.class, 1, R.id.btn_pick_businesscontacts, "business");
        tap(picker.findViewById(R.id.send_contacts_btn));
        assertEquals("Select at least one contact", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        // Null means the server holds no contacts at all for the event, not an empty list.
        assertNull(server.contacts(MOBILE, "business"));
    }
}
