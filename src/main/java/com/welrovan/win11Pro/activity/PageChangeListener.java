/*
 * Follows the desktop ViewPager. It shows the page indicator while dragging and restarts the
 * indicator countdown when scrolling stops, and it pans the wallpaper with the scroll position. On
 * page selection it makes the chosen page the activity's current desktopView and posts a
 * PageSelectTask 200 ms later.
 */
package com.welrovan.win11Pro.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
        final MainActivity mainActivity;

        PageChangeListener(MainActivity mainActivity){
            this.mainActivity=mainActivity;
        }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Every state change cancels a running countdown first, so the countdown only restarts
        // from the idle state.
        if (mainActivity.indicatorCountDownTimer != null)
            mainActivity.indicatorCountDownTimer.cancel();
        if (state == ViewPager.SCROLL_STATE_DRAGGING && mainActivity.pageIndicatorView.getVisibility() == View.INVISIBLE) {
            mainActivity.pageIndicatorView.setVisibility(View.VISIBLE);
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            // The timer is created lazily on the first idle state and reused after that.
            if (mainActivity.indicatorCountDownTimer == null)
                mainActivity.initializeIndicatorCountDownTimer();
            mainActivity.indicatorCountDownTimer.start();
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        try {
            if (mainActivity.myWallpaperManager != null) {
                // Offset runs from 0 on the first page to 1 on the last. With 3 pages, position 1
                // at offset 0.5 gives (1 + 0.5) / 2 = 0.75. A single page is skipped, which also
                // avoids dividing by zero, and the last position is skipped too.
                if (mainActivity.desktopViewPagerAdapter.getCount() > 1 && position != mainActivity.desktopViewPagerAdapter.getCount() - 1) {
                    //Calculate wallpaper offset scrolling effect
                    float totalOffset = (position + offset) / (mainActivity.desktopViewPagerAdapter.getCount() - 1);
                    mainActivity.myWallpaperManager.setWallpaperOffsets(mainActivity.rl_viewpager.getWindowToken(), totalOffset, 0);
                }
            }
        } catch (Exception ex) {
            // Errors from the wallpaper call are only logged, so scrolling goes on.
            ex.printStackTrace();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // If views holds no entry for this position, desktopView becomes null and no follow-up
        // work is posted.
        mainActivity.desktopView = mainActivity.desktopViewPagerAdapter.views.get(position);
        if (mainActivity.desktopView != null) {
            mainActivity.desktopView.desktop_pos = position;
            // Work for the new page goes through the pager's message queue 200 ms later. A later
            // selection does not cancel an earlier posted task.
            mainActivity.rl_viewpager.postDelayed(new PageSelectTask(this, position), 200);
        }
    }
}
