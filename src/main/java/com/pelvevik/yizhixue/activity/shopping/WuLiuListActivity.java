/*
 * The static launcher packs "orderId" and "square" into the intent. initView shows the order
 * number line in the sc_plain layout's tv_content.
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
 * Logistics of a shop order ("orderId"; "square" is the first goods image).
 */
public class WuLiuListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("物流信息", true, null);
        ((TextView) findViewById(R.id.tv_content)).setText("订单编号: " + getIntent().getStringExtra("orderId"));
    }

    @Override
    protected void initData() {
    }

    /**
     * NEW_TASK is added only for contexts that are not an Activity, because Android requires a new
     * task when an activity is started from any other context.
     */
    public static void startWuLiuListActivity(Context context, String orderId, String square) {
        Intent intent = new Intent(context, WuLiuListActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("square", square);
        // Also called with the application context (push handler, pay result).
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
