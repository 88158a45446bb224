package com.welrovan.win11Pro.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

/**
 * The launcher's settings and state flags, each one typed value under one key of the app's
 * default SharedPreferences (the same file MainActivity reads directly, so "isAppLoadingFirstTime"
 * is shared with it). Defaults are those of a fresh install.
 */
@SuppressWarnings("deprecation")
public class LauncherPreferences {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    private static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    private static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    // ---- First run and one-time updates ----

    public static boolean getIsAppLoadingFirstTime(Context context) {
        return prefs(context).getBoolean("isAppLoadingFirstTime", true);
    }

    public static void setIsAppLoadingFirstTime(Context context, boolean value) {
        putBoolean(context, "isAppLoadingFirstTime", value);
    }

    /** True once an install from before multiple desktops has been moved to them. */
    public static boolean getIsUpdatedMultiDesktop(Context context) {
        return prefs(context).getBoolean("isUpdatedMultiDesktop", false);
    }

    public static void setIsUpdatedMultiDesktop(Context context, boolean value) {
        putBoolean(context, "isUpdatedMultiDesktop", value);
    }

    /** True once the default gestures have been written for an install that had none. */
    public static boolean getIsUpdatedGestureSettings(Context context) {
        return prefs(context).getBoolean("isUpdatedGestureSettings", false);
    }

    public static void setIsUpdatedGestureSettings(Context context, boolean value) {
        putBoolean(context, "isUpdatedGestureSettings", value);
    }

    // ---- Desktop pages and grid ----

    public static int getPageCount(Context context) {
        return prefs(context).getInt("pageCount", 1);
    }

    public static void setPageCount(Context context, int count) {
        putInt(context, "pageCount", count);
    }

    /** Whether desktop page {@code page} still needs its first portrait layout. */
    public static boolean getPortFirstTime(Context context, String page) {
        return prefs(context).getBoolean("portFirstTime_" + page, true);
    }

    public static void setPortFirstTime(Context context, String page, boolean value) {
        putBoolean(context, "portFirstTime_" + page, value);
    }

    /** Whether desktop page {@code page} still needs its first landscape layout. */
    public static boolean getLandFirstTime(Context context, String page) {
        return prefs(context).getBoolean("landFirstTime_" + page, true);
    }

    public static void setLandFirstTime(Context context, String page, boolean value) {
        putBoolean(context, "landFirstTime_" + page, value);
    }

    /** Desktop icon size: 0 large, 1 medium, 2 small. */
    public static int getGridPos(Context context) {
        return prefs(context).getInt("gridPos", 1);
    }

    public static void setGridPos(Context context, int pos) {
        putInt(context, "gridPos", pos);
    }

    /** Index into R.array.rv_col_width_array: the start menu's column width. */
    public static int getAppDrawerGridPos(Context context) {
        return prefs(context).getInt("appDrawerGridPos", 0);
    }

    public static void setAppDrawerGridPos(Context context, int pos) {
        putInt(context, "appDrawerGridPos", pos);
    }

    /** Set when the desktop grid must be rebuilt (size, density or system bars changed). */
    public static boolean getRefreshGrid(Context context) {
        return prefs(context).getBoolean("refreshGrid", false);
    }

    public static void setRefreshGrid(Context context, boolean value) {
        putBoolean(context, "refreshGrid", value);
    }

    /** Display density the grid was laid out for; -1 before the first layout. */
    public static float getScreenDensity(Context context) {
        return prefs(context).getFloat("screenDensity", -1f);
    }

    public static void setScreenDensity(Context context, float density) {
        prefs(context).edit().putFloat("screenDensity", density).apply();
    }

    public static boolean getIsDesktopTileEnabled(Context context) {
        return prefs(context).getBoolean("isDesktopTileEnabled", true);
    }

    public static void setIsDesktopTileEnabled(Context context, boolean value) {
        putBoolean(context, "isDesktopTileEnabled", value);
    }

    public static boolean getShowHiddenApps(Context context) {
        return prefs(context).getBoolean("showHiddenApps", false);
    }

    public static void setShowHiddenApps(Context context, boolean value) {
        putBoolean(context, "showHiddenApps", value);
    }

    /** Whether a newly installed app gets a desktop icon. */
    public static boolean getCreateAppsShortcutEnable(Context context) {
        return prefs(context).getBoolean("createAppsShortcutEnable", true);
    }

    /** System bars mode: "Hide Nav Keys & Status Bar", "Show Navigation Keys" or "Show Status Bar". */
    public static String getNavKeysSelection(Context context) {
        return prefs(context).getString("navKeysSelection", "Show Navigation Keys");
    }

    public static void setNavKeysSelection(Context context, String value) {
        putString(context, "navKeysSelection", value);
    }

    public static boolean getIsCalendarExpanded(Context context) {
        return prefs(context).getBoolean("isCalendarExpanded", false);
    }

    public static void setIsCalendarExpanded(Context context, boolean value) {
        putBoolean(context, "isCalendarExpanded", value);
    }

    // ---- Applied icon theme ----

    /** Package of the applied icon theme; null for the built-in look. */
    public static String getPkgName(Context context) {
        return prefs(context).getString("pkgName", null);
    }

    public static void setPkgName(Context context, String pkg) {
        putString(context, "pkgName", pkg);
    }

    /** The theme's folder icon drawable name; null when it has none. */
    public static String getThemeFolderName(Context context) {
        return prefs(context).getString("themeFolderName", null);
    }

    public static void setThemeFolderName(Context context, String name) {
        putString(context, "themeFolderName", name);
    }

    /** The theme's launcher parameters JSON (see LauncherParam); null or "" for none. */
    public static String getLauncherParamsJson(Context context) {
        return prefs(context).getString("launcherParamsJson", null);
    }

