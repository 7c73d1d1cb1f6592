/*
 * Renders a three-level book menu in one flat list, taking the title field that matches the view
 * type and indenting rows by level. Taps on tv_name go to the caller's child-click listener.
 * Nothing here expands or collapses, so the list shows exactly the items the caller supplied.
 */
package com.pelvevik.yizhixue.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.FirstBean;
import com.pelvevik.yizhixue.bean.SecondBean;
import com.pelvevik.yizhixue.bean.ThirdBean;
import com.pelvevik.yizhixue.util.Utils;

import java.util.List;

/**
 * Book chapter menu with three levels (0 FirstBean, 1 SecondBean, 2 ThirdBean), indented by level;
 * taps on tv_name reach the caller's child-click listener.
 */
public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public ExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.sc_item_tree);
        addItemType(1, R.layout.sc_item_tree);
        addItemType(2, R.layout.sc_item_tree);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int type = helper.getItemViewType();
        // The cast follows the view type, so an item whose class does not match its type throws
        // ClassCastException.
        String title = type == 0 ? ((FirstBean) item).biaoti
                : type == 1 ? ((SecondBean) item).biaoti : ((ThirdBean) item).biaoti;
        helper.setText(R.id.tv_name, title).addOnClickListener(R.id.tv_name);
        // Indent grows by 16 dp per level: 16, 32 and 48 dp for types 0, 1 and 2.
        helper.getView(R.id.tv_name).setPadding(Utils.dpToPx(16 + 16 * type, mContext), 0, 0, 0);
    }
}
