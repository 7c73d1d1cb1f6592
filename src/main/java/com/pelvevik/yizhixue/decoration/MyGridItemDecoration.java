/*
 * getItemOffsets reserves space around each cell and onDraw paints exactly that space, so both
 * must agree on where the gaps are. The horizontal gap is shared out by column so every cell loses
 * the same width. build copies the Builder's values, so later builder calls leave an existing
 * decoration unchanged.
 */
package com.pelvevik.yizhixue.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Coloured gaps between the cells of a grid list: horizontalSpan between columns, verticalSpan
 * between rows; the gap under the last row only when showLastLine.
 */
public class MyGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showLastLine;
    private final Paint paint = new Paint();
    private final Rect bounds = new Rect();

    private MyGridItemDecoration(Builder b) {
        horizontalSpan = b.horizontalSpan;
        verticalSpan = b.verticalSpan;
        showLastLine = b.showLastLine;
        paint.setColor(b.color);
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Non-grid layout managers count as one column, which gives no side offsets.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as ones being removed, get no offsets.
        if (position < 0) {
            return;
        }
        int span = spanCount(parent);
        int count = state.getItemCount();
        int column = position % span;
        // With 3 columns and horizontalSpan 30: column 0 gets left 0 and right 20, column 1 gets
        // 10 and 10, column 2 gets 20 and 0, so each cell gives up 20px and each gap totals 30px.
        outRect.left = column * horizontalSpan / span;
        outRect.right = horizontalSpan - (column + 1) * horizontalSpan / span;
        // Rows are compared by integer division: with 7 items and 3 columns the last row is row 2,
        // holding only position 6.
        boolean lastRow = position / span == (count - 1) / span;
        outRect.bottom = lastRow && !showLastLine ? 0 : verticalSpan;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // The decorated bounds include the offsets, so these three strips fill the left, right
            // and bottom gaps; no top gap is reserved, so none is drawn.
            c.drawRect(bounds.left, bounds.top, child.getLeft(), bounds.bottom, paint);
            c.drawRect(child.getRight(), bounds.top, bounds.right, bounds.bottom, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bounds.bottom, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color;
        /**
         * Both sizes and the colour start at 0, and a colour of 0 paints fully transparent.
         */
        private boolean showLastLine = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** A dimension resource id is resolved; any other value is pixels. */
        private int px(int value) {
            // Values up to 0xFFFFFF are pixels, e.g. 12 gives 12px; anything with a nonzero top
            // byte, negatives included, goes to getDimensionPixelSize, which throws for a
            // non-dimension resource.
            return (value >>> 24) != 0 ? context.getResources().getDimensionPixelSize(value) : value;
        }

        public Builder setHorizontalSpan(int span) {
            horizontalSpan = px(span);
            return this;
        }

        public Builder setHorizontalSpan(float spanPx) {
            // Fractions are truncated: 12.7f gives 12.
            horizontalSpan = (int) spanPx;
            return this;
        }

        public Builder setVerticalSpan(int span) {
            verticalSpan = px(span);
            return this;
        }

        public Builder setVerticalSpan(float spanPx) {
            verticalSpan = (int) spanPx;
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

        public MyGridItemDecoration build() {
            return new MyGridItemDecoration(this);
        }
    }
}
