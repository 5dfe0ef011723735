/*
 * A tabbed event screen whose only tab, titled Best Wishes, shows an
 * AnniversaryBestWishesFragment.
 */
package com.evmelia.velsol.evmelia;

import com.evmelia.velsol.evmelia.anniversaryfragments.AnniversaryBestWishesFragment;

public class MarriageAnniversaryActivity extends TabsActivity {
    @Override
    protected void addTabs() {
        addTab("Best Wishes", new AnniversaryBestWishesFragment());
    }
}
