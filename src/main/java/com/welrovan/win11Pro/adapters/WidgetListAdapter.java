/*
 * List of the widget picker: one row per app that offers widgets, with the app's icon and name
 * over its widgets, each shown with its preview, label and size in cells. Tapping a widget reports
 * the app's row and the widget's index in it to the callback and closes the picker. Rows are built
 * in code.
 */
package com.welrovan.win11Pro.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welrovan.win11Pro.model.PackageEntry;
import com.welrovan.win11Pro.model.WidgetItem;

import java.util.ArrayList;

import callbacks.AppCallback;
import desktop.Util.DesktopUtil;

/**
 * Each row is built again in getView from its PackageEntry, so any change to an entry's widget
 * list shows the next time the row is drawn.
 */
public class WidgetListAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<PackageEntry> packageMap;
    private final AppCallback appCallback;
    private final AlertDialog dialog;
    private final int iconSize;
    private final int previewSize;
    private final int padding;

    public WidgetListAdapter(Context context, ArrayList<PackageEntry> packageMap, AppCallback appCallback, AlertDialog dialog) {
        this.mContext = context;
        this.packageMap = packageMap;
        this.appCallback = appCallback;
        this.dialog = dialog;
        // Converted from dp to pixels once here: 32 dp for app icons, 72 dp for previews and 12 dp
        // for padding.
        iconSize = DesktopUtil.convertDpToPixel(context, 32);
        previewSize = DesktopUtil.convertDpToPixel(context, 72);
        padding = DesktopUtil.convertDpToPixel(context, 12);
    }

    @Override
    public int getCount() {
        return packageMap.size();
    }

    @Override
    public Object getItem(int position) {
        return packageMap.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row keeps only its container: removeAllViews drops the previous app's header
        // and widget rows before new ones are added.
        LinearLayout row = convertView != null ? (LinearLayout) convertView : new LinearLayout(mContext);
        row.removeAllViews();
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(padding, padding, padding, padding);

        PackageEntry entry = packageMap.get(position);
        TextView tv_app = new TextView(mContext);
        tv_app.setText(entry.appName);
        tv_app.setTextSize(16);
        tv_app.setGravity(Gravity.CENTER_VERTICAL);
        tv_app.setCompoundDrawablePadding(padding);
        if (entry.icon != null) {
            // setCompoundDrawables draws the drawable at its bounds, so they are set first; this
            // resizes the entry's own drawable.
            entry.icon.setBounds(0, 0, iconSize, iconSize);
            tv_app.setCompoundDrawables(entry.icon, null, null, null);
        }
        row.addView(tv_app);

        for (int i = 0; i < entry.widgetItems.size(); i++) {
            WidgetItem widgetItem = entry.widgetItems.get(i);
            LinearLayout widgetRow = new LinearLayout(mContext);
            widgetRow.setGravity(Gravity.CENTER_VERTICAL);
            // The left padding of one icon width indents each widget under the app name.
            widgetRow.setPadding(iconSize, padding / 2, 0, padding / 2);

            ImageView iv_preview = new ImageView(mContext);
            iv_preview.setLayoutParams(new LinearLayout.LayoutParams(previewSize, previewSize));
            iv_preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Widgets without a preview image show the widget's own icon
            iv_preview.setImageDrawable(widgetItem.image != null ? widgetItem.image : widgetItem.info.loadIcon(mContext, 0));
            widgetRow.addView(iv_preview);

            TextView tv_widget = new TextView(mContext);
            tv_widget.setPadding(padding, 0, 0, 0);
            // Label on the first line and size in cells on the second, for example a 4 by 2 widget
            // shows "4 x 2".
            tv_widget.setText(widgetItem.label + "\n" + widgetItem.hSpan + " x " + widgetItem.vSpan);
            widgetRow.addView(tv_widget);

            // The lambda needs an effectively final copy of the loop index.
            final int widgetPos = i;
            widgetRow.setOnClickListener(view -> {
                // The callback gets the app row's position and the widget's index inside that row,
                // and then the picker closes.
                appCallback.onWidgetSelect(position, widgetPos);
                dialog.dismiss();
            });
            row.addView(widgetRow);
        }
        return row;
    }
}
