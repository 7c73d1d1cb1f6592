/*
 * Folds long text to four lines: setText shows the full text, then after layout setChanged counts
 * its lines and leaves it, expands it or cuts it to four with an ellipsis. The Callback tells the
 * caller which case applied, so it can show or hide its toggle. The callback from the last setText
 * is used by later setChanged calls.
 */
package com.pelvevik.yizhixue.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Post text folded to a few lines with expand/collapse: setText(text, expanded, callback) reports
 * onExpand/onCollapse when the text is longer than the fold, onLoss when it fits.
 */
public class MyTextView extends AppCompatTextView {
    private static final int MAX_LINES = 4;

    public interface Callback {
        void onExpand();

        void onCollapse();

        void onLoss();
    }

    private Callback callback;

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text, final boolean expanded, Callback callback) {
        this.callback = callback;
        setMaxLines(Integer.MAX_VALUE);
        setEllipsize(null);
        setText(text);
        // Posted so the view has its width when the lines are counted.
        post(new Runnable() {
            @Override
            public void run() {
                setChanged(expanded);
            }
        });
    }

    /** true shows the whole text, false folds it. */
    public void setChanged(boolean expanded) {
        // Limits are lifted first so the count below covers the whole text.
        setMaxLines(Integer.MAX_VALUE);
        setEllipsize(null);
        if (getWidth() > 0) {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        // Text of four lines or fewer is never folded.
        if (getLineCount() <= MAX_LINES) {
            if (callback != null) {
                callback.onLoss();
            }
            return;
        }
        if (expanded) {
            if (callback != null) {
                callback.onExpand();
            }
        } else {
            // Example: six lines with expanded false shows four lines ending in an ellipsis and
            // calls onCollapse.
            setMaxLines(MAX_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
            if (callback != null) {
                callback.onCollapse();
            }
        }
    }
}
