/*
 * House-warming screen on TabsActivity with two tabs, best wishes then contacts, shown in the
 * order they are added.
 */
package com.evmelia.velsol.evmelia.Activities;

import com.evmelia.velsol.evmelia.HouseWarmingFragment.BestWishesFragment;
import com.evmelia.velsol.evmelia.HouseWarmingFragment.ContactFragment;
import com.evmelia.velsol.evmelia.TabsActivity;

public class HouseWarmingActivity extends TabsActivity {
    @Override
    protected void addTabs() {
        addTab("Best Wishes", new BestWishesFragment());
        addTab("Contacts", new ContactFragment());
    }
}
