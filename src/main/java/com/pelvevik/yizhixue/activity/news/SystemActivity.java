/*
 * System-message list page: it gives PushListActivity the refresh layout bound here and a request
 * that fetches one page of system push messages with the user's token; paging, rows and errors are
 * handled by the base class.
 */
package com.pelvevik.yizhixue.activity.news;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.BindView;

/**
 * System messages, bound by the shipped SystemActivity_ViewBinding; the list itself is PushListActivity's.
 */
public class SystemActivity extends PushListActivity {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRrefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system);
    }

    @Override
    protected void initView() {
        // Set before super.initView() runs the shared list setup.
        getCustomTitle().setCustomTitle("系统消息", true, null);
        super.initView();
    }

    @Override
    protected SmartRefreshLayout refreshLayout() {
        return mRrefreshLayout;
    }

    @Override
    protected void request(String page, String size) {
        QRequest.setPushSystem(Utils.getUToken(mContext), page, size, callback);
    }
}
