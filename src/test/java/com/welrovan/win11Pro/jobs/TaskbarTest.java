/*
 * Checks the taskbar's slot change and its battery indicator in MainActivity. changeSlot runs the
 * whole change flow by hand: a long press opens a popup, and the change option starts
 * AppsListActivity for a result. A row is then clicked there, and that activity's result is handed
 * back to the launcher, which stores the package for the slot. slotPkg reads the stored package
 * back from the database by slot name. layout gives the RecyclerViews in the popup and in the list
 * real child rows.
 */
package com.welrovan.win11Pro.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.LocalSetup;
import com.welrovan.win11Pro.TestApps;
import com.welrovan.win11Pro.activity.AppsListActivity;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.db.TaskBarApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The taskbar's app slots with the change-app popup (request 12), and the battery indicator. */
@RunWith(RobolectricTestRunner.class)
public class TaskbarTest {

    /**
     * Long-presses a slot, picks "change" in its popup, taps the app labelled {@code label} in the AppsListActivity
     * that starts, and hands its result back to the launcher.
     */
    private static void changeSlot(MainActivity activity, int slot, String label) {
        activity.findViewById(slot).performLongClick();
        // The popup is taken from the application shadow as the latest one shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = popup.getContentView().findViewById(R.id.rv_more_popup);
        layout(options);
        // Child 1 of the popup's options is the change entry.
        options.getChildAt(1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(12, pick.requestCode);
        // Robolectric does not run the started activity, so it is built here from the captured
        // intent.
        AppsListActivity list = Robolectric.buildActivity(AppsListActivity.class, pick.intent).setup().get();
        LocalSetup.idle(500);
        // The list activity's content root holds the RecyclerView as its first child.
        ViewGroup root = (ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView apps = (RecyclerView) root.getChildAt(0);
        layout(apps);
        // Every row whose name matches is clicked; the loop does not stop at the first match.
        for (int i = 0; i < apps.getChildCount(); i++) {
            View row = apps.getChildAt(i);
            if (label.equals(((TextView) row.findViewById(R.id.tv_app_name)).getText().toString())) {
                row.performClick();
            }
        }
        // The list's result code and intent, set when its row was clicked, are passed to the
        // launcher as the answer to the captured request.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        LocalSetup.idle(1000);
    }

    private static void layout(View v) {
        // Uses the same fixed 1000 by 5000 px pass as the start-menu rows, so the list creates its
        // child views.
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 5000);
    }

    /** The package stored for a taskbar slot. */
    private static String slotPkg(String name) {
        // Returns null when no slot has that name.
        for (TaskBarApp app : FileExplorerApp.getDatabase().taskBarAppDAO().getAll()) {
            if (app.getName().equals(name)) {
                return app.getPkg();
            }
        }
        return null;
    }

    @Test
    public void changedBrowserSlotLaunchesThePickAndADuplicateIsRefused() {
        // Firefox must be installed before the start for the app list to offer it.
        TestApps.install("org.mozilla.firefox", "Firefox");
        ActivityController<MainActivity> launcher = LocalSetup.startLauncher();
        MainActivity activity = launcher.get();
        changeSlot(activity, R.id.iv_browser, "Firefox");
        // The slot keeps its name "chrome" while its package changes.
        assertEquals("org.mozilla.firefox", slotPkg("chrome"));
        activity.findViewById(R.id.iv_browser).performClick();
        assertEquals(new ComponentName("org.mozilla.firefox", "org.mozilla.firefox.Main"),
                shadowOf(activity).getNextStartedActivity().getComponent());

        // Putting an app that already sits in one slot into another slot is refused with a toast,
        // and the target slot keeps the dialler.
        changeSlot(activity, R.id.iv_phone, "Firefox");
        assertEquals(activity.getString(R.string.taskbar_item_already_present), ShadowToast.getTextOfLatestToast());
        assertEquals("com.google.android.dialer", slotPkg("call"));

        // An app-list reload (an install) and a restart keep the chosen app
        TestApps.install("org.telegram.messenger", "Telegram");
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.telegram.messenger")));
        LocalSetup.idle(2000);
        assertEquals("org.mozilla.firefox", slotPkg("chrome"));
        // After the full shutdown, the new start must read the slot from the database again.
        launcher.pause().stop().destroy();
        LocalSetup.startLauncher();
        assertEquals("org.mozilla.firefox", slotPkg("chrome"));
    }

    @Test
    public void batteryLevelOfTheStickyBroadcastIsShownAndOpensPowerUsage() {
        // The sticky broadcast is sent before the start, so registering for battery changes
        // receives it at once. A level of 57 on a scale of 100 is shown as 57%.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        MainActivity activity = LocalSetup.startLauncher().get();
        activity.findViewById(R.id.ll_main_wifi).performClick();
        assertEquals("57%", ((TextView) activity.findViewById(R.id.tv_battery_hidden_layout)).getText().toString());
        activity.findViewById(R.id.iv_batteryInfo).performClick();
        // The battery icon opens the system's power usage summary by action.
        assertEquals("android.intent.action.POWER_USAGE_SUMMARY", shadowOf(activity).getNextStartedActivity().getAction());
    }
}
