/*
 * Checks the app's database through the same DAO calls the launcher uses. Each test inserts rows
 * into one or more tables, then reads them back through the DAOs' lookup, update and delete
 * queries. The assertions that take the first row of getAll rely on each table starting empty in
 * the test. The last test shows that deleting a desktop row and deleting a folder row behave
 * differently.
 */
package com.welrovan.win11Pro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.db.AppDatabase;
import com.welrovan.win11Pro.db.GestureData;
import com.welrovan.win11Pro.db.HiddenAppPackage;
import com.welrovan.win11Pro.db.LockedApp;
import com.welrovan.win11Pro.db.TaskBarApp;
import com.welrovan.win11Pro.db.ThemeAppIcon;
import com.welrovan.win11Pro.db.ThemeInfo;
import desktop.DB.DesktopItem;
import items.ViewItem;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The seven tables of the one database the app builds, through the DAO calls the jobs use. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * Taken from the application's single database when each test instance is created.
     */
    private final AppDatabase db = FileExplorerApp.getDatabase();

    /**
     * Builds a page-0 row whose label is the package name; no cell coordinates are set.
     */
    private static DesktopItem desktopItem(String parent, String type, String pkg) {
        DesktopItem item = new DesktopItem();
        item.parentFolder = parent;
        item.type = type;
        item.pkg = pkg;
        item.label = pkg;
        item.pageNo = 0;
        return item;
    }

    @Test
    public void everyTableWritesAndReadsBack() {
        GestureData gesture = new GestureData();
        // The first argument is the lookup key and the third is what getAppName later returns.
        gesture.setGestureData("Swipe up", "function", "Open app drawer");
        db.gestureDataDAO().insert(gesture);
        assertEquals("Open app drawer", db.gestureDataDAO().getItemByGesture("Swipe up").getAppName());

        HiddenAppPackage hidden = new HiddenAppPackage();
        // The boolean is the current-user flag that isCurrentUser reports later.
        hidden.setHiddenAppPackageTable("Camera", "com.android.camera", true);
        db.hiddenAppPackageDAO().insert(hidden);
        assertEquals("com.android.camera", db.hiddenAppPackageDAO().getAll().get(0).getPkg());

        LockedApp locked = new LockedApp();
        locked.setLockedAppPackageTable("Phone", "com.google.android.dialer", true);
        db.lockedAppPackageDAO().insert(locked);
        assertEquals("Phone", db.lockedAppPackageDAO().getAll().get(0).getName());

        TaskBarApp taskBarApp = new TaskBarApp();
        // Stored under the name "chrome", with the locked flag false.
        taskBarApp.setTaskBarAppPackageTable("0", "chrome", "com.android.chrome", "Main", false, true);
        db.taskBarAppDAO().insert(taskBarApp);
        TaskBarApp stored = db.taskBarAppDAO().getItemByName("chrome");
        // The row read back is changed in place, with a new package and locked set to true, and
        // then saved through update.
        stored.setTaskBarAppPackageTable("0", "chrome", "org.mozilla.firefox", "Main", true, true);
        db.taskBarAppDAO().update(stored);
        // A single row proves update changed the stored row instead of adding a second one.
        assertEquals(1, db.taskBarAppDAO().getAll().size());
        // The lookup by the new package and activity finds the changed row, and it is now locked.
        assertTrue(db.taskBarAppDAO().getItem("org.mozilla.firefox", "Main").isLocked());

        ThemeAppIcon icon = new ThemeAppIcon();
        icon.setThemeAppIconsInfo("com.example.theme", "ic_camera", "Camera", "AppIcon");
        db.themeAppIconsDAO().insert(icon);
        // Lookup by label returns a list; the stored resource name comes back unchanged.
        assertEquals("ic_camera", db.themeAppIconsDAO().getItem("Camera").get(0).getThemResIdName());

        ThemeInfo themeInfo = new ThemeInfo();
        themeInfo.setThemeInfo(7, "com.example.theme", "com.android.camera/.Camera", 0, "ic_camera");
        db.themeInfoDAO().insert(themeInfo);
        // Deleting by theme package removes the only row.
        db.themeInfoDAO().deleteItem("com.example.theme");
        assertTrue(db.themeInfoDAO().getAll().isEmpty());

        db.viewItemDao().insert(desktopItem("Desktop", "AppIcon", "com.whatsapp"));
        // A row in a folder, not on the desktop.
        db.viewItemDao().insert(desktopItem("Games", "AppIcon", "com.king.candycrushsaga"));
        // The page query filters by parent and page, so the folder row is left out.
        List<DesktopItem> page = db.viewItemDao().getAllPageDataAsc("Desktop", 0);
        assertEquals(1, page.size());
        assertEquals("com.whatsapp", page.get(0).pkg);
        // This lookup takes no parent, so it finds rows inside folders too.
        assertEquals("Games", db.viewItemDao().getItemByPkg("com.king.candycrushsaga").get(0).parentFolder);
    }

    @Test
    public void deleteByPackageAndUserLeavesTheOtherUsersRow() {
        HiddenAppPackage own = new HiddenAppPackage();
        own.setHiddenAppPackageTable("Camera", "com.android.camera", true);
        HiddenAppPackage work = new HiddenAppPackage();
        work.setHiddenAppPackageTable("Camera", "com.android.camera", false);
        // Two rows differ only in the current-user flag.
        db.hiddenAppPackageDAO().insert(own, work);
        // Deleting by package and flag true removes only the current user's row.
        db.hiddenAppPackageDAO().deleteItem("com.android.camera", true);
        List<HiddenAppPackage> left = db.hiddenAppPackageDAO().getAll();
        assertEquals(1, left.size());
        assertTrue(!left.get(0).isCurrentUser());

        LockedApp lockedOwn = new LockedApp();
        lockedOwn.setLockedAppPackageTable("Camera", "com.android.camera", true);
        LockedApp lockedWork = new LockedApp();
        lockedWork.setLockedAppPackageTable("Camera", "com.android.camera", false);
        db.lockedAppPackageDAO().insert(lockedOwn, lockedWork);
        // The reverse case: flag false removes the other row and keeps the current user's.
        db.lockedAppPackageDAO().deleteItem("com.android.camera", false);
        assertTrue(db.lockedAppPackageDAO().getAll().get(0).isCurrentUser());
    }

    @Test
    public void removingAnItemEmptiesADesktopSlotButDeletesAFolderRow() {
        ViewItem onDesktop = new ViewItem();
        // insert returns the new row id, which is put in mID so that deleteItem targets exactly
        // this row.
        onDesktop.mID = db.viewItemDao().insert(desktopItem("Desktop", "AppIcon", "com.whatsapp"));
        ViewItem inFolder = new ViewItem();
        inFolder.mID = db.viewItemDao().insert(desktopItem("Social Media", "AppIcon", "com.whatsapp"));

        // A desktop row becomes an "AppEmpty" cell that keeps its place, while the folder row is
        // deleted; so one row remains.
        db.viewItemDao().deleteItem(onDesktop);
        db.viewItemDao().deleteItem(inFolder);
        List<DesktopItem> rows = db.viewItemDao().getAllItems();
        assertEquals(1, rows.size());
        assertEquals("AppEmpty", rows.get(0).type);
        assertEquals("Desktop", rows.get(0).parentFolder);
    }
}
