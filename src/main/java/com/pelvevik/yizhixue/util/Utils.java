/*
 * Small app-wide helpers: reading, writing and clearing the login token and saved user through D,
 * the version name, dp conversion, count and price text, an Activity liveness test and an
 * icon-before-text span. The token helpers share the "token" key, so setToken, getUToken and
 * clearInfo must stay in step.
 */
package com.pelvevik.yizhixue.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.bean.User;

import java.math.BigDecimal;

public class Utils {

    /** The login token, "" when logged out (D key "token"). */
    public static String getUToken(Context context) {
        // A null context falls back to the application instance; if that is null too the result is
        // "".
        if (context == null) {
            context = YiApplication.app;
        }
        return context == null ? "" : D.getInstance(context).getString("token", "");
    }

    public static void setToken(Context context, String token) {
        D.getInstance(context).putString("token", token);
    }

    /** 清除用户登录信息: token and the saved user. */
    public static void clearInfo(Context context) {
        if (YiApplication.app != null) {
            // The in-memory user becomes an empty User, so screens that read it see no login,
            // matching the stored keys removed below.
            YiApplication.app.setUserInfo(new User());
        }
        D d = D.getInstance(context);
        d.remove("token");
        d.remove("user_info");
    }

    /** The app's version name. */
    public static String getVersion() {
        try {
            Context c = YiApplication.app;
            // Any failure, including a null application instance, yields "1.0".
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "1.0";
        }
    }

    public static int dpToPx(int dp, Context context) {
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5
        // gives 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Counts of 10000 and more as "1.2万" (b: "w" instead of "万"). */
    public static String formatNum(String num, boolean b) {
        // Null or empty gives "0"; text that is not a number comes back unchanged.
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        try {
            double n = Double.parseDouble(num);
            if (n < 10000) {
                // Below 10000 the value is shown whole with any fraction cut off, e.g. "9999.9"
                // gives "9999".
                return String.valueOf((long) n);
            }
            // Example: 12345 / 10000 = 1.2345, cut down to 1.2, giving "1.2万"; 20000 gives 2.0,
            // stripped to "2万"; toPlainString keeps 100000 as "10" rather than "1E+1".
            return BigDecimal.valueOf(n).divide(BigDecimal.valueOf(10000)).setScale(1, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString()
                    + (b ? "w" : "万");
        } catch (NumberFormatException e) {
            return num;
        }
    }

    /** "¥" + price without trailing zeros, e.g. "99.50" -> "¥99.5". */
    public static String getPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "¥0";
        }
        try {
            // toPlainString stops a whole number such as "100" turning into "1E+2" after
            // stripping; non-numeric text is appended as given.
            return "¥" + new BigDecimal(price).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return "¥" + price;
        }
    }

    public static boolean isDestroy(Activity activity) {
        // Null counts as destroyed, so callers need one check before touching views.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** Shows icon inline before text. */
    public static void setTextStyle(String text, Drawable icon, TextView tv) {
        if (icon == null) {
            tv.setText(text);
            return;
        }
        // ImageSpan draws the icon at its bounds, so they are set to the intrinsic size first.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        // Two leading spaces: the icon replaces the first, the second keeps a gap before the text;
        // null text becomes empty.
        SpannableString ss = new SpannableString("  " + (text == null ? "" : text));
        ss.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
    }
}
