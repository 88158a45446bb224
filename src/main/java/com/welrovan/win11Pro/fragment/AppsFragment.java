package com.welrovan.win11Pro.fragment;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.Bundle;
import android.os.UserHandle;
import android.os.UserManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.adapters.gesture.AppActionAdapter;
import com.welrovan.win11Pro.db.LockedApp;
import com.welrovan.win11Pro.model.AppDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import icons.AppIconData;
import iconloader.LoadingTask;

/**
 * "Apps" tab of ChooseActionActivity: the launchable apps a gesture can open, listed by
 * AppActionAdapter, which saves the pick.
 */
public class AppsFragment extends Fragment {

    private final ArrayList<AppDetail> apps = new ArrayList<>();
    // Icon lookup for the adapter's Picasso handler: app key (label + userId + pkg) to app.
    private final HashMap<String, AppDetail> appCache = new HashMap<>();
    private AppActionAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new AppActionAdapter(requireActivity(), apps, new HashMap<String, LoadingTask>(), appCache);
        recyclerView.setAdapter(adapter);
        if (apps.isEmpty()) {
            final Context context = requireContext().getApplicationContext();
            new Thread(() -> {
                final ArrayList<AppDetail> list = getLaunchableApps(context, new HashMap<String, AppIconData>());
                recyclerView.post(() -> {
                    for (AppDetail app : list) {
                        appCache.put(app.label + app.userId + app.pkg, app);
                    }
                    apps.addAll(list);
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
     * The launcher activities of every user profile, sorted by label, with the locked ones marked.
     * The user ids have the form MainActivity.loadApps gives them, and {@code profiles} receives
     * each app's profile under its user id. Reads the database, so it runs off the UI thread.
     */
    public static ArrayList<AppDetail> getLaunchableApps(Context context, HashMap<String, AppIconData> profiles) {
        ArrayList<AppDetail> list = new ArrayList<>();
        List<LockedApp> lockedApps = FileExplorerApp.getDatabase().lockedAppPackageDAO().getAll();
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        for (UserHandle userHandle : userManager.getUserProfiles()) {
            AppIconData appIconData = new AppIconData(userManager.getSerialNumberForUser(userHandle), userHandle);
            for (LauncherActivityInfo info : launcherApps.getActivityList(null, userHandle)) {
                String pkg = info.getApplicationInfo().packageName;
                String userId = appIconData.addUserSuffixToString("(none)://" + pkg + '/' + info.getName(), '/');
                AppDetail app = new AppDetail(userId, info.getLabel().toString(), pkg, info.getName(), false, appIconData.isCurrentUser());
                for (LockedApp lockedApp : lockedApps) {
                    if (lockedApp.getName().equals(app.label) && lockedApp.getPkg().equals(pkg)
                            && lockedApp.isCurrentUser() == app.isCurrentUser) {
                        app.isLocked = true;
                        break;
                    }
                }
                profiles.put(userId, appIconData);
                list.add(app);
            }
        }
        Collections.sort(list, (a, b) -> a.label.compareToIgnoreCase(b.label));
        return list;
    }
}
