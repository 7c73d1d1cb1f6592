/*
 * Stateless helpers for pixel conversion, picture layout classification, relative time labels and
 * soft keyboard control; they share no state.
 */
package com.pelvevik.yizhixue.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class CommonUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.625 gives 26.25 +
        // 0.5, truncated to 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Layout case of a single picture w x h: 0 portrait and 2 square (fix the height),
     * 1 very tall (narrow width), 3 landscape and 4 very wide (fix the width).
     */
    public static int getProportion(Context context, int w, int h, int max) {
        // Zero or negative sizes fall back to the square case.
        if (w <= 0 || h <= 0) {
            return 2;
        }
        // Height over width: 100 x 300 gives 3 (case 1), 300 x 100 gives 0.33 (case 4), 200 x 150
        // gives 0.75 (case 3).
        float ratio = (float) h / w;
        if (ratio > 2f) {
            return 1;
        } else if (ratio > 1f) {
            return 0;
        } else if (ratio == 1f) {
            return 2;
        } else if (ratio < 0.5f) {
            return 4;
        }
        return 3;
    }

    /** Seconds since time: an epoch in ms, an epoch in s, or already an age in seconds. */
    static long elapsedSeconds(long time) {
        long now = System.currentTimeMillis();
        // Magnitude picks the unit: above 1e11 is taken as milliseconds, above 1e9 as seconds;
        // results are clamped at 0, so future times read as 0.
        if (time > 100000000000L) {
            return Math.max(0, (now - time) / 1000);
        } else if (time > 1000000000L) {
            return Math.max(0, now / 1000 - time);
        }
        return Math.max(0, time);
    }

    /** "刚刚", "x分钟前", "x小时前" within a day, else the date part of createTime. */
    public static String getShowDate(String createTime, Long timeStr) {
        // A null timestamp maps to Long.MAX_VALUE so it always takes the date branch.
        long s = timeStr == null ? Long.MAX_VALUE : elapsedSeconds(timeStr);
        if (s < 86400) {
            return CountBackTimer.formatLongToTimeStrXingyou(s);
        }
        if (createTime == null) {
            return "";
        }
        return createTime.length() >= 10 ? createTime.substring(0, 10) : createTime;
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Focus is requested first because the keyboard attaches to the focused view.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
