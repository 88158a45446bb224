/*
 * Builds a list screen in code and starts a worker thread that reads the apps and their profile
 * icons. The worker then hands the results back to the UI thread, which fills the shared lists and
 * redraws the adapter. In folder mode, taps only toggle ticks and the OK button returns the ticked
 * apps. In taskbar mode, a tap finishes at once with that one app and the slot data passed in.
 */
package com.welrovan.win11Pro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.win11Pro.adapters.AppsListAdapter;
import com.welrovan.win11Pro.fragment.AppsFragment;
import com.welrovan.win11Pro.model.AppDetail;

import java.util.ArrayList;
import java.util.HashMap;

import icons.AppIconData;

/**
 * Lists the launchable apps of every user profile and returns the pick.
 * For a taskbar slot ("isTaskBar", slot "name"; request 12) a tap returns that app at once.
 * For a folder ("isAddApps", "folderName"; request 41) apps are ticked and the button returns them
 * as "selectedApps".
 */
public class AppsListActivity extends Activity {

    /**
     * Shared with the adapter by reference, so it is only changed on the UI thread, followed by a
     * notify call.
     */
    private final ArrayList<AppDetail> apps = new ArrayList<>();
    private final HashMap<String, AppIconData> iconsMap = new HashMap<>();
    /**
     * Keyed by label, userId and pkg run together, so the same app in two user profiles gets two
     * entries.
     */
    private final HashMap<String, AppDetail> appCache = new HashMap<>();
    private AppsListAdapter adapter;
    private boolean isAddApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAddApps = getIntent().getBooleanExtra("isAddApps", false);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppsListAdapter(this, apps, isAddApps, iconsMap, appCache);
        recyclerView.setAdapter(adapter);
        // A height of 0 with weight 1 makes the list take all the space the OK button leaves.
        root.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        if (isAddApps) {
            Button done = new Button(this);
            done.setText(android.R.string.ok);
            done.setOnClickListener(v -> returnSelectedApps());
            root.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);

        // Reading the apps can be slow, so it runs off the UI thread, and onCreate returns with an
        // empty list.
        new Thread(this::loadApps).start();
    }

    @Override
    protected void onDestroy() {
        // The adapter's Picasso has its own threads and cache.
        adapter.mPicasso.shutdown();
        // Shutting it down here frees those threads when the screen closes.
        super.onDestroy();
    }

    /**
     * Reads the apps off the UI thread and shows them.
     */
    private void loadApps() {
        final HashMap<String, AppIconData> profiles = new HashMap<>();
        // The profiles map is filled during this call and merged into iconsMap on the UI thread.
        final ArrayList<AppDetail> list = AppsFragment.getLaunchableApps(this, profiles);
        // The lists are filled on the UI thread because the adapter reads them while drawing.
        runOnUiThread(() -> {
            for (AppDetail app : list) {
                appCache.put(app.label + app.userId + app.pkg, app);
            }
            iconsMap.putAll(profiles);
            apps.addAll(list);
            adapter.notifyDataSetChanged();
        });
    }

    public void onItemClick(int position) {
        AppDetail app = apps.get(position);
        if (isAddApps) {
            // In folder mode a tap flips the tick and redraws only that row; nothing is returned
            // until the OK button is pressed.
            app.isSelected = !app.isSelected;
            adapter.notifyItemChanged(position);
            return;
        }
        // The taskbar flag and slot name are copied from the request into the result, so the
        // caller can tell which slot the app belongs to.
        Intent data = new Intent()
                .putExtra("isTaskBar", getIntent().getBooleanExtra("isTaskBar", false))
                .putExtra("name", getIntent().getStringExtra("name"))
                .putExtra("pkg", app.pkg)
                .putExtra("activity_info", app.activityInfoName)
                .putExtra("userId", app.userId)
                .putExtra("isLocked", app.isLocked)
                .putExtra("isCurrentUser", app.isCurrentUser);
        setResult(RESULT_OK, data);
        finish();
    }

    private void returnSelectedApps() {
        ArrayList<AppDetail> selected = new ArrayList<>();
        for (AppDetail app : apps) {
            // When nothing is ticked, an empty list is still returned with RESULT_OK.
            if (app.isSelected) selected.add(app);
        }
        // putParcelableArrayListExtra compiles only because AppDetail is Parcelable.
        Intent data = new Intent()
                .putParcelableArrayListExtra("selectedApps", selected)
                .putExtra("folderName", getIntent().getStringExtra("folderName"));
        setResult(RESULT_OK, data);
        finish();
    }
}
