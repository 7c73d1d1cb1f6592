/*
 * Measures every row rather than only the visible ones, so an enclosing scroll view does the
 * scrolling.
 */
package com.pelvevik.yizhixue.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows all its rows (for lists nested in a scroll view); it does not scroll
 * itself.
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context) {
        super(context);
        // With nested scrolling off, flings go to the parent.
        setNestedScrollingEnabled(false);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Measure specs keep their mode in the top two bits, so Integer.MAX_VALUE >> 2 is the
        // largest size that fits.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
