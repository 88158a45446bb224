package com.welrovan.win11Pro.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.documentfile.provider.DocumentFile;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.adapters.StartMenuAppsAdapter;
import com.welrovan.win11Pro.db.ThemeInfo;
import com.welrovan.win11Pro.db.TaskBarApp;
import com.welrovan.win11Pro.model.AppDetail;
import com.welrovan.win11Pro.model.ParsedXmlInfo;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;
import desktop.CustomViews.DesktopView;
import desktop.Util.DesktopUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import pub.devrel.easypermissions.EasyPermissions;

import callbacks.AppCallback;
import callbacks.CompletionCallback;
import callbacks.OkCallback;
import callbacks.ViewItemCallback;
import items.ViewItem;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks, AppCallback {

    Activity mContext;

    public ArrayList<AppDetail> apps = new ArrayList<>();

    public List<TaskBarApp> taskBar_list = new ArrayList<>();

    public SharedPreferences.Editor editor;

    Resources resources;

    int bg_id;

    public Bitmap iconBg;

    public Bitmap icon_mask;

    public Bitmap front_panel;

    int brightness = 3;

    public List<ThemeInfo> themeInfo = new ArrayList<>();

    public com.welrovan.win11Pro.model.firebase.AppTheme appThemeObj;

    public com.welrovan.win11Pro.model.LauncherParam launcherParam;

    public String pkgeName;

    public DesktopView desktopView;

    final ExecutorService executor = Executors.newSingleThreadExecutor();

    private LottieAnimationView lottieBrightness;
    private TextView tv_brightness;
    private LinearLayout ll_brightness;
    public AppCompatSeekBar sb_brightness;

    //billing client
    private BillingClient billingClient;

    //firebase remote
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private AppUpdateManager appUpdateManager;

    private final List<Uri> imageUris = new ArrayList<>();

    ArrayList<AppDetail> appList = new ArrayList<>();

    ArrayList<ParsedXmlInfo> parsedXMLInfo = new ArrayList<>();

    private SharedPreferences sharedPreferences;

    private ProgressDialog pd_progressDialog;

    private boolean isThemeWallpaperApplied = false;

    private CountDownTimer adCountDownTimer;

    private StartMenuAppsAdapter startMenuAppsRecyclerViewAdapter;

    public LinearLayout adContainer;

    private void callDesktopRefresh() {
        if (desktopView != null) {
            desktopView.refreshAppGrid(null);
        }
    }

    private void changeTaskBarIcons() {
        int browser_id = isTaskBarItemExist("chrome");
        if (browser_id != -1) {
            setTaskBarIcon(taskBar_list.get(browser_id).getUserId(), taskBar_list.get(browser_id).getPkg(), taskBar_list.get(browser_id).getInfoName(), iv_browser, taskBar_list.get(browser_id).isCurrentUser());
        } else {
            setTaskBarIcon("", "com.android.chrome", "", iv_browser, true);
        }

        int call_id = isTaskBarItemExist("call");
        if (call_id != -1) {
            setTaskBarIcon(taskBar_list.get(call_id).getUserId(), taskBar_list.get(call_id).getPkg(), taskBar_list.get(call_id).getInfoName(), iv_phone, taskBar_list.get(call_id).isCurrentUser());
        } else {
            setTaskBarIcon("", "phone", "", iv_phone, true);
        }

        int message_id = isTaskBarItemExist("message");
        if (message_id != -1) {
            setTaskBarIcon(taskBar_list.get(message_id).getUserId(), taskBar_list.get(message_id).getPkg(), taskBar_list.get(message_id).getInfoName(), iv_msg, taskBar_list.get(message_id).isCurrentUser());
        } else {
            setTaskBarIcon("", "sms", "", iv_msg, true);
        }
    }


    private Bitmap getBitmapFromByteArray(byte[] bytes) {
        if (bytes != null) {
            return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return null;
    }

    private void getThemeIconBgAndMask() {
        bg_id = resources.getIdentifier("blank", "drawable", pkgeName);
        iconBg = DesktopUtil.drawableToBitmap(mContext, DesktopUtil.getBitmapFromPKG(mContext, pkgeName, bg_id), true);

        if (!(LauncherPreferences.getLauncherParamsJson(mContext) == null) && !LauncherPreferences.getLauncherParamsJson(mContext).isEmpty()) {

            com.welrovan.win11Pro.model.LauncherParam otherParamObj = new Gson().fromJson(LauncherPreferences.getLauncherParamsJson(mContext), com.welrovan.win11Pro.model.LauncherParam.class);
            if (otherParamObj != null) {
                launcherParam = otherParamObj;
                int icon_mask_id = resources.getIdentifier(otherParamObj.icon_mask, "drawable", pkgeName);
                int front_panel_id = resources.getIdentifier(otherParamObj.front_panel, "drawable", pkgeName);
                icon_mask = DesktopUtil.drawableToBitmap(mContext, DesktopUtil.getBitmapFromPKG(mContext, pkgeName, icon_mask_id), true);
                front_panel = DesktopUtil.drawableToBitmap(mContext, DesktopUtil.getBitmapFromPKG(mContext, pkgeName, front_panel_id), true);
            }
        }
    }

    final void dismissAdLoadingDialog(boolean openScreen) {
        try {
            if (pd_progressDialog != null && pd_progressDialog.isShowing() && !isFinishing()) {
                adCountDownTimer.cancel();
                pd_progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (openScreen) {
            openScreenAfterShowingAd();
        }
    }

    private void dismissProgressDialog() {
        try {
            if (pd_progressDialog != null && pd_progressDialog.isShowing() && !isFinishing()) {
                pd_progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void checkIfRecycleBinExist() {
        new Thread(() -> {
            if (LauncherUtils.getRecycleBin().exists()) {
                LauncherUtils.getRecycleBin().renameTo(new File("/sdcard", ".Recycle Bin"));
                LauncherUtils.scanFolder(MainActivity.this, LauncherUtils.getRecycleBin());
                LauncherUtils.scanFolder(MainActivity.this, LauncherUtils.getHiddenRecycleBin());
            } else {
                if (!LauncherUtils.getHiddenRecycleBin().exists()) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        LauncherUtils.mkDir(MainActivity.this, "/sdcard/Documents", "Recycle Bin");
                    } else {
                        LauncherUtils.mkDir(MainActivity.this, "/sdcard", ".Recycle Bin");
                    }
                    LauncherUtils.scanFolder(MainActivity.this, LauncherUtils.getHiddenRecycleBin());
                }
            }
        }).start();
    }




    private void getFilteredList(String charString) {
        ArrayList<AppDetail> listStartWith = new ArrayList<>();
        ArrayList<AppDetail> listContains = new ArrayList<>();
        charString = charString.toUpperCase();
        for (int i = 0; i < apps.size(); i++) {

            AppDetail appDetail = apps.get(i);

            if (appDetail != null) {
                String label = appDetail.label;
                if (label != null) {
                    if (label.toUpperCase().startsWith(charString)) {
                        listStartWith.add(appDetail);
                    } else if (label.toUpperCase().contains(charString)) {
                        listContains.add(appDetail);
                    }
                }
            }
        }
        ArrayList<AppDetail> mergedList = new ArrayList<>();
        mergedList.addAll(listStartWith);
        mergedList.addAll(listContains);

        appList.clear();
        appList.addAll(mergedList);
        startMenuAppsRecyclerViewAdapter.notifyDataSetChanged();
    }


    public RelativeLayout rl_viewpager;

    private String getStartMenuColor() {
        String color = sharedPreferences.getString("startmenu_color", "#77171717");

        if (color == null || color.isEmpty()) {
            color = "#77171717";
        }
        return "#DD" + color.substring(3);
    }

    private void getPurchasedItems() {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                if (!purchases.isEmpty()) {
                    for (Purchase purchase : purchases) {
                        handlePurchase(purchase);
                    }
                } else {
                    loadData();
                }
            }
        });
    }

    private void getTaskBarApps(OkCallback callback) {
        if (!executor.isShutdown() && !executor.isTerminated()) {
            executor.submit(() -> {
                List<TaskBarApp> updatedList = FileExplorerApp.getDatabase().taskBarAppDAO().getAll();

                runOnUiThread(() -> {
                    taskBar_list.clear();
                    taskBar_list.addAll(updatedList);
                    if (callback != null) {
                        callback.onOk();
                    }
                });
            });
        }
    }


    private int getIconColor(int color) {
        if (color == 0) {
            if (LauncherPreferences.isUseMaterialColor(mContext)) {
                color = LauncherPreferences.getWallpaperColor(mContext);
            } else {
                color = LauncherPreferences.getDefaultColor(mContext);
            }
        } else if (Color.red(color) > 220 && Color.blue(color) > 220 && Color.green(color) > 220) {
            color = Color.rgb(94, 123, 136);
        }
        return color;
    }

    private void getImagesList(Uri treeUri) {
        DocumentFile directory = DocumentFile.fromTreeUri(this, treeUri);

        if (directory != null && directory.isDirectory()) {

            if (!executor.isShutdown() && !executor.isTerminated()) {
                executor.submit(() -> {
                    // Background operation
                    List<Uri> list = LauncherUtils.listImagesInDirectory(directory);

                    runOnUiThread(() -> {
                        // Post-background operation on the UI thread
                        imageUris.clear();
                        imageUris.addAll(list);
                        setRandomImage();
                    });
                });
            }


        } else {
            Toast.makeText(this, "Unable to access the selected folder.", Toast.LENGTH_SHORT).show();
        }
    }


    private void getBrightness() {
        try {
            brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            sb_brightness.setProgress(brightness);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private Drawable getDrawable(int position, Resources resources) {
        return ResourcesCompat.getDrawable(resources, resources.getIdentifier(themeInfo.get(position).getIconName(), "drawable", pkgeName), null);
    }


    private void applyTheme(Intent data) {
        String packageName = null;
        if (getReferrer() != null) {
            if (getReferrer().getHost().contains("computer.theme") || getReferrer().getHost().contains("launcher.theme") || getReferrer().getHost().equals("com.go.samsung.s7.edge.launcher") || getReferrer().getHost().equals("com.go.galaxy.s7.launcher") || getReferrer().getHost().equals("com.welrovan.for.galaxy.s8.edge")) {
                packageName = getReferrer().getHost();
            }
        }

        if (packageName != null) {
            if (pkgeName != null && !pkgeName.equalsIgnoreCase(packageName)) {
                isThemeWallpaperApplied = false;
            }

            LauncherPreferences.setPkgName(mContext, packageName);

            pkgeName = packageName;

            LauncherPreferences.setLauncherParamsJson(MainActivity.this, "");

            launcherParam = null;

            front_panel = null;

            icon_mask = null;

            if (!parsedXMLInfo.isEmpty()) {
                parsedXMLInfo.clear();
            }

            pkgeName = LauncherPreferences.getPkgName(mContext);
            if (pkgeName != null) {

                setViewPagerIsCreated();

                editor.putString("taskbar_drawable_id", null).apply();
                PackageManager pm = getPackageManager();
                try {
                    resources = pm.getResourcesForApplication(pkgeName);
                    int appfilterId = resources.getIdentifier("appfilter", "xml", pkgeName);
                    XmlResourceParser parser = resources.getXml(appfilterId);
                    parser.next();
                    parser.next();

                    while (parser.next() > XmlResourceParser.END_DOCUMENT) {
                        if (parser.getName() != null) {
                            if (parser.getAttributeCount() > 1) {
                                String name = parser.getAttributeValue(0);
                                String drawable = parser.getAttributeValue(1);
                                parsedXMLInfo.add(new ParsedXmlInfo(name, drawable));

                            } else if (parser.getAttributeCount() == 1) {
                                String drawable = parser.getAttributeValue(0);
                                parsedXMLInfo.add(new ParsedXmlInfo(drawable));
                            }
                            parser.next();
                        }
                    }

                    if (parsedXMLInfo != null) {
                        boolean isLoadingTime = sharedPreferences.getBoolean("isAppLoadingFirstTime", true);
                        if (isLoadingTime) {
                            rl_viewpager.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    performThemeSetupActions();
                                }
                            }, 2000);
                        } else {
                            rl_viewpager.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    performThemeSetupActions();
                                }
                            }, 1500);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    private void createStartMenuButtonSelector(Drawable pressed, Drawable unpressed) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        stateListDrawable.addState(new int[]{}, unpressed);


        iv_start.setImageDrawable(stateListDrawable);
        iv_start.setPadding((int) LauncherUtils.convertDpToPixel(5, this), 0, (int) LauncherUtils.convertDpToPixel(5, this), 0);
    }

    private void fetchFirebaseResponse(String key) {
        try {
            mFirebaseRemoteConfig.fetch(1200).addOnCompleteListener(this, task -> {
                if (task.isSuccessful()) {
                    mFirebaseRemoteConfig.activate();
                    switch (key) {

                        case "appMarket3_pro":
                            String appMarketResponse = mFirebaseRemoteConfig.getString("appMarket3_pro");

                            Gson gson = new Gson();
                            try {
                                appThemeObj = gson.fromJson(appMarketResponse, com.welrovan.win11Pro.model.firebase.AppTheme.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            addPromotionApp();
                            break;

                        case "app_status_pro":
                            String appStatusResponse = mFirebaseRemoteConfig.getString("app_status_pro");
                            parseAppStatusResponse(appStatusResponse);
                            break;

                        case "app_ads_pro_v1":
                            String adsResponse = mFirebaseRemoteConfig.getString("app_ads_pro_v1");
                            parseAdsCountResponse(adsResponse);
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void checkNewAppVersionState() {
        if (appUpdateManager != null) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        popupSnackbarForCompleteUpdateAndUnregister();
                    }

                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        startAppUpdateImmediate(appUpdateInfo);
                    }
                }
            });
        }
    }

    private void checkForAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        installStateUpdatedListener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(InstallState installState) {
                if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackbarForCompleteUpdateAndUnregister();
                }
            }
        };

        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        appUpdateManager.registerListener(installStateUpdatedListener);
                        startAppUpdateFlexible(appUpdateInfo);
                    } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        startAppUpdateImmediate(appUpdateInfo);
                    }
                }
            }
        });
    }


    private void displayBrightness() {
        if (getBrightMode() == 0) {
            tv_brightness.setText("Manual");
            lottieBrightness.setMinAndMaxFrame("mid");
            setRippleBg(ll_brightness, LauncherUtils.setRippleDrawableOff(mContext));
        } else {
            tv_brightness.setText("Auto");
            lottieBrightness.setMinAndMaxFrame("end");
            setRippleBg(ll_brightness, LauncherUtils.setRippleDrawableOn(mContext));
        }
    }

    private void displayBanner() {
        adContainer.setVisibility(View.GONE);

    }

    private ImageView iv_browser, iv_phone, iv_msg;
    private ImageView iv_start;

    private InstallStateUpdatedListener installStateUpdatedListener;


    private void createFolderShortcuts(String lable, String[] pkgNames, OkCallback callback) {
        // collect at most 20 installed apps matching the given package names
        ArrayList<AppDetail> tempApps = new ArrayList<>();

        for (String pkgName : pkgNames) {
            for (int i = 0; i < appList.size(); i++) {
                if (appList.get(i).isSection())
                    continue;

                if (pkgName.equals(appList.get(i).pkg)) {
                    tempApps.add(appList.get(i));
                    break;

                }
            }
            if (tempApps.size() >= 20)
                break;
        }

        if (!tempApps.isEmpty()) {

            desktop.Util.DesktopUtil.createDesktopFolder(mContext, desktopView, lable, new CompletionCallback() {
                @Override
                public void onComplete(boolean result) {
                    if (!executor.isShutdown() && !executor.isTerminated()) {
                        executor.submit(new Runnable() {
                            @Override
                            public void run() {
                                for (AppDetail app : tempApps) {
                                    addAppsToFolder(app, new ViewItemCallback() {
                                        @Override
                                        public void onResult(ViewItem vi) {
                                            desktop.Util.DesktopUtil.addToFolder(mContext, lable, vi, null);
                                        }

                                    });

                                }
                            }
                        });
                    }

                    callback.onOk();

                }
            });
        } else {
            callback.onOk();
        }

    }

}
