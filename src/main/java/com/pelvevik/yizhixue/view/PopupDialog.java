/*
 * Wraps any view in a title-less Dialog with a transparent window that closes on a tap outside.
 * The window is placed by a gravity and sized by the width and height given. The public
 * constructor centres the dialog at wrap-content size, and subclasses pass other placements
 * through the protected one.
 */
package com.pelvevik.yizhixue.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Centred dialog showing the given view.
 */
public class PopupDialog extends Dialog {

    public PopupDialog(Context context, View content) {
        this(context, content, Gravity.CENTER, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /** The dialog placed by {@code gravity} with the given window width and height. */
    protected PopupDialog(Context context, View content, int gravity, int width, int height) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A view can have only one parent, so it is detached from any earlier container first.
        // Otherwise setContentView would throw when adding it.
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        setContentView(content);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // The transparent background removes the default dialog frame, so only the content view's
        // own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        // The size is written into the window attributes after the content is set, replacing the
        // window's default width and height.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
    }
}
