// Stand-in for AdMob's InterstitialAd (not served by the registry): a loaded full-screen ad; none is ever loaded here.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
