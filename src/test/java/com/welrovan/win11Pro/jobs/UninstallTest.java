/*
 * Checks the uninstall and app-info options of an app's menu and the clean-up after a package
 * goes, using Chrome throughout. The tests act through HideLockTest's appOption, PIN entry and
 * polling helper. They seed a second profile's rows directly into the database, then check which
 * rows remain for each user; appIcons counts Chrome's icon rows for one user. The removal test
 * also edits Robolectric's package manager and launcher-app list, so the launcher's reload no
 * longer finds the package.
 */
package com.welrovan.win11Pro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.net.Uri;
import android.os.UserHandle;
import android.provider.Settings;
import com.google.common.collect.Multimap;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.LocalSetup;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.db.AppDatabase;
import com.welrovan.win11Pro.db.GestureData;
import com.welrovan.win11Pro.db.HiddenAppPackage;
import com.welrovan.win11Pro.db.LockedApp;
import com.welrovan.win11Pro.db.TaskBarApp;
import com.welrovan.win11Pro.model.AppDetail;
import com.welrovan.win11Pro.util.LauncherPreferences;
import desktop.DB.DesktopItem;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.util.ReflectionHelpers;

/** Uninstalling an app from its start-menu menu, the clean-up after it, and its app info. */
@RunWith(RobolectricTestRunner.class)
public class UninstallTest {
    private static final String CHROME = "com.android.chrome";

    @Test
    public void uninstallDropsTheAppsRowsOfItsUserOnly() {
        // Chrome is locked and hidden (shown, as the setting asks), for this user and for another profile.
        AppDatabase db = FileExplorerApp.getDatabase();
        // Setting a PIN makes locked apps ask for it before their options act.
        LauncherPreferences.setAppPin(RuntimeEnvironment.getApplication(), "1234");
        LauncherPreferences.setShowHiddenApps(RuntimeEnvironment.getApplication(), true);
        // Writes one locked row and one hidden row per user, so the test can check that only the
        // current user's rows are removed.
        for (boolean currentUser : new boolean[]{true, false}) {
            LockedApp locked = new LockedApp();
            locked.setLockedAppPackageTable("Chrome", CHROME, currentUser);
            db.lockedAppPackageDAO().insert(locked);
            HiddenAppPackage hidden = new HiddenAppPackage();
            hidden.setHiddenAppPackageTable("Chrome", CHROME, currentUser);
            db.hiddenAppPackageDAO().insert(hidden);
        }
        MainActivity activity = LocalSetup.startLauncher().get();
        // A desktop shortcut from its menu, a gesture, and the other profile's desktop and taskbar rows.
        HideLockTest.appOption(activity, CHROME, 1);
        HideLockTest.until(() -> appIcons(db, true) == 1);
        DesktopItem other = db.viewItemDao().getItemByPkg(CHROME).get(0);
        // Setting id 0 and clearing the user flag make a copy that the insert stores as a second
        // row, as the two per-user counts at the end show.
        other.id = 0;
        other.isCurrentUser = false;
        db.viewItemDao().insert(other);
        TaskBarApp otherSlot = db.taskBarAppDAO().getItem(CHROME, true).get(0);
        // The taskbar slot is copied for the other profile in the same way.
        otherSlot.setId(0);
        otherSlot.setCurrentUser(false);
        db.taskBarAppDAO().insert(otherSlot);
        GestureData gesture = new GestureData();
        // The gesture points at Chrome's main activity and is later looked up as this user's
        // gesture.
        gesture.setGestureData("", "Double tap", "app", "Chrome", CHROME, CHROME + ".Main", false, true);
        db.gestureDataDAO().insert(gesture);

        // A locked app asks the PIN before the platform's uninstall starts.
        HideLockTest.appOption(activity, CHROME, 0);
        HideLockTest.enterPin("1234");
        ShadowActivity.IntentForResult uninstall = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.intent.getAction());
        assertEquals(Uri.parse("package:" + CHROME), uninstall.intent.getData());
        // This is the request code that the result below answers.
        assertEquals(1243, uninstall.requestCode);

        // A RESULT_OK answer starts the clean-up, and the wait for a single hidden row marks it as
        // finished.
        shadowOf(activity).receiveResult(uninstall.intent, Activity.RESULT_OK, null);
        HideLockTest.until(() -> db.hiddenAppPackageDAO().getAll().size() == 1);
        // The locked and hidden rows that remain belong to the other profile.
        assertFalse(db.lockedAppPackageDAO().getAll().get(0).isCurrentUser());
        assertFalse(db.hiddenAppPackageDAO().getAll().get(0).isCurrentUser());
        assertTrue(db.taskBarAppDAO().getItem(CHROME, true).isEmpty());
        assertEquals(1, db.taskBarAppDAO().getItem(CHROME, false).size());
        assertEquals(0, appIcons(db, true));
        assertEquals(1, appIcons(db, false));
        assertNull(db.gestureDataDAO().getItem(CHROME, true));
    }

    @Test
    public void removedPackageLeavesNoRowsAndTheListReloads() {
        MainActivity activity = LocalSetup.startLauncher().get();
        AppDatabase db = FileExplorerApp.getDatabase();
        HideLockTest.appOption(activity, CHROME, 1);
        HideLockTest.until(() -> appIcons(db, true) == 1);
        assertEquals(1, db.taskBarAppDAO().getItem(CHROME, true).size());

        // The device removes the package (Robolectric's LauncherApps keeps its list in a static field).
        shadowOf(activity.getPackageManager()).removePackage(CHROME);
        Multimap<UserHandle, LauncherActivityInfo> launchable =
                ReflectionHelpers.getStaticField(ShadowLauncherApps.class, "activityList");
        // Drops every launchable activity of Chrome, whatever its user.
        launchable.entries().removeIf(e -> CHROME.equals(e.getValue().getComponentName().getPackageName()));
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + CHROME)));
        // Waits until the removal broadcast has cleared this user's taskbar slot.
        HideLockTest.until(() -> db.taskBarAppDAO().getItem(CHROME, true).isEmpty());
        assertEquals(0, appIcons(db, true));
        // Reads the app list through a copy. The list passes only once it is non-empty and lacks
        // Chrome, so an empty list is not taken as a finished reload.
        HideLockTest.until(() -> {
            for (AppDetail app : new ArrayList<>(activity.apps)) {
                if (CHROME.equals(app.pkg)) {
                    return false;
                }
            }
            return !activity.apps.isEmpty();
        });
    }

    @Test
    public void appInfoOpensTheAppsDetailsScreen() {
        MainActivity activity = LocalSetup.startLauncher().get();
        // Option 4 of the app's menu is app info.
        HideLockTest.appOption(activity, CHROME, 4);
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals(Uri.parse("package:" + CHROME), info.getData());
    }

    /** Chrome's icons (type AppIcon, on the desktop or in a folder) of this user or of the other profile. */
    private static int appIcons(AppDatabase db, boolean currentUser) {
        // Only rows of type AppIcon whose user flag matches are counted; the folder a row sits in
        // does not matter.
        int n = 0;
        List<DesktopItem> rows = db.viewItemDao().getItemByPkg(CHROME);
        for (DesktopItem row : rows) {
            if ("AppIcon".equals(row.type) && row.isCurrentUser == currentUser) {
                n++;
            }
        }
        return n;
    }
}
