package com.welrovan.win11Pro.activity;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.db.ThemeInfo;
import com.welrovan.win11Pro.dialogs.RateAppDialog;
import com.welrovan.win11Pro.dialogs.WidgetPickerDialog;
import com.welrovan.win11Pro.model.PackageEntry;
import com.welrovan.win11Pro.util.CustomViewPager;
import com.welrovan.win11Pro.util.IconDrawableProvider;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;

import desktop.CustomViews.CustomAppDrawerRecyclerView;
import desktop.CustomViews.DesktopView;
import desktop.DB.DesktopItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import pub.devrel.easypermissions.EasyPermissions;

import listener.AppCallback;
import user.AppIconData;

/**
 * Main launcher screen. It hosts the desktop pager, the two file-explorer panes, the app drawer
 * and the action center, and receives billing, permission and app callbacks.
 */
public class MainActivity extends AppCompatActivity
        implements View.OnClickListener, PurchasesUpdatedListener, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks, AppCallback {

    public static int count = 0;
    public static boolean isAdRemoved;
    public static int adsCount = 10;
    public SharedPreferences.Editor editor;
    public CustomViewPager view_pager_desktop;
    public DesktopView desktopView;
    public LinearLayout bottom_layer;
    public com.welrovan.win11Pro.adapters.DesktopPagerAdapter desktopViewPagerAdapter;
    public int[] rv_col_width_array;
    public RelativeLayout rl_viewpager;
    public File file;
    public com.welrovan.win11Pro.model.FileEntry fileListEntry;
    public ArrayList<com.welrovan.win11Pro.model.FileEntry> selectedFileEnteries;
    public String pkgeName;
    public List<ThemeInfo> themeInfo = new ArrayList<>();
    private boolean isThemeWallpaperApplied = false;
    public LinearLayout fragment_one_layout;
    public LinearLayout fragment_two_layout;
    RelativeLayout fragment_layout;
    private ProgressDialog pd_progressDialog;
    /**
     * One worker thread runs all queued database jobs in submission order. Each submit is guarded
     * by an isShutdown/isTerminated check, because a shut-down executor rejects new tasks with an
     * exception.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    ArrayList<PackageEntry> packageMap = new ArrayList<>();
    public HashMap<String, AppIconData> userManagerHashMap = new HashMap<>();
    public Intent batteryIntent = null;
    private SharedPreferences sharedPreferences;
    Activity mContext;
    private Window window;
    Resources resources;
    FileExplorerFragment myFragOne;
    FileExplorerFragment myFragTwo;
    private LinearLayout ll_action_center_container;
    private LinearLayout ll_sound;
    private LinearLayout ll_wifi;
    private LottieAnimationView lottieSound;
    private LottieAnimationView lottieWifi;
    private CustomAppDrawerRecyclerView rv_apps_list;
    private TextView tv_sound;
    private TextView tv_wifi;
    private boolean isAnyMenuOpen = false;

    /**
     * Hides the remove-ads button and deletes the first "AppAdIcon" desktop row off the main
     * thread. The desktop is then redrawn on the UI thread.
     */
    public void removeAds() {
        findViewById(R.id.iv_remove_ads).setVisibility(View.INVISIBLE);
        if (!executor.isShutdown() && !executor.isTerminated()) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    final List<DesktopItem> desktopItem = FileExplorerApp.getDatabase().viewItemDao().getAdsItem("Desktop",
                            "AppAdIcon");
                    if (!desktopItem.isEmpty()) {
                        // deleteItem takes a ViewItem, so every column of the first matching row
                        // is copied across. Only that first row is deleted; any further matches
                        // stay.
                        final entity.ViewItem viewItem = new entity.ViewItem();
                        viewItem.mID = desktopItem.get(0).getId();
                        viewItem.xL = desktopItem.get(0).xL;
                        viewItem.yL = desktopItem.get(0).yL;
                        viewItem.xP = desktopItem.get(0).xP;
                        viewItem.yP = desktopItem.get(0).yP;
                        viewItem.pkg = desktopItem.get(0).pkg;
                        viewItem.label = desktopItem.get(0).label;
                        viewItem.type = desktopItem.get(0).type;
                        viewItem.useMask = desktopItem.get(0).useMask;
                        viewItem.widgetId = desktopItem.get(0).widgetId;
                        viewItem.parentFolder = desktopItem.get(0).parentFolder;
                        viewItem.useTheme = desktopItem.get(0).useTheme;
                        viewItem.themePackage = desktopItem.get(0).themePackage;
                        viewItem.themeResIdName = desktopItem.get(0).themeResIdName;
                        viewItem.url = desktopItem.get(0).url;
                        viewItem.resIdName = desktopItem.get(0).resIdName;
                        viewItem.time = desktopItem.get(0).time;
                        viewItem.infoName = desktopItem.get(0).infoName;
                        viewItem.noti_count = desktopItem.get(0).noti_count;
                        viewItem.folderIconIndex = desktopItem.get(0).folderIconIndex;
                        viewItem.isHidden = desktopItem.get(0).isHidden;
                        viewItem.isSystemWidget = desktopItem.get(0).isSystemWidget;
                        FileExplorerApp.getDatabase().viewItemDao().deleteItem(viewItem);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callDesktopRefresh();
                            }
                        });
                    }
                }
            });
        }

    }

    /**
     * Closes the pane tagged "fragment1" or "fragment2"; an unknown tag removes nothing. The
     * remaining layout is then settled: with no pane left the desktop returns and the file
     * selection is cleared, and with one pane left that pane gets the whole width.
     */
    public void removeFragment(final String tag) {

        switch (tag) {
            case "fragment1":

                if (myFragOne != null) {

                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.remove(myFragOne);
                    // commitAllowingStateLoss lets the removal run even after the activity state
                    // has been saved. If that state is later restored, the removal is not part of
                    // it.
                    fragmentTransaction.commitAllowingStateLoss();

                    myFragOne = null;

                }

                break;

            case "fragment2":

                if (myFragTwo != null) {

                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.remove(myFragTwo);
                    fragmentTransaction.commitAllowingStateLoss();

                    myFragTwo = null;
                }

                break;


        }

        // Both panes gone: show the desktop pager again, drop the current file and selection, and
        // empty the ad container.
        if ((myFragOne == null) && (myFragTwo == null)) {

            rl_viewpager.setVisibility(View.VISIBLE);
            fragment_layout.setVisibility(View.GONE);
            file = null;
            fileListEntry = null;
            selectedFileEnteries = null;
            LinearLayout adContainer = findViewById(R.id.adContainer);
            adContainer.removeAllViews();

        } else if (myFragOne == null) {

            fragment_one_layout.setVisibility(View.GONE);
            setFragmentWeight(fragment_one_layout, 0f);
            // Weights 0 and 2 give the whole width to the remaining pane.
            setFragmentWeight(fragment_two_layout, 2f);
            // The remaining pane may itself already be hidden, in which case nothing is on screen
            // and the desktop is shown.
            if (fragment_two_layout.getVisibility() == View.GONE) {
                rl_viewpager.setVisibility(View.VISIBLE);
                fragment_layout.setVisibility(View.GONE);
                LinearLayout adContainer = findViewById(R.id.adContainer);
                adContainer.removeAllViews();
            }

        } else if (myFragTwo == null) {

            fragment_two_layout.setVisibility(View.GONE);
            setFragmentWeight(fragment_one_layout, 2f);
            setFragmentWeight(fragment_two_layout, 0f);
            if (fragment_one_layout.getVisibility() == View.GONE) {
                rl_viewpager.setVisibility(View.VISIBLE);
                fragment_layout.setVisibility(View.GONE);
                LinearLayout adContainer = findViewById(R.id.adContainer);
                adContainer.removeAllViews();

            }
        }

    }

    /**
     * Drops the final character, e.g. "abc" becomes "ab". Null and "" come back unchanged.
     */
    public String removeLastChar(final String str) {

        if (str != null && str.length() > 0) {
            return str.substring(0, str.length() - 1);
        }

        return str;
    }

    /**
     * Removes the desktop shortcut found by str and str2 on the "Desktop" screen. Only the first
     * in-memory view with the same package is blanked to "AppEmpty". The database rows for that
     * package are deleted only on the page being shown when the job runs.
     */
    public void removeSysIconShortcut(final String str, final String str2) {

        if (view_pager_desktop != null) {

            if (!executor.isShutdown() && !executor.isTerminated()) {

                executor.submit(new Runnable() {
                    @Override
                    public void run() {

                        final List<DesktopItem> desktopItem = FileExplorerApp.getDatabase().viewItemDao().getItemByPkg(str, str2,
                                "Desktop");

                        if (!desktopItem.isEmpty()) {

                            for (int i = 0; i < desktopView.mViews.size(); i++) {
                                if (desktopView.mViews.get(i) != null) {
                                    if (desktopItem.get(0).pkg.equals(desktopView.mViews.get(i).pkg)) {
                                        desktopView.mViews.get(i).type = "AppEmpty";
                                        if (desktopView.mViews.get(i).icon != null) {
                                            // Recycling frees the bitmap's pixels. The field is
                                            // nulled so the view cannot draw a recycled bitmap.
                                            desktopView.mViews.get(i).icon.recycle();
                                            desktopView.mViews.get(i).icon = null;
                                        }
                                        break;
                                    }
                                }
                            }

                            FileExplorerApp.getDatabase().viewItemDao().deleteItemByPkg(desktopItem.get(0).pkg,
                                    view_pager_desktop.getCurrentItem());

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The view is redrawn on the UI thread after its type and icon
                                    // have changed.
                                    desktopView.invalidate();
                                }
                            });
                        }
                    }

                });
            }
        }


    }

    /**
     * Called on each counted screen open. When count reaches 4, the rate dialog appears once,
     * because "isRated" is saved as true as soon as it is shown. count is reset only in that case.
     */
    public void requestNewInterstitial() {

        if (count >= 4) {

            boolean isRated = sharedPreferences.getBoolean("isRated", false);

            if (!isRated && !LauncherPreferences.getRefreshGrid(MainActivity.this)) {

                RateAppDialog rateAppDialog = new RateAppDialog(this, true);
                rateAppDialog.showDialog();
                editor.putBoolean("isRated", true);
                editor.apply();
                count = 0;
            }
        }

        fetchFirebaseResponse("app_status_pro");

        // The second remote-config fetch starts 2 s after the first.
        rl_viewpager.postDelayed(new Runnable() {
            @Override
            public void run() {

                fetchFirebaseResponse("app_ads_pro_v1");

            }
        }, 2000);

        // An interstitial is attempted only when ads are not removed, ads are enabled, count has
        // reached adsCount (10) and the device is online. Every other branch opens the target
        // screen directly.
        if (!isAdRemoved && LauncherPreferences.getIsAdEnabled(MainActivity.this)) {

            if (count >= adsCount) {

                if (LauncherUtils.isOnline(mContext)) {

                    try {
                        pd_progressDialog.setTitle("Loading Ad");
                        showProgressDialog();
                        loadInterstitial();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    fetchFirebaseResponse("appMarket3_pro");
                } else {

                    openScreenAfterShowingAd();

                }
            } else {
                openScreenAfterShowingAd();
            }

        } else {
            openScreenAfterShowingAd();
        }
    }

    /**
     * Shows a progress dialog and builds the widget list on the worker thread. The picker is
     * opened with packageMap on the UI thread once the list is ready.
     */
    public void selectWidget() {

        try {
            if (!isFinishing() && !isDestroyed()) {

                // The title is set only while the activity is alive. Touching the dialog of a
                // finishing activity can throw.
                pd_progressDialog.setTitle("Loading Widgets");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        showProgressDialog();

        if (!executor.isShutdown() && !executor.isTerminated()) {

            executor.submit(new Runnable() {
                @Override
                public void run() {

                    getWidgetsList();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            WidgetPickerDialog widgetPickerDialog = new WidgetPickerDialog(mContext, packageMap, MainActivity.this);
                            widgetPickerDialog.showDialog();
                        }
                    });

                }
            });
        }
    }

    /**
     * A progress dialog that is already showing is left as it is, so a caller's dialog is not
     * shown twice. The wallpaper is applied on a new thread, and isThemeWallpaperApplied is set
     * before that work starts.
     */
    public void setBackground(final Bitmap bitmap) {

        if (pd_progressDialog != null && !pd_progressDialog.isShowing()) {

            try {
                if (!isFinishing() && !isDestroyed()) {

                    pd_progressDialog.setTitle("Applying Wallpaper");

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            showProgressDialog();
        }

        isThemeWallpaperApplied = true;

        new Thread(new Runnable() {
            @Override
            public void run() {
                LauncherUtils.setMobWallpaper(mContext, bitmap);

                dismissProgressDialog();
            }
        }).start();
    }

    /**
     * The stored preference string must match one of the three case labels exactly. Any other
     * value leaves the window flags unchanged.
     */
    public void setFlags() {

        String menuBar = LauncherPreferences.getNavKeysSelection(this);

        switch (menuBar) {

            case "Show Navigation Keys":

                // Turns layout-no-limits off and restores the normal, visible system bars. Content
                // then stops drawing behind them.
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                try {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

                try {
                    int topPadding = 0;
                    LauncherUtils.updateSystemBars(rl_viewpager, topPadding, true, false, true, true);
                    LauncherUtils.updateSystemBars(fragment_layout, topPadding, true, true, true, true);
                    LauncherUtils.updateSystemBars(bottom_layer, ViewGroup.LayoutParams.WRAP_CONTENT, false, true, true, true);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case "Show Status Bar":

                // Immersive sticky hides the navigation bar and brings it back only briefly on a
                // swipe. The status bar stays visible.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                setCommonFlags();

                break;

            case "Hide Nav Keys & Status Bar":

                // Same as above, but the status bar is hidden too and layout extends under it.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
                setCommonFlags();

                break;
        }
    }

    /**
     * Only valid for children of a LinearLayout, since the params are cast to
     * LinearLayout.LayoutParams.
     */
    public void setFragmentWeight(final LinearLayout view, final float weightSum) {

        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.weight = weightSum;
        view.setLayoutParams(layoutParams);
    }

    /**
     * The saved drawer grid position indexes rv_col_width_array, so it must lie within the array.
     * The column count is derived from the width found there.
     */
    public void setGridViewSize() {

        int gridView_Pos = LauncherPreferences.getAppDrawerGridPos(mContext);

        int i = rv_col_width_array[gridView_Pos];
        int num_Columns = (LauncherUtils.calculateNoOfColumns(mContext, i));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, num_Columns) {

            // Records which edge the app list was overscrolled at
            @Override
            public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {

                int scrollRange = super.scrollVerticallyBy(dy, recycler, state);
                // Overscroll is the part of dy the list could not consume. For example, dy = 30
                // with 10 consumed gives 20 > 0, meaning the bottom edge was hit and the direction
                // is -1. A negative value means the top edge and gives 1. At zero the previous
                // direction is kept.
                int overscroll = dy - scrollRange;
                if (overscroll > 0) {
                    rv_apps_list.overScrollDirection = -1;
                } else if (overscroll < 0) {
                    rv_apps_list.overScrollDirection = 1;
                }

                return scrollRange;

            }

        };

        rv_apps_list.setLayoutManager(gridLayoutManager);
    }

    /**
     * Stores the blur opacity as the two characters after the first of the saved colour, e.g.
     * "#80FFFFFF" gives "80". An empty colour gives "77". A non-empty colour must be at least 3
     * characters long, or substring throws.
     */
    public void setOpacity() {

        if (sharedPreferences.getString("startmenu_color", "").isEmpty()) {
            LauncherPreferences.setBlurOpacity(mContext, "77");
        } else {
            LauncherPreferences.setBlurOpacity(mContext, sharedPreferences.getString("startmenu_color", "77").substring(1, 3));
        }

    }

    /**
     * Themed path: used only when the theme package is installed and theme entries are loaded. The
     * icon comes from the theme entry matching both package and activity name. Otherwise the
     * default app icon is used.
     */
    public void setTaskBarIcon(String userSerialNumber, String pkgName, String infoName, ImageView iv, boolean isoldAndroid) {

        if (pkgeName != null && LauncherUtils.isAppInstalled(mContext, pkgeName) && (themeInfo != null) && !themeInfo.isEmpty()) {

            PackageManager pm = getPackageManager();

            Resources resources = null;
            try {
                resources = pm.getResourcesForApplication(LauncherPreferences.getPkgName(this));

                int position = -1;
                boolean isThemeInfoPresent = false;
                // There is no break, so if several entries match, the last one wins.
                for (int i = 0; i < themeInfo.size(); i++) {
                    if (themeInfo.get(i).getPkgName().equals(pkgName) && themeInfo.get(i).getInfo() != null) {

                        if (themeInfo.get(i).getInfo().equals(infoName)) {
                            isThemeInfoPresent = true;
                            position = i;
                        }

                    }
                }

                if (!isThemeInfoPresent) {
                    iv.setImageDrawable(LauncherUtils.drawableToBitmap(mContext, getPackageManager().getApplicationIcon(pkgName), false));
                    return;
                }

                try {
                    Drawable drawable = getDrawable(position, resources);
                    iv.setImageDrawable(LauncherUtils.drawableToBitmap(mContext, drawable, false));
                } catch (Exception exception) {

                    try {
                        iv.setImageDrawable(LauncherUtils.drawableToBitmap(mContext, getPackageManager().getApplicationIcon(pkgName), false));
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        } else {

            // Without a theme, messaging and dialer apps are matched by name and get bundled icons
            // instead of their own.
            if (pkgName.contains("mms") || pkgName.contains("messaging") || pkgName.equals("sms")) {
                iv.setImageResource(R.drawable.sms);
                return;
            }

            if (infoName.toLowerCase().contains("dialler") || infoName.toLowerCase().contains("dial") || pkgName.equals("phone") || pkgName.contains("dialer")) {
                iv.setImageResource(R.drawable.phone);
                return;
            }

            try {

                // Older Android reads icons through PackageManager. Newer versions go through
                // LauncherApps with the user handle stored for userSerialNumber, so work-profile
                // apps get badged icons.
                if (isoldAndroid) {

                    if ("com.google.android.calendar".equals(pkgName)) {
                        // Calendar is handled by IconDrawableProvider, keyed by package and
                        // activity name.
                        Drawable drawable = IconDrawableProvider.getDrawable(this, "com.google.android.calendar", infoName);
                        iv.setImageDrawable(LauncherUtils.drawableToBitmap(this, drawable, false));
                    } else {

                        if (!infoName.isEmpty()) {
                            // An activity-specific icon is tried first. The app icon is used when
                            // the activity name is empty or cannot be resolved.
                            android.content.pm.PackageItemInfo packageItemInfo = LauncherUtils.getActivityInfo(mContext, pkgName, infoName);
                            if (packageItemInfo != null) {
                                iv.setImageDrawable(LauncherUtils.drawableToBitmap(mContext, packageItemInfo.loadIcon(getPackageManager()), false));
                            } else {
                                iv.setImageDrawable(LauncherUtils.drawableToBitmap(mContext, getPackageManager().getApplicationIcon(pkgName), false));
                            }
                        } else {
                            iv.setImageDrawable(LauncherUtils.drawableToBitmap(mContext, getPackageManager().getApplicationIcon(pkgName), false));
                        }
                    }
                } else {

                    LauncherApps launcher = (LauncherApps) getSystemService(Context.LAUNCHER_APPS_SERVICE);
                    if (launcher != null) {
                        AppIconData appIconData = userManagerHashMap.get(userSerialNumber);
                        // An unknown user serial leaves the ImageView unchanged.
                        if (appIconData != null) {
                            List<android.content.pm.LauncherActivityInfo> activities = launcher.getActivityList(pkgName, appIconData.getRealHandle());
                            // Density 0 asks for the icon at the default density. The first
                            // launcher activity of the package supplies it.
                            Drawable scaledDrawable = LauncherUtils.drawableToBitmap(this, activities.get(0).getBadgedIcon(0), false);
                            iv.setImageDrawable(scaledDrawable);
                        }
                    }

                }

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Clears isCreated on every desktop page the adapter holds; null pages are skipped.
     */
    public void setViewPagerIsCreated() {

        if (desktopViewPagerAdapter != null) {
            if (desktopViewPagerAdapter.views != null) {
                for (int i = 0; i < desktopViewPagerAdapter.views.size(); i++) {

                    DesktopView desktopView = desktopViewPagerAdapter.views.get(i);
                    if (desktopView != null) {
                        desktopView.isCreated = false;
                    }
                }
            }
        }
    }

    /**
     * Flags every page other than the current one for a widget refresh, but only when the database
     * reports a widget row for that page. The flag is set on the UI thread.
     */
    public void setViewPagerWidgetRefresh() {

        if (desktopViewPagerAdapter != null) {
            if (desktopViewPagerAdapter.views != null) {

                if (executor.isShutdown() || executor.isTerminated()) {
                    return;
                }

                executor.submit(new Runnable() {
                    @Override
                    public void run() {

                        for (int i = 0; i < desktopViewPagerAdapter.views.size(); i++) {

                            if (view_pager_desktop.getCurrentItem() != i) {

                                DesktopItem desktopItem = FileExplorerApp.getDatabase().viewItemDao().getPageWidget("Widgets", false, 10004, i);
                                if (desktopItem != null) {

                                    final int num = i;

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            DesktopView desktopView = desktopViewPagerAdapter.views.get(num);

                                            if (desktopView != null) {
                                                desktopView.refreshWidgets = true;
                                            }
                                        }
                                    });

                                }
                            }

                        }
                    }
                });
            }
        }
    }

    /**
     * wallpaper is a drawable id inside package pkgeName. Those resources are looked up once and
     * cached. If the lookup fails, nothing happens.
     */
    public void setWallpaper(final int wallpaper) {

        if (resources == null) {
            try {
                resources = getPackageManager().getResourcesForApplication(pkgeName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (resources != null) {

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {

                    try {

                        // Loaded at XXHIGH density off the main thread. OutOfMemoryError is caught
                        // as well, so a large image does not kill the thread.
                        final Drawable drawable = resources.getDrawableForDensity(wallpaper, DisplayMetrics.DENSITY_XXHIGH);

                        Bitmap bmp = LauncherUtils.drawableToBmp(mContext, drawable, -1);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (bmp != null) {
                                    setBackground(bmp);
                                }
                            }
                        });


                    } catch (Exception | OutOfMemoryError e) {
                        e.printStackTrace();
                    }

                }
            });

            thread.start();

        }

    }

    /**
     * Toggles the action center. Opening it refreshes every tile, then slides the panel in; a
     * second call closes all menus instead.
     */
    public void showActionCenterMenu() {

        if (!isAnyMenuOpen) {

            isAnyMenuOpen = true;
            isLocationOn(false);
            displayBrightness();
            getBrightness();
            updateData(false);
            updateHotspot(false);
            isRotationOn();
            isBluetoothOn(false);
            LauncherUtils.isWifiOn(mContext, tv_wifi, ll_wifi, lottieWifi);
            LauncherUtils.changeSoundMode(this, tv_sound, lottieSound, false);

            setRippleBg(findViewById(R.id.ll_system_settings), LauncherUtils.setRippleDrawableOff(mContext));
            setRippleBg(ll_sound, LauncherUtils.setRippleDrawableOff(mContext));
            setRippleBg(findViewById(R.id.ll_background), LauncherUtils.setRippleDrawableOff(mContext));

            // A null receiver does not register anything. It just returns the last sticky battery
            // broadcast, or null, in which case the previously cached one is shown.
            Intent temp_batteryIntent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

            if (temp_batteryIntent != null) {

                batteryIntent = temp_batteryIntent;
                batteryInfo(temp_batteryIntent);

            } else if (batteryIntent != null) {

                batteryInfo(batteryIntent);

            }
            ll_action_center_container.setVisibility(View.VISIBLE);
            Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.translate_out);
            ll_action_center_container.startAnimation(slideUp);
        } else {
            hideAllMenus();
        }
    }

}
