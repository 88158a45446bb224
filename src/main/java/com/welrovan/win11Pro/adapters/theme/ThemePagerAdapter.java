/*
 * Keeps fragments in a list and hands them to a view pager, one page per fragment, with each
 * page's index equal to the order its fragment was added.
 */
package com.welrovan.win11Pro.adapters.theme;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages through the market fragments of ThemesActivity in the order they were added.
 */
public class ThemePagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public ThemePagerAdapter(FragmentManager fm) {
        // Only the page on screen is moved to the resumed state; the other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
