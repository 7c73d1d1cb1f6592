package com.pelvevik.yizhixue.activity.news;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import butterknife.BindView;

/**
 * Notice list (from NewsActivity), bound by the shipped NoticeActivity_ViewBinding.
 */
public class NoticeActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.rv_system)
    AutoLoadRecyclerView rv_system;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("通知公告", true, null);
        rv_system.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
    }

    // No request in the app serves this list, so a pull only ends the spinner.
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mRefreshLayout.finishRefresh(500);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mRefreshLayout.finishLoadMore(500);
    }
}
