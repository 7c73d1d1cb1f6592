/*
 * Shows a paged list of offline courses, with pull-to-refresh and load-more, and opens a detail
 * screen when an item is tapped. initData and onRefresh request page 1, and onLoadMore requests
 * the next page. The callbacks treat tag 1626 as a full list that replaces what is shown and tag
 * 1627 as a page to append. pageIndex is shared by all of these paths: load-more advances it
 * before the request, and each 1627 failure path steps it back. The adapter and layout manager are
 * created on the first successful 1626 result and are reused after that.
 */
package com.pelvevik.yizhixue.activity.offline;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.OfflineListAdapter;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.OfflineListBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.D;
import com.pelvevik.yizhixue.util.StartActivityUtils;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;
import com.pelvevik.yizhixue.view.GuideView;
import com.pelvevik.yizhixue.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineListActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.re_choice)
    AutoLoadRecyclerView re_choice;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    ImageView iv1;
    ImageView  iv2;
    ImageView iv3;
    /**
     * 1-based page number, sent as a string. It moves up before a load-more request and back down
     * when that request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    @BindView(R.id.gview)
    View gview;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    /**
     * Stays null until the first successful 1626 result, and the 1627 branch checks for that.
     */
    private OfflineListAdapter goodsAdapter;
    private List<OfflineListBean> goodsBeans2, goodsBeansMore2;
    private GuideView guideView;

    private int images[] = {R.mipmap.livelistbg1};
    int number = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_list);
        
    }

    @Override
    protected void initView() {

        // This loading dialog is dismissed in each of the three callbacks, whichever one the first
        // request ends in.
        showLoadingDialog("");
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            View decorView = getWindow().getDecorView();
            // setSystemUiVisibility replaces the whole flag set, so only the light-status-bar flag
            // remains after this call.
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);}
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Uses the same page-1 request as onRefresh; the response comes back through callback to
        // onSuccess, onFailure or onNetError.
        QRequest.getOfflineList(Utils.getUToken(this), pageIndex + "", pageSize + "", callback);
        D.getInstance(this).getBoolean("is_first_offlinelist", true);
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
    public void onSuccess(String data, int tag) throws JSONException {
        // Ends both the refresh and the load-more animation after 500 ms, whichever one started
        // the request.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(500);
            mRefreshLayout.finishLoadMore(500);
        }
        dismissLoadingDialg();
        switch (tag) {
            case 1626://课程列表
                // The courses are read from the "list" field. optString gives "" when that field
                // is missing, and Gson turns "" into null, which the next check replaces with an
                // empty list.
                JSONObject jsonObject = new JSONObject(data);
                String json2 = jsonObject.optString("list");
                goodsBeans2 = getGson().fromJson(json2, new TypeToken<List<OfflineListBean>>() {
                }.getType());
                if (goodsBeans2 == null) goodsBeans2 = new ArrayList<>();
                // An empty first page hides the list and shows the ll_null view instead.
                if (goodsBeans2.size() == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                } else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                }
                // Only the first successful response builds the adapter and attaches the vertical
                // layout manager; later refreshes only swap the adapter's data.
                if (goodsAdapter == null) {
                    goodsAdapter = new OfflineListAdapter(R.layout.item_offline_list, goodsBeans2);
                    goodsAdapter.openLoadAnimation();
                    goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            // Passes the tapped item's id and a fixed goodsId value to
                            // OfflineDetailActivity.
                            bundle.putString("id", goodsBeans2.get(position).getId());
                            bundle.putString("goodsId", "103");
                            startActivity(OfflineDetailActivity.class, bundle);
                        }
                    });
                    WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this);
                    wrapContentLinearLayoutManager.setOrientation(LinearLayout.VERTICAL);
                    re_choice.setLayoutManager(wrapContentLinearLayoutManager);
                    re_choice.setAdapter(goodsAdapter);
                } else {
                    goodsAdapter.setNewData(goodsBeans2);
                }
                break;
            case 1627:
                JSONObject jsonObject2 = new JSONObject(data);
                String json3 = jsonObject2.optString("list");
                goodsBeansMore2 = getGson().fromJson(json3, new TypeToken<List<OfflineListBean>>() {
                }.getType());
                // A page that arrives before any first page exists is dropped, and the page number
                // is rolled back. For example, onLoadMore moves pageIndex from 1 to 2, and this
                // branch sets it back to 1.
                if (goodsAdapter == null) {
                    pageIndex--;
                    break;
                }
                // Appends only when the parsed page passes isListNotNull; otherwise the shown list
                // stays as it was.
                if (isListNotNull(goodsBeansMore2)) {
                    goodsAdapter.add(goodsBeansMore2);
                }
                break;

        }

    }

    @Override
    public void onFailure(String error, String errorCode, int tag) throws JSONException {
        // A failed load-more leaves the page it asked for to be asked again.
        if (tag == 1627) pageIndex--;
        showError(error);
        dismissLoadingDialg();
        // Error code "1" also calls StartActivityUtils.startA, after the error has been shown.
        if ("1".equals(errorCode))
            StartActivityUtils.startA(this);
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onNetError(int tag) {
        // Rolls back a failed load-more in the same way as onFailure, so the next attempt asks for
        // the same page.
        if (tag == 1627) pageIndex--;
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        showNetError();
        dismissLoadingDialg();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a black navigation bar and dark status-bar icons, after the base class's own setup.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances before the request, so after page 1 the first load-more asks for page 2.
        pageIndex++;
        QRequest.getOfflineListMore(Utils.getUToken(this), pageIndex + "", pageSize + "", callback);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 means a load-more after a refresh continues from page 2.
        pageIndex = 1;
        QRequest.getOfflineList(Utils.getUToken(this), pageIndex + "", pageSize + "", callback);
    }

}
