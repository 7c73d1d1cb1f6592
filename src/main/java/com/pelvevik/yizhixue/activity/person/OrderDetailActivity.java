/*
 * PlainActivity subclass with a fixed title, plus a static launcher that forwards a caller's
 * Bundle as intent extras.
 */
package com.pelvevik.yizhixue.activity.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelvevik.yizhixue.base.PlainActivity;

/**
 * 订单详情 of one order (OrderDetailsActivity row tap, Bundle "orderId"). Shows its title only.
 */
public class OrderDetailActivity extends PlainActivity {
    public OrderDetailActivity() {
        super("订单详情");
    }

    /**
     * Every entry of bundle is copied into the intent, and no NEW_TASK flag is added, so context
     * is expected to be an Activity.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
