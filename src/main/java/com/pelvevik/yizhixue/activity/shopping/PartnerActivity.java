/*
 * Landing screen that reuses sc_plain and turns tv_content into a single tappable entry leading to
 * PartnerOrderListActivity. No data is loaded here.
 */
package com.pelvevik.yizhixue.activity.shopping;

import android.os.Bundle;
import android.widget.TextView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 合伙人 home (MineFragment tv_manage, push type 21): opens the partner order list.
 */
public class PartnerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("合伙人", true, null);
        TextView tv = findViewById(R.id.tv_content);
        tv.setText("合伙人订单");
        // Uses BaseActivity's startActivity(Class) helper with no extras, and
        // PartnerOrderListActivity does not pick a tab, so the list opens on its first page.
        tv.setOnClickListener(v -> startActivity(PartnerOrderListActivity.class));
    }

    @Override
    protected void initData() {
    }
}
