/*
 * onCreate turns the "path" argument into rootDir, and onCreateView builds two toolbars and a list
 * before opening either rootDir or the drive list. Each folder is read by DirectoryLoadTask, which
 * calls back setCurrentDirAndChildren, and that in turn calls show to swap in a new adapter. Popup
 * choices pass through moreSettingPopup to runOption. runOption picks the File API or the
 * storage-access tree through canWriteByFile, and it parks a write in pendingTask while access is
 * requested. Paste and delete run on worker threads, then go back to the UI thread to dismiss the
 * progress dialog and refresh both panes through MainActivity. The clipboard and isCut are static,
 * so both panes share them.
 */
package com.welrovan.win11Pro.activity;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.adapters.FileListAdapter;
import com.welrovan.win11Pro.adapters.popup.PopupMenuAdapter;
import com.welrovan.win11Pro.model.FileEntry;
import com.welrovan.win11Pro.model.FileListing;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherConstants;
import com.welrovan.win11Pro.util.LauncherUtils;
import com.welrovan.win11Pro.util.UriPathUtils;
import com.welrovan.win11Pro.workers.DirectoryLoadTask;
import com.welrovan.win11Pro.workers.UnzipTask;
import com.welrovan.win11Pro.workers.ZipTask;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One pane of the file explorer, shown in MainActivity's fragment_one_layout or
 * fragment_two_layout. Arguments: "name", the title of the pane's start folder, and "path", what
 * to open: "" or "computer.this.pc" the drive list (This PC), "computer.user" the internal
 * storage, "computer.recycle.bin" the recycle bin, anything else a folder path.
 * <p>
 * Files are listed by DirectoryLoadTask into a FileListAdapter. A long press starts selection
 * mode (toolbar_enabled in place of toolbar_disabled). The "more" popup (PopupMenuAdapter,
 * "more_popup") offers the file actions while MainActivity.selectedFileEnteries holds the
 * selection, else the folder actions. Copied or cut entries wait in the clipboard until pasted in
 * either pane. Where the File API cannot write (Android 11+ without file access, removable drives)
 * writes go through the storage-access tree that request 21 grants; the task that asked for it
 * waits in pendingTask.
 */
public class FileExplorerFragment extends Fragment {

    // Actions of the "more" popup by position, as the arrays more_popup_all*_options (files
    // selected) and more_popup_hidden*_options (none selected) list them.
    private static final String[] FILE_OPTIONS = {"select_all", "copy", "cut", "delete", "rename",
            "zip", "share", "properties"};
    /**
     * On Android 11 and later, the fifth folder action asks for folder access; on Android 10 and
     * earlier it refreshes.
     */
    private static final String[] FOLDER_OPTIONS = {"select_all", "view", "new_folder", "paste",
            Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? "access" : "refresh"};

    /** Entries copied or cut in either pane, waiting to be pasted; null when none. */
    private static ArrayList<FileEntry> clipboard;
    /**
     * Read only when paste runs: true moves the clipboard's entries, false copies them.
     */
    private static boolean isCut;

    public MainActivity mContext;
    public FileListAdapter adapter;
    public TextView TitleBarName;
    /** The listed folder; null while the drive list (This PC) is shown. */
    public File currentDir;
    /** Set while entries wait to be pasted; shows the paste button. */
    public boolean cutCopyFlag;
    /**
     * Holds the runOption name of a write waiting for folder access; completeSDCardsTask runs it
     * again.
     */
    public String pendingTask;
    /**
     * Not cancelable, so the user cannot leave it while paste or delete works in the background.
     */
    public ProgressDialog progressbar;
    /** Root of the attached USB drive, if any. */
    public File usb_drive;
    /** Root of the drive that holds currentDir. */
    public File selectedDrive;

