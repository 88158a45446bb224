/*
 * Keeps one reference per view of the choose_action layout so callers need no lookups of their
 * own. Both inflate overloads build the view tree and pass it to bind. bind finds each id once and
 * stops at the first one that is absent; otherwise it hands all four views to the private
 * constructor. bind also works on a tree inflated elsewhere, and every field is final and set only
 * in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welrovan.win11.pro.R;

/**
 * View binding of res/layout/choose_action.xml in the form that view binding generates: one field per view
 * id, the root view, inflate and bind.
 */
public final class ChooseActionBinding {

    private final LinearLayout rootView;

    public final LinearLayout adContainer;
    public final ImageView ivBack;
    public final ViewPager pager;
    public final TabLayout tabLayout;

    private ChooseActionBinding(LinearLayout rootView, LinearLayout adContainer, ImageView ivBack, ViewPager pager, TabLayout tabLayout) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.ivBack = ivBack;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChooseActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChooseActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is always left to the addView below, so when a parent is given the root still
        // gets LayoutParams generated from it; attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.choose_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view id that the layout lacks.
     */
    public static ChooseActionBinding bind(View rootView) {
        // Assigned before every lookup, so after a break it still holds the id whose lookup
        // returned null.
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

            id = R.id.pager;
            ViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout, otherwise it throws
            // ClassCastException.
            return new ChooseActionBinding((LinearLayout) rootView, adContainer, ivBack, pager, tabLayout);
        }
        // getResourceName gives the package:type/entry form, for example ending in id/tab_layout
        // when the tab layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
