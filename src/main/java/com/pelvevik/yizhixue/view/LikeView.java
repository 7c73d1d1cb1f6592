/*
 * Keeps a liked flag and a count and renders them as heart-and-number text, red when liked and
 * grey when not. setHasLike and setLikeCount only redraw; the tap handler flips both and then
 * informs the listener.
 */
package com.pelvevik.yizhixue.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Like toggle with its count ("♥ 12"). A tap flips the state and the count at once and tells the
 * listener the state from before the tap.
 */
public class LikeView extends AppCompatTextView {

    public interface OnLikeListeners {
        void like(boolean isLiked);
    }

    private boolean hasLike;
    private int likeCount;
    private OnLikeListeners onLikeListeners;

    public LikeView(Context context) {
        super(context);
        init();
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER_VERTICAL);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean before = hasLike;
                hasLike = !before;
                // Example: liked with 5 becomes unliked with 4; unliking at 0 stays at 0.
                likeCount = Math.max(0, likeCount + (hasLike ? 1 : -1));
                refresh();
                if (onLikeListeners != null) {
                    // Receives the old state, so true means the tap just removed a like.
                    onLikeListeners.like(before);
                }
            }
        });
        // The first text shown is "♡ 0".
        refresh();
    }

    private void refresh() {
        setText((hasLike ? "♥ " : "♡ ") + likeCount);
        setTextColor(hasLike ? Color.parseColor("#F25A5A") : Color.parseColor("#999999"));
    }

    public void setHasLike(boolean hasLike) {
        this.hasLike = hasLike;
        refresh();
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
        refresh();
    }

    public void setOnLikeListeners(OnLikeListeners listener) {
        onLikeListeners = listener;
    }
}
