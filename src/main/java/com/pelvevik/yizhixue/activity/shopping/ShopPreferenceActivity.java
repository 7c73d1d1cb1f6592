/*
 * Inflates sc_plain and sets a fixed title in initView. Nothing is loaded, because initData is
 * empty and no extras are read.
 */
package com.pelvevik.yizhixue.activity.shopping;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 限时特惠 (ShoppingHotFragment th_more): opened only, title only.
 */
public class ShopPreferenceActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("限时特惠", true, null);
    }

    @Override
    protected void initData() {
    }
}
