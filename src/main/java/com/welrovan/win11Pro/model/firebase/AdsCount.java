package com.welrovan.win11Pro.model.firebase;

/**
 * Remote-config "app_ads_pro_v1", read with Gson:
 * {"adsCount": {"value": 10, "interstitial_ad": 1}} — how many opened screens between two ads,
 * and whether interstitial ads are on (1).
 */
public class AdsCount {
    private Counts adsCount;

    public Counts getAdsCount() {
        return adsCount;
    }

    public static class Counts {
        private int value;
        private int interstitial_ad;

        public int getValue() {
            return value;
        }

        public int getInterstitial_ad() {
            return interstitial_ad;
        }
    }
}
