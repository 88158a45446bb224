/*
 * Lists the gestures and the apps assigned to them in a RecyclerView. onCreate loads every
 * GestureData row on a background thread. Back on the UI thread it builds gesture_actions (gesture
 * name to app name), decides on the banner ad and creates the GestureListAdapter. When a result
 * for CHOOSE_ACTION_ACTIVITY arrives, the rows are reloaded the same way, the map is rebuilt and
 * the adapter is notified. Both the list and the map are public fields.
 */
package com.welrovan.win11Pro.activity.gesture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.adapters.gesture.GestureListAdapter;
import com.welrovan.win11Pro.db.GestureData;
import com.welrovan.win11Pro.db.GestureDataDao;
import com.welrovan.win11Pro.util.LauncherConstants;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.GestureSettingsBinding;

public class GestureSettings extends AppCompatActivity {

    private int cx, cy;
    /**
     * Starts empty so it can be cleared and read before the first query finishes; each load
     * replaces it with the query's list.
     */
    public List<GestureData> gestureDataTableList = new ArrayList<>();
    public GestureDataDao gestureDataDAO;
    /**
     * Maps gesture name to app name; when names repeat, the last row wins.
     */
    public HashMap<String, String> gesture_actions = new HashMap<>();
    private Activity mContext;
    /**
     * Stays null until the first load reaches the UI thread.
     */
    private GestureListAdapter adapter;
    private GestureSettingsBinding binding;
    private AdView mAdView;


    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            LauncherUtils.closeWithCircularConceal(mContext, binding.getRoot(), cx, cy);
        }
    };


    /**
     * Same flow as the banner elsewhere: show the container, add the AdView and request through
     * LauncherUtils.loadBanner. On a load failure the container is emptied and hidden.
     */
    private void loadAdmobBanner() {
        binding.adContainer.setVisibility(View.VISIBLE);
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        binding.adContainer.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        LauncherUtils.loadBanner(mAdView, adRequest, this);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);

                binding.adContainer.removeAllViews();
                binding.adContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Rebuilds the map from the current list. For example, rows (swipe_up, Camera) then (swipe_up,
     * Clock) leave swipe_up mapped to Clock. An empty list leaves the map empty.
     */
    private void makeGestureHashMap() {
        if (!gesture_actions.isEmpty())
            gesture_actions.clear();

        for (int i = 0; i < gestureDataTableList.size(); i++) {
            gesture_actions.put(gestureDataTableList.get(i).getGestureName(), gestureDataTableList.get(i).getAppName());
        }
    }

    /**
     * Only CHOOSE_ACTION_ACTIVITY is handled; other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // The table is reloaded whatever the result code was.
            case LauncherConstants.CHOOSE_ACTION_ACTIVITY:
                //clearing before reloading from the table
                gestureDataTableList.clear();

                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // Swaps in a new list from the query. The DAO is fetched here as well,
                        // since the load started in onCreate may not have assigned it yet.
                        GestureDataDao dao = gestureDataDAO != null ? gestureDataDAO : FileExplorerApp.getDatabase().gestureDataDAO();
                        gestureDataTableList = dao.getAll();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The map is rebuilt before the adapter is notified. If the
                                // adapter is still null, the onCreate load has not finished and
                                // will build its own map and adapter.
                                makeGestureHashMap();
                                if (adapter != null) adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }).start();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GestureSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        LauncherUtils.updateSystemBars(findViewById(android.R.id.content), Color.WHITE, true, true, true, true);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        mContext = this;

        //Initialize circular reveal feature
        cx = getIntent().getIntExtra("x", 50);
        cy = getIntent().getIntExtra("y", 1400);

        // load circular reveal animation
        LauncherUtils.openWithCircularReveal(binding.getRoot(), cx, cy);

        // handle on back
        getOnBackPressedDispatcher().addCallback(this, callback);

        //Get all records from table
        new Thread(new Runnable() {
            // Runs the query off the main thread, then posts the view setup to the UI thread.
            public void run() {
                gestureDataDAO = FileExplorerApp.getDatabase().gestureDataDAO();
                gestureDataTableList = gestureDataDAO.getAll();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Filled before the adapter is created, so the first bind already has the
                        // map.
                        makeGestureHashMap();

                        // banner ad load
                        if (!MainActivity.isAdRemoved && !MainActivity.isAllUnlocked && LauncherPreferences.getIsAdEnabled(mContext)) {
                            loadAdmobBanner();
                        } else {
                            binding.adContainer.setVisibility(View.GONE);
                            binding.adContainer.removeAllViews();
                        }

                        binding.rvGestures.setHasFixedSize(true);
                        binding.rvGestures.setLayoutManager(new LinearLayoutManager(mContext));
                        binding.rvGestures.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(mContext, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
                        // Created only after the list and map are filled.
                        adapter = new GestureListAdapter(mContext);
                        binding.rvGestures.setAdapter(adapter);

                    }
                });
            }
        }).start();

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LauncherUtils.closeWithCircularConceal(mContext, binding.getRoot(), cx, cy);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses, resumes and destroys only an AdView that loadAdmobBanner created.
        if (mAdView != null) mAdView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) mAdView.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdView != null) mAdView.destroy();
    }
}
