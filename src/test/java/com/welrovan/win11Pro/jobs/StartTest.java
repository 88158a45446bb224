/*
 * Checks what the launcher's first run writes to the app database and to disk. It also checks that
 * a second start over the same data adds nothing, and that the lifecycle registers and then drops
 * a screen-off receiver. start waits for the first-run work by polling the Widgets folder, which
 * the class treats as the last step written. labels reads a folder's rows by their parent name.
 * The class runs in a landscape configuration of 640 by 360 dp.
 */
package com.welrovan.win11Pro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.LocalSetup;
import com.welrovan.win11Pro.TestApps;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.db.AppDatabase;
import com.welrovan.win11Pro.util.LauncherUtils;
import desktop.DB.DesktopItem;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The launcher's start, its first-run defaults, a second start and the lifecycle. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartTest {

    /** Labels of the non-empty rows of one parent folder. */
    private static List<String> labels(String parent) {
        List<String> labels = new ArrayList<>();
        for (DesktopItem item : FileExplorerApp.getDatabase().viewItemDao().getAllDataAsc(parent)) {
            if (!"AppEmpty".equals(item.type)) {
                labels.add(item.label);
            }
        }
        return labels;
    }

    /** Starts the launcher and, as its first-run work runs on real threads, waits for its last step (the widgets). */
    private static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = LocalSetup.startLauncher();
        // Polls up to 20 times, 500 ms apart, until at least two widget rows exist, then waits one
        // more second. If the rows never appear, the loop simply ends after about ten seconds and
        // the test's own assertions fail.
        for (int i = 0; i < 20 && FileExplorerApp.getDatabase().viewItemDao().getAllDataAsc("Widgets").size() < 2; i++) {
            LocalSetup.idle(500);
        }
        LocalSetup.idle(1000);
        return controller;
    }

    @Test
    public void firstStartFillsDesktopFoldersWidgetsTaskbarAndFolders() {
        // Installed before the start so that the first-run sorting places it in the Games folder.
        TestApps.install("com.king.candycrushsaga", "Candy Crush");
        MainActivity activity = start().get();
        AppDatabase db = FileExplorerApp.getDatabase();
        assertTrue(labels("Desktop").toString(), labels("Desktop").containsAll(Arrays.asList("User", "This PC", "Recycle Bin", "Theme",
                "Wallpapers", "Games", "Google Apps", "Social Media", "WhatsApp", "YouTube")));
        assertEquals(Arrays.asList("Candy Crush"), labels("Games"));
        List<Integer> widgetIds = new ArrayList<>();
        for (DesktopItem item : db.viewItemDao().getAllDataAsc("Widgets")) {
            widgetIds.add(item.widgetId);
        }
        // The two default widgets are checked by their widget ids.
        assertTrue(widgetIds.containsAll(Arrays.asList(10006, 10008)));
        // Taskbar slots are looked up by slot name, and each holds its default package.
        assertEquals("com.android.chrome", db.taskBarAppDAO().getItemByName("chrome").getPkg());
        assertEquals("com.google.android.apps.messaging", db.taskBarAppDAO().getItemByName("message").getPkg());
        assertEquals("com.google.android.dialer", db.taskBarAppDAO().getItemByName("call").getPkg());
        assertEquals(2, db.gestureDataDAO().getAll().size());
        assertTrue(LauncherUtils.getDocumentsFolder().isDirectory());
        assertTrue(LauncherUtils.getHiddenRecycleBin().isDirectory());
        // the page draws its icons in onDraw, which the pager skips for a view that will not draw and has no background
        assertTrue(!activity.desktopView.willNotDraw() || activity.desktopView.getBackground() != null);
    }

    @Test
    public void secondStartKeepsTheRowsAndAddsNothing() {
        ActivityController<MainActivity> first = start();
        AppDatabase db = FileExplorerApp.getDatabase();
        // Counts are taken after the first run so they can be compared after the second start.
        int rows = db.viewItemDao().getAllItems().size();
        List<String> desktop = labels("Desktop");
        int taskbar = db.taskBarAppDAO().getAll().size();
        Intent screenOff = new Intent(Intent.ACTION_SCREEN_OFF);
        // While the launcher runs, a screen-off receiver is registered on the application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(screenOff));

        Bundle state = new Bundle();
        // Runs a pause and resume cycle and then the full shutdown. Instance state is saved so the
        // second activity is restored from it, and destroy must drop the receiver.
        first.pause().resume().pause().saveInstanceState(state).stop().destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(screenOff));

        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // Builds a new activity from the HOME intent and the saved state. The long idle lets any
        // rows it might add be written before counting.
        Robolectric.buildActivity(MainActivity.class, home).setup(state);
        LocalSetup.idle(8000);
        // Equal counts and desktop labels show that the defaults were not inserted a second time.
        assertEquals(rows, db.viewItemDao().getAllItems().size());
        assertEquals(desktop, labels("Desktop"));
        assertEquals(taskbar, db.taskBarAppDAO().getAll().size());
        assertEquals(2, db.gestureDataDAO().getAll().size());
    }

    @Test
    public void backPressClosesTheOpenStartMenu() {
        // This test needs no first-run wait; it only opens and closes the menu.
        MainActivity activity = LocalSetup.startLauncher().get();
        View startMenu = activity.findViewById(R.id.startMenu);
        activity.findViewById(R.id.iv_start).performClick();
        LocalSetup.idle(1000);
        assertEquals(View.VISIBLE, startMenu.getVisibility());

        // Back goes through the activity's OnBackPressedDispatcher, and the menu must be gone
        // after it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        LocalSetup.idle(1000);
        assertEquals(View.GONE, startMenu.getVisibility());
    }
}
