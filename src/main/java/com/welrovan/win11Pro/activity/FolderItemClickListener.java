/*
 * Handles a tap in the folder icon picker dialog by queuing an ApplyFolderIconTask for the tapped
 * position on the activity's executor and closing the dialog.
 */
package com.welrovan.win11Pro.activity;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import items.ViewItem;

class FolderItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity mainActivity;
    final ViewItem viewItem;
    final AlertDialog alert;

    FolderItemClickListener(MainActivity mainActivity, ViewItem viewItem, AlertDialog alert) {
        this.mainActivity = mainActivity;
        this.viewItem = viewItem;
        this.alert = alert;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Submitting to a shut-down executor throws RejectedExecutionException, so the icon change
        // is skipped once the executor is shut down; the dialog still closes.
        if (!mainActivity.executor.isShutdown() && !mainActivity.executor.isTerminated()) {
            mainActivity.executor.submit(new ApplyFolderIconTask(this, position));
        }
        // A dismiss failure is only logged, so the click handler does not crash.
        try {
            alert.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
