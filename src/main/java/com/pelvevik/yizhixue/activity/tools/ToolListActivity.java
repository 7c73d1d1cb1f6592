/*
 * Shows one paged list of tools for the `typeId`/`id` pair passed in, with pull-to-refresh and
 * load-more. A refresh or the first load requests page 1 under code 1510 and builds a fresh
 * adapter. Load-more raises `pageIndex` and requests the next page under code 1516, whose items
 * are appended. Failed load-more requests step `pageIndex` back. Tapping an item opens
 * `ToolDetailActivity` for that tool.
 */
package com.pelvevik.yizhixue.activity.tools;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.NewOtherToolAdapter;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.ToolBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.StartActivityUtils;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;
import com.pelvevik.yizhixue.view.MySwipeRefreshLayout;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对应于全部工具 中其他工具
 */
public class ToolListActivity extends BaseActivity implements View.OnClickListener, AutoLoadRecyclerView.OnLoadMoreListener {

    /**
     * 1-based page number; it is reset to 1 by refresh, raised by load-more and lowered again when
     * load-more fails.
     */
    private int pageIndex = 1;

    private int pageSize = 20;

    /**
     * Items of the last first-page load; item clicks read ids from this list by position.
     */
    private List<ToolBean> searchBean;
    private List<ToolBean> searchBeanMore;

    private NewOtherToolAdapter adapter;

    private String typeId;

    private String name;

    private String id;

    @BindView(R.id.re_diet)
    AutoLoadRecyclerView re_diet;

    @BindView(R.id.et_search)
    TextView et_search;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;

    /**
     * Shared by pull-to-refresh and the first load; it always restarts from page 1.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            //刷新分类
            pageIndex = 1;
            // The last argument is passed as an empty string.
            QRequest.getNewToolList(Utils.getUToken(mContext), "" + pageIndex, "" + pageSize, id, typeId, "", callback);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_list);
    }

    @Override
    protected void initView() {
        showLoadingDialog("");
        // All three extras are read from the intent, which must carry a bundle.
        typeId = getIntent().getExtras().getString("typeId");
        name = getIntent().getExtras().getString("name");
        id = getIntent().getExtras().getString("id");
        //5.0以上修改状态栏颜色
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        et_search.setText(name);

        initListener();
    }

    @Override
    protected void initData() {
        // The refresh listener is passed to `startRefresh`, so the first page is asked for through
        // the same listener as a pull.
        refreshLayout.startRefresh(refreshListener);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshListener);
        re_diet.setOnLoadMoreListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String responseJson, int requestCode) throws JSONException {
        dismissLoadingDialg();
        String list;
        switch (requestCode) {
            // The adapter, layout manager and click listener are rebuilt on each first-page reply,
            // replacing whatever was shown.
            case 1510://获取其他工具列表
                JSONObject toolJim = new JSONObject(responseJson);
                list = toolJim.optString("list");
                searchBean = getGson().fromJson(list, new TypeToken<List<ToolBean>>() {
                }.getType());
                adapter = new NewOtherToolAdapter(R.layout.item_diet_search,searchBean);
                adapter.openLoadAnimation();
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", searchBean.get(position).getId());
                        // Always type "0", so the detail screen uses the plain tool endpoint and
                        // collection category "8".
                        bundle1.putString("type", "0");
                        startActivity(ToolDetailActivity.class, bundle1);
                    }
                });

                re_diet.setLayoutManager(new LinearLayoutManager(mContext));
                re_diet.setAdapter(adapter);
                break;
            case 1516://加载更多其他工具

                JSONObject moreJim = new JSONObject(responseJson);
                list = moreJim.optString("list");
                searchBeanMore = getGson().fromJson(list, new TypeToken<List<ToolBean>>() {
                }.getType());
                // An empty or missing page adds nothing, and `pageIndex` stays raised.
                if (isListHasData(searchBeanMore)) {
                    adapter.add(searchBeanMore);
                }
                break;
        }
        // Ends the refresh indicator after either reply code.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String errorMsg, String errorCode, int requestCode) throws JSONException {
        // Only a failed load-more undoes its page step, so the same page is asked for again. For
        // example, `pageIndex` 3 falls back to 2 and the next load-more requests 3 again. The > 1
        // check keeps it at least 1.
        if (requestCode == 1516 && pageIndex > 1) pageIndex = pageIndex - 1;
        refreshLayout.stopRefresh();
        dismissLoadingDialg();
        showError(errorMsg);
        if ("1".equals(errorCode)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        if (requestCode == 1516 && pageIndex > 1) pageIndex = pageIndex - 1;
        refreshLayout.stopRefresh();
        dismissLoadingDialg();
        showNetError();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request. The failure handlers undo this if the request
        // fails.
        pageIndex = pageIndex + 1;
        //加载更多
        QRequest.getNewToolListMore(Utils.getUToken(mContext), "" + pageIndex, "" + pageSize, id, typeId, "", callback);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }

}
