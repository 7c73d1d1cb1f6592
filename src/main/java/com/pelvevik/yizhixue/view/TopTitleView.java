/*
 * Assembles a horizontal title bar in code from three children. The first is a back ImageView that
 * finishes the hosting Activity. The second is a single-line, centred title that takes all
 * remaining width. The third is a right ImageView that stays invisible until setCustomTitle gives
 * it a listener. Both side slots are squares of the 48dp bar height, which keeps the title centred
 * whether or not they show. The colour setters accept a colour resource id or a plain colour
 * value, and most setters return this for chaining.
 */
package com.pelvevik.yizhixue.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvevik.yizhixue.R;

/**
 * Title bar: back arrow (finishes the activity), centred title and a right slot for an optional
 * listener. Built in code; hidden when created by code until setCustomTitle is called.
 */
public class TopTitleView extends LinearLayout {
    private ImageView backView;
    private TextView titleView;
    private ImageView rightView;

    public TopTitleView(Context context) {
        super(context);
        init(context);
        // Only the code constructor hides the bar; a bar inflated from XML is visible at once.
        setVisibility(GONE);
    }

    public TopTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int h = dp(48);
        setMinimumHeight(h);
        backView = new ImageView(context);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setImageResource(R.drawable.ic_back);
        backView.setContentDescription("返回");
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back tap does nothing when no Activity is found in the context chain.
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        addView(backView, new LayoutParams(h, h));
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.parseColor("#333333"));
        // A weight of 1 with zero width makes the title fill the space between the two 48dp slots.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightView = new ImageView(context);
        // INVISIBLE, rather than GONE, keeps the slot's 48dp width so that it balances the back
        // button.
        rightView.setVisibility(INVISIBLE);
        addView(rightView, new LayoutParams(h, h));
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    /**
     * Walks the ContextWrapper chain because a view's context may wrap the Activity instead of
     * being it. Returns null if the chain ends without an Activity.
     */
    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /**
     * Decides by the top byte of the value. An opaque colour such as 0xFF333333 has top byte 0xFF
     * and is returned unchanged.
     */
    private int color(int colorOrRes) {
        // Callers pass colour resources; a value in the resource-id range is resolved.
        return (colorOrRes >>> 24) == 0x7f || (colorOrRes >>> 24) == 0x01
                ? ContextCompat.getColor(getContext(), colorOrRes) : colorOrRes;
    }

    public TopTitleView setCustomTitle(String title, boolean showBack, View.OnClickListener rightListener) {
        titleView.setText(title);
        // INVISIBLE keeps the back slot's width, so hiding it does not shift the title.
        backView.setVisibility(showBack ? VISIBLE : INVISIBLE);
        rightView.setOnClickListener(rightListener);
        // A null listener hides the right slot but keeps its space.
        rightView.setVisibility(rightListener == null ? INVISIBLE : VISIBLE);
        // This is needed for bars created in code, which start out GONE.
        setVisibility(VISIBLE);
        return this;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public ImageView getBackImageView() {
        return backView;
    }

    /** Takes a colour resource (View's own method, so it cannot return this; callers use it last). */
    @Override
    public void setBackgroundColor(int colorRes) {
        super.setBackgroundColor(color(colorRes));
    }

    public TopTitleView setBackButton(int drawableRes) {
        backView.setImageResource(drawableRes);
        return this;
    }

    public TopTitleView setTitleTextColor(int colorRes) {
        titleView.setTextColor(color(colorRes));
        return this;
    }
}
