/*
 * Relays full-screen ad events to the activity reached through the AdShowListener: once the ad is
 * visible the loading dialog is closed, and once it is dismissed the next screen opens and then
 * the purchase dialog is shown.
 */
package com.welrovan.win11Pro.activity;

import com.google.android.gms.ads.FullScreenContentCallback;

class AdFullScreenCallback extends FullScreenContentCallback {
    final AdShowListener adShowListener;

    AdFullScreenCallback(AdShowListener adShowListener) {
        this.adShowListener = adShowListener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adShowListener.mainActivity.openScreenAfterShowingAd();
        adShowListener.mainActivity.showPurchaseDialog();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        adShowListener.mainActivity.dismissAdLoadingDialog(false);
    }
}
