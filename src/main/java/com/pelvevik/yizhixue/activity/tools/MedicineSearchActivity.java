/*
 * Inflates sc_plain and sets a fixed title in initView. initData is empty, so no search or loading
 * happens here.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 中药查询 (HomeFragment ll_medicine): opened only, title only.
 */
public class MedicineSearchActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("中药查询", true, null);
    }

    @Override
    protected void initData() {
    }
}
