/*
 * Lists courses in a RecyclerView, ten per page, using getPublicList for the first page and
 * getPublicListMore for later ones; both replies come back through onSuccess and are told apart by
 * request code. The host calls getRefreshNetData or getLodMoreNewData with its refresh layout,
 * which is kept so the reply can end that layout's animation. Subclasses change the isHot filter
 * through publicType.
 */
package com.pelvevik.yizhixue.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.video.CourseDetailsActivity;
import com.pelvevik.yizhixue.adapter.NewRecommendAdapter;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.bean.NewRecommendBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.StartActivityUtils;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "最新" page of the video catalogue: all courses, paged. The host's refresh layout drives
 * getRefreshNetData / getLodMoreNewData, as for TechnologiesFragment.
 */
public class NewestFragment extends BaseFragment {
    private RecyclerView reChoice;
    private View emptyView;
    private NewRecommendAdapter adapter;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Last page number asked for. A refresh resets it to 1 and each load-more raises it first, so
     * 1 becomes 2 and page "2" is sent.
     */
    private int pageIndex = 1;

    /** Sixth getPublicList argument: "" all courses; FreeFragment asks "1" (公开课, as the home page does). */
    protected String publicType() {
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected void initView() {
        reChoice = mRootView.findViewById(R.id.re_choice);
        emptyView = mRootView.findViewById(R.id.tv_empty);
        reChoice.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        adapter = new NewRecommendAdapter(R.layout.item_home_new, new ArrayList<NewRecommendBean>());
        // Clicks open CourseDetailsActivity with the tapped item's id under key "id".
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", adapter.getData().get(position).getId());
            startActivity(CourseDetailsActivity.class, bundle);
        });
        reChoice.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // A null layout marks the first load, which has no refresh animation to finish.
        getRefreshNetData(null);
    }

    public void getRefreshNetData(SmartRefreshLayout refreshLayout) {
        pageIndex = 1;
        mRefreshLayout = refreshLayout;
        // Page is the literal "1" and size is "10"; the sixth value lands in the form field isHot.
        QRequest.getPublicList(Utils.getUToken(getActivity()), "1", "10", "", "", publicType(), "", "", callback);
    }

    public void getLodMoreNewData(SmartRefreshLayout refreshLayout) {
        pageIndex += 1;
        mRefreshLayout = refreshLayout;
        QRequest.getPublicListMore(Utils.getUToken(getActivity()), pageIndex + "", "10", "", "", publicType(), "", "", callback);
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        // The list is parsed from the data object's "list" field before the code is checked;
        // optString gives "" when that field is missing.
        List<NewRecommendBean> list = getGson().fromJson(new JSONObject(result).optString("list"),
                new TypeToken<List<NewRecommendBean>>() {}.getType());
        if (requestCode == 1115) {
            if (mRefreshLayout != null) mRefreshLayout.finishRefresh(500);
            // A null list becomes an empty one, so the empty view shows instead of the call
            // failing.
            adapter.setNewData(list == null ? new ArrayList<NewRecommendBean>() : list);
            emptyView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        } else if (requestCode == 1167) {
            if (mRefreshLayout != null) mRefreshLayout.finishLoadMore(500);
            // Later pages are appended, not replaced; finishLoadMore(500) ends the footer after
            // 500 ms.
            if (isListHasData(list)) adapter.add(list);
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        // Both animations are stopped because the failed call may have been either a refresh or a
        // load-more.
        finishLayout();
        showError(msg);
        // Code "1" additionally calls StartActivityUtils.startA after the message.
        if ("1".equals(code)) {
            StartActivityUtils.startA(getContext());
        }
    }

    @Override
    public void onNetError(int requestCode) {
        finishLayout();
        showNetError();
    }

    private void finishLayout() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }
}
