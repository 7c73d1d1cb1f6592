package com.pelvevik.yizhixue.activity.vip;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 我的会员卡 (MineFragment with index and goodsId). Shows its title only.
 */
public class SpreadcardActivity extends BaseActivity {
    private int index;
    private String goodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        index = getIntent().getIntExtra("index", 0);
        goodsId = getIntent().getStringExtra("goodsId");
        getCustomTitle().setCustomTitle("我的会员卡", true, null);
    }

    @Override
    protected void initData() {
    }
}
