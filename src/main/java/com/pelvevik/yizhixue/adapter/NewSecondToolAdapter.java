/*
 * Shows each tool type as a single row holding its type name, with no selection state or click
 * handling of its own; more rows are appended through add.
 */
package com.pelvevik.yizhixue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.ToolBean;

import java.util.List;

public class NewSecondToolAdapter extends BaseQuickAdapter<ToolBean, BaseViewHolder> {

    public NewSecondToolAdapter(int layoutResId, List<ToolBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ToolBean item) {
        helper.setText(R.id.tv_name, item.getTypeName());
    }

    /**
     * Appends the rows and announces them as inserted.
     */
    public void add(List<ToolBean> data) {
        addData(data);
    }

}
