/*
 * Checks settings that the launcher reads back after LauncherSettingsActivity finishes, along with
 * the voice-search result and the power menu's restart. settingsRoundTrip opens the settings the
 * way the start menu does and picks one choice. It confirms any follow-up dialog and hands the
 * settings' result to the launcher, whose fields and window flags are then asserted.
 */
package com.welrovan.win11Pro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.LocalSetup;
import com.welrovan.win11Pro.activity.LauncherSettingsActivity;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.util.LauncherPreferences;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Launcher settings round trip, nav keys and status bar, the power menu, voice search. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void desktopTilesTurnedOffInSettingsAreAppliedOnReturn() {
        MainActivity main = LocalSetup.startLauncher().get();
        assertTrue(main.isDesktopTileEnabled);
        // Row 4, choice 0 turns the desktop tiles off, which shows in the launcher's field once
        // the result is delivered.
        settingsRoundTrip(main, 4, 0);
        assertFalse(main.isDesktopTileEnabled);
    }

    @Test
    public void navKeysChoiceIsStoredAndAppliedToTheWindow() {
        MainActivity main = LocalSetup.startLauncher().get();
        // The window starts with no system UI flags; row 0, choice 0 stores the hiding option and
        // sets FULLSCREEN on the decor view.
        assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, main.getWindow().getDecorView().getSystemUiVisibility());
        settingsRoundTrip(main, 0, 0);
        assertEquals("Hide Nav Keys & Status Bar", LauncherPreferences.getNavKeysSelection(main));
        assertTrue((main.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void voiceSearchResultOpensAWebSearch() {
        MainActivity main = LocalSetup.startLauncher().get();
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("cats & dogs", "cats and dogs")));
        // Recognizer results arrive under request code 51. The first result, "cats & dogs",
        // becomes the query, with the space encoded as + and the & as %26.
        shadowOf(main).callOnActivityResult(51, Activity.RESULT_OK, heard);
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals(Uri.parse("https://www.google.com/search?q=cats+%26+dogs"), search.getData());
    }

    @Test
    public void powerMenuRestartsTheLauncher() {
        MainActivity main = LocalSetup.startLauncher().get();
        main.findViewById(R.id.iv_power).performClick();
        RecyclerView options = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_more_popup);
        // The third row of the power popup restarts the launcher, and the flags must equal exactly
        // NEW_TASK plus CLEAR_TASK.
        GesturesTest.rowAt(options, 2).performClick();
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
    }

    /**
     * Opens the launcher settings from the start menu, picks {@code option} of the setting in row {@code row}
     * (confirming where asked), leaves the settings and hands their result back to the launcher.
     */
    private static void settingsRoundTrip(MainActivity main, int row, int option) {
        main.findViewById(R.id.iv_settings).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        LauncherSettingsActivity settings = Robolectric.buildActivity(LauncherSettingsActivity.class, open).setup().get();
        // The settings screen's content view holds the settings list as its first child, and rowAt
        // picks the given row from it.
        GesturesTest.rowAt((RecyclerView) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0), row)
                .performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(null, option, option);
        LocalSetup.idle(200);
        // A new latest dialog means the choice asked for confirmation, so that dialog's positive
        // button is pressed.
        if (ShadowDialog.getLatestDialog() != choice) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            LocalSetup.idle(200);
        }
        // finish fixes the result, and receiveResult delivers it against the launcher's original
        // intent.
        settings.finish();
        shadowOf(main).receiveResult(open, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        LocalSetup.idle(1000);
    }
}
