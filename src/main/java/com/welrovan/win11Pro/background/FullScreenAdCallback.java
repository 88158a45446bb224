/*
 * Clears the activity's stored interstitial once a full-screen ad is dismissed, so it is not shown
 * again; showing an ad changes nothing.
 */
package com.welrovan.win11Pro.background;

import com.google.android.gms.ads.FullScreenContentCallback;

class FullScreenAdCallback extends FullScreenContentCallback {
    final WallpapersActivity activity;

    FullScreenAdCallback(WallpapersActivity wallpapersActivity) {
        activity = wallpapersActivity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.mInterstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
