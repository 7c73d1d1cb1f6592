/*
 * Draws book categories as selectable tabs: convert colours each row by comparing its position
 * with mSelect, and changeSelected moves the highlight and redraws.
 */
package com.pelvevik.yizhixue.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.BookFirstBean;

import java.util.List;

/**
 * Book categories with one highlighted entry (the first at start); taps on tv_name reach the
 * caller's child-click listener.
 */
public class BookClassAdapter extends BaseQuickAdapter<BookFirstBean, BaseViewHolder> {
    /**
     * Position of the highlighted row; it starts at 0 and is not checked against the list size.
     */
    private int mSelect = 0;

    public BookClassAdapter(int layoutResId, List<BookFirstBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookFirstBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getCellJianjie());
        // The position is read from the holder at bind time; with mSelect 2, for example, the
        // third row gets color_white text on share_bg and every other row gets color_6f on
        // classify_normal_bg.
        boolean selected = helper.getAdapterPosition() == mSelect;
        tv_name.setTextColor(mContext.getResources().getColor(selected ? R.color.color_white : R.color.color_6f));
        tv_name.setBackgroundResource(selected ? R.drawable.share_bg : R.drawable.classify_normal_bg);
        helper.addOnClickListener(R.id.tv_name);
    }

    public void changeSelected(int position) {
        // Repeating the current position does nothing; any other value redraws every row, because
        // both the old and the new highlighted row must change.
        if (position != mSelect) {
            mSelect = position;
            notifyDataSetChanged();
        }
    }
}
