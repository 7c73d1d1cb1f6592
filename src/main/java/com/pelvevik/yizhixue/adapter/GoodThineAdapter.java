/*
 * Shows each string as one row of the item_string layout, with no click wiring of its own; the
 * caller adds any item-click listener.
 */
package com.pelvevik.yizhixue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;

import java.util.List;

/**
 * Plain text rows for the bottom sheet list.
 */
public class GoodThineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GoodThineAdapter(List<String> data) {
        super(R.layout.item_string, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
