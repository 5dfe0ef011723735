/*
 * Shows a screen with one button that opens ContactsPickActivity, passing the extra "event_name"
 * with the value "house_warming". The action bar is hidden while the screen's view is created.
 */
package com.evmelia.velsol.evmelia.HouseWarmingFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evmelia.velsol.evmelia.ContactsPickActivity;
import com.evmelia.velsol.evmelia.R;

public class ContactFragment extends Fragment {

    Button BtnPickHouseContacts;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ((AppCompatActivity)getActivity()).getSupportActionBar().hide();
        View rootView = inflater.inflate(R.layout.fragment_contact, container, false);
        BtnPickHouseContacts=rootView.findViewById(R.id.btn_pick_house_contacts);
        BtnPickHouseContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra key and value are plain strings, so the receiving activity must read
                // them with exactly the same key.
                Intent houseWarming = new Intent(getContext(), ContactsPickActivity.class);
                houseWarming.putExtra("event_name","house_warming");
                startActivity(houseWarming);
            }
        });
        return rootView;
    }
}
