/*
 * Shows the menu of celebration events and sends each tappable label to its own event screen.
 * onCreate hides the action bar, inflates the layout, binds every TextView through init, and then
 * attaches one click listener per label. Each listener only starts its mapped activity with a
 * plain Intent and passes no extras. The labels are TextViews acting as buttons, so the listeners
 * below are the only place a label is tied to a destination.
 */
package com.evmelia.velsol.evmelia.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.evmelia.velsol.evmelia.BirthdayActivities;
import com.evmelia.velsol.evmelia.BusinessActivity;
import com.evmelia.velsol.evmelia.MarriageAnniversaryActivity;
import com.evmelia.velsol.evmelia.R;

public class VelCelebrationsEvents extends AppCompatActivity {
    /**
     * Twenty TextViews: ten description labels and ten labels used as buttons. init assigns all of
     * them from the layout.
     */
    TextView MarraigeDescriptionLabel,BirthdayDescriptionLabel,HouseWarmingDescriptionLabel,NamingCermonyDescriptionLabel,
            BusinessPartyDescriptionLabel,GetTogetherDescriptionLabel,KittyPartyDescriptionLabel,DevotionalDescriptionLabel,
            OthersDescriptionLabel,WeddingDescriptionLabel,MarraigeLabelBtn,BirthdayLabelBtn,NamingCermonyLabelBtn,
            HouseWarmingLabelBtn,BusinessPartyLabelBtn,GetTogetherLabelBtn,KittyPartyLabelBtn,DevotionalLabelBtn,
            OthersLabelBtn,WeddingLabelBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportActionBar().hide();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vel_celebrations_events_layout);
        // init must run before any listener is set, because every LabelBtn field stays null until
        // findViewById assigns it.
        init();
        MarraigeLabelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The Marraige label opens MarriageAnniversaryActivity. The separate Wedding label
               // further down opens MarriageActivity instead.
               startActivity(new Intent(VelCelebrationsEvents.this, MarriageAnniversaryActivity.class));
            }
        });
        BirthdayLabelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // BirthdayActivities and BusinessActivity are imported from the app's root
                // package. The other destinations carry no import, so they resolve in this
                // Activities package.
                startActivity(new Intent(VelCelebrationsEvents.this, BirthdayActivities.class));
            }
        });
        HouseWarmingLabelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VelCelebrationsEvents.this, HouseWarmingActivity.class));
            }
        });
        NamingCermonyLabelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VelCelebrationsEvents.this, NamingActivity.class));
            }
        });
        BusinessPartyLabelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VelCelebrationsEvents.this, BusinessActivity.class));
            }
        });
        // The kitty-party and get-together listeners are attached in the reverse of their order in
        // init. Each listener is independent, so the order changes nothing.
        KittyPartyLabelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VelCelebrationsEvents.this, KittyPartyActivity.class));
            }
        });
        GetTogetherLabelBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VelCelebrationsEvents.this, GettogetherActivity.class));
            }
        });
        DevotionalLabelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VelCelebrationsEvents.this, DevotionalActivity.class));
            }
        });
        OthersLabelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VelCelebrationsEvents.this, OtherEventActivity.class));
            }
        });
        WeddingLabelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the only route to MarriageActivity; the anniversary screen is reached
                // through the Marraige label instead.
                startActivity(new Intent(VelCelebrationsEvents.this, MarriageActivity.class));
            }
        });
    }

    /**
     * Binds each field to its view by id, pairing each label id with its description id by event
     * name. For example, events_screen_birthday_label pairs with
     * events_screen_birthday_description_label. An id missing from the inflated layout leaves its
     * field null, and the matching setOnClickListener call in onCreate would then throw.
     */
    public void init(){
        MarraigeDescriptionLabel = findViewById(R.id.events_screen_marraige_description_label);
        BirthdayDescriptionLabel = findViewById(R.id.events_screen_birthday_description_label);
        HouseWarmingDescriptionLabel = findViewById(R.id.events_screen_house_warming_description_label);
        NamingCermonyDescriptionLabel = findViewById(R.id.events_screen_naming_ceremony_description_label);
        BusinessPartyDescriptionLabel = findViewById(R.id.events_screen_business_party_description_label);
        GetTogetherDescriptionLabel = findViewById(R.id.events_screen_get_together_description_label);
        // The kitty-party resource ids are spelled "kity" while the Java fields say "Kitty", so
        // search by the id spelling when editing the layout.
        KittyPartyDescriptionLabel = findViewById(R.id.events_screen_kity_party_description_label);
        DevotionalDescriptionLabel = findViewById(R.id.events_screen_devotional_description_label);
        OthersDescriptionLabel = findViewById(R.id.events_screen_others_description_label);
        WeddingDescriptionLabel = findViewById(R.id.events_screen_wedding_description_label);
        MarraigeLabelBtn = findViewById(R.id.events_screen_marraige_label);
        BirthdayLabelBtn = findViewById(R.id.events_screen_birthday_label);
        // The naming-ceremony and house-warming buttons are bound in the reverse of their
        // description labels' order. Each lookup is independent, so the order is irrelevant.
        NamingCermonyLabelBtn = findViewById(R.id.events_screen_naming_ceremony_label);
        HouseWarmingLabelBtn = findViewById(R.id.events_screen_house_warming_label);
        BusinessPartyLabelBtn = findViewById(R.id.events_screen_business_party_label);
        GetTogetherLabelBtn = findViewById(R.id.events_screen_get_together_label);
        KittyPartyLabelBtn = findViewById(R.id.events_screen_kity_party_label);
        DevotionalLabelBtn = findViewById(R.id.events_screen_devotional_label);
        OthersLabelBtn = findViewById(R.id.events_screen_others_label);
        WeddingLabelBtn = findViewById(R.id.events_screen_wedding_label);
    }
}
