/*
 * Drives the running launcher through hiding, locking and PIN flows, and checks both the stored
 * records and what the launcher shows. Each test starts the launcher with LocalSetup and then acts
 * through small helpers. row finds an app's start-menu row, and appOption long-presses it and taps
 * a popup entry. enterPin and pinDialog fill whichever dialog ShadowDialog saw last, and setting
 * round-trips one choice through LauncherSettingsActivity. Work that finishes later is awaited
 * with until, which keeps idling until a condition holds, so the assertions after it see the
 * finished writes.
 */
package com.welrovan.win11Pro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.LocalSetup;
import com.welrovan.win11Pro.activity.LauncherSettingsActivity;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.db.AppDatabase;
import com.welrovan.win11Pro.model.AppDetail;
import com.welrovan.win11Pro.util.LauncherPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Hiding and locking apps from the start menu, the app PIN and the launcher's lock screen. */
@RunWith(RobolectricTestRunner.class)
public class HideLockTest {
    /**
     * Packages of two apps the launcher lists in its start menu in these tests; row and app look
     * them up by these names.
     */
    private static final String CAMERA = "com.android.camera";
    private static final String CHROME = "com.android.chrome";

    @Test
    public void hideThenUnhideFromTheStartMenu() {
        MainActivity activity = LocalSetup.startLauncher().get();
        LauncherPreferences.setAppPin(activity, "1234");
        AppDatabase db = FileExplorerApp.getDatabase();

        // Start-menu size before hiding; the wait below expects exactly one app fewer.
        int listed = activity.apps.size();
        // Menu entry 2 toggles hiding: this first call hides the camera, and the second call
        // below, made while the app is marked hidden, unhides it.
        appOption(activity, CAMERA, 2);
        // The hide counts as done only when all four hold at once: one camera view item under
        // "Hidden Apps", one hidden-package record, the list shorter by one, and the camera gone
        // from it.
        until(() -> db.viewItemDao().getItemByPkg(CAMERA, "Hidden Apps").size() == 1
                && db.hiddenAppPackageDAO().getAll().size() == 1
                && activity.apps.size() == listed - 1 && app(activity, CAMERA) == null);
        assertEquals(CAMERA, db.hiddenAppPackageDAO().getAll().get(0).getPkg());

        // Hidden apps are listed again (marked) once the setting shows them; their menu then unhides.
        setting(activity, 3, 1);
        // Waits for the launcher to reload its list after the settings result, because the app's
        // menu can only be opened once its row is back.
        until(() -> app(activity, CAMERA) != null);
        appOption(activity, CAMERA, 2);
        // Unhiding keeps the app listed but clears its isHidden mark, and both records made on
        // hiding must then be gone.
        until(() -> app(activity, CAMERA) != null && !app(activity, CAMERA).isHidden);
        assertTrue(db.hiddenAppPackageDAO().getAll().isEmpty());
        assertTrue(db.viewItemDao().getItemByPkg(CAMERA, "Hidden Apps").isEmpty());
    }

