package com.pelvevik.yizhixue.activity.elchee;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 我的钱包 (MineFragment wallet of a non-ambassador). Shows its title only.
 */
public class NoElcheeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("我的钱包", true, null);
    }

    @Override
    protected void initData() {
    }
}
