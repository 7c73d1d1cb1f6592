/*
 * Asks the server for the live session named by the "classId" argument and puts the name from its
 * reply into tv_intro. Failures and network errors go to BaseFragment's shared messages.
 */
package com.pelvevik.yizhixue.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.bean.LiveDetailToBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.Utils;

import org.json.JSONException;

/** "详情介绍" tab of the live playback screen: the session's name. */
public class LiveDetailsFragment extends BaseFragment {
    private TextView tvIntro;

    /**
     * The only way shown to give the fragment its arguments; "type" is stored but never read here.
     */
    public static LiveDetailsFragment newInstance(String classId, String type) {
        Bundle args = new Bundle();
        args.putString("classId", classId);
        args.putString("type", type);
        LiveDetailsFragment fragment = new LiveDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intro_text;
    }

    @Override
    protected void initView() {
        tvIntro = mRootView.findViewById(R.id.tv_intro);
    }

    @Override
    protected void initData() {
        // getArguments() is non-null only when the fragment came from newInstance.
        QRequest.getSeedingInfo(Utils.getUToken(getActivity()), getArguments().getString("classId"), callback);
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        // 1620 is the code QRequest.getSeedingInfo tags its call with, and result is already the
        // reply's data field as JSON text.
        if (requestCode == 1620) {
            tvIntro.setText(getGson().fromJson(result, LiveDetailToBean.class).getName());
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        showError(msg);
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
    }
}
