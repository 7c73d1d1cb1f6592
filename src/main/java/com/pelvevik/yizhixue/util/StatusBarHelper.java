/*
 * Switches the status bar to dark icons by adding a flag on the window's decor view.
 */
package com.pelvevik.yizhixue.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class StatusBarHelper {

    /** Dark status bar icons and text (light background). */
    public static void statusBarTextDark(Activity activity) {
        // The light-status-bar flag exists from Android M (API 23); older systems and a null
        // activity are left unchanged.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // OR-ing keeps every system UI flag already set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
