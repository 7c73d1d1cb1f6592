/*
 * Shows the "orderId" extra as the order number in tv_content. The static launcher is the entry
 * point other screens use, ShopPaySuccessActivity among them.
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
 * Shop order detail, started with the order id ("orderId").
 */
public class ShopOrderDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_plain);
    }

    @Override
    protected void initView() {
        // The next line prints a missing orderId as the text "null", through string concatenation.
        getCustomTitle().setCustomTitle("订单详情", true, null);
        ((TextView) findViewById(R.id.tv_content)).setText("订单编号: " + getIntent().getStringExtra("orderId"));
    }

    @Override
    protected void initData() {
    }

    /**
     * Puts the id under the key initView reads. NEW_TASK is required when context is not an
     * Activity, and the instanceof check leaves Activity callers in their own task.
     */
    public static void starShopOrderDetailActivity(Context context, String orderId) {
        Intent intent = new Intent(context, ShopOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        // Also called with the application context (push handler, pay result).
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
