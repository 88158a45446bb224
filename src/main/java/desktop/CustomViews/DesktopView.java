/*
 * Renders one launcher desktop page: icons and labels are painted straight onto the canvas from
 * the mViews list, while app widgets are child views placed by their layout margins. Each ViewItem
 * carries separate portrait (xP, yP) and landscape (xL, yL) coordinates, and the orientation field
 * picks which pair is read and written. refreshAppGrid loads the page from the database through
 * DesktopUtil, lays out a grid on the first visit per orientation, builds icon bitmaps on the
 * single-thread executor and then attaches widget views on the UI thread. Touch flows from onTouch
 * and onLongClick through drag mode, edge page switching, widget resizing and the drop handlers
 * swapIcons and removeOrUpdateSystemWidget, which store results on background threads. The lock
 * keeps onDraw from painting while those background sections replace, recycle or remove icons and
 * entries.
 */
package desktop.CustomViews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.activity.EditTextTaskActivity;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.activity.WeatherSettings;
import com.welrovan.win11Pro.db.AppDatabase;
import com.welrovan.win11Pro.model.AppItemModel;
import com.welrovan.win11Pro.model.firebase.AppTheme;
import com.welrovan.win11Pro.util.LauncherConstants;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;

import desktop.DB.DesktopItem;
import desktop.Menus.DesktopItemMenu;
import desktop.Menus.AppItemMenu;
import desktop.Menus.LongPressMenu;
import desktop.Menus.ViewItemContextMenu;
import desktop.Menus.FolderContextMenu;
import desktop.Menus.DesktopItemContextMenu;
import desktop.Util.ColorShader;
import desktop.Util.DesktopUtil;
import desktop.Util.IconRecreator;
import desktop.Util.ShadowHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import items.ViewItem;
import n1.OnViewItemClickListener;
import callbacks.OkCallback;
import callbacks.ResultCallback;
import callbacks.BooleanResultCallback;

/**
 * Icon hit tests use a square of mViewSize pixels at the item's stored top-left for the current
 * orientation, while widget hit tests use the widget view's position and size. The context is cast
 * to MainActivity and Activity throughout, so this view works only when it is created with that
 * activity as its context.
 */
public class DesktopView extends FrameLayout implements View.OnTouchListener, View.OnLongClickListener {
    /**
     * Held by onDraw, setBitmapAndText, removeWidgetsFromList and the task that empties a cell
     * after a cross-page drop, so a frame is not drawn while another thread is swapping or
     * recycling the bitmaps and list entries those sections touch.
     */
    private final ReentrantLock lock = new ReentrantLock();
    final Context mContext;
    /**
     * Page coordinates of the last ACTION_DOWN, or of the widget container origin when the touch
     * came through systemWidgetTouch. Long press, isWidgetContained, isWidgetFound and
     * drawResizeWidgetRect hit-test against this point.
     */
    public final int[] lastTouchDownXY = new int[2];
    /**
     * Latest pointer position in page coordinates. ACTION_DOWN seeds it with the down point, so
     * icon hit tests in onLongClick work before any move; drawing, the edge timer and the drop
     * handlers all read it.
     */
    public final int[] lastTouchMoveXY = new int[2];
    /**
     * Release point, recorded on ACTION_UP and read by desktopOnClick to decide which item was
     * tapped.
     */
    private final int[] lastTouchUpXY = new int[2];
    /**
     * Last edge position accepted by drawWidgetRect during a resize; when the finger moves past
     * the size or screen limits the outline stays frozen at this point instead of following.
     */
    private final int[] lastTouchDrawingXY = new int[2];
    /**
     * Edge length of one grid cell in pixels once setViewParams has converted it from dp; the
     * initial 90 is used only until that first conversion.
     */
    public int mViewSize = 90;
    /**
     * Index in mViews of the icon being dragged, or -1; previewSwap and swapIcons act only while
     * it is not -1, and swapIcons resets it after a drop.
     */
    public int currentIndex = -1;
    public AppItemMenu contextMenu;
    public desktop.windows.FolderWindow appFolderWindow;
    /**
     * Items on this page in load order; after a first-time layout the list is padded with AppEmpty
     * placeholders so that every grid cell has an entry.
     */
    public ArrayList<ViewItem> mViews = new ArrayList<>();
    public boolean refreshWidgets;
    /**
     * When set, drawIcons moves this window so it follows the finger, previewSwap is skipped and
     * onLongClick does nothing.
     */
    public View currentWindow;
    public int desktop_pos = 0;
    /**
     * width, height, totalRows and totalCol are written by getGridSize and later read by
     * calculateGridPositions, so getGridSize must run first.
     */
    int width;
    int height;
    int totalRows;
    int totalCol;
    public int totalGridSize;
    /**
     * A single worker thread runs submitted database tasks one after another in submission order,
     * which is what lets a later write in a drop or resize overwrite an earlier one.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    public boolean isInDragMode;
    public boolean isSystemWidgetTouch;
    int screen_width;
    /**
     * Name of the grabbed widget resize handle: "left_rect", "top_rect", "right_rect",
     * "bottom_rect", or empty when no handle is held.
     */
    String resizeRect = "";
    /**
     * Item touched by the last long press, drag or widget add; drop, resize and page-move handlers
     * act on it, and several of them set it back to null afterwards.
     */
    ViewItem currentView;
    /**
     * 4dp shift applied to the floating icon so it sits slightly up and left of the finger.
     */
    int rectOffset;
    public Bitmap adsBitmap;
    DesktopItemMenu adAppContextMenu;
   FolderContextMenu folderContextMenu;
   FolderContextMenu subFolderContextMenu;
    private LongPressMenu desktopMenu;
    private ColorShader colorShader;
    private DesktopItemContextMenu systemMenu;
   ViewItemContextMenu fileFolderContextMenu;
    private int mViewPadding = 55;
    int iconScaledSize = 35;
    boolean isMenuVisible;
    /**
     * True while a system widget shows resize handles; it blocks onLongClick, keeps paging
     * disabled after release and makes the next ACTION_DOWN look for a grabbed handle.
     */
    boolean isResizeEnabled;
    Paint mRectPaint;
    Paint mCirclePaint, mNotiPaint, mShadowPaint;
    Paint shadowPaint;
    /**
     * Pixel distance from the previous or down point beyond which movement counts as dragging:
     * menus close and the floating icon starts to follow the finger.
     */
    private final float SCROLL_THRESHOLD = 10;
    private GestureDetector mGesture;
    private GestureListener myGestureListener;
    private Bitmap local_icon_mask;
    /**
     * diff_left and diff_top hold the finger offset from the dragged widget's top-left, captured
     * at grab time, so the widget keeps its position under the finger instead of jumping;
     * ACTION_UP resets both to 0.
     */
    private int diff_left;
    private int diff_top;
    private Animation scaleDownAnimation;
    private float roundRadius;
    Paint mTextPaint;
    int textSize = 11;
    int textYOffset;
    /**
     * Signed pixel distance between the grabbed widget edge and the finger, refreshed on each move
     * and turned into a resize by applyMovement on release.
     */
    int posDifference;
    int screen_height;
    /**
     * Labels with this many characters or more are cut by drawText; setViewParams changes it with
     * the grid size.
     */
    int maxTextLength = 13;
    /**
     * Width of the "X Remove" text measured once in initView; the remove drop box in swapIcons and
     * removeOrUpdateSystemWidget is this wide.
     */
    int removeTextWidth;
    int removeTextHeight;
    /**
     * Set on the executor after a long press on an app folder: true when the database reports no
     * folders inside it. Only then may such a folder turn pages at the screen edge; ACTION_UP
     * clears it.
     */
    boolean folderMovable;
    public Bitmap tempShadowBitmap;
    private ScaleGestureDetector scaleGestureDetector;
    /**
     * Configuration orientation captured by refreshAppGrid. Before the first refresh it is 0,
     * which is not ORIENTATION_PORTRAIT, so the landscape coordinates are used until then.
     */
    public int orientation = 0;
    int ySpacing = 0;
    int xSpacing = 0;
    /**
     * When true, onTouch stops forwarding events to the single-tap/fling gesture detector; the
     * scale detector still receives them.
     */
    public boolean isEventConsumed = false;
    public boolean isCreated = false;
    /**
     * Guards mDesktopViewTimer so onTouch starts it once per edge visit and cancels it when the
     * finger leaves the edge.
     */
    boolean isTimerRunning = false;
    private Paint mRemovePaint;

