// Stand-in for FloatingView (a draggable frame that snaps to the nearer side edge when let go).
package com.imuxuan.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class FloatingMagnetView extends FrameLayout {
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            start(ev);
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && moved(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || moved(ev)) {
                    dragging = true;
                    setX(startX + ev.getRawX() - downRawX);
                    setY(startY + ev.getRawY() - downRawY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // In this stub a tap is a release that has not moved past the touch slop, while
                // FloatingMagnetView counts a touch as a click by its duration.
                if (dragging) {
                    snapToEdge();
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void start(MotionEvent ev) {
        downRawX = ev.getRawX();
        downRawY = ev.getRawY();
        startX = getX();
        startY = getY();
        dragging = false;
    }

    private boolean moved(MotionEvent ev) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        return Math.abs(ev.getRawX() - downRawX) > slop || Math.abs(ev.getRawY() - downRawY) > slop;
    }

    private void snapToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        float maxX = parent.getWidth() - getWidth();
        // This stub snaps flush to the parent's edge and picks the side by the view's centre,
        // while FloatingMagnetView keeps a 13px margin from the screen edge.
        float targetX = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : Math.max(0, maxX);
        float targetY = Math.max(0, Math.min(getY(), parent.getHeight() - getHeight()));
        animate().x(targetX).y(targetY).setDuration(200).start();
    }
}
