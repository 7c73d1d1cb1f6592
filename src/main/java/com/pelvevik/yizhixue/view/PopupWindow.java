/*
 * Configures PopupDialog with centred gravity, full window width and content height, so the view
 * spans edge to edge in the middle of the screen.
 */
package com.pelvevik.yizhixue.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Centred full-width dialog showing the given view (the course poster popup). Not android.widget.PopupWindow.
 */
public class PopupWindow extends PopupDialog {

    public PopupWindow(Context context, View content) {
        super(context, content, Gravity.CENTER, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
