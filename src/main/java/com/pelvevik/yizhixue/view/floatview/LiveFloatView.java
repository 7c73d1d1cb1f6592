/*
 * Keeps one process-wide instance that shows a floating window through the FloatingView library
 * and tracks a single playing flag. initViews swaps in the live layout and wires its close button
 * to clear the flag and remove the window. setData and isPlayer write the flag, and getPlayer
 * reads it.
 */
package com.pelvevik.yizhixue.view.floatview;

import android.app.Activity;
import android.view.View;

import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.pelvevik.yizhixue.R;

/**
 * The floating mini window of a live stream that keeps running after its screen is left.
 * getPlayer() tells whether one is running; isPlayer() stops it.
 */
public class LiveFloatView {
    /**
     * The instance is created lazily in getInstance, which is synchronized so that two threads
     * cannot each create one.
     */
    private static LiveFloatView instance;
    private boolean playing;

    public static synchronized LiveFloatView getInstance() {
        if (instance == null) {
            instance = new LiveFloatView();
        }
        return instance;
    }

    /** Shows the mini window; type is the kind of stream ("live"). */
    public void initViews(Activity activity, String type) {
        // Replaces whatever floating view is showing (one at a time).
        FloatingView.get().remove();
        FloatingView.get().customView(R.layout.float_live_view);
        FloatingView.get().add();
        // getView() is checked for null before the close button is wired, so a missing view leaves
        // the window without a close action.
        FloatingMagnetView view = FloatingView.get().getView();
        if (view != null) {
            view.findViewById(R.id.float_live_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is cleared before the window is removed, so getPlayer() reports
                    // false once the window is gone.
                    isPlayer();
                    FloatingView.get().remove();
                }
            });
        }
    }

    /** Starts the stream at url in the mini window. */
    public void setData(String url) {
        // playing becomes true only for a url that is non-null and non-empty.
        playing = url != null && !url.isEmpty();
    }

    public boolean getPlayer() {
        return playing;
    }

    /** Stops the stream. */
    public void isPlayer() {
        playing = false;
    }
}
