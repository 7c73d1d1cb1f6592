/*
 * Binds each ToolBean's getTypeName into tv_name of the layout passed to the constructor; add
 * hands a further list to addData, which puts it after the items already bound.
 */
package com.pelvevik.yizhixue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.ToolBean;

import java.util.List;

/**
 * Tool list: one name per row; add() appends a further page.
 */
public class NewOtherToolAdapter extends BaseQuickAdapter<ToolBean, BaseViewHolder> {
    public NewOtherToolAdapter(int layoutResId, List<ToolBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToolBean item) {
        helper.setText(R.id.tv_name, item.getTypeName());
    }

    public void add(List<ToolBean> data) {
        addData(data);
    }
}
