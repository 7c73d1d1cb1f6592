// Stand-in for SuperTextView (a TextView with a rounded solid-colour background).
package com.coorchice.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SuperTextView extends AppCompatTextView {
    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView setSolid(int color) {
        GradientDrawable d = new GradientDrawable();
        // The corner radius is fixed at 8dp in this stub, while SuperTextView takes it from
        // setCorner or the stv_corner attribute.
        d.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        d.setColor(color);
        setBackground(d);
        return this;
    }
}
