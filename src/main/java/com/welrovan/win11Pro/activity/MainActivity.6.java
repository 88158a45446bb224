package com.welrovan.win11Pro.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.db.ThemeAppIcon;
import com.welrovan.win11Pro.db.ThemeInfo;
import com.welrovan.win11Pro.dialogs.ControlCenterConfirmDialog;
import com.welrovan.win11Pro.model.AppDetail;
import com.welrovan.win11Pro.model.ParsedXmlInfo;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;
import desktop.Util.DesktopUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import pub.devrel.easypermissions.EasyPermissions;

import callbacks.AppCallback;
import callbacks.BooleanResultCallback;
import callbacks.OkCallback;

/**
 * Launcher home screen. It handles clicks, billing updates, permission results and app callbacks,
 * and applies theme packages to the desktop and taskbar.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks, AppCallback {

    Activity mContext;
    Resources resources;
    private Boolean isFlashOn = false;
    public String pkgeName;
    public SharedPreferences.Editor editor;
    public List<ThemeInfo> themeInfo = new ArrayList<>();
    public List<ThemeAppIcon> themeAppIcons = new ArrayList<>();
    private SharedPreferences sharedPreferences;
    private LinearLayout ll_wifi;
    private TextView tv_wifi;
    private LottieAnimationView lottieWifi;
    public LinearLayout bottom_layer;
    private AppUpdateManager appUpdateManager;
    /**
     * A single thread runs submitted mask updates one at a time, in submission order.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    ArrayList<AppDetail> appList = new ArrayList<>();
    ArrayList<ParsedXmlInfo> parsedXMLInfo = new ArrayList<>();
    private boolean isThemeWallpaperApplied = false;
    int bg_id = 0;

    /**
     * Opens the saved phone component when both its package and activity are stored. Otherwise it
     * opens the dialer with an empty number.
     */
    private void phoneClick() {
        try {
            String pkg = sharedPreferences.getString("phone_pkg", "");
            String info = sharedPreferences.getString("phone_info", "");
            if (!pkg.isEmpty() && !info.isEmpty()) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(pkg, info));
                startActivity(intent);
            } else {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:"));
                startActivity(dialIntent);
            }
        } catch (Exception e) {
            // Failure only shows a toast, and only while the activity is still alive. The count
            // below increases either way.
            if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed())
                Toast.makeText(mContext, "Telephone app not found", Toast.LENGTH_SHORT).show();
        }
        increaseCount();
    }

    /**
     * Applies the selected theme package. It resets stored theme data, maps parsed entries to apps
     * and system icons, stores colours and taskbar settings, then refreshes wallpaper, status
     * toggles, taskbar and desktop on the UI thread.
     */
    private void performThemeSetupActions() {

        // Cleared before reloading, so applying a theme again does not duplicate entries.
        if (themeInfo != null) {
            themeInfo.clear();
        }
        if (themeAppIcons != null) {
            themeAppIcons.clear();
        }
        PackageManager packageManager = getPackageManager();
        try {
            // If the theme package is not found, resources keeps whatever it held before. Setup
            // runs only when it is non-null.
            resources = packageManager.getResourcesForApplication(LauncherPreferences.getPkgName(this));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        final int page_num = LauncherPreferences.getPageCount(mContext);
        // Single-element arrays let the anonymous Runnables below write these values, since
        // captured locals must be effectively final.
        int[] taskbar_drawable_id = new int[]{-1};
        final int[] wallpaper = {0};
        if (resources != null) {
            // Index 1 is read as launcher parameters and index 2 as a theme icon list, so this
            // step requires at least three parsed entries. The parameters are stored only when the
            // text contains "icon_size_factor".
            if (parsedXMLInfo.get(1).pkgName != null && !parsedXMLInfo.get(1).pkgName.isEmpty() && parsedXMLInfo.get(1).pkgName.contains("icon_size_factor")) {
                LauncherPreferences.setLauncherParamsJson(MainActivity.this, parsedXMLInfo.get(1).pkgName);
            }
            if (parsedXMLInfo.get(2).pkgName != null && !parsedXMLInfo.get(2).pkgName.isEmpty() && parsedXMLInfo.get(2).pkgName.contains(",")) {
                // Braces are stripped before storing the comma-separated icon list.
                LauncherPreferences.setLauncherThemeIcons(mContext, parsedXMLInfo.get(2).pkgName.replace("{", "").replace("}", ""));
            }
            getThemeIconBgAndMask();
            // Database work and the icon matching run off the UI thread. Views are touched only
            // inside runOnUiThread.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Old theme rows are deleted first, so entries from a previously applied theme
                    // do not survive.
                    if (FileExplorerApp.getDatabase().themeInfoDAO() != null) {
                        FileExplorerApp.getDatabase().themeInfoDAO().deleteAll();
                    }
                    if (FileExplorerApp.getDatabase().themeAppIconsDAO() != null) {
                        FileExplorerApp.getDatabase().themeAppIconsDAO().deleteAll();
                    }
                    if (parsedXMLInfo != null && !parsedXMLInfo.isEmpty() && appList != null && !appList.isEmpty()) {
                        // Snapshots are iterated so the loops do not read the shared lists while
                        // they change.
                        List<ParsedXmlInfo> copyParsedXMLInfo = new ArrayList<>(parsedXMLInfo);
                        List<AppDetail> appDetailList = new ArrayList<>(appList);
                        for (int j = 0; j < copyParsedXMLInfo.size(); j++) {
                            for (int k = 0; k < appDetailList.size(); k++) {
                                if (j >= copyParsedXMLInfo.size() || k >= appDetailList.size()) {
                                    continue;
                                }
                                // Apps are matched by substring on "pkg/activityInfoName", so one
                                // entry can apply to several apps. Section rows never match.
                                if (!appDetailList.get(k).isSection() && copyParsedXMLInfo.get(j).pkgName.contains(appDetailList.get(k).pkg + "/" + appDetailList.get(k).activityInfoName)) {
                                    saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, appDetailList.get(k).pkg, appDetailList.get(k).activityInfoName, bg_id);
                                    // An icon row is inserted only when none exists for the label,
                                    // and a failed insert is only logged. The desktop item below
                                    // is still updated on every match.
                                    if (FileExplorerApp.getDatabase().themeAppIconsDAO().getItem(appDetailList.get(k).label).isEmpty()) {
                                        ThemeAppIcon themeAppIcon = new ThemeAppIcon();
                                        themeAppIcon.setThemeAppIconsInfo(pkgeName, copyParsedXMLInfo.get(j).iconName, appDetailList.get(k).label, "AppIcon");
                                        try {
                                            FileExplorerApp.getDatabase().themeAppIconsDAO().insert(themeAppIcon);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    DesktopUtil.updateItem(pkgeName, copyParsedXMLInfo.get(j).iconName, appDetailList.get(k).label, "AppIcon", page_num);
                                }
                            }
                            // Only the first key in this chain whose text the entry contains is
                            // applied. When adding a key that contains an existing key's text, put
                            // it before that key or it is never reached. An entry already matched
                            // to apps above can still match here.
                            if (copyParsedXMLInfo.get(j).pkgName.contains("computer.user")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.user", "", bg_id);
                                DesktopUtil.updateItem(pkgeName, copyParsedXMLInfo.get(j).iconName, getString(R.string.user), "SystemIcon", page_num);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.this.pc")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.this.pc", "", bg_id);
                                DesktopUtil.updateItem(pkgeName, copyParsedXMLInfo.get(j).iconName, getString(R.string.this_pc), "SystemIcon", page_num);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.recycle.bin")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.recycle.bin", "", bg_id);
                                // The recycle bin takes the "rec_empty" or "rec_fill" icon
                                // depending on whether it is empty, not the theme's icon name. The
                                // desktop update runs on a fresh thread from the callback.
                                checkIfEmpty(new BooleanResultCallback() {
                                    @Override
                                    public void onResult(boolean result) {
                                        Thread thread = new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (result) {
                                                    DesktopUtil.updateItem(pkgeName, "rec_empty", getString(R.string.recycle_bin), "SystemIcon", page_num);
                                                } else {
                                                    DesktopUtil.updateItem(pkgeName, "rec_fill", getString(R.string.recycle_bin), "SystemIcon", page_num);
                                                }
                                            }
                                        });
                                        thread.start();
                                    }
                                });
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.network")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.network", "", bg_id);
                                DesktopUtil.updateItem(pkgeName, copyParsedXMLInfo.get(j).iconName, getString(R.string.network), "SystemIcon", page_num);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.theme")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.theme", "", bg_id);
                                DesktopUtil.updateItem(pkgeName, copyParsedXMLInfo.get(j).iconName, getString(R.string.theme1), "SystemIcon", page_num);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("launcher_widget_setting")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "launcher_widget_setting", "", bg_id);
                                DesktopUtil.updateItem(pkgeName, copyParsedXMLInfo.get(j).iconName, getString(R.string.launcher_settings), "SystemIcon", page_num);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("launcher_wallpaper")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "launcher_wallpaper", "", bg_id);
                                DesktopUtil.updateItem(pkgeName, copyParsedXMLInfo.get(j).iconName, getString(R.string.wallpapers), "SystemIcon", page_num);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("launcher_app_locked")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "launcher_app_locked", "", bg_id);
                                DesktopUtil.updateItem(pkgeName, copyParsedXMLInfo.get(j).iconName, getString(R.string.locked_apps), "LockedAppFolderIcon", page_num);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("launcher_flash")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "launcher_flash", "", bg_id);
                                DesktopUtil.updateItem(pkgeName, copyParsedXMLInfo.get(j).iconName, getString(R.string.flashlight), "SystemIcon", page_num);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("launcher_booster")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "launcher_booster", "", bg_id);
                                DesktopUtil.updateItem(pkgeName, copyParsedXMLInfo.get(j).iconName, getString(R.string.booster), "SystemIcon", page_num);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.normal.startmenu")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.normal.startmenu", "", bg_id);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.selected.startmenu")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.selected.startmenu", "", bg_id);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.taskbar.arrow")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.taskbar.arrow", "", bg_id);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.taskbar.cortana")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.taskbar.cortana", "", bg_id);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.notification")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.notification", "", bg_id);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.new.notification")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.new.notification", "", bg_id);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.recent.apps.icon")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.recent.apps.icon", "", bg_id);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.desktop.newfolder")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.desktop.newfolder", "", bg_id);
                                DesktopUtil.updateFolderIcon(pkgeName, copyParsedXMLInfo.get(j).iconName, "AppFolderIcon");
                                LauncherPreferences.setThemeFolderName(mContext, copyParsedXMLInfo.get(j).iconName);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.taskbar.height")) {
                                // Stored as the raw theme string, with no parsing or range check.
                                editor.putString("taskbar_height", copyParsedXMLInfo.get(j).iconName);
                                editor.apply();
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.taskbar.background")) {
                                // getIdentifier returns 0 when the drawable is missing, so "0" can
                                // be stored as the id. Readers must treat it as absent.
                                taskbar_drawable_id[0] = resources.getIdentifier(copyParsedXMLInfo.get(j).iconName, "drawable", LauncherPreferences.getPkgName(mContext));
                                editor.putString("taskbar_drawable_id", String.valueOf(taskbar_drawable_id[0]));
                                editor.apply();
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.taskbar.background", "", bg_id);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.taskbar.color")) {
                                editor.putString("taskbar_color", copyParsedXMLInfo.get(j).iconName);
                                editor.apply();
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.menu.color")) {
                                editor.putString("startmenu_color", copyParsedXMLInfo.get(j).iconName);
                                editor.apply();
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.desktop.apps.color")) {
                                LauncherPreferences.setDesktopAppColor(mContext, copyParsedXMLInfo.get(j).iconName);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.time.color")) {
                                LauncherPreferences.setTimeColor(mContext, copyParsedXMLInfo.get(j).iconName);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.menu.apps.color")) {
                                LauncherPreferences.setStartMenuTextColor(mContext, copyParsedXMLInfo.get(j).iconName);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.action.center.button.color")) {
                                // the action center button colour is not applied
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.blur.radius")) {
                                LauncherPreferences.setBlurRadius(mContext, copyParsedXMLInfo.get(j).iconName);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.blur.downsample")) {
                                LauncherPreferences.setDownSample(mContext, copyParsedXMLInfo.get(j).iconName);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.scale.fit")) {
                                LauncherPreferences.setScaleType(mContext, copyParsedXMLInfo.get(j).iconName);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.blur.enable")) {
                                copyParsedXMLInfo.get(j).iconName.equals("true");
                            }
                        }
                    }

                    // Reads back everything written above, on the worker thread, into lists
                    // cleared at the start. If nothing matched, they reload empty after the
                    // deleteAll calls.
                    themeInfo.addAll(FileExplorerApp.getDatabase().themeInfoDAO().getAll());
                    themeAppIcons.addAll(FileExplorerApp.getDatabase().themeAppIconsDAO().getAll());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The wallpaper prompt is offered only while the theme wallpaper is
                            // not applied. A measured size of 1920 still picks wallpaper3, and
                            // 2400 picks wallpaper2. If that drawable is missing (id 0), "funbg"
                            // is tried, and with no match no dialog is shown.
                            if (!isThemeWallpaperApplied) {
                                if (LauncherUtils.getHeightOrWidth(mContext, true) <= 1920) {
                                    wallpaper[0] = resources.getIdentifier("wallpaper3", "drawable", LauncherPreferences.getPkgName(mContext));
                                } else {
                                    wallpaper[0] = resources.getIdentifier("wallpaper2", "drawable", LauncherPreferences.getPkgName(mContext));
                                }

                                if (wallpaper[0] > 0) {
                                    ControlCenterConfirmDialog wallpaperControlCenterConfirmDialog = new ControlCenterConfirmDialog(mContext, "wallpaper_confirmation", wallpaper[0]);
                                    wallpaperControlCenterConfirmDialog.showDialog();
                                } else {
                                    wallpaper[0] = resources.getIdentifier("funbg", "drawable", LauncherPreferences.getPkgName(mContext));
                                    if (wallpaper[0] > 0) {
                                        ControlCenterConfirmDialog wallpaperControlCenterConfirmDialog = new ControlCenterConfirmDialog(mContext, "wallpaper_confirmation", wallpaper[0]);
                                        wallpaperControlCenterConfirmDialog.showDialog();
                                    }
                                }
                            }
                            isAirplaneModeOn();
                            isBluetoothOn(false);
                            isFlashOn(false);
                            LauncherUtils.isWifiOn(mContext, tv_wifi, ll_wifi, lottieWifi);
                            changeNotiAndStartMenuIcon();
                            getTaskBarApps(new OkCallback() {
                                @Override
                                public void onOk() {
                                    changeTaskBarIcons();
                                }
                            });
                            ArrayList<String> types = new ArrayList<>();
                            types.add("SystemIcon");
                            types.add("LockedAppFolderIcon");
                            types.add("AppAdIcon");
                            // Submitting to a shut-down executor throws
                            // RejectedExecutionException, so the mask update is skipped then.
                            if (!executor.isShutdown() && !executor.isTerminated()) {
                                executor.submit(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Masks are set for system, locked-folder and ad icons
                                        // before the desktop refresh, so the refresh draws the
                                        // masked icons.
                                        FileExplorerApp.getDatabase().viewItemDao().setMaskForIcons(types);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                callDesktopRefresh();
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    });
                }
            });
            t.start();
        }
    }

    /**
     * Shows an indefinite snackbar whose action calls completeUpdate() to install the downloaded
     * update. The install-state listener is unregistered at once, because the downloaded state has
     * already been reached.
     */
    private void popupSnackbarForCompleteUpdateAndUnregister() {
        Snackbar snackbar =
                Snackbar.make(bottom_layer, getString(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.restart, view -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(Color.BLACK);
        snackbar.show();
        unregisterInstallStateUpdListener();
    }
}
