/*
 * Inflates sc_plain and sets a fixed title in initView. No extras are read and no data is loaded.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 中医时钟 (HomeFragment rl_clock): opened only, title only.
 */
public class ClockActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("中医时钟", true, null);
    }

    @Override
    protected void initData() {
    }
}
