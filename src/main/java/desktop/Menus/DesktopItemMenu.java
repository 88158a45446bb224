/*
 * Builds and handles a two-row menu, open and remove, for a desktop item, reusing the same
 * container layout as the app menu. createMenu fills the title and rows, and onClick maps the row
 * tag to an action and then hides the menu. A background click, tagged -1, only hides it. Removal
 * deletes from the database on a worker thread, then does all view, preference and item updates on
 * the UI thread.
 */
package desktop.Menus;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.model.AppItemModel;

import desktop.CustomViews.DesktopView;

import m1.MenuItem2;
import items.ViewItem;

import java.util.ArrayList;

public class DesktopItemMenu implements View.OnClickListener{
    private final Context context;
    private final LinearLayout menu;
    private final TextView  titleTv;
    private final View   viewContainer;
    DesktopView desktopView;
    private ViewItem viewItem;


    /**
     * Inflates the container once; rows are added later by createMenu and cleared by hideMenu.
     */
    public DesktopItemMenu(Context context, DesktopView desktopView) {
        this.context = context;
        this.desktopView = desktopView;

        viewContainer = LayoutInflater.from(context).inflate(R.layout.contex_menu, null, false);
        menu = viewContainer.findViewById(R.id.menu_container);
        LinearLayout mainLayout = viewContainer.findViewById(R.id.ll_main);
        titleTv = viewContainer.findViewById(R.id.item_lable);

        mainLayout.setOnClickListener(this);
        mainLayout.setTag(-1);
        menu.removeAllViews();
    }

    /**
     * Passes the item's url and time into the model, with time also as the second argument; the
     * cast requires context to be MainActivity.
     */
    private void openItem(){
        ((MainActivity)context).onItemClickListener(new AppItemModel(viewItem.userId, viewItem.label, true, viewItem.pkg, viewItem.url, viewItem.time, viewItem.isCurrentUser), viewItem.time);
    }

    private void removeItem(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only the database delete runs on the worker thread; the animation and the
                // changes to the item wait for runOnUiThread.
                FileExplorerApp.getDatabase().viewItemDao().deleteItem(viewItem);
                ((MainActivity)context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        desktopView.animateRemoveIcon(viewItem,false);

                        SharedPreferences.Editor preferences = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        // Each removal overwrites the stored "promotionAppPkg" with this item's
                        // pkg, and apply() saves it asynchronously.
                        preferences.putString("promotionAppPkg", viewItem.pkg);
                        preferences.apply();

                        // After removal the item is marked "AppEmpty", and its icon is recycled
                        // and nulled so a repeated call skips the recycle.
                        viewItem.type = "AppEmpty";
                        if(viewItem.icon!= null) {
                            viewItem.icon.recycle();
                            viewItem.icon = null;
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Create a item menu with given params
     * @param viewItem itemInfo of the desktop item
     */
    public void createMenu(ViewItem viewItem) {
        this.viewItem = viewItem;
        titleTv.setText(viewItem.label);
        ArrayList<MenuItem2> items = new ArrayList<>();

        // The two arrays and the literal loop bound of 2 must stay the same length.
        String[] title = new String[2];
        title[0] = context.getString(R.string.open);
        title[1] = context.getString(R.string.remove);

        int[] ic = new int[2];
        ic[0] = R.drawable.folder_icon_white;
        ic[1] = R.drawable.remove_white;

        for (int i = 0; i < 2; i++) {
            MenuItem2 menuItem2 = new MenuItem2();

            // Both branches copy title[i] and ic[i], so row i always gets the i-th label and icon.
            if (i == 0) {
                menuItem2.label = title[i];
                menuItem2.icon = ic[i];
            } else {
                menuItem2.label = title[i];
                menuItem2.icon = ic[i];
            }
            items.add(menuItem2);
        }


        for (int i = 0; i < items.size(); i++) {
            View menuItem = LayoutInflater.from(context).inflate(R.layout.menu_item, null, false);
            ((TextView) menuItem.findViewById(R.id.item_text)).setText(items.get(i).label);
            menuItem.findViewById(R.id.item_image).setBackgroundResource(items.get(i).icon);
            menu.addView(menuItem);
            menuItem.setTag(i);
            menuItem.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        int pos;
        // A -1 tag skips the switch, so a background click only hides the menu.
        if ((int) view.getTag() != -1) {
            pos = (int) view.getTag();
            switch (pos) {
                case 0:
                    openItem();
                    break;

                case 1:
                    removeItem();
                    break;



            }


        }
        // Runs after every click, so the rows are cleared and DesktopView is notified.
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
        // The coordinates are applied through setX and setY, so the position is relative to the
        // view's parent.
        viewContainer.setVisibility(View.VISIBLE);
        viewContainer.setX(x);
        viewContainer.setY(y);
    }

    /**
     * hide the menu container and notify the desktop view
     */
    public void hideMenu() {
        // Clearing the rows here keeps the next createMenu from stacking rows on the old ones.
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
