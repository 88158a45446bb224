/*
 * Builds a floating context menu for one desktop icon and runs the chosen action. The rows depend
 * on the icon's label, compared with the localized names for Recycle Bin, This PC and Locked Apps;
 * any other label gets only Open and Remove. The panel is inflated once and returned by getMenu,
 * createMenu fills it for the pressed item, and showMenu positions it. Each row carries its index
 * as a tag, and onClick turns that index back into an action on the stored item, then calls
 * hideMenu.
 */
package desktop.Menus;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.dialogs.EmptyRecycleBinDialog;
import com.welrovan.win11Pro.dialogs.AppActionDialog;
import com.welrovan.win11Pro.dialogs.RecycleBinPropertiesDialog;
import com.welrovan.win11Pro.dialogs.ThisPcPropertiesDialog;
import com.welrovan.win11Pro.model.AppItemModel;
import com.welrovan.win11Pro.util.LauncherConstants;
import com.welrovan.win11Pro.util.StartDirHelper;
import com.welrovan.win11Pro.util.LauncherUtils;

import callbacks.ResultCallback;
import desktop.CustomViews.DesktopView;
import desktop.Util.DesktopUtil;
import m1.MenuItem2;
import items.ViewItem;

import java.io.File;
import java.util.ArrayList;

public class DesktopItemContextMenu implements View.OnClickListener {
    /**
     * Cast to MainActivity in open, remove and the Locked Apps action, so those paths need the
     * activity to be a MainActivity.
     */
    private final Activity context;
    private final View viewContainer;
    private final TextView titleTv;
    private final LinearLayout menu;
    private final DesktopView desktopView;

    /**
     * The item the menu acts on. It is replaced on every createMenu call and is null until the
     * first one.
     */
    private ViewItem viewItem;

    public DesktopItemContextMenu(Activity activity, DesktopView desktopView) {
        this.context = activity;

        this.desktopView = desktopView;

        // Inflated with no parent, so the panel is only shown once the view returned by getMenu is
        // attached to a layout.
        this.viewContainer = LayoutInflater.from(context).inflate(R.layout.contex_menu, null, false);
        this.menu =  viewContainer.findViewById(R.id.menu_container);
        LinearLayout root =  viewContainer.findViewById(R.id.ll_main);
        titleTv =  viewContainer.findViewById(R.id.item_lable);

        // The outer layout carries tag -1, so a tap outside the rows reaches onClick, skips the
        // action switch and only closes the menu.
        root.setOnClickListener(this);
        root.setTag(-1);
        menu.removeAllViews();
    }

    private void emptyRecycleBin() {
        // listFiles returns null when the folder is missing or unreadable. That case gets the same
        // toast as an empty folder and opens no dialog.
        File file[] = LauncherUtils.getHiddenRecycleBin().listFiles();
        if (file== null || file.length == 0) {
            if (context != null && !context.isFinishing() && !context.isDestroyed()) {
                Toast.makeText(context, R.string.recycle_bin_already_empty, Toast.LENGTH_SHORT).show();
            }
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            File root = LauncherUtils.getHiddenRecycleBin();
            if (LauncherUtils.isUriPermissionGranted(context, root)) {
                new EmptyRecycleBinDialog(context, desktopView).showDialog();
            } else {
                // ask for folder access first
                File documentFile = new StartDirHelper(context).getStartDir();
                LauncherUtils.getPrimaryDirectoryAccess(context, documentFile, root.getAbsolutePath(), LauncherConstants.OPEN_DOCUMENT_TREE_EMPTY_RECYCLE_BIN_ACTIVITY_CODE);
            }
        } else {
            new EmptyRecycleBinDialog(context, desktopView).showDialog();
        }

    }

    private void open() {
        // Locked Apps opens as a folder window named by its label. Every other label goes to
        // MainActivity as an app entry built from the item's label and package.
        if (viewItem.label.equals(context.getString(R.string.locked_apps))){
            desktopView.createFolderWindow(viewItem.label);
        }else {
            ((MainActivity) context).onItemClickListener(new AppItemModel(viewItem.label, false, R.drawable.transparent, viewItem.pkg, false), "");
        }
    }

    private void properties() {
        if (viewItem.label.equals(context.getString(R.string.this_pc))) {
            new ThisPcPropertiesDialog(context).showDialog();
        } else if (viewItem.label.equals(context.getString(R.string.recycle_bin))) {
            new RecycleBinPropertiesDialog(context).showDialog();
        }
    }

    private void remove() {
        // Order matters: removeSysIconShortcut needs label and pkg before they are blanked.
        // Afterwards the slot is left as "AppEmpty" with no label, and its icon is released
        // through recycle().
        desktopView.animateRemoveIcon(viewItem, false);
        ((MainActivity) context).removeSysIconShortcut(viewItem.label, viewItem.pkg);
        viewItem.type = "AppEmpty";
        viewItem.label = "";
        if (viewItem.icon != null) {
            viewItem.icon.recycle();
            viewItem.icon = null;
        }
    }

