/*
 * Binds one order per row, choosing the action label and whether the logistics button shows from
 * orderConfirm. The container and both buttons are registered as child-click views, so the caller
 * acts on the taps.
 */
package com.pelvevik.yizhixue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.ShopOrderListBean;

import java.util.List;

/**
 * Shop order rows. ll_container, stv_other and stv_wuliu reach the caller's child-click listener;
 * orders with orderConfirm "2"/"3" offer receipt confirmation and logistics, others payment.
 */
public class ShopOrderListAdapter extends BaseQuickAdapter<ShopOrderListBean, BaseViewHolder> {
    public ShopOrderListAdapter(int layoutResId, List<ShopOrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderListBean item) {
        // A null or any other orderConfirm counts as not shipped and gets the payment label.
        boolean shipped = "2".equals(item.orderConfirm) || "3".equals(item.orderConfirm);
        // setGone's flag means visible, so stv_wuliu shows only for status "2" or "3".
        helper.setText(R.id.tv_title, "订单编号: " + item.id)
                .setText(R.id.stv_other, shipped ? "确认收货" : "去付款")
                .setGone(R.id.stv_wuliu, shipped)
                .addOnClickListener(R.id.ll_container, R.id.stv_other, R.id.stv_wuliu);
    }
}
