/*
 * Shows one button that opens ContactsPickActivity with the extra event_name set to "marriage".
 */
package com.evmelia.velsol.evmelia.marriageeventfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evmelia.velsol.evmelia.ContactsPickActivity;
import com.evmelia.velsol.evmelia.R;

public class MarriageEventContactFragment extends Fragment {

    Button mBtnMarriageContacts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.marriage_event_contact_fragment, container, false);
        mBtnMarriageContacts = view.findViewById(R.id.btn_pick_marriagecontacts);
        mBtnMarriageContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent marriageContactsImtent = new Intent(getContext(), ContactsPickActivity.class);
                marriageContactsImtent.putExtra("event_name", "marriage");
                // Started with startActivity, so this fragment gets no result back from the
                // picker.
                startActivity(marriageContactsImtent);
            }
        });

        return view;
    }
}
