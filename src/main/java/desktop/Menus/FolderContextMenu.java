/*
 * Builds the context menu for one desktop folder, bound at construction to that folder's item. It
 * has five fixed rows: Open, Rename, Remove, Add apps and Change folder icon. createMenu fills the
 * panel and tags each row with its index, and onClick maps that index to an action, then calls
 * hideMenu to clear the rows and hide the panel through DesktopView. Removing updates the views on
 * the calling thread, then deletes the folder record on a background thread.
 */
package desktop.Menus;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.activity.AppsListActivity;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.dialogs.RenameDialog;
import com.welrovan.win11Pro.util.LauncherConstants;

import callbacks.ResultCallback;
import desktop.CustomViews.DesktopView;
import desktop.Util.DesktopUtil;
import n1.OnViewItemClickListener;
import m1.MenuItem2;
import items.ViewItem;

import java.util.ArrayList;

public class FolderContextMenu implements View.OnClickListener {
    private final View viewContainer;
    private final Activity context;
    private final TextView titleTv;
    private final LinearLayout menu;
    /**
     * Fixed for the menu's lifetime, so each folder needs its own FolderContextMenu.
     */
    private final ViewItem viewItem;
    private final DesktopView desktopView;
    /**
     * Set only by the four-argument constructor. With the three-argument one it stays null, and
     * openItem skips the notification.
     */
    private OnViewItemClickListener mOnViewClickListener;


    public FolderContextMenu(Activity activity, ViewItem viewItem, DesktopView desktopView) {
        this.viewItem = viewItem;
        this.desktopView = desktopView;
        this.context = activity;
        this.viewContainer = LayoutInflater.from(context).inflate(R.layout.contex_menu, null, false);
        this.menu = viewContainer.findViewById(R.id.menu_container);
        LinearLayout root = viewContainer.findViewById(R.id.ll_main);
        titleTv = viewContainer.findViewById(R.id.item_lable);

        root.setOnClickListener(this);
        // Tag -1 marks the backdrop, so a tap outside the rows skips the switch and only closes
        // the menu.
        root.setTag(-1);
        menu.removeAllViews();
    }

    public FolderContextMenu(Activity activity, ViewItem viewItem, DesktopView desktopView, OnViewItemClickListener listener) {
        this.viewItem = viewItem;
        this.desktopView = desktopView;
        this.context = activity;
        this.mOnViewClickListener = listener;
        this.viewContainer = LayoutInflater.from(context).inflate(R.layout.contex_menu, null, false);
        this.menu = viewContainer.findViewById(R.id.menu_container);
        LinearLayout root = viewContainer.findViewById(R.id.ll_main);
        titleTv = viewContainer.findViewById(R.id.item_lable);

        root.setOnClickListener(this);
        root.setTag(-1);
        menu.removeAllViews();

    }

