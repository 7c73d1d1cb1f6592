/*
 * Binds recommended course rows into priselist_itemlayout, showing the title, subtitle, teacher
 * name and label, the formatted play count and a square-cropped cover.
 */
package com.pelvevik.yizhixue.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.NewRecommendBean;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.Utils;

import java.util.List;

public class PriseListAdapter extends BaseQuickAdapter<NewRecommendBean, BaseViewHolder>{
    public PriseListAdapter(int layoutResId, List<NewRecommendBean> data) {
        super(R.layout.priselist_itemlayout, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, NewRecommendBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_introduce, bean.getSubTitle());
        // Teacher must be non-null. Name and label go into separate views, and the dot between
        // them is appended to the name.
        holder.setText(R.id.tv_name, bean.getTeacher().getName()+"·");
        holder.setText(R.id.tv_education, bean.getTeacher().getLabel());
        holder.setText(R.id.tv_num, Utils.formatNum(bean.getShowPlayCount(),false));
        // A non-empty square path is used first. Otherwise img is loaded, so a missing square
        // falls back to the regular cover.
        if (!"".equals(bean.getSquare()) && bean.getSquare() != null) {
            GlideLoader.setImageSquare(mContext, "https://pic.media.example/" + bean.getSquare(),
                    (ImageView) holder.getView(R.id.iv_cover));
        }else {
            GlideLoader.setImageSquare(mContext, "https://pic.media.example/" + bean.getImg(),
                    (ImageView) holder.getView(R.id.iv_cover));
        }
    }

}
