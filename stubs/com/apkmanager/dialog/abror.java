// Stand-in for com.apkmanager.dialog.abror (not served by the registry, no known artifact): what its dialog showed can't be told from the code, so it shows nothing.
package com.apkmanager.dialog;

import android.app.Activity;

public final class abror {
    private abror() {
    }

    /** Called first in MainActivity.onCreate. */
    public static void sD(Activity activity) {
    }
}
