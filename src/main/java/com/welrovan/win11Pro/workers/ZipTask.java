/*
 * Compresses a list of entries into one archive named zipFileName inside a destination directory,
 * on a background thread with a spinner dialog that cannot be cancelled. doInBackground takes the
 * directory from the first execute argument and resolves its DocumentFile. It then posts the
 * dialog setup to the UI thread and writes the archive. API levels above Q use the document-file
 * variant, and lower levels use a plain-file zip. Any exception becomes false. onPostExecute
 * closes the dialog, which triggers MainActivity.setFlags. It then either media-scans the new
 * archive, refreshes the fragment and toasts its name, or shows an error dialog.
 */
package com.welrovan.win11Pro.workers;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.documentfile.provider.DocumentFile;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.FileExplorerFragment;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.model.FileEntry;
import com.welrovan.win11Pro.util.LauncherUtils;

import java.io.File;
import java.util.ArrayList;

public class ZipTask extends AsyncTask<File, Integer, Boolean> {
    private static final String TAG = "com.welrovan.win11Pro.workers.f";
    /**
     * Assigned on the UI thread during doInBackground and dismissed in onPostExecute.
     */
    private ProgressDialog waitDialog;
    private final FileExplorerFragment caller;
    private final ArrayList<FileEntry> fileListEntries;
    private final String zipFileName;
    /**
     * Kept from the execute argument because onPostExecute rebuilds the archive path from it.
     */
    private File destDir;

    public ZipTask(FileExplorerFragment caller, ArrayList<FileEntry> fileList, String zipFileName) {
        this.caller = caller;
        this.fileListEntries = fileList;
        this.zipFileName = zipFileName;
    }

    @Override
    protected Boolean doInBackground(File... args) {

        // At least one File argument is required, because this read is outside the try block.
        destDir = args[0];

        // Resolved on the worker thread on every API level, although only the branch above Q
        // passes it on.
        DocumentFile destDirDoc = LauncherUtils.getSubDirectoryDocumentFile(caller.mContext, destDir);
        // The dialog must be built on the UI thread, and the post returns before it is shown.
        caller.mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                waitDialog = new ProgressDialog(new ContextThemeWrapper(caller.mContext, R.style.AlertDialogCustom));
                waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                waitDialog.setTitle("Please Wait");
                waitDialog.setMessage(caller.getString(R.string.zipping_file));
                waitDialog.setCancelable(false);
                // If the activity is already finishing, the dialog is configured but never shown.
                if (!caller.mContext.isFinishing()) {
                    waitDialog.show();
                }

                // Any dismissal calls setFlags, which requires mContext to be a MainActivity.
                waitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        ((MainActivity) caller.mContext).setFlags();
                    }
                });
            }
        });

        try
        {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
            {
                // The archive path is the directory plus the name as given, for example
                // "/sdcard/Docs" and "a.zip" give "/sdcard/Docs/a.zip". No extension is added.
                return LauncherUtils.zipDocumentFile(caller.mContext, fileListEntries, new File(destDir.getAbsolutePath() + File.separator + zipFileName), destDirDoc);
            }
            else
            {
                return LauncherUtils.zip(fileListEntries, new File(destDir.getAbsolutePath() + File.separator + zipFileName));
            }
        }
        catch (Exception e)
        {
            // An exception from either zip variant is reported exactly like a false result.
            return false;
        }
    }

    @Override
    protected void onPostExecute(final Boolean result)
    {

        if (result)
        {
            // onPostExecute is already on the UI thread, so this runnable runs at once.
            caller.mContext.runOnUiThread(new Runnable()
            {
                @Override
                public void run() {

                    // Dismissal is skipped for a finishing activity, and a failing dismiss is only
                    // logged.
                    if (!caller.mContext.isFinishing())
                    {
                        try
                        {
                            waitDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Only the new archive is scanned. The "/" here matches File.separator on
                    // Android, so this is the same path that was written.
                    LauncherUtils.scanFiles(caller.mContext, new File(destDir.getAbsolutePath()+"/"+ zipFileName));
                    caller.refresh();

                    if (caller.mContext != null && !caller.mContext.isFinishing() && !caller.mContext.isDestroyed()){
                        // The toast shows the archive name followed by " created", for example
                        // "a.zip created", and only while the activity is alive.
                        Toast.makeText(caller.mContext, zipFileName + " created", Toast.LENGTH_LONG).show();
                    }

                }
            });
        }
        else
        {
            caller.mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (!caller.mContext.isFinishing()) {
                        try {
                            waitDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // On failure the fragment is not refreshed, and the alert is shown without
                    // checking whether the activity is finishing.
                    new MaterialAlertDialogBuilder(new ContextThemeWrapper(caller.mContext, R.style.AlertDialogCustom))
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle(caller.getString(R.string.error))
                            .setMessage(caller.getString(R.string.zipping_error))
                            .show();
                }
            });
        }
    }
}
