/*
 * Exercises desktop folders through the same steps a user takes: the desktop menu, the folder's
 * long-press menu, dialogs answered through answer, the app-list activity driven by addApps, and
 * taps that open and close the folder window. It reuses DesktopTest's static touch and search
 * helpers and uses the same landscape screen, so items are found by their landscape cell
 * coordinates. Results are checked in the database: rows reads the folder's own desktop row, and
 * children reads the rows whose parent is that folder.
 */
package com.welrovan.win11Pro.jobs;

import static com.welrovan.win11Pro.jobs.DesktopTest.clickText;
import static com.welrovan.win11Pro.jobs.DesktopTest.desktopMenu;
import static com.welrovan.win11Pro.jobs.DesktopTest.drag;
import static com.welrovan.win11Pro.jobs.DesktopTest.find;
import static com.welrovan.win11Pro.jobs.DesktopTest.item;
import static com.welrovan.win11Pro.jobs.DesktopTest.longPress;
import static com.welrovan.win11Pro.jobs.DesktopTest.rows;
import static com.welrovan.win11Pro.jobs.DesktopTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.LocalSetup;
import com.welrovan.win11Pro.activity.AppsListActivity;
import com.welrovan.win11Pro.activity.MainActivity;
import desktop.DB.DesktopItem;
import items.ViewItem;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Desktop folders: create, add apps, rename, open, remove, change icon. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class DesktopFolderTest {

    @Test
    public void createAddAppsRenameOpenRemove() {
        MainActivity a = LocalSetup.startLauncher().get();
        // "New folder" opens a name dialog, which answer fills in.
        desktopMenu(a, "New folder");
        answer("Work");
        LocalSetup.idle(1000);
        // The new folder is stored as a desktop row of type "AppFolderIcon".
        assertEquals("AppFolderIcon", rows("Work").get(0).type);

        // Ticks the first two rows of the app list.
        addApps(a, "Work", 0, 1);
        assertEquals(2, children("Work").size());

        // Rename: the folder and its apps' parent follow
        longPress(a.desktopView, item(a.desktopView, "Work"));
        clickText(a.desktopView, "Rename");
        answer("Office");
        LocalSetup.idle(1000);
        // One row under the new name, and the two apps now name it as their parent.
        assertEquals(1, rows("Office").size());
        assertEquals(2, children("Office").size());

        // Open: the window lists the apps
        openWindow(a, "Office");
        // The folder window is drawn inside the desktop view, so it is searched there for the
        // first child's label.
        assertNotNull(find(a.desktopView, children("Office").get(0).label));

        // Remove: the folder's cell is empty again and its apps are gone
        closeWindow(a);
        longPress(a.desktopView, item(a.desktopView, "Office"));
        clickText(a.desktopView, "Remove");
        LocalSetup.idle(1000);
        // Removing deletes both the folder's row and the rows of its apps.
        assertEquals(0, rows("Office").size());
        assertEquals(0, children("Office").size());
    }

    @Test
    public void folderNameRefusedWhenEmptyOrTaken() {
        MainActivity a = LocalSetup.startLauncher().get();
        desktopMenu(a, "New folder");
        // A name made only of a space is refused with the "Empty" error.
        EditText name = answer(" ");
        assertEquals("Empty", name.getError().toString());
        name = answer("google apps"); // a first-run folder of this page, in other letter case
        assertEquals("A folder with this name already exists", name.getError().toString());
        // After a refusal the dialog stays open and nothing is stored.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, rows("google apps").size());
    }

    @Test
    public void changeIconStoresPickedImage() {
        MainActivity a = LocalSetup.startLauncher().get();
        longPress(a.desktopView, item(a.desktopView, "Google Apps"));
        clickText(a.desktopView, "Change icon");
        // The icon dialog shows a grid of images; position 2 is clicked.
        GridView images = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridView.class);
        images.performItemClick(images.getChildAt(2), 2, 2);
        LocalSetup.idle(1000);
        DesktopItem folder = rows("Google Apps").get(0);
        // The chosen position is stored as the index, together with the string array's name at
        // that same index.
        assertEquals(2, folder.folderIconIndex);
        assertEquals(a.getResources().getStringArray(R.array.folder_imgs_name)[2], folder.resIdName);
    }

    @Test
    public void addAppsSkipsAnAppAlreadyInTheFolder() {
        MainActivity a = LocalSetup.startLauncher().get();
        // Adds list row 0 twice; the second call returns that app's name so it can be counted.
        addApps(a, "Google Apps", 0);
        String app = addApps(a, "Google Apps", 0).get(0);
        int times = 0;
        for (DesktopItem child : children("Google Apps")) {
            // Counts the children whose label equals the added app's name.
            times += child.label.equals(app) ? 1 : 0;
        }
        assertEquals(1, times);
    }

    @Test
    public void dropOnAFolderMovesTheAppInAndRefusesADuplicate() {
        MainActivity a = LocalSetup.startLauncher().get();
        ViewItem youTube = item(a.desktopView, "YouTube");
        // Drops the desktop icon onto the folder's cell.
        drag(a.desktopView, youTube, item(a.desktopView, "Social Media"));
        assertEquals(0, rows("YouTube").size());
        // The in-memory item for the dragged cell becomes an empty cell once its app moves into
        // the folder.
        assertEquals("AppEmpty", youTube.type);
        openWindow(a, "Social Media");
        assertNotNull(find(a.desktopView, "YouTube")); // the folder's window lists it
        closeWindow(a);

        // WhatsApp is in the folder from the first run
        int held = children("Social Media").size();
        drag(a.desktopView, item(a.desktopView, "WhatsApp"), item(a.desktopView, "Social Media"));
        // A duplicate drop is refused with a toast; the folder keeps its count and the app keeps
        // its desktop row.
        assertEquals("Shortcut already present", ShadowToast.getTextOfLatestToast());
        assertEquals(held, children("Social Media").size());
        assertEquals(1, rows("WhatsApp").size());
    }

    /**
     * Add apps from the folder's menu: the app list (request 41) opens, the rows given are ticked, OK returns
     * them to the launcher. Returns the ticked apps' names.
     */
    static List<String> addApps(MainActivity a, String folder, int... rows) {
        // Long-presses the folder and picks "Add apps", which starts the app list for a result.
        longPress(a.desktopView, item(a.desktopView, folder));
        clickText(a.desktopView, "Add apps");
        LocalSetup.idle(500);
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        // 41 is the request code the launcher uses for the app list.
        assertEquals(41, request.requestCode);
        // Builds the list activity from the launcher's own request intent, as the system would.
        AppsListActivity list = Robolectric.buildActivity(AppsListActivity.class, request.intent).setup().get();
        LocalSetup.idle(1000);
        RecyclerView apps = first(list.getWindow().getDecorView(), RecyclerView.class);
        List<String> names = new ArrayList<>();
        for (int row : rows) {
            // Rows are counted among the list's attached child views, so only rows already laid
            // out can be ticked.
            apps.getChildAt(row).performClick();
            names.add(((TextView) apps.getChildAt(row).findViewById(R.id.tv_app_name)).getText().toString());
        }
        // The OK button is found by the platform's "OK" string.
        clickText(list.getWindow().getDecorView(), list.getString(android.R.string.ok));
        // Hands the list's result intent back to the launcher as its activity result.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        LocalSetup.idle(1000);
        return names;
    }

    /** Taps the folder's icon, which opens its window. */
    static void openWindow(MainActivity a, String folder) {
        ViewItem icon = item(a.desktopView, folder);
        // The offset of 10 puts the touch inside the icon's cell, measured from its top-left
        // corner.
        touch(a.desktopView, MotionEvent.ACTION_DOWN, icon.xL + 10, icon.yL + 10);
        touch(a.desktopView, MotionEvent.ACTION_UP, icon.xL + 10, icon.yL + 10);
        LocalSetup.idle(1000);
    }

    /** Taps outside the open window's panel, which closes it. */
    static void closeWindow(MainActivity a) {
        // A point near the top-left corner of the desktop, outside the window's panel.
        touch(a.desktopView, MotionEvent.ACTION_DOWN, 5, 5);
        touch(a.desktopView, MotionEvent.ACTION_UP, 5, 5);
        LocalSetup.idle(500);
    }

    /**
     * Types into the first text field of the latest dialog and presses its positive button; the
     * field is returned so callers can read its error.
     */
    static EditText answer(String text) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText et = first(d.getWindow().getDecorView(), EditText.class);
        et.setText(text);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return et;
    }

    /**
     * Depth-first search that checks a view before its children; returns the first match, or null
     * when there is none.
     */
    static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Rows whose parent is the given folder, in the DAO's ascending order.
     */
    static List<DesktopItem> children(String folder) {
        return FileExplorerApp.getDatabase().viewItemDao().getAllDataAsc(folder);
    }
}