    @Test
    public void lockedAppOpensOnlyOnTheRightPin() {
        MainActivity activity = LocalSetup.startLauncher().get();
        LauncherPreferences.setAppPin(activity, "1234");
        AppDatabase db = FileExplorerApp.getDatabase();

        // Menu entry 3 toggles locking and asks for the stored PIN before acting, which enterPin
        // supplies.
        appOption(activity, CHROME, 3);
        enterPin("1234");
        // Locking writes a "Locked Apps" view item and a locked-package record, and it marks the
        // app's taskbar entry, which is checked just after.
        until(() -> db.viewItemDao().getItemByPkg(CHROME, "Locked Apps").size() == 1
                && db.lockedAppPackageDAO().getAll().size() == 1);
        assertEquals(CHROME, db.lockedAppPackageDAO().getAll().get(0).getPkg());
        assertTrue(db.taskBarAppDAO().getItem(CHROME, true).get(0).isLocked());

        // Tapping a locked app's row asks for the PIN instead of launching. getNextStartedActivity
        // consumes each started intent, so the null after the wrong PIN shows that nothing was
        // launched, and the next intent is the launch from the right PIN.
        row(activity, CHROME).performClick();
        enterPin("0000");
        assertNull(shadowOf(activity).getNextStartedActivity());
        enterPin("1234");
        assertEquals(CHROME, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        // The taskbar's browser slot asks too.
        activity.findViewById(R.id.iv_browser).performClick();
        enterPin("1234");
        assertEquals(CHROME, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        // The same entry on a locked app unlocks it, again behind the PIN, and undoes all three
        // records.
        appOption(activity, CHROME, 3);
        enterPin("1234");
        until(() -> db.lockedAppPackageDAO().getAll().isEmpty());
        assertFalse(db.taskBarAppDAO().getItem(CHROME, true).get(0).isLocked());
        assertTrue(db.viewItemDao().getItemByPkg(CHROME, "Locked Apps").isEmpty());
    }

    @Test
    public void setPinRefusesAMismatchAndAWrongOldPin() {
        MainActivity activity = LocalSetup.startLauncher().get();
        // The settings activity is built without the launcher's intent; only its PIN row is used,
        // and the PIN is read back through the launcher's context.
        LauncherSettingsActivity settings = Robolectric.buildActivity(LauncherSettingsActivity.class).setup().get();

        // Row 10 opens the PIN dialog; with no PIN stored yet, the old-PIN field is left empty.
        settings.replaceLayout(10);
        // The new and confirm entries differ in one digit, so the dialog refuses them and nothing
        // is stored.
        pinDialog("", "1234", "1235");
        assertEquals("Pin doesn't match", ShadowToast.getTextOfLatestToast());
        assertEquals("", LauncherPreferences.getAppPin(activity));

        // The dialog stays open for another try, and the empty field is the one marked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        pinDialog("", "1234", "");
        assertEquals("Empty", ((EditText) dialog.findViewById(R.id.et_confirm_pin)).getError().toString());
        pinDialog("", "1234", "1234");
        assertEquals("1234", LauncherPreferences.getAppPin(activity));

        // With a PIN stored, the same row changes it and asks the old one first.
        settings.replaceLayout(10);
        // A wrong old PIN is refused before the new pair is compared, even though the pair
        // matches.
        pinDialog("9999", "5678", "5678");
        assertEquals("Incorrect old Pin", ShadowToast.getTextOfLatestToast());
        // Each attempt reopens the row, so every check below runs on a freshly shown dialog.
        settings.replaceLayout(10);
        // With the right old PIN, a mismatched new pair still leaves the stored PIN unchanged.
        pinDialog("1234", "5678", "5679");
        assertEquals("New Pin doesn't match", ShadowToast.getTextOfLatestToast());
        assertEquals("1234", LauncherPreferences.getAppPin(activity));
        settings.replaceLayout(10);
        pinDialog("1234", "5678", "5678");
        assertEquals("5678", LauncherPreferences.getAppPin(activity));
    }

    @Test
    public void lockScreenLetsInOnlyOnTheRightPin() {
        MainActivity activity = LocalSetup.startLauncher().get();
        LauncherPreferences.setAppPin(activity, "1234");
        // Choice 1 of settings row 11 is the setting this test relies on for the lock screen to
        // appear when the screen turns off.
        setting(activity, 11, 1);
        View main = activity.findViewById(R.id.rl_main_activity);
        View pad = activity.findViewById(R.id.ll_launcher_password);

        // A screen-off broadcast makes the launcher hide its main layout and show the PIN pad; the
        // idle lets the receiver run.
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        LocalSetup.idle(500);
        assertEquals(View.GONE, main.getVisibility());
        assertEquals(View.VISIBLE, pad.getVisibility());

        // The keypad presses 1, 2, 3, 5 and then confirm give a wrong PIN, so the main layout
        // stays hidden.
        keys(activity, R.id.iv_num_one, R.id.iv_num_two, R.id.iv_num_three, R.id.iv_num_five, R.id.iv_confirm_pass);
        assertEquals(View.GONE, main.getVisibility());
        // The stored 1234 followed by confirm brings the main layout back and hides the pad.
        keys(activity, R.id.iv_num_one, R.id.iv_num_two, R.id.iv_num_three, R.id.iv_num_four, R.id.iv_confirm_pass);
        assertEquals(View.VISIBLE, main.getVisibility());
        assertEquals(View.GONE, pad.getVisibility());
    }

    /** Lets the main looper and the app's executor threads run until {@code done} holds (at most about a minute). */
    static void until(java.util.function.BooleanSupplier done) {
        // Checks the condition, then idles 200 ms, up to 300 times. The assertion evaluates the
        // condition once more, so a condition met during the last idle still passes.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            LocalSetup.idle(200);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Clicks each view in the given order, acting as taps on the launcher's keypad.
     */
    private static void keys(MainActivity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    /** Opens the launcher settings from the launcher, picks choice {@code which} of row {@code row}, returns (request 13). */
    private static void setting(MainActivity activity, int row, int which) {
        // The launcher starts the settings through an intent, and building the settings activity
        // from that same intent gives it whatever the launcher put in it.
        activity.openLauncherSettings();
        Intent started = shadowOf(activity).getNextStartedActivity();
        LauncherSettingsActivity settings = Robolectric.buildActivity(LauncherSettingsActivity.class, started).setup().get();
        settings.replaceLayout(row);
        // The row opens a list dialog, and the item click selects the choice at position which.
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, which, which);
        // Finishing fixes the result that the choice set. receiveResult then delivers it to the
        // launcher for the original intent, and the 2 s idle lets the launcher apply it.
        settings.finish();
        shadowOf(activity).receiveResult(started, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        LocalSetup.idle(2000);
    }

    /** Fills the shown SetPinDialog's old, new and confirm fields and presses Done. */
    private static void pinDialog(String old, String pin, String confirm) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_enter_old_pin)).setText(old);
        ((EditText) dialog.findViewById(R.id.et_enter_pin)).setText(pin);
        ((EditText) dialog.findViewById(R.id.et_confirm_pin)).setText(confirm);
        // Done is the positive button; the short idle lets any toast or field error land before
        // the caller checks it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LocalSetup.idle(200);
    }

    /** Types the PIN into the shown AppActionDialog and presses Done. */
    static void enterPin(String pin) {
        // Idles first so the dialog opened by the caller's action is showing before it is fetched;
        // the assert fails at once if the latest dialog has already closed.
        LocalSetup.idle(500);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The PIN field is found by searching the dialog's view tree rather than by id, taking the
        // first EditText in it.
        editText(dialog.getWindow().getDecorView()).setText(pin);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LocalSetup.idle(2000);
    }

    /**
     * Depth-first search of the view tree that returns the first EditText met in child order, or
     * null when there is none.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = editText(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    /** Long-presses the app's start-menu row and picks entry {@code option} of its menu. */
    static void appOption(MainActivity activity, String pkg, int option) {
        // The long press opens a PopupWindow, and the application's shadow keeps the latest one,
        // which is where the menu is taken from.
        row(activity, pkg).performLongClick();
        LocalSetup.idle(1000);
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        RecyclerView options = popup.getContentView().findViewById(R.id.rv_more_popup);
        // A popup's RecyclerView has no children until it is measured and laid out. Up to 600 by
        // 2000 px is laid out here, so the entries inside that area exist as children, and option
        // indexes them.
        options.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 600, 2000);
        options.getChildAt(option).performClick();
        // Waits 3 s for the chosen action to start; callers still use until for its results.
        LocalSetup.idle(3000);
    }

