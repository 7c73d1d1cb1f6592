package com.pelvevik.yizhixue.activity.luckydraw;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 抽奖 (home banner type 24). Shows its title only.
 */
public class LuckyDrawActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("抽奖", true, null);
    }

    @Override
    protected void initData() {
    }
}
