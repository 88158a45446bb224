/*
 * Builds and handles the long-press menu for an app icon. The constructor inflates the container
 * once and tags its background -1. createMenu stores the ViewItem, sets the title and adds five
 * rows tagged 0 to 4. onClick dispatches on the tag and then always calls hideMenu, which clears
 * the rows and notifies DesktopView. createMenu must run before any click, because every action
 * reads viewItem. A locked item inside the locked-apps folder switches the third row from remove
 * to unlock and routes removal through a dialog instead of a database delete.
 */
package desktop.Menus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.dialogs.AppActionDialog;
import com.welrovan.win11Pro.dialogs.IconChangeDialog;
import com.welrovan.win11Pro.dialogs.RenameDialog;
import com.welrovan.win11Pro.model.AppDetail;
import com.welrovan.win11Pro.model.AppItemModel;
import com.welrovan.win11Pro.util.LauncherPreferences;

import desktop.CustomViews.DesktopView;

import m1.MenuItem2;
import items.ViewItem;
import n1.OnViewItemClickListener;

import java.util.ArrayList;

public class AppItemMenu implements View.OnClickListener{
    private final Activity context;
    private final LinearLayout menu;
    private final TextView  titleTv;
    private final View   viewContainer;
    private ViewItem viewItem;

    private final boolean isLockedAppsFolder;
    private final DesktopView desktopView;
    private final OnViewItemClickListener onViewItemClickListener;

    /**
     * When true, removeItem skips the desktop removal animation but still deletes the item from
     * the database.
     */
    boolean fromFolder;


    public AppItemMenu(boolean fromFolder, Activity context, boolean isLockedAppsFolder, DesktopView desktopView, OnViewItemClickListener onViewItemClickListener) {
        this.context = context;
        this.fromFolder = fromFolder;
        this.isLockedAppsFolder = isLockedAppsFolder;
        this.desktopView = desktopView;
        this.onViewItemClickListener = onViewItemClickListener;

        // Inflated with no parent and not attached, so the caller must add getMenu() to a layout
        // itself.
        viewContainer = LayoutInflater.from(context).inflate(R.layout.contex_menu, null, false);
        menu = viewContainer.findViewById(R.id.menu_container);
        LinearLayout mainLayout = viewContainer.findViewById(R.id.ll_main);
        titleTv = viewContainer.findViewById(R.id.item_lable);

        mainLayout.setOnClickListener(this);
        // The -1 tag marks a background click, which onClick turns into opening the system
        // app-details screen.
        mainLayout.setTag(-1);
        menu.removeAllViews();
    }

    /**
     * Both arrays follow the order of onClick's switch: 0 open, 1 rename, 2 remove or unlock, 3
     * uninstall, 4 change icon. Reordering an array without the switch runs a different action
     * than the row shows.
     */
    private ArrayList<MenuItem2> getAppMenu(){
        ArrayList<MenuItem2> menuItems = new ArrayList<>();
        String[] string;
        int[] drawableImages;

        // Only an item that is both locked and shown in the locked-apps folder gets the unlock row
        // in place of remove.
        if (viewItem.isLocked && isLockedAppsFolder) {
            drawableImages = new int[]{
                    R.drawable.folder_icon_white,
                    R.drawable.rename_icon_white,
                    R.drawable.unlocked_icon_white,
                    R.drawable.uninstall_white,
                    R.drawable.theme_icon_pack_white
            };

            string = new String[]{
                    context.getString(R.string.open),
                    context.getString(R.string.rename),
                    context.getString(R.string.unlock_app),
                    context.getString(R.string.uninstall),
                    context.getString(R.string.change_foler_icon)
            };
        } else {
            drawableImages = new int[]{
                    R.drawable.folder_icon_white,
                    R.drawable.rename_icon_white,
                    R.drawable.remove_white,
                    R.drawable.uninstall_white,
                    R.drawable.theme_icon_pack_white
            };

            string = new String[]{
                    context.getString(R.string.open),
                    context.getString(R.string.rename),
                    context.getString(R.string.remove),
                    context.getString(R.string.uninstall),
                    context.getString(R.string.change_foler_icon)
            };
        }

       // The loop bound is the label array's length, so drawableImages must be at least as long or
       // indexing it throws.
       for (int i = 0; i < string.length; i++) {

            MenuItem2 menuItem2 = new MenuItem2();

            menuItem2.label = string[i];
            menuItem2.icon = drawableImages[i];

           menuItems.add(menuItem2);
        }

       return menuItems;
    }

    private void removeLockedApp(String opType, AppDetail appDetail) {
        // The dialog receives the opType string and the listener, so the unlock or uninstall step
        // is carried out outside this class.
        new AppActionDialog(context, appDetail, -1, opType, onViewItemClickListener).showDialog();
    }

    /**
     * Casting context to MainActivity throws ClassCastException if the menu was built with any
     * other Activity.
     */
    private void open(){
        ((MainActivity)context).onItemClickListener(new AppItemModel(viewItem.userId, viewItem.label, true, viewItem.pkg, viewItem.infoName, false, viewItem.isLocked, viewItem.isCurrentUser), "");
    }

    private void rename(){
        new RenameDialog(context, viewItem, desktopView,false).showDialog();
    }

