/*
 * Shows a fixed VIP caption in the shared plain layout; no data is loaded.
 */
package com.pelvevik.yizhixue.fragment;

import android.widget.TextView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseFragment;

/**
 * The "VIP会员" tab of MainActivity (and VipFragmentActivity); shows its name only.
 */
public class VipFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plain;
    }

    @Override
    protected void initView() {
        ((TextView) mRootView.findViewById(R.id.tv_plain)).setText("VIP会员");
    }

    /**
     * Empty because the page requests nothing from the server.
     */
    @Override
    protected void initData() {
    }
}
