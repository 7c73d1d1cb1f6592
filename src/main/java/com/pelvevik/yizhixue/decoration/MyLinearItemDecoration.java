/*
 * hasLine decides for each row both whether getItemOffsets reserves span pixels below it and
 * whether onDraw paints there, so the reserved space and the painted strip always match. The
 * Builder takes the span directly in pixels and reads the colour from a resource.
 */
package com.pelvevik.yizhixue.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Coloured gap of span pixels under each row of a vertical list; under the last row only when
 * showLastLine.
 */
public class MyLinearItemDecoration extends RecyclerView.ItemDecoration {
    private final int span;
    private final boolean showLastLine;
    private final Paint paint = new Paint();

    private MyLinearItemDecoration(Builder b) {
        span = b.span;
        showLastLine = b.showLastLine;
        paint.setColor(b.color);
    }

    private boolean hasLine(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Rows without an adapter position get neither gap nor strip; with 4 items and
        // showLastLine false, positions 0 to 2 get lines and 3 does not.
        return position >= 0 && (showLastLine || position < state.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = hasLine(view, parent, state) ? span : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasLine(child, parent, state)) {
                // The strip runs across the list inside its horizontal padding and starts at the
                // row's bottom edge, filling the reserved gap.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + span, paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int span;
        private int color;
        /**
         * Until setColorResource is called the colour stays 0, which paints nothing visible.
         */
        private boolean showLastLine = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSpan(int span) {
            this.span = span;
            return this;
        }

        public Builder setColorResource(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setShowLastLine(boolean show) {
            showLastLine = show;
            return this;
        }

        public MyLinearItemDecoration build() {
            return new MyLinearItemDecoration(this);
        }
    }
}
