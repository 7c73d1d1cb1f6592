/*
 * Highlights one sub-category by position: convert colours the row at selected with color_1880de
 * and the rest with color_29, and changeSelected moves the highlight.
 */
package com.pelvevik.yizhixue.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.ClassifySecondBean;

import java.util.List;

/** Sub-category grid of a video category; the selected entry is highlighted, taps come as child clicks. */
public class ClassifyAdapter extends BaseQuickAdapter<ClassifySecondBean, BaseViewHolder> {
    private int selected = 0;

    public ClassifyAdapter(int layoutResId, List<ClassifySecondBean> data) {
        super(layoutResId, data);
    }

    public void changeSelected(int position) {
        // Redraws every row on each call, even when position already equals selected; a value past
        // the end leaves no row highlighted.
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifySecondBean item) {
        TextView name = helper.getView(R.id.tv_name);
        name.setText(item.getRegionName());
        // ContextCompat.getColor resolves the colour on every API level, unlike the older
        // single-argument Resources.getColor.
        name.setTextColor(ContextCompat.getColor(mContext,
                helper.getAdapterPosition() == selected ? R.color.color_1880de : R.color.color_29));
        helper.addOnClickListener(R.id.tv_name);
    }
}