    /**
     * Cleared only by removePaths, so removePaths must run before each getDrives or the drives are
     * listed twice.
     */
    private final ArrayList<File> drives = new ArrayList<>();
    /**
     * Stays null for "" and "computer.this.pc", which is what makes onCreateView show the drive
     * list.
     */
    private File rootDir;
    private String rootName;
    private RecyclerView recyclerView;
    /**
     * Kept so show, enableDisableToolbar and showSelectionToolbar can switch them without looking
     * them up.
     */
    private View toolbarNormal, toolbarSelection, pasteButton, moreButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the pane to be hosted by MainActivity; the pane calls many of its
        // members.
        mContext = (MainActivity) getActivity();
        rootName = getArguments().getString("name");
        // A missing "path" is treated as "", which opens the drive list.
        String path = getArguments().getString("path", "");
        switch (path) {
            case "":
            case "computer.this.pc":
                break;
            case "computer.user":
                rootDir = Environment.getExternalStorageDirectory();
                break;
            case "computer.recycle.bin":
                rootDir = LauncherUtils.getHiddenRecycleBin();
                break;
            default:
                // Any other path opens as a folder, whether or not it exists.
                rootDir = new File(path);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        progressbar = new ProgressDialog(mContext);
        progressbar.setCancelable(false);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Fills its pane; the container's default would be only as tall as the list.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bar = toolbar(root, R.id.toolbar_disabled);
        // Up arrow: one folder up, or back to the drive list from a drive's root.
        button(bar, "\u2191", v -> goToPreviousDirectory());
        TitleBarName = new TextView(mContext);
        TitleBarName.setTextColor(Color.BLACK);
        TitleBarName.setSingleLine(true);
        bar.addView(TitleBarName, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // Hidden until enableDisableToolbar finds entries waiting and a folder open.
        pasteButton = button(bar, getString(android.R.string.paste), v -> runOption("paste"));
        moreButton = button(bar, "\u22EE", this::showMorePopup);
        // Minimize, maximize and close act on this pane, which MainActivity finds by the fragment
        // tag.
        button(bar, "\u2014", v -> mContext.showHideFragment());
        button(bar, "\u25A1", v -> mContext.addMarginToFragmentLayout(getTag()));
        button(bar, "\u2715", v -> mContext.removeFragment(getTag()));

        LinearLayout selectionBar = toolbar(root, R.id.toolbar_enabled);
        selectionBar.setVisibility(View.GONE);
        button(selectionBar, "\u2715", v -> disableFilesSelection());
        // This empty view takes weight 1 and pushes the menu button to the far end of the
        // selection bar.
        selectionBar.addView(new View(mContext), new LinearLayout.LayoutParams(0, 1, 1f));
        button(selectionBar, "\u22EE", this::showMorePopup);
        toolbarNormal = bar;
        toolbarSelection = selectionBar;

        recyclerView = new RecyclerView(mContext);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // The paste button follows the clipboard, whichever pane filled it.
        cutCopyFlag = clipboard != null;
        // Emptying the drive list before filling it keeps a recreated view from listing each drive
        // twice.
        removePaths();
        getDrives();
        // rootDir is listed through DirectoryLoadTask, so the title and list appear only when it
        // calls back.
        if (rootDir != null) {
            listContents(rootDir);
        } else {
            showDrives();
        }
        return root;
    }

    private LinearLayout toolbar(LinearLayout parent, int id) {
        LinearLayout bar = new LinearLayout(mContext);
        bar.setId(id);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor("#F3F3F3"));
        parent.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return bar;
    }

    private TextView button(LinearLayout bar, String text, View.OnClickListener listener) {
        // 10 dp of side padding and 5 dp above and below.
        int pad = (int) LauncherUtils.convertDpToPixel(10, mContext);
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setTextSize(18);
        button.setTextColor(Color.BLACK);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        button.setOnClickListener(listener);
        bar.addView(button);
        return button;
    }

    /** The show-hidden and show-system-files settings of the explorer. */
    public PreferenceHelper getPreferenceHelper() {
        // Builds a new helper on each call; every helper reads the same "file_explorer"
        // preferences.
        return new PreferenceHelper(mContext);
    }

