/*
 * Supplies ViewPager pages that each show one image from a list of path strings, one page per
 * entry. instantiateItem inflates a page, starts an asynchronous Glide bitmap load for the path at
 * that position and adds the page to the container. The returned view is itself the page key, so
 * isViewFromObject compares it directly and destroyItem clears that page's load, kept as the view's
 * tag, and removes that same view.
 */
package com.welrovan.win11Pro.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.welrovan.win11.pro.R;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    /**
     * Held by reference, not copied, so getCount and each position read the caller's list as it is
     * at call time.
     */
    private final ArrayList<String> image_paths;
    Context context;

    public ImagePagerAdapter(Context context, ArrayList<String> image_paths) {
        this.context = context;
        this.image_paths = image_paths;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Glide.with(context).clear((CustomTarget<?>) ((View) object).getTag());
        ((ViewPager) container).removeView((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        return image_paths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false because addView below attaches it, and a view that
        // already has a parent cannot be added again.
        View itemView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.viewpager_item, container, false);
        SubsamplingScaleImageView imgflag = itemView.findViewById(R.id.iv_image);
        itemView.setTag(Glide.with(context)
                .asBitmap()
                .load(image_paths.get(position))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imgflag.setImage(ImageSource.bitmap(resource));
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                }));
        ((ViewPager) container).addView(itemView);
        // This view is the key object that isViewFromObject checks and that destroyItem later
        // receives.
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((RelativeLayout) object);
    }
}
