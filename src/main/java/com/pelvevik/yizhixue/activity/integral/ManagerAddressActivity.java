package com.pelvevik.yizhixue.activity.integral;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 收货地址 (MineFragment). Shows its title only.
 */
public class ManagerAddressActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("收货地址", true, null);
    }

    @Override
    protected void initData() {
    }
}
