package com.welrovan.win11Pro.model.firebase;

import java.util.ArrayList;
import java.util.List;

/**
 * Remote-config "appMarket3_pro", read with Gson:
 * {"appAds": {"baseUrl": "...", "ads": [AppEntry...]}, "keys": {"weather_keys": ["..."]}} —
 * the promoted apps (image URLs are baseUrl + image) and the weather service keys.
 */
public class AppTheme {
    private AppAds appAds;
    private Keys keys;

    public AppAds getAppAds() {
        return appAds;
    }

    public Keys getKeys() {
        return keys;
    }

    public static class AppAds {
        private String baseUrl;
        private List<AppEntry> ads;

        public String getBaseUrl() {
            return baseUrl;
        }

        public List<AppEntry> getAds() {
            return ads;
        }
    }

    public static class Keys {
        private ArrayList<String> weather_keys;

        public ArrayList<String> getWeather_keys() {
            return weather_keys;
        }
    }
}
