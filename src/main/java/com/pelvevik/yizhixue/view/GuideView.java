/*
 * Builds a full-screen overlay attached to the Activity's content view: it fills itself with a
 * translucent colour, erases a circle or rounded rectangle over the target view and places the
 * added guide views beside that hole. The Builder sets every field before show; onLayout works out
 * the hole from window positions and onDraw paints it. A tap goes to the callback, or hides the
 * overlay when none is set.
 */
package com.pelvevik.yizhixue.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * First-use guide overlay: dims the screen except a hole around the target view and shows the
 * arrow, text and custom views next to it. A tap anywhere calls the callback.
 */
public class GuideView extends FrameLayout {

    public enum Direction {
        TOP, RIGHT_BOTTOM
    }

    public enum MyShape {
        CIRCULAR, RECTANGULAR
    }

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    /**
     * Null leaves the whole overlay dimmed and the guide views at the top-left.
     */
    private View targetView;
    private final LinearLayout guideLayout;
    /**
     * radius is the circle's radius for CIRCULAR and the corner radius for RECTANGULAR; 0 means a
     * derived circle or square corners.
     */
    private int offsetX, offsetY, radius;
    private Direction direction = Direction.RIGHT_BOTTOM;
    private MyShape shape = MyShape.CIRCULAR;
    /**
     * When true, an auto-sized circle reaches 8 px beyond the target.
     */
    private boolean contain;
    private int bgColor = 0xB3000000;
    private OnClickCallback onClickCallback;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hole = new RectF();

    private GuideView(Context context) {
        super(context);
        // FrameLayout skips onDraw by default; without this the dimming and hole would not appear.
        setWillNotDraw(false);
        // A software layer lets the CLEAR paint erase this view's own pixels, so the screen behind
        // shows through the hole.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        guideLayout = new LinearLayout(context);
        guideLayout.setOrientation(LinearLayout.VERTICAL);
        addView(guideLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A set callback replaces the default, so it has to call hide itself.
                if (onClickCallback != null) {
                    onClickCallback.onClickedGuideView();
                } else {
                    hide();
                }
            }
        });
    }

    private void addGuide(View v) {
        // A view that still has another parent cannot be added, so it is detached first.
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        guideLayout.addView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private static Activity findActivity(Context c) {
        // Unwraps context wrappers until an Activity appears; an application context gives null.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public void show() {
        Activity activity = findActivity(getContext());
        // Without an Activity, or when already attached, nothing happens, so the overlay is never
        // added twice.
        if (activity == null || getParent() != null) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        // Does nothing when the overlay is not attached.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (targetView == null) {
            return;
        }
        // Subtracting the window positions of both views gives the target's rectangle inside this
        // overlay.
        int[] me = new int[2];
        int[] target = new int[2];
        getLocationInWindow(me);
        targetView.getLocationInWindow(target);
        float l = target[0] - me[0];
        float t = target[1] - me[1];
        float r = l + targetView.getWidth();
        float b = t + targetView.getHeight();
        if (shape == MyShape.CIRCULAR) {
            // Example: a 100x60 target at (20, 300) has centre (70, 330) and radius 50, or 58 with
            // contain, so the hole runs from (12, 272) to (128, 388).
            float rad = radius > 0 ? radius : Math.max(targetView.getWidth(), targetView.getHeight()) / 2f + (contain ? 8 : 0);
            float cx = (l + r) / 2, cy = (t + b) / 2;
            hole.set(cx - rad, cy - rad, cx + rad, cy + rad);
        } else {
            hole.set(l, t, r, b);
        }
        // TOP puts the guide's left edge at the hole's left and its bottom offsetY above the hole,
        // using the guide height from the layout super.onLayout just made.
        if (direction == Direction.TOP) {
            guideLayout.setX(hole.left + offsetX);
            guideLayout.setY(hole.top - guideLayout.getHeight() - offsetY);
        } else {
            // RIGHT_BOTTOM starts the guide at the hole's centre line, offsetY below it.
            guideLayout.setX(hole.centerX() + offsetX);
            guideLayout.setY(hole.bottom + offsetY);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fills the whole overlay before the hole is erased.
        canvas.drawColor(bgColor);
        if (targetView == null) {
            return;
        }
        if (shape == MyShape.CIRCULAR) {
            canvas.drawOval(hole, clearPaint);
        } else {
            // Corners are capped at half the shorter side, e.g. radius 50 on a 100x60 hole becomes
            // 30.
            float rad = radius > 0 ? Math.min(radius, Math.min(hole.width(), hole.height()) / 2) : 0;
            canvas.drawRoundRect(hole, rad, rad, clearPaint);
        }
    }

    /**
     * Writes straight into one GuideView; the arrow, text and custom setters all stack views in
     * call order, and build returns that same instance every time.
     */
    public static class Builder {
        private final GuideView guideView;

        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            guideView.targetView = target;
            return this;
        }

        public Builder setArrowGuideView(View view) {
            guideView.addGuide(view);
            return this;
        }

        public Builder setTextGuideView(View view) {
            guideView.addGuide(view);
            return this;
        }

        public Builder setCustomGuideView(View view) {
            guideView.addGuide(view);
            return this;
        }

        public Builder setOffset(int x, int y) {
            guideView.offsetX = x;
            guideView.offsetY = y;
            return this;
        }

        public Builder setDirction(Direction direction) {
            guideView.direction = direction;
            return this;
        }

        public Builder setShape(MyShape shape) {
            guideView.shape = shape;
            return this;
        }

        public Builder setRadius(int radius) {
            guideView.radius = radius;
            return this;
        }

        public Builder setContain(boolean contain) {
            guideView.contain = contain;
            return this;
        }

        public Builder setBgColor(int color) {
            guideView.bgColor = color;
            return this;
        }

        public Builder setOnclickListener(OnClickCallback callback) {
            guideView.onClickCallback = callback;
            return this;
        }

        public GuideView build() {
            return guideView;
        }
    }
}
