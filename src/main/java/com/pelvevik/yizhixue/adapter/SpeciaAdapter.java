/*
 * Binds NewRecommendBean courses into cards with a title, subtitle, teacher name and label,
 * formatted play count, struck-through goods price, lesson count with a free or paid price, a
 * cover image and a free or VIP tag. setReturnSize switches getItemCount between the full data
 * size and a count that drops rows beyond the third.
 */
package com.pelvevik.yizhixue.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.NewRecommendBean;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.Utils;

import java.util.List;

public class SpeciaAdapter extends BaseQuickAdapter<NewRecommendBean, BaseViewHolder> {

    /**
     * When true, getItemCount reports at most 3 data rows.
     */
    private boolean mReturnSize;

    public SpeciaAdapter(int layoutResId, List<NewRecommendBean> data) {
        super(layoutResId, data);
        mReturnSize = false;
    }

    @Override
    public int getItemCount() {
        if (mReturnSize) {
            // Subtracts the rows above three from the base count. With 5 data rows, 5 - 3 = 2 rows
            // are removed; with 2 rows nothing is removed, because max clamps the difference to 0.
            return super.getItemCount() - Math.max(0, mData.size() - 3);
        }
        return mData.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, NewRecommendBean item) {

        //设置课程标题
        helper.setText(R.id.tv_title, item.getTitle());

        //设置课程介绍
        helper.setText(R.id.tv_introduce, item.getSubTitle());

        //名称
        helper.setText(R.id.tv_name,item.getTeacher().getName() + "·");

        helper.setText(R.id.tv_education,item.getTeacher().getLabel());

        //数量
        helper.setText(R.id.tv_num, Utils.formatNum(item.getShowPlayCount(),false));

        helper.setText(R.id.tv_pic,"￥" +  item.getGoodsEntity().getGoodsPrice());

        TextView tv = helper.getView(R.id.tv_pic);

        //中划线
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Only the exact string "1" counts as free. For example, 12 videos render "12讲/免费";
        // otherwise they render "12讲/￥" followed by getPrice().
        if("1".equals(item.getIsFree())){
            helper.setText(R.id.tv_class,item.getVideoCount() + "讲"+"/"+"免费");
        }else{
            helper.setText(R.id.tv_class,item.getVideoCount() + "讲"+"/"+"￥"+item.getPrice());
        }

        //加载封面
        if ("".equals(item.getSquare()) || item.getSquare() == null) {
            // A null or empty square falls back to getImg() for the cover.
            GlideLoader.setImageSquare(mContext, "https://pic.cdn.example/" + item.getImg(), (ImageView) helper.getView(R.id.iv_cover));
        } else {
            GlideLoader.setImageSquare(mContext, "https://pic.cdn.example/" + item.getSquare(), (ImageView) helper.getView(R.id.iv_cover));
        }

        if("1".equals(item.getIsFree())){
            // 免费课程
            helper.setText(R.id.tv_vip_status,"免费学");
        }else{
            helper.setText(R.id.tv_vip_status,"VIP免费");
        }

    }


    /**
     * Only stores the flag; no change notification is sent here.
     */
    public void setReturnSize(boolean ifStaff) {
        mReturnSize = ifStaff;
    }
}
