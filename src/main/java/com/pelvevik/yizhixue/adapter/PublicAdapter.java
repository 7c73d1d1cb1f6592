/*
 * Binds free course rows with the title, subtitle, teacher, play count and a lecture count marked
 * as free, and loads the cover into a rounded image view through Glide. setReturnSize trims the
 * reported count to at most four data rows while header and footer views are kept.
 */
package com.pelvevik.yizhixue.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.NewRecommendBean;
import com.pelvevik.yizhixue.util.Utils;

import java.util.List;

public class PublicAdapter extends BaseQuickAdapter<NewRecommendBean, BaseViewHolder> {

    private boolean mReturnOne = false;

    public PublicAdapter(int layoutResId, List<NewRecommendBean> data) {
        super(layoutResId, data);
    }
    @Override
    public int getItemCount() {
        if (mReturnOne){
            // Only rows beyond the fourth are subtracted. With one header and 7 rows, super gives
            // 8 and 8 - 3 = 5. With 3 rows, nothing is removed.
            return super.getItemCount() - Math.max(0, mData.size() - 4);
        }else {
            return super.getItemCount();
        }
    }
    @Override
    protected void convert(BaseViewHolder holder, NewRecommendBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_introduce, bean.getSubTitle());
        holder.setText(R.id.tv_name, bean.getTeacher().getName()+"·");
        holder.setText(R.id.tv_education, bean.getTeacher().getLabel());
        holder.setText(R.id.tv_num, Utils.formatNum(bean.getShowPlayCount(),false));
        // The count is concatenated directly, so a null videoCount appears as the text "null" in
        // front of the suffix.
        holder.setText(R.id.tv_class,bean.getVideoCount()+"讲/免费");
        Glide.with(mContext)
                .load("https://pic.media.example/"+bean.getImg())
                .into(  (RoundedImageView) holder.getView(R.id.iv_cover));
    }
    /**
     * The new count applies from the next layout pass, so the caller must notify the adapter for a
     * visible list to shrink or grow.
     */
    public void setReturnSize(boolean mReturnOne){
        this.mReturnOne = mReturnOne;
    }
}
