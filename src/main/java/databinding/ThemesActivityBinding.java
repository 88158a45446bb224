/*
 * Keeps references to the back image, the BottomNavigationView and the ViewPager of the
 * themes_activity layout; unlike the other bindings here, it has no ad container. The inflate
 * overloads build the tree and pass it to bind. bind looks up iv_back, navigation and pager in
 * that order and falls through to the error on the first null. The private constructor is called
 * only when all three exist.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welrovan.win11.pro.R;

/**
 * View binding of res/layout/themes_activity.xml in the form that view binding generates: one field per view
 * id, the root view, inflate and bind.
 */
public final class ThemesActivityBinding {

    private final LinearLayout rootView;

    public final ImageView ivBack;
    public final BottomNavigationView navigation;
    public final ViewPager pager;

    private ThemesActivityBinding(LinearLayout rootView, ImageView ivBack, BottomNavigationView navigation, ViewPager pager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.navigation = navigation;
        this.pager = pager;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ThemesActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThemesActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; when attachToParent is true the root is added to parent below, so
        // parent must not be null then.
        View root = inflater.inflate(R.layout.themes_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view id that the layout lacks.
     */
    public static ThemesActivityBinding bind(View rootView) {
        // Updated before each findViewById so the failing id survives the break.
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.navigation;
            BottomNavigationView navigation = rootView.findViewById(id);
            if (navigation == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ThemesActivityBinding((LinearLayout) rootView, ivBack, navigation, pager);
        }
        // Resolves the numeric id to its resource name, such as package:id/pager, so the message
        // shows the XML id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
