package com.welrovan.win11Pro.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.UserHandle;
import android.os.UserManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.adapters.DesktopPagerAdapter;
import com.welrovan.win11Pro.db.ThemeInfo;
import com.welrovan.win11Pro.db.TaskBarApp;
import com.welrovan.win11Pro.model.AppDetail;
import com.welrovan.win11Pro.model.NotificationItem;
import com.welrovan.win11Pro.model.WidgetItem;
import com.welrovan.win11Pro.model.PackageEntry;
import com.welrovan.win11Pro.util.CustomViewPager;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;
import com.welrovan.win11Pro.workers.AdIdTask;
import com.rd.PageIndicatorView;
import desktop.CustomViews.DesktopView;
import desktop.DB.DesktopItem;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import pub.devrel.easypermissions.EasyPermissions;

import callbacks.AppCallback;
import callbacks.CompletionCallback;
import callbacks.OkCallback;
import callbacks.ThemeIndexCallback;
import callbacks.ViewItemCallback;
import items.ViewItem;

public class MainActivity extends AppCompatActivity
        implements View.OnClickListener, PurchasesUpdatedListener, EasyPermissions.PermissionCallbacks,
        EasyPermissions.RationaleCallbacks, AppCallback {

    public List<TaskBarApp> taskBar_list = new ArrayList<>();
    Activity mContext;

    private ProgressDialog pd_progressDialog;
    private RelativeLayout rl_main;
    private LinearLayout startMenu;
    private CountDownTimer adCountDownTimer;


    //Calendar Components
    private LinearLayout ll_hidden_calendar;

    //Action Center Components
    private LinearLayout ll_action_center_container;

    private LinearLayout ll_bluetooth;
    private LinearLayout ll_flash;
    private TextView tv_flash;
    private TextView tv_bluetooth;
    private LottieAnimationView lottieBluetooth;
    private LottieAnimationView lottieFlash;
    private Boolean isFlashOn = false;


    // Desktop Pager Components
    public static boolean isAdRemoved = false;
    public CustomViewPager view_pager_desktop;
    public DesktopPagerAdapter desktopViewPagerAdapter;
    public PageIndicatorView pageIndicatorView;
    public CountDownTimer indicatorCountDownTimer;
    public DesktopView desktopView;

    public List<ThemeInfo> themeInfo = new ArrayList<>();
    public String pkgeName;

    private BillingClient billingClient;
    final ExecutorService executor = Executors.newSingleThreadExecutor();


    /**
     * The grid size caps widget spans, not the desktop layout.
     */
    int cols = 4;
    int rows = 4;
    float cellWidth = 200;
    float cellHeight = 200;
    ArrayList<PackageEntry> packageMap = new ArrayList<>();

    public HashMap<String, ArrayList<AppWidgetProviderInfo>> appWidgetProviderInfoMap = new HashMap<>();
    public ArrayList<String> packageNamesList = new ArrayList<>();

    // this function builds the ViewItem of an app for the current desktop page and passes it to the callback on the UI thread
    private void getViewItem(AppDetail appDetail, ViewItemCallback callbackViewItem) {
        if (pkgeName != null) {
            getThemeIconIndex(appDetail, new ThemeIndexCallback() {
                @Override
                public void onOk(int index) {
                    final ViewItem viewItem;
                    // Only an index above zero selects a themed icon name. Zero or a negative
                    // index builds the item without one, so entry 0 of themeInfo is never used
                    // here.
                    if (index > 0) {
                        viewItem = new ViewItem(
                                appDetail.userId,
                                appDetail.label,
                                appDetail.rename,
                                "AppIcon",
                                appDetail.pkg,
                                appDetail.activityInfoName,
                                appDetail.isHidden,
                                appDetail.isLocked,
                                0,
                                true,
                                false,
                                pkgeName,
                                themeInfo.get(index).getIconName(),
                                appDetail.isCurrentUser,
                                view_pager_desktop.getCurrentItem()
                        );
                    } else {
                        viewItem = new ViewItem(
                                appDetail.userId,
                                appDetail.label,
                                appDetail.rename,
                                "AppIcon",
                                appDetail.pkg,
                                appDetail.activityInfoName,
                                appDetail.isHidden,
                                appDetail.isLocked,
                                0,
                                true,
                                true,
                                pkgeName,
                                null,
                                appDetail.isCurrentUser,
                                view_pager_desktop.getCurrentItem()
                        );
                    }
                    // Both branches deliver the result through runOnUiThread, so the callback may
                    // touch views whatever thread produced the index.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callbackViewItem.onResult(viewItem);
                        }
                    });

                }
            });
        } else {
            ViewItem viewItem = new ViewItem(
                    appDetail.userId,
                    appDetail.label,
                    appDetail.rename,
                    "AppIcon",
                    appDetail.pkg,
                    appDetail.activityInfoName,
                    appDetail.isHidden,
                    appDetail.isLocked,
                    0,
                    appDetail.isCurrentUser,
                    view_pager_desktop.getCurrentItem()
            );

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callbackViewItem.onResult(viewItem);
                }
            });
        }
    }

    private void getWidgetsList() {
        // All three collections are rebuilt from scratch on each call, so stale providers from
        // removed packages drop out.
        appWidgetProviderInfoMap.clear();
        packageMap.clear();
        packageNamesList.clear();

        UserManager mUserManager = (UserManager) getSystemService(Context.USER_SERVICE);

        // Preview size in pixels; for example, at density 2 this is 320.
        int thumbnailSize = (int) (getResources().getDisplayMetrics().density * 160);
        cellWidth = desktop.Util.DesktopUtil.convertDpToPixel(mContext, 70);
        cellHeight = desktop.Util.DesktopUtil.convertDpToPixel(mContext, 70);

        final PackageManager packageManager = getPackageManager();

        final LinkedList<AppWidgetProviderInfo> widgets =
                new LinkedList<AppWidgetProviderInfo>();
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(this);
        if (mUserManager != null) {
            // Providers from every user profile are collected, so a package can appear once per
            // profile.
            for (UserHandle user : mUserManager.getUserProfiles()) {
                widgets.addAll(widgetManager.getInstalledProvidersForProfile(user));
            }
            PackageEntry pe = null;
            String último = "";
            for (AppWidgetProviderInfo appWidgetProviderInfo : widgets) {
                pe = new PackageEntry();
                final WidgetItem w = new WidgetItem();

                w.label = appWidgetProviderInfo.loadLabel(packageManager);

                // A missing package leaves appInfo null and the entry labelled "(unknown)". An
                // icon lookup failure leaves pe.icon unset, and the widget is still listed.
                ApplicationInfo appInfo = null;
                try {
                    appInfo = packageManager.getApplicationInfo(appWidgetProviderInfo.provider.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException pnfe) {
                }

                try {
                    pe.appName = (String) (appInfo != null ? packageManager.getApplicationLabel(appInfo) : "(unknown)");
                    pe.icon = packageManager.getApplicationIcon(appWidgetProviderInfo.provider.getPackageName());
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }


                Rect padding = AppWidgetHostView.getDefaultPaddingForWidget(this, appWidgetProviderInfo.provider, null);
                // minWidth and the padding are in pixels, as is the cell size, so the span is a
                // whole-cell count. For example, at density 2 a cell is 140 px, and a minWidth of
                // 250 plus 8 + 8 padding gives 266 / 140 = 1.9, which rounds up to 2. Math.max
                // keeps a zero-sized provider at one cell.
                int spanX = Math.max(1, (int) Math.ceil(
                        (appWidgetProviderInfo.minWidth + padding.left + padding.right) / cellWidth
                ));
                int spanY = Math.max(1, (int) Math.ceil(
                        (appWidgetProviderInfo.minHeight + padding.top + padding.bottom) / cellHeight
                ));
                // Spans are capped at the 4 x 4 grid, so a provider asking for 6 columns is stored
                // with hSpan 4.
                w.hSpan = Math.min(spanX, cols);
                w.vSpan = Math.min(spanY, rows);


                w.image = appWidgetProviderInfo.loadPreviewImage(this, thumbnailSize);
                w.minHeight = appWidgetProviderInfo.minHeight;
                w.minWidth = appWidgetProviderInfo.minWidth;
                w.minResizeHeight = appWidgetProviderInfo.minResizeHeight;
                w.minResizeWidth = appWidgetProviderInfo.minResizeWidth;
                w.resizeMode = appWidgetProviderInfo.resizeMode;

                w.info = appWidgetProviderInfo;


                // A provider joins the last package entry only when its package equals the
                // previous provider's package, so packageMap groups runs of adjacent providers.
                // Two providers of one package with another package between them produce two
                // separate entries.
                if (último.equals(appWidgetProviderInfo.provider.getPackageName())) {
                    packageMap.get(packageMap.size() - 1).widgetItems.add(w);
                } else {
                    pe.widgetItems.add(w);
                    packageMap.add(pe);
                }

                último = appWidgetProviderInfo.provider.getPackageName();
            }
            for (AppWidgetProviderInfo widgetInfo : widgets) {
                String pkgName = widgetInfo.provider.getPackageName();
                // Skip weather widgets
                if (pkgName.startsWith("com.huawei.android.totemweather") || pkgName.contains("totemweather"))
                    continue;
                // packageNamesList keeps packages in first-seen order, with each package listed
                // once, while the map collects all of that package's providers.
                if (!appWidgetProviderInfoMap.containsKey(pkgName)) {
                    packageNamesList.add(pkgName);
                    appWidgetProviderInfoMap.put(pkgName, new ArrayList<AppWidgetProviderInfo>());
                }
                appWidgetProviderInfoMap.get(pkgName).add(widgetInfo);
            }
        }
    }

    private void handlePurchase(Purchase purchase) {
        // Only completed purchases are acted on; pending or other states are ignored until they
        // arrive as purchased.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            // Acknowledge the purchase if it hasn't already been acknowledged.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                // Unacknowledged purchases must be acknowledged or the billing library eventually
                // refunds them. The no_ads check below still runs without waiting for the
                // acknowledgement result.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);

            }
            List<String> list = purchase.getProducts();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals("no_ads")) {
                    //Disable Ads..
                    isAdRemoved = true;
                    LauncherPreferences.setIsAdRemoved(mContext, true);
                    // Data is reloaded so content that depended on the ad state is rebuilt with
                    // ads off.
                    loadData();//load app data again

                    // The preference flag makes the order ID go out only once across launches. The
                    // WeakReference keeps the background task from holding the activity alive.
                    if (!LauncherPreferences.getIsOrderIdSent(mContext)) {
                        AdIdTask adIdTask = new AdIdTask(new WeakReference<Activity>(mContext), purchase.getOrderId(), 1);
                        adIdTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }

                }
            }

        }
    }

    private void hideAllMenus() {
        // Each panel is hidden only if currently visible, so its hide animation or state change
        // does not run on an already hidden panel.
        if (ll_action_center_container.getVisibility() == View.VISIBLE) {
            hideActionCenterMenu();
        }

        if (ll_hidden_calendar.getVisibility() == View.VISIBLE) {
            hideCalendar();
        }

        if (startMenu.getVisibility() == View.VISIBLE) {
            hideStartMenu();
        }

    }

    private void hideDesktopShortcuts(AppDetail appDetail) {
        // submit on a shut-down executor throws RejectedExecutionException, so the work is
        // silently dropped instead. The single-thread executor runs database jobs one at a time in
        // submission order.
        if (!executor.isShutdown() && !executor.isTerminated()) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        FileExplorerApp.getDatabase().viewItemDao().deleteItemByPkg(appDetail.pkg, "exclude_both_folders");
                        FileExplorerApp.getDatabase().taskBarAppDAO().deleteItem(appDetail.pkg, appDetail.isCurrentUser);
                        // The desktop and taskbar are refreshed only after both deletions succeed.
                        // If either throws, the stack trace is printed and the UI is left as it
                        // was.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                lockUnlockDesktopApp(appDetail, true, "is_hide_app");
                                getTaskBarApps(null);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void hideLauncherLock() {
        LinearLayout launcherPass = findViewById(R.id.ll_launcher_password);
        launcherPass.setVisibility(View.GONE);
        // Clearing the child views discards the password screen's content, so it is rebuilt the
        // next time the lock is shown.
        launcherPass.removeAllViews();
        rl_main.setVisibility(View.VISIBLE);
    }

    /**
     * Synchronized so two loads cannot interleave on this activity. Entries of any type not listed
     * below are not copied into the desktop item list.
     */
    final synchronized void initializeDesktopItems(List<DesktopItem> list, ArrayList<ViewItem> widgetsData, DesktopView desktopView, int index) {
        ArrayList<ViewItem> mDesktopItems = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).type.equals("AppIcon") || list.get(i).type.equals("AppFolderIcon") ||
                    list.get(i).type.equals("FileFolderIcon") || list.get(i).type.equals("AppAdIcon") ||
                    list.get(i).type.equals("LockedAppFolderIcon") || list.get(i).type.equals("SystemIcon")) {
                ViewItem viewItem = new ViewItem();
                viewItem.userId = list.get(i).userId;
                viewItem.pkg = list.get(i).pkg;
                viewItem.label = list.get(i).label;
                viewItem.type = list.get(i).type;
                viewItem.useMask = list.get(i).useMask;
                viewItem.widgetId = list.get(i).widgetId;
                viewItem.widgetWidthDp = list.get(i).widgetWidthDp;
                viewItem.widgetHeightDp = list.get(i).widgetHeightDp;
                viewItem.parentFolder = list.get(i).parentFolder;
                viewItem.useTheme = list.get(i).useTheme;
                viewItem.notiColor = list.get(i).notiColor;
                viewItem.themePackage = list.get(i).themePackage;
                viewItem.themeResIdName = list.get(i).themeResIdName;
                viewItem.url = list.get(i).url;
                viewItem.resIdName = list.get(i).resIdName;
                viewItem.time = list.get(i).time;
                viewItem.infoName = list.get(i).infoName;
                viewItem.noti_count = list.get(i).noti_count;
                viewItem.folderIconIndex = list.get(i).folderIconIndex;
                viewItem.isHidden = list.get(i).isHidden;
                viewItem.isLocked = list.get(i).isLocked;
                viewItem.isSystemWidget = list.get(i).isSystemWidget;
                viewItem.isCurrentUser = list.get(i).isCurrentUser;
                viewItem.pageNo = list.get(i).pageNo;
                viewItem.isResizeEnabled = list.get(i).isResizeEnabled;
                mDesktopItems.add(viewItem);
            }
        }

        // The desktop is refreshed only after the items are added and, when there are any, the
        // widgets are saved. The callback's success flag is not checked. desktopView may be null,
        // in which case only the data is written.
        desktop.Util.DesktopUtil.addItems(mContext, mDesktopItems, "Desktop", index, new CompletionCallback() {
            @Override
            public void onComplete(boolean isSuccess) {
                if (!widgetsData.isEmpty()) {
                    desktop.Util.DesktopUtil.saveWidgets(mContext, widgetsData, new OkCallback() {
                        @Override
                        public void onOk() {

                            if (desktopView != null) {
                                desktopView.refreshAppGrid(null);
                            }
                        }
                    });
                } else {
                    if (desktopView != null) {
                        desktopView.refreshAppGrid(null);
                    }

                }
            }
        });

    }

    final void initializeIndicatorCountDownTimer() {
        // The indicator is hidden 2 s after the timer starts. Ticks every 500 ms do nothing, and
        // restarting the timer postpones the hide.
        indicatorCountDownTimer = new CountDownTimer(2000, 500) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                pageIndicatorView.setVisibility(View.INVISIBLE);
            }
        };
    }

    private void initializeProgressDialog() {
        pd_progressDialog = new ProgressDialog(new ContextThemeWrapper(mContext, R.style.AlertDialogCustom));
        pd_progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd_progressDialog.setMessage(" Please wait...");
        // The dialog cannot be dismissed by the user. Whenever it is dismissed, window flags are
        // reapplied through setFlags.
        pd_progressDialog.setCancelable(false);
        pd_progressDialog.setTitle("Loading");
        pd_progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                setFlags();
            }
        });

    }

    private void isBluetoothOn(boolean isAnimationEnable) {
        BluetoothAdapter m_BluetoothAdapter = null; // Local Bluetooth adapter
        m_BluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no Bluetooth adapter returns null and is shown as off.
        if (m_BluetoothAdapter != null && m_BluetoothAdapter.isEnabled()) {

            setRippleBg(ll_bluetooth, LauncherUtils.setRippleDrawableOn(mContext));
            LauncherUtils.setLottieAnimColor(lottieBluetooth, Color.WHITE);
            tv_bluetooth.setTextColor(Color.WHITE);

            if (isAnimationEnable) {
                // On plays the start-to-mid segment and off plays mid-to-end. Without animation
                // the view is fixed at the matching marker, so the final frame is the same either
                // way.
                lottieBluetooth.setMinAndMaxFrame("start", "mid", false);
                lottieBluetooth.playAnimation();
            } else {
                lottieBluetooth.setMinAndMaxFrame("mid");
            }

        } else {
            setRippleBg(ll_bluetooth, LauncherUtils.setRippleDrawableOff(mContext));
            LauncherUtils.setLottieAnimColor(lottieBluetooth, Color.WHITE);
            tv_bluetooth.setTextColor(Color.WHITE);

            if (isAnimationEnable) {
                lottieBluetooth.setMinAndMaxFrame("mid", "end", false);
                lottieBluetooth.playAnimation();
            } else {
                lottieBluetooth.setMinAndMaxFrame("end");

            }
        }
    }

    private void isFlashOn(boolean isAnimationEnable) {
        // Reflects the stored isFlashOn field, not a query of the camera flash, so it is only as
        // current as the last toggle.
        if (isFlashOn) {
            setRippleBg(ll_flash, LauncherUtils.setRippleDrawableOn(mContext));
            LauncherUtils.setLottieAnimColor(lottieFlash, Color.WHITE);
            tv_flash.setTextColor(Color.WHITE);
            if (isAnimationEnable) {
                lottieFlash.setMinAndMaxFrame("start", "mid", false);
                lottieFlash.playAnimation();
            } else {
                lottieFlash.setMinAndMaxFrame("mid");
            }
        } else {
            setRippleBg(ll_flash, LauncherUtils.setRippleDrawableOff(mContext));
            LauncherUtils.setLottieAnimColor(lottieFlash, Color.WHITE);
            tv_flash.setTextColor(Color.WHITE);
            if (isAnimationEnable) {
                lottieFlash.setMinAndMaxFrame("mid", "end", false);
                lottieFlash.playAnimation();
            } else {
                lottieFlash.setMinAndMaxFrame("end");

            }
        }

    }

    private boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            // The error dialog may be null when the error has no user resolution. Either way the
            // method returns false for any result but SUCCESS.
            Dialog errorDialog = googleAPI.getErrorDialog(this, result,
                    0);
            if (errorDialog != null) {
                errorDialog.show();
            }
            return false;
        }
        return true;
    }

    private boolean isSameItem(NotificationItem n_item) {
        // True only for the two listed packages, each matched by its own field test. Any other
        // package is never treated as the same item.
        if (n_item.pack.equals("com.whatsapp") && n_item.template.equals("")) {
            return true;
        } else if (n_item.pack.equals("com.google.android.gm") && n_item.id.equals("0")) {
            return true;
        }
        return false;
    }

    private boolean isShowToast(ViewItem item) {
        // Labels are compared exactly and case-sensitively, so only these built-in items suppress
        // the toast. A null label throws NullPointerException from the switch.
        switch (item.label) {
            case "This PC":
            case "Locked Apps":
            case "Recycle Bin":
            case "User":
            case "Launcher Settings":
            case "Network":
            case "Flashlight":
            case "Booster":
            case "Theme":
            case "Widgets":
            case "Wallpapers":
                return false;
            default:
                return true;
        }
    }

    private int isTaskBarItemExist(String name) {
        // The taskbar list is loaded lazily from the database on the calling thread when null. The
        // result is the index of the first name match, or -1 when absent or empty.
        if (taskBar_list == null) {
            taskBar_list = FileExplorerApp.getDatabase().taskBarAppDAO().getAll();
        }
        if (taskBar_list != null && !taskBar_list.isEmpty()) {
            for (int i = 0; i < taskBar_list.size(); i++) {
                if (taskBar_list.get(i).getName().equals(name)) {
                    return i;
                }
            }
        }
        return -1;
    }

    final void loadAdImage(String adUrl) {
        // load ad image in background
        if (adUrl != null) {
            // Glide rejects loads tied to a destroyed activity, so the load is skipped once the
            // activity is finishing or destroyed.
            if (!mContext.isDestroyed() && !mContext.isFinishing()) {
                try {
                    Glide.with(mContext).asBitmap().load(adUrl).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull final Bitmap adsBitmap, @Nullable Transition<? super Bitmap> transition) {
                            try {
                                // A zero-sized bitmap is ignored. Otherwise it is stored on the
                                // current desktop view and only the first "AppAdIcon" there is
                                // redrawn with it.
                                if (adsBitmap.getWidth() > 0 && adsBitmap.getHeight() > 0) {
                                    if (desktopView != null) {
                                        desktopView.adsBitmap = adsBitmap;
                                        for (int i = 0; i < desktopView.mViews.size(); i++) {
                                            if (desktopView.mViews.get(i).type.equals("AppAdIcon")) {
                                                desktopView.setBitmapAndText(desktopView.mViews.get(i));
                                                break;
                                            }
                                        }
                                        desktopView.invalidate();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void loadInterstitial() {
        try {
            setCountZero();
            adCountDownTimer.start();
            getString(R.string.admob_interstitial);
            new AdRequest.Builder().build();
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    dismissAdLoadingDialog(true);
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // this function locks/unlocks the desktop app, or clears its icon when the app is hidden or uninstalled
    private void lockUnlockDesktopApp(AppDetail appDetail, boolean lock_status, String s) {
        if (desktopViewPagerAdapter != null && desktopViewPagerAdapter.views != null) {
            for (int i = 0; i < desktopViewPagerAdapter.views.size(); i++) {
                DesktopView desktopView = desktopViewPagerAdapter.views.get(i);
                if (desktopView != null && desktopView.mViews != null) {
                    for (int j = 0; j < desktopView.mViews.size(); j++) {
                        if (desktopView.mViews.get(j) != null && desktopView.mViews.get(j).type != null) {
                            if (desktopView.mViews.get(j).type.equals("AppIcon") &&
                                    desktopView.mViews.get(j).pkg != null && appDetail != null &&
                                    desktopView.mViews.get(j).pkg.equals(appDetail.pkg)) {
                                if (s != null) {
                                    // Uninstall clears matching icons for every user profile. Lock
                                    // and hide only touch the icon whose isCurrentUser matches the
                                    // app's.
                                    if (s.equals("is_app_uninstall") || desktopView.mViews.get(j).isCurrentUser == appDetail.isCurrentUser) {
                                        switch (s) {
                                            case "is_lock_app":
                                                desktopView.mViews.get(j).isLocked = lock_status;
                                                break;
                                            case "is_hide_app":
                                            case "is_app_uninstall":
                                                // The slot is kept as "AppEmpty" rather than
                                                // removed, so other icons keep their grid positions.
                                                desktopView.mViews.get(j).icon = null;
                                                desktopView.mViews.get(j).label = "";
                                                desktopView.mViews.get(j).type = "AppEmpty";
                                                break;
                                        }
                                        desktopView.invalidate();
                                        // Only the first matching icon on each page is changed
                                        // before moving to the next page. A null or unrecognised
                                        // action leaves icons untouched, though an unrecognised
                                        // one still redraws and stops at the first match.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
