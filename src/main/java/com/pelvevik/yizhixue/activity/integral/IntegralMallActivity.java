package com.pelvevik.yizhixue.activity.integral;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 积分商城 (HomeFragment). Shows its title only.
 */
public class IntegralMallActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("积分商城", true, null);
    }

    @Override
    protected void initData() {
    }
}
