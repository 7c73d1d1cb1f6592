/*
 * Stores and reads int, boolean, long, float and string values in one private preferences file of
 * the application object, picking the typed call from the value's class. YiApplication.app must be
 * set before any call.
 */
package com.pelvevik.yizhixue.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvevik.yizhixue.app.YiApplication;

/**
 * Typed values in the "sp_util" preferences of the application (live room state).
 */
public class SPUtil {

    private static SharedPreferences sp() {
        return YiApplication.app.getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types are stored as their toString text; a null value removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /** Returns the stored value of the same type as def. */
    public static Object get(String key, Object def) {
        SharedPreferences sp = sp();
        if (def instanceof Integer) {
            // The type of def picks the getter, so def must match how the key was stored or
            // SharedPreferences throws ClassCastException.
            return sp.getInt(key, (Integer) def);
        } else if (def instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Long) {
            return sp.getLong(key, (Long) def);
        } else if (def instanceof Float) {
            return sp.getFloat(key, (Float) def);
        }
        // A null default reads the key as a string.
        return sp.getString(key, def == null ? null : def.toString());
    }

    public static void clear() {
        sp().edit().clear().apply();
    }
}
