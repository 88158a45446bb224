/*
 * Shows a small pop-up menu for a desktop item, with a header row plus Open and Remove entries.
 * createMenu stores the item and adds one row per entry, tagged with its index. Every click goes
 * through onClick, which dispatches on the tag and then hides the menu, clearing the rows. Remove
 * animates the icon away and refreshes an open folder window. It then deletes the database row on
 * a background thread and marks the item empty on the UI thread.
 */
package desktop.Menus;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.model.AppItemModel;

import desktop.CustomViews.DesktopView;

import java.util.ArrayList;

import m1.MenuItem;
import items.ViewItem;
import n1.OnViewItemClickListener;

public class ViewItemContextMenu implements View.OnClickListener {

    private final Context context;
    /**
     * The item the current menu acts on; each createMenu call replaces it.
     */
    private ViewItem viewItem;
    private final View viewContainer;
    private final OnViewItemClickListener onViewItemClickListener;
    private final LinearLayout menu;
    private final TextView tv_main;
    private final DesktopView desktopView;

    public ViewItemContextMenu(Context context, OnViewItemClickListener onViewItemClickListener, DesktopView desktopView) {

        this.context = context;
        this.desktopView = desktopView;
        this.onViewItemClickListener = onViewItemClickListener;

        viewContainer = LayoutInflater.from(context).inflate(R.layout.contex_menu, null, false);
        menu = viewContainer.findViewById(R.id.menu_container);
        var ll_main = viewContainer.findViewById(R.id.ll_main);
        tv_main = viewContainer.findViewById(R.id.item_lable);

        ll_main.setOnClickListener(this);
        // The header carries tag -1, so onClick treats a tap on it as close only.
        ll_main.setTag(-1);
        menu.removeAllViews();
    }


    /**
     * Rows are only added here and never cleared, so this relies on hideMenu having removed the
     * previous rows. Two calls without a hide in between would show four rows.
     */
    public void createMenu(ViewItem viewItem) {
        this.viewItem = viewItem;
        tv_main.setText(R.string.systemMenu);
        ArrayList<MenuItem> items = new ArrayList<>();
        // Index 0 is Open and index 1 is Remove. Each row below is tagged with this index, which
        // onClick maps back to the action.
        int[] contextmenu = {R.drawable.folder_icon_white, R.drawable.remove_white};
        for (int i = 0; i < contextmenu.length; i++) {
            MenuItem menuItem = new MenuItem();
            if (i == 0) {
                menuItem.label = context.getString(R.string.open);
                menuItem.icon = contextmenu[i];
            } else {
                menuItem.label = context.getString(R.string.remove);
                menuItem.icon = contextmenu[i];
            }
            items.add(menuItem);
        }
        for (int i = 0; i < items.size(); i++) {
            var item = LayoutInflater.from(context).inflate(R.layout.menu_item, null, false);
            TextView menu_item = item.findViewById(R.id.item_text);
            menu_item.setText(items.get(i).label);
            item.findViewById(R.id.item_image).setBackgroundResource(items.get(i).icon);
            menu.addView(item);
            item.setTag(i);
            item.setOnClickListener(this);
        }
    }

    public View getMenu() {
        return viewContainer;
    }

    public void hideMenu() {
        // Clearing the rows here lets the next createMenu start from an empty container.
        menu.removeAllViews();
        desktopView.hideMenu();
    }

    @Override
    public void onClick(View view) {
        // Every tag is an Integer: -1 for the header, and 0 or 1 for the entries.
        if ((Integer) view.getTag() != -1) {
            int clickedItem = (int) view.getTag();
            switch (clickedItem) {
                case 0:
                    openItem();
                    break;
                case 1:
                    removeItem();
                    break;
            }
        }
        hideMenu();
    }

    private void openItem() {
        if (onViewItemClickListener != null) {
            // The listener is told with (0, 0) first. Then the activity opens an AppItemModel
            // built from the item's label and package, with the dir_icon drawable.
            onViewItemClickListener.onItemClick(0, 0);
        }
        ((MainActivity) context).onItemClickListener(new AppItemModel(viewItem.label, false, R.drawable.dir_icon, viewItem.pkg, false), "");
    }

    private void removeItem() {
        if (desktopView != null) {
            desktopView.animateRemoveIcon(viewItem, false);
            if (((MainActivity) context).desktopView.appFolderWindow != null) {
                // For an item inside a folder, the open folder window is taken off the top drawing
                // view and rebuilt for the same folder.
                if (!viewItem.parentFolder.equals("Desktop")) {
                    ((MainActivity) context).topViewDrawing.removeView(((MainActivity) context).desktopView.appFolderWindow.getMenu());
                    ((MainActivity) context).desktopView.createFolderWindow(viewItem.parentFolder);
                }

            }
        }
        // The database delete runs off the UI thread. The item is then marked AppEmpty and its
        // bitmap is freed on the UI thread, so it must not be drawn after this point.
        final ViewItem removedItem = viewItem;
        // The item is held in a final local, so the thread and its UI callback keep this item even
        // if a later createMenu replaces viewItem.
        new Thread(new Runnable() {
            public void run() {
                var db = FileExplorerApp.getDatabase();
                db.viewItemDao().deleteItem(removedItem);
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        removedItem.type = "AppEmpty";
                        if (removedItem.icon != null) {
                            removedItem.icon.recycle();
                            removedItem.icon = null;
                        }
                        if (onViewItemClickListener != null) {
                            onViewItemClickListener.onItemClick(0, 0);
                        }
                    }
                });
            }
        }).start();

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
