package com.welrovan.win11Pro.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import java.util.Calendar;

/**
 * Icons that change by date. A calendar app lists one icon per day of the month in its
 * activity's meta-data "com.google.android.calendar.dynamic_icons"; today's icon is returned,
 * else the activity's normal icon.
 */
public class IconDrawableProvider {
    private static final String DYNAMIC_ICONS = "com.google.android.calendar.dynamic_icons";

    public static Drawable getDrawable(Context context, String pkg, String activityName) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        ActivityInfo info = pm.getActivityInfo(new ComponentName(pkg, activityName), PackageManager.GET_META_DATA);
        int arrayId = info.metaData != null ? info.metaData.getInt(DYNAMIC_ICONS, 0) : 0;
        if (arrayId != 0) {
            Resources res = pm.getResourcesForApplication(pkg);
            TypedArray icons = res.obtainTypedArray(arrayId);
            int iconId = icons.getResourceId(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1, 0);
            icons.recycle();
            if (iconId != 0) {
                return res.getDrawable(iconId, null);
            }
        }
        return info.loadIcon(pm);
    }
}
