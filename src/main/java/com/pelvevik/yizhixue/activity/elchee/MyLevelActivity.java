package com.pelvevik.yizhixue.activity.elchee;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 我的等级 (MineFragment, HomeDataClass, push type 16). Shows its title only.
 */
public class MyLevelActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("我的等级", true, null);
    }

    @Override
    protected void initData() {
    }
}
