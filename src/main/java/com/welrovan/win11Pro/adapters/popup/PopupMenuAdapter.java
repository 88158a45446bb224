/*
 * Supplies rows for a taskbar app menu and for the file explorer's "more" menu, chosen by a
 * popup-kind string. Each constructor picks a label array and an icon array for its kind. The file
 * explorer constructor also chooses variants by whether entries are selected, the SDK level, the
 * list-or-grid preference and the active drive, then rewrites the first two labels to match the
 * current state. Binding draws icons for known kinds, and a tap closes the popup and forwards the
 * row index to the activity or the fragment.
 */
package com.welrovan.win11Pro.adapters.popup;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.FileExplorerFragment;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.model.AppDetail;
import com.welrovan.win11Pro.model.FileEntry;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;

import java.io.File;
import java.util.ArrayList;

public class PopupMenuAdapter extends RecyclerView.Adapter<PopupMenuAdapter.PopupMenuViewHolder> {

    private final Activity mContext;
    private AppDetail appDetail;
    private int app_position;
    /**
     * Kind key, matched as a string in the constructors and in both switches of binding.
     */
    private String which_popup;
    private String[] popup_options;
    private TypedArray popup_img_options;
    private PopupWindow popupWindow;
    private FileExplorerFragment fragment;
    /**
     * Selection state when the menu was built; it sets the slot 0 label and is passed on to the
     * fragment so it can tell select from unselect.
     */
    private boolean selectedAll;
    /**
     * Read once from preferences when the file menu is built, so the slot 1 label and the value
     * passed on click agree even if the preference changes later.
     */
    private boolean isListView;

    public PopupMenuAdapter(Activity mContext, AppDetail appDetail, int app_position, String which_popup, PopupWindow popupWindow) {
        this.mContext = mContext;
        this.appDetail = appDetail;
        this.app_position = app_position;
        this.which_popup = which_popup;
        this.popupWindow = popupWindow;

        // Only the taskbar kind loads arrays here; for any other key both arrays stay null.
        switch (this.which_popup) {
            case "change_app_taskbar_popup":
                popup_options = mContext.getResources().getStringArray(R.array.change_app_taskbar_options);
                popup_img_options = mContext.getResources().obtainTypedArray(R.array.change_app_popup_img_options);
                break;

        }
    }

    /**
     * Builds the file explorer menu. When files_view is null or names the This PC view, no arrays
     * are loaded and the options stay null.
     */
    public PopupMenuAdapter(Activity mContext, String which_popup, FileExplorerFragment fragment, PopupWindow popupWindow,
                            String files_view, boolean selectedAll) {
        this.mContext = mContext;
        this.which_popup = which_popup;
        this.popupWindow = popupWindow;
        this.fragment = fragment;
        this.selectedAll = selectedAll;
        this.isListView = LauncherPreferences.getIsListView(mContext);

        if (files_view != null && !files_view.equals(mContext.getString(R.string.this_pc))) {
            // Reads the activity's current selection, so mContext must be the MainActivity.
            ArrayList<FileEntry> selectedFileEnteries = ((MainActivity) mContext).selectedFileEnteries;
            if (selectedFileEnteries != null && !selectedFileEnteries.isEmpty()) {
                // Versions above Q (API 30 and up) use the separate _q arrays, both for labels and
                // for icons.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    popup_options = mContext.getResources().getStringArray(R.array.more_popup_all_q_options);
                    popup_img_options = mContext.getResources().obtainTypedArray(R.array.more_popup_all_img_q_options);
                } else {
                    popup_options = mContext.getResources().getStringArray(R.array.more_popup_all_options);
                    popup_img_options = mContext.getResources().obtainTypedArray(R.array.more_popup_all_img_options);
                }
            } else {
                // With nothing selected, the hidden-options variant is used, and its icon array
                // also depends on the layout and the drive.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    popup_options = mContext.getResources().getStringArray(R.array.more_popup_hidden_q_options);
                } else {
                    popup_options = mContext.getResources().getStringArray(R.array.more_popup_hidden_options);
                }

                // Slot 1 offers the other layout: in list view it reads grid view, and the other
                // way round.
                if (isListView) {
                    popup_options[1] = mContext.getString(R.string.grid_view);
                    // On API 30 and up the Q icons are used unless a USB drive is known and it is
                    // either the selected drive or no drive is selected. For example, with a USB
                    // drive present and no drive selected, the plain grid icon set is picked.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        // The USB drive view uses the icon set without the Q-only entries
                        if (fragment.usb_drive != null && (fragment.selectedDrive == null || fragment.selectedDrive == fragment.usb_drive)) {
                            popup_img_options = mContext.getResources().obtainTypedArray(R.array.more_popup_hidden_img_grid_options);
                        } else {
                            popup_img_options = mContext.getResources().obtainTypedArray(R.array.more_popup_hidden_img_q_grid_options);
                        }
                    } else {
                        popup_img_options = mContext.getResources().obtainTypedArray(R.array.more_popup_hidden_img_grid_options);
                    }
                } else {
                    popup_options[1] = mContext.getString(R.string.list_view);
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        if (fragment.usb_drive != null && (fragment.selectedDrive == null || fragment.selectedDrive == fragment.usb_drive)) {
                            popup_img_options = mContext.getResources().obtainTypedArray(R.array.more_popup_hidden_img_list_options);
                        } else {
                            popup_img_options = mContext.getResources().obtainTypedArray(R.array.more_popup_hidden_img_q_list_options);
                        }
                    } else {
                        popup_img_options = mContext.getResources().obtainTypedArray(R.array.more_popup_hidden_img_list_options);
                    }
                }
            }

            // Slot 0 toggles selection and reads unselect all when everything is already selected;
            // this runs for both the selected and the nothing-selected arrays.
            if (selectedAll) {
                popup_options[0] = mContext.getString(R.string.unselect_all);

            } else {
                popup_options[0] = mContext.getString(R.string.select_all);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the labels, and an icon is read at each label index.
        return popup_options.length;
    }

    @Override
    public void onBindViewHolder(PopupMenuViewHolder holder, int position) {
        holder.tvLabel.setText(popup_options[position]);

        // Icons are drawn left of the label with 5 dp of padding converted to pixels for the
        // device.
        switch (which_popup) {
            case "change_app_taskbar_popup":
            case "recent_apps_taskbar_popup":
            case "more_popup":
                holder.tvLabel.setCompoundDrawablesWithIntrinsicBounds(popup_img_options.getDrawable(position), null, null, null);
                holder.tvLabel.setCompoundDrawablePadding((int) LauncherUtils.convertDpToPixel(5, mContext));
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    popupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Kinds other than these two only close the popup. The taskbar menu passes the app
                // and the tapped row to the activity, with true as the last argument.
                switch (which_popup) {
                    case "change_app_taskbar_popup":
                        ((MainActivity) mContext).changeAppPopupClickListener(appDetail, holder.getAbsoluteAdapterPosition(), true);
                        break;

                    case "more_popup":
                        // The fragment receives the row index along with the selection and layout
                        // state captured at build time, since the meaning of slots 0 and 1 depends
                        // on them.
                        fragment.moreSettingPopup(holder.getAbsoluteAdapterPosition(), selectedAll, isListView);
                        break;
                }
            }
        });
    }

    @Override
    public PopupMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mContext.getLayoutInflater().inflate(R.layout.more_popup_item, parent, false);
        return new PopupMenuViewHolder(view);
    }

    static class PopupMenuViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvLabel;

        PopupMenuViewHolder(View itemView) {
            super(itemView);

            tvLabel = itemView.findViewById(R.id.tvLabel);
        }
    }
}
