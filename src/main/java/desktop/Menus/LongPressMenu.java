/*
 * Builds the desktop's long-press menu as a list of icon rows in a RecyclerView, with a top-level
 * desktop menu and customize, background, widget and desktop-page submenus. Each builder clears
 * the shared items list and refills it from a title string array and a matching icon array, sets
 * the title and the whichMenu key, and notifies the adapter. The adapter's click callback switches
 * on whichMenu to pick the handler for the tapped position. Submenus swap the close button for a
 * back button that rebuilds the top menu. Static helpers run the UI side of a page delete together
 * with PageDeleteTask and its callbacks.
 */
package desktop.Menus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.adapters.LongPressAdapter;
import com.welrovan.win11Pro.dialogs.ControlCenterConfirmDialog;
import com.welrovan.win11Pro.dialogs.CreateFolderDialog;
import com.welrovan.win11Pro.dialogs.DesktopShortcutDialog;
import com.welrovan.win11Pro.dialogs.LauncherWidgetsDialog;
import com.welrovan.win11Pro.dialogs.RefreshGridDialog;
import com.welrovan.win11Pro.util.LauncherConstants;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;

import desktop.CustomViews.DesktopView;
import desktop.Util.DesktopUtil;

import java.util.ArrayList;

import m1.MenuItem;
import pub.devrel.easypermissions.EasyPermissions;
import w0.MenuClickListener;
import decoration.ItemSpacingDecoration;

public class LongPressMenu {

    /**
     * Backing list shared with the adapter. Builders change it in place and then call
     * notifyDataSetChanged, since the adapter holds this same list.
     */
    private final ArrayList<MenuItem> items = new ArrayList<>();
    private final DesktopView desktopView;
    /**
     * Key of the menu now shown, which the click callback uses to route a position to its handler.
     * Each builder sets it before the new rows appear.
     */
    private String whichMenu;
    private final Activity context;
    private final ImageView iv_back;
    private final ImageView iv_cross;
    private final TextView tv_title;
    private final View viewContainer;
    private final LongPressAdapter longPressRecyclerViewAdapter;

    public LongPressMenu(Activity context, DesktopView desktopView) {
        this.desktopView = desktopView;
        this.context = context;
        // Inflated without a parent; the caller gets it through getMenu and places it with
        // showMenu.
        viewContainer = LayoutInflater.from(context).inflate(R.layout.long_press_menu, null, false);
        RecyclerView recyclerView = viewContainer.findViewById(R.id.rv_long_press);
        iv_back = viewContainer.findViewById(R.id.iv_back);
        iv_cross = viewContainer.findViewById(R.id.iv_cross);
        tv_title = viewContainer.findViewById(R.id.tv_title);

        longPressRecyclerViewAdapter = new LongPressAdapter(context, items, new MenuClickListener() {
            @Override
            public void onClick(int position) {
                // The same position means different actions in different menus. For example,
                // position 1 is Background in the desktop menu but Lock screen in the customize
                // menu.
                switch (whichMenu) {
                    case "desktop_menu":
                        desktopMenuClickListener(position);
                        break;
                    case "customize_menu":
                        customizeMenuClickListener(position);
                        break;
                    case "wallpapers_menu":
                        wallpaperMenuClickListener(position);
                        break;
                    case "desktop_page_menu":
                        desktopPageMenuClickListener(position);
                        break;
                    case "widgets_menu":
                        widgetMenuClickListener(position);
                        break;
                }
            }
        });

        recyclerView.addItemDecoration(new ItemSpacingDecoration(context, R.dimen.medium_margin));
        recyclerView.setAdapter(longPressRecyclerViewAdapter);

        iv_cross.setOnClickListener(view -> hideMenu());

        // Back always returns to the top desktop menu, which resets whichMenu to desktop_menu, and
        // restores the close button.
        iv_back.setOnClickListener(view -> {
            createMenuDesktopMenu();
            iv_cross.setVisibility(View.VISIBLE);
            iv_back.setVisibility(View.GONE);
        });
    }


