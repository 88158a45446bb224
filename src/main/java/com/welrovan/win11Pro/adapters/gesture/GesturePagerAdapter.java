/*
 * Supplies the tabs of the gesture action picker, Function, Apps and Shortcuts, each created as a
 * new fragment when the pager asks for it. On API levels below 25 only the first two tabs exist.
 */
package com.welrovan.win11Pro.adapters.gesture;

import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welrovan.win11Pro.fragment.AllAppsFragment;
import com.welrovan.win11Pro.fragment.AppsFragment;
import com.welrovan.win11Pro.fragment.FunctionFragment;

@SuppressWarnings("deprecation")
public class GesturePagerAdapter extends FragmentPagerAdapter {

    public GesturePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // API version < 25
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return 2;
        }

        // API version >= 25
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new FunctionFragment();
        } else if (position == 1) {
            return new AppsFragment();
        } else if (position == 2) {
            return new AllAppsFragment();
        }
        // Positions outside 0 to 2 give null, and getCount keeps the pager from asking for them.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "Function";
        } else if (position == 1) {
            return "Apps";
        } else if (position == 2) {
            return "Shortcuts";
        }
        return null;
    }

}
