/*
 * Builds a centred image toast from a given layout and keeps it on screen for a chosen time in
 * milliseconds. One timer shows it at once and again every duration ms. A second timer cancels the
 * toast and the first timer after duration ms. It then sets the toast window's animation through
 * reflection and ignores any failure there. The returned Toast is already scheduled, so callers
 * should not need to call show() on it.
 */
package com.pelvevik.yizhixue.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelvevik.yizhixue.R;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义Toast
 */
public class SignToast extends Toast {

    public SignToast(Context context) {
        super(context);
    }

    /**
     * duration is used both as the Toast duration and as a millisecond timer period, and it must
     * be positive because Timer.schedule rejects a period of zero or less.
     */
    public static Toast makeTextAnim(final Context context, int imgId,int layoutID, final int duration, int animId) {
        final Toast toast = new Toast(context);
        LinearLayout inflate = (LinearLayout) View.inflate(context, layoutID, null);
        ImageView tv_icon = inflate.findViewById(R.id.iv);

        tv_icon.setImageResource(imgId);
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        // This call replaces the gravity set on the line above, so the toast ends up centred.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(inflate);
        toast.setDuration(duration);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, duration);
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        }, duration);
        // set the toast window animation through the hidden TN params
        try {
            Object mTN;
            // If either field is missing or cannot be read, the exception is caught below and the
            // toast is returned with the default animation.
            mTN = getField(toast, "mTN");
            if (mTN != null) {
                Object mParams = getField(mTN, "mParams");
                if (mParams != null
                        && mParams instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;
                    params.windowAnimations = animId;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toast;
    }

    private static Object getField(Object object, String name)
            throws NoSuchFieldException, IllegalAccessException {
        // getDeclaredField only searches the exact runtime class, not its superclasses, and throws
        // NoSuchFieldException if the field is not there.
        Field field = object.getClass().getDeclaredField(name);
        if (field != null) {
            field.setAccessible(true);
            Object o = field.get(object);
            return o;
        }
        return null;
    }

}