    private void removeItem(){
        // For a locked item in the locked-apps folder, removal becomes an "unlock_app" dialog, and
        // the early return leaves the database untouched here.
        if (viewItem.isLocked && isLockedAppsFolder) {
            removeLockedApp("unlock_app",new AppDetail(viewItem.mID, viewItem.userId, viewItem.label,viewItem.pkg ,viewItem.infoName , viewItem.isHidden, viewItem.isLocked, viewItem.isCurrentUser));
            return;
        }

        if(!fromFolder) {
            desktopView.animateRemoveIcon(viewItem, false);
        }

        // The delete runs off the UI thread. The item is then reset to "AppEmpty" with no rename,
        // and only afterwards is the listener called back on the UI thread, so it sees the updated
        // item.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileExplorerApp.getDatabase().viewItemDao().deleteItem(viewItem);
                viewItem.type = "AppEmpty";
                viewItem.rename = "";
                // The null check means a second removal of the same item skips the recycle instead
                // of failing.
                if(viewItem.icon!= null)  {
                    viewItem.icon.recycle();
                    viewItem.icon = null;
                }

                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onViewItemClickListener.onItemClick(0,0);

                    }
                });
            }
        }).start();
    }

    private void changeIcon() {
        String themePackageName = LauncherPreferences.getPkgName(context);
        // A change-icon request needs both a stored theme package name and a non-empty
        // themeAppIcons list; otherwise only a message is shown.
        if (themePackageName == null || ((MainActivity)context).themeAppIcons.isEmpty()){
            // The toast is skipped when the activity is finishing or destroyed, so no toast is
            // shown for a dead window.
            if (context != null && !context.isFinishing() && !context.isDestroyed())
                Toast.makeText(context,context.getString(R.string.apply_theme_first),Toast.LENGTH_LONG).show();
            return;
        }
        new IconChangeDialog(context,viewItem).showDialog();
    }

    private void unInstallApp(){
      boolean flag = false;

      AppDetail appDetail = new AppDetail(viewItem.mID, viewItem.userId, viewItem.label,viewItem.pkg ,viewItem.infoName , viewItem.isHidden, viewItem.isLocked, viewItem.isCurrentUser);

        // A locked app is uninstalled through the dialog with "uninstall_app"; flag then blocks
        // the direct path below.
        if (viewItem.isLocked){
            flag = true;
            removeLockedApp("uninstall_app",appDetail);
        }

        // appToBeDeleted is set before uninstallApp is called, so MainActivity holds the details
        // while the uninstall proceeds.
        if (!flag){
            ((MainActivity)context).appToBeDeleted = appDetail;
            ((MainActivity)context).uninstallApp(viewItem.pkg, onViewItemClickListener);
        }

    }

    /**
     * For packageName "com.example", the data becomes "package:com.example". If starting that
     * intent throws, the general manage-applications list opens instead.
     */
    private void startInfoActivity(String packageName) {
        try {
            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setData(Uri.parse("package:" + packageName));
            context.startActivity(i);
        } catch (Exception e) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            context.startActivity(intent);
        }
    }

    /**
     * Create a item menu with given params
     * @param viewItem itemInfo of the desktop item
     */
    public void createMenu(ViewItem viewItem) {
        this.viewItem = viewItem;

        // A non-empty rename takes priority over label as the title.
        if(viewItem.rename != null && !viewItem.rename.isEmpty())
            titleTv.setText(viewItem.rename);
        else
            titleTv.setText(viewItem.label);

        ArrayList<MenuItem2> array = getAppMenu();

        // Rows are only removed in hideMenu, so calling createMenu twice without hiding appends a
        // second set of rows.
        for (int i = 0; i < array.size(); i++) {
            View menuItem = LayoutInflater.from(context).inflate(R.layout.menu_item, null, false);
            ((TextView) menuItem.findViewById(R.id.item_text)).setText(array.get(i).label);
            menuItem.findViewById(R.id.item_image).setBackgroundResource(array.get(i).icon);

            menu.addView(menuItem);

            // The tag is the row index, which onClick maps to an action.
            menuItem.setTag(i);
            menuItem.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int flags = 0;
        // Every clickable view here carries an Integer tag, so the cast unboxes without failing.
        if ((int) view.getTag() != -1) {
            flags = (int) view.getTag();
            switch (flags) {
                case 0: open(); break;

                case 1: rename(); break;

                case 2: removeItem(); break;

                case 3: unInstallApp(); break;

                case 4:
                    changeIcon();
                    break;

            }
        }

        else
            startInfoActivity(viewItem.pkg);
        // Runs after every click, including the background one, so the menu closes whatever was
        // chosen.
        hideMenu();


    }


    /**
     * show the menu container view as popup window
     * inside layout according to x and y when click icon
     *
     * @param x pos in x coordinate from scope
     * @param y pos in y coordinate from scope
     */
    public void showMenu(int x, int y) {
        viewContainer.setVisibility(View.VISIBLE);
        viewContainer.setX(x);
        viewContainer.setY(y);
    }

    /**
     * hide the menu container and notify the desktop view
     */
    public void hideMenu() {
        // Clearing the rows here lets the next createMenu start from an empty list.
        menu.removeAllViews();
        desktopView.hideMenu();
    }

    /**
     * get the inflated view that contains the menu list items
     *
     * @return menu container view
     */
    public View getMenu() {
        return viewContainer;
    }

}
