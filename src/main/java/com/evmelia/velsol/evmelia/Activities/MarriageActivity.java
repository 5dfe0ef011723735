/*
 * Marriage screen on TabsActivity with six tabs: groom, bride parents, events, gallery, best
 * wishes and contacts.
 */
package com.evmelia.velsol.evmelia.Activities;

import com.evmelia.velsol.evmelia.TabsActivity;
import com.evmelia.velsol.evmelia.marriageeventfragment.MarriageEventBestWishesFragment;
import com.evmelia.velsol.evmelia.marriageeventfragment.MarriageEventBrideParentDetails;
import com.evmelia.velsol.evmelia.marriageeventfragment.MarriageEventContactFragment;
import com.evmelia.velsol.evmelia.marriageeventfragment.MarriageEventDetailsFragment;
import com.evmelia.velsol.evmelia.marriageeventfragment.MarriageEventGalleryFragment;
import com.evmelia.velsol.evmelia.marriageeventfragment.MarriageEventGroomFragment;

public class MarriageActivity extends TabsActivity {
    @Override
    protected void addTabs() {
        // Tabs appear in the order of these calls, so reordering the lines reorders the tabs.
        addTab("Groom", new MarriageEventGroomFragment());
        addTab("Bride Parents", new MarriageEventBrideParentDetails());
        addTab("Events", new MarriageEventDetailsFragment());
        addTab("Gallery", new MarriageEventGalleryFragment());
        addTab("Best Wishes", new MarriageEventBestWishesFragment());
        addTab("Contacts", new MarriageEventContactFragment());
    }
}
