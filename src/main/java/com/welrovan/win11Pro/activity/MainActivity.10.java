package com.welrovan.win11Pro.activity;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.graphics.Color;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.documentfile.provider.DocumentFile;

import callbacks.AppCallback;
import callbacks.ThemeIndexCallback;
import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.db.ThemeInfo;
import com.welrovan.win11Pro.db.TaskBarApp;
import com.welrovan.win11Pro.dialogs.AppActionDialog;
import com.welrovan.win11Pro.dialogs.AppIconDialog;
import com.welrovan.win11Pro.model.AppDetail;
import com.welrovan.win11Pro.model.FileEntry;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;
import com.welrovan.win11Pro.util.UriPathUtils;
import desktop.CustomViews.CustomAppWidgetView;
import desktop.CustomViews.DesktopView;
import desktop.CustomViews.LauncherAppWidgetHost;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.apache.commons.io.FileUtils;
import pub.devrel.easypermissions.EasyPermissions;
import users.AppIconData;

public class MainActivity extends AppCompatActivity implements
        View.OnClickListener, PurchasesUpdatedListener, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks, AppCallback {


    private LottieAnimationView lottieLocation, lottieRotate, lottieAirplane;
    private LinearLayout ll_airplane, ll_location, ll_rotate;
    public LinearLayout adContainer;
    /**
     * Static, so the purchase state is shared by every instance of this activity.
     */
    public static boolean isAdRemoved = false, isAllUnlocked = false;
    Activity mContext;
    AudioManager audioManager;
    public int maxBrightness;

    public static int count = 0;

    ///////////////// File Explorer fragments variables ////////////////////

    RelativeLayout fragment_layout;
    public LinearLayout fragment_one_layout, fragment_two_layout;
    public RelativeLayout rl_viewpager;
    public ArrayList<FileEntry> selectedFileEnteries;
    public static String[] STORAGE_PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static String[] STORAGE_PERMISSION_33 = {Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};

    public AppCompatSeekBar sb_sound, sb_brightness;

    public DesktopView desktopView;

    FileExplorerFragment myFragOne, myFragTwo;

    public List<TaskBarApp> taskBar_list = new ArrayList<>();
    public List<ThemeInfo> themeInfo = new ArrayList<>();
    private BillingClient billingClient;


    private AppWidgetManager mAppWidgetManager;
    private LauncherAppWidgetHost mAppWidgetHost;
    private final List<Uri> imageUris = new ArrayList<>();
    private String image_folder_uri;
    private boolean isAnyMenuOpen = false;
    public HashMap<String, AppIconData> userManagerHashMap = new HashMap<>();


    private TextView tv_airplane, tv_location, tv_rotate;

    private LinearLayout ll_action_center_container, ll_hidden_calendar,startMenu;
    private EditText searchBar;


    /**
     * Always returns the given layout, never the host view. If the id has no provider info, the
     * layout comes back unchanged. If creating the view fails, a red "Widget Error" label is added
     * in its place.
     */
    public View createWidget(int appWidgetId, LinearLayout linearLayout) {

        // The widget host is created on first use if initAppWidget has not run yet.
        if (mAppWidgetManager == null || mAppWidgetHost == null)
            initAppWidget();

        AppWidgetProviderInfo appWidgetInfo =
                mAppWidgetManager.getAppWidgetInfo(appWidgetId);

        if (appWidgetInfo != null) {
            try {
                Context context = getBaseContext();
                CustomAppWidgetView hostView = (CustomAppWidgetView) mAppWidgetHost.createView(context, appWidgetId, appWidgetInfo);
                hostView.setAppWidget(appWidgetId, appWidgetInfo);

                hostView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                hostView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        desktopView.systemWidgetTouch(v, event);
                        // Returning false lets the widget still handle the touch after the desktop
                        // has seen it.
                        return false;
                    }
                });

                linearLayout.addView(hostView);

                return linearLayout;
            } catch (Exception e) {
                TextView textView = new TextView(this);
                textView.setText("Widget Error");
                textView.setTextColor(Color.RED);
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.addView(textView);
                e.printStackTrace();

                return linearLayout;
            }
        }
        return linearLayout;
    }


    /**
     * Deletes the contents of a folder depth-first, then the folder itself. Above Android Q it
     * works through DocumentFile grants; on older versions it uses plain File calls. Each removed
     * item is passed to LauncherUtils.scanFiles so the media index drops it.
     */
    public void deleteDirectoryAndFile(File obj) {
        if (obj.exists()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                DocumentFile documentFile = LauncherUtils.getSubDirectoryDocumentFile(mContext, obj);
                if (documentFile != null)
                    for (DocumentFile child : documentFile.listFiles()) {
                        String path = UriPathUtils.getFullPathFromTreeUri(child.getUri(), mContext);
                        // Children whose tree URI cannot be turned into a file path are skipped
                        // and left in place.
                        if (path != null) {
                            File f = new File(path);
                            // Check if the current file is a directory
                            if (child.isDirectory()) {
                                // Recursively delete subdirectories
                                deleteDirectoryAndFile(f);
                            } else {
                                // Delete the file if it's not a directory
                                if (child.delete()) {
                                    LauncherUtils.scanFiles(this,f);
                                }
                            }
                        }
                    }

            } else {

                File[] files = obj.listFiles();

                // If the folder cannot be listed, the method returns here, before the folder
                // itself is deleted or scanned.
                if (files == null) return;
                for (File file : files) {
                    // Check if the current file is a directory
                    if (file.isDirectory()) {
                        // Recursively delete subdirectories
                        deleteDirectoryAndFile(file);
                    } else {
                        // Delete the file if it's not a directory
                        try {
                            FileUtils.forceDelete(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The scan runs whether or not forceDelete succeeded; a failure is only
                        // printed.
                        LauncherUtils.scanFiles(this,file);
                    }
                }
            }
            // The hidden recycle bin is emptied but never removed itself, so it stays available.
            // Any other folder is deleted once its children are gone.
            if (!obj.getName().equals(LauncherUtils.getHiddenRecycleBin().getName())) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    DocumentFile documentFile = LauncherUtils.getDocumentFileIfAllowedToWrite(obj, mContext);
                    if (documentFile != null) documentFile.delete();
                } else obj.delete();
                LauncherUtils.scanFiles(this,obj);
            }

        }
    }


    /**
     * Both panes always get the same cut/copy flag; a pane that does not exist yet is skipped.
     */
    public void enableDisableFragmentToolbar(boolean enable) {
        if (enable) {
            if (myFragTwo != null) {
                myFragTwo.cutCopyFlag = true;
                myFragTwo.enableDisableToolbar();
            }
            if (myFragOne != null) {
                myFragOne.cutCopyFlag = true;
                myFragOne.enableDisableToolbar();
            }
        } else {
            if (myFragTwo != null) {
                myFragTwo.cutCopyFlag = false;
                myFragTwo.enableDisableToolbar();
            }
            if (myFragOne != null) {
                myFragOne.cutCopyFlag = false;
                myFragOne.enableDisableToolbar();
            }
        }
    }


    /**
     * On API 33 and above the media read permissions are requested instead of the storage ones;
     * both use request code 36. The count increases before the lock check, so opening counts even
     * when the PIN dialog is shown.
     */
    public void fileExplorerClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!LauncherUtils.hasPermissions(mContext, STORAGE_PERMISSION_33)) {
                EasyPermissions.requestPermissions(mContext, getString(R.string.rationale_storage), 36, STORAGE_PERMISSION_33);
            } else {
                increaseCount();
                if(LauncherPreferences.getLockFileManager(this)){
                    new AppActionDialog(this,null, "file_manager_pin").showDialog();
                }else fragmentTransaction("This PC","");
            }

        } else {
            if (!LauncherUtils.hasPermissions(mContext, STORAGE_PERMISSION)) {
                EasyPermissions.requestPermissions(mContext, getString(R.string.rationale_storage), 36, STORAGE_PERMISSION);
            } else {
                increaseCount();
                if(LauncherPreferences.getLockFileManager(this)){
                    new AppActionDialog(this,null, "file_manager_pin").showDialog();
                }else fragmentTransaction("This PC","");            }
        }
    }

    /**
     * The first call fills pane one at full width: weight 2 against 0. The second call fills pane
     * two and splits the panes 1:1. Once both exist, later calls only show both panes again,
     * without creating a fragment or using the new name and path.
     */
    public void fragmentTransaction(String frag_name, String path) {
        requestNewInterstitial();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("name", frag_name);
        bundle.putString("path", path);

        // The banner shows only when ads are neither removed nor unlocked and are enabled in
        // preferences. Otherwise the container is hidden and emptied.
        if (!isAdRemoved && !isAllUnlocked && LauncherPreferences.getIsAdEnabled(this)) {
            displayBanner();
        } else {
            adContainer.setVisibility(View.GONE);
            adContainer.removeAllViews();
        }

        if (myFragOne == null) {

            myFragOne = new FileExplorerFragment();
            myFragOne.setArguments(bundle);
            fragmentTransaction.replace(fragment_one_layout.getId(), myFragOne, "fragment1");
            fragmentTransaction.addToBackStack(null);
            // commitAllowingStateLoss lets the transaction go through even after the activity's
            // state has been saved, instead of throwing.
            fragmentTransaction.commitAllowingStateLoss();
            // A pending cut or copy selection enables paste in the newly created pane.
            if (selectedFileEnteries != null) myFragOne.cutCopyFlag = true;
            if (myFragTwo == null) {

                fragment_one_layout.setVisibility(View.VISIBLE);
                fragment_two_layout.setVisibility(View.GONE);

                setFragmentWeight(fragment_one_layout, 2f);
                setFragmentWeight(fragment_two_layout, 0);
            } else {
                fragment_one_layout.setVisibility(View.VISIBLE);
                fragment_two_layout.setVisibility(View.VISIBLE);

                setFragmentWeight(fragment_one_layout, 1f);
                setFragmentWeight(fragment_two_layout, 1f);
            }

        } else if (myFragTwo == null) {

            myFragTwo = new FileExplorerFragment();
            myFragTwo.setArguments(bundle);
            fragmentTransaction.replace(fragment_two_layout.getId(), myFragTwo, "fragment2");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
            if (selectedFileEnteries != null) {
                myFragTwo.cutCopyFlag = true;
            }
            if (myFragOne == null) {

                fragment_one_layout.setVisibility(View.GONE);
                fragment_two_layout.setVisibility(View.VISIBLE);

                setFragmentWeight(fragment_one_layout, 0);
                setFragmentWeight(fragment_two_layout, 2f);
            } else {
                fragment_one_layout.setVisibility(View.VISIBLE);
                fragment_two_layout.setVisibility(View.VISIBLE);

                setFragmentWeight(fragment_one_layout, 1f);
                setFragmentWeight(fragment_two_layout, 1f);
            }

        } else {
            fragment_one_layout.setVisibility(View.VISIBLE);
            fragment_two_layout.setVisibility(View.VISIBLE);

            setFragmentWeight(fragment_one_layout, 1f);
            setFragmentWeight(fragment_two_layout, 1f);
        }

        rl_viewpager.setVisibility(View.GONE);
        fragment_layout.setVisibility(View.VISIBLE);

    }

    /**
     * Returns 0, the manual brightness mode, if the setting cannot be read.
     */
    public int getBrightMode() {
        int brightMode = 0;
        try {
            brightMode = Settings.System.getInt(
                    getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return brightMode;
    }

    public void getMaxBrightness() {
        // Element 1 of the array from getMaxMinBrightness sets the slider's upper bound.
        maxBrightness = LauncherUtils.getMaxMinBrightness()[1];
        sb_brightness.setMax(maxBrightness);
    }

    public void getMaxVolume() {
        // maximum volume of the music stream
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // setting the slider bar to the correct level
        sb_sound.setMax(maxVolume);
        sb_sound.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * Clears the list on the calling thread, loads all theme rows on a background thread, then
     * searches on the UI thread. An entry matches only if both its package and its non-null info
     * match. With no match the callback still fires with 0, the same as a match on the first
     * entry.
     */
    public void getThemeIconIndex(AppDetail appDetail, ThemeIndexCallback callbackIndex) {
        themeInfo.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                themeInfo.addAll(FileExplorerApp.getDatabase().themeInfoDAO().getAll());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int index = 0;
                        for (int i = 0; i < themeInfo.size(); i++) {
                            if (themeInfo.get(i).getPkgName().equals(appDetail.pkg)
                                    && themeInfo.get(i).getInfo() != null
                                    && themeInfo.get(i).getInfo().equals(appDetail.activityInfoName)) {
                                index = i;
                                break;
                            }
                        }
                        callbackIndex.onOk(index);
                    }
                });
            }
        }).start();
    }

    /**
     * The view is hidden after a fixed 300 ms delay, while the menu flag is cleared when the
     * animation ends.
     */
    public void hideActionCenterMenu() {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate_in);
        ll_action_center_container.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnyMenuOpen = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ll_action_center_container.postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_action_center_container.setVisibility(View.GONE);
                ll_action_center_container.clearAnimation();
            }
        }, 300);
    }

    /**
     * Uses the same 300 ms hide delay as hideActionCenterMenu.
     */
    public void hideCalendar() {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_in);
        ll_hidden_calendar.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnyMenuOpen = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ll_hidden_calendar.postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_hidden_calendar.setVisibility(View.GONE);
                ll_hidden_calendar.clearAnimation();
            }
        }, 300);
    }



    /**
     * Unlike the other menus, this one hides in onAnimationEnd. There it also picks a new random
     * image, if a folder and images are set, and clears the search text.
     */
    public void hideStartMenu() {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate_in);
        startMenu.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnyMenuOpen = false;
                if (image_folder_uri != null && !image_folder_uri.isEmpty() && !imageUris.isEmpty())
                    setRandomImage();
                startMenu.setVisibility(View.GONE);
                if (searchBar != null) searchBar.setText("");
                startMenu.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * count is static, so it is shared across instances and persisted on every increase.
     */
    public void increaseCount() {
        int c = ++count;
        LauncherPreferences.setAdCount(mContext, c);
    }

    public void initAppWidget() {
        try {
            mAppWidgetManager = AppWidgetManager.getInstance(this);
            // The host is created with id 15 and starts listening right away. A failure is only
            // printed, so the fields can remain null.
            mAppWidgetHost = new LauncherAppWidgetHost(this, this, 15);
            mAppWidgetHost.startListening();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The client is built once and reused; each call starts a new connection. If setup does not
     * return OK, loadData runs instead of the purchase queries.
     */
    public void initializeBilling() {
        if (billingClient == null) {

            PendingPurchasesParams pendingPurchasesParams =
                    PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();

            billingClient = BillingClient.newBuilder(mContext)
                    .enablePendingPurchases(pendingPurchasesParams)
                    .setListener(this).build();
        }
        // establish connection with BillingClient
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    getPurchasedItems();
                    querySKUDetails();
                } else {
                    loadData();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

    }

    /**
     * A missing value defaults to 0 and is shown as off. On plays the start to mid segment; off
     * plays mid to end.
     */
    public void isAirplaneModeOn() {
        if (Settings.System.getInt(getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1) {

            setRippleBg(ll_airplane, LauncherUtils.setRippleDrawableOn(mContext));
            tv_airplane.setTextColor(Color.WHITE);
            LauncherUtils.setLottieAnimColor(lottieAirplane, -1);
            lottieAirplane.setMinAndMaxFrame("start", "mid", false);
            lottieAirplane.playAnimation();

        } else {

            setRippleBg(ll_airplane, LauncherUtils.setRippleDrawableOff(mContext));
            tv_airplane.setTextColor(Color.WHITE);
            LauncherUtils.setLottieAnimColor(lottieAirplane, -1);
            lottieAirplane.setMinAndMaxFrame("mid", "end", false);
            lottieAirplane.playAnimation();


        }
    }

    /**
     * Despite the name, this flips the system auto-rotate setting. When it is on, it is turned off
     * and the tile shows off; when off, it is turned on. The animation plays from start to mid
     * when switching off, and from mid to end when switching on.
     */
    public void isAutoRotateOn() {
        if (Settings.System.getInt(
                getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {

            LauncherUtils.setAutoOrientationEnabled(mContext, false);
            setRippleBg(ll_rotate, LauncherUtils.setRippleDrawableOff(mContext));
            LauncherUtils.setLottieAnimColor(lottieRotate, -1);
            tv_rotate.setTextColor(Color.WHITE);
            lottieRotate.setMinAndMaxFrame("start", "mid", false);
            lottieRotate.playAnimation();

        } else {

            LauncherUtils.setAutoOrientationEnabled(mContext, true);
            setRippleBg(ll_rotate, LauncherUtils.setRippleDrawableOn(mContext));
            LauncherUtils.setLottieAnimColor(lottieRotate, -1);
            tv_rotate.setTextColor(Color.WHITE);
            lottieRotate.setMinAndMaxFrame("mid", "end", false);
            lottieRotate.playAnimation();

        }
    }

    /**
     * Location counts as on if either the GPS or the network provider is enabled. Any exception
     * while reading them shows the tile as off. animationFlag only controls whether the animation
     * plays, not which state is shown.
     */
    public void isLocationOn(boolean animationFlag) {
        try {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = false;
            boolean network_enabled = false;

            if (lm != null) {
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            }

            if (gps_enabled || network_enabled) {

                setRippleBg(ll_location, LauncherUtils.setRippleDrawableOn(mContext));
                tv_location.setTextColor(Color.WHITE);
                LauncherUtils.setLottieAnimColor(lottieLocation, -1);
                if (animationFlag) lottieLocation.playAnimation();


            } else {

                setRippleBg(ll_location, LauncherUtils.setRippleDrawableOff(mContext));
                tv_location.setTextColor(Color.WHITE);
                LauncherUtils.setLottieAnimColor(lottieLocation, -1);
                if (animationFlag) lottieLocation.playAnimation();


            }
        } catch (Exception e) {
            setRippleBg(ll_location, LauncherUtils.setRippleDrawableOff(mContext));
            tv_location.setTextColor(Color.WHITE);
            LauncherUtils.setLottieAnimColor(lottieLocation, -1);
            if (animationFlag) lottieLocation.playAnimation();
        }


    }

    /**
     * Only shows the current rotation state, without changing it or playing. The frame "end" shows
     * on and "mid" shows off, matching where the toggle animations in isAutoRotateOn stop.
     */
    public void isRotationOn() {
        if (LauncherUtils.isRotationOn(this)) {
            setRippleBg(ll_rotate, LauncherUtils.setRippleDrawableOn(mContext));
            LauncherUtils.setLottieAnimColor(lottieRotate, -1);
            tv_rotate.setTextColor(Color.WHITE);
            lottieRotate.setMinAndMaxFrame("end");
        } else {
            setRippleBg(ll_rotate, LauncherUtils.setRippleDrawableOff(mContext));
            LauncherUtils.setLottieAnimColor(lottieRotate, -1);
            tv_rotate.setTextColor(Color.WHITE);
            lottieRotate.setMinAndMaxFrame("mid");
        }
    }

    /**
     * When isInstalled is false, the app is started through LauncherApps with the user handle
     * stored under userId. Nothing happens if that id has no entry, and com is null when clazz is
     * null.
     */
    public void launchApp(String pkg, String clazz, String userId, boolean isInstalled) {
        if (!isInstalled) {
            ComponentName com = null;

            if (clazz != null) {
                com = new ComponentName(pkg, clazz);
            }

            LauncherApps launcher = (LauncherApps) getSystemService(LAUNCHER_APPS_SERVICE);
            AppIconData appIconData = userManagerHashMap.get(userId);
            if (appIconData != null)
                launcher.startMainActivity(com, appIconData.getRealHandle(), null, null);

        } else {
            // For the current user, the package's launch intent is tried first, then an explicit
            // component, then AppIconDialog if neither exists.
            if (pkg != null) {
                Intent launched = getPackageManager().getLaunchIntentForPackage(pkg);
                if ((launched == null) && (clazz != null)) {
                    launched = new Intent();
                    launched.setComponent(new ComponentName(pkg, clazz));
                }
                if (launched != null) {
                    try {
                        startActivity(launched);
                    } catch (Exception e) {
                        Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    }
                } else {
                    new AppIconDialog(this, pkg, R.drawable.transparent, "", true).showDialog();
                }
            } else {

                Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            }
        }
        // The counter increases on every call, whatever the outcome of the launch.
        increaseCount();

    }

    public void launchTaskBarApp(int id) {
        try {
            // A package name that splits into exactly two dot-separated parts always goes through
            // launchApp. For example, "a.b" has 2 parts and "a.b.c" has 3. Any other name with a
            // non-empty activity name starts that component directly, without a user handle.
            if (taskBar_list.get(id).getPkg().split("\\.").length != 2) {
                if (taskBar_list.get(id).getInfoName() == null || taskBar_list.get(id).getInfoName().isEmpty()) {
                    launchApp(taskBar_list.get(id).getPkg(), taskBar_list.get(id).getInfoName(), taskBar_list.get(id).getUserId(), taskBar_list.get(id).isCurrentUser());
                } else {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(taskBar_list.get(id).getPkg(), taskBar_list.get(id).getInfoName()));
                    startActivity(intent);
                    increaseCount();
                }

            } else
                launchApp(taskBar_list.get(id).getPkg(), taskBar_list.get(id).getInfoName(), taskBar_list.get(id).getUserId(), taskBar_list.get(id).isCurrentUser());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
