package com.welrovan.win11Pro.activity;

import android.Manifest;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.bumptech.glide.Glide;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.db.LockedApp;
import com.welrovan.win11Pro.db.TaskBarApp;
import com.welrovan.win11Pro.dialogs.AppActionDialog;
import com.welrovan.win11Pro.dialogs.EmptyRecycleBinDialog;
import com.welrovan.win11Pro.dialogs.ImagePickerDialog;
import com.welrovan.win11Pro.model.AppDetail;
import com.welrovan.win11Pro.model.AppItemModel;
import com.welrovan.win11Pro.adapters.StartMenuAppsAdapter;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;

import de.hdodenhof.circleimageview.CircleImageView;
import desktop.CustomViews.DesktopView;
import desktop.CustomViews.LauncherAppWidgetHost;
import desktop.DB.DesktopItem;
import desktop.Util.DesktopUtil;
import desktop.widgets.MusicWidget;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import pub.devrel.easypermissions.EasyPermissions;

import m1.ViewItem;
import n1.OnViewItemClickListener;
import w0.AppCallback;
import w0.OkCallback;
import w0.OnSuccessCallback;
import w0.ViewItemCallback;

/** @noinspection ResultOfMethodCallIgnored*/
public class MainActivity extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks, AppCallback {
    /**
     * Static, so its value is shared by all instances. Read back for request code 52 together with
     * the appWidgetId field.
     */
    public static AppWidgetProviderInfo appWidgetInfo;
    public static String[] STORAGE_PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static String[] STORAGE_PERMISSION_33 = {Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
    /**
     * Static, shared by all instances. Reset when the update flow returns, whatever its result.
     */
    private static boolean isDialogDisplayed = false;

    public DesktopView desktopView;
    private LauncherAppWidgetHost mAppWidgetHost;
    private AppWidgetManager mAppWidgetManager;
    public String pkgeName;
    Resources resources;
    /**
     * Single thread, so the database jobs submitted below run one at a time, in the order they
     * were submitted.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Static flag consumed and cleared when desktop settings return.
     */
    public static boolean isReloadAppsAgain = false;
    private SharedPreferences sharedPreferences;
    private StartMenuAppsAdapter startMenuAppsRecyclerViewAdapter;
    AppItemModel attributes;
    private OnViewItemClickListener onViewItemClickListener;
    public boolean isDesktopTileEnabled = true;
    public SharedPreferences.Editor editor;
    Activity mContext;
    public AppDetail appToBeDeleted;
    int appWidgetId;
    RelativeLayout fragment_layout;
    private String image_folder_uri;
    FileExplorerFragment myFragOne;
    FileExplorerFragment myFragTwo;
    public RelativeLayout rl_viewpager;
    public AppCompatSeekBar sb_brightness;
    /**
     * At most one wallpaper bitmap is held here. It is recycled before being replaced.
     */
    private Bitmap scaledImage;
    public boolean isShowHiddenApp = false;
    public List<LockedApp> lockedApps = new ArrayList<>();
    public MusicWidget mMusicWidget = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // taskbar app picked
            case 12:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    boolean isTaskBar = data.getBooleanExtra("isTaskBar", false);
                    if (isTaskBar && data.getStringExtra("name") != null) {
                        // Submitting to a shut-down executor throws RejectedExecutionException, so
                        // once it is shut down the result is dropped instead.
                        if (!executor.isShutdown() && !executor.isTerminated()) {
                            executor.submit(new Runnable() {
                                @Override
                                public void run() {
                                    // An entry with the same package and activity means the app is
                                    // already pinned, and only a toast is shown. Otherwise any row
                                    // with the same name is deleted before the insert, so a name
                                    // never ends up with two rows.
                                    TaskBarApp taskBarApp = FileExplorerApp.getDatabase().taskBarAppDAO().getItem(data.getStringExtra("pkg"), data.getStringExtra("activity_info"));
                                    if (taskBarApp == null) {
                                        FileExplorerApp.getDatabase().taskBarAppDAO().deleteItem(data.getStringExtra("name"));
                                        taskBarApp = new TaskBarApp();
                                        taskBarApp.setTaskBarAppPackageTable(data.getStringExtra("userId"), data.getStringExtra("name"), data.getStringExtra("pkg"), data.getStringExtra("activity_info"), data.getBooleanExtra("isLocked", false), data.getBooleanExtra("isCurrentUser", true));
                                        try {
                                            FileExplorerApp.getDatabase().taskBarAppDAO().insert(taskBarApp);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Reloads the taskbar list after the insert so that
                                        // changeTaskBarIcons draws the new row.
                                        getTaskBarApps(new OkCallback() {
                                            @Override
                                            public void onOk() {
                                                changeTaskBarIcons();
                                            }
                                        });
                                    } else {
                                        // This runs on the executor thread, and a Toast has to be
                                        // shown from the UI thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(mContext, getString(R.string.taskbar_item_already_present), Toast.LENGTH_LONG).show();
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                }
                break;
            // desktop settings
            case 13:
                // Runs whatever the result code is, whenever another screen has set the flag. The
                // show-hidden preference is read before loadApps so the list uses the new value.
                // The flag is cleared so the next return does not reload again.
                if (isReloadAppsAgain) {
                    isShowHiddenApp = LauncherPreferences.getShowHiddenApps(this);
                    loadApps(null);
                    isReloadAppsAgain = false;
                }
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.getExtras() != null && data.getExtras().getBoolean("isApplyDefaultTheme")) {
                        applyDefaultTheme(true);

                    }
                    if (data != null && data.getExtras() != null && data.getExtras().getBoolean("isRefreshGrid")) {
                        setFlags();
                        // Theme icon background and mask are only fetched once a theme package
                        // name and its resources are loaded.
                        if (pkgeName != null && resources != null) {
                            getThemeIconBgAndMask();
                        }
                        // Top margin is set before the grid is resized, in both the refresh and
                        // the grid-size branches.
                        setDesktopViewTopMargin();
                        refreshGridViewSize();

                    }
                    if (data != null && data.getExtras() != null && data.getExtras().getBoolean("isDesktopGridSizeChange")) {
                        if (pkgeName != null && resources != null) {
                            getThemeIconBgAndMask();
                        }
                        setDesktopViewTopMargin();
                        refreshGridViewSize();

                    }
                    if (data != null && data.getExtras() != null && data.getExtras().getBoolean("isAppGridSizeChange")) {

                        setGridViewSize();
                        // The adapter exists only once the start menu list has been built.
                        // notifyDataSetChanged redraws every item with the new icon width.
                        if (startMenuAppsRecyclerViewAdapter != null) {
                            startMenuAppsRecyclerViewAdapter.setIv_width();
                            startMenuAppsRecyclerViewAdapter.notifyDataSetChanged();
                        }

                    }
                    if (data != null && data.getExtras() != null) {
                        // the flag is read but the ad removal runs regardless of its value
                        data.getExtras().getBoolean("isRemoveAds");
                        onRemoveAdButtonClicked("no_ads");
                    }
                    if (data != null && data.getExtras() != null && data.getExtras().getBoolean("isDesktopTileEnabled")) {
                        isDesktopTileEnabled = LauncherPreferences.getIsDesktopTileEnabled(this);
                        callDesktopRefresh();
                    }

                }
                break;
            // widget configured or cancelled
            case 17:
                if (resultCode == Activity.RESULT_OK) {


                    if (data != null) {

                        int appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
                        // The widget manager is set up lazily. If initAppWidget still leaves it
                        // null, the configured widget is not added.
                        if (mAppWidgetManager == null) {
                            initAppWidget();
                        }
                        if (mAppWidgetManager != null) {
                            AppWidgetProviderInfo appWidgetInfo = mAppWidgetManager.getAppWidgetInfo(appWidgetId);

                            addWidget(appWidgetInfo, appWidgetId);
                        }
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (data != null) {
                        int appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
                        // A cancelled configuration frees the allocated widget id so it does not
                        // stay allocated with no view on the desktop.
                        if (appWidgetId != -1) {
                            if (mAppWidgetHost != null) {
                                mAppWidgetHost.deleteAppWidgetId(appWidgetId);
                            }
                        }

                    }
                }
                break;
            case 20:
                if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null && data.getExtras().getBoolean("isApplyDefaultTheme")) {
                    applyDefaultTheme(true);
                }
                break;
            // SD card access for the file explorer
            case 21:
                if (resultCode == Activity.RESULT_OK) {
                    Uri treeUri = data.getData();
                    int takeFlags = (data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                    if (treeUri != null) {
                        // Persisting the grant keeps SD-card access across restarts. Both read and
                        // write are requested.
                        getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // With both panes open, a pending task in pane one takes precedence, and
                        // only one pending task is completed per grant. If the picked tree does
                        // not cover that pane's current directory, its pending task is set to ""
                        // so it is not retried.
                        if (myFragOne != null && myFragTwo != null) {
                            if (myFragOne.pendingTask != null && !myFragOne.pendingTask.isEmpty()) {
                                if (LauncherUtils.isUriPermissionGranted(mContext, myFragOne.currentDir)) {
                                    if (myFragOne != null) {
                                        myFragOne.completeSDCardsTask();
                                    }
                                } else {
                                    Toast.makeText(this, R.string.sd_card_permission, Toast.LENGTH_LONG).show();
                                    if (myFragOne != null) {
                                        myFragOne.pendingTask = "";
                                    }
                                }
                            } else if (myFragTwo.pendingTask != null && !myFragTwo.pendingTask.isEmpty()) {
                                if (LauncherUtils.isUriPermissionGranted(mContext, myFragTwo.currentDir)) {
                                    if (myFragTwo != null) {
                                        myFragTwo.completeSDCardsTask();
                                    }
                                } else {
                                    Toast.makeText(this, R.string.sd_card_permission, Toast.LENGTH_LONG).show();
                                    if (myFragTwo != null) {
                                        myFragTwo.pendingTask = "";
                                    }
                                }
                            }
                        } else if (myFragOne != null) {
                            if (LauncherUtils.isUriPermissionGranted(mContext, myFragOne.currentDir)) {
                                if (myFragOne != null) {
                                    myFragOne.completeSDCardsTask();
                                }
                            } else {
                                Toast.makeText(this, R.string.sd_card_permission, Toast.LENGTH_LONG).show();
                                if (myFragOne != null) {
                                    myFragOne.pendingTask = "";
                                }
                            }
                        } else if (myFragTwo != null) {
                            if (LauncherUtils.isUriPermissionGranted(mContext, myFragTwo.currentDir)) {
                                if (myFragTwo != null) {
                                    myFragTwo.completeSDCardsTask();
                                }
                            } else {
                                Toast.makeText(this, R.string.sd_card_permission, Toast.LENGTH_LONG).show();
                                if (myFragTwo != null) {
                                    myFragTwo.pendingTask = "";
                                }
                            }
                        }
                    }

                } else {
                    // A denied or cancelled grant clears the pending task in both panes.
                    Toast.makeText(this, R.string.sd_card_permission, Toast.LENGTH_LONG).show();
                    if (myFragOne != null) {
                        myFragOne.pendingTask = "";
                    }
                    if (myFragTwo != null) {
                        myFragTwo.pendingTask = "";
                    }


                }
                break;
            // device admin granted: lock the screen
            case 23:
                if (resultCode == RESULT_OK) {
                    // lockNow relies on the device admin grant that this result just confirmed.
                    DevicePolicyManager devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
                    if (devicePolicyManager != null) {
                        devicePolicyManager.lockNow();
                    }
                    hideStartMenu();
                } else {
                    Toast.makeText(this, "Permission required to lock screen", Toast.LENGTH_LONG).show();
                }
                break;
            case 25:
                if (resultCode == Activity.RESULT_OK) {
                    if (desktopView != null) {
                        desktopView.refreshWidgets();
                    }
                    setViewPagerWidgetRefresh();
                }
                break;
            case 26:
                if (resultCode == Activity.RESULT_OK) {
                    if (desktopView != null) {
                        desktopView.refreshWidgets();
                    }
                }
                break;
            // write settings permission
            case 31:
                // resultCode is ignored here. The write-settings permission is checked directly.
                // Maximum brightness and volume are re-read even if it was refused.
                if (LauncherUtils.checkSystemWritePermission(mContext)) {
                    isAutoRotateOn();
                }
                getMaxBrightness();
                getMaxVolume();
                break;
            case 32:
                if (LauncherUtils.checkSystemWritePermission(mContext)) {
                    toggleBrightnessMode();
                    if (getBrightMode() == 0) {
                        sb_brightness.setEnabled(true);
                    }
                }
                break;
            case 33:
                isLocationOn(false);
                break;
            case 34:
                updateData(true);
                break;
            case 35:
                updateHotspot(true);
                break;
            // storage permission
            case 36:
                // Passes if either the legacy storage set or the READ_MEDIA set for Android 13 and
                // later is held. If both are missing, it stops before any folder is touched.
                if (!LauncherUtils.hasPermissions(mContext, STORAGE_PERMISSION) && !LauncherUtils.hasPermissions(mContext, STORAGE_PERMISSION_33)) {
                    Toast.makeText(this, "Required permission is not granted.!", Toast.LENGTH_LONG).show();
                    return;
                }
                checkIfRecycleBinExist();
                changeRecycleBinIcon();
                // The Documents, Pictures and Downloads folders under /sdcard are created only
                // when missing.
                if (!LauncherUtils.getDocumentsFolder().exists()) {
                    LauncherUtils.mkDir(mContext, "/sdcard", LauncherUtils.getDocumentsFolder().getName());
                }
                if (!LauncherUtils.getPicturesFolder().exists()) {
                    LauncherUtils.mkDir(mContext, "/sdcard", Environment.DIRECTORY_PICTURES);
                }
                if (!LauncherUtils.getDownloadsFolder().exists()) {
                    LauncherUtils.mkDir(mContext, "/sdcard", Environment.DIRECTORY_DOWNLOADS);
                }

                if (mMusicWidget != null) {
                    mMusicWidget.prepareWidget();
                }
                // attributes holds the app launch that was waiting for this permission. It is set
                // to null once used so a later result cannot launch it again.
                if (attributes != null && attributes.name != null) {
                    // "showUsernameDialog" defaults to true. On first use the launch is held until
                    // ImagePickerDialog reports success.
                    if (sharedPreferences.getBoolean("showUsernameDialog", true)) {
                        new ImagePickerDialog(this, sharedPreferences, editor, new OnSuccessCallback() {
                            @Override
                            public void onSuccess() {
                                if (attributes != null) {
                                    // With the file manager locked, the PIN dialog is shown
                                    // instead of opening the fragment.
                                    if (LauncherPreferences.getLockFileManager(mContext)) {
                                        new AppActionDialog(mContext, attributes, "file_manager_pin").showDialog();
                                    } else {
                                        fragmentTransaction(attributes.name, attributes.pkg);
                                    }
                                    attributes = null;
                                }
                            }
                        }).showDialog();
                    } else {
                        if (attributes != null) {
                            if (LauncherPreferences.getLockFileManager(this)) {
                                new AppActionDialog(this, attributes, "file_manager_pin").showDialog();
                            } else {
                                fragmentTransaction(attributes.name, attributes.pkg);
                            }
                            attributes = null;
                        }
                    }
                }
                break;
            case 37:
                if (mMusicWidget != null) {
                    mMusicWidget.prepareWidget();
                }
                break;
            case 38:
                changeRecycleBinIcon();
                // Runs whatever the result code is. The recycle bin icon is refreshed before the
                // file explorer opens.
                if (sharedPreferences.getBoolean("showUsernameDialog", true)) {
                    new ImagePickerDialog(this, sharedPreferences, editor, new OnSuccessCallback() {
                        @Override
                        public void onSuccess() {
                            fileExplorerClick();
                        }
                    }).showDialog();
                } else {
                    fileExplorerClick();
                }
                if (mMusicWidget != null) {
                    mMusicWidget.prepareWidget();
                }
                break;
            // apps selected for a folder
            case 41:
                if (resultCode == RESULT_OK && data != null) {
                    if (data.getExtras() != null) {
                        ArrayList<AppDetail> apps = data.getExtras().getParcelableArrayList("selectedApps");
                        String label = data.getExtras().getString("folderName");
                        if (label != null && apps != null) {
                            if (!executor.isShutdown() && !executor.isTerminated()) {
                                executor.submit(new Runnable() {
                                    @Override
                                    public void run() {
                                        // An app is skipped if the folder already has an item
                                        // whose label and current-user flag both match. The label
                                        // is compared exactly again because the query result is
                                        // not trusted to match on its own.
                                        for (AppDetail appDetail : apps) {
                                            List<DesktopItem> viewItems = FileExplorerApp.getDatabase().viewItemDao().getItemByLabel(appDetail.label, label, "AppIcon", -1);
                                            if (!viewItems.isEmpty()) {
                                                boolean isItemExists = false;
                                                for (DesktopItem viewItem : viewItems) {
                                                    if (viewItem.label.equals(appDetail.label) && viewItem.isCurrentUser == appDetail.isCurrentUser) {
                                                        isItemExists = true;
                                                        break;
                                                    }
                                                }
                                                if (isItemExists) {
                                                    continue;
                                                }
                                            }

                                            // Each new item is placed into the folder by its name,
                                            // label.
                                            addAppsToFolder(appDetail, new ViewItemCallback() {
                                                @Override
                                                public void onResult(ViewItem viewItem) {
                                                    DesktopUtil.addToFolder(mContext, label, viewItem, null);

                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        }
                    }

                }
                break;
            // in-app update flow
            case 47:
                // The flag is reset for every result so the update prompt can be shown again. The
                // install listener is removed only when the update was not accepted.
                isDialogDisplayed = false;
                if (resultCode != Activity.RESULT_OK) {
                    unregisterInstallStateUpdListener();
                }
                break;
            // voice search
            case 51:
                if (resultCode == RESULT_OK && data != null) {
                    try {
                        ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        // RecognizerIntent lists results best guess first. A null or empty list
                        // throws here, and the outer catch turns that into a toast.
                        String spokenText = results.get(0);
                        String encodedText = null;
                        try {
                            // Encoding keeps spaces and symbols from breaking the query string.
                            // For example, "cats & dogs" becomes "cats+%26+dogs".
                            encodedText = URLEncoder.encode(spokenText, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // If encoding failed, encodedText stays null and the query becomes the
                        // text "null".
                        Uri queryUrl = Uri.parse("https://www.google.com/search?q=" + encodedText);
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, queryUrl);
                        startActivity(intent2);
                    } catch (Exception e) {
                        Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }

                }
                break;
            case 52:
                // Uses the static appWidgetInfo and the appWidgetId field stored before the
                // request, whatever the result code.
                addWidget(appWidgetInfo, appWidgetId);
                break;
            case 53:
                if (resultCode == Activity.RESULT_OK) {
                    Uri treeUri = data.getData();
                    int takeFlags = (data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                    getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                }
                break;
            case 56:
                if (resultCode == Activity.RESULT_OK) {
                    Uri treeUri = data.getData();
                    int takeFlags = (data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                    getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                }
                // The recycle bin dialog opens whether or not access was granted.
                new EmptyRecycleBinDialog(this, desktopView).showDialog();
                break;
            case 57:
                if (resultCode == Activity.RESULT_OK) {
                    Uri treeUri = data.getData();
                    int takeFlags = (data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                    getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                    // Only panes with a live adapter are re-listed, so the new access shows at
                    // once.
                    if (myFragOne != null && myFragOne.adapter != null) {
                        myFragOne.listContents(myFragOne.currentDir);
                    }
                    if (myFragTwo != null && myFragTwo.adapter != null) {
                        myFragTwo.listContents(myFragTwo.currentDir);
                    }
                }
                break;
            // image folder selected
            case 58:
                if (resultCode == RESULT_OK && data != null) {
                    Uri deviceUri = data.getData();
                    if (deviceUri != null) {
                        // The Uri is saved to preferences to reopen the folder later. The
                        // persisted read grant taken below is what keeps that saved Uri readable
                        // after a restart.
                        LauncherPreferences.setImageFolderUri(mContext, deviceUri.toString());
                        image_folder_uri = deviceUri.toString();
                        getContentResolver().takePersistableUriPermission(deviceUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        getImagesList(deviceUri);
                    }
                }
                break;
            // wallpaper picked from external files
            case 200:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Uri selectedImageUri = data.getData();
                        if (selectedImageUri != null) {
                            String filePath = LauncherUtils.getPathFromUri(mContext, selectedImageUri);
                            // The previous wallpaper bitmap is recycled to free its memory before
                            // the new one is decoded. It is set to null so a failed decode does
                            // not leave a recycled bitmap referenced.
                            if (scaledImage != null) {
                                scaledImage.recycle();
                                scaledImage = null;

                            }
                            if (filePath != null) {
                                scaledImage = LauncherUtils.ifRotationRequired(filePath, false, mContext);
                                // Brings the desktop pager back in front of the file explorer
                                // layout so the new wallpaper is visible.
                                if (rl_viewpager.getVisibility() == View.GONE) {
                                    rl_viewpager.setVisibility(View.VISIBLE);
                                    fragment_layout.setVisibility(View.GONE);
                                }
                                if (scaledImage != null) {
                                    setBackground(scaledImage);
                                } else {
                                    Toast.makeText(mContext, R.string.unable_open_image, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(mContext, R.string.unable_open_image, Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(mContext, R.string.unable_open_image, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(mContext, R.string.unable_open_image, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            // profile picture picked
            case 300:
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImageUri = data.getData();
                    if (selectedImageUri != null) {
                        String filePath = LauncherUtils.getPathFromUri(mContext, selectedImageUri);
                        if (filePath == null) {
                            Toast.makeText(mContext, R.string.unable_open_image, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The path is saved even if the activity is finishing. Only the on-screen
                        // update is skipped then.
                        LauncherPreferences.setUserPicPath(this, filePath);
                        if (!filePath.isEmpty() && !mContext.isFinishing()) {
                            Glide.with(mContext)
                                    .load(filePath)
                                    .thumbnail(0.2f)
                                    .into((CircleImageView) findViewById(R.id.iv_user_profile));
                        }

                    }
                }
                break;
            // app uninstalled
            case 1243:

                if (resultCode == Activity.RESULT_OK) {
                    if (appToBeDeleted != null && appToBeDeleted.pkg != null && appToBeDeleted.activityInfoName != null) {
                        // Database cleanup runs off the UI thread. Each delete has its own try, so
                        // a failure in one table does not stop the others.
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {


                                try {
                                    FileExplorerApp.getDatabase().viewItemDao().deleteItemByPkg(appToBeDeleted.pkg, appToBeDeleted.activityInfoName, appToBeDeleted.isCurrentUser);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    FileExplorerApp.getDatabase().taskBarAppDAO().deleteItem(appToBeDeleted.pkg, appToBeDeleted.isCurrentUser);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    FileExplorerApp.getDatabase().gestureDataDAO().deleteItemByPkg(appToBeDeleted.pkg);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The desktop and taskbar refresh must touch views, so it is
                                // posted to the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        lockUnlockDesktopApp(appToBeDeleted, true, "is_app_uninstall");
                                        getTaskBarApps(new OkCallback() {
                                            @Override
                                            public void onOk() {
                                                changeTaskBarIcons();
                                            }
                                        });
                                    }
                                });

                                if (appToBeDeleted.isLocked) {
                                    lockUnlockTaskbarItem(appToBeDeleted, false);
                                    FileExplorerApp.getDatabase().lockedAppPackageDAO().deleteItem(appToBeDeleted.pkg, appToBeDeleted.isCurrentUser);
                                    // lockedApps is rebuilt from the locked-app table after the
                                    // row is removed, so it mirrors the table.
                                    lockedApps.clear();
                                    lockedApps.addAll(FileExplorerApp.getDatabase().lockedAppPackageDAO().getAll());
                                }
                                if (appToBeDeleted.isHidden) {
                                    FileExplorerApp.getDatabase().hiddenAppPackageDAO().deleteItem(appToBeDeleted.pkg, appToBeDeleted.isCurrentUser);
                                }


                                appToBeDeleted = null;
                            }
                        });
                        thread.start();
                    }
                    // The listener fires once with (0, 0) and is then dropped, so it serves only
                    // this uninstall.
                    if (onViewItemClickListener != null) {
                        onViewItemClickListener.onItemClick(0, 0);
                        onViewItemClickListener = null;
                    }
                    // When pkgeName is no longer installed, the default theme is applied.
                    if (pkgeName != null && !LauncherUtils.isAppInstalled(mContext, pkgeName)) {
                        applyDefaultTheme(false);
                    }

                }
                break;
            // wallpaper picked
            case 2404:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String filePath = data.getData().getPath();
                        if (scaledImage != null) {
                            scaledImage.recycle();
                            scaledImage = null;
                        }
                        if (filePath != null) {
                            scaledImage = LauncherUtils.ifRotationRequired(filePath, false, mContext);
                            if (rl_viewpager.getVisibility() == View.GONE) {
                                rl_viewpager.setVisibility(View.VISIBLE);
                                fragment_layout.setVisibility(View.GONE);
                            }
                            if (scaledImage != null) {
                                setBackground(scaledImage);
                            } else {
                                Toast.makeText(mContext, R.string.unable_open_image, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, R.string.unable_open_image, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, R.string.unable_open_image, Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs for every result, including cancel. The screen returns to user-chosen
                // orientation after 3000 ms.
                rl_viewpager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

                    }
                }, 3000);
                break;
        }

    }
}
