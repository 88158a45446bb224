/*
 * Background query for the ad items that the DAO returns for "Desktop" and "AppAdIcon". The list
 * is passed to AdsRefreshTask on the UI thread, which compares it against the selected position.
 */
package com.welrovan.win11Pro.activity;

import com.welrovan.win11Pro.FileExplorerApp;

import desktop.DB.DesktopItem;

import java.util.List;

class LoadAdsTask implements Runnable {
    final PageSelectTask pageSelectTask;

    LoadAdsTask(PageSelectTask pageSelectTask) {
        this.pageSelectTask = pageSelectTask;
    }

    @Override
    public void run() {
        List<DesktopItem> items = FileExplorerApp.getDatabase().viewItemDao().getAdsItem("Desktop", "AppAdIcon");
        pageSelectTask.pageChangeListener.mainActivity.runOnUiThread(new AdsRefreshTask(this, items));
    }
}
