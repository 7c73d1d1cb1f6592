package com.pelvevik.yizhixue.activity.elchee;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 传承大使 (MineFragment, push type 14). Shows its title only.
 */
public class AmbassadorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("传承大使", true, null);
    }

    @Override
    protected void initData() {
    }
}
