/*
 * Drags reach doScroll through the GestureDetector, while flings and snaps reach it through the
 * Scroller, which scrollRunnable polls every animation frame. doScroll turns the pixel offset into
 * whole-row steps of currentItem via setCurrentItem, which notifies listeners, and leaves the
 * remainder in scrollingOffset for onDraw. When motion stops, justify animates that remainder to a
 * row boundary. Row height comes from the first item at measure time.
 */
package com.pelvevik.yizhixue.city.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.pelvevik.yizhixue.city.view.inter.OnWheelChangedListener;
import com.pelvevik.yizhixue.city.view.inter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: draws the adapter's item views around the current item, scrolls by
 * drag and fling, snaps to a row and reports every change of the current item.
 */
public class WheelView extends View {
    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    private int itemHeight;
    /**
     * Pixel shift of all rows, positive downwards; after doScroll it is smaller than one
     * itemHeight in size.
     */
    private float scrollingOffset;
    /**
     * Scroller y already handed to doScroll; reset to 0 before each fling or snap, because both
     * start the scroller at y 0.
     */
    private int lastScrollY;
    /**
     * True while the running animation is a snap, so its end clears the offset instead of snapping
     * again.
     */
    private boolean justifying;
    private final SparseArray<View> itemViews = new SparseArray<>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Scroller scroller;
    private GestureDetector detector;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Cached rows and the row height may both be stale, so both are rebuilt.
            itemViews.clear();
            requestLayout();
            invalidate();
        }
    };

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int y = scroller.getCurrY();
                doScroll(y - lastScrollY);
                lastScrollY = y;
                postOnAnimation(this);
            } else if (!justifying) {
                justify();
            } else {
                // Snap done; zeroing drops the sub-pixel residue left by the rounded snap
                // distance.
                justifying = false;
                scrollingOffset = 0;
                invalidate();
            }
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(2);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is previous minus current position, so its negation is positive when
                // the finger moves down, which moves the rows down.
                doScroll(-distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                justifying = false;
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFF, 0x7FFFFFF);
                postOnAnimation(scrollRunnable);
                return true;
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        itemViews.clear();
        scrollingOffset = 0;
        // Clamped without notifying listeners: currentItem 7 with 3 new items becomes 2, and an
        // empty list gives 0.
        if (currentItem >= getItemsCount()) {
            currentItem = Math.max(0, getItemsCount() - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // Out-of-range requests are clamped rather than rejected: with 5 items, -2 becomes 0 and 9
        // becomes 4.
        index = Math.max(0, Math.min(index, count - 1));
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Iterating a copy lets a listener add listeners during the callback without a
            // ConcurrentModificationException.
            for (OnWheelChangedListener l : new ArrayList<>(changingListeners)) {
                l.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /** Returns the laid-out view of one row, made once per adapter content. */
    private View getItemView(int index, int width) {
        View v = itemViews.get(index);
        if (v == null) {
            v = viewAdapter.getItem(index, null, null);
            // A null view is not cached, so it is requested again on the next frame while onDraw
            // skips the row.
            if (v == null) {
                return null;
            }
            itemViews.put(index, v);
        }
        // Measures and lays out only when the width or itemHeight has changed since the last
        // layout.
        if (v.getWidth() != width || v.getHeight() != itemHeight) {
            v.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            v.layout(0, 0, width, itemHeight);
        }
        return v;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Rows are at least 40dp, e.g. 80px at density 2, and take the first item's measured
        // height if that is larger; every row shares this height.
        int defHeight = (int) (40 * getResources().getDisplayMetrics().density);
        itemHeight = defHeight;
        if (getItemsCount() > 0) {
            View v = viewAdapter.getItem(0, null, null);
            if (v != null) {
                v.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                itemHeight = Math.max(v.getMeasuredHeight(), defHeight);
            }
        }
        // Desired height is itemHeight times visibleItems, e.g. 80 × 5 = 400px, then fitted to the
        // parent's limit by resolveSize.
        setMeasuredDimension(width, resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0 || itemHeight == 0) {
            return;
        }
        float centerTop = (getHeight() - itemHeight) / 2f;
        // One extra row past each edge is drawn for rows sliding in: visibleItems 5 and
        // currentItem 10 draw rows 7 to 13, clipped to the list.
        int half = visibleItems / 2 + 1;
        for (int i = Math.max(0, currentItem - half); i <= Math.min(count - 1, currentItem + half); i++) {
            View v = getItemView(i, getWidth());
            if (v == null) {
                continue;
            }
            canvas.save();
            canvas.translate(0, centerTop + (i - currentItem) * itemHeight + scrollingOffset);
            v.draw(canvas);
            canvas.restore();
        }
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new touch stops a running fling or snap so the finger takes over at the current
            // offset.
            scroller.forceFinished(true);
            removeCallbacks(scrollRunnable);
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        // A release without a fling is not consumed by the detector and snaps here; after a fling,
        // scrollRunnable snaps once the scroller stops.
        if (!detector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    /** Moves the content by delta pixels, stepping the current item for each whole row. */
    private void doScroll(float delta) {
        int count = getItemsCount();
        if (count == 0 || itemHeight == 0) {
            return;
        }
        // With itemHeight 40, offset 50 gives rows 1 and remainder 10; offset -50 gives rows -1
        // and remainder -10, because the int cast truncates toward zero.
        float offset = scrollingOffset + delta;
        int rows = (int) (offset / itemHeight);
        int pos = currentItem - rows;
        // Stops at item 0: currentItem 1 and offset 100 give rows 1 and remainder 60, which the
        // edge check below zeroes.
        if (pos < 0) {
            rows = currentItem;
            pos = 0;
        } else if (pos >= count) {
            rows = currentItem - count + 1;
            pos = count - 1;
        }
        offset -= rows * itemHeight;
        // Must come before the assignment below, since setCurrentItem resets scrollingOffset to 0.
        setCurrentItem(pos);
        // The content is never pulled past either end, and a fling stops there instead of running
        // on.
        if ((pos == 0 && offset > 0) || (pos == count - 1 && offset < 0)) {
            offset = 0;
            scroller.forceFinished(true);
        }
        scrollingOffset = offset;
        invalidate();
    }

    /** Snaps to the nearest row. */
    private void justify() {
        // With itemHeight 40, offset 30 animates 10px to 40, which doScroll turns into one row
        // earlier at offset 0; offset 15 animates back to 0.
        float target = 0;
        if (scrollingOffset > itemHeight / 2f) {
            target = itemHeight;
        } else if (scrollingOffset < -itemHeight / 2f) {
            target = -itemHeight;
        }
        int dy = Math.round(target - scrollingOffset);
        justifying = true;
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, dy, 200);
        postOnAnimation(scrollRunnable);
    }
}
