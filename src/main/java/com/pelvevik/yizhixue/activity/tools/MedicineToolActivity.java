package com.pelvevik.yizhixue.activity.tools;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 名医工具 (HomeFragment box_more, icon_3, icon type "6"): opened only, title only.
 */
public class MedicineToolActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("名医工具", true, null);
    }

    @Override
    protected void initData() {
    }
}
