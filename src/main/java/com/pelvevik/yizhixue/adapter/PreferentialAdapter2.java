/*
 * A variant of the discounted-course list that also shows the subtitle and the teacher's name and
 * label, and puts the lecture count in front of the rebate price. Type 0 hides the love and rebate
 * views and shows the play count, and type 1 labels the price as the original price. setReturnSize
 * caps how many data rows are counted while extra views such as headers and footers stay.
 */
package com.pelvevik.yizhixue.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.PreferentialBean;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.Utils;

import java.util.List;

public class PreferentialAdapter2 extends BaseQuickAdapter<PreferentialBean, BaseViewHolder> {
    int type = 0;
    private boolean mReturnOne = false;

    public PreferentialAdapter2(int layoutResId, List<PreferentialBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    /**
     * After setReturnSize(true), at most 2 data rows are reported, plus any header and footer views.
     */
    @Override
    public int getItemCount() {
        if (mReturnOne) {
            // For example, with one header and 5 data rows, super reports 6, and 6 - 5 + min(2, 5)
            // gives 3. With one data row, the count stays at 2.
            return super.getItemCount() - mData.size() + Math.min(2, mData.size());
        } else {
            return super.getItemCount();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, PreferentialBean bean) {
        if (type == 0) {
            holder.getView(R.id.ll_love).setVisibility(View.GONE);
            holder.getView(R.id.tv_rebate).setVisibility(View.GONE);
            holder.setText(R.id.tv_num, bean.getShowPlayCount() + "");
        }
        TextView textView = (TextView) holder.getView(R.id.tv_or_money);
        // setFlags replaces the paint's flags, giving the original price a strike-through.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_introduce, bean.getSubTitle());
        // Teacher must be non-null. Name and label are joined with a middle dot.
        holder.setText(R.id.tv_name, bean.getTeacher().getName() + "·" + bean.getTeacher().getLabel());
        if (bean.getWantBynum() != null && !bean.getWantBynum().equals("")) {
            holder.setText(R.id.tv_number, Utils.formatNum(bean.getWantBynum(), false) + "人感兴趣");
        } else {
            holder.setText(R.id.tv_number, Utils.formatNum(bean.getShowPlayCount(), false) + "人感兴趣");
        }

        // The lecture count uses videoCount and falls back to clazzCount when videoCount is empty.
        // It is placed before the rebate, so 12 and 99 give "12讲/￥99".
        String videoCount = bean.getVideoCount();
        if (TextUtils.isEmpty(videoCount)) {
            videoCount = bean.getClazzCount();
        }
        // Price views are only ever made visible here, so their hidden state comes from the layout
        // itself.
        if (bean.getGoodsEntity() != null) {
            if (bean.getRebateMoney() != null) {
                holder.getView(R.id.tv_ce_money).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_ce_money, videoCount + "讲/￥" + bean.getRebateMoney());
            }
            if (bean.getGoodsEntity().getGoodsPrice() != null) {
                holder.getView(R.id.tv_or_money).setVisibility(View.VISIBLE);
                if (type == 1) {
                    holder.setText(R.id.tv_or_money, "原价:￥" + bean.getGoodsEntity().getGoodsPrice());
                } else {
                    holder.setText(R.id.tv_or_money, "￥" + bean.getGoodsEntity().getGoodsPrice());
                }
            }
        }


        // The cover always loads img, and the square image is never consulted.
        GlideLoader.setImage(mContext, "https://pic.media.example/" + bean.getImg(),
                (ImageView) holder.getView(R.id.iv_cover));

    }


    public void setReturnSize(boolean mReturnOne) {
        this.mReturnOne = mReturnOne;
    }
}