    private void addApps() {
        // Fetches the folder's items on the current page, and their count decides the branch. For
        // example, 19 items opens the app picker, while 20 shows the limit toast.
        DesktopUtil.getData(((MainActivity) context), viewItem.label, ((MainActivity) context).view_pager_desktop.getCurrentItem(), new ResultCallback() {
            @Override
            public void onResult(ArrayList<ViewItem> list) {
                // a folder holds at most 20 apps
                if (list.size() < 20) {
                    // The request code and the folderName and pageNo extras tell the result handler
                    // where the picked apps go. The page is read again here at callback time, not
                    // when the menu opened.
                    context.startActivityForResult(new Intent(context, AppsListActivity.class).putExtra("isAddApps", true)
                                    .putExtra("folderName", viewItem.label).putExtra("pageNo", ((MainActivity) context).view_pager_desktop.getCurrentItem())
                            , LauncherConstants.ADD_APPS_TO_FOLDER_LIST_ACTIVITY);

                } else if (context != null && !context.isFinishing() && !context.isDestroyed()) {
                    Toast.makeText(context, R.string.shortcut_limit_reached, Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    private void chageIcon() {
        ((MainActivity) context).changeFolderIconDialog(viewItem);
    }


    private void openItem() {
        // The listener is called with (0, 0) before the folder window is created.
        if (mOnViewClickListener != null) mOnViewClickListener.onItemClick(0, 0);
        desktopView.createFolderWindow(viewItem.label);
    }

    private void removeItem() {


        // The view updates run only when a DesktopView was given; the database delete below runs
        // either way.
        if (desktopView != null) {
            desktopView.invalidate();
            desktopView.animateRemoveIcon(viewItem, false);
            // When a folder window is open and the removed folder sits inside another folder, that
            // window is taken off topViewDrawing. A window for the parent folder is then created
            // again.
            if (((MainActivity) context).desktopView.appFolderWindow != null
                    && !viewItem.parentFolder.equals("Desktop")) {
                ((MainActivity) context).topViewDrawing.removeView(((MainActivity) context).desktopView.appFolderWindow.getMenu());
                ((MainActivity) context).desktopView.createFolderWindow(viewItem.parentFolder);
            }

        }

        // The delete runs on a new thread to keep the database call off the UI thread, matching
        // the record by label, parent folder and page number. On that same thread the item is then
        // marked "AppEmpty" and its icon released; its label is kept.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FileExplorerApp.getDatabase().viewItemDao().deleteAppFolder(viewItem.label, viewItem.parentFolder, viewItem.pageNo);

                viewItem.type = "AppEmpty";
                if (viewItem.icon != null) {
                    viewItem.icon.recycle();
                    viewItem.icon = null;
                }
            }
        }).start();


    }

    private void renameItem() {
        new RenameDialog(context, viewItem, desktopView, true).showDialog();
    }

    public void createMenu() {

        titleTv.setText(viewItem.label);


        ArrayList<MenuItem2> list = new ArrayList<>();
        // Icons are listed in row order, and the loop pairs each index with a label. Index 4 falls
        // to the else branch as Change folder icon.
        int[] menuIcon = {R.drawable.folder_icon_white, R.drawable.rename_icon_white, R.drawable.remove_white, R.drawable.more_apps_icon,
                R.drawable.theme_icon_pack_white};


        for (int i = 0; i < 5; i++) {
            MenuItem2 menuItem = new MenuItem2();
            if (i == 0) {
                menuItem.label = context.getString(R.string.open);
                menuItem.icon = menuIcon[i];
            } else if (i == 1) {
                menuItem.label = context.getString(R.string.rename);
                menuItem.icon = menuIcon[i];

            } else if (i == 2) {
                menuItem.label = context.getString(R.string.remove);
                menuItem.icon = menuIcon[i];

            } else if (i == 3) {
                menuItem.label = context.getString(R.string.add_apps);
                menuItem.icon = menuIcon[i];
            } else {
                menuItem.label = context.getString(R.string.change_foler_icon);
                menuItem.icon = menuIcon[i];

            }
            list.add(menuItem);
        }


        for (int i = 0; i < list.size(); i++) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.menu_item, null, false);
            ((TextView) itemView.findViewById(R.id.item_text)).setText(list.get(i).label);
            itemView.findViewById(R.id.item_image).setBackgroundResource(list.get(i).icon);
            menu.addView(itemView);
            // The tag is the index onClick switches on: 0 open, 1 rename, 2 remove, 3 add apps, 4
            // change icon.
            itemView.setTag(i);
            itemView.setOnClickListener(this);
        }
    }

    public View getMenu() {
        return viewContainer;
    }

    public void hideMenu() {
        // createMenu only appends, so calling it twice without this clear would show ten rows.
        menu.removeAllViews();
        desktopView.hideMenu();
    }


    @Override
    public void onClick(View view) {


        if ((int) view.getTag() != -1) {

            switch ((int) view.getTag()) {
                case 0: {
                    openItem();
                    break;
                }
                case 1: {
                    renameItem();
                    break;
                }
                case 2: {
                    removeItem();
                    break;
                }
                case 3: {
                    addApps();
                    break;
                }
                case 4: {
                    chageIcon();
                    break;
                }
            }
        }
        // Runs after every tap, including the backdrop, so each click closes the menu.
        hideMenu();

    }

    public void showMenu(int x, int y) {

        // x and y set the panel's top-left corner, in pixels, within its parent.
        viewContainer.setVisibility(View.VISIBLE);
        viewContainer.setX(x);
        viewContainer.setY(y);
    }




}
