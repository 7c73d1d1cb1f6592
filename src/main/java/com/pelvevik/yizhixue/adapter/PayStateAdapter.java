/*
 * Leaves each row exactly as its layout inflates, since convert binds no item data; rows differ
 * only in their count.
 */
package com.pelvevik.yizhixue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.bean.NewRecommendBean;

import java.util.List;

public class PayStateAdapter extends BaseQuickAdapter<NewRecommendBean, BaseViewHolder> {

    public PayStateAdapter(int layoutResId, List<NewRecommendBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewRecommendBean item) {
    }
}
