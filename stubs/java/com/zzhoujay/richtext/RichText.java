// Stand-in for RichText (renders an HTML string into a TextView with android.text.Html).
package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {
    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public void into(TextView textView) {
        if (textView == null) {
            return;
        }
        // Unlike RichText, this stub loads no images; Html draws a placeholder for each.
        textView.setText(source == null ? "" : Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Nothing is cached here, so there is nothing to free. */
    public static void recycle() {
    }
}
