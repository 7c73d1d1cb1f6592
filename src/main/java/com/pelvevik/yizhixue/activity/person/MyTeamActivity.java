package com.pelvevik.yizhixue.activity.person;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 我的团队 (MineFragment, HomeDataClass, push type 13). Shows its title only.
 */
public class MyTeamActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("我的团队", true, null);
    }

    @Override
    protected void initData() {
    }
}
