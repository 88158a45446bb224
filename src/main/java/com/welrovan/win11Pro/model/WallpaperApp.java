package com.welrovan.win11Pro.model;

/** A wallpaper app offered in the wallpaper list, as the wallpaper server's JSON gives it (read with Gson). */
public class WallpaperApp {
    private String name;
    /** Icon image URL. */
    private String icon;
    private String rating;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getRating() {
        return rating;
    }
}
