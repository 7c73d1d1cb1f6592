package com.pelvevik.yizhixue.activity.person;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 我的学位 (MineFragment). Shows its title only.
 */
public class DegreeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("我的学位", true, null);
    }

    @Override
    protected void initData() {
    }
}
