/*
 * Asks for the contacts permission if needed, then reads every phone number with its display name,
 * sorted by name. The results go into two parallel lists: rows for the checkable list and numbers
 * for sending. Send walks the checked positions, joins the matching numbers with commas and posts
 * them with the signed-in mobile and the intent's event name. The screen closes only on success
 * code 0. If permission is refused, the list stays empty and send only reports that nothing is
 * selected.
 */
package com.evmelia.velsol.evmelia;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.evmelia.velsol.evmelia.apis.APIService;
import com.evmelia.velsol.evmelia.apis.Config;
import com.evmelia.velsol.evmelia.apis.MSG;
import com.evmelia.velsol.evmelia.preferences.PreferencesObj;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the phone's contacts; the numbers the user ticks are sent, comma-joined, as the invitees of
 * the event named by the "event_name" extra.
 */
public class ContactsPickActivity extends AppCompatActivity {
    private static final int REQUEST_READ_CONTACTS = 1;
    ListView mContactsList;
    /**
     * Filled in the same order as the list rows, so a list position is also an index into this
     * list.
     */
    final List<String> numbers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_pick_layout);
        mContactsList = findViewById(R.id.contacts_list);
        // Multiple choice mode is what lets getCheckedItemPositions report every ticked row.
        mContactsList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        findViewById(R.id.send_contacts_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendContacts();
            }
        });
        // With permission already granted the list loads at once; otherwise it loads from the
        // permission callback.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_READ_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which an interrupted request gives, is treated as a
        // refusal.
        if (requestCode == REQUEST_READ_CONTACTS && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        }
    }

    private void loadContacts() {
        List<String> rows = new ArrayList<>();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // A contact with several numbers gives one row per number, each showing the name
                // above the number.
                rows.add(cursor.getString(0) + "\n" + cursor.getString(1));
                numbers.add(cursor.getString(1));
            }
            cursor.close();
        }
        mContactsList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows));
    }

    private void sendContacts() {
        List<String> picked = new ArrayList<>();
        SparseBooleanArray checked = mContactsList.getCheckedItemPositions();
        for (int i = 0; i < numbers.size(); i++) {
            // Positions never ticked, or ticked and then unticked, read false from the sparse
            // array.
            if (checked.get(i)) {
                picked.add(numbers.get(i));
            }
        }
        if (picked.isEmpty()) {
            Toast.makeText(this, "Select at least one contact", Toast.LENGTH_SHORT).show();
            return;
        }
        APIService service = Config.getClient().create(APIService.class);
        // Ticking two rows whose numbers are 111 and 222 sends "111,222".
        service.addContactsWithoutPayment(new PreferencesObj(this).getUserName(), TextUtils.join(",", picked),
                getIntent().getStringExtra("event_name")).enqueue(new Callback<MSG>() {
            @Override
            public void onResponse(Call<MSG> call, Response<MSG> response) {
                Toast.makeText(ContactsPickActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                // Success code 0 closes the picker. Otherwise the server's message is the only
                // feedback and the ticks stay in place.
                if (response.body().getSuccess() == 0) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<MSG> call, Throwable t) {
                Toast.makeText(ContactsPickActivity.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
