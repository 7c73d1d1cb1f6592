/*
 * Lists acupoint search entries, putting each item's chapter name into tv_name of the row layout
 * the caller supplies.
 */
package com.pelvevik.yizhixue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.AcupiontSecondBean;

import java.util.List;

/**
 * Acupoint search results: one chapter name per row.
 */
public class AcupointSecondAdapter extends BaseQuickAdapter<AcupiontSecondBean, BaseViewHolder> {
    public AcupointSecondAdapter(int layoutResId, List<AcupiontSecondBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AcupiontSecondBean item) {
        // The caller's layout must contain R.id.tv_name; a null chapter name leaves that row's
        // text empty.
        helper.setText(R.id.tv_name, item.getChapterName());
    }
}
