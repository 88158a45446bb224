/*
 * Tests the desktop pages of the launcher started by LocalSetup on a landscape screen. The static
 * helpers are shared with DesktopFolderTest: touch builds MotionEvents, longPress and drag hold a
 * finger by idling between events, clickText finds shown text and clicks its nearest clickable
 * ancestor, and rows reads desktop rows by label from the database. Items on a page are found
 * through DesktopView.mViews, whose landscape cell coordinates xL and yL are where the touches are
 * aimed. Most tests act through the UI and then check both the toasts and the stored rows.
 */
package com.welrovan.win11Pro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.LocalSetup;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.model.AppDetail;
import com.welrovan.win11Pro.util.LauncherPreferences;
import desktop.CustomViews.DesktopView;
import desktop.DB.DesktopItem;
import items.ViewItem;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The desktop: pages drawing their stored items, a tap opening an item, the desktop menu and the
 * system-icon dialog, adding and removing shortcuts, drag and drop, deleting a page. App labels under Robolectric's
 * default graphics are the package names, so apps are found by package.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class DesktopTest {

    @Test
    public void pageDrawsStoredItemsAtTheirCells() {
        MainActivity a = LocalSetup.startLauncher().get();
        DesktopItem row = rows("WhatsApp").get(0);
        // 640 by 360 dp at xhdpi, which is 2 pixels per dp, gives 1280 by 720 pixels.
        Bitmap screen = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        a.view_pager_desktop.draw(new Canvas(screen));
        // Robolectric's bitmap keeps a text record of what was drawn on it; the row's stored cell
        // must appear there as a draw position.
        assertTrue(shadowOf(screen).getDescription().contains(" at (" + row.xL + "," + row.yL + ")"));
    }

    @Test
    public void firstShowInEachOrientationStoresItsCells() {
        ActivityController<MainActivity> launcher = LocalSetup.startLauncher();
        DesktopItem landscape = rows("WhatsApp").get(0);
        // In landscape only the landscape cell is stored; -1 marks a portrait cell not stored yet.
        assertTrue(landscape.xL >= 0 && landscape.xP == -1);
        // Switches to portrait and makes the launcher visible again, so the page lays out and
        // stores its portrait cells.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-port-xhdpi");
        launcher.configurationChange();
        launcher.visible();
        LocalSetup.idle(3000);
        DesktopItem both = rows("WhatsApp").get(0);
        assertTrue(both.xP >= 0 && both.yP >= 0);
        // The landscape cell is kept unchanged when the portrait one is added.
        assertEquals(landscape.xL, both.xL);
        assertEquals(landscape.yL, both.yL);
    }

    @Test
    public void tapOnAppIconLaunchesIt() {
        MainActivity a = LocalSetup.startLauncher().get();
        ViewItem icon = item(a.desktopView, "YouTube");
        // Down and up with no idle between them count as a tap, not a long press.
        touch(a.desktopView, MotionEvent.ACTION_DOWN, icon.xL + 10, icon.yL + 10);
        touch(a.desktopView, MotionEvent.ACTION_UP, icon.xL + 10, icon.yL + 10);
        LocalSetup.idle(500);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals("com.google.android.youtube", started.getComponent().getPackageName());
    }

    @Test
    public void desktopIconsDialogAddsAndRemovesSystemIcons() {
        MainActivity a = LocalSetup.startLauncher().get();
        desktopMenu(a, "Desktop icons");
        LocalSetup.idle(500);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Each click flips the box: one system icon is added and the other removed once the dialog
        // is confirmed.
        d.findViewById(R.id.cb_flash).performClick();
        d.findViewById(R.id.cb_this_pc).performClick();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LocalSetup.idle(1000);
        assertEquals("SystemIcon", rows("Flashlight").get(0).type);
        assertEquals(0, rows("This PC").size());
    }

    @Test
    public void addShortcutRefusesDuplicateAndRemoveEmptiesCell() {
        MainActivity a = LocalSetup.startLauncher().get();
        AppDetail chrome = app(a, "com.android.chrome");
        // The app-list long-press action used here to add a desktop shortcut; rows are then found
        // by the app's own label.
        a.listLongClickShowPopup(chrome, 1, -1);
        LocalSetup.idle(1000);
        assertEquals("Shortcut created", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(chrome.label).size());
        // The same call a second time is refused with a toast and stores no second row.
        a.listLongClickShowPopup(chrome, 1, -1);
        LocalSetup.idle(1000);
        assertEquals("Shortcut already present", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(chrome.label).size());

        ViewItem icon = item(a.desktopView, chrome.label);
        longPress(a.desktopView, icon);
        clickText(a.desktopView, "Remove");
        LocalSetup.idle(1000);
        assertEquals(0, rows(chrome.label).size());
    }

    @Test
    @Config(qualifiers = "w320dp-h240dp-land-mdpi") // a grid of a few cells, all taken by the first-run items
    public void addShortcutRefusedOnFullPage() {
        MainActivity a = LocalSetup.startLauncher().get();
        AppDetail chrome = app(a, "com.android.chrome");
        a.listLongClickShowPopup(chrome, 1, -1);
        LocalSetup.idle(1000);
        // Nothing is stored when the page has no empty cell.
        assertEquals("Shortcut limit reached", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(chrome.label).size());
    }

    @Test
    public void dragMovesIconToEmptyCell() {
        MainActivity a = LocalSetup.startLauncher().get();
        ViewItem icon = item(a.desktopView, "WhatsApp");
        ViewItem empty = emptyCell(a.desktopView);
        // Read before the drag so the test compares against the target cell itself, not the item
        // after the drag.
        int toX = empty.xL;
        int toY = empty.yL;
        drag(a.desktopView, icon, empty);
        DesktopItem row = rows("WhatsApp").get(0);
        assertEquals(toX, row.xL);
        assertEquals(toY, row.yL);
    }

    @Test
    public void deletePageShiftsLaterPages() {
        MainActivity a = LocalSetup.startLauncher().get();
        // "Add page" is picked from the "Desktop page" entry of the menu.
        desktopMenu(a, "Desktop page", "Add page");
        assertEquals(2, LauncherPreferences.getPageCount(a));
        a.view_pager_desktop.setCurrentItem(1);
        LocalSetup.idle(2000);
        AppDetail chrome = app(a, "com.android.chrome");
        a.listLongClickShowPopup(chrome, 1, -1);
        LocalSetup.idle(1000);
        // A shortcut added while page 1 is shown is stored on page 1.
        assertEquals(1, rows(chrome.label).get(0).pageNo);

        a.view_pager_desktop.setCurrentItem(0);
        LocalSetup.idle(1000);
        // Deletes page 0 and confirms in the dialog.
        desktopMenu(a, "Desktop page", "Delete page");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LocalSetup.idle(3000);
        assertEquals(1, LauncherPreferences.getPageCount(a));
        // Rows on the deleted page are removed, and the later page's rows move down to page 0.
        assertEquals(0, rows("WhatsApp").size());
        assertEquals(0, rows(chrome.label).get(0).pageNo);
    }

    /** Long-presses an empty spot of the current page and clicks through the desktop menu. */
    static void desktopMenu(MainActivity a, String... entries) {
        // The page view comes from the adapter's views list at the pager's current position.
        DesktopView v = a.desktopViewPagerAdapter.views.get(a.view_pager_desktop.getCurrentItem());
        longPress(v, emptyCell(v));
        LocalSetup.idle(300);
        for (String e : entries) {
            // find only matches shown views; if the entry is not shown, the menu list is scrolled
            // to its last item first.
            if (find(v, e) == null) { // below the fold: scroll the menu's list to its end
                RecyclerView list = v.findViewById(R.id.rv_long_press);
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                LocalSetup.idle(100);
            }
            clickText(v, e);
            LocalSetup.idle(300);
        }
    }

    /**
     * The first empty cell in item order; fails if the page has none.
     */
    static ViewItem emptyCell(DesktopView v) {
        for (ViewItem i : v.mViews) {
            if (i.type.equals("AppEmpty")) {
                return i;
            }
        }
        throw new AssertionError("no empty cell");
    }

    /**
     * Looks the app up in the launcher's own app list by package; fails if it is not there.
     */
    static AppDetail app(MainActivity a, String pkg) {
        for (AppDetail d : a.apps) {
            if (d.pkg.equals(pkg)) {
                return d;
            }
        }
        throw new AssertionError(pkg);
    }

    /**
     * Matches rows on any page, but only those whose parent is the desktop itself.
     */
    static List<DesktopItem> rows(String label) {
        List<DesktopItem> found = new ArrayList<>();
        for (DesktopItem d : FileExplorerApp.getDatabase().viewItemDao().getAllItems()) {
            if (label.equals(d.label) && "Desktop".equals(d.parentFolder)) {
                found.add(d);
            }
        }
        return found;
    }

    /**
     * The first item on the page with this label; fails if there is none.
     */
    static ViewItem item(DesktopView v, String label) {
        for (ViewItem i : v.mViews) {
            if (label.equals(i.label)) {
                return i;
            }
        }
        throw new AssertionError(label);
    }

    static void touch(View v, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta keys pressed; the event is recycled
        // after dispatch.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Holds a finger on the item until drag mode starts, moves it to the target's cell and lifts it there. */
    static void drag(DesktopView v, ViewItem item, ViewItem target) {
        // Aims 10 pixels inside the target cell's top-left corner.
        int toX = target.xL + 10;
        int toY = target.yL + 10;
        touch(v, MotionEvent.ACTION_DOWN, item.xL + 10, item.yL + 10);
        LocalSetup.idle(1000); // held: drag mode
        // A single move goes straight to the target before the finger is lifted.
        touch(v, MotionEvent.ACTION_MOVE, toX, toY);
        touch(v, MotionEvent.ACTION_UP, toX, toY);
        LocalSetup.idle(1000);
    }

    /** Holds a finger on the item past the long-press timeout, then lifts it. */
    static void longPress(DesktopView v, ViewItem item) {
        touch(v, MotionEvent.ACTION_DOWN, item.xL + 10, item.yL + 10);
        // One second of looper time, longer than the platform's long-press timeout.
        LocalSetup.idle(1000);
        touch(v, MotionEvent.ACTION_UP, item.xL + 10, item.yL + 10);
    }

    /** Clicks the clickable view that holds the shown text. */
    static void clickText(View root, String text) {
        // Fails with the text as the message if no shown view holds it.
        View t = find(root, text);
        assertNotNull(text, t);
        // Walks up the parents until one has a click listener, since the text view is often only a
        // label inside a clickable row.
        while (!t.hasOnClickListeners()) {
            t = (View) t.getParent();
        }
        t.performClick();
    }

    static View find(View v, String text) {
        // The text must match exactly and the view must be shown; contentEquals also compares
        // styled text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
