/*
 * Renders a two-level meridian tree in one flat list; chapter rows and acupoint rows share one
 * layout but differ in indent and behaviour. Expanding splices a chapter's sub items into mData
 * right after it, and collapsing removes them again. The chapter's expanded flag records which of
 * the two states it is in. Acupoint taps are left to whatever child-click listener the caller
 * registers.
 */
package com.pelvevik.yizhixue.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.AcupiontSecondBean;
import com.pelvevik.yizhixue.bean.FirstDrugBean;
import com.pelvevik.yizhixue.util.Utils;

import java.util.List;

/**
 * Meridian tree: type 0 chapters (FirstDrugBean) open and close on tap; type 1 acupoints
 * (AcupiontSecondBean) send taps on tv_name to the caller's child-click listener.
 */
public class ExpandableAcupointAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public ExpandableAcupointAdapter(List<MultiItemEntity> data) {
        super(data);
        // Both view types use the same layout, so only convert() tells them apart.
        addItemType(0, R.layout.sc_item_tree);
        addItemType(1, R.layout.sc_item_tree);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // Sub items are indented further than chapters.
        helper.getView(R.id.tv_name).setPadding(Utils.dpToPx(helper.getItemViewType() == 0 ? 16 : 32, mContext), 0, 0, 0);
        if (helper.getItemViewType() == 0) {
            final FirstDrugBean bean = (FirstDrugBean) item;
            helper.setText(R.id.tv_name, bean.chapterName);
            helper.itemView.setOnClickListener(v -> {
                // The position is read at tap time, not bind time, because rows above may have
                // been inserted or removed since this row was bound.
                int pos = helper.getAdapterPosition();
                List<AcupiontSecondBean> subs = bean.getSubItems();
                int count = subs == null ? 0 : subs.size();
                // Shows or hides the chapter's acupoints right below it.
                if (bean.isExpanded()) {
                    // Collapsing assumes the sub items still sit directly below the chapter, with
                    // the same count; for example, a chapter at 2 with 3 acupoints removes indexes
                    // 3 to 5.
                    mData.subList(pos + 1, pos + 1 + count).clear();
                    notifyItemRangeRemoved(pos + 1, count);
                } else if (count > 0) {
                    mData.addAll(pos + 1, subs);
                    notifyItemRangeInserted(pos + 1, count);
                }
                // The flag also flips for a chapter with no sub items. Its next tap then takes the
                // collapse branch with count 0 and removes nothing.
                bean.setExpanded(!bean.isExpanded());
            });
        } else {
            helper.setText(R.id.tv_name, ((AcupiontSecondBean) item).getChapterName());
            helper.addOnClickListener(R.id.tv_name);
        }
    }
}
