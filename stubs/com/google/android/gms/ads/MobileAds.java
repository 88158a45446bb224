// Stand-in for AdMob's MobileAds (not served by the registry): there is no ad SDK to configure.
package com.google.android.gms.ads;

public final class MobileAds {
    private MobileAds() {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
