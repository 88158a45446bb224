/*
 * Supplies ViewPager pages, each inflated from desktop_viewpager_item and holding a DesktopView.
 * The page count is read live from MainActivity.viewPagerCount, so the context must be a
 * MainActivity. Each created DesktopView is stored in views under its position, replacing any
 * earlier one there. The first page instantiated while isFirstTimeLaunched is true also becomes
 * the activity's current desktopView.
 */
package com.welrovan.win11Pro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.MainActivity;

import desktop.CustomViews.DesktopView;

import java.util.HashMap;

public class DesktopPagerAdapter extends PagerAdapter {

    public HashMap<Integer, DesktopView> views = new HashMap<>();
    private final Context context;
    private final LayoutInflater inflater;
    public boolean isFirstTimeLaunched;

    public DesktopPagerAdapter(Context context, boolean isFirstTimeLaunched) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.isFirstTimeLaunched = isFirstTimeLaunched;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((DesktopView) object);
    }

    @Override
    public int getCount() {
        return ((MainActivity) context).viewPagerCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.desktop_viewpager_item, container, false);
        DesktopView desktopView = (DesktopView) itemView.findViewById(R.id.desktopView);
        // Nothing is removed from the map when a page is destroyed, so it keeps the last
        // DesktopView created for each position.
        views.put(position, desktopView);

        if (isFirstTimeLaunched) {
            ((MainActivity) context).desktopView = views.get(position);
            // Cleared so that only the first page created after construction is pushed into the
            // activity; later pages are reached through views.
            isFirstTimeLaunched = false;
        }

        ((ViewPager) container).addView(itemView);
        return itemView;

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (DesktopView) object;
    }
}
