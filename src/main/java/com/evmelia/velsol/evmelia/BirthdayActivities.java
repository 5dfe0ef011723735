/*
 * Birthday screen on TabsActivity with a best wishes tab followed by an extra person tab.
 */
package com.evmelia.velsol.evmelia;

import com.evmelia.velsol.evmelia.Fragments.BestWishesBirthFrag;
import com.evmelia.velsol.evmelia.Fragments.BirthdayOtherSecond;

public class BirthdayActivities extends TabsActivity {
    @Override
    protected void addTabs() {
        addTab("Best Wishes", new BestWishesBirthFrag());
        addTab("Extra Person", new BirthdayOtherSecond());
    }
}
