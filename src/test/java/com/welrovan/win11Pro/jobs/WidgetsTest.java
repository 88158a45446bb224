/*
 * Tests adding, resizing, moving and removing desktop widgets by sending raw MotionEvents to
 * DesktopView. Each test then checks the widget rows stored under "Widgets", page 0, in the app
 * database. The package-private helpers (desktopMenu, openWidgetsMenu, pickLauncherWidget,
 * waitFor, item, texts) are also used by WallpapersTest and WeatherTest. Timing relies on
 * LocalSetup.idle to run posted work for a given number of milliseconds. Gestures that need a long
 * press hold the finger down for 1000 ms before moving or lifting. row and widgetIds read the
 * database again on every call, so waitFor can poll them until a save lands.
 */
package com.welrovan.win11Pro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.LocalSetup;
import com.welrovan.win11Pro.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import desktop.CustomViews.CustomAppWidgetView;
import desktop.CustomViews.DesktopView;
import desktop.DB.DesktopItem;
import items.ViewItem;

/** Android and built-in widgets added from the desktop menu, moved and removed by touch. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    @Test
    public void builtInBatteryWidgetIsStoredAndShowsTheLevel() {
        MainActivity activity = LocalSetup.startLauncher().get();
        // The broadcast is sticky and sent before the widget exists, so the widget sees level 57
        // of scale 100 as soon as it registers.
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100));
        openWidgetsMenu(activity.desktopView, 1);
        pickLauncherWidget(2); // "Battery"
        // The widget is stored asynchronously, so the test polls the database for its id before
        // checking.
        waitFor(() -> widgetIds().contains(10002));

        assertTrue(widgetIds().contains(10002));
        // 57 out of a scale of 100 shows as "Battery 57%".
        assertTrue(texts(activity.desktopView).contains("Battery 57%"));
    }

    @Test
    public void androidWidgetIsBoundThroughTheBindScreenAndShown() {
        MainActivity activity = LocalSetup.startLauncher().get();
        int id = addAndroidWidget(activity);

        DesktopItem row = row(id);
        // isSystemWidget marks a row hosting a platform app widget rather than one of the
        // launcher's built-in widgets.
        assertTrue(row.isSystemWidget);
        assertTrue(find(activity.desktopView, CustomAppWidgetView.class) != null);
    }

    @Test
    public void androidWidgetResizedByItsEdgeKeepsItsSize() {
        MainActivity activity = LocalSetup.startLauncher().get();
        int id = addAndroidWidget(activity);
        DesktopView desktop = activity.desktopView;
        View widget = item(desktop, id).view;
        // x and y are the view's position in pixels, while width is the stored width in dp.
        int x = (int) widget.getX(), y = (int) widget.getY(), width = row(id).widgetWidthDp;
        long t = SystemClock.uptimeMillis();
        desktop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x + 20, y + 20, 0));
        LocalSetup.idle(1000); // a long press puts the widget in resize mode
        // The finger is lifted at the same spot, so the press only switches on resize mode and
        // moves nothing.
        desktop.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + 20, y + 20, 0));
        // the left edge is dragged 65 px outwards
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, x - 5}, {MotionEvent.ACTION_MOVE, x - 35},
                {MotionEvent.ACTION_MOVE, x - 65}, {MotionEvent.ACTION_MOVE, x - 65}, {MotionEvent.ACTION_UP, x - 65}}) {
            desktop.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), step[0], step[1], y + 20, 0));
        }
        waitFor(() -> row(id).widgetWidthDp != width);

        // The stored width grows by exactly the 65 px dragged, which matches only where one dp
        // equals one pixel, as at Robolectric's default density.
        assertEquals(width + 65, row(id).widgetWidthDp);
        // The left edge moves 65 left while the width grows by 65, so the right edge stays where
        // it was.
        assertEquals(x - 65, row(id).xP);
    }

    /** Picks the provider's widget in the System widgets picker and allows the bind; returns the widget id. */
    private static int addAndroidWidget(MainActivity activity) {
        AppWidgetProviderInfo info = provider();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(activity));
        // Registering the provider as installed for the current user is what makes it appear in
        // the System widgets picker.
        widgets.addInstalledProvidersForProfile(Process.myUserHandle(), info);
        openWidgetsMenu(activity.desktopView, 0);
        LocalSetup.idle(1000);
        // The picker is the newest dialog, and its list is found by searching the dialog's whole
        // view tree for the first ListView.
        ListView list = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        ((ViewGroup) list.getChildAt(0)).getChildAt(1).performClick(); // the app's first widget

        // The launcher asks for bind permission through a started-for-result intent, which also
        // carries the widget id it allocated.
        Intent bind = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, bind.getAction());
        // A missing id would come back as -1 and make addBoundWidget below register a widget that
        // does not exist.
        int id = bind.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        widgets.addBoundWidget(id, info); // what the system's bind screen does when the user allows it
        // The empty RESULT_OK intent plays the bind screen's answer, after which the launcher
        // creates the host view.
        shadowOf(activity).receiveResult(bind, Activity.RESULT_OK, new Intent());
        waitFor(() -> find(activity.desktopView, CustomAppWidgetView.class) != null);
        return id;
    }

    @Test
    public void widgetDraggedElsewhereKeepsItsNewPlace() {
        MainActivity activity = LocalSetup.startLauncher().get();
        ViewItem clock = item(activity.desktopView, 10008);
        int x = clock.xP, y = clock.yP;
        // Pressing 20 px inside the widget and lifting at (x - 80, y + 100) moves it by -100
        // horizontally and +80 vertically, which gives the expected xP and yP.
        drag(activity.desktopView, x + 20, y + 20, x - 80, y + 100);
        waitFor(() -> row(10008).xP != x);

        assertEquals(x - 100, row(10008).xP);
        assertEquals(y + 80, row(10008).yP);
    }

    @Test
    public void widgetDroppedOnRemoveIsDeleted() {
        MainActivity activity = LocalSetup.startLauncher().get();
        DesktopView desktop = activity.desktopView;
        ViewItem clock = item(desktop, 10008);
        // The drop point, centred and 50 px above the bottom of the desktop, is where the test
        // expects the remove area to be.
        drag(desktop, clock.xP + 20, clock.yP + 20, desktop.getWidth() / 2, desktop.getHeight() - 50);
        waitFor(() -> !widgetIds().contains(10008));

        assertTrue(!widgetIds().contains(10008));
        // Besides deleting the row, the launcher must detach the widget's view from the desktop.
        assertTrue(clock.view.getParent() == null);
    }

    /**
     * The search widget's provider info is built by hand. Its package name is repeated in
     * providerInfo and its applicationInfo, so every reader of the package sees the same value.
     */
    private static AppWidgetProviderInfo provider() {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("com.android.chrome", "com.android.chrome.SearchWidgetProvider");
        info.minWidth = 250;
        info.minHeight = 110;
        info.label = "Chrome search";
        info.providerInfo = new ActivityInfo();
        info.providerInfo.packageName = info.provider.getPackageName();
        info.providerInfo.name = info.provider.getClassName();
        info.providerInfo.nonLocalizedLabel = "Chrome search";
        info.providerInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        info.providerInfo.applicationInfo.packageName = info.provider.getPackageName();
        return info;
    }

    /** Long-presses empty desktop space, then picks Widgets and its entry {@code which} (0 System, 1 Launcher). */
    static void openWidgetsMenu(DesktopView desktop, int which) {
        desktopMenu(desktop, 2, which);
    }

    /** Long-presses empty desktop space, then picks the menu's {@code entry} and that submenu's {@code subEntry}. */
    static void desktopMenu(DesktopView desktop, int entry, int subEntry) {
        long t = SystemClock.uptimeMillis();
        // The press lands 5 px from the left and bottom edges, a spot the tests expect to be empty
        // desktop.
        int y = desktop.getHeight() - 5;
        desktop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        // Holding for 1000 ms passes the platform long-press timeout, so the lift that follows
        // opens the long-press menu.
        LocalSetup.idle(1000);
        desktop.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, y, 0));
        LocalSetup.idle(300);
        RecyclerView menu = desktop.findViewById(R.id.rv_long_press);
        // Picking the entry replaces the menu's rows with the submenu in the same RecyclerView, so
        // subEntry is looked up again after the idle. An entry that is not laid out gives a null
        // holder and a NullPointerException.
        menu.findViewHolderForAdapterPosition(entry).itemView.performClick();
        LocalSetup.idle(300);
        menu.findViewHolderForAdapterPosition(subEntry).itemView.performClick();
        LocalSetup.idle(300);
    }

    /** Picks entry {@code which} of the launcher widgets dialog and lets the widget be stored and shown. */
    static void pickLauncherWidget(int which) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The click passes the row's view and uses the position as its id; getChildAt returns null
        // if that row is not laid out.
        list.performItemClick(list.getChildAt(which), which, which);
        LocalSetup.idle(2000);
    }

    /** Holds a finger down until the long press, moves it in steps with a frame drawn after each, and lifts it. */
    private static void drag(DesktopView desktop, int x0, int y0, int x1, int y1) {
        long t = SystemClock.uptimeMillis();
        desktop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        LocalSetup.idle(1000);
        // The off-screen canvas matches the desktop's size, so each draw renders the whole view.
        Canvas frame = new Canvas(Bitmap.createBitmap(desktop.getWidth(), desktop.getHeight(), Bitmap.Config.ARGB_8888));
        // The move is split into four equal steps with integer division: from x0 = 120 to x1 = 20
        // the finger passes 95, 70, 45 and 20.
        for (int i = 1; i <= 4; i++) {
            desktop.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4, 0));
            desktop.draw(frame);
            LocalSetup.idle(100);
        }
        desktop.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0));
        // The long idle after lifting gives the drop time to be saved before callers read the
        // database.
        LocalSetup.idle(2000);
    }

    /** Lets posted work and the app's threads run until {@code done} holds, for at most 30 s. */
    static void waitFor(BooleanSupplier done) {
        // The deadline uses wall-clock time, and on timeout the method simply returns, so callers
        // must assert the condition again afterwards.
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            LocalSetup.idle(100);
        }
    }

    static ViewItem item(DesktopView desktop, int widgetId) {
        // Only entries whose type is "AppWidget" are searched, and a missing widget ends the test
        // with an AssertionError instead of returning null.
        for (ViewItem item : desktop.mViews) {
            if ("AppWidget".equals(item.type) && item.widgetId == widgetId) {
                return item;
            }
        }
        throw new AssertionError("no widget " + widgetId);
    }

    private static DesktopItem row(int widgetId) {
        // The rows are read from the database on every call, so the result reflects the latest
        // save.
        for (DesktopItem row : FileExplorerApp.getDatabase().viewItemDao().getAllPageDataAsc("Widgets", 0)) {
            if (row.widgetId == widgetId) {
                return row;
            }
        }
        throw new AssertionError("no row for widget " + widgetId);
    }

    private static List<Integer> widgetIds() {
        List<Integer> ids = new ArrayList<>();
        for (DesktopItem row : FileExplorerApp.getDatabase().viewItemDao().getAllPageDataAsc("Widgets", 0)) {
            ids.add(row.widgetId);
        }
        return ids;
    }

    /**
     * The search is depth-first, checking a view before its children, and returns the first match
     * in child order, or null when none is found.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Texts are collected depth-first with each view before its children, and empty TextViews add
     * empty strings.
     */
    static List<String> texts(View v) {
        List<String> texts = new ArrayList<>();
        if (v instanceof TextView) {
            texts.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return texts;
    }
}
