/*
 * Turns second counts into display text: the day, hour and minute parts of a countdown, each
 * clamped at zero and joined by commas, and a coarse age label bucketed at one minute, one hour
 * and one day.
 */
package com.pelvevik.yizhixue.util;

/**
 * Formats second counts for countdowns and "x ago" labels.
 */
public class CountBackTimer {

    /** "day,hour,minute" of a countdown in seconds. */
    public static String formatLongToTimeStr2(long seconds) {
        // For example, 90061 seconds gives days 90061/86400 = 1, hours 3661/3600 = 1 and minutes
        // 61/60 = 1, so "1,1,1".
        return formatLongToTimeStrDay(seconds) + "," + formatLongToTimeStrHour(seconds) + "," + formatLongToTimeStrMin(seconds);
    }

    public static String formatLongToTimeStrDay(long seconds) {
        return String.valueOf(Math.max(0, seconds) / 86400);
    }

    public static String formatLongToTimeStrHour(long seconds) {
        return String.valueOf(Math.max(0, seconds) % 86400 / 3600);
    }

    public static String formatLongToTimeStrMin(long seconds) {
        return String.valueOf(Math.max(0, seconds) % 3600 / 60);
    }

    /** Age of a post: "刚刚", "5分钟前", "3小时前", "2天前". */
    public static String formatLongToTimeStrXingyou(long time) {
        long s = CommonUtil.elapsedSeconds(time);
        // A negative elapsed value also lands here, so future times read "刚刚"; 3599 seconds gives
        // "59分钟前".
        if (s < 60) {
            return "刚刚";
        } else if (s < 3600) {
            return s / 60 + "分钟前";
        } else if (s < 86400) {
            return s / 3600 + "小时前";
        }
        return s / 86400 + "天前";
    }
}
