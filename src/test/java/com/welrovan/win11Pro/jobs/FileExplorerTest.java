/*
 * Robolectric tests that drive the launcher's file explorer through its own views. Each test
 * writes files under the emulated external storage, starts the launcher and opens a pane from the
 * taskbar's folder icon. It then clicks rows, the toolbar's "more" popup and dialog buttons as a
 * user would. Listing, copying, deleting and archive work finish on posted tasks or other threads,
 * so checks first wait in until, which idles the launcher in 100 ms steps until a condition holds.
 * The helpers find panes by fragment tag and rows by their shown name, and they reach the list as
 * the third child of the pane's root view.
 */
package com.welrovan.win11Pro.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.LocalSetup;
import com.welrovan.win11Pro.activity.FileExplorerFragment;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.model.AppItemModel;
import com.welrovan.win11Pro.util.LauncherConstants;
import com.welrovan.win11Pro.util.LauncherUtils;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The two-pane file explorer, opened from the taskbar's folder icon. */
@RunWith(RobolectricTestRunner.class)
public class FileExplorerTest {

    @Test
    public void thisPcOpensAfterTheStoragePermissionAndTheProfileDialog() {
        MainActivity a = LocalSetup.startLauncher().get();
        a.onItemClickListener(new AppItemModel("This PC", false, R.drawable.transparent, "computer.this.pc", false), "");
        // The "This PC" item asks for the permission under request code 36, and
        // grantThenSkipProfile asserts that code before answering.
        grantThenSkipProfile(a, 36);

        assertEquals(View.VISIBLE, a.findViewById(R.id.fragment_layout).getVisibility());
        assertEquals("This PC", pane(a).TitleBarName.getText().toString());
    }

    @Test
    public void taskbarFolderIconOpensThisPcOnceTheStoragePermissionIsGranted() {
        MainActivity a = LocalSetup.startLauncher().get();
        a.findViewById(R.id.iv_folder).performClick();
        grantThenSkipProfile(a, LauncherConstants.EXPLORER_STORAGE_PERMISSION_REQUEST);

        assertEquals("This PC", pane(a).TitleBarName.getText().toString());
    }

    /** Grants the permission request last made under {@code requestCode}, then skips the profile dialog that follows. */
    static void grantThenSkipProfile(MainActivity a, int requestCode) {
        // Only the latest request is read, so the code check fails if a different request was made
        // after the one this test expects.
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(requestCode, request.requestCode);
        // The grant is recorded in the shadow application too, so later permission checks agree
        // with the result delivered by hand below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
        // Robolectric never answers a permission request by itself, so the activity receives the
        // result directly.
        a.onRequestPermissionsResult(requestCode, request.requestedPermissions, granted);
        // Idling lets the profile dialog appear before it is fetched as the latest dialog.
        LocalSetup.idle(1000);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // profile: Skip
        LocalSetup.idle(1000);
    }

