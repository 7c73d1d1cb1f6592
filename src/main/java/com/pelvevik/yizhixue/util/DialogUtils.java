/*
 * Builds alert dialogs for confirmations and refused permissions without showing them; callers
 * pass them to show, which skips a null dialog or a destroyed activity, and to dismiss. Button
 * callbacks take View.OnClickListener, adapted to the dialog's own listener type, and a helper
 * opens the app's system settings page.
 */
package com.pelvevik.yizhixue.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Simple dialogs; they are returned unshown (see show).
 */
public class DialogUtils {

    /** Message with a cancel button and an okText button running l. */
    public static Dialog showRemind(Context context, String msg, String okText, View.OnClickListener l) {
        // The left button gets no listener, so it only closes the dialog.
        return showRemind(context, msg, "取消", okText, null, l);
    }

    /** Message with a left button (l1, may be null) and a right button (l2). */
    public static Dialog showRemind(Context context, String msg, String leftText, String rightText,
                                    View.OnClickListener l1, View.OnClickListener l2) {
        AlertDialog dialog = new AlertDialog.Builder(context).setMessage(msg).create();
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, leftText, listener(l1));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, rightText, listener(l2));
        return dialog;
    }

    /** Explains a refused permission; "去设置" runs l. */
    public static Dialog showPermissions(Context context, String title, String msg, View.OnClickListener l) {
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg).create();
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", listener(null));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "去设置", listener(l));
        return dialog;
    }

    /**
     * Adapts a View listener to a dialog listener by handing it the tapped button; with a null
     * listener the tap only closes the dialog.
     */
    private static DialogInterface.OnClickListener listener(View.OnClickListener l) {
        return (d, which) -> {
            if (l != null) {
                l.onClick(((AlertDialog) d).getButton(which));
            }
        };
    }

    public static void show(Context context, Dialog dialog) {
        // Showing a dialog on a destroyed activity would fail, so such calls return without
        // effect.
        if (dialog == null || (context instanceof Activity && Utils.isDestroy((Activity) context))) {
            return;
        }
        dialog.show();
    }

    public static void dismiss(Dialog dialog) {
        // Checking isShowing lets callers dismiss a dialog that was never shown or already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Opens the system settings page of this app. */
    public static void launchAppDetailsSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        // Starting an activity from a non-activity context needs a new task, otherwise
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
