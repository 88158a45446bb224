/*
 * Sets the current desktop view's isCreated flag to true once the app grid refresh started by
 * AdsRefreshTask reports success, so the grid is not rebuilt on the next page selection.
 */
package com.welrovan.win11Pro.activity;

import callbacks.OkCallback;

class AppGridRefreshCallback implements OkCallback {
   final AdsRefreshTask adsRefreshTask;

    AppGridRefreshCallback(AdsRefreshTask adsRefreshTask) {
        this.adsRefreshTask = adsRefreshTask;
    }

    @Override
    public void onOk() {
        adsRefreshTask.loadAdsTask.pageSelectTask.pageChangeListener.mainActivity.desktopView.isCreated = true;
    }
}
