/*
 * Accepts exactly 11 digits whose first is 1 and second is 3 to 9; null or any other length fails.
 */
package com.pelvevik.yizhixue.util;

public class StringUtils {

    /** Mainland mobile number: 11 digits starting with 1[3-9]. */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }
}
