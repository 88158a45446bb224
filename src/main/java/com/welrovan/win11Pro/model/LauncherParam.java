package com.welrovan.win11Pro.model;

/**
 * Extra settings of an icon theme, read with Gson from the JSON that the theme supplies: the
 * drawable names of its icon mask and front panel, and a factor applied to the icon size.
 */
public class LauncherParam {
    public String icon_mask;
    public String front_panel;
    public float icon_size_factor;
}
