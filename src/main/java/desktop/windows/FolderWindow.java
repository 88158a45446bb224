/*
 * Window showing the items of one desktop folder in a grid, over a dimmed desktop. DesktopView
 * loads the items, adds getMenu() to itself and shows it. Tapping an item tells the listener (which
 * closes the window) and then opens the item the way a tap on the desktop would; tapping outside
 * the panel closes the window through DesktopView.hideMenu.
 */
package desktop.windows;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.model.AppItemModel;

import java.util.ArrayList;

import desktop.CustomViews.DesktopView;
import desktop.Util.DesktopUtil;
import items.ViewItem;
import n1.OnViewItemClickListener;

/**
 * Builds a folder pop-up as a full-size dimmed FrameLayout holding a centred rounded panel with a
 * title and a four-column grid with one cell per item. The constructor builds every view at once
 * with empty icons, then a background thread fills each icon and posts it to the UI thread. A tap
 * on a cell goes to openItem, which notifies the listener and then acts on the item according to
 * its type. The items list and the icons array share indices, so the list must not change while
 * the window is open.
 */
public class FolderWindow {
    private final Context mContext;
    private final ArrayList<ViewItem> items;
    private final DesktopView desktopView;
    private final FrameLayout viewContainer;
    /**
     * Null until setOnViewClickListener is called; openItem then skips the notification.
     */
    private OnViewItemClickListener mOnViewClickListener;

    public FolderWindow(Context context, ArrayList<ViewItem> items, String label, DesktopView desktopView) {
        this.mContext = context;
        this.items = items;
        this.desktopView = desktopView;

        viewContainer = new FrameLayout(context);
        viewContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewContainer.setBackgroundColor(0x66000000);
        // The container covers the whole area, so any tap that no child consumes closes the
        // window.
        viewContainer.setOnClickListener(v -> desktopView.hideMenu());

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        int padding = DesktopUtil.convertDpToPixel(context, 12);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE6202020);
        // The corner radius reuses the 12dp padding value.
        background.setCornerRadius(padding);
        panel.setBackground(background);
        // Taps on the panel's background must not reach the container, which would close it.
        panel.setClickable(true);
        viewContainer.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView title = new TextView(context);
        title.setText(label);
        title.setTextColor(Color.WHITE);
        title.setTextSize(16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        panel.addView(title);

        GridLayout grid = new GridLayout(context);
        // Items fill rows of four, so 6 items give one row of 4 and one of 2.
        grid.setColumnCount(4);
        panel.addView(grid);
        // Indexed like items, so the loader thread can match each bitmap to its cell by position.
        final ImageView[] icons = new ImageView[items.size()];
        for (int i = 0; i < items.size(); i++) {
            ViewItem item = items.get(i);
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            icons[i] = new ImageView(context);
            // Cells use the desktop's own icon size, so folder icons match the desktop grid.
            cell.addView(icons[i], new LinearLayout.LayoutParams(desktopView.mViewSize, desktopView.mViewSize));
            TextView name = new TextView(context);
            // As on the desktop, an app's non-empty rename wins over its label.
            name.setText(item.type.equals("AppIcon") && item.rename != null && !item.rename.isEmpty() ? item.rename : item.label);
            name.setTextColor(Color.WHITE);
            name.setTextSize(12);
            name.setSingleLine(true);
            name.setEllipsize(TextUtils.TruncateAt.END);
            name.setGravity(Gravity.CENTER);
            cell.addView(name, new LinearLayout.LayoutParams(desktopView.mViewSize, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A final copy of i, so each click lambda keeps its own position.
            final int position = i;
            cell.setOnClickListener(v -> openItem(position));
            grid.addView(cell);
        }

        // Icons are built the way the desktop builds its own (theme, mask), off the UI thread.
        new Thread(() -> {
            // Builds the icons one by one in item order and sets each as soon as it is ready, not
            // after all are done.
            for (int i = 0; i < items.size(); i++) {
                final Bitmap icon = desktopView.setBitmapAndText(items.get(i)).icon;
                // The view and the bitmap are held in finals so the posted runnable can use them
                // after the loop moves on.
                final ImageView iconView = icons[i];
                ((MainActivity) mContext).runOnUiThread(() -> iconView.setImageBitmap(icon));
            }
        }).start();
    }

    private void openItem(int position) {
        // The listener is called before the item opens and always gets 0 as the icon index.
        if (mOnViewClickListener != null) mOnViewClickListener.onItemClick(position, 0);
        ViewItem item = items.get(position);
        // The context must be a MainActivity, or this cast throws ClassCastException.
        MainActivity activity = (MainActivity) mContext;
        // A type not listed here only triggers the listener notification.
        switch (item.type) {
            case "AppAdIcon":
                // A promoted app passes its time value as the second argument. Regular apps pass
                // an empty string.
                activity.onItemClickListener(new AppItemModel(item.userId, item.label, true, item.pkg, item.url, item.time, item.isCurrentUser), item.time);
                break;
            case "AppIcon":
                activity.onItemClickListener(new AppItemModel(item.userId, item.label, true, item.pkg, item.infoName, false, item.isLocked, item.isCurrentUser), "");
                break;
            case "AppFolderIcon":
            case "LockedAppFolderIcon":
                // A nested folder opens a new folder window by its label.
                desktopView.createFolderWindow(item.label);
                break;
            case "FileFolderIcon":
                // A file folder is opened with the directory drawable. A system icon uses a
                // transparent one.
                activity.onItemClickListener(new AppItemModel(item.label, false, R.drawable.dir_icon, item.pkg, false), "");
                break;
            case "SystemIcon":
                activity.onItemClickListener(new AppItemModel(item.label, false, R.drawable.transparent, item.pkg, false), "");
                break;
        }
    }

    /**
     * Returns the same container each time. The caller must add it to a parent before showMenu has
     * any visible effect.
     */
    public View getMenu() {
        return viewContainer;
    }

    public void setOnViewClickListener(OnViewItemClickListener listener) {
        mOnViewClickListener = listener;
    }

    /** x and y place the window directly, in pixels, like the other desktop menus. */
    public void showMenu(int x, int y) {
        // The container fills its parent, so x and y move the dimmed layer and the panel together.
        viewContainer.setVisibility(View.VISIBLE);
        viewContainer.setX(x);
        viewContainer.setY(y);
    }
}
