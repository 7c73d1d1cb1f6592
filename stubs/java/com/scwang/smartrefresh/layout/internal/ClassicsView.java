// Stand-in for SmartRefreshLayout 1.x (shared body of the classic header and footer).
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The library's classic header and footer also show an arrow beside the progress mark, which turns
 * as the pull passes the release point; this stub draws no arrow.
 */
public class ClassicsView extends LinearLayout {
    private final String[] texts;
    private final ProgressBar progress;
    private final TextView title;

    public ClassicsView(Context context, AttributeSet attrs, String[] texts) {
        super(context, attrs);
        this.texts = texts;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = dp(12);
        setPadding(0, pad, 0, pad);
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        addView(progress, new LayoutParams(dp(20), dp(20)));
        title = new TextView(context);
        title.setPadding(dp(8), 0, 0, 0);
        addView(title);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    protected void setProgressSize(float dp) {
        progress.getLayoutParams().width = dp(dp);
        progress.getLayoutParams().height = dp(dp);
        progress.requestLayout();
    }

    public View getView() {
        return this;
    }

    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            title.setTextColor(colors[1]);
        }
    }

    public void onStateChanged(int state) {
        title.setText(texts[state]);
        progress.setVisibility(state == 3 ? VISIBLE : GONE);
    }
}
