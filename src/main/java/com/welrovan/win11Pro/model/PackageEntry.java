package com.welrovan.win11Pro.model;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/** An app that provides widgets, with its widgets, as one group of the widget picker. */
public class PackageEntry {
    public String appName;
    public Drawable icon;
    public final ArrayList<WidgetItem> widgetItems = new ArrayList<>();
}
