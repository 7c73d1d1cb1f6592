/*
 * Builds an android.widget.PopupWindow whose content is a horizontal bar of text buttons, one per
 * ActionItem. The constructor creates two items and renders them. Callers can change the titles
 * through getmActionItems and then call update() to redraw the buttons. A tap dismisses the popup
 * and then reports the item and its index to the single registered listener. showPopupWindow
 * measures the bar and places it so its right edge meets the anchor's left edge, centred
 * vertically on the anchor.
 */
package com.pelvevik.yizhixue.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvevik.yizhixue.bean.ActionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The post row's action popup: item 0 "赞" (like, or "取消"), item 1 "评论" (comment), shown to
 * the left of the tapped button.
 */
public class SnsPopupWindow extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(ActionItem item, int position);
    }

    /**
     * Buttons follow the order of this list, and the positions reported to the listener are
     * indexes into it.
     */
    private final List<ActionItem> mActionItems = new ArrayList<>();
    private final LinearLayout content;
    private OnItemClickListener mItemClickListener;

    public SnsPopupWindow(Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setBackgroundColor(Color.parseColor("#4C5154"));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Focusable and outside-touchable are set together so that a touch outside the bar closes
        // it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addItem("赞");
        addItem("评论");
        // This runs the overriding update(), which builds the buttons. The content LinearLayout is
        // assigned before this line, which the override relies on.
        update();
    }

    private void addItem(String title) {
        ActionItem item = new ActionItem();
        item.mTitle = title;
        mActionItems.add(item);
    }

    public List<ActionItem> getmActionItems() {
        return mActionItems;
    }

    public void setmItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /** Rebuilds the buttons from the items' titles. */
    @Override
    public void update() {
        // Old buttons are cleared first, so repeated calls do not add duplicates.
        content.removeAllViews();
        // The padding is 12dp. At density 3 that is 36px, so each button gets 72px on the left and
        // right and 36px on the top and bottom.
        int pad = (int) (12 * content.getResources().getDisplayMetrics().density);
        for (int i = 0; i < mActionItems.size(); i++) {
            final int position = i;
            final ActionItem item = mActionItems.get(i);
            TextView tv = new TextView(content.getContext());
            tv.setText(item.mTitle);
            tv.setTextColor(Color.WHITE);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad * 2, pad, pad * 2, pad);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before the callback runs, so the listener can show
                    // other UI or change the items while the popup is already closed.
                    dismiss();
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(item, position);
                    }
                }
            });
            content.addView(tv);
        }
        // super.update() then applies the popup's current size and flags to the window if it is
        // showing.
        super.update();
    }

    public void showPopupWindow(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The bar has not been laid out before it is shown, so it is measured unconstrained to
        // learn its size.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Example: an anchor with its top at y 500 and a height of 60px, and a bar 40px tall, give
        // y = 500 + (60 - 40) / 2 = 510. x is the anchor's left edge minus the bar width.
        int y = location[1] + (anchor.getHeight() - content.getMeasuredHeight()) / 2;
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - content.getMeasuredWidth(), y);
    }
}
