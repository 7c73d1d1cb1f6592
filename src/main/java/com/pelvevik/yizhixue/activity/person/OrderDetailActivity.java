package com.pelvevik.yizhixue.activity.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 订单详情 of one order (OrderDetailsActivity row tap, Bundle "orderId"). Shows its title only.
 */
public class OrderDetailActivity extends BaseActivity {
    private String orderId;

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("orderId");
        getCustomTitle().setCustomTitle("订单详情", true, null);
    }

    @Override
    protected void initData() {
    }
}
