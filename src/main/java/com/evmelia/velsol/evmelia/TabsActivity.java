/*
 * Hosts a ViewPager of fragments with a TabLayout bound to it. A subclass registers its tabs
 * through addTab from inside addTabs. onCreate calls addTabs once, after the layout is set and
 * before the adapter exists, and the adapter then reads the two lists by position.
 */
package com.evmelia.velsol.evmelia;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * An event screen of tabs, one fragment a tab. Each event screen names its tabs in addTabs.
 */
public abstract class TabsActivity extends AppCompatActivity {
    /**
     * These are parallel lists: a tab's title and its fragment share one index, so addTab must
     * always add to both.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    protected abstract void addTabs();

    protected void addTab(String title, Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        // addTabs has to run before the adapter is built, so that getCount and setupWithViewPager
        // see every tab on the first layout pass.
        addTabs();
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }
}
