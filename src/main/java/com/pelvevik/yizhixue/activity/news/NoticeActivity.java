/*
 * Notice list page: it gives PushListActivity the refresh layout bound here and a request that
 * fetches one page of push notices with the user's token, leaving paging, row display and error
 * recovery to the base class.
 */
package com.pelvevik.yizhixue.activity.news;

import android.os.Bundle;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.BindView;

/**
 * Notice list, bound by the shipped NoticeActivity_ViewBinding; the list itself is PushListActivity's.
 */
public class NoticeActivity extends PushListActivity {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
    }

    @Override
    protected void initView() {
        // The title goes on before super.initView() wires the list and the refresh listener.
        getCustomTitle().setCustomTitle("通知公告", true, null);
        super.initView();
    }

    @Override
    protected SmartRefreshLayout refreshLayout() {
        return mRefreshLayout;
    }

    @Override
    protected void request(String page, String size) {
        QRequest.setPushNotice(Utils.getUToken(mContext), page, size, callback);
    }
}