    /**
     * Reads and writes two flags in the "file_explorer" preferences, and both default to false
     * when never set.
     */
    public static class PreferenceHelper {
        private final SharedPreferences prefs;

        public PreferenceHelper(Context context) {
            prefs = context.getSharedPreferences("file_explorer", Context.MODE_PRIVATE);
        }

        public boolean isShowHidden() {
            return prefs.getBoolean("show_hidden", false);
        }

        public void setShowHidden(boolean show) {
            prefs.edit().putBoolean("show_hidden", show).apply();
        }

        public boolean isShowSystemFiles() {
            return prefs.getBoolean("show_system_files", false);
        }

        public void setShowSystemFiles(boolean show) {
            prefs.edit().putBoolean("show_system_files", show).apply();
        }
    }

    // ---- drives ----

    /**
     * Collects the roots of the mounted storage volumes: the internal storage first, then each
     * removable one (SD card, USB drive). Redraws the drive list when it is showing.
     */
    public void getDrives() {
        drives.add(Environment.getExternalStorageDirectory());
        // Index 0 is the app's folder on the primary shared storage, which is already in the list,
        // so the loop starts at 1.
        File[] appDirs = mContext.getExternalFilesDirs(null);
        for (int i = 1; i < appDirs.length; i++) {
            // Null for a volume that is not mounted; the app dir is <root>/Android/data/<package>/files.
            if (appDirs[i] == null) continue;
            String path = appDirs[i].getAbsolutePath();
            // The part before "/Android/data" is the volume root, so
            // "/storage/sdcard1/Android/data/<package>/files" gives the drive "/storage/sdcard1".
            File drive = new File(path.substring(0, path.indexOf("/Android/data")));
            drives.add(drive);
            // A drive whose label contains "USB" in any case becomes usb_drive; when more than one
            // matches, the last one wins.
            if (driveLabel(drive).toUpperCase(Locale.ROOT).contains("USB")) {
                usb_drive = drive;
            }
        }
        // Redraws the drive list, also when the drive being browsed was removed.
        if (adapter != null && (currentDir == null || !currentDir.exists())) {
            showDrives();
        }
    }

    public void removePaths() {
        drives.clear();
        usb_drive = null;
    }

