/*
 * Shows a screen titled 套餐详情 on the shared activity_plain layout; the intent's extras are not read
 * and initData is empty.
 */
package com.pelvevik.yizhixue.activity.video;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/** Course package page, package id in extra "id". */
public class PackageInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same activity_plain layout backs several other screens, so views specific to this
        // page cannot be added there without affecting them.
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("套餐详情", true, null);
    }

    @Override
    protected void initData() {
    }
}
