/*
 * Screen for choosing an action for the gesture named in the intent, shown as tabs over a pager
 * built from GesturePagerAdapter. onCreate sets up the reveal animation, back handling and an
 * optional banner ad. It then loads every GestureData row on a background thread, and only after
 * that load attaches the tabs and pager on the UI thread. The loaded list, the DAO and
 * gesture_name are kept in public fields. The banner's AdView follows the activity's pause, resume
 * and destroy calls.
 */
package com.welrovan.win11Pro.activity.gesture;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.adapters.gesture.GesturePagerAdapter;
import com.welrovan.win11Pro.db.GestureData;
import com.welrovan.win11Pro.db.GestureDataDao;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;

import java.util.List;

import databinding.ChooseActionBinding;

public class ChooseActionActivity extends AppCompatActivity {
    private int cx, cy;
    private Activity mContext;
    /**
     * Filled on the background thread before the pager adapter is created.
     */
    public List<GestureData> gestureDataTableList;
    public GestureDataDao gestureDataDAO;
    /**
     * Read from the "gesture_name" extra in onCreate.
     */
    public String gesture_name;
    private ChooseActionBinding binding;
    /**
     * Stays null when the banner is not loaded, which the lifecycle methods check before use.
     */
    private AdView mAdView;


    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            LauncherUtils.closeWithCircularConceal(mContext, binding.getRoot(), cx, cy);
        }
    };


    /**
     * Shows the container and adds a new AdView, then leaves the request to
     * LauncherUtils.loadBanner. The listener is attached after the request is made; if loading
     * fails, it removes and hides the container.
     */
    private void loadBanner() {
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChooseActionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        LauncherUtils.updateSystemBars(findViewById(android.R.id.content), Color.WHITE, true, true, true, true);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        mContext = this;

        //Initialize circular reveal feature
        cx = getIntent().getIntExtra("x", 50);
        cy = getIntent().getIntExtra("y", 1400);

        LauncherUtils.openWithCircularReveal(binding.getRoot(), cx, cy);

        getOnBackPressedDispatcher().addCallback(this, callback);

        // A banner is loaded only when ads are neither removed nor unlocked and the ad preference
        // is enabled.
        if (!MainActivity.isAdRemoved && !MainActivity.isAllUnlocked && LauncherPreferences.getIsAdEnabled(this)) {
            loadBanner();
        } else {
            binding.adContainer.setVisibility(View.GONE);
            binding.adContainer.removeAllViews();
        }


        gesture_name = getIntent().getStringExtra("gesture_name");

        // Queries the database off the main thread, then posts the pager setup back to the UI
        // thread once the list is filled.
        new Thread(new Runnable() {
            @Override
            public void run() {
                gestureDataDAO = FileExplorerApp.getDatabase().gestureDataDAO();
                gestureDataTableList = gestureDataDAO.getAll();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Links the tabs to the pager before the adapter is set; the tabs then
                        // follow the adapter once it is attached.
                        binding.tabLayout.setupWithViewPager(binding.pager);
                        GesturePagerAdapter adapter = new GesturePagerAdapter(getSupportFragmentManager());
                        binding.pager.setAdapter(adapter);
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
        // Only an AdView created by loadBanner is paused; the same null check guards resume and
        // destroy.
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
