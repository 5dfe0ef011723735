/*
 * Business screen on TabsActivity with a home tab followed by a contacts tab.
 */
package com.evmelia.velsol.evmelia;

import com.evmelia.velsol.evmelia.businessfragments.BusinessContacts;
import com.evmelia.velsol.evmelia.businessfragments.BusinessHomeFragment;

public class BusinessActivity extends TabsActivity {
    @Override
    protected void addTabs() {
        addTab("Home", new BusinessHomeFragment());
        addTab("Contacts", new BusinessContacts());
    }
}
