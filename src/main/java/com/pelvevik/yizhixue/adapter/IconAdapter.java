/*
 * Binds each navigation icon's name and image; the image is fetched through GlideLoader from a
 * fixed host joined with the bean's img path. The cell container is registered as a child-click
 * view, so the caller decides where each tap leads.
 */
package com.pelvevik.yizhixue.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.IconBean;
import com.pelvevik.yizhixue.util.GlideLoader;

import java.util.List;

/**
 * Home navigation icons (HomeFragment, code 1116). The whole cell ll_icon is a child-click view:
 * HomeFragment routes its taps by IconBean.goToType.
 */
public class IconAdapter extends BaseQuickAdapter<IconBean, BaseViewHolder> {

    public IconAdapter(int layoutResId, List<IconBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconBean item) {
        helper.setText(R.id.tv_name, item.name);
        GlideLoader.setImage(mContext, "https://pic.app.example/" + item.img, (ImageView) helper.getView(R.id.iv_icon));
        helper.addOnClickListener(R.id.ll_icon);
    }
}
