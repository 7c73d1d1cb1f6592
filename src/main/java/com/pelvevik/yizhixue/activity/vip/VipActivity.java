package com.pelvevik.yizhixue.activity.vip;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * VIP会员 (MineFragment, course screens, HomeDataClass, push type 12). Shows its title only.
 */
public class VipActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("VIP会员", true, null);
    }

    @Override
    protected void initData() {
    }
}
