/*
 * Shows a fixed caption in the shared plain layout and makes no network calls.
 */
package com.pelvevik.yizhixue.fragment;

import android.widget.TextView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseFragment;

/**
 * Typed by MainActivity.getTraFrag(), which is never set; shows its name only.
 */
public class NewTrailerFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plain;
    }

    @Override
    protected void initView() {
        ((TextView) mRootView.findViewById(R.id.tv_plain)).setText("征集令");
    }

    /**
     * Nothing is loaded; the caption set in initView is all the page shows.
     */
    @Override
    protected void initData() {
    }
}
