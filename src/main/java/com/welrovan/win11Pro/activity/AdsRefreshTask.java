/*
 * Runs on the UI thread with the ad items that LoadAdsTask read from the database. It shows the
 * first item's image when that item belongs to the selected page, builds the current desktop's app
 * grid once, and refreshes widgets when they are flagged.
 */
package com.welrovan.win11Pro.activity;

import android.util.Log;

import desktop.CustomViews.DesktopView;
import desktop.DB.DesktopItem;

import java.util.List;

class AdsRefreshTask implements Runnable {
    final List items;
    final LoadAdsTask loadAdsTask;

    AdsRefreshTask(LoadAdsTask loadAdsTask, List items) {
        this.loadAdsTask = loadAdsTask;
        this.items = items;
    }

    @Override
    public void run() {
        // Only the first item is checked; an empty list, or a first item on another page, shows no
        // image.
        if (!items.isEmpty() && ((DesktopItem) items.get(0)).pageNo == loadAdsTask.pageSelectTask.position) {
            loadAdsTask.pageSelectTask.pageChangeListener.mainActivity.loadAdImage(((DesktopItem) items.get(0)).url);
        }
        // AppGridRefreshCallback sets isCreated to true when this refresh reports success, so
        // later page selections skip the rebuild.
        if (!loadAdsTask.pageSelectTask.pageChangeListener.mainActivity.desktopView.isCreated) {
            Log.i("onPageSelected", "refreshAppGrid called");
            loadAdsTask.pageSelectTask.pageChangeListener.mainActivity.desktopView.refreshAppGrid(new AppGridRefreshCallback(this));
        }
        DesktopView desktopView = loadAdsTask.pageSelectTask.pageChangeListener.mainActivity.desktopView;
        if (desktopView.refreshWidgets) {
            desktopView.refreshWidgets();
            // Clearing the flag stops the next run from refreshing widgets again until something
            // sets it.
            loadAdsTask.pageSelectTask.pageChangeListener.mainActivity.desktopView.refreshWidgets = false;
        }
    }
}
