/*
 * Moves launcher items between their in-memory form (ViewItem) and stored rows (DesktopItem,
 * accessed through viewItemDao), and builds the views, bitmaps and size changes the desktop pages
 * need. Loads read a folder's rows for one page, delete "AppIcon" rows whose package is no longer
 * installed, append that page's "Widgets" rows for the "Desktop" folder, and copy each row into a
 * new ViewItem. Most writes fill existing "AppEmpty" placeholder rows and keep their position; new
 * rows are inserted only where none exist. Background work runs on new threads or one shared
 * single-thread executor, and most results come back through runOnUiThread.
 */
package desktop.Util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;

import desktop.CustomViews.DesktopView;
import desktop.DB.DesktopItem;
import desktop.widgets.AnalogClockWidget;
import desktop.widgets.BatteryMixOneWidget;
import desktop.widgets.BatteryMixThreeWidget;
import desktop.widgets.BatteryMixTwoWidget;
import desktop.widgets.BatteryWidget;
import desktop.widgets.ClockWidget;
import desktop.widgets.MaterialBatteryTwoWidget;
import desktop.widgets.MaterialBatteryWidget;
import desktop.widgets.MaterialNotesWidget;
import desktop.widgets.MaterialRamWidget;
import desktop.widgets.MaterialStorageWidget;
import desktop.widgets.RamWidget;
import desktop.widgets.SearchWidget;
import desktop.widgets.StorageWidget;
import desktop.widgets.TaskWidget;
import desktop.widgets.WeatherLightWidget;

import items.ViewItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callbacks.CompletionCallback;
import callbacks.EntityListCallback;
import callbacks.OkCallback;
import callbacks.ResultCallback;

public class DesktopUtil {
    /**
     * Ids for the built-in widgets. A stored row holds one of these in widgetId, and getWidget
     * compares against them to pick the view to build, so each value must stay unique and
     * unchanged once rows carrying it exist. They are only consulted when the item's
     * isSystemWidget is false.
     */
    public static final int BATTERY_WIDGET_ID = 10002;
    public static final int CLOCK_WIDGET_ID = 10001;
    public static final int RAM_WIDGET_ID = 10005;
    public static final int SEARCH_WIDGET_ID = 10006;
    public static final int STORAGE_WIDGET_ID = 10003;
    public static final int WEATHER_WIDGET_ID = 10004;
    public static final int MUSIC_WIDGET_ID = 10007;
    public static final int ANALOG_CLOCK_WIDGET_ID = 10008;
    public static final int MATERIAL_STORAGE_WIDGET_ID = 10009;
    public static final int MATERIAL_RAM_WIDGET_ID = 10010;
    public static final int MATERIAL_BATTERY_WIDGET_ID = 100011;
    public static final int TASK_WIDGET_ID = 100012;
    public static final int MATERIAL_BATTERY_TWO_WIDGET_ID = 100013;
    public static final int BATTERY_MIX_ONE_WIDGET_ID = 100014;
    public static final int BATTERY_MIX_TWO_WIDGET_ID = 100015;
    public static final int BATTERY_MIX_THREE_WIDGET_ID = 100016;
    public static final int MATERIAL_NOTES_WIDGET_ID = 100017;

    /**
     * One background thread shared by the callback version of getData and by getGridData, so their
     * queries run one at a time in submission order. The other asynchronous methods start their
     * own Thread and are not ordered against these.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Copies the folder's display fields into the first in-memory slot whose type is "AppEmpty"
     * and redraws that slot, so the folder appears where the empty slot sat. The slot's position
     * fields and mID are left as they were. Nothing happens when the view, its list or an empty
     * slot is missing, and the break means only one slot is ever filled.
     */
    public static void addFolderToList(DesktopView desktopView, ViewItem viewItem) {
        if (desktopView != null) {
            if (desktopView.mViews != null) {
                for (int i = 0; i < desktopView.mViews.size(); i++) {
                    if (desktopView.mViews.get(i).type.equals("AppEmpty")) {
                        desktopView.mViews.get(i).label = viewItem.label;
                        desktopView.mViews.get(i).type = viewItem.type;
                        desktopView.mViews.get(i).useMask = viewItem.useMask;
                        desktopView.mViews.get(i).themeResIdName = viewItem.themeResIdName;
                        desktopView.mViews.get(i).themePackage = viewItem.themePackage;
                        desktopView.mViews.get(i).resIdName = viewItem.resIdName;
                        desktopView.mViews.get(i).useTheme = viewItem.useTheme;
                        desktopView.mViews.get(i).pageNo = viewItem.pageNo;
                        // setBitmapAndText runs only after every field has been copied, so the
                        // icon and text are built from the folder's values rather than the
                        // placeholder's.
                        desktopView.setBitmapAndText(desktopView.mViews.get(i));
                        break;
                    }
                }

            }
        }
    }

