/*
 * Ends a login session: wipes the stored login, then opens NewLoginActivity in a fresh task. A
 * null context does nothing.
 */
package com.pelvevik.yizhixue.util;

import android.content.Context;
import android.content.Intent;

import com.pelvevik.yizhixue.activity.other.NewLoginActivity;

/**
 * Login expired (code "1"): forget the login and open the login screen as a new task.
 */
public class StartActivityUtils {

    public static void startA(Context context) {
        if (context == null) {
            return;
        }
        // Cleared before the login screen starts, so it opens in a logged-out state.
        Utils.clearInfo(context);
        Intent intent = new Intent(context, NewLoginActivity.class);
        // NEW_TASK lets a non-Activity context start it; CLEAR_TASK drops the old back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
