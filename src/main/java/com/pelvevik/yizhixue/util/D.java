/*
 * Wraps one private SharedPreferences file in typed get, put and remove calls. Every instance
 * opens the same file, so getInstance builds a light new wrapper on each call and all wrappers see
 * the same values.
 */
package com.pelvevik.yizhixue.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences store (file "yizhixue").
 */
public class D {

    private final SharedPreferences sp;

    private D(Context context) {
        // The application context keeps the wrapper from holding an activity; the given context is
        // used only when it has none.
        Context app = context.getApplicationContext();
        sp = (app != null ? app : context).getSharedPreferences("yizhixue", Context.MODE_PRIVATE);
    }

    public static D getInstance(Context context) {
        return new D(context);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        // apply() writes to disk in the background, but a following get already sees the new
        // value.
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
