/*
 * Inflates sc_plain and sets a fixed title in initView. initData does nothing, so the screen loads
 * no data and reads no extras.
 */
package com.pelvevik.yizhixue.activity.shopping;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 我的客户经理 (MineFragment tv_jingli): opened only, title only.
 */
public class MyManagerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("我的客户经理", true, null);
    }

    @Override
    protected void initData() {
    }
}
