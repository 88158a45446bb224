package com.welrovan.win11Pro.model;

import android.graphics.drawable.Drawable;

/** One row of a settings list: its icon and title. */
public class SettingsItem {
    public Drawable image;
    public String name;
}
