/*
 * Binds course catalogue rows, numbering each one from its adapter position. Whether every row
 * shows the trial label is decided once, at construction, and never changes, so a purchase made
 * while the list is open leaves the labels until a new adapter is built.
 */
package com.pelvevik.yizhixue.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.CourseListBean;

import java.util.List;

/**
 * Course catalogue rows: number and video name. A paid course (isFree "0") that is not bought
 * (isBuy "1" means bought) marks each row as a trial.
 */
public class CourseListAdapter extends BaseQuickAdapter<CourseListBean, BaseViewHolder> {
    private final boolean trial;

    public CourseListAdapter(int layoutResId, List<CourseListBean> data, String isFree, String isBuy) {
        super(layoutResId, data);
        // A null isFree counts as not paid, so no label; a null isBuy counts as not bought.
        trial = "0".equals(isFree) && !"1".equals(isBuy);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListBean item) {
        // Numbering is one-based: position 0 shows 1.
        helper.setText(R.id.tv_num, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.tv_title, item.getName());
        helper.getView(R.id.tv_free).setVisibility(trial ? View.VISIBLE : View.GONE);
    }
}
