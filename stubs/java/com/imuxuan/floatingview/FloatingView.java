// Stand-in for FloatingView (one floating view, built from a layout or an icon, laid over the attached activity).
package com.imuxuan.floatingview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class FloatingView {
    private static final FloatingView INSTANCE = new FloatingView();
    private FloatingMagnetView view;
    private WeakReference<FrameLayout> container;
    private int layoutId;
    private int iconRes;
    private ViewGroup.LayoutParams layoutParams;

    public static FloatingView get() {
        return INSTANCE;
    }

    public FloatingView customView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public FloatingView icon(int resId) {
        this.iconRes = resId;
        if (view != null && layoutId == 0 && view.getChildAt(0) instanceof ImageView) {
            ((ImageView) view.getChildAt(0)).setImageResource(resId);
        }
        return this;
    }

    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        this.layoutParams = params;
        if (view != null) {
            view.setLayoutParams(params);
        }
        return this;
    }

    /** Builds the view once; it shows over the attached activity (or over the next one attached). */
    public FloatingView add() {
        if (view != null) {
            return this;
        }
        FrameLayout parent = container != null ? container.get() : null;
        Context context = parent != null ? parent.getContext() : application();
        if (context == null) {
            return this;
        }
        view = new FloatingMagnetView(context);
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, view, true);
        } else {
            ImageView image = new ImageView(context);
            image.setImageResource(iconRes);
            view.addView(image);
        }
        view.setLayoutParams(layoutParams != null ? layoutParams : defaultParams());
        if (parent != null) {
            parent.addView(view);
        }
        return this;
    }

    /**
     * This stub removes the view at once on the calling thread, while FloatingView posts the
     * removal to the main thread.
     */
    public FloatingView remove() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        return this;
    }

    public FloatingMagnetView getView() {
        return view;
    }

    public FloatingView attach(Activity activity) {
        FrameLayout parent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        container = new WeakReference<>(parent);
        if (view != null && view.getParent() != parent) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            parent.addView(view);
        }
        return this;
    }

    public FloatingView detach(Activity activity) {
        FrameLayout parent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (view != null && view.getParent() == parent) {
            parent.removeView(view);
        }
        if (container != null && container.get() == parent) {
            container = null;
        }
        return this;
    }

    private static FrameLayout.LayoutParams defaultParams() {
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
        p.setMargins(13, p.topMargin, p.rightMargin, 500);
        return p;
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
