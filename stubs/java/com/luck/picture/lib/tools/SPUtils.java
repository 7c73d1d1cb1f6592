// Stand-in for PictureSelector 2.x tools (named SharedPreferences store).
package com.luck.picture.lib.tools;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = application().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(String spName) {
        // This stub makes a new wrapper on each call, while the library's SPUtils caches one per
        // name.
        return new SPUtils(spName);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
