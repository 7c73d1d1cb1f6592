/*
 * Uses PopupDialog to pin the content to the bottom edge, stretched to the window width and as
 * tall as the content needs.
 */
package com.pelvevik.yizhixue.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Bottom sheet showing the given view across the full width (share and action menus).
 */
public class PopupDialogB extends PopupDialog {

    public PopupDialogB(Context context, View content) {
        super(context, content, Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
