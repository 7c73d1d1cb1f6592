/*
 * Extends ScrollView with two optional listeners: every scroll change is forwarded to the position
 * listener, and a load request fires when a downward scroll reaches the bottom of the single
 * child. setLoadEnable(false) suppresses only load requests.
 */
package com.pelvevik.yizhixue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll position and asks for more content when scrolled to the
 * bottom (while loading is enabled).
 */
public class AutoLoadScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(AutoLoadScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    private ScrollViewListener scrollViewListener;
    private AutoLoadRecyclerView.OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts true; while false no load request fires, though scroll reports still do.
     */
    private boolean loadEnable = true;

    public AutoLoadScrollView(Context context) {
        super(context);
    }

    public AutoLoadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        scrollViewListener = listener;
    }

    public void setOnLoadMoreListener(AutoLoadRecyclerView.OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setLoadEnable(boolean enable) {
        loadEnable = enable;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
        View child = getChildAt(0);
        // Fires only on the step that crosses the bottom: with an 800 px view over a 2000 px
        // child, a move from 1190 to 1200 calls it, and nothing more fires until the view leaves
        // the bottom and comes back.
        if (y > oldy && loadEnable && onLoadMoreListener != null && child != null
                && y + getHeight() >= child.getMeasuredHeight()
                && oldy + getHeight() < child.getMeasuredHeight()) {
            onLoadMoreListener.onLoadMore();
        }
    }
}
