/*
 * Binds ShopSearchBean.ListBean search results into product rows through BaseQuickAdapter's
 * convert callback. Each row shows a cover, title, spec, guide price, a struck-through original
 * price beside either the discount or the special price, a sold-out marker and a cart count badge.
 * The add button and the row container are registered as child click targets, so the hosting
 * screen handles taps through the adapter's child click listener.
 */
package com.pelvevik.yizhixue.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.ShopSearchBean;
import com.pelvevik.yizhixue.util.GlideLoader;

import java.util.List;

public class ShopSearchAdapter extends BaseQuickAdapter<ShopSearchBean.ListBean, BaseViewHolder> {
    public ShopSearchAdapter(int layoutResId, List<ShopSearchBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSearchBean.ListBean item) {
        // Any exception while binding is caught and printed, so a malformed item leaves its row
        // partly filled instead of stopping the list.
        try {
            int pos = helper.getPosition();
            View viewTop = helper.getView(R.id.view_top);
            View viewTop20 = helper.getView(R.id.view_top20);
            TextView tvPriceInit = helper.getView(R.id.tv_money2);
            TextView tvBuTie=helper.getView(R.id.tv_butie);
            //中划线
            tvPriceInit.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


            LinearLayout llContainer = helper.getView(R.id.ll_money);
            TextView tvDayTime = helper.getView(R.id.tv_money3);
            View viewBottom = helper.getView(R.id.view_bottom);
            SuperTextView superTextView=helper.getView(R.id.stv_no);
            String isSellOut=item.isSellOut;
            // The stv_no view shows only when isSellOut is non-empty and not "1"; null, "" and "1"
            // all hide it.
            if(TextUtils.isEmpty(isSellOut) || isSellOut.equals("1")){
                superTextView.setVisibility(View.GONE);
            }else{
                superTextView.setVisibility(View.VISIBLE);
            }

            // The bottom divider is hidden only when the holder position equals the last data
            // index, for example position 9 of 10 items.
            if (pos == mData.size() -1) {
                helper.setVisible(R.id.view_bottom, false);
                viewBottom.setVisibility(View.GONE);
            } else {
                viewBottom.setVisibility(View.VISIBLE);
            }

            //加载封面
            ImageView mIvCover = helper.getView(R.id.iv_cover);
            GlideLoader.setImage2(mContext, item.square, mIvCover);

            //使用助手进行设置
            //标题
            helper.setText(R.id.tv_title, item.goodsName);
            //简介
            helper.setText(R.id.tv_des, "规格：" + item.goodsSpecs);
            //零售指导价单价
            helper.setText(R.id.tv_des_price,"零售指导价：￥"+item.guidePrice + "/" + item.goodsDanwei);

            //卡项的隐藏
            tvDayTime.setVisibility(View.GONE);
            //价格的容器
            llContainer.setVisibility(View.VISIBLE);


            //设置折扣内容res.isDiscount   1：不打折   0：打折
            String isDiscount=item.isDiscount;
            // A missing isDiscount is treated as "1" (no discount), which also keeps the equals
            // call below from running on null.
            boolean status=TextUtils.isEmpty(isDiscount) ?true:false;
            if(status){
                isDiscount="1";
            }
            // "0" shows discountPrice and the subsidy label; any other value shows
            // goodsSpecialPrice and hides the label.
            if(isDiscount.equals("0")){
                tvBuTie.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_money1,"￥" + item.discountPrice);
            }else{
                tvBuTie.setVisibility(View.GONE);
                //实付单价
                helper.setText(R.id.tv_money1,"￥" + item.goodsSpecialPrice);
            }

            //原单价
            tvPriceInit.setText("￥" + item.goodsPrice);

            //子条目加点击的方法
            helper.addOnClickListener(R.id.iv_add).addOnClickListener(R.id.ll_container);
            TextView tvCartNum = helper.getView(R.id.tv_cart_num);
            // The badge appears only when goodsInCartNum has text, and the string is shown
            // unchanged, so "0" is still displayed.
            if (!TextUtils.isEmpty(item.goodsInCartNum)){
                tvCartNum.setText(item.goodsInCartNum);
                tvCartNum.setVisibility(View.VISIBLE);
            }else {
                tvCartNum.setVisibility(View.GONE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
