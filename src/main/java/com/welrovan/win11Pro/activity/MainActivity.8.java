package com.welrovan.win11Pro.activity;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.palette.graphics.Palette;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.dialogs.ImagePickerDialog;
import com.welrovan.win11Pro.model.NotificationItem;
import com.welrovan.win11Pro.util.CustomViewPager;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;
import desktop.CustomViews.DesktopView;
import desktop.DB.DesktopItem;
import desktop.Util.DesktopUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import items.ViewItem;
import pub.devrel.easypermissions.EasyPermissions;

import callbacks.AppCallback;
import callbacks.BooleanResultCallback;
import callbacks.OkCallback;

/**
 * Launcher home screen. It places widgets and shortcuts on the desktop pager and mirrors
 * notification badges onto desktop icons and their stored rows.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks , AppCallback {




  
    public LinearLayout fragment_one_layout, fragment_two_layout;

    private TextView tv_hotspot;

    Activity mContext;



    public static AppWidgetProviderInfo appWidgetInfo;

    int appWidgetId;

    public SharedPreferences.Editor editor;

  
  public CustomViewPager view_pager_desktop;
  private LinearLayout ll_hotspot;
  public RelativeLayout rl_viewpager;
  private LottieAnimationView lottieHotspot;


    FileExplorerFragment myFragTwo;

    public boolean isMarginAddedFragOne = false, isMarginAddedFragTwo = false;


    /**
     * A single worker thread, so badge updates and shortcut duplicate checks run strictly in
     * submission order.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();

    private AppWidgetManager mAppWidgetManager;
    private SharedPreferences sharedPreferences;

    public com.welrovan.win11Pro.adapters.DesktopPagerAdapter desktopViewPagerAdapter;


    public DesktopView desktopView;


  /**
   * Only posted notifications are handled. The first desktop row for the package decides which
   * bitmap feeds the palette, and every matching row then gets the badge. The database read runs
   * on a new thread to keep it off the UI thread.
   */
  private void updateDesktopAppIcons(boolean isPostNotification, NotificationItem noti) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                List<DesktopItem> viewItemDB = FileExplorerApp.getDatabase().viewItemDao().getItemByPkg(noti.pack, "Desktop");

                if (isPostNotification) {
                    try {
                            if (viewItemDB != null && !viewItemDB.isEmpty()) {

                                final ViewItem viewItem1 = DesktopUtil.convertViewItemDBToViewItem(viewItemDB.get(0));
                                // Without a theme the app's own icon is sampled.
                                if (!viewItemDB.get(0).useTheme) {
                                    try {
                                        final Bitmap bitmap = LauncherUtils.getAppsBitmap(mContext, viewItem1);
                                        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {



                                            @Override
                                            public void onGenerated(Palette palette) {
                                                updateItemNotiColor(viewItemDB,palette);
                                            }
                                        });

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }



                                }else
                                {
                                    if(viewItem1.themeResIdName!=null && viewItem1.themePackage!=null && !viewItem1.themePackage.isEmpty())
                                    {
                                        try {
                                            // Resolves the drawable id by name inside the package
                                            // returned by LauncherPreferences.getPkgName. The
                                            // drawable is then loaded from themePackage using that
                                            // id, so both must agree on it.
                                            Resources resources = getPackageManager().getResourcesForApplication(LauncherPreferences.getPkgName(mContext));
                                            int resourceId = resources.getIdentifier(viewItem1.themeResIdName, "drawable", LauncherPreferences.getPkgName(mContext));

                                            Drawable drawable4 = DesktopUtil.getBitmapFromPKG(mContext, viewItem1.themePackage, resourceId);
                                            Bitmap bitmap = DesktopUtil.drawableToBitmap(mContext, drawable4 , true);
                                            Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {


                                                @Override
                                                public void onGenerated(Palette palette) {
                                                    updateItemNotiColor(viewItemDB,palette);
                                                }
                                            });

                                        }catch (Exception e)
                                        {
                                            e.printStackTrace();
                                            // Fall back to the app's own icon
                                            final Bitmap bitmap = LauncherUtils.getAppsBitmap(mContext, viewItem1);
                                            Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {



                                                @Override
                                                public void onGenerated(Palette palette) {
                                                    updateItemNotiColor(viewItemDB,palette);
                                                }
                                            });
                                        }
                                    }else
                                    {
                                        try {
                                            final Bitmap bitmap = LauncherUtils.getAppsBitmap(mContext, viewItem1);
                                            Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {



                                                @Override
                                                public void onGenerated(Palette palette) {
                                                    updateItemNotiColor(viewItemDB,palette);
                                                }
                                            });

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }


                            }


                        // Set even when no desktop row matched the package.
                        tempNoti = noti;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }).start();

    }

  /**
   * When switching on, the animation plays from "start" to "mid". When switching off, it plays
   * from "mid" to "end". Without animation it jumps to the marker for the state. Text and icon
   * stay white in both states; only the ripple background changes.
   */
  private void updateHotspot(boolean isAnim) {
      if (LauncherUtils.isHotspotOn(mContext)) {

          setRippleBg(ll_hotspot, LauncherUtils.setRippleDrawableOn(mContext));
          tv_hotspot.setTextColor(Color.WHITE);
          LauncherUtils.setLottieAnimColor(lottieHotspot, Color.WHITE);
          if (isAnim) {
              lottieHotspot.setMinAndMaxFrame("start", "mid", false);
              lottieHotspot.playAnimation();
          } else {
              lottieHotspot.setMinAndMaxFrame("mid");
          }
      } else {
          setRippleBg(ll_hotspot, LauncherUtils.setRippleDrawableOff(mContext));
          tv_hotspot.setTextColor(Color.WHITE);
          LauncherUtils.setLottieAnimColor(lottieHotspot, Color.WHITE);
          if (isAnim) {
              lottieHotspot.setMinAndMaxFrame("mid", "end", false);
              lottieHotspot.playAnimation();
          } else {
              lottieHotspot.setMinAndMaxFrame("end");
          }
      }
  }

    /**
     * The last notification handled by updateDesktopAppIcons.
     */
    NotificationItem tempNoti = null;



    /**
     * Runs on the single-thread executor so concurrent notifications increment each row's count
     * one at a time in posting order. When the executor is shut down or terminated the update is
     * dropped, since a submit there would be rejected.
     */
    private void updateItemNotiColor(final List<DesktopItem> viewItemDB, final Palette palette) {
        if (!executor.isShutdown() && !executor.isTerminated()) {
            executor.submit(new Runnable() {
                @Override
                public void run() {

                            for (int i = 0; i < viewItemDB.size(); i++) {

                                viewItemDB.get(i).noti_count++;
                                // getLightVibrantColor falls back to red when the palette has no
                                // light vibrant swatch, so the badge always gets a color.
                                viewItemDB.get(i).notiColor = palette.getLightVibrantColor(Color.RED);
                                try {
                                    FileExplorerApp.getDatabase().viewItemDao().update(viewItemDB.get(i));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Captured in a final local because the loop index keeps moving
                                // before the posted UI runnable executes.
                                final DesktopItem finalItem = viewItemDB.get(i);
                                // Mirror the new badge on the matching icons shown on the desktop pages
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (desktopViewPagerAdapter != null && desktopViewPagerAdapter.views != null) {
                                            for (int i = 0; i < desktopViewPagerAdapter.views.size(); i++) {
                                                final DesktopView curDesktopView = desktopViewPagerAdapter.views.get(i);
                                                if (curDesktopView != null && curDesktopView.mViews != null) {
                                                    for (int i2 = 0; i2 < curDesktopView.mViews.size(); i2++) {

                                                        // An icon matches only if it is an AppIcon with the
                                                        // same package and the same isCurrentUser flag. A
                                                        // work-profile copy of the same app keeps its own
                                                        // count.
                                                        if(curDesktopView.mViews.get(i2)!=null && curDesktopView.mViews.get(i2).type.equals("AppIcon") && curDesktopView.mViews.get(i2).pkg.equals(finalItem.pkg) && curDesktopView.mViews.get(i2).isCurrentUser==finalItem.isCurrentUser) {

                                                            curDesktopView.mViews.get(i2).noti_count++;
                                                            curDesktopView.mViews.get(i2).notiColor = palette.getLightVibrantColor(Color.RED);

                                                            curDesktopView.invalidate();
                                                            // Only the first matching icon on each page gets the
                                                            // badge. The scan then moves to the next page.
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                }
            });
        }
    }

    /**
     * Copies every field into the existing list entry instead of replacing it. Anything already
     * holding that object sees the new values.
     */
    private void updateNotificationItem(ArrayList<NotificationItem> arrayList, NotificationItem notification, int i) {
        arrayList.get(i).senderIcon = notification.senderIcon;
        arrayList.get(i).icon = notification.icon;
        arrayList.get(i).actions = notification.actions;
        arrayList.get(i).pendingIntent = notification.pendingIntent;
        arrayList.get(i).tv_title = notification.tv_title;
        arrayList.get(i).tv_text = notification.tv_text;
        arrayList.get(i).pack = notification.pack;
        arrayList.get(i).postTime = notification.postTime;
        arrayList.get(i).count = notification.count;
        arrayList.get(i).bigText = notification.bigText;
        arrayList.get(i).app_name = notification.app_name;
        arrayList.get(i).isClearable = notification.isClearable;
        arrayList.get(i).color = notification.color;
        arrayList.get(i).picture = notification.picture;
        arrayList.get(i).id = notification.id;
        arrayList.get(i).template = notification.template;
        arrayList.get(i).key = notification.key;
        arrayList.get(i).groupKey = notification.groupKey;
        arrayList.get(i).isAppGroup = notification.isAppGroup;
        arrayList.get(i).isGroup = notification.isGroup;
        arrayList.get(i).isOngoing = notification.isOngoing;
        arrayList.get(i).isGroupConversation = notification.isGroupConversation;
        arrayList.get(i).showChronometer = notification.showChronometer;
        arrayList.get(i).progress = notification.progress;
        arrayList.get(i).progressMax = notification.progressMax;
        arrayList.get(i).progressIndeterminate = notification.progressIndeterminate;
    }

  /**
   * Request code 300 identifies the gallery result. If no activity handles ACTION_PICK, the
   * built-in image picker dialog opens instead.
   */
  private void userPicSelection() {
    try {

      Intent pickPhoto = new Intent(Intent.ACTION_PICK,
              MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      startActivityForResult(pickPhoto, 300);
    } catch (ActivityNotFoundException ignored) {
      new ImagePickerDialog(mContext, sharedPreferences, editor, null).showDialog();
    }
  }

    /**
     * Each call toggles the layout for the named fragment. The flag is flipped only after the
     * views are changed, so it always records the state just applied. Any other string does
     * nothing.
     */
    public void addMarginToFragmentLayout(String str) {
        if (str.equals("fragment1")) {
            if (myFragTwo == null) {

                ViewGroup.MarginLayoutParams paramsFrag1;
                // Without a second fragment, the first toggle splits the space 1:1. Fragment two
                // is made INVISIBLE, not GONE, so its half stays reserved and the desktop pager
                // shows.
                if (!isMarginAddedFragOne) {
                    if(rl_viewpager.getVisibility()==View.GONE)
                    {
                        rl_viewpager.setVisibility(View.VISIBLE);
                    }
                    setFragmentWeight(fragment_one_layout,1);
                    setFragmentWeight(fragment_two_layout,1);

                    fragment_two_layout.setVisibility(View.INVISIBLE);
                }else
                {
                    if(rl_viewpager.getVisibility()==View.VISIBLE)
                    {
                        rl_viewpager.setVisibility(View.GONE);
                    }
                    // The second toggle gives fragment one the whole weight, removes fragment two
                    // from the layout and hides the pager.
                    setFragmentWeight(fragment_one_layout,2);
                    setFragmentWeight(fragment_two_layout,0);
                    paramsFrag1 = (LinearLayout.LayoutParams) fragment_one_layout.getLayoutParams();
                    paramsFrag1.setMargins(0, 0, 0, 0);
                    fragment_one_layout.setLayoutParams(paramsFrag1);

                    fragment_two_layout.setVisibility(View.GONE);
                }
              }else
                {
                    if(rl_viewpager.getVisibility()==View.VISIBLE)
                    {
                        rl_viewpager.setVisibility(View.GONE);
                    }
                  // The cast assumes the fragment container sits in a LinearLayout.
                  ViewGroup.MarginLayoutParams paramsFrag1 = (LinearLayout.LayoutParams) fragment_one_layout.getLayoutParams();
                    if (!isMarginAddedFragOne) {
                        // A 15 dp top and right margin marks the toggled-on state. Toggling off
                        // resets all margins to zero.
                        paramsFrag1.setMargins(0, DesktopUtil.convertDpToPixel(MainActivity.this, 15f), DesktopUtil.convertDpToPixel(MainActivity.this, 15f), 0);
                        fragment_one_layout.setLayoutParams(paramsFrag1);

                    } else {
                        paramsFrag1.setMargins(0, 0, 0, 0);
                        fragment_one_layout.setLayoutParams(paramsFrag1);
                    }

                }
            isMarginAddedFragOne = !isMarginAddedFragOne;
        } else if (str.equals("fragment2")) {
            ViewGroup.MarginLayoutParams paramsFrag2 = (LinearLayout.LayoutParams) fragment_two_layout.getLayoutParams();
            if (!isMarginAddedFragTwo) {
                paramsFrag2.setMargins(0, DesktopUtil.convertDpToPixel(MainActivity.this, 15f), DesktopUtil.convertDpToPixel(MainActivity.this, 15f), 0);
                fragment_two_layout.setLayoutParams(paramsFrag2);

            } else {
                paramsFrag2.setMargins(0, 0, 0, 0);
                fragment_two_layout.setLayoutParams(paramsFrag2);
            }
            isMarginAddedFragTwo = !isMarginAddedFragTwo;
        }
    }

    public void addWidgetViews(final int yP, final int widgetId, boolean isSystem, final OkCallback callback) {
        final ArrayList<ViewItem> items = new ArrayList<>();

        int cellSizeInPx;

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        final int height = metrics.heightPixels;
        final int width = metrics.widthPixels;


        // Width in dp reserved for the widget, by built-in widget id
        switch (widgetId) {
            case 100011:
            case 100012:
            case 10009:
            case 10010:
            case 10008:
                cellSizeInPx = 140;
                break;

            case 10007:
                cellSizeInPx = 250;
                break;
            case 100013:
                cellSizeInPx = 200;
                break;
            case 100014:
                cellSizeInPx = 290;
                break;
            case 100015:
                cellSizeInPx = 300;
                break;
            case 100016:
                cellSizeInPx = 320;
                break;
            default:
                cellSizeInPx = 210;
        }

        final ViewItem viewItem = new ViewItem();

        // In landscape the metrics' width and height swap, so each branch measures xP against the
        // portrait width and xL against the landscape width. For example, with 140 dp converting
        // to 385 px on a 1080x2400 px screen, xP = 695 and xL = 2015 in either orientation.
        int orientation = getResources().getConfiguration().orientation;
        if (isSystem) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                viewItem.xP = width - DesktopUtil.convertDpToPixel(MainActivity.this, cellSizeInPx);
                // The same y offset is used for both orientations.
                viewItem.yP =  DesktopUtil.convertDpToPixel(MainActivity.this, yP);

                viewItem.xL = height - DesktopUtil.convertDpToPixel(MainActivity.this, cellSizeInPx);
                viewItem.yL =  DesktopUtil.convertDpToPixel(MainActivity.this, yP);

            } else {
                viewItem.xP = height - DesktopUtil.convertDpToPixel(MainActivity.this, cellSizeInPx);
                viewItem.yP =  DesktopUtil.convertDpToPixel(MainActivity.this, yP);

                viewItem.xL = width - DesktopUtil.convertDpToPixel(MainActivity.this, cellSizeInPx);
                viewItem.yL =  DesktopUtil.convertDpToPixel(MainActivity.this, yP);

            }
            viewItem.type = "AppWidget";
            // The widget goes on the desktop page currently shown.
            viewItem.pageNo = view_pager_desktop.getCurrentItem();
            viewItem.parentFolder = "Widgets";
            viewItem.isSystemWidget = true;
            if(mAppWidgetManager!=null)
            {
                AppWidgetProviderInfo appWidgetInfo = mAppWidgetManager.getAppWidgetInfo(appWidgetId);



                int widthP = (int) LauncherUtils.convertPixelsToDp(appWidgetInfo.minWidth, mContext);
                int heightP = (int) LauncherUtils.convertPixelsToDp(appWidgetInfo.minHeight, mContext);
                // The widget's minimum size is converted to dp and clamped to at least 150 dp on
                // each side. A 100 dp minimum is stored as 150.
                viewItem.widgetWidthDp =  Math.max(widthP, 150);
                viewItem.widgetHeightDp =  Math.max(heightP, 150);
            }

            viewItem.widgetId = widgetId;

        } else {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                viewItem.xP = width - DesktopUtil.convertDpToPixel(MainActivity.this, cellSizeInPx);
                viewItem.yP =  DesktopUtil.convertDpToPixel(MainActivity.this, yP);

                viewItem.xL = height - DesktopUtil.convertDpToPixel(MainActivity.this, cellSizeInPx);
                viewItem.yL =  DesktopUtil.convertDpToPixel(MainActivity.this, yP);

            } else {
                viewItem.xP = height - DesktopUtil.convertDpToPixel(MainActivity.this, cellSizeInPx);
                viewItem.yP =  DesktopUtil.convertDpToPixel(MainActivity.this, yP);

                viewItem.xL = width - DesktopUtil.convertDpToPixel(MainActivity.this, cellSizeInPx);
                viewItem.yL =  DesktopUtil.convertDpToPixel(MainActivity.this, yP);

            }
            viewItem.type = "AppWidget";
            viewItem.pageNo = view_pager_desktop.getCurrentItem();
            viewItem.parentFolder = "Widgets";
            viewItem.isSystemWidget = false;

            viewItem.widgetId = widgetId;
        }
        items.add(viewItem);
        DesktopUtil.saveWidgets(mContext, items, new OkCallback() {
            @Override
            public void onOk() {
                if (callback!=null) callback.onOk();
            }
        });
    }

    void alert (String message) {
        MaterialAlertDialogBuilder bld = new MaterialAlertDialogBuilder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        Log.d("InAppPurchase", "Showing alert dialog: " + message);
        // Skips the dialog while the activity is finishing. show() is also guarded because it can
        // throw once the window is gone.
        if (!this.isFinishing()) {

            try {
                bld.create().show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }



  /**
   * The callback receives false for a null item, a duplicate or a failed insert. It receives true
   * only on success when isShowToast allows a toast.
   */
  public void addShortcut(final ViewItem viewItem, BooleanResultCallback callback) {
        if (viewItem != null) {
            // Ad icons skip the duplicate check and go straight to addUpdateAdItem.
            if (viewItem.type.equals("AppAdIcon")) {
                DesktopUtil.addUpdateAdItem(mContext, viewItem, "Desktop", new OkCallback() {
                    @Override
                    public void onOk() {
                        addNewItemToDesktopList(viewItem, false);

                        loadAdImage(viewItem.url);

                    }
                });

            } else if (!executor.isShutdown() && !executor.isTerminated()) {
                executor.submit(()->{
                    // Locks the DAO instance so the duplicate check and the insert scheduled after
                    // it are not interleaved with other blocks that lock the same object.
                    synchronized (FileExplorerApp.getDatabase().viewItemDao()) {
                        List<DesktopItem> itemsByLabel = FileExplorerApp.getDatabase().viewItemDao().getItemByLabel(viewItem.label, "Desktop", viewItem.type, viewItem.pageNo);
                        if (!itemsByLabel.isEmpty()) {
                            for (DesktopItem desktopItem : itemsByLabel) {
                                // A shortcut counts as a duplicate only when the label matches
                                // exactly and both belong to the same user. The query has already
                                // narrowed by label, type and page.
                                if (desktopItem.getLabel().equals(viewItem.label) && (desktopItem.isCurrentUser == viewItem.isCurrentUser)) {
                                    mContext.runOnUiThread(() -> {
                                        if (isShowToast(viewItem)) {
                                            Toast.makeText(mContext, R.string.Shortcut_already_present, Toast.LENGTH_SHORT).show();
                                        }
                                        if (callback != null) {
                                            callback.onResult(false);
                                        }
                                    });

                                    // Leaves the whole task, so no insert is scheduled once any
                                    // duplicate is found.
                                    return;
                                }
                            }
                        }
                        mContext.runOnUiThread(() -> {
                            ArrayList<ViewItem> viewItems = new ArrayList<>();
                            viewItems.add(viewItem);
                            DesktopUtil.addItems(mContext, viewItems, "Desktop",view_pager_desktop.getCurrentItem() ,success -> {


                                if (success) {

                                    addNewItemToDesktopList(viewItem, true);



                                    if (desktopView != null) {
                                        desktopView.invalidate();
                                    }
                                    if (isShowToast(viewItem)) {
                                        Toast.makeText(mContext, R.string.shortcut_created, Toast.LENGTH_SHORT).show();

                                        if (callback != null) {
                                            callback.onResult(true);
                                        }
                                    }
                                } else {
                                    // With views already on the page, a failed add is reported as
                                    // the shortcut limit. With an empty page it is reported as a
                                    // generic failure.
                                    if (!desktopView.mViews.isEmpty()) {
                                        Toast.makeText(mContext, R.string.shortcut_limit_reached, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mContext, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                                    }
                                    if (callback != null) {
                                        callback.onResult(false);
                                    }
                                }
                            });
                        });
                    }
                });
            }
        } else if (callback != null) {
            callback.onResult(false);
        }
    }

}
