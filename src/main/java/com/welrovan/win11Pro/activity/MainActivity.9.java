package com.welrovan.win11Pro.activity;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.adapters.DesktopPagerAdapter;
import com.welrovan.win11Pro.adapters.FolderImagesAdapter;
import com.welrovan.win11Pro.adapters.notification.NotificationAdapter;
import com.welrovan.win11Pro.adapters.popup.PopupMenuAdapter;
import com.welrovan.win11Pro.db.ThemeInfo;
import com.welrovan.win11Pro.dialogs.AppActionDialog;
import com.welrovan.win11Pro.model.AppDetail;
import com.welrovan.win11Pro.model.NotificationItem;
import com.welrovan.win11Pro.notifications.NotificationService;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;
import desktop.CustomViews.DesktopView;
import desktop.CustomViews.LauncherAppWidgetHost;
import desktop.DB.DesktopItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import pub.devrel.easypermissions.EasyPermissions;

import callbacks.AppCallback;
import callbacks.BooleanResultCallback;
import callbacks.OkCallback;
import decoration.ItemSpacingDecoration;

/**
 * Launcher home screen. It owns the desktop pager, the taskbar, the notification and battery
 * indicators, the torch state and app widgets.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks, AppCallback {

    public DesktopPagerAdapter desktopViewPagerAdapter;
    public List<ThemeInfo> themeInfo = new ArrayList<>();
    public final ArrayList<NotificationItem> mediaNotificationList = new ArrayList<>();
    public static String[] STORAGE_PERMISSION = new String[]{
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public static String[] STORAGE_PERMISSION_33 = new String[]{
            android.Manifest.permission.READ_MEDIA_AUDIO,
            android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_MEDIA_VIDEO
    };
    Activity mContext;
    public ArrayList<items.ViewItem> desktopItems = new ArrayList<>();
    /**
     * Single worker thread, so submitted tasks run one at a time in submission order. The two
     * default gesture inserts are always queued ahead of the ad-icon lookup below.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Boolean isFlashOn = false;
    private AppWidgetManager mAppWidgetManager;
    public static AppWidgetProviderInfo appWidgetInfo;
    int appWidgetId;
    private LauncherAppWidgetHost mAppWidgetHost;
    public com.rd.PageIndicatorView pageIndicatorView;
    private CameraManager.TorchCallback torchCallback;
    private String mCameraId;
    private CameraManager mCameraManager;
    private NotificationAdapter notificationAdapter;
    public RelativeLayout rl_viewpager;
    private TextView tv_noNotification;
    private ImageView iv_action_center, iv_batteryInfo;
    private final ArrayList<NotificationItem> notificationList = new ArrayList<>();


    void arrangeDesktopItemsList() {

        // Submitting to a shut-down executor throws RejectedExecutionException. Each submit in
        // this class is guarded so the work is skipped instead.
        if (!executor.isShutdown() && !executor.isTerminated()) {
            executor.submit(() -> {
                        // The feature check runs on the worker thread. The camera setup that needs
                        // it is posted back to the UI thread.
                        boolean isFlashPresent = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH); //Check whether the flash is present on the device

                        runOnUiThread(() -> {

                            if (isFlashPresent) {
                                mCameraManager = (CameraManager) getSystemService(CAMERA_SERVICE); //Camera service to perform various operations on camera
                                try {
                                    // If the device reports no cameras, indexing [0] throws, the
                                    // exception is caught, and mCameraId stays unset.
                                    mCameraId = mCameraManager.getCameraIdList()[0]; //Gets the id of the first camera in the list
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Keeps isFlashOn in step with the system torch state, including
                                // changes made outside this app.
                                torchCallback = new CameraManager.TorchCallback() {
                                    @Override
                                    public void onTorchModeChanged(@NonNull String cameraId, boolean enabled) {
                                        super.onTorchModeChanged(cameraId, enabled);
                                        isFlashOn = enabled;
                                    }
                                };
                                // With a null handler, callbacks arrive on the current thread's
                                // looper, which here is the UI thread.
                                mCameraManager.registerTorchCallback(torchCallback, null); //To get the flash callback realtime
                            }
                            isFlashOn(false);
                        });
                    }
            );
        }

        // Emptied before the desktop is rebuilt, so readers see an empty list until it is
        // refilled.
        desktopItems.clear();

        if (!LauncherUtils.getDocumentsFolder().exists()) {
            LauncherUtils.mkDir(mContext, "/sdcard", "Documents");
        }

        if (LauncherPreferences.getIsAppLoadingFirstTime(mContext)) {

            fetchFirebaseResponse("appMarket3_pro");
            try {
                if (!LauncherUtils.getHiddenRecycleBin().exists()) {
                    // Above Android 10 the bin is a visible "Recycle Bin" inside
                    // /sdcard/Documents, which is why the Documents folder is created first. On
                    // Android 10 and below it is ".Recycle Bin" at the storage root, hidden by the
                    // leading dot.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        LauncherUtils.mkDir(this, "/sdcard/Documents", "Recycle Bin");
                    } else {
                        LauncherUtils.mkDir(this, "/sdcard", ".Recycle Bin");
                    }
                }

                if (!executor.isShutdown() && !executor.isTerminated()) {
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            // Each gesture is inserted in its own try, so a failure on the first
                            // still lets the second be written.
                            com.welrovan.win11Pro.db.GestureData[] gestureData1 = new com.welrovan.win11Pro.db.GestureData[1];
                            gestureData1[0] = new com.welrovan.win11Pro.db.GestureData();
                            gestureData1[0].setGestureData("Swipe down", "function", "Expand status bar");
                            try {
                                FileExplorerApp.getDatabase().gestureDataDAO().insert(gestureData1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            com.welrovan.win11Pro.db.GestureData[] gestureData2 = new com.welrovan.win11Pro.db.GestureData[1];
                            gestureData2[0] = new com.welrovan.win11Pro.db.GestureData();
                            gestureData2[0].setGestureData("Swipe up", "function", "Open app drawer");
                            try {
                                FileExplorerApp.getDatabase().gestureDataDAO().insert(gestureData2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Runs on the worker only after both inserts, so the desktop list is
                            // built on the UI thread once the defaults are queued into the
                            // database. This is the only path here that calls makeDesktopAppsList.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    makeDesktopAppsList();
                                }
                            });

                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            checkIfRecycleBinExist();
            // The flag is set before the inserts are queued, so these inserts are attempted at
            // most once even if they throw.
            if (!LauncherPreferences.getIsUpdatedGestureSettings(mContext)) {
                LauncherPreferences.setIsUpdatedGestureSettings(mContext, true);

                if (!executor.isShutdown() && !executor.isTerminated()) {
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            com.welrovan.win11Pro.db.GestureData[] gestureData1 = new com.welrovan.win11Pro.db.GestureData[1];
                            gestureData1[0] = new com.welrovan.win11Pro.db.GestureData();
                            gestureData1[0].setGestureData("Swipe down", "function", "Expand status bar");
                            try {
                                FileExplorerApp.getDatabase().gestureDataDAO().insert(gestureData1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            com.welrovan.win11Pro.db.GestureData[] gestureData2 = new com.welrovan.win11Pro.db.GestureData[1];
                            gestureData2[0] = new com.welrovan.win11Pro.db.GestureData();
                            gestureData2[0].setGestureData("Swipe up", "function", "Open app drawer");
                            try {
                                FileExplorerApp.getDatabase().gestureDataDAO().insert(gestureData2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }

            }
        }


        if (!executor.isShutdown() && !executor.isTerminated()) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    // Only the first stored ad icon is loaded. An empty result leaves the desktop
                    // unchanged.
                    List<DesktopItem> viewItem = FileExplorerApp.getDatabase().viewItemDao().getAdsItem("Desktop", "AppAdIcon");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!viewItem.isEmpty()) {
                                loadAdImage(viewItem.get(0).url);
                            }
                        }
                    });

                }
            });
        }

        callDesktopRefresh();

        // Any failure while loading taskbar apps is ignored, so the theme and receivers below are
        // still applied.
        try {
            getTaskBarApps(new OkCallback() {
                @Override
                public void onOk() {
                    changeTaskBarIcons();

                }
            });
        }catch(Exception ignore){}  

        applyTheme(getIntent());

        // Five seconds after setup, the page indicator is hidden and orientation is returned to
        // the user's setting.
        rl_viewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndicatorView.setVisibility(View.INVISIBLE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        }, 5000);

        // Receivers are registered last, after the desktop and taskbar have been requested.
        registerAllReceivers();
    }

    /**
     * A full battery counts as charging, so the charging icon stays while plugged in at 100%. A
     * missing level extra reads as 0 and shows "0%". The level is shown as given, so 57 becomes
     * "57%".
     */
    public void batteryInfo(Intent intent) {
        if (intent != null) {
            try {
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);

                boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                        status == BatteryManager.BATTERY_STATUS_FULL;
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                TextView tv = findViewById(R.id.tv_battery_hidden_layout);
                tv.setText(level + "%");

                if (isCharging) {
                    iv_batteryInfo.setImageResource(R.drawable.charging);
                } else {
                    // The notification and start-menu icons are only refreshed on the non-charging
                    // path.
                    changeNotiAndStartMenuIcon();
                    LauncherUtils.batteryLevels(intent, iv_batteryInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    public void changeAppPopup(View view, AppDetail appDetail) {
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.more_popup, null, false);

// create the popup window
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        boolean focusable = true; // lets taps outside the popup also dismiss it
        final PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);

// show the popup window
// which view you pass in doesn't matter, it is only used for the window token
        RecyclerView rv_more_popup = popupView.findViewById(R.id.rv_more_popup);
        PopupMenuAdapter popupMenuAdapter = new PopupMenuAdapter(mContext, appDetail, -1, "change_app_taskbar_popup", popupWindow);
        rv_more_popup.addItemDecoration(new ItemSpacingDecoration(mContext, R.dimen.medium_margin));
        rv_more_popup.setAdapter(popupMenuAdapter);
        // Anchored to the bottom of the window, raised 60dp.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, (int) LauncherUtils.convertDpToPixel(60, mContext));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // setFlags runs 600 ms after the popup closes.
                rl_viewpager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setFlags();
                    }
                }, 600);
            }
        });
    }

    /**
     * Row 0 opens the app and row 1 picks a replacement. Labels match exactly and
     * case-sensitively, and label must not be null.
     */
    public void changeAppPopupClickListener(AppDetail model, int pos, boolean isTaskbarApp) {
        switch (pos) {
            case 0:
                if (model.label.equals("message")) {
                    if (model.isLocked) {
                        AppActionDialog appActionDialog = new AppActionDialog(mContext, "taskbar_app");
                    } else {
                        openMessageApp();
                    }
                } else if (model.label.equals("call")) {
                    if (model.isLocked) {
                        AppActionDialog appActionDialog = new AppActionDialog(mContext, "taskbar_app");
                    } else {
                        openCallApp();
                    }
                } else if (model.label.equals("chrome")) {
                    if (model.isLocked) {
                        AppActionDialog appActionDialog = new AppActionDialog(mContext, "taskbar_app");
                    } else {
                        openChromeApp();
                    }
                } else if (model.label.equals("calendar") && (model.pkg == null || model.pkg.isEmpty())) {
                    try {
                        Intent calIntent = new Intent(Intent.ACTION_VIEW);
                        // Opens the system calendar at its time view. Any failure, including no
                        // handler activity, shows a toast instead.
                        calIntent.setData(Uri.parse("content://com.android.calendar/time"));
                        startActivity(calIntent);
                    } catch (Exception e) {
                        Toast.makeText(mContext, "Calendar app not found", Toast.LENGTH_LONG).show();
                    }
                } else if (model.label.equals("camera") && model.image != -1) {
                    // Rebuilt with empty package fields but the model's image and lock state.
                    AppDetail cameraApp = new AppDetail("camera", "", "", "", true, model.isLocked, model.image);
                    if (model.isLocked) {
                        AppActionDialog appActionDialog = new AppActionDialog(mContext, model, -1, "life_at_glance_app", null);
                        appActionDialog.showDialog();
                    } else {
                        lifeAtGlanceAppClickListener(cameraApp);
                    }
                } else {
                    if (model.isLocked) {
                        AppActionDialog appActionDialog = new AppActionDialog(mContext, model, -1, "life_at_glance_app", null);
                        appActionDialog.showDialog();
                    } else {
                        lifeAtGlanceAppClickListener(model);
                    }
                }
                break;
            case 1:
                // Request code 12 identifies this pick in the activity result.
                startActivityForResult(new Intent(mContext, AppsListActivity.class).putExtra("name", model.label).putExtra("isTaskBar", isTaskbarApp), 12);
                break;
        }

    }


    /**
     * Three-column icon grid with 10dp spacing and padding. A tap goes to FolderItemClickListener
     * with the dialog so it can close it.
     */
    public void changeFolderIconDialog(items.ViewItem viewItem) {
        MaterialAlertDialogBuilder adb = new MaterialAlertDialogBuilder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        AlertDialog d = adb.create();
        GridView clearableListView = new GridView(this);
        FolderImagesAdapter adapter = new FolderImagesAdapter(this);
        clearableListView.setAdapter(adapter);
        clearableListView.setNumColumns(3);
        clearableListView.setVerticalSpacing((int) LauncherUtils.convertDpToPixel(10, this));
        clearableListView.setPadding((int) LauncherUtils.convertDpToPixel(10, this), (int) LauncherUtils.convertDpToPixel(10, this), (int) LauncherUtils.convertDpToPixel(10, this), (int) LauncherUtils.convertDpToPixel(10, this));
        clearableListView.setOnItemClickListener(new FolderItemClickListener(this, viewItem, d));
        d.setView(clearableListView);
        d.setTitle("Change Icon");
        d.show();
        // Set after show, but still fires when the dialog is dismissed.
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setFlags();
            }
        });
    }


    /**
     * Both theme drawables must be found for the start-menu selector to be built. If a theme lists
     * the same key twice, the last entry wins. Without a theme package or theme entries, only the
     * notification icon is reset.
     */
    public void changeNotiAndStartMenuIcon() {
        PackageManager packageManager = getPackageManager();
        if (LauncherPreferences.getPkgName(this) != null && themeInfo != null && !themeInfo.isEmpty()) {
            try {
                Resources resources = packageManager.getResourcesForApplication(LauncherPreferences.getPkgName(this));
                Drawable notifyFilledIcon = null;
                Drawable notifyEmptyIcon = null;
                for (int i = 0; i < themeInfo.size(); i++) {
                    switch (themeInfo.get(i).getPkgName()) {
                        case "computer.normal.startmenu":
                            notifyEmptyIcon = getDrawable(i, resources);
                            notifyEmptyIcon = LauncherUtils.drawableToBitmap(mContext, notifyEmptyIcon, true);
                            break;
                        case "computer.selected.startmenu":
                            notifyFilledIcon = getDrawable(i, resources);
                            notifyFilledIcon = LauncherUtils.drawableToBitmap(mContext, notifyFilledIcon, true);
                            break;
                    }
                }


                // The notification icon is reset before the start-menu selector is applied.
                checkIfNotiPresent(null);

                if (notifyFilledIcon != null && notifyEmptyIcon != null) {
                    createStartMenuButtonSelector(LauncherUtils.drawableToBitmap(this, notifyFilledIcon, false), LauncherUtils.drawableToBitmap(this, notifyEmptyIcon, false));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            checkIfNotiPresent(null);
        }
    }


    /**
     * An empty bin maps to "recycle_bin"/"rec_empty" and a non-empty one to
     * "recycle_bin_filled"/"rec_fill". The desktop is refreshed after the database write, whether
     * it succeeded or not.
     */
    public void changeRecycleBinIcon() {
        checkIfEmpty(new BooleanResultCallback() {
            @Override
            public void onResult(boolean result) {

                if (!executor.isShutdown() && !executor.isTerminated()) {
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (!result)
                                    FileExplorerApp.getDatabase().viewItemDao().updateRecycleBinIcon("Recycle Bin", "SystemIcon", "recycle_bin_filled", "rec_fill");
                                else
                                    FileExplorerApp.getDatabase().viewItemDao().updateRecycleBinIcon("Recycle Bin", "SystemIcon", "recycle_bin", "rec_empty");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setViewPagerIsCreated();
                                    callDesktopRefresh();
                                }
                            });
                        }

                    });
                }


            }
        });
    }


    /**
     * Reports true, meaning empty, when neither storage permission set is held, or when listFiles
     * returns null because the folder is missing, not a directory or unreadable. The result is
     * delivered on the UI thread.
     */
    public void checkIfEmpty(BooleanResultCallback callback) {
        new Thread(() -> {
            // One-element array because a lambda may only capture effectively final locals.
            final boolean[] isEmpty = {true};
            File recycleBinFolder = LauncherUtils.getHiddenRecycleBin();
            if (LauncherUtils.hasPermissions(mContext, MainActivity.STORAGE_PERMISSION) || LauncherUtils.hasPermissions(mContext, STORAGE_PERMISSION_33)) {
                File[] fileList = recycleBinFolder.listFiles();

                if (fileList != null) {
                    if (fileList.length != 0)
                        isEmpty[0] = false;
                }
            }
            runOnUiThread(() -> callback.onResult(isEmpty[0]));
        }).start();
    }


    /**
     * A non-null icon replaces the default drawable in both states. The "no notifications" text is
     * shown only when notification access is enabled. The empty branch never hides it.
     */
    public void checkIfNotiPresent(Drawable icon) {
        if (notificationList.isEmpty() && mediaNotificationList.isEmpty()) {
            if (icon != null)
                iv_action_center.setImageDrawable(icon);
            else
                iv_action_center.setImageResource(R.drawable.noti_normal);
            if (LauncherUtils.checkNotificationEnabled(mContext))
                tv_noNotification.setVisibility(View.VISIBLE);

        } else {
            if (icon != null)
                iv_action_center.setImageDrawable(icon);
            else
                iv_action_center.setImageResource(R.drawable.noti_fill);
            tv_noNotification.setVisibility(View.GONE);

        }
    }

    /**
     * Clears the badge count of every desktop item matching name and pkg, both in the database and
     * in the live desktop views. Nothing happens when no stored item matches.
     */
    public void clearNoti(String name, String pkg, boolean isRemove) {
        if (!executor.isShutdown() && !executor.isTerminated()) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    List<DesktopItem> viewItem = FileExplorerApp.getDatabase().viewItemDao().getItemByPkg(name, pkg, "Desktop");
                    if (!viewItem.isEmpty()) {
                        for (int i = 0; i < viewItem.size(); i++) {
                            DesktopItem obj = null;
                            obj = viewItem.get(i);
                            if (obj != null && obj.noti_count > 0) {
                                viewItem.get(i).noti_count = 0;
                                try {
                                    FileExplorerApp.getDatabase().viewItemDao().update(viewItem.get(i));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Copied to a final local so the UI-thread runnable can capture
                                // it.
                                final DesktopItem viewItem1 = obj;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        DesktopPagerAdapter desktopViewPagerAdapter = MainActivity.this.desktopViewPagerAdapter;
                                        if (desktopViewPagerAdapter != null && desktopViewPagerAdapter.views != null) {
                                            for (int adapterPos = 0; adapterPos < desktopViewPagerAdapter.views.size(); adapterPos++) {
                                                DesktopView desktopView = desktopViewPagerAdapter.views.get(adapterPos);
                                                if (desktopView != null && desktopView.mViews != null) {
                                                    for (int viewPos = 0; viewPos < desktopView.mViews.size(); viewPos++) {
                                                        if (desktopView.mViews.get(viewPos) != null && desktopView.mViews.get(viewPos).type.equals("AppIcon")) {
                                                            // A live icon matches only on both package and user,
                                                            // so the same app installed for another profile
                                                            // keeps its badge.
                                                            if (desktopView.mViews.get(viewPos).pkg.equals(viewItem1.pkg) && desktopView.mViews.get(viewPos).isCurrentUser == viewItem1.isCurrentUser) {
                                                                desktopView.mViews.get(viewPos).noti_count = 0;
                                                                desktopView.invalidate();
                                                                // Stops at the first matching icon on each page.
                                                                // Later duplicates on the same page keep their
                                                                // count.
                                                                break;
                                                            }
                                                        }

                                                    }
                                                }

                                            }
                                        }

                                    }
                                });
                            }
                        }

                        if (isRemove) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Walks backwards so removing an entry does not shift the
                                    // indices still to be visited. Matching uses the first stored
                                    // item's package.
                                    for (int i = notificationList.size() - 1; i >= 0; i--) {
                                        if (notificationList.get(i).pack.equals(viewItem.get(0).pkg)) {
                                            if (NotificationService.getInstance() != null)
                                                NotificationService.getInstance().cancelNotificationById(notificationList.get(i).key);
                                            notificationList.remove(i);
                                        }
                                    }
                                    notificationAdapter.notifyDataSetChanged();
                                    checkIfNotiPresent(null);
                                }
                            });
                        }

                    }

                }
            });
        }

    }


    /**
     * Every message is prefixed with "Error: ".
     */
    void complain(String message) {
        alert("Error: " + message);
    }


    /**
     * The widget manager is initialised on first use. A widget that declares a configure activity
     * is sent there under request code 17. Any other widget is added straight away.
     */
    public void configureWidget() {
        if (mAppWidgetManager == null)
            initAppWidget();
        if (appWidgetInfo != null && appWidgetInfo.configure != null) {
            try {
                mAppWidgetHost.startAppWidgetConfigureActivityForResult(this, appWidgetId, 0, 17, null);
            } catch (SecurityException ex) {
                // Shown when the system refuses to start the widget's configuration activity.
                Toast.makeText(mContext, R.string.widget_permission_toast, Toast.LENGTH_LONG).show();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            addWidget(appWidgetInfo, appWidgetId);
        }
    }
}