    /**
     * Places items into the stored "AppEmpty" rows of folderName on pageNo, pairing the i-th empty
     * row with the i-th item in the order getEmptySlots returns them. Each row keeps its id and
     * coordinates and takes the item's content, so the item lands where that placeholder was. With
     * 3 empty rows and 5 items, only the first 3 items are stored and the other 2 are dropped, yet
     * the callback still gets true. It gets false only when the page has no empty rows, and it
     * runs on the UI thread in both cases.
     */
    public static void addItems(Activity mcontext, ArrayList<ViewItem> updatedViewItems, String folderName, int pageNo, CompletionCallback callback) {
        new Thread(() -> {
            // Locking on the DAO object makes concurrent calls of this method run one after
            // another, so two callers cannot read the same empty rows and then overwrite each
            // other's items.
            synchronized (FileExplorerApp.getDatabase().viewItemDao()) {
                List<DesktopItem> viewItemDBS = FileExplorerApp.getDatabase().viewItemDao().getEmptySlots(folderName, pageNo, "AppEmpty");
                if (viewItemDBS.isEmpty()) {
                    mcontext.runOnUiThread(() -> callback.onComplete(false));
                    return;
                }

                for (int i = 0; i < viewItemDBS.size() && i < updatedViewItems.size(); i++) {
                    ViewItem updatedItem = updatedViewItems.get(i);
                    DesktopItem viewItem = viewItemDBS.get(i);
                    // xL, yL, xP and yP are not among the copied fields, so the row keeps its
                    // existing cell position in both orientations.
                    viewItem.userId = updatedItem.userId;
                    viewItem.pkg = updatedItem.pkg;
                    viewItem.label = updatedItem.label;
                    viewItem.rename = updatedItem.rename;
                    viewItem.type = updatedItem.type;
                    viewItem.useMask = updatedItem.useMask;
                    viewItem.widgetId = updatedItem.widgetId;
                    viewItem.widgetWidthDp = updatedItem.widgetWidthDp;
                    viewItem.widgetHeightDp = updatedItem.widgetHeightDp;
                    viewItem.parentFolder = updatedItem.parentFolder;
                    viewItem.useTheme = updatedItem.useTheme;
                    viewItem.themePackage = updatedItem.themePackage;
                    viewItem.themeResIdName = updatedItem.themeResIdName;
                    viewItem.url = updatedItem.url;
                    viewItem.resIdName = updatedItem.resIdName;
                    viewItem.time = updatedItem.time;
                    viewItem.infoName = updatedItem.infoName;
                    viewItem.noti_count = updatedItem.noti_count;
                    viewItem.folderIconIndex = updatedItem.folderIconIndex;
                    viewItem.isHidden = updatedItem.isHidden;
                    viewItem.isLocked = updatedItem.isLocked;
                    viewItem.isSystemWidget = updatedItem.isSystemWidget;
                    viewItem.color = updatedItem.color;
                    viewItem.colorPos = updatedItem.colorPos;
                    viewItem.isCurrentUser = updatedItem.isCurrentUser;
                    viewItem.pageNo = updatedItem.pageNo;
                    viewItem.isResizeEnabled = updatedItem.isResizeEnabled;
                    // A failed update is only logged. The loop carries on, and the callback below
                    // still reports true.
                    try {
                        FileExplorerApp.getDatabase().viewItemDao().update(viewItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                mcontext.runOnUiThread(() -> {
                    callback.onComplete(true);
                });
            }
        }).start();
    }

    /**
     * Does the same slot filling as the callback version, but runs its queries on the calling
     * thread and returns the result directly. It returns false when the page has no "AppEmpty"
     * rows and true otherwise, even if some items did not fit. It takes no lock on the DAO.
     */
    public static boolean addItems(ArrayList<ViewItem> updatedViewItems, String folderName, int pageNo) {
        List<DesktopItem> viewItemDBS = FileExplorerApp.getDatabase().viewItemDao().getEmptySlots(folderName, pageNo, "AppEmpty");
        if (viewItemDBS.isEmpty())
            return false;

        for (int i = 0; i < viewItemDBS.size() && i < updatedViewItems.size(); i++) {
            viewItemDBS.get(i).userId = updatedViewItems.get(i).userId;
            viewItemDBS.get(i).pkg = updatedViewItems.get(i).pkg;
            viewItemDBS.get(i).label = updatedViewItems.get(i).label;
            viewItemDBS.get(i).rename = updatedViewItems.get(i).rename;
            viewItemDBS.get(i).type = updatedViewItems.get(i).type;
            viewItemDBS.get(i).useMask = updatedViewItems.get(i).useMask;
            viewItemDBS.get(i).widgetId = updatedViewItems.get(i).widgetId;
            viewItemDBS.get(i).widgetWidthDp = updatedViewItems.get(i).widgetWidthDp;
            viewItemDBS.get(i).widgetHeightDp = updatedViewItems.get(i).widgetHeightDp;
            viewItemDBS.get(i).parentFolder = updatedViewItems.get(i).parentFolder;
            viewItemDBS.get(i).useTheme = updatedViewItems.get(i).useTheme;
            viewItemDBS.get(i).themePackage = updatedViewItems.get(i).themePackage;
            viewItemDBS.get(i).themeResIdName = updatedViewItems.get(i).themeResIdName;
            viewItemDBS.get(i).url = updatedViewItems.get(i).url;
            viewItemDBS.get(i).resIdName = updatedViewItems.get(i).resIdName;
            viewItemDBS.get(i).time = updatedViewItems.get(i).time;
            viewItemDBS.get(i).infoName = updatedViewItems.get(i).infoName;
            viewItemDBS.get(i).noti_count = updatedViewItems.get(i).noti_count;
            viewItemDBS.get(i).folderIconIndex = updatedViewItems.get(i).folderIconIndex;
            viewItemDBS.get(i).isHidden = updatedViewItems.get(i).isHidden;
            viewItemDBS.get(i).isLocked = updatedViewItems.get(i).isLocked;
            viewItemDBS.get(i).isSystemWidget = updatedViewItems.get(i).isSystemWidget;
            viewItemDBS.get(i).color = updatedViewItems.get(i).color;
            viewItemDBS.get(i).colorPos = updatedViewItems.get(i).colorPos;
            viewItemDBS.get(i).isCurrentUser = updatedViewItems.get(i).isCurrentUser;
            viewItemDBS.get(i).pageNo = updatedViewItems.get(i).pageNo;
            viewItemDBS.get(i).isResizeEnabled = updatedViewItems.get(i).isResizeEnabled;
            try {
                FileExplorerApp.getDatabase().viewItemDao().update(viewItemDBS.get(i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Adds one desktop page, up to a total of 5. At 5 pages it only shows a toast, and only while
     * the activity is neither finishing nor destroyed. mcontext must be a MainActivity, because
     * the pager count, the adapter and the ViewPager are read from it.
     */
    public static void addPage(Activity mcontext) {
        int prev_pageCount = LauncherPreferences.getPageCount(mcontext);
        if (prev_pageCount < 5) {
            int pageCount = prev_pageCount + 1;
            LauncherPreferences.setPageCount(mcontext, pageCount);
            // prev_pageCount also serves as the zero-based index of the new page. Going from 3 to
            // 4 pages marks page "3" as first-time for both orientations, and views.get(3) below
            // fetches the same page.
            LauncherPreferences.setPortFirstTime(mcontext, String.valueOf(prev_pageCount), true);
            LauncherPreferences.setLandFirstTime(mcontext, String.valueOf(prev_pageCount), true);
            ((MainActivity) mcontext).viewPagerCount = pageCount;
            ((MainActivity) mcontext).desktopViewPagerAdapter.notifyDataSetChanged();
            // The adapter is notified before the lookup so it already knows the new count. A view
            // already held at the new index has isCreated reset to false, and the offscreen limit
            // is then raised to the new page count.
            DesktopView desktopView_prev = ((MainActivity) mcontext).desktopViewPagerAdapter.views.get(prev_pageCount);
            if (desktopView_prev != null) {
                desktopView_prev.isCreated = false;
            }
            ((MainActivity) mcontext).view_pager_desktop.setOffscreenPageLimit(pageCount);
        } else if (mcontext != null && !mcontext.isFinishing() && !mcontext.isDestroyed()) {
            Toast.makeText(mcontext, "Maximum Desktop page limit reached", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inserts a new row for the item into folderName and ignores viewItems.parentFolder. All four
     * coordinates are set to -1, the same value setDefaultPositions writes. The row is built on
     * the calling thread and inserted on a new thread. The new row id is not written back to
     * viewItems.
     */
    public static void addToFolder(Activity mContext, String folderName, ViewItem viewItems, OkCallback callback) {
        DesktopItem viewItemTable = new DesktopItem();
        viewItemTable.xL = -1;
        viewItemTable.yL = -1;
        viewItemTable.xP = -1;
        viewItemTable.yP = -1;
        viewItemTable.pkg = viewItems.pkg;
        viewItemTable.label = viewItems.label;
        viewItemTable.rename = viewItems.rename;
        viewItemTable.type = viewItems.type;
        viewItemTable.userId = viewItems.userId;
        viewItemTable.useMask = viewItems.useMask;
        viewItemTable.widgetId = viewItems.widgetId;
        viewItemTable.widgetWidthDp = viewItems.widgetWidthDp;
        viewItemTable.widgetHeightDp = viewItems.widgetHeightDp;
        viewItemTable.parentFolder = folderName;
        viewItemTable.useTheme = viewItems.useTheme;
        viewItemTable.themePackage = viewItems.themePackage;
        viewItemTable.themeResIdName = viewItems.themeResIdName;
        viewItemTable.url = viewItems.url;
        viewItemTable.resIdName = viewItems.resIdName;
        viewItemTable.time = viewItems.time;
        viewItemTable.infoName = viewItems.infoName;
        viewItemTable.noti_count = viewItems.noti_count;
        viewItemTable.folderIconIndex = viewItems.folderIconIndex;
        viewItemTable.isHidden = viewItems.isHidden;
        viewItemTable.isLocked = viewItems.isLocked;
        viewItemTable.isSystemWidget = viewItems.isSystemWidget;
        viewItemTable.color = viewItems.color;
        viewItemTable.colorPos = viewItems.colorPos;
        viewItemTable.isCurrentUser = viewItems.isCurrentUser;
        viewItemTable.pageNo = viewItems.pageNo;
        viewItemTable.isResizeEnabled = viewItems.isResizeEnabled;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // DB operations
                try {
                    FileExplorerApp.getDatabase().viewItemDao().insert(viewItemTable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs even when insert threw, so the callback, when it is not null, cannot
                // tell success from failure.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onOk();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Stores the item in folderName's "AppAdIcon" row if one exists, otherwise in the first
     * "AppEmpty" row on viewItems.pageNo. In both cases the row keeps its id and coordinates.
     * callback runs on the UI thread only after a successful update, so it never runs when neither
     * kind of row is found or when the update throws.
     */
    public static void addUpdateAdItem(Activity mContext, ViewItem viewItems, String folderName, OkCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Takes the same lock as addItems, so the ad and another new item cannot both
                // take the same empty row and overwrite each other.
                synchronized (FileExplorerApp.getDatabase().viewItemDao()) {
                    List<DesktopItem> viewItemDBS = FileExplorerApp.getDatabase().viewItemDao().getAdsItem(folderName, "AppAdIcon");
                    if (!viewItemDBS.isEmpty()) {
                        // Only the first returned row is used. This branch does not copy userId, and
                        // neither branch copies isCurrentUser, so the row keeps its stored values for
                        // those fields.
                        viewItemDBS.get(0).pkg = viewItems.pkg;
                        viewItemDBS.get(0).label = viewItems.label;
                        viewItemDBS.get(0).rename = viewItems.rename;
                        viewItemDBS.get(0).type = viewItems.type;
                        viewItemDBS.get(0).useMask = viewItems.useMask;
                        viewItemDBS.get(0).widgetId = viewItems.widgetId;
                        viewItemDBS.get(0).widgetWidthDp = viewItems.widgetWidthDp;
                        viewItemDBS.get(0).widgetHeightDp = viewItems.widgetHeightDp;
                        viewItemDBS.get(0).parentFolder = viewItems.parentFolder;
                        viewItemDBS.get(0).useTheme = viewItems.useTheme;
                        viewItemDBS.get(0).themePackage = viewItems.themePackage;
                        viewItemDBS.get(0).themeResIdName = viewItems.themeResIdName;
                        viewItemDBS.get(0).url = viewItems.url;
                        viewItemDBS.get(0).resIdName = viewItems.resIdName;
                        viewItemDBS.get(0).time = viewItems.time;
                        viewItemDBS.get(0).infoName = viewItems.infoName;
                        viewItemDBS.get(0).noti_count = viewItems.noti_count;
                        viewItemDBS.get(0).folderIconIndex = viewItems.folderIconIndex;
                        viewItemDBS.get(0).isHidden = viewItems.isHidden;
                        viewItemDBS.get(0).isLocked = viewItems.isLocked;
                        viewItemDBS.get(0).isSystemWidget = viewItems.isSystemWidget;
                        viewItemDBS.get(0).color = viewItems.color;
                        viewItemDBS.get(0).colorPos = viewItems.colorPos;
                        viewItemDBS.get(0).pageNo = viewItems.pageNo;
                        viewItemDBS.get(0).isResizeEnabled = viewItems.isResizeEnabled;
                        try {
                            FileExplorerApp.getDatabase().viewItemDao().update(viewItemDBS.get(0));
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onOk();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // In this fallback, the empty-slot search is limited to the item's own page,
                        // whereas the ad-row query above searches the whole folder regardless of page.
                        viewItemDBS = FileExplorerApp.getDatabase().viewItemDao().getEmptySlots(folderName, viewItems.pageNo, "AppEmpty");
                        if (!viewItemDBS.isEmpty()) {
                            viewItemDBS.get(0).userId = viewItems.userId;
                            viewItemDBS.get(0).pkg = viewItems.pkg;
                            viewItemDBS.get(0).label = viewItems.label;
                            viewItemDBS.get(0).rename = viewItems.rename;
                            viewItemDBS.get(0).type = viewItems.type;
                            viewItemDBS.get(0).useMask = viewItems.useMask;
                            viewItemDBS.get(0).widgetId = viewItems.widgetId;
                            viewItemDBS.get(0).widgetWidthDp = viewItems.widgetWidthDp;
                            viewItemDBS.get(0).widgetHeightDp = viewItems.widgetHeightDp;
                            viewItemDBS.get(0).parentFolder = viewItems.parentFolder;
                            viewItemDBS.get(0).useTheme = viewItems.useTheme;
                            viewItemDBS.get(0).themePackage = viewItems.themePackage;
                            viewItemDBS.get(0).themeResIdName = viewItems.themeResIdName;
                            viewItemDBS.get(0).url = viewItems.url;
                            viewItemDBS.get(0).resIdName = viewItems.resIdName;
                            viewItemDBS.get(0).time = viewItems.time;
                            viewItemDBS.get(0).infoName = viewItems.infoName;
                            viewItemDBS.get(0).noti_count = viewItems.noti_count;
                            viewItemDBS.get(0).folderIconIndex = viewItems.folderIconIndex;
                            viewItemDBS.get(0).isHidden = viewItems.isHidden;
                            viewItemDBS.get(0).isLocked = viewItems.isLocked;
                            viewItemDBS.get(0).isSystemWidget = viewItems.isSystemWidget;
                            viewItemDBS.get(0).color = viewItems.color;
                            viewItemDBS.get(0).colorPos = viewItems.colorPos;
                            viewItemDBS.get(0).pageNo = viewItems.pageNo;
                            viewItemDBS.get(0).isResizeEnabled = viewItems.isResizeEnabled;
                            try {
                                FileExplorerApp.getDatabase().viewItemDao().update(viewItemDBS.get(0));
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onOk();
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Wraps a widget view in a new LinearLayout sized in dp; for example, 200 by 65 dp becomes 600
     * by 195 px at 480 dpi. A size_w of -2, the value of WRAP_CONTENT, gives a wrap-content
     * container instead. Only size_w is tested, so size_h has no effect in that case.
     */
    private static View addWidgetToView(Context context, View widget, int size_w, int size_h) {
        LinearLayout container = new LinearLayout(context);
        if (size_w != -2)
            container.setLayoutParams(new LinearLayout.LayoutParams(convertDpToPixel(context, size_w), convertDpToPixel(context, size_h)));
        else
            container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        container.addView(widget);
        return container;
    }

    /**
     * Scales dp by densityDpi / 160 and truncates toward zero. At 480 dpi the factor is 3.0, so 58
     * dp gives 174 px and 10.5 dp gives 31 px (31.5 cut down). A negative dp gives a negative
     * pixel count.
     */
    public static int convertDpToPixel(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().densityDpi / 160f;
        int px = (int) (dp * density); // converting from dp to pixel
        return px;
    }

    /**
     * Builds a fresh ViewItem from one stored row, carrying the row id over as mID. The pruning
     * loops pass the result to deleteItem, and lockUnlockDesktopApp returns it to its caller.
     */
    public static ViewItem convertViewItemDBToViewItem(DesktopItem viewItemDB) {
        ViewItem viewItem = new ViewItem();
        viewItem.mID = viewItemDB.getId();
        viewItem.xL = viewItemDB.xL;
        viewItem.yL = viewItemDB.yL;
        viewItem.xP = viewItemDB.xP;
        viewItem.yP = viewItemDB.yP;
        viewItem.userId = viewItemDB.userId;
        viewItem.pkg = viewItemDB.pkg;
        viewItem.label = viewItemDB.label;
        viewItem.rename = viewItemDB.rename;
        viewItem.type = viewItemDB.type;
        viewItem.useMask = viewItemDB.useMask;
        viewItem.widgetId = viewItemDB.widgetId;
        viewItem.widgetWidthDp = viewItemDB.widgetWidthDp;
        viewItem.widgetHeightDp = viewItemDB.widgetHeightDp;
        viewItem.parentFolder = viewItemDB.parentFolder;
        viewItem.useTheme = viewItemDB.useTheme;
        viewItem.themePackage = viewItemDB.themePackage;
        viewItem.themeResIdName = viewItemDB.themeResIdName;
        viewItem.url = viewItemDB.url;
        viewItem.resIdName = viewItemDB.resIdName;
        viewItem.time = viewItemDB.time;
        viewItem.infoName = viewItemDB.infoName;
        viewItem.noti_count = viewItemDB.noti_count;
        viewItem.folderIconIndex = viewItemDB.folderIconIndex;
        viewItem.isHidden = viewItemDB.isHidden;
        viewItem.isLocked = viewItemDB.isLocked;
        viewItem.isSystemWidget = viewItemDB.isSystemWidget;
        viewItem.notiColor = viewItemDB.notiColor;
        viewItem.isCurrentUser = viewItemDB.isCurrentUser;
        viewItem.color = viewItemDB.color;
        viewItem.colorPos = viewItemDB.colorPos;
        viewItem.pageNo = viewItemDB.pageNo;
        viewItem.isResizeEnabled = viewItemDB.isResizeEnabled;
        return viewItem;
    }

    /**
     * Returns a new ViewItem holding the source's fields, with pageNo replaced by the argument.
     * mID, color and colorPos are not copied, so the copy keeps ViewItem's defaults for them and
     * is not tied to the source's stored row. The catch returns null only if reading a field
     * throws, for example when viewItem is null.
     */
    public static ViewItem copyViewItem(ViewItem viewItem, int pageNo) {
        ViewItem mExternalViewItem = new ViewItem();
        try {
            mExternalViewItem.xL = viewItem.xL;
            mExternalViewItem.yL = viewItem.yL;
            mExternalViewItem.xP = viewItem.xP;
            mExternalViewItem.yP = viewItem.yP;
            mExternalViewItem.userId = viewItem.userId;
            mExternalViewItem.pkg = viewItem.pkg;
            mExternalViewItem.label = viewItem.label;
            mExternalViewItem.rename = viewItem.rename;
            mExternalViewItem.type = viewItem.type;
            mExternalViewItem.useMask = viewItem.useMask;
            mExternalViewItem.widgetId = viewItem.widgetId;
            mExternalViewItem.widgetWidthDp = viewItem.widgetWidthDp;
            mExternalViewItem.widgetHeightDp = viewItem.widgetHeightDp;
            mExternalViewItem.parentFolder = viewItem.parentFolder;
            mExternalViewItem.useTheme = viewItem.useTheme;
            mExternalViewItem.themePackage = viewItem.themePackage;
            mExternalViewItem.themeResIdName = viewItem.themeResIdName;
            mExternalViewItem.url = viewItem.url;
            mExternalViewItem.resIdName = viewItem.resIdName;
            mExternalViewItem.time = viewItem.time;
            mExternalViewItem.infoName = viewItem.infoName;
            mExternalViewItem.noti_count = viewItem.noti_count;
            mExternalViewItem.folderIconIndex = viewItem.folderIconIndex;
            mExternalViewItem.isHidden = viewItem.isHidden;
            mExternalViewItem.isLocked = viewItem.isLocked;
            mExternalViewItem.isSystemWidget = viewItem.isSystemWidget;
            mExternalViewItem.notiColor = viewItem.notiColor;
            mExternalViewItem.isCurrentUser = viewItem.isCurrentUser;
            mExternalViewItem.pageNo = pageNo;
            mExternalViewItem.isResizeEnabled = viewItem.isResizeEnabled;
            return mExternalViewItem;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds an "AppFolderIcon" item labelled folderName for the pager's current page and stores
     * it in the first free "AppEmpty" row of "Desktop" through addItems. resIdName is always
     * "filetype_dir". The theme fields are filled only when both the theme package and the theme
     * folder name are saved in preferences. context must be a MainActivity.
     */
    public static void createDesktopFolder(Activity context, DesktopView desktopView, String folderName, CompletionCallback completionCallback) {
        ViewItem viewItem = new ViewItem();
        viewItem.useMask = false;
        viewItem.type = "AppFolderIcon";
        // The current pager page is read here and again in the addItems call. It serves both as
        // the folder's pageNo and as the page searched for an empty row.
        viewItem.pageNo = ((MainActivity) context).view_pager_desktop.getCurrentItem();
        if (LauncherPreferences.getPkgName(context) == null || LauncherPreferences.getThemeFolderName(context) == null) {
            viewItem.resIdName = "filetype_dir";
            viewItem.useTheme = false;
        } else {
            viewItem.themeResIdName = LauncherPreferences.getThemeFolderName(context);
            viewItem.themePackage = LauncherPreferences.getPkgName(context);
            viewItem.resIdName = "filetype_dir";
            viewItem.useTheme = true;
        }
        viewItem.label = folderName;

        ArrayList<ViewItem> list = new ArrayList<>();
        list.add(viewItem);

        // This callback runs on the UI thread. When no row is free, it shows the shortcut-limit
        // toast, but only while the activity is still alive. On success it also fills the matching
        // in-memory slot. completionCallback gets the same flag either way.
        addItems(context, list, "Desktop", ((MainActivity) context).view_pager_desktop.getCurrentItem(), (boolean canMove) -> {
            if (!canMove) {
                if (context != null && !context.isFinishing() && !context.isDestroyed())
                    Toast.makeText(context, R.string.shortcut_limit_reached, Toast.LENGTH_SHORT).show();
            } else
                addFolderToList(desktopView, viewItem);

            completionCallback.onComplete(canMove);
        });
    }

    /**
     * Adds height to widgetHeightDp, so shrinking needs a negative value; for example, -10 takes
     * 150 dp to 140 dp. Nothing changes once the height is 100 dp or less, with the comparison
     * made in pixels through LauncherUtils. With calPos, y moves down by |height| converted to
     * pixels, the same amount the height shrinks, so y plus height stays constant.
     */
    public static void decreaseHeight(Activity mcontext, ViewItem vitem, DesktopView desktopView, int height, boolean calPos) {
        if (LauncherUtils.convertDpToPixel(vitem.widgetHeightDp, mcontext) > LauncherUtils.convertDpToPixel(100f, mcontext)) {
            vitem.widgetHeightDp += height;
            if (calPos) {
                // Portrait and landscape positions are stored separately, so only the pair for the
                // view's current orientation is adjusted.
                if (desktopView.orientation == Configuration.ORIENTATION_PORTRAIT)
                    vitem.yP += convertDpToPixel(mcontext, Math.abs(height));
                else
                    vitem.yL += convertDpToPixel(mcontext, Math.abs(height));
            }
        }
    }

    /**
     * Works like decreaseHeight but on width. by_width is added, the same 100 dp floor applies,
     * and with calPos x moves right by |by_width| in pixels, so x plus width is unchanged.
     */
    public static void decreaseWidth(Activity mcontext, ViewItem vitem, DesktopView desktopView, int by_width, boolean calPos) {
        if (LauncherUtils.convertDpToPixel(vitem.widgetWidthDp, mcontext) > LauncherUtils.convertDpToPixel(100f, mcontext)) {
            vitem.widgetWidthDp += by_width;
            if (calPos) {
                if (desktopView.orientation == Configuration.ORIENTATION_PORTRAIT)
                    vitem.xP += convertDpToPixel(mcontext, Math.abs(by_width));
                else
                    vitem.xL += convertDpToPixel(mcontext, Math.abs(by_width));
            }
        }
    }

    /**
     * Renders the drawable into a square ARGB_4444 bitmap whose side depends on the grid setting:
     * 58 dp for grid position 0, 55 dp for 1, and 50 dp for any other value. For example, 55 dp is
     * 165 px at 480 dpi. Returns null for a null drawable.
     */
    public static Bitmap drawableToBitmap(Context context, Drawable drawable, boolean isPackage) {
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap;
        int cellSize;
        int pos = LauncherPreferences.getGridPos(context);
        switch (pos) {
            case 0:
                cellSize = convertDpToPixel(context, 58);
                break;
            case 1:
                cellSize = convertDpToPixel(context, 55);
                break;
            default:
                cellSize = convertDpToPixel(context, 50);
                break;
        }
        // A drawable whose intrinsic width or height is zero or negative gets a 1x1 bitmap,
        // whatever cell size was computed above.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444); // Single color bitmap will be created of 1x1 pixel
        } else {
            bitmap = Bitmap.createBitmap(cellSize, cellSize, Bitmap.Config.ARGB_4444);
        }
        Canvas canvas = new Canvas(bitmap);
        // The drawable's bounds are set to the whole bitmap, so it is drawn at the full cell size.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * On a new thread, loads every row of the folder named by R.string.locked_apps, removes
     * "AppIcon" rows whose package is no longer installed, re-reads the folder if anything was
     * removed, and posts the converted list to callback on the UI thread. This copy leaves userId,
     * notiColor, color, colorPos and isCurrentUser at ViewItem's defaults.
     */
    public static void getAllLockedApps(Activity context, ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean entryDeleted = false;
                // Rows are matched by the resource string's text, which has to equal the
                // parentFolder stored in those rows.
                List<DesktopItem> viewItemDBS = FileExplorerApp.getDatabase().viewItemDao().getAllDataAsc(context.getString(R.string.locked_apps));
                if (viewItemDBS != null) {
                    // Only "AppIcon" rows are checked. Folders, widgets and other types are kept
                    // whatever their pkg holds.
                    for (int i = viewItemDBS.size() - 1; i >= 0; i--) {
                        if (viewItemDBS.get(i).type.equals("AppIcon")) {
                            if (!LauncherUtils.isAppInstalled(context, viewItemDBS.get(i).pkg)) {
                                ViewItem deleteViewItem = convertViewItemDBToViewItem(viewItemDBS.get(i));
                                FileExplorerApp.getDatabase().viewItemDao().deleteItem(deleteViewItem);
                                entryDeleted = true;
                            }
                        }
                    }
                }

                // entryDeleted can only be true when the first query returned a list, so clear()
                // here never runs on null.
                if (entryDeleted) {
                    viewItemDBS.clear();
                    viewItemDBS = FileExplorerApp.getDatabase().viewItemDao().getAllDataAsc(context.getString(R.string.locked_apps));
                }

                ArrayList<ViewItem> viewItems = new ArrayList<ViewItem>();
                if (viewItemDBS != null) {
                    for (int i = 0; i < viewItemDBS.size(); i++) {
                        ViewItem viewItem = new ViewItem();
                        viewItem.mID = viewItemDBS.get(i).getId();
                        viewItem.xL = viewItemDBS.get(i).xL;
                        viewItem.yL = viewItemDBS.get(i).yL;
                        viewItem.xP = viewItemDBS.get(i).xP;
                        viewItem.yP = viewItemDBS.get(i).yP;
                        viewItem.pkg = viewItemDBS.get(i).pkg;
                        viewItem.label = viewItemDBS.get(i).label;
                        viewItem.rename = viewItemDBS.get(i).rename;
                        viewItem.type = viewItemDBS.get(i).type;
                        viewItem.useMask = viewItemDBS.get(i).useMask;
                        viewItem.widgetId = viewItemDBS.get(i).widgetId;
                        viewItem.widgetWidthDp = viewItemDBS.get(i).widgetWidthDp;
                        viewItem.widgetHeightDp = viewItemDBS.get(i).widgetHeightDp;
                        viewItem.parentFolder = viewItemDBS.get(i).parentFolder;
                        viewItem.useTheme = viewItemDBS.get(i).useTheme;
                        viewItem.themePackage = viewItemDBS.get(i).themePackage;
                        viewItem.themeResIdName = viewItemDBS.get(i).themeResIdName;
                        viewItem.url = viewItemDBS.get(i).url;
                        viewItem.resIdName = viewItemDBS.get(i).resIdName;
                        viewItem.time = viewItemDBS.get(i).time;
                        viewItem.infoName = viewItemDBS.get(i).infoName;
                        viewItem.noti_count = viewItemDBS.get(i).noti_count;
                        viewItem.folderIconIndex = viewItemDBS.get(i).folderIconIndex;
                        viewItem.isHidden = viewItemDBS.get(i).isHidden;
                        viewItem.isLocked = viewItemDBS.get(i).isLocked;
                        viewItem.isSystemWidget = viewItemDBS.get(i).isSystemWidget;
                        viewItem.pageNo = viewItemDBS.get(i).pageNo;
                        viewItem.isResizeEnabled = viewItemDBS.get(i).isResizeEnabled;
                        viewItems.add(viewItem);
                    }
                }

                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(viewItems);
                    }
                });
            }
        }).start();
    }

    /**
     * Loads a drawable by resource id from another installed package's resources, so resourceId
     * must be an id from that package. Any failure, such as the package not being installed or the
     * id not existing there, is logged and gives null.
     */
    public static Drawable getBitmapFromPKG(Context context, String packageName, int resourceId) {
        PackageManager manager = context.getPackageManager();
        Drawable bitmap = null;
        try {
            Resources resources = manager.getResourcesForApplication(packageName);
            bitmap = ResourcesCompat.getDrawable(resources, resourceId, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Loads a page on the calling thread, blocking until done. It deletes uninstalled "AppIcon"
     * rows, re-reads the page if anything was deleted, appends this page's "Widgets" rows when
     * folderName is "Desktop", and copies every row into a new ViewItem. It returns an empty list,
     * never null, when the folder has no rows or the query returns null.
     */
    public static ArrayList<ViewItem> getData(Context mcontext, String folderName, int pageNo) {
        boolean entryDeleted = false;
        List<DesktopItem> viewItemDBS = FileExplorerApp.getDatabase().viewItemDao().getAllPageDataAsc(folderName, pageNo);
        if (viewItemDBS != null) {
            // Deletes go to the database only, so the local list still holds the deleted rows
            // until the re-query below replaces it. When nothing is deleted, the first result is
            // used as it is.
            for (int i = viewItemDBS.size() - 1; i >= 0; i--) {
                if (viewItemDBS.get(i).type.equals("AppIcon")) {
                    if (!LauncherUtils.isAppInstalled(mcontext, viewItemDBS.get(i).pkg)) {
                        ViewItem deleteViewItem = convertViewItemDBToViewItem(viewItemDBS.get(i));
                        FileExplorerApp.getDatabase().viewItemDao().deleteItem(deleteViewItem);
                        entryDeleted = true;
                    }
                }
            }
        }

        if (entryDeleted) {
            viewItemDBS.clear();
            viewItemDBS = FileExplorerApp.getDatabase().viewItemDao().getAllPageDataAsc(folderName, pageNo);
        }

        // Widget rows are stored under their own "Widgets" folder, so a Desktop page is its
        // Desktop rows followed by that page's widget rows. If the main query returned null, the
        // widget rows are skipped as well.
        if (folderName.equals("Desktop")) {
            List<DesktopItem> gadgetDBS = FileExplorerApp.getDatabase().viewItemDao().getAllPageDataAsc("Widgets", pageNo);
            if (viewItemDBS != null)
                viewItemDBS.addAll(gadgetDBS);
        }
        ArrayList<ViewItem> viewItems = new ArrayList<>();
        if (viewItemDBS != null) {
            for (int i = 0; i < viewItemDBS.size(); i++) {
                ViewItem viewItem = new ViewItem();
                viewItem.mID = viewItemDBS.get(i).getId();
                viewItem.xL = viewItemDBS.get(i).xL;
                viewItem.yL = viewItemDBS.get(i).yL;
                viewItem.xP = viewItemDBS.get(i).xP;
                viewItem.yP = viewItemDBS.get(i).yP;
                viewItem.userId = viewItemDBS.get(i).userId;
                viewItem.pkg = viewItemDBS.get(i).pkg;
                viewItem.label = viewItemDBS.get(i).label;
                viewItem.rename = viewItemDBS.get(i).rename;
                viewItem.type = viewItemDBS.get(i).type;
                viewItem.useMask = viewItemDBS.get(i).useMask;
                viewItem.widgetId = viewItemDBS.get(i).widgetId;
                viewItem.widgetWidthDp = viewItemDBS.get(i).widgetWidthDp;
                viewItem.widgetHeightDp = viewItemDBS.get(i).widgetHeightDp;
                viewItem.parentFolder = viewItemDBS.get(i).parentFolder;
                viewItem.useTheme = viewItemDBS.get(i).useTheme;
                viewItem.themePackage = viewItemDBS.get(i).themePackage;
                viewItem.themeResIdName = viewItemDBS.get(i).themeResIdName;
                viewItem.url = viewItemDBS.get(i).url;
                viewItem.resIdName = viewItemDBS.get(i).resIdName;
                viewItem.time = viewItemDBS.get(i).time;
                viewItem.infoName = viewItemDBS.get(i).infoName;
                viewItem.noti_count = viewItemDBS.get(i).noti_count;
                viewItem.folderIconIndex = viewItemDBS.get(i).folderIconIndex;
                viewItem.isHidden = viewItemDBS.get(i).isHidden;
                viewItem.isLocked = viewItemDBS.get(i).isLocked;
                viewItem.isSystemWidget = viewItemDBS.get(i).isSystemWidget;
                viewItem.notiColor = viewItemDBS.get(i).notiColor;
                viewItem.color = viewItemDBS.get(i).color;
                viewItem.colorPos = viewItemDBS.get(i).colorPos;
                viewItem.isCurrentUser = viewItemDBS.get(i).isCurrentUser;
                viewItem.pageNo = viewItemDBS.get(i).pageNo;
                viewItem.isResizeEnabled = viewItemDBS.get(i).isResizeEnabled;
                viewItems.add(viewItem);
            }
        }

        return viewItems;
    }

    /**
     * Follows the same steps as the blocking getData, but runs on the shared single-thread
     * executor. Page loads and getGridData calls therefore execute one at a time in submission
     * order, and the list reaches callback through runOnUiThread.
     */
    public static void getData(Activity mContext, String folderName, int pageNo, ResultCallback callback) {
        executor.submit(new Runnable() {
            @Override
            public void run() {

                boolean entryDeleted = false;
                List<DesktopItem> viewItemDBS = FileExplorerApp.getDatabase().viewItemDao().getAllPageDataAsc(folderName, pageNo);
                if (viewItemDBS != null) {
                    for (int i = viewItemDBS.size() - 1; i >= 0; i--) {
                        if (viewItemDBS.get(i).type.equals("AppIcon")) {
                            if (!LauncherUtils.isAppInstalled(mContext, viewItemDBS.get(i).pkg)) {
                                ViewItem deleteViewItem = convertViewItemDBToViewItem(viewItemDBS.get(i));
                                FileExplorerApp.getDatabase().viewItemDao().deleteItem(deleteViewItem);
                                entryDeleted = true;
                            }
                        }
                    }
                }

                if (entryDeleted) {
                    viewItemDBS.clear();
                    viewItemDBS = FileExplorerApp.getDatabase().viewItemDao().getAllPageDataAsc(folderName, pageNo);
                }

                if (folderName.equals("Desktop")) {
                    List<DesktopItem> gadgetDBS = FileExplorerApp.getDatabase().viewItemDao().getAllPageDataAsc("Widgets", pageNo);
                    if (viewItemDBS != null)
                        viewItemDBS.addAll(gadgetDBS);
                }
                ArrayList<ViewItem> viewItems = new ArrayList<ViewItem>();
                if (viewItemDBS != null) {
                    for (int i = 0; i < viewItemDBS.size(); i++) {
                        ViewItem viewItem = new ViewItem();
                        viewItem.mID = viewItemDBS.get(i).getId();
                        viewItem.xL = viewItemDBS.get(i).xL;
                        viewItem.yL = viewItemDBS.get(i).yL;
                        viewItem.xP = viewItemDBS.get(i).xP;
                        viewItem.yP = viewItemDBS.get(i).yP;
                        viewItem.userId = viewItemDBS.get(i).userId;
                        viewItem.pkg = viewItemDBS.get(i).pkg;
                        viewItem.label = viewItemDBS.get(i).label;
                        viewItem.rename = viewItemDBS.get(i).rename;
                        viewItem.type = viewItemDBS.get(i).type;
                        viewItem.useMask = viewItemDBS.get(i).useMask;
                        viewItem.widgetId = viewItemDBS.get(i).widgetId;
                        viewItem.widgetWidthDp = viewItemDBS.get(i).widgetWidthDp;
                        viewItem.widgetHeightDp = viewItemDBS.get(i).widgetHeightDp;
                        viewItem.parentFolder = viewItemDBS.get(i).parentFolder;
                        viewItem.useTheme = viewItemDBS.get(i).useTheme;
                        viewItem.themePackage = viewItemDBS.get(i).themePackage;
                        viewItem.themeResIdName = viewItemDBS.get(i).themeResIdName;
                        viewItem.url = viewItemDBS.get(i).url;
                        viewItem.resIdName = viewItemDBS.get(i).resIdName;
                        viewItem.time = viewItemDBS.get(i).time;
                        viewItem.infoName = viewItemDBS.get(i).infoName;
                        viewItem.noti_count = viewItemDBS.get(i).noti_count;
                        viewItem.folderIconIndex = viewItemDBS.get(i).folderIconIndex;
                        viewItem.isHidden = viewItemDBS.get(i).isHidden;
                        viewItem.isLocked = viewItemDBS.get(i).isLocked;
                        viewItem.isSystemWidget = viewItemDBS.get(i).isSystemWidget;
                        viewItem.notiColor = viewItemDBS.get(i).notiColor;
                        viewItem.isCurrentUser = viewItemDBS.get(i).isCurrentUser;
                        viewItem.color = viewItemDBS.get(i).color;
                        viewItem.colorPos = viewItemDBS.get(i).colorPos;
                        viewItem.pageNo = viewItemDBS.get(i).pageNo;
                        viewItem.isResizeEnabled = viewItemDBS.get(i).isResizeEnabled;
                        viewItems.add(viewItem);
                    }
                }

                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(viewItems);
                    }
                });

            }
        });
    }

    /**
     * Loads folderName's rows for pageNo by passing totoalGridSize to getGridDataAsc, plus the
     * page's "Widgets" rows when folderName is "Desktop". Unlike getData, it does not delete rows
     * of uninstalled apps. It runs on the shared executor and posts the list through
     * ItemsResultRunnable.
     */
    public static void getGridData(Activity mcontext, String folderName, int totoalGridSize, int pageNo, ResultCallback callback) {
        executor.submit(() -> {
            List<DesktopItem> viewItemDBS = FileExplorerApp.getDatabase().viewItemDao().getGridDataAsc(folderName, totoalGridSize, pageNo);
            if (folderName.equals("Desktop")) {
                List<DesktopItem> gadgetDBS = FileExplorerApp.getDatabase().viewItemDao().getAllPageDataAsc("Widgets", pageNo);
                if (viewItemDBS != null)
                    viewItemDBS.addAll(gadgetDBS);
            }
            ArrayList<ViewItem> viewItems = new ArrayList<ViewItem>();
            if (viewItemDBS != null) {
                for (int i = 0; i < viewItemDBS.size(); i++) {
                    ViewItem viewItem = new ViewItem();
                    viewItem.userId = viewItemDBS.get(i).userId;
                    viewItem.mID = viewItemDBS.get(i).getId();
                    viewItem.xL = viewItemDBS.get(i).xL;
                    viewItem.yL = viewItemDBS.get(i).yL;
                    viewItem.xP = viewItemDBS.get(i).xP;
                    viewItem.yP = viewItemDBS.get(i).yP;
                    viewItem.pkg = viewItemDBS.get(i).pkg;
                    viewItem.label = viewItemDBS.get(i).label;
                    viewItem.rename = viewItemDBS.get(i).rename;
                    viewItem.type = viewItemDBS.get(i).type;
                    viewItem.useMask = viewItemDBS.get(i).useMask;
                    viewItem.widgetId = viewItemDBS.get(i).widgetId;
                    viewItem.widgetWidthDp = viewItemDBS.get(i).widgetWidthDp;
                    viewItem.widgetHeightDp = viewItemDBS.get(i).widgetHeightDp;
                    viewItem.parentFolder = viewItemDBS.get(i).parentFolder;
                    viewItem.useTheme = viewItemDBS.get(i).useTheme;
                    viewItem.themePackage = viewItemDBS.get(i).themePackage;
                    viewItem.themeResIdName = viewItemDBS.get(i).themeResIdName;
                    viewItem.url = viewItemDBS.get(i).url;
                    viewItem.resIdName = viewItemDBS.get(i).resIdName;
                    viewItem.color = viewItemDBS.get(i).color;
                    viewItem.colorPos = viewItemDBS.get(i).colorPos;
                    viewItem.time = viewItemDBS.get(i).time;
                    viewItem.infoName = viewItemDBS.get(i).infoName;
                    viewItem.noti_count = viewItemDBS.get(i).noti_count;
                    viewItem.folderIconIndex = viewItemDBS.get(i).folderIconIndex;
                    viewItem.isHidden = viewItemDBS.get(i).isHidden;
                    viewItem.isLocked = viewItemDBS.get(i).isLocked;
                    viewItem.isSystemWidget = viewItemDBS.get(i).isSystemWidget;
                    viewItem.notiColor = viewItemDBS.get(i).notiColor;
                    viewItem.isCurrentUser = viewItemDBS.get(i).isCurrentUser;
                    viewItem.pageNo = viewItemDBS.get(i).pageNo;
                    viewItem.isResizeEnabled = viewItemDBS.get(i).isResizeEnabled;
                    viewItems.add(viewItem);
                }
            }

            mcontext.runOnUiThread(new ItemsResultRunnable(callback, viewItems));
        });
    }

    /**
     * Scales through a matrix with factors newWidth/width and newHeight/height; for example,
     * 100x50 to 200x200 uses 2.0 and 4.0. The false filter flag means no smoothing is applied. If
     * createBitmap throws, the fallback draws the whole source stretched onto a new ARGB_4444
     * bitmap of the target size.
     */
    public static Bitmap getResizedBitmap(Bitmap inputBitmap, int newWidth, int newHeight) {
        int width = inputBitmap.getWidth();
        int height = inputBitmap.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleHeight);

        // "RECREATE" THE NEW BITMAP
        try {
            return Bitmap.createBitmap(inputBitmap, 0, 0, width, height, matrix, false);
        } catch (Exception e) {
            Bitmap resizedBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(resizedBitmap);
            Rect rect = new Rect(0, 0, newWidth, newHeight);
            canvas.drawBitmap(inputBitmap, null, rect, null);
            return resizedBitmap;
        }
    }

    /**
     * Built-in widgets (isSystemWidget false) are chosen by widgetId and wrapped by
     * addWidgetToView, either at a fixed 200x65 dp (200x35 dp for search) or at wrap-content. An
     * unknown id falls back to the clock widget. context must be an Activity for the battery-mix
     * and search widgets, and a MainActivity for system widgets.
     */
    public static View getWidget(Context context, ViewItem vitem) {
        if (!vitem.isSystemWidget) {
            if (vitem.widgetId == DesktopUtil.CLOCK_WIDGET_ID)
                return addWidgetToView(context, new ClockWidget(context).getViewContainer(), 200, 65);
            else if (vitem.widgetId == DesktopUtil.STORAGE_WIDGET_ID)
                return addWidgetToView(context, new StorageWidget(context).getViewContainer(), 200, 65);
            else if (vitem.widgetId == DesktopUtil.BATTERY_WIDGET_ID)
                return addWidgetToView(context, new BatteryWidget(context).getViewContainer(), 200, 65);
            else if (vitem.widgetId == DesktopUtil.MATERIAL_BATTERY_WIDGET_ID)
                return addWidgetToView(context, new MaterialBatteryWidget(context).getViewContainer(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            else if (vitem.widgetId == DesktopUtil.MATERIAL_BATTERY_TWO_WIDGET_ID)
                return addWidgetToView(context, new MaterialBatteryTwoWidget(context).getViewContainer(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            else if (vitem.widgetId == DesktopUtil.BATTERY_MIX_ONE_WIDGET_ID)
                return addWidgetToView(context, new BatteryMixOneWidget((Activity) context).getViewContainer(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            else if (vitem.widgetId == DesktopUtil.BATTERY_MIX_TWO_WIDGET_ID)
                return addWidgetToView(context, new BatteryMixTwoWidget((Activity) context).getViewContainer(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            else if (vitem.widgetId == DesktopUtil.BATTERY_MIX_THREE_WIDGET_ID)
                return addWidgetToView(context, new BatteryMixThreeWidget((Activity) context).getViewContainer(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            else if (vitem.widgetId == DesktopUtil.RAM_WIDGET_ID)
                return addWidgetToView(context, new RamWidget(context).getViewContainer(), 200, 65);
            else if (vitem.widgetId == DesktopUtil.MATERIAL_RAM_WIDGET_ID)
                return addWidgetToView(context, new MaterialRamWidget(context).getViewContainer(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            else if (vitem.widgetId == DesktopUtil.SEARCH_WIDGET_ID)
                return addWidgetToView(context, new SearchWidget((Activity) context).getViewContainer(), 200, 35);
            else if (vitem.widgetId == DesktopUtil.ANALOG_CLOCK_WIDGET_ID)
                return addWidgetToView(context, new AnalogClockWidget(context).getViewContainer(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            else if (vitem.widgetId == DesktopUtil.MATERIAL_STORAGE_WIDGET_ID)
                return addWidgetToView(context, new MaterialStorageWidget(context).getViewContainer(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            else if (vitem.widgetId == DesktopUtil.TASK_WIDGET_ID)
                return addWidgetToView(context, new TaskWidget(context).getViewContainer(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            else if (vitem.widgetId == DesktopUtil.MATERIAL_NOTES_WIDGET_ID)
                return addWidgetToView(context, new MaterialNotesWidget(context).getViewContainer(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            else if (vitem.widgetId == DesktopUtil.WEATHER_WIDGET_ID)
                return addWidgetToView(context, new WeatherLightWidget(context).getViewContainer(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            else
                return addWidgetToView(context, new ClockWidget(context).getViewContainer(), 200, 65);
        } else {
            // A system widget's container takes the stored widgetWidthDp and widgetHeightDp
            // converted to pixels, so size changes made through the increase and decrease helpers
            // show up here. MainActivity.createWidget then builds the widget into that container.
            LinearLayout container = new LinearLayout(context);
            container.setLayoutParams(new LinearLayout.LayoutParams(convertDpToPixel(context, vitem.widgetWidthDp), convertDpToPixel(context, vitem.widgetHeightDp)));
            return ((MainActivity) context).createWidget(vitem.widgetId, container);
        }
    }

    /**
     * On a new thread, reads only the "Widgets" rows of pageNo and posts them to callback on the
     * UI thread. notiColor, color and colorPos are not copied and keep ViewItem's defaults.
     */
    public static void getWidgetsData(Activity mcontext, int pageNo, ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<DesktopItem> gadgetViewItems = FileExplorerApp.getDatabase().viewItemDao().getAllPageDataAsc("Widgets", pageNo);
                ArrayList<ViewItem> viewItems = new ArrayList<>();
                for (int i = 0; i < gadgetViewItems.size(); i++) {
                    ViewItem viewItem = new ViewItem();
                    viewItem.userId = gadgetViewItems.get(i).userId;
                    viewItem.mID = gadgetViewItems.get(i).getId();
                    viewItem.xL = gadgetViewItems.get(i).xL;
                    viewItem.yL = gadgetViewItems.get(i).yL;
                    viewItem.xP = gadgetViewItems.get(i).xP;
                    viewItem.yP = gadgetViewItems.get(i).yP;
                    viewItem.pkg = gadgetViewItems.get(i).pkg;
                    viewItem.label = gadgetViewItems.get(i).label;
                    viewItem.rename = gadgetViewItems.get(i).rename;
                    viewItem.type = gadgetViewItems.get(i).type;
                    viewItem.useMask = gadgetViewItems.get(i).useMask;
                    viewItem.widgetId = gadgetViewItems.get(i).widgetId;
                    viewItem.widgetWidthDp = gadgetViewItems.get(i).widgetWidthDp;
                    viewItem.widgetHeightDp = gadgetViewItems.get(i).widgetHeightDp;
                    viewItem.parentFolder = gadgetViewItems.get(i).parentFolder;
                    viewItem.useTheme = gadgetViewItems.get(i).useTheme;
                    viewItem.themePackage = gadgetViewItems.get(i).themePackage;
                    viewItem.themeResIdName = gadgetViewItems.get(i).themeResIdName;
                    viewItem.url = gadgetViewItems.get(i).url;
                    viewItem.resIdName = gadgetViewItems.get(i).resIdName;
                    viewItem.time = gadgetViewItems.get(i).time;
                    viewItem.infoName = gadgetViewItems.get(i).infoName;
                    viewItem.noti_count = gadgetViewItems.get(i).noti_count;
                    viewItem.folderIconIndex = gadgetViewItems.get(i).folderIconIndex;
                    viewItem.isHidden = gadgetViewItems.get(i).isHidden;
                    viewItem.isLocked = gadgetViewItems.get(i).isLocked;
                    viewItem.isSystemWidget = gadgetViewItems.get(i).isSystemWidget;
                    viewItem.isCurrentUser = gadgetViewItems.get(i).isCurrentUser;
                    viewItem.pageNo = gadgetViewItems.get(i).pageNo;
                    viewItem.isResizeEnabled = gadgetViewItems.get(i).isResizeEnabled;
                    viewItems.add(viewItem);
                }

                mcontext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(viewItems);
                    }
                });
            }
        }).start();
    }

    /**
     * Grows widgetHeightDp by height while the current height in pixels is below parentHeight
     * minus 20 dp. The check runs before the addition, so one step can cross that margin. For
     * example, with a 1200 px parent and 20 dp converting to 60 px, growth continues while the
     * height is under 1140 px. With calPos, y moves up by the added pixels, so y plus height stays
     * fixed and the widget grows upward.
     */
    public static void increaseHeight(Activity mcontext, ViewItem vitem, DesktopView desktopView, int height, int parentHeight, boolean calPos) {
        if (LauncherUtils.convertDpToPixel(vitem.widgetHeightDp, mcontext) < parentHeight - LauncherUtils.convertDpToPixel(20f, mcontext)) {
            vitem.widgetHeightDp += height;
            if (calPos) {
                if (desktopView.orientation == Configuration.ORIENTATION_PORTRAIT)
                    vitem.yP -= convertDpToPixel(mcontext, height);
                else
                    vitem.yL -= convertDpToPixel(mcontext, height);
            }
        }
    }

    /**
     * Works like increaseHeight but on width. It grows while the width is under parent_width minus
     * 20 dp, and with calPos x moves left by the added pixels, so the right edge stays where it
     * was.
     */
    public static void increaseWidth(Activity mcontext, ViewItem vitem, DesktopView desktopView, int by_width, int parent_width, boolean calPos) {
        if (LauncherUtils.convertDpToPixel(vitem.widgetWidthDp, mcontext) < parent_width - LauncherUtils.convertDpToPixel(20f, mcontext)) {
            vitem.widgetWidthDp += by_width;
            if (calPos) {
                if (desktopView.orientation == Configuration.ORIENTATION_PORTRAIT)
                    vitem.xP -= convertDpToPixel(mcontext, by_width);
                else
                    vitem.xL -= convertDpToPixel(mcontext, by_width);
            }
        }
    }

    /**
     * Finds every row for pkg, lable and isCurrentUser and sets isLocked to toLock on each. The
     * exception is unlocking, where a row whose parentFolder is "Locked Apps" is deleted instead
     * of updated. Runs on the calling thread and returns the first matching row converted to a
     * ViewItem, or null when nothing matches.
     */
    public static ViewItem lockUnlockDesktopApp(String pkg, String lable, boolean isCurrentUser, boolean toLock) {
        List<DesktopItem> viewItemDBS = FileExplorerApp.getDatabase().viewItemDao().getItemByPkg(pkg, lable, isCurrentUser);
        if (viewItemDBS != null && !viewItemDBS.isEmpty()) {
            int dbIndexToDelete = -1;
            for (int i = 0; i < viewItemDBS.size(); i++) {
                // If several "Locked Apps" rows match while unlocking, dbIndexToDelete keeps only
                // the last index, and only that row is deleted after the loop. When locking,
                // "Locked Apps" rows are updated like any other.
                if (viewItemDBS.get(i).parentFolder.equals("Locked Apps") && !toLock) {
                    dbIndexToDelete = i;
                } else {
                    viewItemDBS.get(i).isLocked = toLock;
                    try {
                        FileExplorerApp.getDatabase().viewItemDao().update(viewItemDBS.get(i));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (dbIndexToDelete != -1) {
                try {
                    FileExplorerApp.getDatabase().viewItemDao().delete(viewItemDBS.get(dbIndexToDelete));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The result is converted from the first row as it stood after the loop, even when
            // that row is the one just deleted.
            return convertViewItemDBToViewItem(viewItemDBS.get(0));
        }
        return null;
    }

    /**
     * Writes a page's Desktop layout back to the database on a new thread. Existing rows get the
     * coordinates for the current orientation, and items with no matching row are inserted.
     */
    public static synchronized void saveData(ArrayList<ViewItem> mviewItems, boolean islandmode, int totoalGridSize, int pageNo, OkCallback okCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (DesktopUtil.class) {
                    // Copying the list means items added to or removed from mviewItems after the call
                    // do not change this loop. The ViewItem objects themselves are shared, not copied.
                    ArrayList<ViewItem> updatedViewItems = new ArrayList<>(mviewItems);
                    List<DesktopItem> viewItemDBS = FileExplorerApp.getDatabase().viewItemDao().getGridDataAsc("Desktop", totoalGridSize, pageNo);
                    if (viewItemDBS != null) {
                        if (viewItemDBS.isEmpty()) {
                            // When the page has no Desktop rows yet, every item is inserted and gets
                            // its new id through saveSingleItem.
                            for (int i = 0; i < updatedViewItems.size(); i++) {
                                saveSingleItem(updatedViewItems.get(i));
                            }
                        } else {
                            // Rows and items are paired by index, so mviewItems must be in the same
                            // order as getGridDataAsc returns rows. For example, 10 rows and 12 items
                            // update 10 rows and insert items 10 and 11.
                            int maxSize = Math.min(viewItemDBS.size(), updatedViewItems.size());
                            // Only the coordinate pair for the current orientation is written; the
                            // other orientation's stored position is left as it is.
                            if (islandmode) {
                                for (int i = 0; i < maxSize; i++) {
                                    viewItemDBS.get(i).xL = updatedViewItems.get(i).xL;
                                    viewItemDBS.get(i).yL = updatedViewItems.get(i).yL;
                                    try {
                                        FileExplorerApp.getDatabase().viewItemDao().update(viewItemDBS.get(i));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                for (int i = 0; i < maxSize; i++) {
                                    viewItemDBS.get(i).xP = updatedViewItems.get(i).xP;
                                    viewItemDBS.get(i).yP = updatedViewItems.get(i).yP;
                                    try {
                                        FileExplorerApp.getDatabase().viewItemDao().update(viewItemDBS.get(i));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            // Items beyond the existing rows are inserted as new rows. Rows beyond the
                            // item count are left untouched.
                            if (updatedViewItems.size() > viewItemDBS.size()) {
                                for (int i = viewItemDBS.size(); i < updatedViewItems.size(); i++) {
                                    saveSingleItem(updatedViewItems.get(i));
                                }
                            }
                        }
                    }
                }
                // This runs on the worker thread, not through runOnUiThread, and also runs when
                // the query returned null. A caller that touches views from it must switch to the
                // UI thread itself.
                okCallback.onOk();
            }
        }).start();
    }

    /**
     * Inserts a new row built from the item on the caller's thread, leaving userId, isCurrentUser
     * and notiColor at DesktopItem's defaults. The returned row id is stored in viewItem.mID, so
     * the in-memory item then refers to its row. If the insert throws, mID stays unchanged.
     */
    private static void saveSingleItem(ViewItem viewItem) {
        DesktopItem viewItemDB = new DesktopItem();
        viewItemDB.xL = viewItem.xL;
        viewItemDB.yL = viewItem.yL;
        viewItemDB.xP = viewItem.xP;
        viewItemDB.yP = viewItem.yP;
        viewItemDB.pkg = viewItem.pkg;
        viewItemDB.label = viewItem.label;
        viewItemDB.rename = viewItem.rename;
        viewItemDB.type = viewItem.type;
        viewItemDB.useMask = viewItem.useMask;
        viewItemDB.widgetId = viewItem.widgetId;
        viewItemDB.widgetWidthDp = viewItem.widgetWidthDp;
        viewItemDB.widgetHeightDp = viewItem.widgetHeightDp;
        viewItemDB.parentFolder = viewItem.parentFolder;
        viewItemDB.useTheme = viewItem.useTheme;
        viewItemDB.themePackage = viewItem.themePackage;
        viewItemDB.themeResIdName = viewItem.themeResIdName;
        viewItemDB.url = viewItem.url;
        viewItemDB.resIdName = viewItem.resIdName;
        viewItemDB.time = viewItem.time;
        viewItemDB.infoName = viewItem.infoName;
        viewItemDB.noti_count = viewItem.noti_count;
        viewItemDB.folderIconIndex = viewItem.folderIconIndex;
        viewItemDB.isHidden = viewItem.isHidden;
        viewItemDB.isLocked = viewItem.isLocked;
        viewItemDB.isSystemWidget = viewItem.isSystemWidget;
        viewItemDB.color = viewItem.color;
        viewItemDB.colorPos = viewItem.colorPos;
        viewItemDB.pageNo = viewItem.pageNo;
        viewItemDB.isResizeEnabled = viewItem.isResizeEnabled;
        try {
            viewItem.mID = FileExplorerApp.getDatabase().viewItemDao().insert(viewItemDB);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a new thread, inserts every item as a new row, with mID set on each by saveSingleItem,
     * then runs callback on the UI thread if it is not null. Each item keeps whatever parentFolder
     * it already carries.
     */
    public static void saveWidgets(Activity mContext, ArrayList<ViewItem> viewItems, OkCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < viewItems.size(); i++) {
                    saveSingleItem(viewItems.get(i));
                }
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null)
                            callback.onOk();
                    }
                });
            }
        }).start();
    }

    /**
     * On a new thread, resets all four coordinates of every row in folderName on pageNo to -1. It
     * hands the changed DesktopItem rows, not ViewItems, to callback on the UI thread. -1 is the
     * same value addToFolder gives new folder rows.
     */
    public static void setDefaultPositions(Activity mcontext, String folderName, int pageNo, EntityListCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<DesktopItem> viewItemDBS = FileExplorerApp.getDatabase().viewItemDao().getAllPageDataAsc(folderName, pageNo);
                for (int i = 0; i < viewItemDBS.size(); i++) {
                    viewItemDBS.get(i).xL = -1;
                    viewItemDBS.get(i).yL = -1;
                    viewItemDBS.get(i).xP = -1;
                    viewItemDBS.get(i).yP = -1;
                    try {
                        FileExplorerApp.getDatabase().viewItemDao().update(viewItemDBS.get(i));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mcontext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(viewItemDBS);
                    }
                });
            }
        }).start();
    }

    /**
     * Overwrites the row's content fields with the item's and writes the row on the calling
     * thread. The id, coordinates, isCurrentUser and notiColor are left as stored. It returns true
     * even when the update throws, since the exception is only logged.
     */
    public static boolean updateDBItem(DesktopItem mdbItem, ViewItem viewItem) {
        mdbItem.userId = viewItem.userId;
        mdbItem.pkg = viewItem.pkg;
        mdbItem.label = viewItem.label;
        mdbItem.rename = viewItem.rename;
        mdbItem.type = viewItem.type;
        mdbItem.useMask = viewItem.useMask;
        mdbItem.widgetId = viewItem.widgetId;
        mdbItem.widgetWidthDp = viewItem.widgetWidthDp;
        mdbItem.widgetHeightDp = viewItem.widgetHeightDp;
        mdbItem.parentFolder = viewItem.parentFolder;
        mdbItem.useTheme = viewItem.useTheme;
        mdbItem.themePackage = viewItem.themePackage;
        mdbItem.themeResIdName = viewItem.themeResIdName;
        mdbItem.url = viewItem.url;
        mdbItem.resIdName = viewItem.resIdName;
        mdbItem.time = viewItem.time;
        mdbItem.infoName = viewItem.infoName;
        mdbItem.noti_count = viewItem.noti_count;
        mdbItem.folderIconIndex = viewItem.folderIconIndex;
        mdbItem.isHidden = viewItem.isHidden;
        mdbItem.isLocked = viewItem.isLocked;
        mdbItem.isSystemWidget = viewItem.isSystemWidget;
        mdbItem.color = viewItem.color;
        mdbItem.colorPos = viewItem.colorPos;
        mdbItem.pageNo = viewItem.pageNo;
        mdbItem.isResizeEnabled = viewItem.isResizeEnabled;
        try {
            FileExplorerApp.getDatabase().viewItemDao().update(mdbItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Points every row of the given type at the theme resource named by pkg and resIdName, and
     * turns useTheme on. Runs on the calling thread and does nothing when no rows match.
     */
    public static void updateFolderIcon(String pkg, String resIdName, String type) {
        List<DesktopItem> viewItemDBS = FileExplorerApp.getDatabase().viewItemDao().getItemsByType(type);
        if (!viewItemDBS.isEmpty()) {
            for (int i = 0; i < viewItemDBS.size(); i++) {
                viewItemDBS.get(i).themePackage = pkg;
                viewItemDBS.get(i).themeResIdName = resIdName;
                viewItemDBS.get(i).useTheme = true;
                try {
                    FileExplorerApp.getDatabase().viewItemDao().update(viewItemDBS.get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * For each index from 0 to count-1, passes that index with lable and className to
     * getItemByLabel and re-themes every row it returns. A count of 0 or less does nothing.
     */
    public static void updateItem(String pkg, String resIdName, String lable, String className, int count) {
        for (int i = 0; i < count; i++) {
            List<DesktopItem> viewItemDBS = FileExplorerApp.getDatabase().viewItemDao().getItemByLabel(lable, className, i);
            for (int j = 0; j < viewItemDBS.size(); j++) {
                viewItemDBS.get(j).themePackage = pkg;
                viewItemDBS.get(j).themeResIdName = resIdName;
                viewItemDBS.get(j).useTheme = true;
                // A null resIdName switches the row back to the mask and overrides the useTheme
                // set just above. Any other value keeps the theme and turns the mask off.
                if (resIdName == null) {
                    viewItemDBS.get(j).useMask = true;
                    viewItemDBS.get(j).useTheme = false;
                } else {
                    viewItemDBS.get(j).useTheme = true;
                    viewItemDBS.get(j).useMask = false;
                }
                try {
                    FileExplorerApp.getDatabase().viewItemDao().update(viewItemDBS.get(j));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
