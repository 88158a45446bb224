/*
 * Tests the advertising paths around the launcher's start-up: the remove-ads button, the paid
 * state read from LauncherPreferences, the promoted app's desktop row, and the app-status notice
 * driven by remote config. Desktop rows are read straight from the app's database to see what the
 * launcher stored during its first run. For the remote-config test, the private values map behind
 * FirebaseRemoteConfig.getInstance is edited by reflection before the launcher starts and is
 * restored afterwards.
 */
package com.welrovan.win11Pro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.LocalSetup;
import com.welrovan.win11Pro.TestApps;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.util.LauncherPreferences;
import desktop.DB.DesktopItem;
import java.lang.reflect.Field;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Ads, the remove-ads purchase, remote config and the promoted app. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The package that the first-run desktop holds as an ad row of type "AppAdIcon".
     */
    private static final String PROMOTED = "com.example.theme.sky";

    private static List<DesktopItem> rowsOf(String pkg) {
        // Only rows whose parent is the desktop itself, not rows inside folders.
        return FileExplorerApp.getDatabase().viewItemDao().getItemByPkg(pkg, "Desktop");
    }

    @Test
    public void removeAdsPurchaseWithoutAStoreLeavesTheAppUnpaid() {
        MainActivity activity = LocalSetup.startLauncher().get();
        View removeAds = activity.findViewById(R.id.iv_remove_ads);
        // Two clicks, each followed by two seconds of idling: with no store to complete the
        // purchase, neither click changes the paid state.
        removeAds.performClick();
        LocalSetup.idle(2000);
        removeAds.performClick();
        LocalSetup.idle(2000);

        // Both the static flag and the stored preference are checked, since the launcher keeps the
        // paid state in each.
        assertFalse(MainActivity.isAdRemoved);
        assertFalse(LauncherPreferences.getIsAdRemoved(activity));
        assertEquals(View.VISIBLE, removeAds.getVisibility());
        // The promoted app's row is still an ad.
        assertEquals("AppAdIcon", rowsOf(PROMOTED).get(0).type);
    }

    @Test
    public void aPaidStateRemovesTheAdIconAndThePromotedApp() {
        // the purchase state as a completed "no_ads" purchase leaves it; set here by the test alone
        LauncherPreferences.setIsAdRemoved(RuntimeEnvironment.getApplication(), true);
        // The preference is set before start-up, so the launcher reads the paid state while
        // building its first desktop.
        MainActivity activity = LocalSetup.startLauncher().get();

        // INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_remove_ads).getVisibility());
        // The promoted app's ad row is not kept at all.
        assertTrue(rowsOf(PROMOTED).isEmpty());
    }

    @Test
    public void installingThePromotedAppTurnsItsAdIconIntoAnAppIcon() {
        MainActivity activity = LocalSetup.startLauncher().get();
        // The same row is looked up again later by its id, since its type is what changes.
        DesktopItem ad = rowsOf(PROMOTED).get(0);
        assertEquals("AppAdIcon", ad.type);

        // Installs the package, then sends the package-added broadcast by hand with a package:
        // URI, which is how the launcher learns of the install.
        TestApps.install(PROMOTED, "Sky Theme");
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PROMOTED)));
        LocalSetup.idle(3000);

        // Looked up by id: the ad row is turned into an app row in place rather than replaced.
        assertEquals("AppIcon", FileExplorerApp.getDatabase().viewItemDao().getItemById(ad.getId()).get(0).type);
        // Once the promoted app is installed, ads are switched off in preferences.
        assertFalse(LauncherPreferences.getIsAdEnabled(activity));
    }

    @Test
    public void anotherPackageInAppStatusShowsTheNotice() throws Exception {
        // The map is not reachable through public calls, so the private field is opened by
        // reflection.
        Field field = FirebaseRemoteConfig.class.getDeclaredField("values");
        field.setAccessible(true);
        JSONObject values = (JSONObject) field.get(FirebaseRemoteConfig.getInstance());
        // Kept so the finally block can put it back, leaving later tests with the value normally
        // served.
        Object served = values.get("app_status_pro");
        values.put("app_status_pro", new JSONObject(
                "{\"appObj\":{\"app\":[{\"name\":\"Launcher 2\",\"pkg\":\"com.example.launcher2\",\"image\":\"navy.png\"}]}}"));
        try {
            // The notice is shown during start-up, so the map is changed before the launcher
            // starts.
            LocalSetup.startLauncher();
            // The latest dialog is the one the launcher showed during start-up.
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView message = dialog.findViewById(android.R.id.message);
            assertTrue(dialog.isShowing());
            assertTrue(message.getText().toString().contains("Launcher 2"));
        } finally {
            values.put("app_status_pro", served);
        }
    }
}
