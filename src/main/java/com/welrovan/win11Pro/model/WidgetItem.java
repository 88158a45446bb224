package com.welrovan.win11Pro.model;

import android.appwidget.AppWidgetProviderInfo;
import android.graphics.drawable.Drawable;

/** One installed app widget as the widget picker lists it: preview, label and its size in grid cells. */
public class WidgetItem {
    public AppWidgetProviderInfo info;
    public CharSequence label;
    public Drawable image;
    /** Width and height in desktop cells. */
    public int hSpan, vSpan;
    public int minWidth, minHeight;
    public int minResizeWidth, minResizeHeight;
    public int resizeMode;
}