    public static void setLauncherParamsJson(Context context, String json) {
        putString(context, "launcherParamsJson", json);
    }

    public static void setLauncherThemeIcons(Context context, String value) {
        putString(context, "launcherThemeIcons", value);
    }

    public static void setDesktopAppColor(Context context, String value) {
        putString(context, "desktopAppColor", value);
    }

    public static void setTimeColor(Context context, String value) {
        putString(context, "timeColor", value);
    }

    public static void setStartMenuTextColor(Context context, String value) {
        putString(context, "startMenuTextColor", value);
    }

    public static void setBlurRadius(Context context, String value) {
        putString(context, "blurRadius", value);
    }

    /** Alpha of the start menu's blurred background, two hex digits, e.g. "77". */
    public static void setBlurOpacity(Context context, String value) {
        putString(context, "blurOpacity", value);
    }

    public static void setDownSample(Context context, String value) {
        putString(context, "downSample", value);
    }

    public static void setScaleType(Context context, String value) {
        putString(context, "scaleType", value);
    }

    // ---- Notification badge colour ----

    /** Whether badges take the wallpaper's colour instead of the default one. */
    public static boolean isUseMaterialColor(Context context) {
        return prefs(context).getBoolean("useMaterialColor", false);
    }

    public static int getWallpaperColor(Context context) {
        return prefs(context).getInt("wallpaperColor", Color.RED);
    }

    public static int getDefaultColor(Context context) {
        return prefs(context).getInt("defaultColor", Color.RED);
    }

    // ---- Locks and user ----

    /** The app-lock PIN; "" when none is set. */
    public static String getAppPin(Context context) {
        return prefs(context).getString("appPin", "");
    }

    public static void setAppPin(Context context, String pin) {
        putString(context, "appPin", pin);
    }

    public static boolean getLockLauncher(Context context) {
        return prefs(context).getBoolean("lockLauncher", false);
    }

    public static void setLockLauncher(Context context, boolean value) {
        putBoolean(context, "lockLauncher", value);
    }

    public static boolean getLockFileManager(Context context) {
        return prefs(context).getBoolean("lockFileManager", false);
    }

    public static String getUserName(Context context) {
        return prefs(context).getString("userName", null);
    }

    public static void setUserName(Context context, String name) {
        putString(context, "userName", name);
    }

    public static String getUserPicPath(Context context) {
        return prefs(context).getString("userPicPath", null);
    }

    public static void setUserPicPath(Context context, String path) {
        putString(context, "userPicPath", path);
    }

    // ---- Ads and purchase ----

    /** Screens opened since the last interstitial ad. */
    public static int getAdCount(Context context) {
        return prefs(context).getInt("adCount", 0);
    }

    public static void setAdCount(Context context, int count) {
        putInt(context, "adCount", count);
    }

    /** Off for a while after the user installed a promoted app. */
    public static boolean getIsAdEnabled(Context context) {
        return prefs(context).getBoolean("isAdEnabled", true);
    }

    public static void setIsAdEnabled(Context context, boolean value) {
        putBoolean(context, "isAdEnabled", value);
    }

    /** Set by a completed "no_ads" purchase. */
    public static boolean getIsAdRemoved(Context context) {
        return prefs(context).getBoolean("isAdRemoved", false);
    }

    public static void setIsAdRemoved(Context context, boolean value) {
        putBoolean(context, "isAdRemoved", value);
    }

    /** Whether the purchase's order id has been reported. */
    public static boolean getIsOrderIdSent(Context context) {
        return prefs(context).getBoolean("isOrderIdSent", false);
    }

    /** The screen a tapped launcher notification asked to open; "" once it has been opened. */
    public static void setScreen(Context context, String screen) {
        putString(context, "screen", screen);
    }

    // ---- Widgets, files, weather ----

    /** Text of the tasks widget on desktop page {@code page}. */
    public static String getNotesWidgetText(Context context, String page) {
        return prefs(context).getString("notesWidgetText_" + page, "");
    }

    public static void setNotesWidgetText(Context context, String page, String text) {
        putString(context, "notesWidgetText_" + page, text);
    }

    /** Text of the notes widget {@code widgetId} on desktop page {@code page}. */
    public static String getMaterialNotesWidgetText(Context context, String widgetId, String page) {
        return prefs(context).getString("materialNotesWidgetText_" + widgetId + "_" + page, "");
    }

    public static void setMaterialNotesWidgetText(Context context, String widgetId, String page, String text) {
        putString(context, "materialNotesWidgetText_" + widgetId + "_" + page, text);
    }

    /** Tree URI of the picked image folder whose pictures the launcher shows; null when none was picked. */
    public static String getImageFolderUri(Context context) {
        return prefs(context).getString("imageFolderUri", null);
    }

    public static void setImageFolderUri(Context context, String uri) {
        putString(context, "imageFolderUri", uri);
    }

    /** Whether the file explorer shows a list (else a grid). */
    public static boolean getIsListView(Context context) {
        return prefs(context).getBoolean("isListView", true);
    }

    public static void setIsListView(Context context, boolean value) {
        putBoolean(context, "isListView", value);
    }

    /** When the stored weather was fetched; "" when there is none. */
    public static String getWeatherDate(Context context) {
        return prefs(context).getString("weatherDate", "");
    }

    public static void setWeatherDate(Context context, String date) {
        putString(context, "weatherDate", date);
    }

    /** "C" or "F". */
    public static String getWeatherUnit(Context context) {
        return prefs(context).getString("weatherUnit", "C");
    }

    public static void setWeatherUnit(Context context, String unit) {
        putString(context, "weatherUnit", unit);
    }
}
