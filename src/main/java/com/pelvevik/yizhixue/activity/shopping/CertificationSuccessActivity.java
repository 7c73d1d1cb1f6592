/*
 * Maps the "status" string extra to one of three result messages shown in the sc_plain layout's
 * tv_content.
 */
package com.pelvevik.yizhixue.activity.shopping;

import android.os.Bundle;
import android.widget.TextView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * Certification result: "status" "0" under review, "1" failed, "2" verified.
 */
public class CertificationSuccessActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("认证结果", true, null);
        // A missing extra gives null, and any value other than "0" or "1", null included, falls
        // through to 认证成功. Calling equals on the literal means a null status never throws.
        String status = getIntent().getStringExtra("status");
        ((TextView) findViewById(R.id.tv_content)).setText("0".equals(status) ? "认证审核中" : "1".equals(status) ? "认证失败" : "认证成功");
    }

    @Override
    protected void initData() {
    }
}
