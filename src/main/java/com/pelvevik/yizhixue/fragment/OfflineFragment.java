/*
 * Shows a paged list of offline items in a pull-to-refresh RecyclerView and opens a detail screen
 * when a row is tapped. initView shows a loading dialog and registers the fragment as the refresh
 * and load-more listener. initData requests page 1. onRefresh resets pageIndex to 1 before
 * requesting, and onLoadMore raises it before requesting the next page. Replies reach onSuccess,
 * onFailure or onNetError with a request id: a 1626 reply replaces the list and a 1627 reply is
 * appended. After a failed 1627 request pageIndex is lowered again, so the next load-more asks for
 * the same page.
 */
package com.pelvevik.yizhixue.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.offline.OfflineDetailActivity;
import com.pelvevik.yizhixue.adapter.OfflineListAdapter;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.bean.MedicinesBean;
import com.pelvevik.yizhixue.bean.OfflineListBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.StartActivityUtils;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;
import com.pelvevik.yizhixue.view.WrapContentLinearLayoutManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.view)
    RelativeLayout view;
    @BindView(R.id.re_choice)
    AutoLoadRecyclerView re_choice;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    private OfflineListAdapter offlineListAdapter;
    /**
     * Holds the latest first-page result; the row click handler reads ids from this list by
     * position.
     */
    private List<OfflineListBean> offlineListBeans;
    /**
     * Holds only the most recent appended batch; earlier batches live only in the adapter.
     */
    private List<OfflineListBean> offlineListBeansMore;
    /**
     * Starts at 1, and initData and onRefresh send 1. onLoadMore increments before sending, so two
     * load-mores send "2" and then "3".
     */
    private int pageIndex = 1; // 页码
    private int pageSize = 10; // 页码大小
    @BindView(R.id.gview)
    View gview;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void initView() {
        // Hides the back arrow of this layout's title bar.
        ivBack.setVisibility(View.GONE);
        // Closed by whichever callback handles the first reply.
        showLoadingDialog("");
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        QRequest.getOfflineList(Utils.getUToken(getActivity()),
                pageIndex+"", pageSize+"", callback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_list;
    }
    @Override
    public void onSuccess(final String response,int id) throws JSONException {
        // mRefreshLayout is nulled when the views are unbound, so a reply that arrives after that
        // skips these calls. Both finish calls are made because either the refresh or the
        // load-more indicator may be running.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(500);
            mRefreshLayout.finishLoadMore(500);
        }
        dismissLoadingDialg();
        switch (id) {
            case 1626:
                JSONObject json = new JSONObject(response);
                String list = json.optString("list");
                offlineListBeans = getGson().fromJson(list,
                        new TypeToken<List<OfflineListBean>>() {
                        }.getType());
                // An empty first page swaps the list for the ll_null placeholder. A non-empty one
                // restores the list.
                if (offlineListBeans.size()==0){
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                }else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                }
                // The adapter, click listener and layout manager are set up only on the first
                // reply. Later refreshes just hand the new list to the existing adapter.
                if (offlineListAdapter==null){
                    offlineListAdapter=new OfflineListAdapter(R.layout.item_offline_list,offlineListBeans);
                    offlineListAdapter.openLoadAnimation();
                    offlineListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            // Takes the id from offlineListBeans at the tapped position and passes
                            // it with a fixed goodsId string to the detail screen.
                            bundle.putString("id", offlineListBeans.get(position).getId());
                            bundle.putString("goodsId", "103");
                            startActivity(OfflineDetailActivity.class, bundle);
                        }
                    });
                    WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    re_choice.setLayoutManager(linearLayoutManager);
                    re_choice.setAdapter(offlineListAdapter);
                }else {
                    offlineListAdapter.setNewData(offlineListBeans);
                }
                break;
            case 1627:
                JSONObject json2 = new JSONObject(response);
                String list2 = json2.optString("list");
                offlineListBeansMore = getGson().fromJson(list2,
                        new TypeToken<List<OfflineListBean>>() {
                        }.getType());
                // The batch is appended only when isListNotNull accepts it.
                if (isListNotNull(offlineListBeansMore)) {
                    offlineListAdapter.add(offlineListBeansMore);
                    return;
                }
                break;
        }
    }

    @Override
    public void onFailure(String res, String code,int id) throws JSONException {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(500);
            mRefreshLayout.finishLoadMore(500);
        }
        // onLoadMore raised pageIndex before sending, so it is lowered again. For example, 2
        // becomes 3, the request fails, and it goes back to 2, so the next load-more retries page
        // 3.
        if (id == 1627) {
            pageIndex -= 1;
        }
        showError(res);
        dismissLoadingDialg();
        // After the error is shown, code "1" opens the screen started by
        // StartActivityUtils.startA.
        if ("1".equals(code)) {
            StartActivityUtils.startA(getActivity());
            return;
        }
    }

    @Override
    public void onNetError(int id) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(500);
            mRefreshLayout.finishLoadMore(500);
        }
        // Same rollback as in onFailure, so a network error on load-more does not skip a page.
        if (id == 1627) {
            pageIndex -= 1;
        }
        showNetError();
        dismissLoadingDialg();
    }
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Treats the bound view as the title bar, so ImmersionBar pads it below the status bar,
        // and switches the status bar to dark icons.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(view).init();
    }
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex += 1;
        QRequest.getOfflineListMore(Utils.getUToken(getActivity()),
                pageIndex+"", pageSize+"", callback);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to page 1; the reply replaces the adapter data instead of adding to it.
        pageIndex = 1;
        QRequest.getOfflineList(Utils.getUToken(getActivity()),
                pageIndex+"", pageSize+"", callback);
    }
}
