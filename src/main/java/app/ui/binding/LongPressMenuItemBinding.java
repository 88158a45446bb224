/*
 * Binds the views of one long-press menu row to typed fields. The inflate overloads always inflate
 * without attaching, add the root to the parent themselves when asked, and then hand it to bind.
 * bind looks up each child by id and builds the holder only when every lookup succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.win11.pro.R;

/**
 * View binding of res/layout/long_press_menu_item.xml in the form that view binding generates: one field per view
 * id, the root view, inflate and bind.
 */
public final class LongPressMenuItemBinding {

    private final LinearLayout rootView;

    public final ImageView ivArrow;
    public final TextView tvLabel;

    private LongPressMenuItemBinding(LinearLayout rootView, ImageView ivArrow, TextView tvLabel) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvLabel = tvLabel;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LongPressMenuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LongPressMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so it returns the row's own root rather than the
        // parent, and bind receives that root.
        View root = inflater.inflate(R.layout.long_press_menu_item, parent, false);
        if (attachToParent) {
            // The parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view id that the layout lacks.
     */
    public static LongPressMenuItemBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that failed, so
        // the message names that view.
        missingId:
        {
            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = rootView.findViewById(id);
            if (tvLabel == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            return new LongPressMenuItemBinding((LinearLayout) rootView, ivArrow, tvLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
