/*
 * Forwards debug and warning messages to android.util.Log; String.valueOf turns a null message
 * into "null" before logging.
 */
package com.pelvevik.yizhixue.util;

import android.util.Log;

/**
 * Log shortcuts.
 */
public class L {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
