/*
 * Fills each grid cell with one image whose path is the LetterBean's name, loaded through
 * GlideLoader from a fixed host. The cell has no text and no click wiring.
 */
package com.pelvevik.yizhixue.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.LetterBean;
import com.pelvevik.yizhixue.util.GlideLoader;

import java.util.List;

/**
 * Image grid inside a collected-article row: one image per cell.
 */
public class ImageAdapter extends BaseQuickAdapter<LetterBean, BaseViewHolder> {
    public ImageAdapter(int layoutResId, List<LetterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LetterBean item) {
        GlideLoader.setImage(mContext, "https://pic.cdn.example/" + item.getName(), (ImageView) helper.getView(R.id.iv_cover));
    }
}
