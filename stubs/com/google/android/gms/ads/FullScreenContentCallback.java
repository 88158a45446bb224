// Stand-in for AdMob's FullScreenContentCallback (not served by the registry): the full-screen ad events a caller can override.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
