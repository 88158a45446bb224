// Stand-in for AdMob's AdListener (not served by the registry): the banner events a caller can override.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Called when a banner request ends without an ad; the stand-in AdView answers every load this way. */
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
