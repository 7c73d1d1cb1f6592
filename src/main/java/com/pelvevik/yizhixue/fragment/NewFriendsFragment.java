package com.pelvevik.yizhixue.fragment;

import android.widget.TextView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseFragment;

/**
 * The "中医杏友" tab of MainActivity; shows its name only.
 */
public class NewFriendsFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plain;
    }

    @Override
    protected void initView() {
        ((TextView) mRootView.findViewById(R.id.tv_plain)).setText("中医杏友");
    }

    @Override
    protected void initData() {
    }
}
