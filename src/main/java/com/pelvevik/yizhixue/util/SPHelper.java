/*
 * Writes string values to a private preferences file with an asynchronous apply.
 */
package com.pelvevik.yizhixue.util;

import android.content.Context;

/**
 * Strings in the "sp_helper" preferences.
 */
public class SPHelper {

    public static void setString(Context context, String key, String value) {
        context.getSharedPreferences("sp_helper", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
