/*
 * Builds a horizontal strip of 24dp CircularImage views from a list of image URLs and loads each
 * with Glide. Every call to setAvertImages discards the previous avatars and rebuilds the strip.
 */
package com.pelvevik.yizhixue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A row of round avatars, each one overlapping the previous.
 */
public class PileAvertView extends LinearLayout {

    public PileAvertView(Context context) {
        super(context);
        init();
    }

    public PileAvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setAvertImages(List<String> images) {
        // Old avatars are cleared first, so a null or empty list leaves the strip empty.
        removeAllViews();
        if (images == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (24 * density);
        for (int i = 0; i < images.size(); i++) {
            CircularImage image = new CircularImage(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            // Each avatar after the first gets a negative left margin of 8dp. At density 2 that is
            // -16px, so each 48px avatar starts 16px inside the previous one.
            lp.leftMargin = i == 0 ? 0 : -(int) (8 * density);
            addView(image, lp);
            Glide.with(getContext()).load(images.get(i)).into(image);
        }
    }
}
