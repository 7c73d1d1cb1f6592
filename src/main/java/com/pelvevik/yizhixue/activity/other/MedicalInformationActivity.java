package com.pelvevik.yizhixue.activity.other;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;

/**
 * 医学资讯 (HomeFragment). Shows its title only.
 */
public class MedicalInformationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("医学资讯", true, null);
    }

    @Override
    protected void initData() {
    }
}
