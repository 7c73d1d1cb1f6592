/*
 * Calls an optional listener when a downward scroll leaves the list unable to scroll further; the
 * listener does the loading.
 */
package com.pelvevik.yizhixue.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that asks for the next page when the user scrolls to its end.
 */
public class AutoLoadRecyclerView extends RecyclerView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;

    public AutoLoadRecyclerView(Context context) {
        super(context);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Fires once per scroll that reaches the bottom, not for every pixel after it.
        if (dy > 0 && onLoadMoreListener != null && !canScrollVertically(1)) {
            // Reached only when dy > 0 (moving toward the end) and canScrollVertically(1) is false
            // (the end is showing); no loading state is kept here, so the listener has to tolerate
            // repeat calls.
            onLoadMoreListener.onLoadMore();
        }
    }
}
