/*
 * A small dialog with a spinner and an optional line of text on a rounded translucent black box,
 * built in code without a layout. showDialog sets the text and shows the dialog once, never on a
 * destroyed activity.
 */
package com.pelvevik.yizhixue.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small spinner dialog with an optional message.
 */
public class LoadingDialog extends Dialog {

    private final TextView message;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        int pad = CommonUtil.dip2px(context, 16);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // 0xCC alpha is about 80% opaque black.
        bg.setColor(0xCC000000);
        // Corner radius is half the 16 dp padding, i.e. 8 dp.
        bg.setCornerRadius(pad / 2f);
        box.setBackground(bg);
        box.addView(new ProgressBar(context));
        message = new TextView(context);
        message.setTextColor(Color.WHITE);
        // The text stays hidden until a non-empty message is set.
        message.setVisibility(View.GONE);
        box.addView(message);
        setContentView(box);
        // Touches outside do not close it; the back key is still handled by Dialog.
        setCanceledOnTouchOutside(false);
    }

    public LoadingDialog setMessage(String msg) {
        message.setText(msg);
        // Null or empty text hides the line so the box shrinks to the spinner.
        message.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    public void showDialog(String msg) {
        setMessage(msg);
        Context c = getContext();
        // Unwraps wrapper contexts to find the activity, as GlideLoader does.
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        // Skips showing when already visible or when the activity is destroyed; the message is
        // still updated.
        if (!isShowing() && !(c instanceof Activity && Utils.isDestroy((Activity) c))) {
            show();
        }
    }
}
