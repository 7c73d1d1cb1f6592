/*
 * Debounces clicks per view by remembering the last accepted click time in a weakly keyed map, so
 * garbage-collected views drop out of it.
 */
package com.pelvevik.yizhixue.util;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Drops a second click on the same view within 500 ms.
 */
public class AntiShakeUtils {

    private static final long INTERVAL = 500;
    private static final WeakHashMap<View, Long> LAST = new WeakHashMap<>();

    public static boolean isInvalidClick(View view) {
        long now = System.currentTimeMillis();
        Long last = LAST.get(view);
        if (last != null && now - last < INTERVAL) {
            // A blocked click does not refresh the stored time: clicks at 0, 300 and 600 ms return
            // false, true, false.
            return true;
        }
        LAST.put(view, now);
        return false;
    }
}
