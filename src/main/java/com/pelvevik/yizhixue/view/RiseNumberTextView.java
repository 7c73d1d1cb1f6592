/*
 * Animates the text from a start value to a target value with a ValueAnimator, writing each
 * frame's value as text. The withNumber overloads only store the start, the target and the output
 * format; nothing moves until start() is called. Each start() builds a new animator with the
 * stored duration, which defaults to 1500 ms. An int target prints as a whole number, and a float
 * target prints with two decimals.
 */
package com.pelvevik.yizhixue.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * TextView that counts up to a number: withNumber(...) sets the target, start() runs the count.
 */
public class RiseNumberTextView extends AppCompatTextView implements RiseNumberBase {

    public interface EndListener {
        void onEndFinish();
    }

    /**
     * This is the start of the next count. It is set by withNumber and stays 0 unless the float
     * form is called with append.
     */
    private float fromNumber;
    private float number;
    private boolean isInt;
    private long duration = 1500;
    private EndListener endListener;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void setOnEnd(EndListener callback) {
        endListener = callback;
    }

    @Override
    public RiseNumberTextView withNumber(float number) {
        return withNumber(number, false);
    }

    /** append: count on from the number shown now instead of from 0. */
    @Override
    public RiseNumberTextView withNumber(float number, boolean append) {
        // With append, the previous target becomes the start. After withNumber(10f) and then
        // withNumber(25f, true), start() counts from 10 to 25.
        fromNumber = append ? this.number : 0;
        this.number = number;
        isInt = false;
        return this;
    }

    @Override
    public RiseNumberTextView withNumber(int number) {
        // The int form always restarts at 0 and switches the output to whole numbers.
        fromNumber = 0;
        this.number = number;
        isInt = true;
        return this;
    }

    private String format(float value) {
        // Int mode truncates, so 3.9 shows as 3. Float mode always uses a dot and two decimals, so
        // 3.9 shows as 3.90 whatever the device locale is.
        return isInt ? String.valueOf((int) value) : String.format(Locale.US, "%.2f", value);
    }

    @Override
    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(fromNumber, number);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(format((Float) animation.getAnimatedValue()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The text is rewritten with the exact target so it ends on that value rather than
                // on the last animated frame. The end listener runs after that.
                setText(format(number));
                if (endListener != null) {
                    endListener.onEndFinish();
                }
            }
        });
        animator.start();
    }
}
