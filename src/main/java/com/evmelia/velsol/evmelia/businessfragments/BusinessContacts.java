/*
 * Shows one button that opens ContactsPickActivity, adding the Intent extra event_name set to
 * "business".
 */
package com.evmelia.velsol.evmelia.businessfragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evmelia.velsol.evmelia.ContactsPickActivity;
import com.evmelia.velsol.evmelia.R;

public class BusinessContacts extends Fragment {
    Button btnPickBusinesscontacts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View vbusiness = inflater.inflate(R.layout.fragment_business_contacts, container, false);
        // The lookup needs the view just inflated, so it must come after inflate and before the
        // listener is attached.
        btnPickBusinesscontacts = vbusiness.findViewById(R.id.btn_pick_businesscontacts);
        btnPickBusinesscontacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                businessContacts();
            }
        });

        return vbusiness;
    }

    public void businessContacts() {
        // getContext() returns null once the fragment is detached, so this must only run while
        // attached, as it does from the button's click.
        Intent businessCon = new Intent(getContext(), ContactsPickActivity.class);
        businessCon.putExtra("event_name", "business");
        startActivity(businessCon);
    }


}
