/*
 * First step of the page setup chain. Given the page's loaded desktop items, it sets the page's
 * portrait and landscape first-time flags to true and asks DesktopUtil for the page's widget data,
 * continuing in WidgetsLoadedCallback.
 */
package com.welrovan.win11Pro.activity;

import java.util.List;

import com.welrovan.win11Pro.util.LauncherPreferences;

import desktop.DB.DesktopItem;
import desktop.Util.DesktopUtil;

import callbacks.EntityListCallback;

class DesktopPageInitCallback implements EntityListCallback {
    final MainActivity mainActivity;
    final int finalI;

    DesktopPageInitCallback(MainActivity mainActivity, int finalI) {
        this.mainActivity = mainActivity;
        this.finalI = finalI;
    }

    @Override
    public void onResult(List<DesktopItem> viewItems) {
        // The page index is passed as a string key, so page 2 is passed as "2" for both
        // orientations.
        LauncherPreferences.setPortFirstTime(mainActivity.mContext, String.valueOf(finalI), true);
        LauncherPreferences.setLandFirstTime(mainActivity.mContext, String.valueOf(finalI), true);
        DesktopUtil.getWidgetsData(mainActivity.mContext, finalI, new WidgetsLoadedCallback(this, viewItems));
    }

}
