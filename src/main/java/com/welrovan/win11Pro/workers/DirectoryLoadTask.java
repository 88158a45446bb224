/*
 * Lists one directory in the background for a file explorer fragment and hands a filtered, sorted
 * FileListing back on the main thread. doInBackground records the directory and shows the
 * fragment's progress dialog when there are more than 100 children. It then builds one FileEntry
 * for each child it keeps. onPostExecute dismisses the dialog and passes the directory and listing
 * to setCurrentDirAndChildren. Hidden and protected files are dropped unless the fragment's
 * preferences ask for them.
 */
package com.welrovan.win11Pro.workers;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.welrovan.win11Pro.activity.FileExplorerFragment;
import com.welrovan.win11Pro.model.FileEntry;
import com.welrovan.win11Pro.model.FileListing;
import com.welrovan.win11Pro.util.FileComparator;
import com.welrovan.win11Pro.util.LauncherUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DirectoryLoadTask extends AsyncTask<File, Integer, FileListing> {

	private final FileExplorerFragment caller;
	private static final String TAG = "com.welrovan.win11Pro.workers.b";

	private final Activity activity;

	/**
	 * Written in doInBackground and read in onPostExecute. AsyncTask runs the two in that order,
	 * so this field carries the directory from one to the other.
	 */
	private File currentDir;

	public DirectoryLoadTask(FileExplorerFragment caller, Activity activity) {
		super();
		this.caller = caller;
		this.activity = activity;
	}

	@Override
	protected void onPostExecute(FileListing result) {
		// onPostExecute already runs on the main thread, so this only queues the dismiss. An error
		// from a dialog that is already gone is printed and ignored.
		caller.mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					caller.progressbar.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Runs even if the fragment is detached, in which case the listing arrives unsorted.
		caller.setCurrentDirAndChildren(currentDir, result);
	}

	@Override
	protected FileListing doInBackground(File... params) {
		// Only the first argument is read, so execute must be given at least one File.
		this.currentDir = params[0];
		Log.v(TAG, "Received directory to list paths - " + currentDir.getAbsolutePath());
		Log.i(TAG, "LISTING Entered ");

		// listFiles returns null when the path is not a readable directory, which leaves the
		// listing empty.
		File[] children = currentDir.listFiles();

		// The dialog shows only for large folders. For example, 101 children show it and 100 do
		// not.
		if (children != null && children.length > 100) {
			caller.mContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						caller.progressbar.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}

		FileListing listing = new FileListing(new ArrayList<>());
		List<FileEntry> entries = listing.getChildren();

		boolean showHidden = caller.getPreferenceHelper().isShowHidden();
		boolean showSystemFiles = caller.getPreferenceHelper().isShowSystemFiles();

		if (children != null) {
			for (File child : children) {
				// A .nomedia file marks the whole listing even if the file itself is filtered out
				// as hidden below.
				if (".nomedia".equals(child.getName())) {
					listing.setExcludeFromMedia(true);
				}

				// Skips entries that vanished between listFiles and this check.
				if (!child.exists()) continue;

				if (LauncherUtils.isProtected(child) && !showSystemFiles) continue;

				if (child.isHidden() && !showHidden) continue;

				String name = child.getName();
				FileEntry fileEntry = new FileEntry();
				fileEntry.setName(name);
				fileEntry.setFile(child);
				// Directories get size 0, because File.length is unspecified for them.
				if (child.isDirectory()) {
					fileEntry.setSize(0L);
				} else {
					fileEntry.setSize(child.length());
				}

				Date date = new Date(child.lastModified());
				fileEntry.setLastModified(date);
				entries.add(fileEntry);
			}
		}

		// Sorts only while the fragment is attached; otherwise entries keep the order listFiles
		// returned.
		if (caller.isAdded()) {
			Collections.sort(entries, new FileComparator(activity));
			Log.i(TAG, "LISTING Finished ");
		}

		return listing;
	}
}
