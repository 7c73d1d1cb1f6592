/*
 * Shows poster backgrounds as thumbnails, each loaded through GlideLoader from a fixed image host
 * joined with its file name. One chosen index stays at full opacity while every other thumbnail
 * sits at half.
 */
package com.pelvevik.yizhixue.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.util.GlideLoader;

import java.util.List;

/**
 * Poster background thumbnails of ElcheeShareActivity (HBBean.getHbImgs()); all but the chosen
 * one are dimmed.
 */
public class ElcheeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first thumbnail counts as chosen before any tap.
     */
    private int mSelect = 0;

    public ElcheeAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.iv_cover);
        GlideLoader.setImage(mContext, "https://pic.app.example/" + item, image);
        image.setAlpha(helper.getAdapterPosition() == mSelect ? 1f : 0.5f);
    }

    public void changeSelected(int position) {
        // Picking the current choice again skips the rebind; otherwise every row is redrawn, so
        // the old thumbnail dims and the new one brightens.
        if (position != mSelect) {
            mSelect = position;
            notifyDataSetChanged();
        }
    }
}
