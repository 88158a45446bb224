/*
 * Fetches an app's launcher shortcuts off the main thread and hands them to a caller-supplied
 * callback. getShortcutsFromApp starts a one-shot AsyncTask. Its doInBackground asks LauncherApps
 * for the package's manifest, dynamic and pinned shortcuts under the user taken from the icon
 * data. onPostExecute then passes the result to the callback on the main thread. Below API 25, or
 * when the query throws, the callback gets an empty list.
 */
package com.welrovan.win11Pro.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.AsyncTask;
import android.os.Build;

import java.util.Collections;
import java.util.List;

public class ShortcutLoader {

    public interface ShortcutsCallback {
        void onShortcutsLoaded(List<ShortcutInfo> shortcuts);
    }

    /**
     * Each call creates and runs a new task. AsyncTask.execute must be called from the main
     * thread, and the callback fires there once the query finishes.
     */
    public static void getShortcutsFromApp(
            Activity activity,
            String packageName,
            icons.AppIconData appIcon,
            ShortcutsCallback callback) {
        new ShortcutLoadTask(activity, packageName, appIcon, callback).execute();
    }

    private static class ShortcutLoadTask extends AsyncTask<Void, Void, List<ShortcutInfo>> {
        private final Activity mContext;
        private final String packageName;
        /**
         * Supplies, through getRealHandle, the user profile whose shortcuts are queried.
         */
        private final icons.AppIconData userHandle;
        private final ShortcutsCallback callback;

        ShortcutLoadTask(
                Activity context,
                String packageName,
                icons.AppIconData user,
                ShortcutsCallback callback) {
            this.mContext = context;
            this.packageName = packageName;
            this.userHandle = user;
            this.callback = callback;
        }

        @Override
        protected List<ShortcutInfo> doInBackground(Void... params) {
            // Get the shortcuts of the specified app
            if (Build.VERSION.SDK_INT >= 25) {
                LauncherApps launcherApps =
                        (LauncherApps) mContext.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                LauncherApps.ShortcutQuery q = ShortcutQueries.newShortcutQuery();
                // The three flags together return static manifest shortcuts, shortcuts published
                // at runtime and pinned ones, all limited to the package set next.
                q.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST
                        | LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                        | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
                q.setPackage(packageName);
                try {
                    // getShortcuts throws SecurityException when the caller may not read
                    // shortcuts, for example when it is not the default launcher, and that case
                    // lands in the catch below.
                    return launcherApps.getShortcuts(q, userHandle.getRealHandle());
                } catch (Exception e) {
                    // A failed query yields an empty list.
                    return Collections.emptyList();
                }
            } else {
                // Releases before API 25 have no shortcut API, so the callback still runs, but
                // with an empty list.
                return Collections.emptyList();
            }
        }

        @Override
        protected void onPostExecute(List<ShortcutInfo> shortcuts) {
            // Runs on the main thread, so the callback can update UI directly.
            callback.onShortcutsLoaded(shortcuts);
        }
    }
}
