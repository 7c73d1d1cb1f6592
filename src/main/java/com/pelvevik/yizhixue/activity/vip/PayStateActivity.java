/*
 * Shows the outcome of a payment: startIntent puts state and orderId into the intent, and initView
 * turns state into 支付成功 or 支付失败 in tv_state.
 */
package com.pelvevik.yizhixue.activity.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * WeChat Pay result (WXPayEntryActivity). state is "success" or "fail".
 */
public class PayStateActivity extends BaseActivity {

    /** Called as (ctx, "success"|"fail", "0", orderId, "1"); the two fixed arguments are not shown. */
    public static void startIntent(Context context, String state, String payType, String orderId, String from) {
        Intent intent = new Intent(context, PayStateActivity.class);
        intent.putExtra("state", state);
        intent.putExtra("orderId", orderId);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context; from an Activity, the new screen joins the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_state);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("支付结果", true, null);
        // The constant is compared first, so a missing state extra is treated as failure instead
        // of throwing; any value other than exactly "success", such as "SUCCESS", also counts as
        // failure.
        boolean ok = "success".equals(getIntent().getStringExtra("state"));
        ((TextView) findViewById(R.id.tv_state)).setText(ok ? "支付成功" : "支付失败");
    }

    @Override
    protected void initData() {
    }
}
