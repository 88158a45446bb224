/*
 * Extracts one archive entry in the background while a spinner dialog that cannot be cancelled is
 * on screen, then reports the result on the UI thread. doInBackground keeps the destination
 * directory from the first execute argument and posts the dialog's creation to the UI thread. On
 * API levels above Q it extracts through document files; otherwise it extracts through plain
 * files. Any exception counts as failure. onPostExecute closes the dialog, which calls
 * MainActivity.setFlags through its dismiss listener, then either scans the extracted files,
 * refreshes the fragment and shows a toast, or shows an error dialog.
 */
package com.welrovan.win11Pro.workers;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.FileExplorerFragment;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.model.FileEntry;
import com.welrovan.win11Pro.util.LauncherUtils;

import java.io.File;

public class UnzipTask extends AsyncTask<File, Integer, Boolean>
{
    private static final String TAG = "com.welrovan.win11Pro.workers.e";
    /**
     * Created on the UI thread from inside doInBackground, and read again in onPostExecute.
     */
    private ProgressDialog waitDialog;
    private final FileExplorerFragment caller;
    /**
     * Kept from the execute argument so onPostExecute can list what was extracted, even on the
     * document-file path that does not receive it.
     */
    private File destDir;

    private final FileEntry unzipFile;

    public UnzipTask(FileExplorerFragment caller, FileEntry unzipFile) {
        this.caller = caller;
        this.unzipFile = unzipFile;
    }

    @Override
    protected Boolean doInBackground(File... args) {

        // The caller must pass at least one File, because this read happens outside the try block.
        destDir = args[0];

        // doInBackground runs on a worker thread, so the dialog is built on the UI thread. The
        // post does not block, so extraction can start before the dialog appears.
        caller.mContext.runOnUiThread(new Runnable()
        {
            @Override
            public void run() {
                waitDialog = new ProgressDialog(new ContextThemeWrapper(caller.mContext, R.style.AlertDialogCustom));
                waitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                waitDialog.setTitle("Please Wait");
                waitDialog.setMessage(caller.getString(R.string.unzipping_file));
                waitDialog.setCancelable(false);
                waitDialog.show();

                // Every dismissal, whether after success or failure, calls setFlags, so mContext
                // must be a MainActivity.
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
            // Above Q means API level 30 and later. That branch works only from the entry and does
            // not take destDir.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
            {
                return LauncherUtils.unzipDocumentFile(caller.mContext, unzipFile);
            }
            else
            {
                return LauncherUtils.unzip(caller.mContext, unzipFile, destDir);
            }
        }
        catch (Exception e)
        {
            // An exception and a false result lead to the same error dialog.
            return false;
        }
    }

    @Override
    protected void onPostExecute(final Boolean result)
    {
        if (result)
        {
            // onPostExecute already runs on the UI thread, so runOnUiThread runs this body right
            // away.
            caller.mContext.runOnUiThread(new Runnable()
            {
                @Override
                public void run() {

                    // Dismissal is skipped while the activity is finishing, and a failing dismiss
                    // is only logged.
                    if (!caller.mContext.isFinishing())
                    {
                        try
                        {
                            waitDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // listFiles returns null if destDir is not a readable directory. Only its
                    // direct children are passed to scanFiles here.
                    File[] files = destDir.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            LauncherUtils.scanFiles(caller.mContext, file);
                        }
                    }

                    caller.refresh();

                    // The toast is shown only while the activity is neither finishing nor
                    // destroyed.
                    if (caller.mContext != null && !caller.mContext.isFinishing() && !caller.mContext.isDestroyed())
                    {
                        Toast.makeText(caller.mContext, R.string.file_decompressed, Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
        else
        {
            caller.mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!caller.mContext.isFinishing())
                    {
                        try {
                            waitDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // On failure, the error dialog replaces any toast and the fragment is not
                    // refreshed.
                    new MaterialAlertDialogBuilder(new ContextThemeWrapper(caller.mContext, R.style.AlertDialogCustom))
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle(caller.getString(R.string.error))
                            .setMessage(caller.getString(R.string.unzipping_error))
                            .show();
                }
            });
        }
    }
}
