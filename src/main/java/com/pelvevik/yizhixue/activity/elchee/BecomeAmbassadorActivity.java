package com.pelvevik.yizhixue.activity.elchee;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 成为大使 (MineFragment, home banner and ad type 14). Shows its title only.
 */
public class BecomeAmbassadorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("成为大使", true, null);
    }

    @Override
    protected void initData() {
    }
}