    public void createMenu(ViewItem viewItem) {
        this.viewItem = viewItem;
        titleTv.setText(viewItem.label);
        // size must match the lengths of menuIcon and labels, since both arrays are indexed up to
        // it. For example, Recycle Bin gets 0 Open, 1 Remove, 2 Empty Recycle Bin, 3 Properties,
        // while This PC puts Properties at 2.
        int size = 0;
        int[] menuIcon = {};
        String[] labels = {};
        if (viewItem.label.equals(context.getString(R.string.recycle_bin))) {
            size = 4;
            menuIcon = new int[]{R.drawable.folder_icon_white, R.drawable.remove_white, R.drawable.recycle_bin, R.drawable.properties_white};
            labels = new String[]{context.getString(R.string.open), context.getString(R.string.remove), context.getString(R.string.empty_recycle_bin), context.getString(R.string.properties)};
        } else if (viewItem.label.equals(context.getString(R.string.this_pc))) {
            size = 3;
            menuIcon = new int[]{R.drawable.folder_icon_white, R.drawable.remove_white, R.drawable.properties_white};
            labels = new String[]{context.getString(R.string.open), context.getString(R.string.remove), context.getString(R.string.properties)};
        } else if (viewItem.label.equals(context.getString(R.string.locked_apps))) {
            size = 3;
            menuIcon = new int[]{R.drawable.folder_icon_white, R.drawable.remove_white, R.drawable.unlocked_icon_white};
            labels = new String[]{context.getString(R.string.open), context.getString(R.string.remove),context.getString(R.string.unlock_apps)};
        } else {
            size = 2;
            menuIcon = new int[]{R.drawable.folder_icon_white, R.drawable.remove_white};
            labels = new String[]{context.getString(R.string.open), context.getString(R.string.remove)};
        }

        ArrayList<MenuItem2> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            MenuItem2 menuItem = new MenuItem2();
            menuItem.label = labels[i];
            menuItem.icon = menuIcon[i];
            list.add(menuItem);
        }

        for (int i = 0; i < list.size(); i++) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.menu_item, null, false);
            ((TextView) itemView.findViewById(R.id.item_text)).setText(list.get(i).label);
            itemView.findViewById(R.id.item_image).setBackgroundResource(list.get(i).icon);

            menu.addView(itemView);

            // The tag is the index that onClick switches on, so the row order here decides which
            // action each row triggers.
            itemView.setTag(i);
            itemView.setOnClickListener(this);
        }
    }

    public View getMenu() {
        return viewContainer;
    }

    public void hideMenu() {
        // createMenu only appends rows, so clearing them here keeps a second createMenu from
        // stacking new rows on the old ones.
        menu.removeAllViews();
        desktopView.hideMenu();
    }


    @Override
    public void onClick(View view) {

        // A plain app has only rows 0 and 1, so cases 2 and 3 are reached only for the three
        // special labels. Row 3 exists only for Recycle Bin.
        if ((int) view.getTag() != -1) {

            switch ((int) view.getTag()) {
                case 0: {
                    open();
                    break;
                }
                case 1: {
                    remove();
                    break;
                }
                case 2: {
                    // Index 2 means a different action for each special label, so the label is
                    // checked again: empty the bin, show This PC properties, or unlock apps.
                    if (viewItem.label.equals(context.getString(R.string.recycle_bin))) {
                        emptyRecycleBin();
                    } else if (viewItem.label.equals(context.getString(R.string.this_pc))) {
                        properties();
                    } else if (viewItem.label.equals(context.getString(R.string.locked_apps))) {
                        // Loads the items stored under the Locked Apps label for the current
                        // desktop page. The unlock-all dialog opens only when that list is not
                        // empty.
                        DesktopUtil.getData(context, viewItem.label, ((MainActivity) context).view_pager_desktop.getCurrentItem(), new ResultCallback() {
                            @Override
                            public void onResult(ArrayList<ViewItem> list) {
                                if (list.isEmpty()){
                                    // The toast is skipped if the activity is finishing or
                                    // destroyed when the result arrives.
                                    if (context != null && !context.isFinishing() && !context.isDestroyed()) {
                                        Toast.makeText(context, "Locked apps not found", Toast.LENGTH_LONG).show();
                                    }
                                }else new AppActionDialog(context, "unlock_all_apps").showDialog();
                            }
                        });

                    }

                    break;
                }
                case 3: {
                    properties();
                    break;
                }

            }
        }
        // Runs for every tap, including the -1 backdrop, so any click closes the menu.
        hideMenu();

    }

    public void showMenu(int x, int y) {

        // x and y set the panel's top-left corner, in pixels, within its parent's coordinates.
        viewContainer.setVisibility(View.VISIBLE);
        viewContainer.setX(x);
        viewContainer.setY(y);
    }


}
