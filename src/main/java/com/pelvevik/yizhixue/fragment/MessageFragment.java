/*
 * Shows a fixed caption and, when the host calls getNetData, posts the unread-count request
 * through BaseFragment's shared callback.
 */
package com.pelvevik.yizhixue.fragment;

import android.widget.TextView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.Utils;

/**
 * Message page; MainActivity.getMsgNum() asks it to refresh the unread count.
 */
public class MessageFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plain;
    }

    @Override
    protected void initView() {
        ((TextView) mRootView.findViewById(R.id.tv_plain)).setText("消息");
    }

    @Override
    protected void initData() {
    }

    /** Fetches the unread-message count (no reply is handled, as in MainActivity.onResume). */
    public void getNetData() {
        // QRequest tags this call 1195, and the reply reaches the shared callback's listener on
        // the main thread.
        QRequest.getNewsNum(Utils.getUToken(mContext), callback);
    }
}
