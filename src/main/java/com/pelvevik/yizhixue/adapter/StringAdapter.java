/*
 * Shows MedicineDetailBean entries as rows whose only content is the getZhailu() text in the
 * tv_name TextView; the row layout comes from the constructor's layoutResId.
 */
package com.pelvevik.yizhixue.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.MedicineDetailBean;

import java.util.List;

public class StringAdapter extends BaseQuickAdapter<MedicineDetailBean, BaseViewHolder> {
    public StringAdapter(int layoutResId, List<MedicineDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicineDetailBean item) {
        TextView textView=helper.getView(R.id.tv_name);
        textView.setText(item.getZhailu());
    }
}
