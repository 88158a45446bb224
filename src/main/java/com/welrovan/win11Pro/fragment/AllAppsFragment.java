/*
 * Fills a vertical RecyclerView with the apps that publish shortcuts. A background thread builds
 * the entries through loadShortcuts and posts them to the UI thread. There each app is keyed into
 * appCache and appended to appShortcuts, and since the adapter holds both collections,
 * notifyDataSetChanged shows them. Both collections belong to the fragment, not its view, so a
 * recreated view reuses them without reloading.
 */
package com.welrovan.win11Pro.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.win11Pro.adapters.gesture.AppShortcutsAdapter;
import com.welrovan.win11Pro.model.AppDetail;
import com.welrovan.win11Pro.model.AppShortcuts;
import com.welrovan.win11Pro.util.ShortcutQueries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import icons.AppIconData;
import iconloader.LoadingTask;

/**
 * "Shortcuts" tab of ChooseActionActivity (API 25+): every app that publishes shortcuts, with its
 * shortcuts, listed by AppShortcutsAdapter; the shortcut tapped is saved by ShortcutAdapter.
 */
public class AllAppsFragment extends Fragment {

    private final ArrayList<AppShortcuts> appShortcuts = new ArrayList<>();
    // Icon lookup for the adapter's Picasso handler: app key (label + userId + pkg) to app.
    private final HashMap<String, AppDetail> appCache = new HashMap<>();
    private AppShortcutsAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new AppShortcutsAdapter(requireActivity(), appShortcuts, new HashMap<String, LoadingTask>(), appCache);
        recyclerView.setAdapter(adapter);
        // Loads only while the list is empty, so a later onCreateView on this fragment reuses the
        // entries it already holds.
        if (appShortcuts.isEmpty()) {
            // The thread uses the application context, so loadShortcuts does not need the fragment
            // to stay attached.
            final Context context = requireContext().getApplicationContext();
            new Thread(() -> {
                final ArrayList<AppShortcuts> list = loadShortcuts(context);
                // Posting to the view runs the rest on the UI thread, so appCache and appShortcuts
                // change only on the thread where the adapter reads them.
                recyclerView.post(() -> {
                    for (AppShortcuts item : list) {
                        // The key is label, userId and pkg joined with no separator: "Mail", 0 and
                        // "com.example.mail" give "Mail0com.example.mail".
                        appCache.put(item.appDetail.label + item.appDetail.userId + item.appDetail.pkg, item.appDetail);
                    }
                    appShortcuts.addAll(list);
                    adapter.notifyDataSetChanged();
                });
            }).start();
        }
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        // The adapter's Picasso has its own threads and cache.
        adapter.mPicasso.shutdown();
        super.onDestroyView();
    }

    /**
     * Asks LauncherApps for the manifest, dynamic and pinned shortcuts of each launcher activity.
     * Only the default launcher may read them; otherwise the query throws and the list stays empty.
     */
    private static ArrayList<AppShortcuts> loadShortcuts(Context context) {
        ArrayList<AppShortcuts> list = new ArrayList<>();
        HashMap<String, AppIconData> profiles = new HashMap<>();
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        for (AppDetail app : AppsFragment.getLaunchableApps(context, profiles)) {
            LauncherApps.ShortcutQuery query = ShortcutQueries.newShortcutQuery();
            query.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST
                    | LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                    | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
            query.setPackage(app.pkg);
            // Narrows the query to this one launcher activity, so each entry from
            // getLaunchableApps gets its own shortcuts.
            query.setActivity(new ComponentName(app.pkg, app.activityInfoName));
            List<ShortcutInfo> shortcuts;
            try {
                // If no profile in the map matches the userId, get returns null and the call
                // throws a NullPointerException; that, like a refused query, is caught and the app
                // is skipped.
                shortcuts = launcherApps.getShortcuts(query, profiles.get(app.userId).getRealHandle());
            } catch (Exception e) {
                continue;
            }
            // Apps with no shortcuts are left out of the list.
            if (shortcuts != null && !shortcuts.isEmpty()) {
                AppShortcuts item = new AppShortcuts();
                item.appDetail = app;
                item.shortcutInfoList = shortcuts;
                list.add(item);
            }
        }
        return list;
    }
}
