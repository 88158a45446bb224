/*
 * Creates a new, unconfigured LauncherApps.ShortcutQuery for the caller to set flags and a package
 * on.
 */
package com.welrovan.win11Pro.util;

import android.content.pm.LauncherApps;

public final class ShortcutQueries {

    public static LauncherApps.ShortcutQuery newShortcutQuery() {
        return new LauncherApps.ShortcutQuery();
    }
}
