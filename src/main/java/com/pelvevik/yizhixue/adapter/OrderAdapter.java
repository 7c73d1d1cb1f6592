/*
 * Binds order history rows: title, pay time, order number, cover image, price and a status badge.
 * Orders of type "23" are points exchanges priced in 积分, with an exchange success or failure
 * badge. Every other type shows a formatted money price with a trade success or failure badge. The
 * reorder button is registered as a child click so the host's item-child listener receives its
 * taps, and each of the four status branches hides it.
 */
package com.pelvevik.yizhixue.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.OrderBean;
import com.pelvevik.yizhixue.util.Utils;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    /**
     * Holds the status view of the most recently bound row only; each bind replaces it before use.
     */
    private TextView textView;
    public OrderAdapter(int layoutResId, List<OrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderBean item) {

        helper.setText(R.id.tv_title, item.getOrderName());
        helper.setText(R.id.tv_time, item.getPayTime());
        helper.setText(R.id.tv_order, item.getOrderNo());
        helper.addOnClickListener(R.id.iv_again);
        Glide.with(mContext).load("https://pic.media.example/" + item.getOrderImg()).into(((RoundedImageView)
                helper.getView(R.id.iv_cover)));
        textView = helper.getView(R.id.tv_state);
        if ("23".equals(item.getOrderType())){
            helper.setText(R.id.tv_price, item.getOrderScorePrice() + "积分");
            // Only state "1" counts as a successful exchange; any other value, null included,
            // shows failure.
            if ("1".equals(item.getOrderState())){
                helper.setText(R.id.tv_state,"兑换成功");
                textView.setBackgroundResource(R.drawable.change_bg);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_ff9));
                helper.getView(R.id.iv_again).setVisibility(View.GONE);

            }else {
                helper.setText(R.id.tv_state,"兑换失败");
                textView.setBackgroundResource(R.drawable.fail_bg);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_7c));
                helper.getView(R.id.iv_again).setVisibility(View.GONE);

            }

        }else {
            helper.setText(R.id.tv_price, Utils.getPrice(item.getOrderPrice()));
            // For money orders the test is reversed: only state "0" is a failed trade, and every
            // other value shows success.
            if ("0".equals(item.getOrderState())) {
                helper.setText(R.id.tv_state, "交易失败");
                textView.setBackgroundResource(R.drawable.fail_bg);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_7c));
                helper.getView(R.id.iv_again).setVisibility(View.GONE);
            } else {
                helper.setText(R.id.tv_state, "交易成功");
                textView.setBackgroundResource(R.drawable.success_bg);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_b79861));
                helper.getView(R.id.iv_again).setVisibility(View.GONE);
            }

        }

    }

    public void add(List<OrderBean> data) {
        addData(data);
    }
}
