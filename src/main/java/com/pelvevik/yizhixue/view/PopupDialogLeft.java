/*
 * Places the content against the start edge through PopupDialog. It fills the window's height and
 * takes only the width the content needs.
 */
package com.pelvevik.yizhixue.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Drawer-like dialog showing the given view along the left edge, full height.
 */
public class PopupDialogLeft extends PopupDialog {

    public PopupDialogLeft(Context context, View content) {
        super(context, content, Gravity.START, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
