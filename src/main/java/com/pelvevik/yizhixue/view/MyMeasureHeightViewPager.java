/*
 * Sizes a ViewPager to the current page's content: pages register their root views by position,
 * and each measure pass measures the current one with unlimited height and fixes the pager to it.
 * Page changes and registrations request a new layout so the height follows.
 */
package com.pelvevik.yizhixue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager that takes the height of the current page; each page registers its root view with
 * setViewPosition.
 */
public class MyMeasureHeightViewPager extends ViewPager {
    private final Map<Integer, View> pageViews = new HashMap<>();

    public MyMeasureHeightViewPager(Context context) {
        super(context);
        init();
    }

    public MyMeasureHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    public void setViewPosition(View view, int position) {
        // A later view for the same position replaces the earlier one.
        pageViews.put(position, view);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(getCurrentItem());
        // An unregistered current page falls back to normal ViewPager measuring.
        if (page != null) {
            // UNSPECIFIED height lets the page report its full content height.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
