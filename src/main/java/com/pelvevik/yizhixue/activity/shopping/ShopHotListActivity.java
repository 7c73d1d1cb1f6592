/*
 * Only the title varies, and it is chosen from the int "indexType" extra.
 */
package com.pelvevik.yizhixue.activity.shopping;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * Shop list opened from ShoppingHotFragment with int "indexType": 2 hot goods, 3 new goods.
 */
public class ShopHotListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_plain);
    }

    @Override
    protected void initView() {
        // The default of 2 applies when the extra is absent. Only 3 selects 新品上市, so 2 and every
        // other value show 热门商品.
        getCustomTitle().setCustomTitle(getIntent().getIntExtra("indexType", 2) == 3 ? "新品上市" : "热门商品", true, null);
    }

    @Override
    protected void initData() {
    }
}
