/*
 * Binds course package rows: name, title, description, and a price formatted by Utils.getPrice. A
 * validity line is built as "有效期" + aging + "天", so an aging of 30 reads 有效期30天.
 */
package com.pelvevik.yizhixue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.PackageBean;
import com.pelvevik.yizhixue.util.Utils;

import java.util.List;

public class PackageAdapter extends BaseQuickAdapter<PackageBean, BaseViewHolder> {

    public PackageAdapter(int layoutResId, List<PackageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_class_num, item.getTitle());
        helper.setText(R.id.tv_video_num, item.getDes());
        helper.setText(R.id.tv_price, Utils.getPrice(item.getMarkPrice()));
        helper.setText(R.id.tv_time, "有效期" + item.getAging() + "天");
    }

}
