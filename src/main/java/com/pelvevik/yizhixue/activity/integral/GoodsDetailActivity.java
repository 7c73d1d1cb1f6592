package com.pelvevik.yizhixue.activity.integral;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 商品详情 (push type 8 with id). Shows its title only.
 */
public class GoodsDetailActivity extends BaseActivity {
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        getCustomTitle().setCustomTitle("商品详情", true, null);
    }

    @Override
    protected void initData() {
    }
}
