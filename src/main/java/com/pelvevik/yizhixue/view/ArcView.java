/*
 * Draws a filled blue shape covering the top of the view whose lower edge curves down to the
 * bottom in the middle. The path is rebuilt from the current size in every onDraw and reused to
 * avoid allocating while drawing.
 */
package com.pelvevik.yizhixue.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Header background: a coloured block whose bottom edge bows down in an arc.
 */
public class ArcView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ArcView(Context context) {
        super(context);
        paint.setColor(Color.parseColor("#2599D6"));
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#2599D6"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The sides stop a quarter of the height above the bottom; with h = 200 they end at 150.
        float arc = h / 4f;
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h - arc);
        // The control point sits arc below the view, so the curve's midpoint lands exactly on the
        // bottom: for h = 200, 0.25*150 + 0.5*250 + 0.25*150 = 200.
        path.quadTo(w / 2f, h + arc, 0, h - arc);
        path.close();
        canvas.drawPath(path, paint);
    }
}
