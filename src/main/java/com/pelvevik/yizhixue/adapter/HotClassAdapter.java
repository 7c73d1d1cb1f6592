/*
 * Binds hot-course rows: the title text, plus a cover loaded through GlideLoader from a fixed
 * image host joined with the item's image path. Row taps are not wired here; the caller's
 * item-click listener opens the course.
 */
package com.pelvevik.yizhixue.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.HotClassBean;
import com.pelvevik.yizhixue.util.GlideLoader;

import java.util.List;

/**
 * Hot courses on the home screen (HomeDataClass.setHotData, code 1637); a row tap opens the course.
 */
public class HotClassAdapter extends BaseQuickAdapter<HotClassBean.DataBean.ListBean, BaseViewHolder> {

    public HotClassAdapter(int layoutResId, List<HotClassBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotClassBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        GlideLoader.setImage(mContext, "https://pic.app.example/" + item.getImg(), (ImageView) helper.getView(R.id.iv_cover));
    }
}