    private void addWidgets() {
        whichMenu = "widgets_menu";
        tv_title.setText("Widgets");
        String[] desktopMenuTitle = context.getResources().getStringArray(R.array.widget_menu_title);
        items.clear();

        // Titles and icons are read by the same index i, and a TypedArray entry without a resource
        // gives icon 0. The try block closes the TypedArray once the rows are built.
        try (TypedArray desktopMenuIcons = context.getResources()
                .obtainTypedArray(R.array.widget_menu_img)) {
            for (int i = 0; i < desktopMenuTitle.length; i++) {
                MenuItem item = new MenuItem();
                item.label = desktopMenuTitle[i];
                item.icon = desktopMenuIcons.getResourceId(i, 0);
                item.showArrow = false;
                items.add(item);
            }
        }
        // Submenus show back instead of close. The top menu never calls this, because the back
        // button's own listener restores the close button.
        showBackBtn();
        longPressRecyclerViewAdapter.notifyDataSetChanged();

    }

    private void camera() {
        // Opens the image picker for this activity limited to the camera.
        ImagePicker.Companion.with(context).cameraOnly().start();
    }

    private void createFolder() {
        new CreateFolderDialog(context, desktopView).showDialog();
    }

    private void customize() {
        whichMenu = "customize_menu";
        tv_title.setText("Customize");
        String[] desktopMenuTitle = context.getResources().getStringArray(R.array.customize_menu_title);
        items.clear();

        try (TypedArray desktopMenuIcons = context.getResources()
                .obtainTypedArray(R.array.customize_menu_img)) {
            for (int i = 0; i < desktopMenuTitle.length; i++) {
                MenuItem item = new MenuItem();
                item.label = desktopMenuTitle[i];
                item.icon = desktopMenuIcons.getResourceId(i, 0);
                item.showArrow = false;
                items.add(item);
            }
        }
        showBackBtn();
        longPressRecyclerViewAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void createMenuDesktopMenu() {
        whichMenu = "desktop_menu";
        tv_title.setText("Desktop Menu");
        String[] desktopMenuTitle = context.getResources().getStringArray(R.array.desktop_menu_main);
        items.clear();

        try (TypedArray desktopMenuIcons = context.getResources()
                .obtainTypedArray(R.array.desktop_menu_main_img)) {
            for (int i = 0; i < desktopMenuTitle.length; i++) {
                MenuItem item = new MenuItem();
                item.label = desktopMenuTitle[i];
                item.icon = desktopMenuIcons.getResourceId(i, 0);
                // the first four entries open a submenu
                item.showArrow = (i == 0 || i == 1 || i == 2 || i == 3);
                items.add(item);
            }
        }

        longPressRecyclerViewAdapter.notifyDataSetChanged();

    }

    /**
     * Position 0 opens themes and 1 the lock screen; the menu hides for any position.
     */
    public void customizeMenuClickListener(int position) {
        if (position == 0) {
            themes();
        } else if (position == 1) {
            lockScreen();
        }
        hideMenu();
    }

    private void desktopIcons() {
        new DesktopShortcutDialog(context).showDialog();
    }

    /**
     * Positions 0 to 3 replace the list with a submenu and keep the menu open, matching the arrows
     * set in createMenuDesktopMenu. Positions 4 to 7 run an action and then hide the menu, and any
     * other position does nothing.
     */
    public void desktopMenuClickListener(int position) {
        switch (position) {
            case 0:
                customize();
                break;
            case 1:
                wallpapers();
                break;
            case 2:
                addWidgets();
                break;
            case 3:
                desktopPageMenu();
                break;
            case 4:
                desktopIcons();
                hideMenu();
                break;
            case 5:
                createFolder();
                hideMenu();
                break;
            case 6:
                refreshDesktopView();
                hideMenu();
                break;
            // The activity's screen field is written before requestNewInterstitial, so that call
            // already sees the Launcher Settings target.
            case 7:
                ((MainActivity) context).screen = "Launcher Settings";
                ((MainActivity) context).requestNewInterstitial();
                hideMenu();
                break;

        }
    }

    private void desktopPageMenu() {
        whichMenu = "desktop_page_menu";
        tv_title.setText("Desktop Page");
        String[] desktopMenuTitle = context.getResources().getStringArray(R.array.desktop_page_menu_title);
        items.clear();

        try (TypedArray desktopMenuIcons = context.getResources().obtainTypedArray(R.array.desktop_page_menu_img)) {
            for (int i = 0; i < desktopMenuTitle.length; i++) {
                MenuItem item = new MenuItem();
                item.label = desktopMenuTitle[i];
                item.icon = desktopMenuIcons.getResourceId(i, 0);
                item.showArrow = false;
                items.add(item);
            }
        }
        showBackBtn();
        longPressRecyclerViewAdapter.notifyDataSetChanged();

    }

    private void desktopPageMenuClickListener(int position) {
        switch (position) {
            case 0:
                DesktopUtil.addPage(context);
                break;
            case 1:
                // Deleting needs at least two pages. With one page only a toast appears, and only
                // while the activity is neither finishing nor destroyed.
                if (LauncherPreferences.getPageCount(context) > 1) {
                    // The confirm dialog's action calls removePage with this activity.
                    new ControlCenterConfirmDialog(context, "delete_page_confirmation", 0, () -> removePage(context)).showDialog();
                } else {
                    if (context != null && !context.isFinishing() && !context.isDestroyed()) {
                        Toast.makeText(context, "Minimum desktop page limit reached", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
        // Runs for every position, so the menu closes before a delete confirmation is answered.
        hideMenu();
    }

    private void gallery() {
        // From Android 13 the image permission is checked, and below it the storage permission.
        // Without it, EasyPermissions asks using GALLERY_STORAGE_PERMISSION_REQUEST and the method
        // returns, so the gallery opens here only when the permission is already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!LauncherUtils.hasPermissions(context, MainActivity.IMAGES_PERMISSION)) {
                EasyPermissions
                        .requestPermissions(context, context.getString(R.string.rationale_gallery_storage),
                                LauncherConstants.GALLERY_STORAGE_PERMISSION_REQUEST, MainActivity.IMAGES_PERMISSION);
                return;
            }
            LauncherUtils.openGallery(context, LauncherConstants.GALLERY_CODE);
        } else {
            if (!LauncherUtils.hasPermissions(context, MainActivity.STORAGE_PERMISSION)) {
                EasyPermissions
                        .requestPermissions(context, context.getString(R.string.rationale_gallery_storage),
                                LauncherConstants.GALLERY_STORAGE_PERMISSION_REQUEST, MainActivity.STORAGE_PERMISSION);
                return;
            }
            LauncherUtils.openGallery(context, LauncherConstants.GALLERY_CODE);
        }
    }

    private void launcherWidgets() {
        new LauncherWidgetsDialog(context).showDialog();
    }

    /**
     * Sets the target screen before requestNewInterstitial, as in the Launcher Settings case.
     */
    private void lockScreen() {
        ((MainActivity) context).screen = "Lock screen";
        ((MainActivity) context).requestNewInterstitial();
    }

    private void refreshDesktopView() {
        // The saved grid position goes to the dialog; on confirm the activity resizes the desktop
        // grid.
        int gridPos = LauncherPreferences.getGridPos(context);

        new RefreshGridDialog(context, gridPos, "refresh_grid_view_confirmation",
                () -> ((MainActivity) context).refreshGridViewSize()).showDialog();
    }

    /**
     * Reads the pager's current page and the stored page count on the calling thread, then runs
     * the delete on a new thread through PageDeleteTask, whose UI callbacks redraw the pages.
     */
    public static void removePage(Activity context) {

        int currentPageNo = ((MainActivity) context).view_pager_desktop.getCurrentItem();
        var count = LauncherPreferences.getPageCount(context);
        new Thread(new PageDeleteTask(context, currentPageNo, count)).start();

    }

    /**
     * Final UI step of a middle-page delete. It notifies the pager adapter, sets the page's
     * portrait and landscape first-time flags, then clears the view at currentPageNo and reloads
     * its grid. The pager update runs only from that reload's callback, so it runs only if a view
     * exists at that index.
     */
    static void refreshCurrentPage(Context context, int currentPageNo, int count) {

        ((MainActivity) context).desktopViewPagerAdapter.notifyDataSetChanged();
        LauncherPreferences.setPortFirstTime(context, "" + currentPageNo, true);
        LauncherPreferences.setLandFirstTime(context, "" + currentPageNo, true);
        var desktopView = ((MainActivity) context).desktopViewPagerAdapter.views.get(currentPageNo);
        if (desktopView != null) {
            desktopView.removeAllViews();
            desktopView.refreshAppGrid(() -> updateViewPagerAndRefreshDesktop(context, count));
        }

    }

    /**
     * count is the page count before the delete. For example, deleting from 4 pages sets
     * viewPagerCount and the offscreen page limit to 3.
     */
    static void updateViewPagerAndRefreshDesktop(Context context, int count) {
        ((MainActivity) context).setViewPagerIsCreated();
        var viewPagerCount = count - 1;
        ((MainActivity) context).viewPagerCount = viewPagerCount;
        ((MainActivity) context).desktopViewPagerAdapter.notifyDataSetChanged();
        ((MainActivity) context).view_pager_desktop.setOffscreenPageLimit(viewPagerCount);
    }

    private void showBackBtn() {
        iv_cross.setVisibility(View.GONE);
        iv_back.setVisibility(View.VISIBLE);
    }

    private void systemWidgets() {
        // Any exception from the activity's widget picker is caught and shown as a toast, which is
        // skipped if the activity is finishing or destroyed.
        try {
            ((MainActivity) context).selectWidget();
        } catch (Exception e) {
            if (context != null && !context.isFinishing() && !context.isDestroyed()) {
                Toast.makeText(context, "Something went wrong !", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Sets the Theme target before requestNewInterstitial.
     */
    private void themes() {
        ((MainActivity) context).screen = "Theme";
        ((MainActivity) context).requestNewInterstitial();
    }

    /**
     * Sets the Wallpapers target before requestNewInterstitial.
     */
    private void wallpaper() {
        ((MainActivity) context).screen = "Wallpapers";
        ((MainActivity) context).requestNewInterstitial();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void wallpapers() {
        whichMenu = "wallpapers_menu";
        tv_title.setText("Background");

        String[] desktopMenuTitle = context.getResources()
                .getStringArray(R.array.wallpaper_menu_title);
        items.clear();
        try (TypedArray desktopMenuIcons = context.getResources()
                .obtainTypedArray(R.array.wallpaper_menu_img)) {
            for (int i = 0; i < desktopMenuTitle.length; i++) {
                MenuItem item = new MenuItem();
                item.label = desktopMenuTitle[i];
                item.icon = desktopMenuIcons.getResourceId(i, 0);
                item.showArrow = false;
                items.add(item);
            }
        }
        showBackBtn();
        longPressRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Position 0 opens the camera, 1 the wallpapers screen and 2 the gallery; the menu hides for
     * any position.
     */
    public void wallpaperMenuClickListener(int position) {
        switch (position) {
            case 0:
                camera();
                break;
            case 1:
                wallpaper();
                break;
            case 2:
                gallery();
                break;
        }
        hideMenu();
    }

    /**
     * Position 0 opens the system widget picker and 1 the launcher's widget dialog; the menu hides
     * afterwards.
     */
    public void widgetMenuClickListener(int position) {
        switch (position) {
            case 0:
                systemWidgets();
                break;
            case 1:
                launcherWidgets();
        }
        hideMenu();
    }

    public View getMenu() {
        return viewContainer;
    }

    /**
     * Asks the desktop view to hide the menu and also sets the container to GONE; showMenu makes
     * it visible again.
     */
    public void hideMenu() {
        desktopView.hideMenu();
        viewContainer.setVisibility(View.GONE);
    }

    /**
     * Makes the container visible and sets its X and Y to the given values.
     */
    public void showMenu(int x, int y) {
        viewContainer.setVisibility(View.VISIBLE);
        viewContainer.setX(x);
        viewContainer.setY(y);
    }
}
