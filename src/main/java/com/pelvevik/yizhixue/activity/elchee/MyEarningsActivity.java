package com.pelvevik.yizhixue.activity.elchee;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 我的收益 (MineFragment wallet of an ambassador, push type 17). Shows its title only.
 */
public class MyEarningsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("我的收益", true, null);
    }

    @Override
    protected void initData() {
    }
}
