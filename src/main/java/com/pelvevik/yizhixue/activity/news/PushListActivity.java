/*
 * Paged list shared by the notice and system-message pages. initView sets up the RecyclerView and
 * adapter and registers this class for refresh and load-more, initData loads the first page, and
 * each subclass's request() sends the page and size as strings. Replies come back through
 * onSuccess, onFailure or onNetError, which end the refresh or load-more spinner and then replace
 * or append rows. pageIndex is the only paging state: it moves forward before a request and back
 * after a failed one.
 */
package com.pelvevik.yizhixue.activity.news;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.SystemAdapter;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.SystemBean;
import com.pelvevik.yizhixue.util.StartActivityUtils;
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
 * Paged push-message list of NoticeActivity and SystemActivity (from NewsActivity); rows are shown
 * by SystemAdapter. Each subclass keeps the refresh layout under the field name its shipped binding sets.
 */
abstract class PushListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.rv_system)
    AutoLoadRecyclerView rv_system;
    /** Refresh asks for page 1, load-more for the next page; a reply for page 1 replaces the rows. */
    private int pageIndex = 1;
    /**
     * Fixed page size, so every request asks for 10 rows.
     */
    private int pageSize = 10;
    private SystemAdapter adapter;

    protected abstract SmartRefreshLayout refreshLayout();

    /** Asks for one page of this list's messages. */
    protected abstract void request(String page, String size);

    @Override
    protected void initView() {
        rv_system.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SystemAdapter(this, new ArrayList<SystemBean>());
        rv_system.setAdapter(adapter);
        refreshLayout().setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        request(pageIndex + "", pageSize + "");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        request(pageIndex + "", pageSize + "");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number moves forward before the reply arrives; if the request fails, onFailure
        // and onNetError step it back so the next load-more retries the same page, e.g. page 3
        // fails, pageIndex goes back to 2, and the next load-more asks for 3 again.
        pageIndex++;
        request(pageIndex + "", pageSize + "");
    }

    private void finishLoading() {
        if (refreshLayout() != null) {
            refreshLayout().finishRefresh();
            refreshLayout().finishLoadMore();
        }
    }

    @Override
    public void onSuccess(String data, int tag) throws JSONException {
        finishLoading();
        List<SystemBean> beans = getGson().fromJson(new JSONObject(data).optString("list"), new TypeToken<List<SystemBean>>() {
        }.getType());
        // A first-page reply replaces all rows, even when it holds none, which clears the list;
        // later pages only append when they contain rows.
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
        // Never goes below page 1, so a failed refresh keeps pageIndex at 1.
        if (pageIndex > 1) pageIndex--;
        finishLoading();
    }

    @Override
    public void onNetError(int tag) {
        if (pageIndex > 1) pageIndex--;
        finishLoading();
        showNetError();
    }
}
