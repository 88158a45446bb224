/*
 * Robolectric tests for desktop gestures and the screens that bind each gesture to an action. One
 * test stores a binding through the GestureSettings list and ChooseActionActivity. Others insert a
 * GestureData row straight into the app database, or bind a launcher function through
 * chooseFunction. They then feed synthetic MotionEvents to the main activity's desktop view and
 * check the next started intent. Before each gesture, the tests that need it drain the queue of
 * started activities so the start-up's own launches are not mistaken for the gesture's. rowAt
 * forces a layout on a tall screen so the RecyclerView rows exist as children to click.
 */
package com.welrovan.win11Pro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.LocalSetup;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.activity.gesture.ChooseActionActivity;
import com.welrovan.win11Pro.activity.gesture.GestureSettings;
import com.welrovan.win11Pro.db.GestureData;
import com.welrovan.win11Pro.fragment.AppsFragment;
import com.welrovan.win11Pro.fragment.FunctionFragment;
import com.welrovan.win11Pro.util.LauncherConstants;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The gesture settings list, choosing an action, performing a gesture on the desktop. */
@RunWith(RobolectricTestRunner.class)
public class GesturesTest {

    @Test
    public void choosingAnAppForDoubleTapIsStoredAndListed() {
        LocalSetup.apps();
        GestureSettings settings = Robolectric.buildActivity(GestureSettings.class).setup().get();
        LocalSetup.idle(1000);
        RecyclerView gestures = settings.findViewById(R.id.rv_gestures);
        rowWithText(gestures, R.id.tv_gesture_name, "Double tap").performClick();
        // Clicking the row starts the chooser, and the test builds the chooser from that same
        // intent so it gets the gesture name extra.
        Intent choose = shadowOf(settings).getNextStartedActivity();
        assertEquals("Double tap", choose.getStringExtra("gesture_name"));

        ChooseActionActivity chooser = Robolectric.buildActivity(ChooseActionActivity.class, choose).setup().get();
        LocalSetup.idle(1000);
        ((ViewPager) chooser.findViewById(R.id.pager)).setCurrentItem(1);
        LocalSetup.idle(1000);
        RecyclerView apps = null;
        for (Fragment fragment : chooser.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppsFragment) {
                apps = (RecyclerView) fragment.getView();
            }
        }
        rowWithText(apps, R.id.tv_app_name, "whatsapp").performClick();
        LocalSetup.idle(1000);
        // Choosing an app finishes the chooser with RESULT_OK after storing the binding under the
        // gesture's name.
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        GestureData stored = FileExplorerApp.getDatabase().gestureDataDAO().getItemByGesture("Double tap");
        assertEquals("app", stored.getGestureActionType());
        assertEquals("com.whatsapp", stored.getPkg());

