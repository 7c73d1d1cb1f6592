/*
 * Wraps VipFragment in its own screen titled VIP会员 by placing it into the fl_vip container of
 * activity_vip_fragment.
 */
package com.pelvevik.yizhixue.activity.vip;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.fragment.VipFragment;

/**
 * Hosts VipFragment on its own (HomeFragment icon_5).
 */
public class VipFragmentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_fragment);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("VIP会员", true, null);
        // replace() swaps out any fragment that fl_vip already holds; commit() only schedules the
        // transaction, so the fragment is not yet attached when initView returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_vip, new VipFragment()).commit();
    }

    @Override
    protected void initData() {
    }
}
