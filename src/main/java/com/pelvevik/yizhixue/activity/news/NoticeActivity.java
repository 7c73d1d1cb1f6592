package com.pelvevik.yizhixue.activity.news;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.SystemAdapter;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.SystemBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.StartActivityUtils;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notice list (from NewsActivity), bound by the shipped NoticeActivity_ViewBinding; rows are shown
 * by SystemAdapter.
 */
public class NoticeActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.rv_system)
    AutoLoadRecyclerView rv_system;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /** Refresh asks for page 1, load-more for the next page; a reply for page 1 replaces the rows. */
    private int pageIndex = 1;
    private int pageSize = 10;
    private SystemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("通知公告", true, null);
        rv_system.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SystemAdapter(this, new ArrayList<SystemBean>());
        rv_system.setAdapter(adapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        QRequest.setPushNotice(Utils.getUToken(mContext), pageIndex + "", pageSize + "", callback);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        QRequest.setPushNotice(Utils.getUToken(mContext), pageIndex + "", pageSize + "", callback);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        QRequest.setPushNotice(Utils.getUToken(mContext), pageIndex + "", pageSize + "", callback);
    }

    @Override
    public void onSuccess(String data, int tag) throws JSONException {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        List<SystemBean> beans = getGson().fromJson(new JSONObject(data).optString("list"), new TypeToken<List<SystemBean>>() {
        }.getType());
        if (pageIndex == 1) {
            adapter.setNewData(beans);
        } else if (isListNotNull(beans)) {
            adapter.add(beans);
        }
    }

    @Override
    public void onFailure(String error, String errorCode, int tag) throws JSONException {
        showError(error);
        if ("1".equals(errorCode))
            StartActivityUtils.startA(this);
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onNetError(int tag) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        showNetError();
    }
}
