package com.pelvevik.yizhixue.activity.news;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.SystemAdapter;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.SystemBean;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import butterknife.BindView;

import java.util.ArrayList;

/**
 * System messages (from NewsActivity), bound by the shipped SystemActivity_ViewBinding; rows
 * are shown by SystemAdapter.
 */
public class SystemActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.rv_system)
    AutoLoadRecyclerView rv_system;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRrefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("系统消息", true, null);
        rv_system.setLayoutManager(new LinearLayoutManager(this));
        rv_system.setAdapter(new SystemAdapter(this, new ArrayList<SystemBean>()));
        mRrefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
    }

    // No request in the app serves this list, so a pull only ends the spinner.
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mRrefreshLayout.finishRefresh(500);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mRrefreshLayout.finishLoadMore(500);
    }
}
