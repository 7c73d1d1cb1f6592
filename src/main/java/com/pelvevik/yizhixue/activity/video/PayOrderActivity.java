/*
 * Confirms a course purchase: start() copies the caller's bundle into the intent, and initView
 * fills tv_name and tv_price from the name and allprice extras.
 */
package com.pelvevik.yizhixue.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * Order confirmation ("确认订单") for a course purchase: shows extras "name" and "allprice"
 * (callers also put int "index", "goodsId", "markPrice" and "imgUrl").
 */
public class PayOrderActivity extends BaseActivity {

    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        // Every key in extras is carried over, including those this screen does not read.
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
    }

    @Override
    protected void initView() {
        // Sets the title, then copies the extras directly into the views; allprice is not parsed,
        // so "199.00" shows as ￥199.00, and a missing extra shows as ￥null.
        getCustomTitle().setCustomTitle("确认订单", true, null);
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_price)).setText("￥" + getIntent().getStringExtra("allprice"));
    }

    @Override
    protected void initData() {
    }
}
