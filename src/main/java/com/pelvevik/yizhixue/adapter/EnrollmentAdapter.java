/*
 * Binds enrollment rows to the item_solicitation layout. Each row gets a cover loaded from a fixed
 * image host joined with the bean's image path, plus its title; add() extends the list when
 * paging.
 */
package com.pelvevik.yizhixue.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.EnrollmentBean;
import com.pelvevik.yizhixue.util.GlideLoader;

import java.util.List;

/** Activity-enrollment rows: cover image and title. */
public class EnrollmentAdapter extends BaseQuickAdapter<EnrollmentBean, BaseViewHolder> {

    public EnrollmentAdapter(List<EnrollmentBean> data) {
        super(R.layout.item_solicitation, data);
    }

    public void add(List<EnrollmentBean> list) {
        // The library's addData appends after the current rows and notifies them as an insert.
        addData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnrollmentBean item) {
        GlideLoader.setImage(mContext, "https://pic.app.example/" + item.getImg(), (ImageView) helper.getView(R.id.img_head));
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
