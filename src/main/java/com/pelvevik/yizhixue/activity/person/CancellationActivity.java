package com.pelvevik.yizhixue.activity.person;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 注销账号 (SettingActivity). Shows its title only.
 */
public class CancellationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("注销账号", true, null);
    }

    @Override
    protected void initData() {
    }
}
