/*
 * The only data used is the "goodsName" string extra, passed straight through as the title; a
 * missing extra gives a null title.
 */
package com.pelvevik.yizhixue.activity.shopping;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * Shop zone list (ShoppingHotFragment): title is the zone name sent as "goodsName".
 */
public class ShopOtherActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getIntent().getStringExtra("goodsName"), true, null);
    }

    @Override
    protected void initData() {
    }
}
