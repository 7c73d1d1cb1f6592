/*
 * Shows an HTML introduction in tv_intro. It is taken first from the "bundle" argument and then
 * replaced by each IntroBean the event bus delivers between onCreate and onDestroy.
 */
package com.pelvevik.yizhixue.fragment;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.bean.event.IntroBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "详情介绍" page of the daily-study player: the item's introduction, from argument "bundle" and
 * from the sticky IntroBean the player posts on every item change.
 */
public class LearnIntroFragmet extends BaseFragment {
    private TextView tvIntro;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the view exists, so a sticky IntroBean delivered at this point meets a
        // null tvIntro and showIntro skips it.
        EventBus.getDefault().register(this);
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
        if (getArguments() != null) {
            showIntro(getArguments().getString("bundle"));
        }
    }

    /**
     * MAIN mode runs this on the UI thread, where setText is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetIntro(IntroBean bean) {
        showIntro(bean.intro);
    }

    private void showIntro(String intro) {
        // A null intro or a not-yet-created view leaves the current text unchanged.
        if (tvIntro != null && intro != null) {
            tvIntro.setText(Html.fromHtml(intro));
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate; without it the bus would keep calling this
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
