/*
 * newInstance stores the course id in the arguments, and initData sends a detail request with it
 * and the user token. A reply tagged 1204 is parsed with Gson into a CourseBean and its simple
 * content is shown in tvIntro. Failures and network errors only show an error.
 */
package com.pelvevik.yizhixue.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.bean.CourseBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.Utils;

import org.json.JSONException;

/** "简介" tab of the course detail screen: the course's introduction. */
public class ExplainFragment extends BaseFragment {
    private TextView tvIntro;

    public static ExplainFragment newInstance(String classId) {
        Bundle args = new Bundle();
        // The id is stored under "msg", the key initData reads back.
        args.putString("msg", classId);
        ExplainFragment fragment = new ExplainFragment();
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
        // getArguments() is null unless the fragment was made by newInstance, so a fragment
        // created any other way fails here.
        QRequest.classDetail(Utils.getUToken(getActivity()), getArguments().getString("msg"), "", callback);
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        // Replies with any other request code are ignored.
        if (requestCode == 1204) {
            tvIntro.setText(getGson().fromJson(result, CourseBean.class).getSimpleContent());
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
