/*
 * Replaces bracketed emoji names in text with pictures scaled to the text size and returns a
 * spannable for a TextView. The four-name overload renders only the content.
 */
package com.pelvevik.yizhixue.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replaces emoji names ("[微笑]") in a text with their pictures at the text size.
 */
public class SpanStringUtils {

    /**
     * Matches any bracketed run without nested brackets; the name is then checked against
     * EmotionUtils.
     */
    private static final Pattern EMOJI = Pattern.compile("\\[[^\\[\\]]+\\]");

    public static CharSequence getEmotionContent(Context context, TextView tv, String source) {
        // A null source becomes empty text.
        SpannableString ss = new SpannableString(source == null ? "" : source);
        // Without a context no pictures can load, so the plain text is returned.
        if (context == null) {
            return ss;
        }
        // Pictures are 1.3 times the text size, e.g. 42 px text gives 54 px; with no view a 14 dp
        // base is used.
        int size = (int) ((tv != null ? tv.getTextSize() : CommonUtil.dip2px(context, 14)) * 1.3f);
        Matcher m = EMOJI.matcher(ss);
        while (m.find()) {
            int res = EmotionUtils.getImgByName(m.group());
            // Unknown names get 0 and stay as plain text.
            Drawable d = res == 0 ? null : ContextCompat.getDrawable(context, res);
            if (d != null) {
                d.setBounds(0, 0, size, size);
                // Exclusive bounds keep text typed next to the emoji out of the span.
                ss.setSpan(new ImageSpan(d), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }

    /** A comment's text (the names are shown by the caller's header). */
    public static CharSequence getEmotionContent(Context context, TextView tv, String nickName, String commentUserId,
                                                 String parentNickName, String content) {
        // Only content is used; the name and id arguments are ignored.
        return getEmotionContent(context, tv, content);
    }
}
