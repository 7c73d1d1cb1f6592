/*
 * Shows one line per MedicineBean title and rolls them upward: every three seconds the ViewFlipper
 * slides the current line up and out while the next slides up from below, each over 500 ms.
 * setViews replaces the whole set.
 */
package com.pelvevik.yizhixue.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.pelvevik.yizhixue.bean.MedicineBean;

import java.util.List;

/**
 * Vertical news ticker: one title line per item, rolling up every three seconds.
 */
public class AutoVerticalViewView extends ViewFlipper {

    public AutoVerticalViewView(Context context) {
        super(context);
        init();
    }

    public AutoVerticalViewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFlipInterval(3000);
        // Offsets are fractions of the view's own height: the incoming line starts one height
        // below, the outgoing one ends one height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float from, float to) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        a.setDuration(500);
        return a;
    }

    public void setViews(List<MedicineBean> list) {
        // Stopped and cleared first, so repeated calls do not pile up lines; a null or empty list
        // leaves it blank.
        stopFlipping();
        removeAllViews();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (MedicineBean bean : list) {
            TextView tv = new TextView(getContext());
            tv.setText(bean.getMaterTitle());
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextColor(Color.parseColor("#333333"));
            // Each line fills the whole flipper, centred vertically, on one line with an ellipsis.
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single line is shown without flipping.
        if (list.size() > 1) {
            startFlipping();
        }
    }
}
