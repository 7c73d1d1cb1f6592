/*
 * An empty screen that inflates fragment_test and gives every BaseFragment hook and network
 * callback an empty body, so it loads nothing and ignores every response.
 */
package com.pelvevik.yizhixue.fragment;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseFragment;

import org.json.JSONException;

public class TestFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess(String JsonStr, int RequestCode) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String errCode, int RequestCode) throws JSONException {

    }

    @Override
    public void onNetError(int RequestCode) {

    }
}