    @Test
    public void listsAFolderSortedAndBackGoesUpThenCloses() throws Exception {
        // ".secret" is a hidden file, and "zeta" is added as a subfolder so the order of folders
        // against files can be checked.
        File work = folder("Work", "b.txt", "A.txt", ".secret");
        new File(work, "zeta").mkdir();
        MainActivity a = openExplorer();
        FileExplorerFragment pane = pane(a);
        open(pane, "Work");

        assertEquals("Work", pane.TitleBarName.getText().toString());
        assertEquals(List.of("zeta", "A.txt", "b.txt"), names(pane)); // folders first, by name, hidden left out
        row(pane, "A.txt").performClick();
        // Clicking a file hands it to another app through a view intent rather than opening it
        // inside the pane.
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        // Back goes from Work up to the storage root, then from the root to the drive list, and a
        // third back hides the explorer layout.
        a.getOnBackPressedDispatcher().onBackPressed();
        listed(pane, storage());
        assertEquals(storage(), pane.currentDir);
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("This PC", pane.TitleBarName.getText().toString());
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, a.findViewById(R.id.fragment_layout).getVisibility());
    }

    @Test
    public void copiesAFileFromOnePaneIntoTheOthersFolder() throws Exception {
        folder("Src", "a.txt");
        folder("Dst");
        MainActivity a = openExplorer();
        FileExplorerFragment one = pane(a);
        open(one, "Src");
        // The long click selects the row, so the Copy option below acts on it.
        row(one, "a.txt").performLongClick();
        more(one, "Copy");
        a.findViewById(R.id.iv_folder).performClick(); // the second pane
        // The second pane is added by a fragment transaction, so its tag is only found after the
        // looper has run.
        until(() -> a.getFragmentManager().findFragmentByTag("fragment2") != null);
        LocalSetup.idle(300);
        FileExplorerFragment two = (FileExplorerFragment) a.getFragmentManager().findFragmentByTag("fragment2");
        open(two, "Dst");
        ArrayList<View> paste = new ArrayList<>();
        // Nothing is selected in pane two, so its Paste button is looked for in the toolbar that
        // shows without a selection.
        two.getView().findViewById(R.id.toolbar_disabled).findViewsWithText(paste, "Paste", View.FIND_VIEWS_WITH_TEXT);
        paste.get(0).performClick();
        // The copy finishes off the main thread, so the test waits until the row is listed.
        until(() -> names(two).contains("a.txt"));

        assertEquals(List.of("a.txt"), names(two));
        assertArrayEquals(bytes("a.txt"), FileUtils.readFileToByteArray(new File(storage(), "Dst/a.txt")));
        // The source still existing shows the file was copied, not moved.
        assertTrue(new File(storage(), "Src/a.txt").exists());
    }

    @Test
    public void deleteMovesTheFileToTheRecycleBin() throws Exception {
        folder("Old", "old.txt", "keep.txt");
        MainActivity a = openExplorer();
        FileExplorerFragment pane = pane(a);
        open(pane, "Old");
        row(pane, "old.txt").performLongClick();
        more(pane, "Delete");
        // Confirms the delete dialog.
        positive();
        until(() -> !names(pane).contains("old.txt"));

        assertEquals(List.of("keep.txt"), names(pane));
        // The file lands in the recycle bin under the same name with its bytes unchanged.
        assertArrayEquals(bytes("old.txt"), FileUtils.readFileToByteArray(new File(LauncherUtils.getHiddenRecycleBin(), "old.txt")));
    }

    @Test
    public void zipsTwoFilesAndUnzipsThemToTheSameBytes() throws Exception {
        folder("Docs", "one.txt", "two.txt");
        MainActivity a = openExplorer();
        FileExplorerFragment pane = pane(a);
        open(pane, "Docs");
        row(pane, "one.txt").performLongClick();
        // Ticking the checkbox adds the second file to the selection the long click started, so
        // both go into the archive.
        row(pane, "two.txt").findViewById(R.id.file_checkbox).performClick();
        more(pane, "Compress");
        positive(); // the name offered: "one"
        // The toast comes only after compression finishes, so it is waited for.
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("one.zip created", ShadowToast.getTextOfLatestToast());

        // Clicking the archive opens a dialog whose positive button extracts it into a folder
        // named after the archive, here Docs/one.
        row(pane, "one.zip").performClick();
        positive();
        until(() -> "Archive extracted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Archive extracted", ShadowToast.getTextOfLatestToast());
        for (String name : new String[]{"one.txt", "two.txt"}) {
            assertArrayEquals(bytes(name), FileUtils.readFileToByteArray(new File(storage(), "Docs/one/" + name)));
        }
    }

    @Test
    public void aBadArchiveReportsTheError() throws Exception {
        // bad.zip holds the plain text "content of bad.zip", so it is not a valid archive and
        // extraction fails.
        folder("Docs", "bad.zip");
        MainActivity a = openExplorer();
        FileExplorerFragment pane = pane(a);
        open(pane, "Docs");
        row(pane, "bad.zip").performClick();
        positive();
        // The error dialog comes only after extraction fails, so the loop waits until the latest
        // dialog shows a message that mentions the archive.
        until(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("archive"));

        assertEquals("The archive could not be extracted.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void folderAccessIsKeptAndTheFolderListedAgain() throws Exception {
        folder("Card", "a.txt");
        MainActivity a = openExplorer();
        FileExplorerFragment pane = pane(a);
        open(pane, "Card");
        more(pane, "Folder access");
        // The "Folder access" option asks the system document picker for a folder tree.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.getAction());
        // b.txt is written only after the first listing, so it shows up only if the pane lists the
        // folder again once the result arrives.
        FileUtils.writeByteArrayToFile(new File(storage(), "Card/b.txt"), bytes("b.txt"));
        // Builds the tree URI the picker would return for the Card folder on the primary volume.
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Card");
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(tree)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        until(() -> names(pane).contains("b.txt"));

        // The granted tree must be kept as a persisted permission.
        assertEquals(tree, a.getContentResolver().getPersistedUriPermissions().get(0).getUri());
        assertEquals(List.of("a.txt", "b.txt"), names(pane));
    }

    // ---- helpers ----

    private static File storage() {
        return Environment.getExternalStorageDirectory();
    }

    /** Content of a test file: its own name, so each file's bytes differ. */
    private static byte[] bytes(String name) {
        return ("content of " + name).getBytes();
    }

    /**
     * mkdirs leaves an existing folder as it is, and each file gets the bytes from bytes(file).
     */
    private static File folder(String name, String... files) throws Exception {
        File dir = new File(storage(), name);
        dir.mkdirs();
        for (String file : files) {
            FileUtils.writeByteArrayToFile(new File(dir, file), bytes(file));
        }
        return dir;
    }

    /** Starts the launcher with the storage permission granted and taps the taskbar's folder icon. */
    static MainActivity openExplorer() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The media permissions are granted before start-up, so no permission request has to be
        // answered here as in the first two tests.
        app.grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        MainActivity a = LocalSetup.startLauncher().get();
        a.findViewById(R.id.iv_folder).performClick();
        // Waits until the first pane exists, has its view and its drive list shows at least one
        // row.
        until(() -> pane(a) != null && pane(a).getView() != null && recycler(pane(a)).getChildCount() > 0);
        return a;
    }

    static FileExplorerFragment pane(MainActivity a) {
        // The first pane is tagged "fragment1"; the second, opened by another folder-icon click,
        // is "fragment2".
        return (FileExplorerFragment) a.getFragmentManager().findFragmentByTag("fragment1");
    }

    /** From the drive list, opens the internal storage and in it the folder. */
    static void open(FileExplorerFragment pane, String folder) {
        // A null current folder means the drive list is shown, and its first row is taken as the
        // internal storage.
        if (pane.currentDir == null) {
            recycler(pane).getChildAt(0).performClick();
            listed(pane, storage());
        }
        row(pane, folder).performClick();
        // The new folder is resolved against the folder the pane shows now, so open works from the
        // drive list or from the storage root.
        listed(pane, new File(pane.currentDir, folder));
    }

    /** Lets the posted work run until the pane lists the folder. */
    static void listed(FileExplorerFragment pane, File dir) {
        until(() -> dir.equals(pane.currentDir));
        // Matching currentDir can come before the adapter binds the new rows, so extra idling lets
        // the rows appear.
        LocalSetup.idle(300);
    }

    private static RecyclerView recycler(FileExplorerFragment pane) {
        // Every helper reaches the rows through this index, so a change to the order of the pane's
        // child views breaks them all.
        return (RecyclerView) ((ViewGroup) pane.getView()).getChildAt(2);
    }

    static List<String> names(FileExplorerFragment pane) {
        List<String> names = new ArrayList<>();
        RecyclerView list = recycler(pane);
        // Only rows laid out as children are read, not every item of the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.explorer_resName)).getText().toString());
        }
        return names;
    }

    static View row(FileExplorerFragment pane, String name) {
        RecyclerView list = recycler(pane);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.explorer_resName)).getText().toString())) {
                return row;
            }
        }
        // The failure message lists the names that were shown, to make a missing row easy to spot.
        throw new AssertionError(name + " not listed in " + names(pane));
    }

    /** Opens the pane's "more" popup (of whichever toolbar shows) and taps the option. */
    static void more(FileExplorerFragment pane, String option) {
        // toolbar_enabled is used while it is visible; otherwise the more button is looked for in
        // toolbar_disabled.
        int bar = pane.getView().findViewById(R.id.toolbar_enabled).getVisibility() == View.VISIBLE
                ? R.id.toolbar_enabled : R.id.toolbar_disabled;
        ArrayList<View> buttons = new ArrayList<>();
        pane.getView().findViewById(bar).findViewsWithText(buttons, "\u22EE", View.FIND_VIEWS_WITH_TEXT);
        // Text search finds views whose text contains the given string, ignoring case, and the
        // first match is clicked.
        buttons.get(0).performClick();
        LocalSetup.idle(300);
        // The popup is the latest popup window the shadow application recorded.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ArrayList<View> items = new ArrayList<>();
        popup.findViewsWithText(items, option, View.FIND_VIEWS_WITH_TEXT);
        items.get(0).performClick();
        // Idling lets the chosen option's dialog or work get posted before the caller goes on.
        LocalSetup.idle(500);
    }

    /** Taps the positive button of the dialog on top. */
    static void positive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's action start before the caller checks its effect.
        LocalSetup.idle(500);
    }

    /** Lets the posted work and the worker threads run until the condition holds (at most 20 s of clock time). */
    static void until(BooleanSupplier condition) {
        // 200 steps of 100 ms give the 20 s limit, and when it is reached the loop ends without
        // failing, leaving the caller's assertion to report.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            LocalSetup.idle(100);
        }
    }
}
