package com.welrovan.win11Pro.model;

import android.content.pm.ShortcutInfo;

import java.util.List;

/** An app and the shortcuts it publishes, as one row of the gesture shortcut list. */
public class AppShortcuts {
    public AppDetail appDetail;
    public List<ShortcutInfo> shortcutInfoList;
}
