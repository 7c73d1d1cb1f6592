/*
 * Confirms a payment and links to the paid order: the static launcher stores "orderId", and
 * initView makes tv_content a tap target that opens ShopOrderDetailActivity for that id.
 */
package com.pelvevik.yizhixue.activity.shopping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * Shown after a paid shop order ("orderId"); the text opens that order.
 */
public class ShopPaySuccessActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("支付成功", true, null);
        // Read once into a final local so that the click listener reuses it. The listener passes
        // this Activity as context, so the detail launcher adds no NEW_TASK flag there.
        final String orderId = getIntent().getStringExtra("orderId");
        TextView tv = findViewById(R.id.tv_content);
        tv.setText("支付成功，查看订单");
        tv.setOnClickListener(v -> ShopOrderDetailActivity.starShopOrderDetailActivity(this, orderId));
    }

    @Override
    protected void initData() {
    }

    /**
     * Accepts either kind of context; the flag check works the same way as in the other shopping
     * launchers.
     */
    public static void startShopPaySuccessActivity(Context context, String orderId) {
        Intent intent = new Intent(context, ShopPaySuccessActivity.class);
        intent.putExtra("orderId", orderId);
        // Also called with the application context (push handler, pay result).
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
