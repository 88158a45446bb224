/*
 * Keeps references to the three views of the gesture_settings layout: the ad container, the back
 * image and the RecyclerView. inflate builds the tree and calls bind, which checks ad_container,
 * iv_back and rv_gestures in that order. The binding is built only when all three are found, and
 * calling bind directly does the same for an already inflated tree. Fields never change after
 * construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.win11.pro.R;

/**
 * View binding of res/layout/gesture_settings.xml in the form that view binding generates: one field per view
 * id, the root view, inflate and bind.
 */
public final class GestureSettingsBinding {

    private final LinearLayout rootView;

    public final LinearLayout adContainer;
    public final ImageView ivBack;
    public final RecyclerView rvGestures;

    private GestureSettingsBinding(LinearLayout rootView, LinearLayout adContainer, ImageView ivBack, RecyclerView rvGestures) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.ivBack = ivBack;
        this.rvGestures = rvGestures;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static GestureSettingsBinding inflate(LayoutInflater inflater) {
        // With a null parent the root element's layout_* attributes have no parent to produce
        // LayoutParams from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static GestureSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies LayoutParams even though attachment waits for addView;
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.gesture_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view id that the layout lacks.
     */
    public static GestureSettingsBinding bind(View rootView) {
        // Tracks the id being looked up, so the error after the block names the view that was
        // missing.
        int id;
        missingId:
        {
            id = R.id.ad_container;
            LinearLayout adContainer = rootView.findViewById(id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_gestures;
            RecyclerView rvGestures = rootView.findViewById(id);
            if (rvGestures == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new GestureSettingsBinding((LinearLayout) rootView, adContainer, ivBack, rvGestures);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
