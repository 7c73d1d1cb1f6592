/*
 * Pages the guide by adding the caller's ready-made ImageViews to the pager and removing them when
 * a page is destroyed, so each page's key object is the view itself. The Context argument is not
 * kept.
 */
package com.pelvevik.yizhixue.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of the first-launch guide (GuideActivity): one ready-made ImageView per page.
 */
public class GuideAdapter extends PagerAdapter {
    private final List<ImageView> mImages;

    public GuideAdapter(Context context, List<ImageView> images) {
        mImages = images;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This works because instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = mImages.get(position);
        // A view can have only one parent, so destroyItem must have removed this ImageView before
        // the pager asks for the same page again; otherwise addView throws.
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
