/*
 * Exercises the desktop's Recycle Bin and This PC entries from end to end: deleting files from the
 * file explorer, emptying the bin through a storage-access grant, and the two Properties dialogs.
 * Files are written to Robolectric's shared storage, and actions go through the desktop context
 * menu that menu builds. Results are read from the dialog views or from the bin's icon name stored
 * in the app database. Emptying the bin needs ExternalStorageProvider registered before the menu
 * entry is tapped, so the tree URI returned to the launcher can be listed and deleted through.
 */
package com.welrovan.win11Pro.jobs;

import static com.welrovan.win11Pro.jobs.FileExplorerTest.more;
import static com.welrovan.win11Pro.jobs.FileExplorerTest.open;
import static com.welrovan.win11Pro.jobs.FileExplorerTest.openExplorer;
import static com.welrovan.win11Pro.jobs.FileExplorerTest.pane;
import static com.welrovan.win11Pro.jobs.FileExplorerTest.positive;
import static com.welrovan.win11Pro.jobs.FileExplorerTest.row;
import static com.welrovan.win11Pro.jobs.FileExplorerTest.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.view.View;
import android.widget.TextView;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.activity.FileExplorerFragment;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.util.LauncherUtils;
import com.welrovan.win11Pro.LocalSetup;
import desktop.DB.DesktopItem;
import desktop.Menus.DesktopItemContextMenu;
import items.ViewItem;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The Recycle Bin's icon, emptying it, and the Recycle Bin's and This PC's properties. */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinTest {

    /** As on a device, the public folders (Documents, which holds the bin) lie in the shared storage's root. */
    @Before
    public void publicFoldersInTheStorageRoot() {
        // With the public directory set to the storage root, "Documents/Recycle Bin" below that
        // root is both where the bin lies and the path the tree URI names.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    @Test
    public void deletedFilesFillTheBinAndEmptyingItEmptiesTheIcon() throws Exception {
        // Two one-character files in a folder named Old, written before the explorer opens so it
        // lists them.
        File old = new File(Environment.getExternalStorageDirectory(), "Old");
        FileUtils.write(new File(old, "a.txt"), "a", "UTF-8");
        FileUtils.write(new File(old, "b.txt"), "b", "UTF-8");
        MainActivity a = openExplorer();
        FileExplorerFragment pane = pane(a);
        open(pane, "Old");
        // The long press selects the first file and the checkbox adds the second, so Delete moves
        // both of them.
        row(pane, "a.txt").performLongClick();
        row(pane, "b.txt").findViewById(R.id.file_checkbox).performClick();
        // positive confirms the delete, and the icon change is awaited with until.
        more(pane, "Delete");
        positive();
        until(() -> "recycle_bin_filled".equals(binIcon()));
        // The bin folder holds two entries, one for each deleted file.
        assertEquals(2, LauncherUtils.getHiddenRecycleBin().list().length);
        assertEquals("recycle_bin_filled", binIcon());

        // Above Android 10 the bin is emptied through the storage-access grant of its folder (request 56).
        ExternalStorageProvider.register(a);
        // The provider is registered first, so the resolver reaches it for the granted tree.
        menu(a, R.string.recycle_bin, "Empty Recycle Bin");
        // The entry asks for a document tree. Answering with the bin folder's tree URI and read
        // and write grant flags acts as the user's choice of that folder.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.getAction());
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent()
                .setData(DocumentsContract.buildTreeDocumentUri(ExternalStorageProvider.AUTHORITY, "primary:Documents/Recycle Bin"))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        // The follow-up dialog is confirmed, then the icon name is awaited until it is back to the
        // empty one.
        positive();
        until(() -> "recycle_bin".equals(binIcon()));
        assertEquals(0, LauncherUtils.getHiddenRecycleBin().list().length);
        assertEquals("recycle_bin", binIcon());
    }

    @Test
    public void recycleBinPropertiesCountAndMeasureItsFiles() throws Exception {
        // Both files are written straight into the bin folder: 1 MiB at its top and 0.5 MiB in the
        // sub-folder photos.
        File bin = LauncherUtils.getHiddenRecycleBin();
        FileUtils.writeByteArrayToFile(new File(bin, "big.bin"), new byte[1024 * 1024]);
        FileUtils.writeByteArrayToFile(new File(bin, "photos/half.bin"), new byte[512 * 1024]);
        MainActivity a = LocalSetup.startLauncher().get();
        menu(a, R.string.recycle_bin, "Properties");

        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Two files and one folder. 1024 KiB + 512 KiB = 1536 KiB = 1.5 MiB, shown as 1.50 MB, so
        // sizes are counted through sub-folders in steps of 1024.
        assertEquals("Contains: 2 Files, 1 Folders", text(dialog, R.id.tv_total_items));
        assertEquals("Total Size: 1.50 MB", text(dialog, R.id.tv_total_size));
    }

    /**
     * The qualifiers fix the screen at 360 by 640 dp at xhdpi, twice the base density, which gives
     * 720 by 1280 px.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void thisPcPropertiesShowTheDevicesFigures() {
        MainActivity a = LocalSetup.startLauncher().get();
        BatteryManager battery = (BatteryManager) a.getSystemService(Context.BATTERY_SERVICE);
        // The charge counter is in µAh: 2,000,000 µAh at 40 % capacity scales to 5,000,000 µAh
        // when full, the 5000 mAh expected below.
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 2_000_000);
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 40);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Exactly 6 GiB of memory, shown as 6.00 GB.
        memory.totalMem = 6L * 1024 * 1024 * 1024;
        shadowOf((ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        menu(a, R.string.this_pc, "Properties");

        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Battery: 5000 mAh", text(dialog, R.id.tv_battery));
        assertEquals("Installed Memory (RAM): 6.00 GB", text(dialog, R.id.tv_ram));
        assertEquals("Screen Resolution: 720 x 1280", text(dialog, R.id.tv_resolution));
    }

    // ---- helpers ----

    /** The stored icon of the desktop's Recycle Bin. */
    private static String binIcon() {
        // Scans every stored desktop item. The bin is the system icon labelled "Recycle Bin", and
        // its resource name is either the filled icon or the empty one.
        for (DesktopItem item : FileExplorerApp.getDatabase().viewItemDao().getAllItems()) {
            if ("Recycle Bin".equals(item.getLabel()) && "SystemIcon".equals(item.getType())) {
                return item.getResIdName();
            }
        }
        throw new AssertionError("no Recycle Bin on the desktop");
    }

    /** The context menu of the desktop's system icon (as a long press on it opens), with the entry tapped. */
    private static void menu(MainActivity a, int label, String entry) {
        // Builds the menu directly for a system icon with the given label rather than
        // long-pressing the desktop.
        DesktopItemContextMenu menu = new DesktopItemContextMenu(a, a.desktopView);
        menu.createMenu(new ViewItem(a.getString(label), "SystemIcon", "", "", 0));
        ArrayList<View> items = new ArrayList<>();
        // findViewsWithText matches views whose text contains entry, ignoring case, and the click
        // goes to the first match's parent, the menu row.
        menu.getMenu().findViewsWithText(items, entry, View.FIND_VIEWS_WITH_TEXT);
        ((View) items.get(0).getParent()).performClick();
        LocalSetup.idle(2000);
    }

    private static String text(View dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Stands in for the system's external-storage documents provider, which Robolectric lacks (and whose
     * DocumentsProvider base refuses the query form Robolectric's resolver sends): document "primary:path" is the
     * file at that path of the shared storage; it lists, describes and deletes.
     */
    public static class ExternalStorageProvider extends ContentProvider {
        /**
         * The authority of the platform's external-storage documents provider, which the granted
         * tree URI names.
         */
        static final String AUTHORITY = "com.android.externalstorage.documents";

        /** Registers it, also as a documents provider in the package manager. */
        static void register(Context context) {
            // create attaches this provider to the content resolver under the authority set in
            // info.
            ProviderInfo info = new ProviderInfo();
            info.authority = AUTHORITY;
            info.exported = true;
            Robolectric.buildContentProvider(ExternalStorageProvider.class).create(info);
            // The resolve entry for the documents-provider interface makes the package manager
            // report this class as a documents provider.
            ResolveInfo resolve = new ResolveInfo();
            resolve.providerInfo = info;
            shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), resolve);
        }

        private static File file(String id) {
            // Strips the "primary:" prefix and keeps the rest as a path below the storage root, so
            // "primary:Documents/Recycle Bin" maps to the bin folder.
            return new File(Environment.getExternalStorageDirectory(), id.substring("primary:".length()));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Both a tree's children URI and a single-document URI carry a document id; a last
            // segment of children selects listing.
            String id = DocumentsContract.getDocumentId(uri);
            List<String> ids = new ArrayList<>();
            if ("children".equals(uri.getLastPathSegment())) {
                // Each child id is the parent id plus "/" and the file name, so file maps it back
                // to the child.
                for (String name : file(id).list()) ids.add(id + "/" + name);
            } else {
                ids.add(id);
            }
            // The cursor takes the caller's projection, and RowBuilder.add by column name drops
            // values for columns the projection lacks.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String child : ids) {
                File file = file(child);
                cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, child)
                        .add(Document.COLUMN_DISPLAY_NAME, file.getName())
                        .add(Document.COLUMN_MIME_TYPE, file.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream")
                        .add(Document.COLUMN_FLAGS, Document.FLAG_SUPPORTS_DELETE | Document.FLAG_SUPPORTS_WRITE);
            }
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The documents contract sends a delete as a call with the document URI in EXTRA_URI.
            // deleteQuietly removes a folder together with its contents and ignores failures.
            if ("android:deleteDocument".equals(method)) {
                FileUtils.deleteQuietly(file(DocumentsContract.getDocumentId(extras.getParcelable(DocumentsContract.EXTRA_URI))));
            }
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
