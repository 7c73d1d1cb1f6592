/*
 * Inflates sc_plain and sets a fixed title in initView. There are no extras, no fields and no
 * loading, because initData is empty.
 */
package com.pelvevik.yizhixue.activity.shopping;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 商品收藏 (MineFragment tv_orderCollect): opened only, title only.
 */
public class ShopCollectActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("商品收藏", true, null);
    }

    @Override
    protected void initData() {
    }
}
