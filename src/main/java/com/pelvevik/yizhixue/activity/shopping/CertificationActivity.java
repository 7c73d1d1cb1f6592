/*
 * BaseActivity subclass that inflates the shared sc_plain layout in onCreate and sets its title in
 * initView. initData is empty, so nothing is loaded and no intent extras are read.
 */
package com.pelvevik.yizhixue.activity.shopping;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 认证 form (MineFragment tv_orderRenZheng, RenZhengDialogClass): opened only, title only.
 */
public class CertificationActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("资质认证", true, null);
    }

    @Override
    protected void initData() {
    }
}
