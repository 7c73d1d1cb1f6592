/*
 * Image view that fills the width offered by its parent and sets its height from the drawable's
 * aspect ratio, so the image is never letterboxed vertically.
 */
package com.pelvevik.yizhixue.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ResizableImageView extends androidx.appcompat.widget.AppCompatImageView {
    public ResizableImageView(Context context){
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        Drawable drawable = getDrawable();

        if (drawable == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: a 1080 px wide spec with a 400x300 drawable gives ceil(1080 * 300 / 400) =
            // 810 px; rounding up avoids cutting off a pixel.
            int height = (int) Math.ceil((float) width * (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth());

            setMeasuredDimension(width, height);
        }
    }
}
