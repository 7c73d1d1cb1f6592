/*
 * Shows SolicitationBean items as rows with an image loaded from the image host prefix plus
 * getImg() and a title from getMaterTitle(). The row layout is fixed to item_solicitation in the
 * constructor, and add appends later pages.
 */
package com.pelvevik.yizhixue.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.SolicitationBean;
import com.pelvevik.yizhixue.util.GlideLoader;

import java.util.List;

public class SolicitationAdapter extends BaseQuickAdapter<SolicitationBean, BaseViewHolder> {

    public SolicitationAdapter(List<SolicitationBean> data) {
        super(R.layout.item_solicitation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SolicitationBean item) {
        //设置图片
        GlideLoader.setImage(mContext, "https://pic.cdn.example/" + item.getImg(), (ImageView) helper.getView(R.id.img_head));
        //设置标题
        helper.setText(R.id.tv_title, item.getMaterTitle());
    }

    /**
     * Appends a page to the existing list and announces the new rows as an item-range insert.
     */
    public void add(List<SolicitationBean> data) {
        addData(data);
    }
}
