/*
 * Wraps setRefreshing so code can show the spinner and run a refresh listener in one call, and
 * hide it again.
 */
package com.pelvevik.yizhixue.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout with helpers to start a refresh from code and to stop it.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the spinner and runs the listener's refresh, as a pull would. */
    public void startRefresh(OnRefreshListener listener) {
        // setRefreshing(true) alone does not call a refresh listener, so the given one runs
        // directly; stopRefresh has to follow when loading ends.
        setRefreshing(true);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void stopRefresh() {
        setRefreshing(false);
    }
}
