/*
 * Binds each DietSearchBean's getChapterName into tv_name of the layout passed to the constructor;
 * add hands a further list to addData, so later pages follow the rows already shown.
 */
package com.pelvevik.yizhixue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.DietSearchBean;

import java.util.List;

/**
 * Medicinal-diet list: one chapter name per row; add() appends a further page.
 */
public class DietAdapter extends BaseQuickAdapter<DietSearchBean, BaseViewHolder> {
    public DietAdapter(int layoutResId, List<DietSearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DietSearchBean item) {
        helper.setText(R.id.tv_name, item.getChapterName());
    }

    public void add(List<DietSearchBean> data) {
        addData(data);
    }
}