    /** The app {@code pkg} as the start menu lists it, or null when it is not listed. */
    private static AppDetail app(MainActivity activity, String pkg) {
        // Matches by package in the launcher's own list, so an app that is not listed gives null.
        for (AppDetail d : activity.apps) {
            if (pkg.equals(d.pkg)) {
                return d;
            }
        }
        return null;
    }

    /** The start-menu row of the app {@code pkg}, with the start menu opened on all apps. */
    static View row(MainActivity activity, String pkg) {
        // Opens the start menu and its all-apps panel only when that panel is not already visible.
        if (activity.findViewById(R.id.ll_main_all_apps).getVisibility() != View.VISIBLE) {
            activity.findViewById(R.id.iv_start).performClick();
            LocalSetup.idle(500);
            activity.findViewById(R.id.ll_all_apps).performClick();
            LocalSetup.idle(500);
        }
        // The row is matched by its shown label, taken from the listed app, so pkg must be listed.
        String label = app(activity, pkg).label;
        RecyclerView list = activity.findViewById(R.id.rv_apps_list);
        // RecyclerView creates rows only for the laid-out area, here 1280 px wide and up to 2000
        // px tall, so an app whose row falls outside it ends in the AssertionError below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1280, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && name.getText().toString().equals(label)) {
                // Returns the row's rl_main child, which is the view the tests click and
                // long-press.
                return list.getChildAt(i).findViewById(R.id.rl_main);
            }
        }
        throw new AssertionError("no start-menu row for " + pkg);
    }
}
