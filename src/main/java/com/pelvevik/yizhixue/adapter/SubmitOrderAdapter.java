/*
 * Lists CartListBean items on the order submission screen, one row per item with a cover, name,
 * specs, special price, quantity and a struck-through original price. There is no discount branch:
 * the paid price shown is always goodsSpecialPrice.
 */
package com.pelvevik.yizhixue.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.CartListBean;
import com.pelvevik.yizhixue.util.GlideLoader;

import java.util.List;

public class SubmitOrderAdapter extends BaseQuickAdapter<CartListBean, BaseViewHolder> {
    public SubmitOrderAdapter(int layoutResId, List<CartListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, CartListBean item) {
        int pos=helper.getPosition();

                    //原单价
                    TextView tvPriceInit = helper.getView(R.id.tv_money2);
                    // The flags replace the paint's existing ones and combine strike-through with
                    // anti-aliasing, so the original price renders crossed out.
                    tvPriceInit.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    //设置正确单价（实付单价）
                    String nowPrice=item.goodsSpecialPrice;
                    //设置正确数量
                    String goodsNum=item.goodsNum;
                    // A null or empty quantity displays as "x1"; for example, goodsNum "3" shows
                    // "x3".
                    if(TextUtils.isEmpty(goodsNum)){
                        goodsNum="1";
                    }

                    //加载封面
                    ImageView mIvCover = helper.getView(R.id.iv_cover);
                    GlideLoader.setImage(mContext, "https://pic.cdn.example/" + item.square, mIvCover);

                    //标题
                    helper.setText(R.id.tv_title, item.goodsName);
                    //简介
                    helper.setText(R.id.tv_des,item.goodsSpecs);

                    //实付单价
                    helper.setText(R.id.tv_money,"￥" + nowPrice);
                    helper.setText(R.id.tv_sum,"x" + goodsNum);
                    //原单价
                    tvPriceInit.setText("￥" + item.goodsPrice);





    }
}
