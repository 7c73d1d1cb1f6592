/*
 * Lists tool types by name and highlights one selected row, with a white background and darker
 * text, against gray unselected rows. changeSelected moves the highlight and redraws the whole
 * list.
 */
package com.pelvevik.yizhixue.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.ToolBean;

import java.util.List;

public class NewToolAdapter extends BaseQuickAdapter<ToolBean, BaseViewHolder> {
    /**
     * Adapter position of the highlighted row; starting at 0 makes the first row selected.
     */
    private int mSelect = 0;               /**选中*/
    /**
     * Holds only the most recently bound row's name view; convert reassigns it before each use.
     */
    private TextView tv_name;
    public NewToolAdapter(int layoutResId, List<ToolBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ToolBean item) {
        int pos = helper.getAdapterPosition();
        helper.setText(R.id.tv_name, item.getTypeName());
        tv_name= helper.getView(R.id.tv_name);
        if (mSelect == pos) {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_44));
            tv_name.setBackgroundColor(mContext.getResources().getColor(R.color.color_white));
        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_77));
            tv_name.setBackgroundColor(mContext.getResources().getColor(R.color.color_f4f));
        }
    }

    public void changeSelected(int positon) {
        // Choosing the already selected position does nothing, which avoids redrawing every row.
        if (positon != mSelect) {
            mSelect = positon;
            notifyDataSetChanged();///刷新
        }
    }
}