        // Robolectric never returns a result to the caller by itself, so it is delivered to the
        // settings screen here, which then shows the chosen app in the row.
        shadowOf(settings).receiveResult(choose, Activity.RESULT_OK, null);
        LocalSetup.idle(1000);
        View row = rowWithText(gestures, R.id.tv_gesture_name, "Double tap");
        assertEquals(stored.getAppName(), ((TextView) row.findViewById(R.id.tv_gesture_value)).getText().toString());
    }

    @Test
    public void doubleTapOnTheDesktopOpensTheChosenApp() {
        MainActivity main = LocalSetup.startLauncher().get();
        GestureData doubleTap = new GestureData();
        doubleTap.setGestureData(null, "Double tap", "app", "WhatsApp", "com.whatsapp", "com.whatsapp.Main", false, true);
        FileExplorerApp.getDatabase().gestureDataDAO().insert(doubleTap);
        // getNextStartedActivity removes one intent each call, so the loop empties the queue.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start-up opened
        }
        // The next intent started comes only from the gesture, since the queue was emptied just
        // before.
        doubleTap(main.desktopView);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.whatsapp", started.getComponent().getPackageName());
    }

    @Test
    public void doubleTapBoundToVoiceSearchSearchesTheWebForTheFirstWordsHeard() {
        MainActivity main = LocalSetup.startLauncher().get();
        chooseFunction("Double tap", "Google voice search");
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start-up opened
        }
        doubleTap(main.desktopView);
        ShadowActivity.IntentForResult voice = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.intent.getAction());
        assertEquals(LauncherConstants.RECOGNIZER_REQ_CODE, voice.requestCode);
        shadowOf(main).getNextStartedActivity(); // the same request, also listed among the started activities
        // The first result, "cats & dogs", is used as the query.
        shadowOf(main).receiveResult(voice.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("cats & dogs", "cats and dogs"))));
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // In the query, the space becomes "+" and "&" becomes "%26", giving q=cats+%26+dogs.
        assertEquals("https://www.google.com/search?q=cats+%26+dogs", search.getDataString());

        // Binding the gesture again replaces its action, and the reads above left the queue empty,
        // so the next intent is the new action's.
        chooseFunction("Double tap", "Google search");
        doubleTap(main.desktopView);
        assertEquals(SearchManager.INTENT_ACTION_GLOBAL_SEARCH, shadowOf(main).getNextStartedActivity().getAction());
    }

    /** Binds {@code gesture} to the launcher function {@code function} from the chooser's function tab. */
    private static void chooseFunction(String gesture, String function) {
        // The gesture name goes in the same extra the settings screen sets when starting the
        // chooser.
        ChooseActionActivity chooser = Robolectric.buildActivity(ChooseActionActivity.class,
                new Intent().putExtra("gesture_name", gesture)).setup().get();
        LocalSetup.idle(1000);
        // There is no page switch, so the function tab has to be among the fragments attached at
        // setup for a row to be clicked.
        for (Fragment fragment : chooser.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FunctionFragment) {
                rowWithText((RecyclerView) fragment.getView(), R.id.tv_app_name, function).performClick();
            }
        }
        LocalSetup.idle(1000);
        assertTrue(chooser.isFinishing());
    }

    private static void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        // Both taps hit the same point, each lifting 50 ms after its down, and the second tap
        // starts 150 ms after the first.
        touch(view, MotionEvent.ACTION_DOWN, t, t, 300, 300);
        touch(view, MotionEvent.ACTION_UP, t, t + 50, 300, 300);
        touch(view, MotionEvent.ACTION_DOWN, t + 150, t + 150, 300, 300);
        touch(view, MotionEvent.ACTION_UP, t + 150, t + 200, 300, 300);
    }

    @Test
    public void swipeUpOnTheDesktopOpensTheAppDrawer() {
        // The first run binds "Swipe up" to the function "Open app drawer"
        MainActivity main = LocalSetup.startLauncher().get();
        View startMenu = main.findViewById(R.id.startMenu);
        assertEquals(View.GONE, startMenu.getVisibility());
        long t = SystemClock.uptimeMillis();
        // Five events, 10 ms apart: a down at y 600, moves to 480, 360 and 240, and an up at 120,
        // so the finger moves 480 px up in 40 ms.
        for (int i = 0; i <= 4; i++) {
            touch(main.desktopView, i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    t, t + 10 * i, 300, 600 - 120 * i);
        }
        LocalSetup.idle(500);
        assertEquals(View.VISIBLE, startMenu.getVisibility());
    }

    @Test
    public void pinchInOnTheDesktopOpensTheChosenApp() {
        MainActivity main = LocalSetup.startLauncher().get();
        GestureData pinchIn = new GestureData();
        pinchIn.setGestureData(null, "Pinch in", "app", "WhatsApp", "com.whatsapp", "com.whatsapp.Main", false, true);
        FileExplorerApp.getDatabase().gestureDataDAO().insert(pinchIn);
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the start-up opened
        }
        // Two fingers 280 px apart close in to 200 px, open a little to 210 px at the end, then lift
        long t = SystemClock.uptimeMillis();
        fingers(main.desktopView, MotionEvent.ACTION_DOWN, t, 20);
        // The pointer index 1 is packed into the action bits, so this event adds the second finger
        // at x 300.
        fingers(main.desktopView, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), t, 20, 300);
        for (int i = 1; i <= 4; i++) {
            // Each step moves both fingers 10 px inward, from 280 px apart down to 200 px at the
            // fourth step.
            fingers(main.desktopView, MotionEvent.ACTION_MOVE, t + 10 * i, 20 + 10 * i, 300 - 10 * i);
        }
        // Fingers at 55 and 265 are 210 px apart, the small widening before the lift.
        fingers(main.desktopView, MotionEvent.ACTION_MOVE, t + 45, 55, 265);
        fingers(main.desktopView, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), t + 50, 55, 265);
        // The last up event carries only the first finger, since the second lifted in the event
        // before.
        fingers(main.desktopView, MotionEvent.ACTION_UP, t + 60, 55);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.whatsapp", started.getComponent().getPackageName());
    }

    /** One touch event with a finger at each of {@code xs}, all at y 300. */
    private static void fingers(View view, int action, long time, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Each pointer id matches its index, which the pointer index packed into the action
            // refers to.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 300;
        }
        // Meta and button state, device, edge flags, source and flags are all zero, and both
        // precisions are 1.
        MotionEvent event = MotionEvent.obtain(time, time, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        // The event is recycled once dispatch returns, so it goes back to the pool.
        event.recycle();
    }

    private static void touch(View view, int action, long downTime, long time, float x, float y) {
        // A single-pointer event, where downTime ties the events of one gesture together and time
        // is when this one happens.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The row of {@code list} whose text view {@code id} contains {@code text} (any case). */
    private static View rowWithText(RecyclerView list, int id, String text) {
        // The list is laid out again before each row is read, and the loop ends at the first
        // position with no child.
        for (int i = 0; rowAt(list, i) != null; i++) {
            TextView label = list.getChildAt(i).findViewById(id);
            // Both sides are lowercased, so "whatsapp" matches a label such as "WhatsApp".
            if (label.getText().toString().toLowerCase().contains(text.toLowerCase())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Row {@code position} of {@code list} laid out on a tall screen, null past the last. */
    static View rowAt(RecyclerView list, int position) {
        // A RecyclerView creates child views only for rows that fit, so an exact 4000 px height
        // lays out every row that fits in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 4000);
        return list.getChildAt(position);
    }
}