    private String driveLabel(File drive) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7 on, the volume's own description (such as "SD card") is used;
            // otherwise, or when the system knows no volume, the folder name is used.
            StorageVolume volume = ((StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE)).getStorageVolume(drive);
            if (volume != null) return volume.getDescription(mContext);
        }
        return drive.getName();
    }

    private void showDrives() {
        ArrayList<FileEntry> entries = new ArrayList<>();
        for (File drive : drives) {
            FileEntry entry = new FileEntry();
            entry.setName(driveLabel(drive));
            entry.setFile(drive);
            entries.add(entry);
        }
        // A null currentDir marks the drive list, which hides the more button and the paste
        // button.
        currentDir = null;
        selectedDrive = null;
        show(entries, getString(R.string.this_pc));
    }

    // ---- listing ----

    public void listContents(File dir) {
        // Returns at once; the listing arrives later through setCurrentDirAndChildren.
        new DirectoryLoadTask(this, mContext).execute(dir);
    }

    /** Called by DirectoryLoadTask with the listing of dir. */
    public void setCurrentDirAndChildren(File dir, FileListing listing) {
        currentDir = dir;
        selectedDrive = null;
        // Matching is by path prefix, so a folder under "/storage/sdcard1" gets that drive; with
        // no match, selectedDrive stays null.
        for (File drive : drives) {
            if (dir.getAbsolutePath().startsWith(drive.getAbsolutePath())) selectedDrive = drive;
        }
        // rootDir shows the name it was opened with, a drive root shows its label, and any other
        // folder shows its own name. For example, the Music folder on internal storage shows
        // "Music".
        String title = dir.equals(rootDir) ? rootName : drives.contains(dir) ? driveLabel(dir) : dir.getName();
        show(listing.getChildren(), title);
    }

    private void show(List<FileEntry> entries, String title) {
        // Each listing gets a new adapter, so selection state from the previous folder is dropped.
        adapter = new FileListAdapter(this, mContext, entries);
        // The list or grid choice is read again on every listing, so the "view" action takes
        // effect through refresh; the grid has 4 columns.
        recyclerView.setLayoutManager(LauncherPreferences.getIsListView(mContext)
                ? new LinearLayoutManager(mContext) : new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(adapter);
        TitleBarName.setText(title);
        // The drive list has no file actions.
        moreButton.setVisibility(currentDir == null ? View.GONE : View.VISIBLE);
        enableDisableToolbar();
        // A new listing always leaves selection mode.
        showSelectionToolbar(false);
    }

    public void refresh() {
        if (currentDir != null) {
            listContents(currentDir);
        } else {
            showDrives();
        }
    }

    /** Up one folder; from a drive's root back to the drive list. */
    public void goToPreviousDirectory() {
        // Nothing to go up to while the drive list shows.
        if (currentDir == null) return;
        File parent = currentDir.getParentFile();
        // File.equals compares paths, so a drive's root goes back to the drive list and does not
        // climb to a parent such as "/storage".
        if (drives.contains(currentDir) || parent == null) {
            showDrives();
        } else {
            listContents(parent);
        }
    }

    /**
     * A tapped entry: a folder opens in this pane, a zip archive is offered for extraction, any
     * other file opens in the app that views its type.
     */
    public void select(File file) {
        if (file.isDirectory()) {
            listContents(file);
            return;
        }
        // The name is checked in any case, so "A.ZIP" is offered for extraction too.
        if (file.getName().toLowerCase(Locale.ROOT).endsWith(".zip")) {
            new MaterialAlertDialogBuilder(new ContextThemeWrapper(mContext, R.style.AlertDialogCustom))
                    .setTitle(R.string.confirmation)
                    .setMessage("Extract " + file.getName() + "?")
                    .setPositiveButton("Yes", (dialog, which) -> unzip(file))
                    .setNegativeButton("No", null)
                    .show();
            return;
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase(Locale.ROOT));
        try {
            // The content URI uses the authority "<package>.fileprovider" and grants the viewer
            // read access.
            view(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file), type);
        } catch (IllegalArgumentException e) {
            // The file provider does not serve this volume.
            Toast.makeText(mContext, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    public void selectDocumentFile(DocumentFile documentFile) {
        if (documentFile.isDirectory()) {
            // A folder from the storage-access tree is turned back into a path and listed through
            // the File API, like any other folder.
            listContents(new File(UriPathUtils.getFullPathFromTreeUri(documentFile.getUri(), mContext)));
        } else {
            view(documentFile.getUri(), documentFile.getType());
        }
    }

    private void view(Uri uri, String type) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type == null ? "*/*" : type)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, "No app can open this file", Toast.LENGTH_SHORT).show();
        }
    }

    // ---- selection ----

    public void longPressListener(int position, FileEntry entry) {
        // Entries on the drive list are drives, so a long press there does not start selection
        // mode.
        if (currentDir == null) return;
        adapter.isSelectable = true;
        entry.setIsSelected(true);
        adapter.notifyDataSetChanged();
        showSelectionToolbar(true);
    }

    public void disableFilesSelection() {
        // Calling this outside selection mode does nothing, so callers may call it
        // unconditionally.
        if (!adapter.isSelectable) return;
        adapter.isSelectable = false;
        adapter.selectAll = false;
        for (FileEntry entry : adapter.files) {
            entry.setIsSelected(false);
        }
        adapter.notifyDataSetChanged();
        // Clears the selection MainActivity holds, so the next popup shows folder actions.
        mContext.selectedFileEnteries = null;
        showSelectionToolbar(false);
    }

    private void showSelectionToolbar(boolean selecting) {
        toolbarNormal.setVisibility(selecting ? View.GONE : View.VISIBLE);
        toolbarSelection.setVisibility(selecting ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a new list each time, so clearing the entries' flags later does not empty a list
     * taken earlier.
     */
    private ArrayList<FileEntry> selected() {
        ArrayList<FileEntry> entries = new ArrayList<>();
        for (FileEntry entry : adapter.files) {
            if (entry.isSelected()) entries.add(entry);
        }
        return entries;
    }

    // ---- toolbar and popup ----

    /** Shows the paste button while entries wait to be pasted and a folder is open. */
    public void enableDisableToolbar() {
        // Both conditions are needed: entries waiting to be pasted, and a folder to paste into.
        pasteButton.setVisibility(cutCopyFlag && currentDir != null ? View.VISIBLE : View.GONE);
    }

    private void showMorePopup(View anchor) {
        // PopupMenuAdapter offers the file actions while this holds a selection.
        ArrayList<FileEntry> selection = selected();
        // An empty selection is stored as null, which moreSettingPopup reads as "no files
        // selected".
        mContext.selectedFileEnteries = selection.isEmpty() ? null : selection;
        View view = mContext.getLayoutInflater().inflate(R.layout.more_popup, null, false);
        // Made focusable, so the popup takes touches and closes on a tap outside it.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView rvMorePopup = view.findViewById(R.id.rv_more_popup);
        // The popup receives this pane, its window, the current title and the adapter's select-all
        // state.
        rvMorePopup.setAdapter(new PopupMenuAdapter(mContext, "more_popup", this, popupWindow,
                TitleBarName.getText().toString(), adapter.selectAll));
        popupWindow.showAsDropDown(anchor);
    }

    /** The "more" popup's choice at position, with the selection and layout it was built for. */
    public void moreSettingPopup(int position, boolean selectedAll, boolean isListView) {
        // Position 4 means "rename" with a selection, and otherwise "access" on Android 11+ or
        // "refresh" on older releases.
        String option = mContext.selectedFileEnteries != null ? FILE_OPTIONS[position] : FOLDER_OPTIONS[position];
        switch (option) {
            case "select_all":
                adapter.isSelectable = true;
                // With selectedAll false every entry gets selected and selectAll becomes true; the
                // next choice deselects them all but stays in selection mode.
                adapter.selectAll = !selectedAll;
                for (FileEntry entry : adapter.files) {
                    entry.setIsSelected(!selectedAll);
                }
                adapter.notifyDataSetChanged();
                showSelectionToolbar(true);
                break;
            case "view":
                // The layout flag is flipped and refresh lists the folder again with the other
                // layout manager.
                LauncherPreferences.setIsListView(mContext, !isListView);
                refresh();
                break;
            case "refresh":
                refresh();
                break;
            case "access":
                // MainActivity lists both panes again once the grant arrives.
                LauncherUtils.getPrimaryDirectoryAccess(mContext, currentDir, currentDir.getAbsolutePath(), LauncherConstants.OPEN_DOCUMENT_TREE_VIEW_ALL_FILES_ACTIVITY_CODE);
                break;
            default:
                runOption(option);
        }
    }

    /** Runs again the write that waited for the storage-access grant (request 21). */
    public void completeSDCardsTask() {
        String task = pendingTask;
        // Cleared before the run, so if access is still missing, needsAccess stores the task
        // again.
        pendingTask = "";
        runOption(task);
    }

    /**
     * "paste" and "new_folder" act on currentDir alone; every other option acts on the entries
     * selected at the time of the call.
     */
    private void runOption(String option) {
        switch (option) {
            case "paste":
                if (clipboard == null) {
                    Toast.makeText(mContext, "Nothing to paste", Toast.LENGTH_SHORT).show();
                } else if (!needsAccess(option)) {
                    paste();
                }
                return;
            case "new_folder":
                if (needsAccess(option)) return;
                askName("New folder", "New folder", name -> {
                    // The name the user typed becomes a new folder in currentDir, and refresh
                    // lists it.
                    LauncherUtils.mkDir(mContext, currentDir.getAbsolutePath(), name);
                    refresh();
                });
                return;
        }
        // A re-run from completeSDCardsTask reads the selection again here, so it acts on whatever
        // is selected then.
        final ArrayList<FileEntry> entries = selected();
        if (entries.isEmpty()) {
            Toast.makeText(mContext, "Select files first", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (option) {
            case "copy":
            case "cut":
                // Set along with the clipboard, so the last copy or cut in either pane decides
                // whether paste moves or copies.
                isCut = option.equals("cut");
                // Static, so the other pane can paste these entries too.
                clipboard = entries;
                // MainActivity is told that entries wait to be pasted, so the paste button can be
                // shown.
                mContext.enableDisableFragmentToolbar(true);
                // Clears the isSelected flags of the same FileEntry objects the clipboard holds,
                // but leaves them in the clipboard.
                disableFilesSelection();
                break;
            case "delete":
                if (needsAccess(option)) return;
                new MaterialAlertDialogBuilder(new ContextThemeWrapper(mContext, R.style.AlertDialogCustom))
                        .setTitle(R.string.confirmation)
                        .setMessage("Delete " + entries.size() + " item(s)?")
                        .setPositiveButton("Yes", (dialog, which) -> delete(entries))
                        .setNegativeButton("No", null)
                        .show();
                break;
            case "rename":
                if (needsAccess(option)) return;
                // Only the first selected entry is renamed.
                File file = entries.get(0).getFile();
                askName(getString(R.string.rename), file.getName(), name -> {
                    // The new name stays in the same parent folder; when the File API cannot
                    // write, the DocumentFile from the access tree does the rename.
                    boolean renamed = canWriteByFile()
                            ? file.renameTo(new File(file.getParentFile(), name))
                            : LauncherUtils.getDocumentFileIfAllowedToWrite(file, mContext).renameTo(name);
                    if (!renamed) Toast.makeText(mContext, R.string.error, Toast.LENGTH_SHORT).show();
                    refresh();
                });
                break;
            case "zip":
                if (needsAccess(option)) return;
                // The suggested name is the first entry's name without its extension, and ".zip"
                // is added to whatever name is confirmed.
                askName("Compress", baseName(entries.get(0).getFile()), name -> {
                    // The archive is written into currentDir.
                    new ZipTask(this, entries, name + ".zip").execute(currentDir);
                    disableFilesSelection();
                });
                break;
            case "share":
                share(entries);
                break;
            case "properties":
                properties(entries);
                break;
        }
    }

    // ---- file operations ----

    private boolean canWriteByFile() {
        // Android 10 and earlier always take the File API path; newer releases take it only when
        // currentDir is writable, so currentDir must not be null.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || currentDir.canWrite();
    }

    /** Extracts an archive into a folder named after it, next to it. */
    private void unzip(File archive) {
        FileEntry entry = new FileEntry();
        entry.setName(archive.getName());
        entry.setFile(archive);
        // "photos.zip" is extracted into a new folder "photos" in the same folder.
        File dest = new File(archive.getParentFile(), baseName(archive));
        // The result of mkdirs is not checked; an existing folder of that name is used as it is.
        dest.mkdirs();
        new UnzipTask(this, entry).execute(dest);
    }

    /**
     * Whether the write must first wait for the storage-access grant of currentDir; if so it is
     * kept in pendingTask and the grant is asked for (MainActivity request 21).
     */
    private boolean needsAccess(String task) {
        // Access is checked and asked for on currentDir, so it must not be null.
        if (canWriteByFile() || LauncherUtils.isUriPermissionGranted(mContext, currentDir)) return false;
        pendingTask = task;
        // Returns right after asking; the write runs later through completeSDCardsTask.
        LauncherUtils.getPrimaryDirectoryAccess(mContext, currentDir, currentDir.getAbsolutePath(), LauncherConstants.OPEN_DOCUMENT_TREE_ACTIVITY_CODE);
        return true;
    }

    /**
     * Copies or moves the waiting entries into currentDir off the UI thread, then clears them and
     * refreshes both panes.
     */
    private void paste() {
        // The clipboard, target, mode and write path are read on the UI thread before the worker
        // starts, so later changes in either pane do not affect this paste.
        final ArrayList<FileEntry> entries = clipboard;
        final File target = currentDir;
        final boolean byFile = canWriteByFile();
        final boolean move = isCut;
        progressbar.show();
        new Thread(() -> {
            boolean ok = true;
            for (FileEntry entry : entries) {
                File src = entry.getFile();
                try {
                    if (byFile) {
                        if (move) {
                            // createDestDir is false, so the target must exist; a name already in
                            // the target makes the move throw.
                            FileUtils.moveToDirectory(src, target, false);
                        } else if (src.isDirectory()) {
                            // The folder is copied as a child of target, not merged into it.
                            FileUtils.copyDirectoryToDirectory(src, target);
                        } else {
                            FileUtils.copyFileToDirectory(src, target);
                        }
                    } else {
                        // Through the access tree a move is a copy followed by removing the
                        // source, and a failed copy throws before the source is removed.
                        copyInto(src, LauncherUtils.getSubDirectoryDocumentFile(mContext, target));
                        if (move) remove(src);
                    }
                    // Scans the new path so the media index sees the pasted item.
                    LauncherUtils.scanFiles(mContext, new File(target, src.getName()));
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed entry is reported, but the loop goes on with the rest.
                    ok = false;
                }
            }
            final boolean done = ok;
            mContext.runOnUiThread(() -> {
                progressbar.dismiss();
                if (!done) Toast.makeText(mContext, R.string.error, Toast.LENGTH_SHORT).show();
                // The clipboard is cleared whether or not every entry succeeded.
                clipboard = null;
                mContext.enableDisableFragmentToolbar(false);
                // Both panes are refreshed, since either one may show the source or the target
                // folder.
                refreshPanes();
            });
        }).start();
    }

    /** Copies a file or folder into a folder reached through the storage-access tree. */
    private void copyInto(File src, DocumentFile destDir) throws IOException {
        if (src.isDirectory()) {
            // createDirectory returns null when it fails; listFiles returns null when the folder
            // cannot be read, and either case stops the copy with IOException.
            DocumentFile dir = destDir.createDirectory(src.getName());
            File[] children = src.listFiles();
            if (dir == null || children == null) throw new IOException("Cannot copy " + src);
            for (File child : children) {
                copyInto(child, dir);
            }
            return;
        }
        // An unknown extension falls back to "application/octet-stream" so createFile still gets a
        // type.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(src).toString()));
        DocumentFile file = destDir.createFile(type == null ? "application/octet-stream" : type, src.getName());
        if (file == null) throw new IOException("Cannot create " + src.getName());
        // Both streams close when the copy ends, whether it succeeds or throws.
        try (InputStream in = FileUtils.openInputStream(src);
             OutputStream out = mContext.getContentResolver().openOutputStream(file.getUri())) {
            IOUtils.copy(in, out);
        }
    }

    /**
     * Deletes off the UI thread: into the recycle bin where the File API can write, for good inside
     * the recycle bin itself and through the storage-access tree elsewhere.
     */
    private void delete(final ArrayList<FileEntry> entries) {
        final File bin = LauncherUtils.getHiddenRecycleBin();
        // Deleting from "/storage/emulated/0/Download" moves items into the bin, while deleting
        // inside the bin, or where only the access tree can write, removes them for good.
        final boolean toBin = canWriteByFile() && !currentDir.getAbsolutePath().startsWith(bin.getAbsolutePath());
        // The entries list was built by selected() and stays intact when the selection flags are
        // cleared here.
        disableFilesSelection();
        progressbar.show();
        new Thread(() -> {
            boolean ok = true;
            for (FileEntry entry : entries) {
                File file = entry.getFile();
                try {
                    if (toBin) {
                        // An item of the same name already in the bin is replaced.
                        File old = new File(bin, file.getName());
                        if (old.exists()) FileUtils.forceDelete(old);
                        // createDestDir is true, so the bin folder is made if it is missing.
                        FileUtils.moveToDirectory(file, bin, true);
                        // Scans the old path so the media index drops the moved item.
                        LauncherUtils.scanFiles(mContext, file);
                    } else {
                        // Outside the bin path, every entry is removed for good.
                        remove(file);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ok = false;
                }
            }
            final boolean done = ok;
            mContext.runOnUiThread(() -> {
                progressbar.dismiss();
                if (!done) Toast.makeText(mContext, R.string.error, Toast.LENGTH_SHORT).show();
                // Run after every delete, since the bin may have gained items or lost its last
                // ones.
                mContext.changeRecycleBinIcon();
                refreshPanes();
            });
        }).start();
    }

    /** Deletes for good, by the File API where it can write, else through MainActivity's tree walk. */
    private void remove(File file) throws IOException {
        // The File API deletes when the parent folder is writable; otherwise MainActivity's tree
        // walk does it.
        if (file.getParentFile() != null && file.getParentFile().canWrite()) {
            FileUtils.forceDelete(file);
            LauncherUtils.scanFiles(mContext, file);
        } else {
            mContext.deleteDirectoryAndFile(file);
        }
    }

    private void refreshPanes() {
        // Either pane may be closed, so each is refreshed only if it exists.
        if (mContext.myFragOne != null) mContext.myFragOne.refresh();
        if (mContext.myFragTwo != null) mContext.myFragTwo.refresh();
    }

    private void share(ArrayList<FileEntry> entries) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (FileEntry entry : entries) {
            // Folders are skipped, so a selection of one file and one folder shares just that file
            // with ACTION_SEND.
            if (entry.getFile().isFile()) {
                try {
                    uris.add(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", entry.getFile()));
                } catch (IllegalArgumentException e) {
                    // The file provider does not serve this volume.
                    Toast.makeText(mContext, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                    // One file the provider cannot serve cancels the whole share.
                    return;
                }
            }
        }
        if (uris.isEmpty()) {
            Toast.makeText(mContext, "Only files can be shared", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = uris.size() == 1
                ? new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.get(0))
                : new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.setType("*/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser has no title.
        startActivity(Intent.createChooser(intent, null));
    }

    private void properties(ArrayList<FileEntry> entries) {
        long size = 0;
        for (FileEntry entry : entries) {
            // FileUtils.sizeOf counts a folder's contents recursively, so the total includes
            // everything under the selected folders.
            size += FileUtils.sizeOf(entry.getFile());
        }
        File first = entries.get(0).getFile();
        // One entry shows its name and modified time; three entries show "Items: 3" and only the
        // total size.
        String message = (entries.size() == 1 ? "Name: " + first.getName() : "Items: " + entries.size())
                + "\nLocation: " + currentDir.getAbsolutePath()
                + "\nSize: " + FileUtils.byteCountToDisplaySize(size)
                + (entries.size() == 1 ? "\nModified: " + DateFormat.getDateTimeInstance().format(new Date(first.lastModified())) : "");
        new MaterialAlertDialogBuilder(new ContextThemeWrapper(mContext, R.style.AlertDialogCustom))
                .setTitle(R.string.properties)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private interface NameCallback {
        void onName(String name);
    }

    private void askName(String title, String initial, NameCallback callback) {
        final EditText editText = new EditText(mContext);
        editText.setSingleLine(true);
        editText.setText(initial);
        new MaterialAlertDialogBuilder(new ContextThemeWrapper(mContext, R.style.AlertDialogCustom))
                .setTitle(title)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String name = editText.getText().toString().trim();
                    // Surrounding spaces are trimmed, and a blank name does not call the callback,
                    // so nothing is created or renamed.
                    if (!name.isEmpty()) callback.onName(name);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static String baseName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Requiring dot > 0 keeps names like ".nomedia" whole, while "a.tar.gz" gives "a.tar".
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
