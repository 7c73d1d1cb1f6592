/*
 * Reads the screen height in pixels from the activity's display metrics.
 */
package com.pelvevik.yizhixue.util;

import android.app.Activity;

public class DisplayUtils {

    public static int getScreenHeightPixels(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