    // Switches desktop pages while an item is held near the left or right edge
    private final CountDownTimer mDesktopViewTimer = new CountDownTimer(500, 250) {
        @Override
        public void onFinish() {
            int count = ((MainActivity) mContext).desktopViewPagerAdapter.getCount();
            int currentItem = ((MainActivity) mContext).view_pager_desktop.getCurrentItem();
            // The timer lasts 500 ms with 250 ms ticks, so a page turn happens after the finger
            // has stayed within 30dp of an edge for half a second; onFinish rechecks the last move
            // point. Near the right edge it moves forward, first adding a page when on the last
            // one and fewer than five pages exist.
            if (getWidth() - lastTouchMoveXY[0] < LauncherUtils.convertDpToPixel(30, mContext)) {
                if (currentItem < count) {
                    // Add a new page when moving past the last one
                    if (currentItem == count - 1 && count < 5) {
                        DesktopUtil.addPage((Activity) mContext);
                    }
                    ViewPager viewPager = ((MainActivity) mContext).view_pager_desktop;
                    currentItem++;
                    viewPager.setCurrentItem(currentItem);
                    ((MainActivity) mContext).pageIndicatorView.setVisibility(View.VISIBLE);
                    ((MainActivity) mContext).indicatorCountDownTimer.start();
                    if (((MainActivity) mContext).desktopViewPagerAdapter.views != null) {
                        // The adapter's list is indexed by page number; the page being entered
                        // gets its own copy of the dragged item tagged with the new page index,
                        // and null entries are skipped.
                        DesktopView nextView = ((MainActivity) mContext).desktopViewPagerAdapter.views.get(currentItem);
                        if (nextView != null && currentView != null) {
                            nextView.currentView = DesktopUtil.copyViewItem(currentView, currentItem);
                        }
                    }
                }
            } else if (currentItem > 0 && lastTouchMoveXY[0] < LauncherUtils.convertDpToPixel(30, mContext)) {
                ViewPager viewPager = ((MainActivity) mContext).view_pager_desktop;
                currentItem--;
                viewPager.setCurrentItem(currentItem);
                ((MainActivity) mContext).pageIndicatorView.setVisibility(View.VISIBLE);
                ((MainActivity) mContext).indicatorCountDownTimer.start();
                if (((MainActivity) mContext).desktopViewPagerAdapter.views != null) {
                    DesktopView previousView = ((MainActivity) mContext).desktopViewPagerAdapter.views.get(currentItem);
                    if (previousView != null && currentView != null) {
                        previousView.currentView = DesktopUtil.copyViewItem(currentView, currentItem);
                    }
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            isTimerRunning = true;
        }
    };

    /**
     * Runs on the UI thread because the activity's widget fields are read and written there. The
     * receiver is unregistered and its field cleared when the six battery widget fields tested
     * here are all null; a receiver that is already null is left alone.
     */
    public void checkAndUnregisterBatteryReceiver() {
        final MainActivity activity = ((MainActivity) mContext);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Check if all battery widgets are absent/null
                if (activity.materialBatteryWidget == null &&
                        activity.materialBatteryTwoWidget == null &&
                        activity.batteryMixOneWidget == null &&
                        activity.batteryMixTwoWidget == null &&
                        activity.batteryMixThreeWidget == null &&
                        activity.batteryWidget == null) {

                    // If all widgets are null, then unregister the BatteryChangerReceiver
                    if (activity.batteryChangerReceiver != null) {
                        try {
                            mContext.unregisterReceiver(activity.batteryChangerReceiver);
                            activity.batteryChangerReceiver = null; // Set to null after unregistering
                            Log.d("BatteryReceiver", "BatteryChangerReceiver unregistered.");
                        } catch (IllegalArgumentException e) {
                            // This exception is thrown if the receiver was not registered
                            Log.w("BatteryReceiver", "BatteryChangerReceiver was not registered when attempting to unregister.", e);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Each constructor stores the context before initView runs, since initView and the rest of the
     * class read mContext.
     */
    public DesktopView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public DesktopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public DesktopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * Clamps a position into 0..maxValue: with maxValue 500, -12 becomes 0 and 620 becomes 500. If
     * maxValue is negative, as when a widget is larger than the page, the result is maxValue.
     */
    private int ensureRange(int value, int maxValue) {
        return Math.min(Math.max(value, 0), maxValue);
    }

    /**
     * The menu view is added as a child of this page before it is filled and shown, so it draws
     * above the icons and can be removed again by hideMenu.
     */
    private void createAppMenu(int index, int touchX, int touchY) {
        // Create the context menu for the app item
        contextMenu = new AppItemMenu(false, (Activity) mContext, false, this, new OnViewItemClickListener() {
            @Override
            public void onItemClick(int position, int iconIndex) {
                // Redraws the page after a menu action so changes to the item appear at once.
                invalidate();
            }
        });
        this.addView(contextMenu.getMenu());
        contextMenu.createMenu(mViews.get(index));

        // Shift the menu left when it would leave the screen or the item is on the right half
        int menuWidth = DesktopUtil.convertDpToPixel(mContext, 170);
        // Horizontal placement for a 170dp-wide menu: at density 3 on a 1080px page the menu is
        // 510px. A touchX of 700 overflows (1210 > 1080) and becomes 700 - 510 + mViewSize; a
        // touchX of 400 neither overflows nor passes the middle (540) and stays where it is.
        if (menuWidth + touchX > this.getWidth()) {
            touchX = touchX - menuWidth + mViewSize;
        } else if (touchX > this.getWidth() / 2) {
            touchX -= menuWidth;
        }

        // Open the menu above the item when it is in the lower half
        int menuHeight = DesktopUtil.convertDpToPixel(mContext, 190);
        // Items in the lower half open the menu above them, clearing it by its estimated height
        // plus a quarter cell; others open it one cell below the item's top.
        int adjustedY = touchY > this.getHeight() / 2 ? touchY - (menuHeight + mViewSize / 4) : touchY + mViewSize;

        contextMenu.showMenu(touchX, adjustedY);

        isMenuVisible = true;
    }

    /**
     * Same placement rules as the app menu, but with a 110dp height estimate for opening upward.
     */
    private void createAdAppMenu(int index, int touchX, int touchY) {
        // Create the context menu for the advertisement app item
        adAppContextMenu = new DesktopItemMenu(mContext, this);
        this.addView(adAppContextMenu.getMenu());
        adAppContextMenu.createMenu(mViews.get(index));

        // Shift the menu left when it would leave the screen or the item is on the right half
        int menuWidth = DesktopUtil.convertDpToPixel(mContext, 170);
        if (menuWidth + touchX > this.getWidth()) {
            touchX = touchX - menuWidth + mViewSize;
        } else if (touchX > this.getWidth() / 2) {
            touchX -= menuWidth;
        }

        // Open the menu above the item when it is in the lower half
        int menuHeight = DesktopUtil.convertDpToPixel(mContext, 110);
        int adjustedY = touchY > this.getHeight() / 2 ? touchY - (menuHeight + mViewSize / 4) : touchY + mViewSize;

        adAppContextMenu.showMenu(touchX, adjustedY);

        isMenuVisible = true;
    }

    /**
     * The anchor comes from the item's stored coordinates rather than a touch point, so the menu
     * lines up with the icon's cell.
     */
    private void createSystemMenu(ViewItem viewItem) {
        // Create the system context menu and add it to the view
        systemMenu = new DesktopItemContextMenu((Activity) mContext, this);
        this.addView(systemMenu.getMenu());
        systemMenu.createMenu(viewItem);

        int menuWidth = DesktopUtil.convertDpToPixel(mContext, 170);
        int touchX, touchY;

        // Adjust position based on orientation mode
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            touchX = viewItem.xP;
            touchY = viewItem.yP;
        } else {
            touchX = viewItem.xL;
            touchY = viewItem.yL;
        }

        // Shift the menu left when it would leave the screen or the item is on the right half
        if (menuWidth + touchX > this.getWidth()) {
            touchX = touchX - menuWidth + mViewSize;
        } else if (touchX > this.getWidth() / 2) {
            touchX -= menuWidth;
        }

        // Open the menu above the item when it is in the lower half
        int adjustedY;
        if (touchY > this.getHeight() / 2) {
            // The Recycle Bin label gets a taller 190dp estimate instead of 140dp; the estimate
            // matters only when the menu opens upward.
            int menuHeight = viewItem.label.equals("Recycle Bin") ? DesktopUtil.convertDpToPixel(mContext, 190) : DesktopUtil.convertDpToPixel(mContext, 140);
            adjustedY = touchY - (menuHeight + mViewSize / 4);
        } else {
            adjustedY = touchY + mViewSize;
        }

        systemMenu.showMenu(touchX, adjustedY);

        isMenuVisible = true;
    }

    /**
     * File folder menu: the same placement as the app menu with a 110dp height estimate; its
     * listener redraws after an action.
     */
    private void createFileFolderMenu(int index, int touchX, int touchY) {
        // Initialize the file folder context menu
        fileFolderContextMenu = new ViewItemContextMenu(mContext, new OnViewItemClickListener() {
            @Override
            public void onItemClick(int position, int iconIndex) {
                invalidate();
            }
        }, this);
        this.addView(fileFolderContextMenu.getMenu());
        fileFolderContextMenu.createMenu(mViews.get(index));

        // Shift the menu left when it would leave the screen or the item is on the right half
        int menuWidth = DesktopUtil.convertDpToPixel(mContext, 170);
        if (menuWidth + touchX > this.getWidth()) {
            touchX = touchX - menuWidth + mViewSize;
        } else if (touchX > this.getWidth() / 2) {
            touchX -= menuWidth;
        }

        // Open the menu above the item when it is in the lower half
        int menuHeight = DesktopUtil.convertDpToPixel(mContext, 110);
        int adjustedY = touchY > this.getHeight() / 2 ? touchY - (menuHeight + mViewSize / 4) : touchY + mViewSize;

        fileFolderContextMenu.showMenu(touchX, adjustedY);

        isMenuVisible = true;
    }

    /**
     * Unlike the other menus, the folder item is handed to the constructor and createMenu takes no
     * argument.
     */
    private void createFolderMenu(int index, int touchX, int touchY) {
        // Initialize the folder context menu
        folderContextMenu = new FolderContextMenu((Activity) mContext, mViews.get(index), this);
        this.addView(folderContextMenu.getMenu());
        folderContextMenu.createMenu();

        // Shift the menu left when it would leave the screen or the item is on the right half
        int menuWidth = DesktopUtil.convertDpToPixel(mContext, 170);
        if (menuWidth + touchX > this.getWidth()) {
            touchX = touchX - menuWidth + mViewSize;
        } else if (touchX > this.getWidth() / 2) {
            touchX -= menuWidth;
        }

        // Open the menu above the item when it is in the lower half
        int menuHeight = DesktopUtil.convertDpToPixel(mContext, 110);
        int adjustedY = touchY > this.getHeight() / 2 ? touchY - (menuHeight + mViewSize / 4) : touchY + mViewSize;

        folderContextMenu.showMenu(touchX, adjustedY);

        isMenuVisible = true;
    }

    /**
     * The desktop menu is pinned to x = 0. In portrait it sits the configured margin above the
     * bottom; in landscape the margin is taken from the vertical middle.
     */
    private void createDesktopMenu() {
        // Initialize the desktop long press menu
        desktopMenu = new LongPressMenu((Activity) mContext, this);
        this.addView(desktopMenu.getMenu());
        desktopMenu.createMenuDesktopMenu();

        // Display the menu at the specified position within the screen bounds
        int touchX = 0;
        int touchY;

        // Adjust Y position based on the orientation mode (portrait or landscape)
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            touchY = (int) (getHeight() - LauncherUtils.convertDpToPixel(mContext.getResources().getInteger(R.integer.desktop_menu_margin), mContext));
        } else {
            touchY = (int) ((getHeight() / 2) - LauncherUtils.convertDpToPixel(mContext.getResources().getInteger(R.integer.desktop_menu_margin), mContext));
        }

        // Show the menu at the calculated position
        desktopMenu.showMenu(touchX, touchY);

        isMenuVisible = true;
    }


    /**
     * Rebuilds the widget children from the database. The first pass detaches widget views and
     * counts them; the second removes that many widget entries, restarting the scan after each
     * removal because the indices shift. With three widgets, three passes each remove the first
     * remaining one.
     */
    public void refreshWidgets() {
        if (mViews != null) {
            // Remove all widget views from DesktopView
            int removed = 0;
            for (int i = 0; i < mViews.size(); i++) {
                if (mViews.get(i).type.equals("AppWidget") && mViews.get(i).view != null) {
                    removeView(mViews.get(i).view);
                    removed++;
                }
            }

            // Remove widget data from mViews
            for (int j = 0; j < removed; j++) {
                for (int i = 0; i < mViews.size(); i++) {
                    if (mViews.get(i).type.equals("AppWidget") && mViews.get(i).view != null) {
                        mViews.remove(i);
                        break; // Remove one widget per pass
                    }
                }
            }
        }

        // Load widget data from the database and add widget views to the DesktopView
        DesktopUtil.getWidgetsData((MainActivity) mContext, ((MainActivity) mContext).view_pager_desktop.getCurrentItem(),
                new ResultCallback() {
                    @Override
                    public void onResult(ArrayList<ViewItem> list) {
                        mViews.addAll(list);
                        for (int i = 0; i < mViews.size(); i++) {
                            if (mViews.get(i).type.equals("AppWidget") && mViews.get(i).view == null) {
                                // addWidgetView also assigns currentView, so after this loop
                                // currentView points at the last widget added.
                                addWidgetView(mViews.get(i));
                            }
                        }
                        invalidate(); // Redraw the view
                    }
                });
    }


    public int getGridSize() {
        // Before layout, getHeight and getWidth return 0, so the screen size is used instead, with
        // 50dp removed from the height.
        height = getHeight() == 0 ? (int) (LauncherUtils.getHeightOrWidth((Activity) mContext, true) - LauncherUtils.convertDpToPixel(50, mContext)) : getHeight();
        width = getWidth() == 0 ? LauncherUtils.getHeightOrWidth((Activity) mContext, false) : getWidth();

        int paddingX = (int) LauncherUtils.convertDpToPixel(13, mContext);

        // Integer division runs before Math.ceil, so partial rows are dropped: a height of 2000
        // with a 270px cell and 42px spacing gives 2000 / 312 = 6 rows.
        totalRows = (int) Math.ceil(height / (mViewSize + ySpacing));

        // Calculate the number of columns with padding on both sides
        totalCol = (int) Math.ceil((width - paddingX * 2) / (mViewSize + xSpacing));

        totalGridSize = totalRows * totalCol;
        return totalGridSize;
    }

    /**
     * Updates the in-memory flags first so the next draw drops the handles. The database write
     * runs on the executor, ahead of the size a resize stores after it (it rewrites whole rows).
     */
    public void disableWidgetResize() {
        // Disable resize for all system widgets
        for (int i = 0; i < mViews.size(); i++) {
            // Only system widgets that currently show handles are touched, so the redraw drops
            // their handles and third-party widgets keep their state.
            if (mViews.get(i).type.equals("AppWidget") && mViews.get(i).isSystemWidget && mViews.get(i).isResizeEnabled) {
                mViews.get(i).isResizeEnabled = false;
            }
        }
        invalidate(); // Redraw the view after disabling resize

        // Update the database asynchronously to disable widget resize
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    FileExplorerApp.getDatabase().viewItemDao().disableWidgetResize();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Selects the system widget under the down point for move and resize. The right and bottom
     * bounds add the stored coordinates to the view size, which matches the view while its
     * position equals those margins. Widgets that are missed lose their handles; for overlapping
     * hits the last match wins, and the search stops early if the match is the front-most child.
     */
    public void isWidgetContained() {
        ViewItem viewItem = null;
        for (int i = 0; i < mViews.size(); i++) {
            if (mViews.get(i).view != null && mViews.get(i).type.equals("AppWidget") && mViews.get(i).isSystemWidget) {
                Rect newRect = new Rect();
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    newRect.set((int) mViews.get(i).view.getX(), (int) mViews.get(i).view.getY(), mViews.get(i).view.getWidth() + mViews.get(i).xP, mViews.get(i).view.getHeight() + mViews.get(i).yP);
                } else {
                    newRect.set((int) mViews.get(i).view.getX(), (int) mViews.get(i).view.getY(), mViews.get(i).view.getWidth() + mViews.get(i).xL, mViews.get(i).view.getHeight() + mViews.get(i).yL);
                }
                if (newRect.contains(lastTouchDownXY[0], lastTouchDownXY[1])) {
                    viewItem = mViews.get(i);
                    View lastChild = getChildAt(getChildCount() - 1);
                    if (lastChild != null && viewItem != null && lastChild.equals(viewItem.view)) {
                        break;
                    }
                } else {
                    mViews.get(i).isResizeEnabled = false;
                }
            }
        }
        if (viewItem != null) {
            currentView = viewItem;
            // The previous resize state is cleared before the flags below are set, because
            // disableWidgetResize turns off isResizeEnabled on every system widget, this one
            // included.
            if (isResizeEnabled) {
                disableWidgetResize();
                isResizeEnabled = false;
            }
            if (!resizeRect.isEmpty()) {
                resizeRect = "";
            }
            ((MainActivity) mContext).view_pager_desktop.setPagingEnabled(false);
            currentView.isDraging = true;
            currentView.isResizeEnabled = true;
            isResizeEnabled = true;
            isInDragMode = true;
            bringChildToFront(currentView.view);
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // The drawing runs under the lock so bitmaps being replaced on the executor are not drawn
        // midway.
        lock.lock();
        try {
            if (mViews != null) {
                if (isInDragMode && (currentWindow == null)) {
                    previewSwap(canvas);
                }
                drawIcons(canvas);
            }
        }
        finally {
            lock.unlock();
        }
        super.onDraw(canvas);
    }

    /**
     * Marks the drop target: while an icon is dragged, the cell whose square contains the finger
     * gets the dragged icon's shadow bitmap painted on it.
     */
    private void previewSwap(Canvas canvas) {
        if (canvas != null && mViews != null) {
            if (lastTouchMoveXY.length >= 2) {
                for (int i = 0; i < mViews.size(); i++) {
                    ViewItem viewItem = mViews.get(i);
                    if (viewItem != null) {
                        Rect newRect = new Rect();
                        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                            newRect.set(viewItem.xP, viewItem.yP, viewItem.xP + mViewSize, viewItem.yP + mViewSize);
                        } else {
                            newRect.set(viewItem.xL, viewItem.yL, viewItem.xL + mViewSize, viewItem.yL + mViewSize);
                        }
                        if (newRect.contains(lastTouchMoveXY[0], lastTouchMoveXY[1]) && currentIndex != -1) {
                            if (tempShadowBitmap != null && mShadowPaint != null) {
                                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                    canvas.drawBitmap(tempShadowBitmap, viewItem.xP, viewItem.yP, mShadowPaint);
                                } else {
                                    canvas.drawBitmap(tempShadowBitmap, viewItem.xL, viewItem.yL, mShadowPaint);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Scales the icon to iconScaledSize minus 18dp and draws it inset by 9dp, then draws the
     * background with DST_ATOP. The result keeps the background's shape with the icon on top of
     * it, and areas outside the background are transparent.
     */
    public Bitmap getMaskOld(Bitmap iconBitmap, Bitmap backgroundBitmap) {
        int finalIconSize = iconScaledSize - DesktopUtil.convertDpToPixel(mContext, 18);
        int padding = DesktopUtil.convertDpToPixel(mContext, 18) / 2;
        // Scale the icon to the final size
        iconBitmap = Bitmap.createScaledBitmap(iconBitmap, finalIconSize, finalIconSize, true);
        // Create a new bitmap with the size of the background
        Bitmap targetBitmap = Bitmap.createBitmap(backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(targetBitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        canvas.drawBitmap(iconBitmap, padding, padding, null);
        canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
        return targetBitmap;
    }

    /**
     * Sizes the icon from the launcher's icon_size_factor when it is positive, for example 120 *
     * 0.8 = 96px, or else from the local mask width. The icon is masked by the activity mask or
     * the local one, placed over the background, and the activity's front panel is drawn on top.
     */
    public Bitmap getMask(Bitmap bitmap, Bitmap back) {
        // Start with the default icon size
        int icon_size = iconScaledSize;
        // Check if there's a launcher parameter to adjust the icon size
        if(((MainActivity) mContext).launcherParam != null && ((MainActivity) mContext).launcherParam.icon_size_factor > 0) {
            // Apply the icon size factor from launcherParams
            icon_size = (int)(iconScaledSize * ((MainActivity) mContext).launcherParam.icon_size_factor);
        } else {
            // Default to the width of the local_icon_mask if no icon size is specified
            icon_size = local_icon_mask.getWidth();
        }
        // Scale the input bitmap to the calculated icon size
        bitmap = Bitmap.createScaledBitmap(bitmap, icon_size, icon_size, true);
        // Create a new mutable bitmap for the final result
        Bitmap targetBitmap = Bitmap.createBitmap(back.getWidth(), back.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(targetBitmap);
        // Draw the background bitmap
        canvas.drawBitmap(back, 0f, 0f, new Paint(Paint.ANTI_ALIAS_FLAG));
        // Create a masked version of the icon using the icon mask
        if(((MainActivity) mContext).icon_mask != null) {
            bitmap = colorShader.mask(bitmap, ((MainActivity) mContext).icon_mask);
        } else {
            bitmap = colorShader.mask(bitmap, local_icon_mask);
        }
        // Center the bitmap on the canvas
        float centerX = back.getWidth() / 2 - bitmap.getWidth() / 2;
        float centerY = back.getWidth() / 2 - bitmap.getWidth() / 2;
        canvas.drawBitmap(bitmap, centerX, centerY, null);
        // Recycle the masked icon bitmap
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // Draw the front panel if available
        if(((MainActivity) mContext).front_panel != null) {
            canvas.drawBitmap(((MainActivity) mContext).front_panel, 0f, 0f, null);
        }
        // Return the final composed bitmap
        return targetBitmap;
    }


    /**
     * Draws the remove drop target centered 50px above the bottom edge and stores its text height.
     * removeTextHeight stays 0 until this has run once, and the drop boxes in swapIcons and
     * removeOrUpdateSystemWidget are built from it.
     */
    private void drawRemove(Canvas canvas) {
        canvas.drawText("X Remove", getWidth() / 2 - removeTextWidth / 2, getHeight() - 50, mRemovePaint);
        Rect rect = new Rect();
        mRemovePaint.getTextBounds("X Remove", 0, 8, rect);
        removeTextHeight = rect.height();
    }

    /**
     * Tap feedback: draws the icon enlarged by 15dp per side on the overlay, shifted up and left
     * by half that, so it stays centered. At density 3 a 120px icon becomes 165px placed 22px up
     * and left. The overlay is hidden again after 500 ms.
     */
    private void animateIcon(ViewItem viewItem) {
        ((MainActivity) mContext).topViewDrawing.setVisibility(VISIBLE);
        int paddingX = (int) LauncherUtils.convertDpToPixel(15, mContext);
        if (viewItem.icon != null && !viewItem.icon.isRecycled()) {
            viewItem.tempBmp = DesktopUtil.getResizedBitmap(viewItem.icon, viewItem.icon.getWidth() + paddingX, viewItem.icon.getHeight() + paddingX);
        }
        if (viewItem.tempBmp != null && !viewItem.tempBmp.isRecycled()) {
            int left = 0, top = 0;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                left = viewItem.xP - paddingX / 2;
                top = viewItem.yP - paddingX / 2;
            } else {
                left = viewItem.xL - paddingX / 2;
                top = viewItem.yL - paddingX / 2;
            }
            ((MainActivity) mContext).topViewDrawing.setParams(viewItem.tempBmp, left, top);
            ((MainActivity) mContext).topViewDrawing.invalidate();
        }
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((MainActivity) mContext).topViewDrawing.setVisibility(GONE);
                ((MainActivity) mContext).topViewDrawing.clearDrawing();
            }
        }, 500);
    }

    /**
     * Puts the dragged item's enlarged copy on the overlay at the given point; it does nothing if
     * the copy is missing or recycled.
     */
    private void drawDesktopIconTop(int index, int xp, int yp) {
        if (index != -1 && mViews != null && index < mViews.size()) {
            if (mContext == null) return; // Ensure context is still valid
            ViewItem viewItem = mViews.get(index);
            if (viewItem == null || viewItem.tempBmp == null || viewItem.tempBmp.isRecycled())
                return;
            if (mContext instanceof MainActivity) {
                TopViewDrawing topViewDrawing = ((MainActivity) mContext).topViewDrawing;
                if (topViewDrawing != null) {
                    topViewDrawing.setParams(viewItem.tempBmp, xp, yp);
                    topViewDrawing.invalidate();
                }
            }
        }
    }

    /**
     * Draws the icon at the cell's top-left, then its label and, when noti_count is positive, a
     * 6dp dot in the item's notification color at 55dp right and 20dp down inside the cell.
     */
    private void drawDesktopIcon(Canvas canvas, int index) {
        if (canvas != null && mViews != null && index >= 0 && index < mViews.size()) {
            ViewItem viewItem = mViews.get(index);
            if (viewItem != null && viewItem.icon != null && !viewItem.icon.isRecycled()) {
                int left = (orientation == Configuration.ORIENTATION_PORTRAIT) ? viewItem.xP : viewItem.xL;
                int top = (orientation == Configuration.ORIENTATION_PORTRAIT) ? viewItem.yP : viewItem.yL;
                canvas.drawBitmap(viewItem.icon, left, top, null);
                drawText(canvas, index, left, top);
                if (viewItem.noti_count > 0 && mNotiPaint != null && mContext != null) {
                    mNotiPaint.setColor(viewItem.notiColor);
                    canvas.drawCircle(left + DesktopUtil.convertDpToPixel(mContext, 55), top + DesktopUtil.convertDpToPixel(mContext, 20), DesktopUtil.convertDpToPixel(mContext, 6), mNotiPaint);
                }
            }
        }
    }

    private void drawIcons(Canvas canvas) {
        if (canvas != null && mViews != null && lastTouchMoveXY.length >= 2) {
            // A floating window follows the finger, centered horizontally, with its top 30dp above
            // the finger.
            if (currentWindow != null) {
                currentWindow.setX(lastTouchMoveXY[0] - currentWindow.getWidth() / 2);
                currentWindow.setY(lastTouchMoveXY[1] - DesktopUtil.convertDpToPixel(mContext, 30));
            }
            boolean isTempDraw = false;
            for (int i = 0; i < mViews.size(); i++) {
                ViewItem viewItem = mViews.get(i);
                if (viewItem != null && viewItem.type != null) {
                    if (viewItem.type.equals("AppWidget")) {
                        // While dragging, the dragged widget follows the finger minus the grab
                        // offset, clamped so it stays inside the page. The clamped value is stored
                        // in the item and the margins, and the remove target is drawn so it can be
                        // hit on release.
                        if (isInDragMode) {
                            if (viewItem.isDraging && viewItem.view != null) {
                                ViewGroup.LayoutParams layoutParams = viewItem.view.getLayoutParams();
                                if (layoutParams instanceof FrameLayout.LayoutParams) {
                                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
                                    int toLeft = ensureRange(lastTouchMoveXY[0] - diff_left, this.getWidth() - viewItem.view.getWidth());
                                    int toTop = ensureRange(lastTouchMoveXY[1] - diff_top, this.getHeight() - viewItem.view.getHeight());
                                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                        viewItem.xP = toLeft;
                                        viewItem.yP = toTop;
                                    } else {
                                        viewItem.xL = toLeft;
                                        viewItem.yL = toTop;
                                    }
                                    params.leftMargin = toLeft;
                                    params.topMargin = toTop;
                                    drawWidgetRect(canvas, i);
                                    viewItem.view.setLayoutParams(params);
                                    drawRemove(canvas);
                                }
                            }
                        } else if (viewItem.view != null) {
                            try {
                                ViewGroup.LayoutParams layoutParams = viewItem.view.getLayoutParams();
                                if (layoutParams instanceof FrameLayout.LayoutParams) {
                                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
                                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                        params.leftMargin = viewItem.xP;
                                        params.topMargin = viewItem.yP;
                                    } else {
                                        params.leftMargin = viewItem.xL;
                                        params.topMargin = viewItem.yL;
                                    }
                                    drawWidgetRect(canvas, i);
                                    viewItem.view.setLayoutParams(params);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (viewItem.type.equals("AppIcon") || viewItem.type.equals("AppFolderIcon") || viewItem.type.equals("FileFolderIcon") || viewItem.type.equals("AppAdIcon") || viewItem.type.equals("SystemIcon") || viewItem.type.equals("LockedAppFolderIcon") || viewItem.type.equals("AppEmpty")) {
                        if (isInDragMode) {
                            if (!viewItem.isDraging) {
                                drawDesktopIcon(canvas, i);
                            } else {
                                isTempDraw = true;
                            }
                        } else {
                            drawDesktopIcon(canvas, i);
                        }
                    }
                }
            }
            // The icon lifts once the finger has moved more than 10px from the down point on
            // either axis. It is then centered under the finger less rectOffset and clamped: with
            // a 270px cell, the finger at (500, 800) and a 12px offset, it is drawn at (353, 653).
            // Before that it stays at its cell.
            if (isTempDraw && lastTouchDownXY.length >= 2) {
                if (Math.abs(lastTouchMoveXY[0] - lastTouchDownXY[0]) > SCROLL_THRESHOLD || Math.abs(lastTouchMoveXY[1] - lastTouchDownXY[1]) > SCROLL_THRESHOLD) {
                    int toLeft = 0, toTop = 0;
                    toLeft = ensureRange(lastTouchMoveXY[0] - mViewSize / 2 - rectOffset, this.getWidth() - mViewSize);
                    toTop = ensureRange(lastTouchMoveXY[1] - mViewSize / 2 - rectOffset, this.getHeight() - mViewSize);
                    drawDesktopIconTop(currentIndex, toLeft, toTop);
                } else {
                    if (currentView != null) {
                        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                            drawDesktopIconTop(currentIndex, currentView.xP, currentView.yP);
                        } else {
                            drawDesktopIconTop(currentIndex, currentView.xL, currentView.yL);
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the resize outline 10dp outside the widget, with 7dp handle circles. A grabbed edge
     * follows the finger while the widget stays over 100dp in that direction and the finger stays
     * 20dp inside the limit; past that, the edge stays at lastTouchDrawingXY. With no handle
     * grabbed, all four handles are shown.
     */
    private void drawWidgetRect(Canvas canvas, int index) {
        if (canvas != null && mViews != null && mContext != null && index >= 0 && index < mViews.size() && lastTouchMoveXY.length >= 2 && lastTouchDrawingXY.length >= 2 && mRectPaint != null && mCirclePaint != null) {
            ViewItem viewItem = mViews.get(index);
            if (viewItem != null && viewItem.view != null && viewItem.isResizeEnabled && currentView != null && currentView.view != null) {
                float roundedCorner = LauncherUtils.convertDpToPixel(7, mContext);
                float offset = LauncherUtils.convertDpToPixel(10, mContext);
                float left = viewItem.view.getX();
                float top = viewItem.view.getY();
                float width = viewItem.view.getWidth();
                float height = viewItem.view.getHeight();
                switch (resizeRect) {
                    case "left_rect":
                        // Left edge example at density 3: a widget spanning x 200..800 keeps a
                        // 100dp (300px) minimum width, so a finger at 650 (150px) freezes the
                        // edge, while a finger at 400 (400px, and beyond the 60px margin) moves
                        // it.
                        if (currentView.view.getX() + currentView.view.getWidth() - lastTouchMoveXY[0] > LauncherUtils.convertDpToPixel(100, mContext) && lastTouchMoveXY[0] > LauncherUtils.convertDpToPixel(20, mContext)) {
                            lastTouchDrawingXY[0] = lastTouchMoveXY[0];
                            lastTouchDrawingXY[1] = lastTouchMoveXY[1];
                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                canvas.drawRect(lastTouchMoveXY[0] - offset, top - offset, viewItem.xP + width + offset, viewItem.yP + height + offset, mRectPaint);
                            } else {
                                canvas.drawRect(lastTouchMoveXY[0] - offset, top - offset, viewItem.xL + width + offset, viewItem.yL + height + offset, mRectPaint);
                            }
                            canvas.drawCircle(lastTouchMoveXY[0] - offset, top + height / 2, roundedCorner, mCirclePaint);
                        } else {
                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                canvas.drawRect(lastTouchDrawingXY[0] - offset, top - offset, viewItem.xP + width + offset, viewItem.yP + height + offset, mRectPaint);
                            } else {
                                canvas.drawRect(lastTouchDrawingXY[0] - offset, top - offset, viewItem.xL + width + offset, viewItem.yL + height + offset, mRectPaint);
                            }
                            canvas.drawCircle(lastTouchDrawingXY[0] - offset, top + height / 2, roundedCorner, mCirclePaint);
                        }
                        break;
                    case "top_rect":
                        if (currentView.view.getY() + currentView.view.getHeight() - lastTouchMoveXY[1] > LauncherUtils.convertDpToPixel(100, mContext) && lastTouchMoveXY[1] > LauncherUtils.convertDpToPixel(20, mContext)) {
                            lastTouchDrawingXY[0] = lastTouchMoveXY[0];
                            lastTouchDrawingXY[1] = lastTouchMoveXY[1];
                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                canvas.drawRect(left - offset, lastTouchMoveXY[1] - offset, viewItem.xP + width + offset, viewItem.yP + height + offset, mRectPaint);
                            } else {
                                canvas.drawRect(left - offset, lastTouchMoveXY[1] - offset, viewItem.xL + width + offset, viewItem.yL + height + offset, mRectPaint);
                            }
                            canvas.drawCircle(left + width / 2, lastTouchMoveXY[1] - offset, roundedCorner, mCirclePaint);
                        } else {
                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                canvas.drawRect(left - offset, lastTouchDrawingXY[1] - offset, viewItem.xP + width + offset, viewItem.yP + height + offset, mRectPaint);
                            } else {
                                canvas.drawRect(left - offset, lastTouchDrawingXY[1] - offset, viewItem.xL + width + offset, viewItem.yL + height + offset, mRectPaint);
                            }
                            canvas.drawCircle(left + width / 2, lastTouchDrawingXY[1] - offset, roundedCorner, mCirclePaint);
                        }
                        break;
                    case "bottom_rect":
                        if (lastTouchMoveXY[1] - currentView.view.getY() > LauncherUtils.convertDpToPixel(100, mContext) && lastTouchMoveXY[1] < getHeight() - LauncherUtils.convertDpToPixel(20, mContext)) {
                            lastTouchDrawingXY[0] = lastTouchMoveXY[0];
                            lastTouchDrawingXY[1] = lastTouchMoveXY[1];
                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                canvas.drawRect(left - offset, top - offset, viewItem.xP + width + offset, lastTouchMoveXY[1] + offset, mRectPaint);
                            } else {
                                canvas.drawRect(left - offset, top - offset, viewItem.xL + width + offset, lastTouchMoveXY[1] + offset, mRectPaint);
                            }
                            canvas.drawCircle(left + width / 2, lastTouchMoveXY[1] + offset, roundedCorner, mCirclePaint);
                        } else {
                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                canvas.drawRect(left - offset, top - offset, viewItem.xP + width + offset, lastTouchDrawingXY[1] + offset, mRectPaint);
                            } else {
                                canvas.drawRect(left - offset, top - offset, viewItem.xL + width + offset, lastTouchDrawingXY[1] + offset, mRectPaint);
                            }
                            canvas.drawCircle(left + width / 2, lastTouchDrawingXY[1] + offset, roundedCorner, mCirclePaint);
                        }
                        break;
                    case "right_rect":
                        // The right limit uses screen_width captured on ACTION_DOWN, while the
                        // bottom limit uses this view's height.
                        if (lastTouchMoveXY[0] - currentView.view.getX() > LauncherUtils.convertDpToPixel(100, mContext) && lastTouchMoveXY[0] < screen_width - LauncherUtils.convertDpToPixel(20, mContext)) {
                            lastTouchDrawingXY[0] = lastTouchMoveXY[0];
                            lastTouchDrawingXY[1] = lastTouchMoveXY[1];
                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                canvas.drawRect(left - offset, top - offset, lastTouchMoveXY[0] + offset, viewItem.yP + height + offset, mRectPaint);
                            } else {
                                canvas.drawRect(left - offset, top - offset, lastTouchMoveXY[0] + offset, viewItem.yL + height + offset, mRectPaint);
                            }
                            canvas.drawCircle(lastTouchMoveXY[0] + offset, top + height / 2, roundedCorner, mCirclePaint);
                        } else {
                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                canvas.drawRect(left - offset, top - offset, lastTouchDrawingXY[0] + offset, viewItem.yP + height + offset, mRectPaint);
                            } else {
                                canvas.drawRect(left - offset, top - offset, lastTouchDrawingXY[0] + offset, viewItem.yL + height + offset, mRectPaint);
                            }
                            canvas.drawCircle(lastTouchDrawingXY[0] + offset, top + height / 2, roundedCorner, mCirclePaint);
                        }
                        break;
                    default:
                        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                            canvas.drawRect(left - offset, top - offset, viewItem.xP + width + offset, viewItem.yP + height + offset, mRectPaint);
                        } else {
                            canvas.drawRect(left - offset, top - offset, viewItem.xL + width + offset, viewItem.yL + height + offset, mRectPaint);
                        }
                        canvas.drawCircle(left - offset, top + height / 2, roundedCorner, mCirclePaint);
                        canvas.drawCircle(left + width + offset, top + height / 2, roundedCorner, mCirclePaint);
                        canvas.drawCircle(left + width / 2, top - offset, roundedCorner, mCirclePaint);
                        canvas.drawCircle(left + width / 2, top + height + offset, roundedCorner, mCirclePaint);
                }
            }
        }
    }

    /**
     * Shows the rename for app icons when one is set, otherwise the label. With maxTextLength 13,
     * "Calculator Pro" (14 chars) is cut to its first 11 characters, trimmed to "Calculator" and
     * ends as "Calculator..". The text is centered in the cell with its baseline textYOffset above
     * the cell bottom, and the dragged item's label is hidden.
     */
    private void drawText(Canvas canvas, int index, int left, int top) {
        if (canvas != null && mViews != null && index >= 0 && index < mViews.size() && mTextPaint != null && shadowPaint != null) {
            ViewItem viewItem = mViews.get(index);
            if (viewItem != null && viewItem.type != null && (!isInDragMode || index != currentIndex)) {
                String text = viewItem.type.equals("AppIcon") && viewItem.rename != null && !viewItem.rename.isEmpty() ? viewItem.rename : viewItem.label != null ? viewItem.label : "";
                if (text.length() >= maxTextLength) {
                    text = text.substring(0, maxTextLength - 2).trim() + "..";
                }
                float textLength = mTextPaint.measureText(text);
                canvas.drawText(text, (left + (mViewSize - (int) textLength) / 2), top + mViewSize - textYOffset, shadowPaint);
            }
        }
    }

    /**
     * Ignored while resize handles are shown. The hit order is widgets against the down point,
     * then icons against the move point, which still equals the down point unless the finger
     * moved. If nothing is hit, the desktop menu opens. Returning true consumes the long click.
     */
    @Override
    public boolean onLongClick(View v) {
        if (!isResizeEnabled) {
            ((MainActivity) mContext).view_pager_desktop.setPagingEnabled(false);
            ((MainActivity) mContext).topViewDrawing.setVisibility(View.VISIBLE);
            ViewItem found = null;
            if (currentWindow == null) {
                isInDragMode = true;
                // If the down point is on a widget, icons beneath it are not searched.
                boolean isChild = isWidgetFound();
                boolean isMenuCreated =  true;
                for (int i = 0; i < mViews.size(); i++) {
                    if (mViews.get(i).type.equals("AppWidget") && mViews.get(i).view != null) {
                        Rect newRect = new Rect();
                        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                            newRect.set((int) mViews.get(i).view.getX(), (int) mViews.get(i).view.getY(), mViews.get(i).view.getWidth() + mViews.get(i).xP, mViews.get(i).view.getHeight() + mViews.get(i).yP);
                        } else {
                            newRect.set((int) mViews.get(i).view.getX(), (int) mViews.get(i).view.getY(), mViews.get(i).view.getWidth() + mViews.get(i).xL, mViews.get(i).view.getHeight() + mViews.get(i).yL);
                        }
                        if (newRect.contains(lastTouchDownXY[0], lastTouchDownXY[1])) {
                            mViews.get(i).view.startAnimation(scaleDownAnimation);
                            found = mViews.get(i);
                            View showValue = (View) getChildAt(getChildCount() - 1);
                            // Several overlapping widgets may match; the scan keeps the last one
                            // found but stops as soon as the match is the front-most child.
                            if (showValue.equals(found.view)) {
                                break;
                            }
                        }
                    } else if (mViews.get(i).type.equals("AppIcon") || mViews.get(i).type.equals("SystemIcon") || mViews.get(i).type.equals("LockedAppFolderIcon") || mViews.get(i).type.equals("AppAdIcon") || mViews.get(i).type.equals("FileFolderIcon") || mViews.get(i).type.equals("AppFolderIcon")) {
                        if (!isChild) {
                            Rect newRect = new Rect();
                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                newRect.set(mViews.get(i).xP, mViews.get(i).yP, mViewSize + mViews.get(i).xP, mViewSize + mViews.get(i).yP);
                            } else {
                                newRect.set(mViews.get(i).xL, mViews.get(i).yL, mViewSize + mViews.get(i).xL, mViewSize + mViews.get(i).yL);
                            }
                            if (newRect.contains(lastTouchMoveXY[0], lastTouchMoveXY[1])) {
                                mViews.get(i).isDraging = true;
                                int paddingX = (int) LauncherUtils.convertDpToPixel(15, mContext);
                                if (mViews.get(i).icon != null) {
                                    // The enlarged copy (15dp extra per side) is the bitmap drawn
                                    // on the overlay while dragging; ACTION_UP recycles it.
                                    mViews.get(i).tempBmp = DesktopUtil.getResizedBitmap(mViews.get(i).icon, mViews.get(i).icon.getWidth() + paddingX, mViews.get(i).icon.getHeight() + paddingX);
                                }
                                currentView = mViews.get(i);
                                currentIndex = i;
                                if (isInDragMode) {
                                    switch (mViews.get(i).type) {
                                        case "AppIcon":
                                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                                createAppMenu(currentIndex, mViews.get(currentIndex).xP, mViews.get(currentIndex).yP);
                                            } else {
                                                createAppMenu(currentIndex, mViews.get(currentIndex).xL, mViews.get(currentIndex).yL);
                                            }
                                            break;
                                        case "SystemIcon":
                                        // Locked app folders share the system item menu.
                                        case "LockedAppFolderIcon":
                                            createSystemMenu(mViews.get(i));
                                            break;
                                        case "AppAdIcon":
                                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                                createAdAppMenu(currentIndex, mViews.get(currentIndex).xP, mViews.get(currentIndex).yP);
                                            } else {
                                                createAdAppMenu(currentIndex, mViews.get(currentIndex).xL, mViews.get(currentIndex).yL);
                                            }
                                            break;
                                        case "FileFolderIcon":
                                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                                createFileFolderMenu(currentIndex, mViews.get(currentIndex).xP, mViews.get(currentIndex).yP);
                                            } else {
                                                createFileFolderMenu(currentIndex, mViews.get(currentIndex).xL, mViews.get(currentIndex).yL);
                                            }
                                            break;
                                        case "AppFolderIcon":
                                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                                createFolderMenu(currentIndex, mViews.get(currentIndex).xP, mViews.get(currentIndex).yP);
                                            } else {
                                                createFolderMenu(currentIndex, mViews.get(currentIndex).xL, mViews.get(currentIndex).yL);
                                            }
                                            break;
                                    }
                                    // The shadow is built from the icon before the drag starts and
                                    // is painted on the target cell by previewSwap; ACTION_UP
                                    // recycles it.
                                    tempShadowBitmap = ShadowHelper.getInstance(mContext).createMediumDropShadow(mViews.get(i).icon);
                                    if (tempShadowBitmap != null) {
                                        // Create a canvas from the final bitmap
                                        Canvas canvas = new Canvas(tempShadowBitmap);
                                        // Apply an expensive outline with blur
                                        ShadowHelper.getInstance(mContext).applyExpensiveOutlineWithBlur(tempShadowBitmap, canvas);
                                    }

                                    isMenuCreated = false;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (found != null) {
                    found.isDraging = true;
                    currentView = found;
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        // The grab offset between the finger and the widget's top-left keeps the
                        // widget from jumping under the finger when the drag starts.
                        diff_left = lastTouchMoveXY[0] - found.xP;
                        diff_top = lastTouchMoveXY[1] - found.yP;
                    } else {
                        diff_left = lastTouchMoveXY[0] - found.xL;
                        diff_top = lastTouchMoveXY[1] - found.yL;
                    }
                    bringChildToFront(found.view);
                    requestLayout();
                    isMenuCreated = false;
                }
                if(isMenuCreated) {
                    createDesktopMenu();
                }
                invalidate();
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Reads currentView when the task runs on the executor; the query's
                            // result decides whether this folder may cross pages at the screen
                            // edge.
                            if (currentView != null && currentView.type.equals("AppFolderIcon")) {
                                List<DesktopItem> desktopItems = FileExplorerApp.getDatabase().viewItemDao().folderHasFolders(currentView.label, currentView.pageNo, currentView.type);
                                folderMovable = desktopItems == null || desktopItems.isEmpty();
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
        return true;
    }

    /**
     * Returns false so the View's own touch handling still runs, which is what delivers
     * onLongClick; the scale and gesture detectors are fed after the switch.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        isSystemWidgetTouch = false;
        int currentX = (int) event.getX();
        int currentY = (int) event.getY();

        // Track if more than one finger is used
        if (event.getPointerCount() > 1) {
            myGestureListener.isTwoFingers = true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                try {
                    ((MainActivity) mContext).setFlags();
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
                // A new touch clears drag state and the dragged index and seeds both points with
                // the down position before menus close.
                isInDragMode = false;
                currentIndex = -1;
                lastTouchDownXY[0] = currentX;
                lastTouchDownXY[1] = currentY;
                lastTouchMoveXY[0] = currentX;
                lastTouchMoveXY[1] = currentY;
                hideMenu();

                // With handles showing, the down point decides which edge was grabbed; the screen
                // size is captured for the resize limits.
                if (currentView != null && isResizeEnabled) {
                    screen_width = LauncherUtils.getHeightOrWidth((Activity) mContext, false);
                    screen_height = LauncherUtils.getHeightOrWidth((Activity) mContext, true);
                    resizeRect = drawResizeWidgetRect();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (isMenuVisible && (Math.abs(lastTouchMoveXY[0] - currentX) > SCROLL_THRESHOLD ||
                        Math.abs(lastTouchMoveXY[1] - currentY) > SCROLL_THRESHOLD)) {
                    hideMenu();
                }

                // posDifference is computed before the move point is updated, so it measures
                // against the previous move position.
                if (currentView != null && isResizeEnabled && !resizeRect.isEmpty()) {
                    calculatePositionDifference();
                }

                lastTouchMoveXY[0] = currentX;
                lastTouchMoveXY[1] = currentY;

                // Only app icons, file folders and app folders without sub folders can turn pages
                // at the screen edge; other types never start the timer.
                if (currentView != null &&
                        (currentView.type.equals("AppIcon") ||
                                currentView.type.equals("FileFolderIcon") ||
                                (folderMovable && currentView.type.equals("AppFolderIcon")))) {

                    if (currentX < LauncherUtils.convertDpToPixel(30, mContext) ||
                            getWidth() - currentX < LauncherUtils.convertDpToPixel(30, mContext)) {
                        if (!isTimerRunning) {
                            isTimerRunning = true;
                            mDesktopViewTimer.start();
                        }
                    } else {
                        if (isTimerRunning) {
                            isTimerRunning = false;
                            mDesktopViewTimer.cancel();
                        }
                    }
                }
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                diff_top = 0;
                diff_left = 0;

                // A touch that did not enter drag mode while handles were showing is a resize
                // release: the new size is applied through DesktopUtil, the widget view is rebuilt
                // at that size, and the size and position of every orientation are stored.
                if (!isInDragMode) {
                    if (isResizeEnabled) {
                        disableWidgetResize();
                        isResizeEnabled = false;
                        applyMovement();
                        removeView(currentView.view);
                        addWidgetView(currentView);
                        final ViewItem resizedItem = currentView;
                        if (resizedItem != null) {
                            executor.submit(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        FileExplorerApp.getDatabase().viewItemDao().updateWidget("Widgets", resizedItem.isSystemWidget, resizedItem.widgetId, resizedItem.widgetWidthDp, resizedItem.widgetHeightDp, resizedItem.xP, resizedItem.xL, resizedItem.yP, resizedItem.yL);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }

                    if (!resizeRect.isEmpty()) {
                        resizeRect = "";
                    }
                }

                // Paging stays disabled while handles remain visible, so the next touch can still
                // grab a handle.
                if (!isResizeEnabled) {
                    ((MainActivity) mContext).view_pager_desktop.setPagingEnabled(true);
                }
                // The two-finger flag is cleared 100 ms later, which gives the gesture listener
                // time to see it for this release.
                if (myGestureListener.isTwoFingers) {
                    this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            myGestureListener.isTwoFingers = false;
                        }
                    }, 100);
                }

                ((MainActivity) mContext).topViewDrawing.setVisibility(GONE);
                ((MainActivity) mContext).topViewDrawing.clearDrawing();

                // Ending the drag frees the overlay copy before swapIcons resolves the drop at the
                // release point.
                if (currentView != null && isInDragMode) {
                    isInDragMode = false;
                    currentView.isDraging = false;
                    if (currentView.tempBmp != null) {
                        currentView.tempBmp.recycle();
                        currentView.tempBmp = null;
                    }
                    swapIcons();
                }

                lastTouchUpXY[0] = currentX;
                lastTouchUpXY[1] = currentY;
                ShadowHelper.getInstance(mContext).recycleShadowBitmap(tempShadowBitmap);
                invalidate();

                int current_dp = ((MainActivity) mContext).view_pager_desktop.getCurrentItem();
                // A page differing from the pager means the item was carried to another page by
                // the edge timer. It is added there through addShortcut, and on success the
                // executor deletes the old row, moves a folder's contents to the new page, empties
                // the old cell under the lock and reloads the old page.
                if (currentView != null && currentView.pageNo != current_dp) {
                    if (currentView.type.equals("AppIcon") ||
                            currentView.type.equals("FileFolderIcon") ||
                            currentView.type.equals("AppFolderIcon")) {

                        DesktopView desktopView = ((MainActivity) mContext).desktopViewPagerAdapter.views.get(current_dp);
                        if (desktopView != null) {
                            final int oldPage = currentView.pageNo;
                            final int currentPage = current_dp;
                            currentView.pageNo = current_dp;

                            ((MainActivity) mContext).addShortcut(currentView, new BooleanResultCallback() {
                                @Override
                                public void onResult(boolean result) {
                                    if (result) {
                                        executor.submit(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (currentView != null && currentView.type.equals("AppFolderIcon")) {
                                                    FileExplorerApp.getDatabase().viewItemDao().updateAllFolderItemsPage(currentView.label, oldPage, currentPage);
                                                }
                                                FileExplorerApp.getDatabase().viewItemDao().deleteItem(currentView);
                                                lock.lock();
                                                try {
                                                    currentView.type = "AppEmpty";
                                                    if (currentView.icon != null) {
                                                        currentView.icon.recycle();
                                                        currentView.icon = null;
                                                        currentView = null;
                                                    }
                                                } finally {
                                                    lock.unlock();
                                                }
                                                refreshPreviousDesktop(oldPage);
                                            }
                                        });
                                    } else {
                                        currentView = null;
                                        refreshPreviousDesktop(oldPage);
                                    }
                                }
                            });
                        }

                        isTimerRunning = false;
                    }
                } else if (!isResizeEnabled) {
                    ViewItem emptyItem = new ViewItem();
                    currentView = null;
                }

                folderMovable = false;
                break;

            default:
                invalidate();
                break;
        }
        scaleGestureDetector.onTouchEvent(event);
        if (!isEventConsumed) {
            mGesture.onTouchEvent(event);
        }
        return false;
    }


    /**
     * Resolves a drop by scanning from the end of the list, so later entries win overlaps. Icon
     * hit boxes extend a third of a cell past the right and bottom: a 270px cell gets a 360px box.
     * Third-party widgets dropped on the remove box are deleted; otherwise their position is saved
     * when the finger is inside them.
     */
    private synchronized void swapIcons() {
        if (mViews != null && lastTouchMoveXY.length >= 2) {
            // Padding around the icon for a more accurate hit area
            int padding = mViewSize / 3;

            for (int i = mViews.size() - 1; i >= 0; i--) {
                ViewItem viewItem = mViews.get(i);

                if (viewItem == null) continue;

                if (!viewItem.type.equals("AppWidget")) {
                    Rect iconBounds = new Rect();

                    // Calculate icon bounds with padding based on orientation
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        iconBounds.set(viewItem.xP, viewItem.yP,
                                viewItem.xP + mViewSize + padding, viewItem.yP + mViewSize + padding);
                    } else {
                        iconBounds.set(viewItem.xL, viewItem.yL,
                                viewItem.xL + mViewSize + padding, viewItem.yL + mViewSize + padding);
                    }

                    // Detect if touch point intersects with the current icon bounds
                    if (iconBounds.contains(lastTouchMoveXY[0], lastTouchMoveXY[1]) && currentIndex != -1) {
                        // playSwap ignores a drop back onto the dragged icon's own cell, since
                        // both indices are then equal.
                        playSwap(currentIndex, i);
                        currentIndex = -1;
                        return;
                    }

                } else if (mViews.get(i).type.equals("AppWidget") && !mViews.get(i).isSystemWidget) {
                    // Handle widget view touch events and detect if widget can be removed or updated

                    if (viewItem.view == null) continue;

                    Rect widgetBounds = new Rect();

                    // Set widget bounds based on orientation
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        widgetBounds.set(viewItem.xP, viewItem.yP,
                                viewItem.xP + viewItem.view.getWidth(), viewItem.yP + viewItem.view.getHeight());
                    } else {
                        widgetBounds.set(viewItem.xL, viewItem.yL,
                                viewItem.xL + viewItem.view.getWidth(), viewItem.yL + viewItem.view.getHeight());
                    }

                    // "X Remove" area bounds
                    Rect deleteBounds = new Rect();
                    int screenWidth = this.getWidth();
                    int screenHeight = this.getHeight();

                    // Before layout the page has no size, so no remove box can be built.
                    if (screenWidth == 0 || screenHeight == 0) continue;

                    // The remove box matches drawRemove: removeTextWidth wide, centered, with its
                    // middle 50px above the bottom. Rect.intersect changes widgetBounds only when
                    // it returns true, and that path returns right away.
                    deleteBounds.set(screenWidth / 2 - removeTextWidth / 2, screenHeight - 50 - removeTextHeight / 2,
                            screenWidth / 2 + removeTextWidth / 2, screenHeight - 50 + removeTextHeight / 2);

                    // Check intersection between the widget and "X Remove" area
                    if (widgetBounds.intersect(deleteBounds)) {
                        // Handle widget removal
                        if (mContext != null && mContext instanceof MainActivity) {
                            MainActivity activity = (MainActivity) mContext;
                            Animation fadeOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out_scale_down);
                            currentIndex = -1; // Reset current index

                            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation arg0) {
                                }

                                @Override
                                public void onAnimationRepeat(Animation arg0) {
                                }

                                @Override
                                public void onAnimationEnd(Animation arg0) {
                                    // Release the activity's reference to the removed battery widget
                                    if (viewItem.widgetId == 10002) {
                                        activity.batteryTwoCircleView = null;
                                    } else if (viewItem.widgetId == 100002) {
                                        activity.horizontalBatteryWidget = null;
                                    } else if (viewItem.widgetId == 100003) {
                                        activity.mixedBatteryWidget = null;
                                    } else if (viewItem.widgetId == 10005) {
                                        activity.batteryWidget = null;
                                    } else if (viewItem.widgetId == 100005) {
                                        activity.batteryMixOneWidget = null;
                                    } else if (viewItem.widgetId == 100006) {
                                        activity.batteryMixTwoWidget = null;
                                    } else if (viewItem.widgetId == 100008) {
                                        activity.batteryMixThreeWidget = null;
                                    } else if (viewItem.widgetId == 100009) {
                                        activity.materialBatteryWidget = null;
                                    } else if (viewItem.widgetId == 100010) {
                                        activity.materialBatteryTwoWidget = null;
                                    }
                                    checkAndUnregisterBatteryReceiver();

                                    // Remove the widget view and delete it from the database
                                    removeView(viewItem.view);
                                    mViews.remove(viewItem);
                                    // The row is deleted on the executor and the page is reloaded
                                    // afterward from the database.
                                    executor.submit(() -> {
                                        FileExplorerApp.getDatabase().viewItemDao().deleteItem(viewItem);
                                        refreshPreviousDesktop(viewItem.pageNo);
                                    });

                                    activity.topViewDrawing.clearDrawing();
                                    activity.topViewDrawing.setVisibility(GONE);
                                    invalidate(); // Refresh the view
                                }
                            });

                            viewItem.view.startAnimation(fadeOutAnimation);
                        }
                        return;
                    }

                    // If widget is not in the "X Remove" bounds, update its position in the database
                    if (widgetBounds.contains(lastTouchMoveXY[0], lastTouchMoveXY[1])) {
                        if (FileExplorerApp.getDatabase() != null && FileExplorerApp.getDatabase().viewItemDao() != null && executor != null) {
                            executor.submit(() -> {
                                // Update widget position based on orientation
                                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                    FileExplorerApp.getDatabase().viewItemDao().updateItemPortraitBackground(viewItem,
                                            ((MainActivity) mContext).view_pager_desktop.getCurrentItem());
                                } else {
                                    FileExplorerApp.getDatabase().viewItemDao().updateItemLandscapeBackground(viewItem,
                                            ((MainActivity) mContext).view_pager_desktop.getCurrentItem());
                                }
                            });
                        }
                    }
                }
            }

            // Reset current index if no intersections were found
            currentIndex = -1;
        }
    }

    /**
     * Fades a menu out over 200 ms and removes it from the page when the animation ends, so
     * callers can drop their reference right away.
     */
    private void showRemoveAnimation(View v) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setDuration(200);
        v.setAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                removeView(v);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
    }

    /**
     * Dropping an item on another cell swaps the two cells' coordinates for the current
     * orientation and leaves the other orientation untouched: A at (39, 42) and B at (348, 354)
     * end at each other's positions. Both rows are updated in one transaction, then the page
     * redraws on the UI thread.
     */
    private synchronized void playSwap(int index1, int index2) {
        if (index1 != index2) {
            // Dropping an ordinary item on an app folder adds it to the folder. Ad, locked and
            // system icons fall through to a plain swap.
            if (mViews.get(index2).type.equals("AppFolderIcon") && !mViews.get(index1).type.equals("AppAdIcon") && !mViews.get(index1).type.equals("LockedAppFolderIcon") && !mViews.get(index1).type.equals("SystemIcon")) {
                // AddShortcutRunnable starts the chain that adds the item to the folder and empties
                // its desktop cell.
                new Thread(new AddShortcutRunnable(this, index1, index2)).start();
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        AppDatabase db = FileExplorerApp.getDatabase();
                        db.runInTransaction(new Runnable() {
                            @Override
                            public void run() {
                                int xP = mViews.get(index1).xP;
                                int yP = mViews.get(index1).yP;
                                int xL = mViews.get(index1).xL;
                                int yL = mViews.get(index1).yL;

                                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                    mViews.get(index1).xP = mViews.get(index2).xP;
                                    mViews.get(index1).yP = mViews.get(index2).yP;
                                    db.viewItemDao().updateItemPortrait(mViews.get(index1), ((MainActivity) mContext).view_pager_desktop.getCurrentItem());
                                } else {
                                    mViews.get(index1).xL = mViews.get(index2).xL;
                                    mViews.get(index1).yL = mViews.get(index2).yL;
                                    db.viewItemDao().updateItemLandscape(mViews.get(index1), ((MainActivity) mContext).view_pager_desktop.getCurrentItem());
                                }

                                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                    mViews.get(index2).xP = xP;
                                    mViews.get(index2).yP = yP;
                                    db.viewItemDao().updateItemPortrait(mViews.get(index2), ((MainActivity) mContext).view_pager_desktop.getCurrentItem());
                                } else {
                                    mViews.get(index2).xL = xL;
                                    mViews.get(index2).yL = yL;
                                    db.viewItemDao().updateItemLandscape(mViews.get(index2), ((MainActivity) mContext).view_pager_desktop.getCurrentItem());
                                }
                            }
                        });
                        ((MainActivity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                invalidate();
                                isMenuVisible = false;
                            }
                        });
                    }
                }).start();
            }
        }
    }

    /**
     * Returns the handle zone that contains the down point for the first system widget showing
     * handles. Each zone is a band from 45dp outside to 45dp inside one edge, spanning that side.
     * Zones are tested left, top, right, bottom, so a corner resolves to left or top, and a miss
     * returns an empty string.
     */
    public String drawResizeWidgetRect() {
        if (mContext != null && mViews != null && lastTouchDownXY.length >= 2) {
            Rect newRect = null, rect_left = null, rect_top = null, rect_right = null, rect_bottom = null;
            int width = DesktopUtil.convertDpToPixel(mContext, 45);
            for (int i = 0; i < mViews.size(); i++) {
                final ViewItem viewItem = mViews.get(i);
                if (viewItem != null && viewItem.view != null && viewItem.type != null && viewItem.type.equals("AppWidget") && viewItem.isSystemWidget && viewItem.isResizeEnabled) {
                    rect_left = new Rect();
                    rect_top = new Rect();
                    rect_right = new Rect();
                    rect_bottom = new Rect();
                    newRect = new Rect();
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        rect_left.set((int) viewItem.view.getX() - width, (int) viewItem.view.getY(), viewItem.xP + width, viewItem.view.getHeight() + viewItem.yP);
                        rect_top.set((int) viewItem.view.getX(), (int) viewItem.view.getY() - width, viewItem.view.getWidth() + viewItem.xP, viewItem.yP + width);
                        rect_right.set((int) viewItem.view.getX() + viewItem.view.getWidth() - width, (int) viewItem.view.getY(), viewItem.view.getWidth() + viewItem.xP + width, viewItem.view.getHeight() + viewItem.yP);
                        rect_bottom.set((int) viewItem.view.getX(), (int) viewItem.view.getY() + viewItem.view.getHeight() - width, viewItem.view.getWidth() + viewItem.xP, viewItem.view.getHeight() + viewItem.yP + width);
                    } else {
                        rect_left.set((int) viewItem.view.getX() - width, (int) viewItem.view.getY(), viewItem.xL + width, viewItem.view.getHeight() + viewItem.yL);
                        rect_top.set((int) viewItem.view.getX(), (int) viewItem.view.getY() - width, viewItem.view.getWidth() + viewItem.xL, viewItem.yL + width);
                        rect_right.set((int) viewItem.view.getX() + viewItem.view.getWidth() - width, (int) viewItem.view.getY(), viewItem.view.getWidth() + viewItem.xL + width, viewItem.view.getHeight() + viewItem.yL);
                        rect_bottom.set((int) viewItem.view.getX(), (int) viewItem.view.getY() + viewItem.view.getHeight() - width, viewItem.view.getWidth() + viewItem.xL, viewItem.view.getHeight() + viewItem.yL + width);
                    }
                    if (rect_left.contains(lastTouchDownXY[0], lastTouchDownXY[1])) {
                        return "left_rect";
                    } else if (rect_top.contains(lastTouchDownXY[0], lastTouchDownXY[1])) {
                        return "top_rect";
                    } else if (rect_right.contains(lastTouchDownXY[0], lastTouchDownXY[1])) {
                        return "right_rect";
                    } else if (rect_bottom.contains(lastTouchDownXY[0], lastTouchDownXY[1])) {
                        return "bottom_rect";
                    }
                }
            }
        }
        return "";
    }

    /**
     * Positive values mean the finger is left of or above the grabbed edge. With the left edge at
     * 300 and the finger at 210, posDifference is 90 (widen). With the right edge at 900 and the
     * finger at 840, it is 60 (narrow).
     */
    private void calculatePositionDifference() {
        switch (resizeRect) {
            case "left_rect":
                posDifference = (int) (currentView.view.getX() - lastTouchMoveXY[0]);
                break;
            case "top_rect":
                posDifference = (int) (currentView.view.getY() - lastTouchMoveXY[1]);
                break;
            case "right_rect":
                posDifference = (int) (currentView.view.getX() + currentView.view.getWidth()) - lastTouchMoveXY[0];
                break;
            case "bottom_rect":
                posDifference = (int) (currentView.view.getY() + currentView.view.getHeight()) - lastTouchMoveXY[1];
                break;
        }
    }

    /**
     * Moves of 10dp or less are ignored. The pixel amount is converted to dp, so 90px at density 3
     * gives 30dp. Signs are flipped for the right and bottom edges, so the increase calls get a
     * positive amount and the decrease calls a negative one; the boolean is true for the left and
     * top edges and false for the others.
     */
    private void applyMovement() {
        switch (resizeRect) {
            case "left_rect":
                if (Math.abs(posDifference) > DesktopUtil.convertDpToPixel(mContext, 10)) {
                    if (posDifference > 0) {
                        DesktopUtil.increaseWidth((Activity) mContext, currentView, this, (int) LauncherUtils.convertPixelsToDp(posDifference, mContext), screen_width, true);
                    } else {
                        DesktopUtil.decreaseWidth((Activity) mContext, currentView, this, (int) LauncherUtils.convertPixelsToDp(posDifference, mContext), true);
                    }
                }
                break;
            case "top_rect":
                if (Math.abs(posDifference) > DesktopUtil.convertDpToPixel(mContext, 10)) {
                    if (posDifference > 0) {
                        DesktopUtil.increaseHeight((Activity) mContext, currentView, this, (int) LauncherUtils.convertPixelsToDp(posDifference, mContext), screen_height, true);
                    } else {
                        DesktopUtil.decreaseHeight((Activity) mContext, currentView, this, (int) LauncherUtils.convertPixelsToDp(posDifference, mContext), true);
                    }
                }
                break;
            case "right_rect":
                if (Math.abs(posDifference) > DesktopUtil.convertDpToPixel(mContext, 10)) {
                    if (posDifference > 0) {
                        posDifference = (posDifference) * -1;
                        DesktopUtil.decreaseWidth((Activity) mContext, currentView, this, (int) LauncherUtils.convertPixelsToDp(posDifference, mContext), false);
                    } else {
                        posDifference = (posDifference) * -1;
                        DesktopUtil.increaseWidth((Activity) mContext, currentView, this, (int) LauncherUtils.convertPixelsToDp(posDifference, mContext), screen_width, false);
                    }
                }
                break;
            case "bottom_rect":
                if (Math.abs(posDifference) > DesktopUtil.convertDpToPixel(mContext, 10)) {
                    if (posDifference > 0) {
                        posDifference = (posDifference) * -1;
                        DesktopUtil.decreaseHeight((Activity) mContext, currentView, this, (int) LauncherUtils.convertPixelsToDp(posDifference, mContext), false);
                    } else {
                        posDifference = (posDifference) * -1;
                        DesktopUtil.increaseHeight((Activity) mContext, currentView, this, (int) LauncherUtils.convertPixelsToDp(posDifference, mContext), screen_height, false);
                    }
                }
                break;
        }
    }

    /**
     * The new view is detached from any old parent first, because addView rejects a child that
     * already has one. The item also becomes currentView.
     */
    private void addWidgetView(final ViewItem viewItem) {
        viewItem.view = DesktopUtil.getWidget(mContext, viewItem);
        if (viewItem.view.getParent() != null) {
            ((ViewGroup) viewItem.view.getParent()).removeView(viewItem.view);
        }
        currentView = viewItem;
        addView(viewItem.view);
        setWidgetParams(viewItem);
    }

    /**
     * Margins are applied only when both stored coordinates are positive; a 0 or -1 keeps the
     * layout's default placement.
     */
    private void setWidgetParams(final ViewItem viewItem) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewItem.view.getLayoutParams();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (viewItem.xP > 0 && viewItem.yP > 0) {
                params.leftMargin = viewItem.xP;
                params.topMargin = viewItem.yP;
                viewItem.view.setLayoutParams(params);

            }
        } else {
            if (viewItem.xL > 0 && viewItem.yL > 0) {
                params.leftMargin = viewItem.xL;
                params.topMargin = viewItem.yL;
                viewItem.view.setLayoutParams(params);
            }
        }
    }

    /**
     * Fades out whichever of the eight menus and windows are open and drops the references at
     * once, so a new menu can be created while the old one is still fading.
     */
    public void hideMenu() {
        if (contextMenu != null) {
            showRemoveAnimation(contextMenu.getMenu());
            contextMenu = null;
        }
        if (desktopMenu != null) {
            showRemoveAnimation(desktopMenu.getMenu());
            desktopMenu = null;
        }
        if (systemMenu != null) {
            showRemoveAnimation(systemMenu.getMenu());
            systemMenu = null;
        }
        if (appFolderWindow != null) {
            showRemoveAnimation(appFolderWindow.getMenu());
            appFolderWindow = null;
        }
        if (folderContextMenu != null) {
            showRemoveAnimation(folderContextMenu.getMenu());
            folderContextMenu = null;
        }
        if (subFolderContextMenu != null) {
            showRemoveAnimation(subFolderContextMenu.getMenu());
            subFolderContextMenu = null;
        }
        if (adAppContextMenu != null) {
            showRemoveAnimation(adAppContextMenu.getMenu());
            adAppContextMenu = null;
        }
        if(fileFolderContextMenu!=null)
        {
            showRemoveAnimation(fileFolderContextMenu.getMenu());
            fileFolderContextMenu = null;
        }
        isMenuVisible = false;
    }

    private void initView() {
        // Initialize animation and drawing-related attributes
        scaleDownAnimation = AnimationUtils.loadAnimation(mContext, R.anim.scale_down_back_anim);

        // Use a hardware layer for this view
        this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.setOnTouchListener(this);
        this.setOnLongClickListener(this);

        // Initialize icon mask and gesture detection components
        local_icon_mask = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.local_icon_mask);
        myGestureListener = new GestureListener(this, mContext);
        mGesture = new GestureDetector(mContext, myGestureListener);
        scaleGestureDetector = new ScaleGestureDetector(mContext, new ScaleListener(this, mContext));

        // Calculate corner radius for rounded corners and rect offset
        roundRadius = (int) LauncherUtils.convertDpToPixel(8, mContext);
        rectOffset = DesktopUtil.convertDpToPixel(mContext, 4);

        // Initialize paint for drawing rectangles (with anti-aliasing)
        mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRectPaint.setColor(Color.WHITE);
        mRectPaint.setStrokeWidth(DesktopUtil.convertDpToPixel(mContext, 2));
        mRectPaint.setStyle(Paint.Style.STROKE);

        // Initialize paint for drawing circles (with anti-aliasing)
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setColor(Color.WHITE);
        mCirclePaint.setStyle(Paint.Style.FILL);

        // Initialize paint for drawing notifications
        mNotiPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mNotiPaint.setColor(Color.RED);
        mNotiPaint.setStyle(Paint.Style.FILL);

        // Initialize paint for shadows
        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mShadowPaint.setColor(Color.parseColor("#e5e5e5"));

        // Initialize paint for text
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(DesktopUtil.convertDpToPixel(mContext, textSize));
        mTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white));
        textYOffset = DesktopUtil.convertDpToPixel(mContext, 5);

        // Run the first grid refresh only once
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The flag lives in the default shared preferences and is not per page, so the first page
        // to get a positive grid size runs the initial refreshAppGrid.
        final boolean isInitialized = prefs.getBoolean("isInitialized", false);

        // If not initialized, perform initial setup
        if (!isInitialized) {
            // Delay until the grid size can be computed
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A retry reruns initView as a whole, recreating paints and detectors, and
                    // posts again after 10 ms until getGridSize returns a positive count.
                    if (getGridSize() > 0) {
                        // Set a flag to prevent further initializations
                        prefs.edit().putBoolean("isInitialized", true).apply();

                        // Refresh the app grid
                        refreshAppGrid(null);
                    } else {
                        // If grid size is not set, initialize view again
                        initView();
                    }
                }
            }, 10);
        }

        // Initialize paint used for the icon labels with a text shadow
        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setTextSize(DesktopUtil.convertDpToPixel(mContext, textSize));
        shadowPaint.setStrokeWidth(2f);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setShadowLayer(DesktopUtil.convertDpToPixel(mContext, 2), DesktopUtil.convertDpToPixel(mContext, 2), DesktopUtil.convertDpToPixel(mContext, 2), Color.BLACK);

        // Initialize paint for text drawn for removal process
        mRemovePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRemovePaint.setColor(Color.WHITE);
        mRemovePaint.setTextSize(DesktopUtil.convertDpToPixel(mContext, 16));
        mRemovePaint.setShadowLayer(DesktopUtil.convertDpToPixel(mContext, 2), DesktopUtil.convertDpToPixel(mContext, 2), DesktopUtil.convertDpToPixel(mContext, 2), Color.BLACK);
        // The remove text is measured once here at 16dp; drawRemove later supplies its height.
        removeTextWidth = (int) mRemovePaint.measureText("X Remove");

        // Initialize color shader used for icon masking
        colorShader = new ColorShader(mContext);
    }

    /**
     * The locked apps folder is recognised by its localized name and lists the locked apps; any
     * other folder loads the items stored under its label for the current page.
     */
    public void createFolderWindow(String folder_name) {
        final String label = folder_name;

        // Handle folders with special behavior (like "Locked Apps")
        if (folder_name.equals(mContext.getString(R.string.locked_apps))) {
            // Fetch all locked apps and show the folder contents in a popup
            DesktopUtil.getAllLockedApps(((MainActivity) mContext), new ResultCallback() {
                @Override
                public void onResult(ArrayList<ViewItem> list) {
                    showFolderContents(list, label);
                }
            });
        } else {
            // Fetch data for other types of folders based on the folder name
            DesktopUtil.getData(((MainActivity) mContext), label, ((MainActivity) mContext).view_pager_desktop.getCurrentItem(), new ResultCallback() {
                @Override
                public void onResult(ArrayList<ViewItem> list) {
                    showFolderContents(list, label);
                }
            });
        }
    }

    // Helper method to display folder contents in a popup window
    private void showFolderContents(ArrayList < ViewItem > list, String folderLabel) {
        // A non-empty folder opens as a window at (0, 0), and a click inside it removes the
        // window; an empty folder shows a toast unless the activity is finishing or destroyed.
        if (!list.isEmpty()) {
            // Add the folder window to the view and display it
            appFolderWindow = new desktop.windows.FolderWindow(mContext, list, folderLabel, DesktopView.this);
            this.addView(appFolderWindow.getMenu());
            appFolderWindow.showMenu(0, 0);
            appFolderWindow.setOnViewClickListener(new OnViewItemClickListener() {
                @Override
                public void onItemClick(int position, int iconIndex) {
                    if(appFolderWindow!= null && appFolderWindow.getMenu() != null) {
                        removeView(appFolderWindow.getMenu());
                    }
                }
            });
            isMenuVisible = true;
        } else {
            // Show a toast if the folder is empty (and the activity is still valid)
            if (mContext != null && !((MainActivity) mContext).isFinishing() && !((MainActivity) mContext).isDestroyed()) {
                Toast.makeText(mContext, folderLabel + " is Empty", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Order matters: sizes are set first, old widget views are detached and icon bitmaps recycled,
     * then orientation, icon size, spacing and grid size are computed before the page is queried.
     * okCallback runs on the UI thread after icons are built and widgets are attached.
     */
    public synchronized void refreshAppGrid(OkCallback okCallback) {

        setViewParams();

        // Remove widget views and recycle icon bitmaps of the current items
        if (mViews != null) {
            for (int i=0;i<mViews.size();i++) {
              if (mViews.get(i).type.equals("AppWidget") && mViews.get(i).view != null) {
                    // Remove widget view from the parent layout
                    try {
                        removeView(mViews.get(i).view);
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                } else if (mViews.get(i).icon != null) { // Recycle icon bitmap if present
                    mViews.get(i).icon.recycle();
                    mViews.get(i).icon = null;
                }
            }
        }

        // Set the orientation and scaled icon size for the item views
        orientation = getResources().getConfiguration().orientation;
        // Overrides the icon size from setViewParams with the cell size minus padding: a 270px
        // cell with 165px padding gives 105px icons.
        iconScaledSize = mViewSize - mViewPadding;
        ySpacing = (int) LauncherUtils.convertDpToPixel(14, mContext);

        int index = 0;
        totalGridSize = getGridSize();

        // Determine which page the current view belongs to in the view pager
        for (int i = 0; i < ((MainActivity) mContext).desktopViewPagerAdapter.views.size(); i++) {
            DesktopView desktopView = ((MainActivity) mContext).desktopViewPagerAdapter.views.get(i);
            if (this.equals(desktopView)) {
                index = i;
                break;
            }
        }
        final int finalIndex = index;

        // Fetch data items and update the orientation-specific item views
        DesktopUtil.getGridData(((MainActivity) mContext), "Desktop", totalGridSize, index, new ResultCallback() {
            @Override
            public void onResult(ArrayList<ViewItem> list) {

                boolean isPortFirstTime = LauncherPreferences.getPortFirstTime(mContext, String.valueOf(finalIndex));
                boolean isLandFirstTime = LauncherPreferences.getLandFirstTime(mContext, String.valueOf(finalIndex));

                // The list is replaced inside the callback, so until the query returns the old
                // entries, with their icons already recycled, are still in mViews.
                mViews.clear();
                mViews.addAll(list);

                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // Handle portrait orientation update
                    handleOrientation(isPortFirstTime, true, finalIndex, new OkCallback() {
                        @Override
                        public void onOk() {
                            // Initialize ViewItems for custom layout
                            initializeViewItems(okCallback);
                        }
                    });
                } else {
                    // Handle landscape orientation update
                    handleOrientation(isLandFirstTime, false, finalIndex, new OkCallback() {
                        @Override
                        public void onOk() {
                            // Initialize ViewItems for custom layout
                            initializeViewItems(okCallback);
                        }
                    });
                }
            }
        });
    }

    // Handle layout determination for portrait or landscape orientation
    private synchronized void handleOrientation(boolean isFirstTime, boolean isPortrait, int finalIndex, OkCallback callback) {
        if (isFirstTime) {
            removeWidgetsFromList(finalIndex, new ResultCallback() {
                @Override
                public void onResult(ArrayList<ViewItem> result) {
                    calculateGridPositions(finalIndex);
                    DesktopUtil.saveData(mViews, isPortrait ? false : true, totalGridSize, finalIndex, new OkCallback() {
                        @Override
                        public void onOk() {
                            // Save orientation-specific first-time layout configuration
                            if (isPortrait) {
                                LauncherPreferences.setPortFirstTime(mContext, String.valueOf(finalIndex), false);
                            } else {
                                LauncherPreferences.setLandFirstTime(mContext, String.valueOf(finalIndex), false);
                            }
                            mViews.addAll(result);
                            callback.onOk();
                        }
                    });
                }
            });

        } else {
            callback.onOk();
        }
    }

    /**
     * Icon bitmaps are built on the executor for non-widget entries. Widget views are created and
     * attached on the UI thread, since views must be touched there. The shared icon background is
     * then scaled to the icon size before the redraw and the callback.
     */
    private void initializeViewItems(final OkCallback okCallback) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // Load bitmaps and set text content for each view item
                for (int i = 0; i < mViews.size(); i++) {
                    if (!mViews.get(i).type.equals("AppWidget")) {
                        setBitmapAndText(mViews.get(i));
                    }
                }

                ((MainActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        ArrayList<ViewItem> tempViews = new ArrayList<>(mViews); // Create a copy to avoid concurrent modification

                        // Iterate through all view items to handle AppWidget types with null views
                        for (int i = 0; i < tempViews.size(); i++) {
                            if (tempViews.get(i).type.equals("AppWidget") && tempViews.get(i).view == null) {
                                tempViews.get(i).view = DesktopUtil.getWidget(mContext, tempViews.get(i));
                                if (tempViews.get(i).view != null) {
                                    try {
                                        if (tempViews.get(i).view.getParent() != null) {
                                            ((ViewGroup) tempViews.get(i).view.getParent()).removeView(tempViews.get(i).view);
                                        }

                                        // Add AppWidget view to the current view's layout
                                        addView(tempViews.get(i).view);

                                        // Set the layout parameters of the widget view based on orientation
                                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tempViews.get(i).view.getLayoutParams();
                                        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                            if (tempViews.get(i).xP > 0 && tempViews.get(i).yP > 0) {
                                                params.leftMargin = tempViews.get(i).xP;
                                                params.topMargin = tempViews.get(i).yP;
                                                tempViews.get(i).view.setLayoutParams(params);
                                            }
                                        } else {
                                            if (tempViews.get(i).xL > 0 && tempViews.get(i).yL > 0) {
                                                params.leftMargin = tempViews.get(i).xL;
                                                params.topMargin = tempViews.get(i).yL;
                                                tempViews.get(i).view.setLayoutParams(params);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        // Scale the icon background bitmap if valid
                        if ((((MainActivity) mContext).iconBg != null) && ((MainActivity) mContext).iconBg.getHeight() > 0 && ((MainActivity) mContext).iconBg.getWidth() > 0) {
                            // A non-positive icon size falls back to 45dp so createScaledBitmap
                            // gets a valid size.
                            if (iconScaledSize <= 0) {
                                iconScaledSize = (int) LauncherUtils.convertDpToPixel(45, mContext);
                            }
                            ((MainActivity) mContext).iconBg = Bitmap.createScaledBitmap(((MainActivity) mContext).iconBg, iconScaledSize, iconScaledSize, true);
                        }

                        invalidate();

                        if (okCallback != null) {
                            okCallback.onOk();
                        }
                    }
                });
            }
        });
    }


    // Generate view positions for items if they haven't been set already
    private synchronized void calculateGridPositions(int pageNo) {
        // Horizontal padding at both ends of the row
        int horizontalPadding = (int) LauncherUtils.convertDpToPixel(13, mContext);
        int startingX = horizontalPadding;
        int startingY = ySpacing;
        int itemsInColumn = 0;

        // Dynamically calculate horizontal spacing based on padding
        int dynamicHorizontalSpacing = horizontalPadding / (totalCol + 2) + ((width - horizontalPadding * 2) - (totalCol * (mViewSize + xSpacing))) / (totalCol - 1);

        // Loop through the total grid size to calculate positions for each item
        for (int i = 0; i < totalGridSize; i++) {
            // If the current item count in the column reaches max rows, start a new column
            if (itemsInColumn == totalRows) {
                itemsInColumn = 0;
                startingY = ySpacing;
                startingX = startingX + mViewSize + xSpacing + dynamicHorizontalSpacing;
            }
            itemsInColumn++;

            // Update the y position based on the current row within the column
            if (i % totalRows != 0) {
                startingY = startingY + mViewSize + ySpacing;
            }

            // Set positions for the view items, depending on orientation (portrait or landscape)
            if (i < mViews.size()) {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (mViews.get(i).xP == -1 && mViews.get(i).yP == -1) {
                        mViews.get(i).xP = startingX;
                        mViews.get(i).yP = startingY;
                    }
                } else {
                    if (mViews.get(i).xL == -1 && mViews.get(i).yL == -1) {
                        mViews.get(i).xL = startingX;
                        mViews.get(i).yL = startingY;
                    }
                }
            } else {
                // Create empty view items if current grid size exceeds existing view items
                ViewItem viewItem = new ViewItem();
                viewItem.type = "AppEmpty";
                viewItem.pageNo = pageNo;

                // Set the calculated positions for the new view item
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // The -1 test relies on a new ViewItem holding -1 coordinates; only then does
                    // the placeholder receive this cell's position.
                    if (viewItem.xP == -1 && viewItem.yP == -1) {
                        viewItem.xP = startingX;
                        viewItem.yP = startingY;
                    }
                } else {
                    if (viewItem.xL == -1 && viewItem.yL == -1) {
                        viewItem.xL = startingX;
                        viewItem.yL = startingY;
                    }
                }
                // Add the new view item to the list
                mViews.add(viewItem);
            }
        }
    }


    /**
     * The stored grid choice 0, 1 or 2 selects large, medium or small resource sizes, text size
     * and label length. Other values keep the previous values, and the cell size and padding are
     * then converted from dp to pixels.
     */
    public void setViewParams() {

        int systemGridSize = LauncherPreferences.getGridPos(mContext);
        // Adjust view size and properties based on system grid size
        switch (systemGridSize) {
            case 0:
                mViewSize = mContext.getResources().getInteger(R.integer.mViewSize_large);
                mViewPadding = mContext.getResources().getInteger(R.integer.mViewPadding_large);
                iconScaledSize = mContext.getResources().getInteger(R.integer.iconScaledSize_large);
                textSize = 16;
                maxTextLength = 12;
                break;
            case 1:
                mViewSize = mContext.getResources().getInteger(R.integer.mViewSize_medium);
                mViewPadding = mContext.getResources().getInteger(R.integer.mViewPadding_medium);
                iconScaledSize = mContext.getResources().getInteger(R.integer.iconScaledSize_medium);
                textSize = 14;
                maxTextLength = 14;
                break;
            case 2:
                mViewSize = mContext.getResources().getInteger(R.integer.mViewSize_small);
                mViewPadding = mContext.getResources().getInteger(R.integer.mViewPadding_small);
                iconScaledSize = mContext.getResources().getInteger(R.integer.iconScaledSize_small);
                textSize = 12;
                maxTextLength = 16;
                break;
        }
        mViewSize = DesktopUtil.convertDpToPixel(mContext, mViewSize);
        mViewPadding = DesktopUtil.convertDpToPixel(mContext, mViewPadding);
        // Update the label paints with the new text size
        if (mTextPaint != null) {
            mTextPaint.setTextSize(DesktopUtil.convertDpToPixel(mContext, textSize));
        }
        if (mShadowPaint != null) {
            shadowPaint.setTextSize(DesktopUtil.convertDpToPixel(mContext, textSize));
        }
    }


    // Handle bitmap creation and system resource management for app icons and other view items
    public ViewItem setBitmapAndText(ViewItem viewItem) {
        lock.lock(); // Lock to ensure thread-safe operations
        try {

            // Load icons from drawable or package resources based on type
            switch (viewItem.type) {
                case "AppIcon":
                    if (!viewItem.useTheme) {
                        viewItem.icon = LauncherUtils.getAppsBitmap(mContext, viewItem);
                    } else {
                        if (viewItem.themeResIdName != null && viewItem.themePackage != null && !viewItem.themePackage.equals("")) {
                            try {
                                int resId = mContext.getPackageManager().getResourcesForApplication(LauncherPreferences.getPkgName(mContext)).getIdentifier(viewItem.themeResIdName, "drawable", LauncherPreferences.getPkgName(mContext));
                                if (resId > 0) {
                                    Drawable drawable = DesktopUtil.getBitmapFromPKG(mContext, viewItem.themePackage, resId);
                                    viewItem.icon = DesktopUtil.drawableToBitmap(mContext, drawable, true);
                                } else {
                                    viewItem.icon = LauncherUtils.getAppsBitmap(mContext, viewItem);
                                    viewItem.useMask = true;
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                                viewItem.icon = LauncherUtils.getAppsBitmap(mContext, viewItem);
                                viewItem.useMask = true;
                            }
                        } else {
                            viewItem.icon = LauncherUtils.getAppsBitmap(mContext, viewItem);
                            viewItem.useMask = true;
                        }
                    }
                    break;
                case "SystemIcon":
                case "LockedAppFolderIcon":
                case "FileFolderIcon":
                case "AppFolderIcon":
                    // getIdentifier returns 0 for an unknown name, and getDesktopItemIcon then
                    // skips its drawable fallback.
                    int resId = mContext.getResources().getIdentifier(viewItem.resIdName, "drawable", mContext.getPackageName());
                    if (!viewItem.useTheme) {
                        getDesktopItemIcon(resId, viewItem);
                    } else {
                        if (viewItem.themeResIdName != null && viewItem.themePackage != null && !viewItem.themePackage.equals("")) {
                            try {
                                int themeResId = mContext.getPackageManager().getResourcesForApplication(LauncherPreferences.getPkgName(mContext)).getIdentifier(viewItem.themeResIdName, "drawable", LauncherPreferences.getPkgName(mContext));
                                if (themeResId > 0) {
                                    Drawable drawable = DesktopUtil.getBitmapFromPKG(mContext, viewItem.themePackage, themeResId);
                                    viewItem.icon = DesktopUtil.drawableToBitmap(mContext, drawable, true);
                                } else {
                                    getDesktopItemIcon(resId, viewItem);
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                                getDesktopItemIcon(resId, viewItem);
                            }
                        } else {
                            getDesktopItemIcon(resId, viewItem);
                        }
                    }
                    break;
                case "AppAdIcon":
                    if (adsBitmap != null) {
                        // Ad icons reuse the shared adsBitmap instead of loading a copy.
                        viewItem.icon = adsBitmap;
                    }
                    break;
            }

            Bitmap targetBitmap = Bitmap.createBitmap(mViewSize, mViewSize, Bitmap.Config.ARGB_4444);
            Canvas targetCanvas = new Canvas(targetBitmap);

            // Scale and apply mask to icons if necessary
            if ((viewItem.icon != null) && !viewItem.icon.isRecycled()) {
                Bitmap tempIcon = viewItem.icon;
                // Masking needs both the activity's icon background and the item's useMask flag;
                // otherwise the icon is just scaled to iconScaledSize.
                if (((MainActivity) mContext).iconBg != null && viewItem.useMask) {
                    viewItem.icon = getMask(viewItem.icon, ((MainActivity) mContext).iconBg);
                } else {
                    viewItem.icon = Bitmap.createScaledBitmap(viewItem.icon, iconScaledSize, iconScaledSize, true);
                }

                // Draw the scaled icon onto the target bitmap
                targetCanvas.drawBitmap(viewItem.icon, mViewPadding / 2, 0, null);

                // Recycle the source and intermediate bitmaps
                if (!(iconScaledSize == viewItem.icon.getWidth())) {
                    if (!tempIcon.isRecycled()) {
                        tempIcon.recycle();
                    }
                }

                if (!viewItem.icon.isRecycled()) {
                    viewItem.icon.recycle();
                }
                // The composed square is handed to IconRecreator after the intermediate has been
                // recycled; targetBitmap still holds the pixels.
                viewItem.icon = IconRecreator.getInstance(mContext).recreateIcon(targetBitmap);
            }
        } finally {
            lock.unlock(); // Ensure lock is always released
        }
        return viewItem;
    }




    // Load a drawable from app resources and convert it to a bitmap for the view item
    private void getDesktopItemIcon(int resourceId, ViewItem viewItem) {
        // Attempt to decode the bitmap directly
        viewItem.icon = BitmapFactory.decodeResource(getResources(), resourceId);
        // If bitmap is null, try loading the drawable
        if (viewItem.icon == null && resourceId > 0) {
            try {
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), resourceId, null);
                if (drawable != null) {
                    // Convert drawable to bitmap
                    viewItem.icon = DesktopUtil.drawableToBitmap(mContext, drawable, true);
                }
            } catch (Resources.NotFoundException e) {
                Log.e("ResourceError", "Drawable resource not found", e);
            }
        }
    }

    /**
     * Reports whether the down point lies on any attached widget, so a long press on a widget does
     * not also pick the icon beneath it.
     */
    private boolean isWidgetFound() {
        for (int i = 0; i < mViews.size(); i++) {
            if (mViews.get(i) != null && mViews.get(i).view != null && mViews.get(i).type.equals("AppWidget")) {
                Rect newRect = new Rect();
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    newRect.set((int) mViews.get(i).view.getX(), (int) mViews.get(i).view.getY(), mViews.get(i).view.getWidth() + mViews.get(i).xP, mViews.get(i).view.getHeight() + mViews.get(i).yP);
                } else {
                    newRect.set((int) mViews.get(i).view.getX(), (int) mViews.get(i).view.getY(), mViews.get(i).view.getWidth() + mViews.get(i).xL, mViews.get(i).view.getHeight() + mViews.get(i).yL);
                }
                if (newRect.contains(lastTouchDownXY[0], lastTouchDownXY[1])) {
                    return true;
                }
            }
        }
        return false;
    }

    // Method to remove widgets from desktop and ensure proper handling in the UI and database
    private synchronized void removeWidgetsFromList(int pageNo, ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<ViewItem > tempData = new ArrayList<>();
                int widgets = FileExplorerApp.getDatabase().viewItemDao().getAllPageDataAsc("Widgets", pageNo).size();

                lock.lock();
                try {
                    for (int j = 0; j < widgets; j++) {
                        for (int i = mViews.size() - 1; i >= 0; i--) {
                            if (i < mViews.size() && mViews.get(i).type.equals("AppWidget")) {
                                tempData.add(mViews.get(i));
                                mViews.remove(i);
                                break;
                            }
                        }
                    }
                } finally {
                    lock.unlock();
                }

                ((MainActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(tempData);
                    }
                });
            }
        }).start();
    }

    // Animate removal of icon and play disintegration effect when dragged to remove area
    public void animateRemoveIcon(ViewItem viewItem, boolean isCrack) {

        ((MainActivity) mContext).topViewDrawing.setVisibility(View.VISIBLE);

        if (viewItem.icon != null && !viewItem.icon.isRecycled()) {
            viewItem.tempBmp = DesktopUtil.getResizedBitmap(viewItem.icon, viewItem.icon.getWidth(), viewItem.icon.getHeight());
        }

        if (viewItem.tempBmp != null && !viewItem.tempBmp.isRecycled()) {
            int left = viewItem.xP;
            int top = viewItem.yP;

            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                left = viewItem.xL;
                top = viewItem.yL;
            }
            ((MainActivity) mContext).topViewDrawing.setParams(viewItem.tempBmp, left, top);
            ((MainActivity) mContext).topViewDrawing.startDisintegration(isCrack);
        }

        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((MainActivity) mContext).topViewDrawing.clearDrawing();
                ((MainActivity) mContext).topViewDrawing.setVisibility(GONE);
            }
        }, 1200);
    }

    /**
     * Handles a tap at the release point. If a menu was open, the tap only closes it, because the
     * loop breaks on its first pass. Widgets dispatch on their widget id; icons get tap feedback
     * and are opened by type. Folders keep their new window open by skipping hideMenu.
     */
    public void desktopOnClick() {
        LauncherUtils.hideKeyboard((Activity) mContext);
        boolean isHideMenu = true;

        try {
            for (int i = 0; i < mViews.size(); i++)
            {
                if (isMenuVisible) {
                    isMenuVisible = false;
                    break;
                }
                if (mViews.get(i).type.equals("AppWidget")) {
                    if (mViews.get(i).view != null)
                    {
                        Rect rect = new Rect();
                        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                            rect.set((int) mViews.get(i).view.getX(), (int) mViews.get(i).view.getY(), mViews.get(i).view.getWidth() + mViews.get(i).xP, mViews.get(i).view.getHeight() + mViews.get(i).yP);
                        } else {
                            rect.set((int) mViews.get(i).view.getX(), (int) mViews.get(i).view.getY(), mViews.get(i).view.getWidth() + mViews.get(i).xL, mViews.get(i).view.getHeight() + mViews.get(i).yL);
                        }
                        // Taps are ignored while in drag mode, so a drop is not also treated as a
                        // tap.
                        if (rect.contains(lastTouchUpXY[0], lastTouchUpXY[1]) && !isInDragMode)
                        {
                            // These widget ids select the tap action: date settings, search, the
                            // task editor (page number passed, and the widget id for material notes)
                            // or weather settings.
                            if (mViews.get(i).widgetId == DesktopUtil.CLOCK_WIDGET_ID) {
                                try {
                                    mContext.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            else if (mViews.get(i).widgetId == DesktopUtil.SEARCH_WIDGET_ID) {
                                LauncherUtils.openSearch(mContext);
                            }
                            else if (mViews.get(i).widgetId == DesktopUtil.TASK_WIDGET_ID) {
                                int pageNo = ((MainActivity) mContext).view_pager_desktop.getCurrentItem();
                                Intent intent = new Intent(mContext, EditTextTaskActivity.class);
                                intent.putExtra("page_no", pageNo);
                                ((MainActivity) mContext).startActivityForResult(intent, LauncherConstants.EDIT_TEXT_TASK_ACTIVITY_CODE);
                            }
                            else if (mViews.get(i).widgetId == DesktopUtil.MATERIAL_NOTES_WIDGET_ID) {
                                int pageNo = ((MainActivity) mContext).view_pager_desktop.getCurrentItem();
                                Intent intent = new Intent(mContext, EditTextTaskActivity.class);
                                intent.putExtra("page_no", pageNo);
                                intent.putExtra("widget_id", String.valueOf(DesktopUtil.MATERIAL_NOTES_WIDGET_ID));
                                ((MainActivity) mContext).startActivityForResult(intent, LauncherConstants.EDIT_TEXT_TASK_ACTIVITY_CODE);
                            }
                            else if (mViews.get(i).widgetId == DesktopUtil.WEATHER_WIDGET_ID) {
                                final AppTheme appTheme = ((MainActivity) mContext).appThemeObj;
                                if (appTheme != null && appTheme.getKeys() != null && appTheme.getKeys().getWeather_keys() != null) {
                                    Intent intent = new Intent(mContext, WeatherSettings.class);
                                    intent.putExtra("weather_keys", appTheme.getKeys().getWeather_keys());
                                    ((MainActivity) mContext).startActivityForResult(intent, LauncherConstants.WEATHER_SETTINGS_CODE);
                                }
                            }
                        }
                    }
                }
                else {
                    Rect rect = new Rect();
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        rect.set(mViews.get(i).xP, mViews.get(i).yP, mViews.get(i).xP + mViewSize, mViews.get(i).yP + mViewSize);
                    } else {
                        rect.set(mViews.get(i).xL, mViews.get(i).yL, mViews.get(i).xL + mViewSize, mViews.get(i).yL + mViewSize);
                    }
                    if (rect.contains(lastTouchUpXY[0], lastTouchUpXY[1]) && !isInDragMode) {

                        animateIcon(mViews.get(i));

                        switch (mViews.get(i).type){
                            case "AppAdIcon":
                                ((MainActivity) mContext).onItemClickListener(new AppItemModel(mViews.get(i).userId,mViews.get(i).label, true, mViews.get(i).pkg, mViews.get(i).url, mViews.get(i).time, mViews.get(i).isCurrentUser), mViews.get(i).time);
                                break;
                            case "AppIcon":
                                ((MainActivity) mContext).onItemClickListener(new AppItemModel(mViews.get(i).userId,mViews.get(i).label, true, mViews.get(i).pkg, mViews.get(i).infoName, false, mViews.get(i).isLocked, mViews.get(i).isCurrentUser), "");
                                break;
                            case "AppFolderIcon":
                                createFolderWindow(mViews.get(i).label);
                                isHideMenu = false;
                                break;
                            case "FileFolderIcon":
                                ((MainActivity) mContext).onItemClickListener(new AppItemModel(mViews.get(i).label, false , R.drawable.dir_icon, mViews.get(i).pkg, false), "");
                                break;
                            case "SystemIcon":
                                ((MainActivity) mContext).onItemClickListener( new AppItemModel(mViews.get(i).label, false, R.drawable.transparent, mViews.get(i).pkg, false), "");
                                break;
                            case "LockedAppFolderIcon":
                                createFolderWindow(mViews.get(i).label);
                                isHideMenu = false;
                                break;
                        }

                    }
                }
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        if (isHideMenu) {
            hideMenu();
        }
    }

    /**
     * Receives touches from inside a system widget, whose event coordinates are relative to the
     * touched view; adding the parent container's position converts them to page coordinates.
     * ACTION_DOWN records the container origin rather than the finger.
     */
    public void systemWidgetTouch(View v, MotionEvent event) {
        isSystemWidgetTouch = true;
        int innerViewX = (int) ((LinearLayout) v.getParent()).getX();
        int innerViewY = (int) ((LinearLayout) v.getParent()).getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                try {
                    ((MainActivity) mContext).setFlags();
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
                lastTouchDownXY[0] = innerViewX;
                lastTouchDownXY[1] = innerViewY;
                lastTouchMoveXY[0] = innerViewX;
                lastTouchMoveXY[1] = innerViewY;
                hideMenu();
                break;
            case MotionEvent.ACTION_MOVE:

                if (isMenuVisible && (Math.abs(lastTouchMoveXY[0] - (innerViewX + event.getX())) > SCROLL_THRESHOLD || Math.abs(lastTouchMoveXY[1] - (innerViewY + event.getY())) > SCROLL_THRESHOLD)) {
                    hideMenu();
                }

                lastTouchMoveXY[0] = (int)(innerViewX + event.getX());
                lastTouchMoveXY[1] = (int)(innerViewY + event.getY());
                // The grab offset is captured on the first move, when both offsets are still 0,
                // and ACTION_UP resets them for the next drag.
                if (diff_left == 0 && diff_top == 0) {
                    diff_left = lastTouchMoveXY[0] - innerViewX;
                    diff_top = lastTouchMoveXY[1] - innerViewY;
                }

                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                diff_left = 0;
                diff_top = 0;

                if (currentView != null && isInDragMode) {
                    isInDragMode = false;
                    currentView.isDraging = false;
                    // Ends the widget drag and either deletes the widget when it overlaps the
                    // remove box or stores its new position.
                    removeOrUpdateSystemWidget();
                }
                lastTouchUpXY[0] = (int)(innerViewX + event.getX());
                lastTouchUpXY[1] = (int)(innerViewY + event.getY());
                ShadowHelper.getInstance(mContext).recycleShadowBitmap(tempShadowBitmap);
                invalidate();
                break;
            default:
                invalidate();
                break;
        }
        mGesture.onTouchEvent(event);
    }

    /**
     * Builds the widget bounds from its stored coordinates and the same remove box as swapIcons.
     * Overlapping the box fades the widget out, clears the matching activity field, removes it and
     * deletes its row. Otherwise its position is saved when the finger is inside it.
     */
    private void removeOrUpdateSystemWidget() {

        if (currentView.view != null) {
            Rect newRect = new Rect();
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                newRect.set(currentView.xP, currentView.yP, currentView.xP + currentView.view.getWidth(), currentView.yP + currentView.view.getHeight());
            } else {
                newRect.set(currentView.xL, currentView.yL, currentView.xL + currentView.view.getWidth(), currentView.yL + currentView.view.getHeight());
            }

            Rect rect = new Rect();
            // Define intersection box - center of screen and 50px above the bottom
            int viewWidth = this.getWidth();
            int viewHeight = this.getHeight();

            if (viewWidth == 0 || viewHeight == 0)
                return;

            rect.set(viewWidth / 2 - removeTextWidth / 2, viewHeight - 50 - removeTextHeight / 2, viewWidth / 2 + removeTextWidth / 2, viewHeight - 50 + removeTextHeight / 2);

            if (newRect.intersect(rect)) {
                if (mContext != null && mContext instanceof MainActivity) {
                    final MainActivity activity = (MainActivity) mContext;
                    Animation removeAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out_scale_down);
                    currentIndex = -1;

                    removeAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation arg0) {}

                        @Override
                        public void onAnimationRepeat(Animation arg0) {}

                        @Override
                        public void onAnimationEnd(Animation arg0) {
                            if (currentView.widgetId == 100002) {
                                activity.horizontalBatteryWidget = null;
                            } else if (currentView.widgetId == 100003) {
                                activity.mixedBatteryWidget = null;
                            } else if (currentView.widgetId == 10005) {
                                activity.batteryWidget = null;
                            } else if (currentView.widgetId == 100005) {
                                activity.batteryMixOneWidget = null;
                            } else if (currentView.widgetId == 100006) {
                                activity.batteryMixTwoWidget = null;
                            } else if (currentView.widgetId == 100008) {
                                activity.batteryMixThreeWidget = null;
                            } else if (currentView.widgetId == 100009) {
                                activity.materialBatteryWidget = null;
                            } else if (currentView.widgetId == 100010) {
                                activity.materialBatteryTwoWidget = null;
                            } else if (currentView.widgetId == 10002) {
                                activity.batteryTwoCircleView = null;
                            }
                            checkAndUnregisterBatteryReceiver();

                            // Remove the widget view and delete it from the database
                            final ViewItem removedItem = currentView;
                            removeView(removedItem.view);
                            mViews.remove(removedItem);
                            executor.submit(() -> {
                                FileExplorerApp.getDatabase().viewItemDao().deleteItem(removedItem);
                                refreshPreviousDesktop(removedItem.pageNo);
                            });

                            currentView = null;
                            activity.topViewDrawing.clearDrawing();
                            activity.topViewDrawing.setVisibility(GONE);
                            invalidate(); // Refresh the view
                        }
                    });
                    currentView.view.startAnimation(removeAnimation);
                }
            } else if (newRect.contains(lastTouchMoveXY[0], lastTouchMoveXY[1])) {
                if (FileExplorerApp.getDatabase() != null && FileExplorerApp.getDatabase().viewItemDao() != null && executor != null) {
                    executor.submit(() -> {
                        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                            FileExplorerApp.getDatabase().viewItemDao().updateItemPortraitBackground(
                                    currentView,
                                    ((MainActivity) mContext).view_pager_desktop.getCurrentItem()
                            );
                        } else {
                            FileExplorerApp.getDatabase().viewItemDao().updateItemLandscapeBackground(
                                    currentView,
                                    ((MainActivity) mContext).view_pager_desktop.getCurrentItem()
                            );
                        }
                    });
                }
            }
        }
    }

    /**
     * Reloads the page at the given index on the UI thread through its own refreshAppGrid; a null
     * entry in the adapter's list is skipped. The widget removal paths pass the widget's own page
     * here.
     */
    private void refreshPreviousDesktop(final int oldPage) {
        ((MainActivity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DesktopView desktopView = ((MainActivity) mContext).desktopViewPagerAdapter.views.get(oldPage);
                if (desktopView != null) {
                    desktopView.refreshAppGrid(null);
                }
            }
        });
    }
}
