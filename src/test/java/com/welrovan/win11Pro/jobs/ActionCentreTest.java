/*
 * Tests the action centre and the calendar panel end to end: each test starts its own launcher
 * through LocalSetup, clicks the real views, then checks the effect through Robolectric's shadows
 * (camera torch mode, Settings.System values, the activity started for a result) or through
 * LauncherPreferences. Shadow state that the action centre depends on, such as the camera with a
 * flash or the app-op mode, is set before the click that uses it. Any step that posts work is
 * followed by an idle so the looper runs it before the assertions.
 */
package com.welrovan.win11Pro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.LocalSetup;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.util.LauncherPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** The action centre's toggles and sliders, and the calendar panel, from the started launcher. */
@RunWith(RobolectricTestRunner.class)
public class ActionCentreTest {

    /** Starts the launcher and opens the action centre with its Wi-Fi/volume/battery button. */
    private static MainActivity openActionCentre() {
        // startLauncher returns the controller after start-up work has run; only the activity is
        // needed here.
        MainActivity a = LocalSetup.startLauncher().get();
        // The same button toggles the panel: this click shows it, and a second click hides it
        // again.
        a.findViewById(R.id.ll_main_wifi).performClick();
        // Lets the posted show work run before the visibility check.
        LocalSetup.idle(500);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_action_center_container).getVisibility());
        return a;
    }

    @Test
    public void torchTileSwitchesTheCameraTorch() {
        Context app = RuntimeEnvironment.getApplication();
        // The flash feature and camera "0" are registered before the launcher starts, so the torch
        // tile finds a camera with a flash.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager camera = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        MainActivity a = openActionCentre();

        // The tile toggles: the first click turns the torch of camera "0" on, the second turns it
        // off.
        a.findViewById(R.id.ll_flash).performClick();
        assertTrue(shadowOf(camera).getTorchMode("0"));
        a.findViewById(R.id.ll_flash).performClick();
        assertFalse(shadowOf(camera).getTorchMode("0"));

        // Clicking the opening button again closes the panel, which confirms the toggle behaviour
        // in both directions.
        a.findViewById(R.id.ll_main_wifi).performClick();
        LocalSetup.idle(500);
        assertEquals(View.GONE, a.findViewById(R.id.ll_action_center_container).getVisibility());
    }

    @Test
    public void brightnessSliderWritesTheScreenBrightness() {
        MainActivity a = openActionCentre();
        SeekBar slider = a.findViewById(R.id.sb_brightness);
        // setProgress alone does not finish a drag; the listener's stop-tracking callback is
        // invoked by hand, as a finger lift would, and only after that is the value checked.
        slider.setProgress(77);
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        // The default -1 tells a missing setting apart from a stored value.
        assertEquals(77, Settings.System.getInt(a.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
    }

    @Test
    public void rotateTileWithoutWriteSettingsAsksForThatPermission() {
        MainActivity a = openActionCentre();
        AppOpsManager appOps = (AppOpsManager) a.getSystemService(Context.APP_OPS_SERVICE);
        // Denies the write-settings app op for this app's uid and package, so the launcher sees it
        // may not change system settings.
        shadowOf(appOps).setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), a.getPackageName(),
                AppOpsManager.MODE_ERRORED);
        // Read before the click so the test can prove the click left auto-rotation unchanged.
        int rotation = Settings.System.getInt(a.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, -1);

        a.findViewById(R.id.ll_rotate).performClick();

        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, started.intent.getAction());
        // 31 is the request code the launcher uses for this permission screen.
        assertEquals(31, started.requestCode);
        // The setting keeps its earlier value because the launcher asks for permission instead of
        // writing.
        assertEquals(rotation, Settings.System.getInt(a.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, -1));
    }

    @Test
    public void calendarPanelOpensOnTodayAndRemembersItsExpansion() {
        MainActivity a = LocalSetup.startLauncher().get();
        // This button opens the calendar panel, not the toggles.
        a.findViewById(R.id.iv_action_center).performClick();
        LocalSetup.idle(500);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_hidden_calendar).getVisibility());
        MaterialCalendarView calendar = a.findViewById(R.id.calendarView);
        // The calendar opens with today selected but is itself still collapsed.
        assertEquals(CalendarDay.today(), calendar.getSelectedDate());
        assertEquals(View.GONE, calendar.getVisibility());

        // The arrow expands the calendar, and the expanded state is written to preferences so it
        // can be restored later.
        a.findViewById(R.id.iv_arrow_calendar).performClick();
        assertEquals(View.VISIBLE, calendar.getVisibility());
        assertTrue(LauncherPreferences.getIsCalendarExpanded(a));
    }
}
