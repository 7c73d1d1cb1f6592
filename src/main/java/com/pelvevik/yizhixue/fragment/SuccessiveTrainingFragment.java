/*
 * Shows a paged list of SolicitationBean items through SuccessiveTrainingAdapter. The list sits at
 * position 2 of a shared MyMeasureHeightViewPager and is driven by the parent's
 * SmartRefreshLayout. initData and onRefresh reset to page 1 and call QRequest.lijiepeixun;
 * onLoadMore advances the page and calls lijiepeixunMore, both with this fragment's callback.
 * onSuccess finishes both refresh animations, then replaces the list for code 1925 or appends for
 * code 1926. A failed 1926 request steps the page back, but never below 1.
 */
package com.pelvevik.yizhixue.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.other.TrailerDetailActivity;
import com.pelvevik.yizhixue.adapter.SuccessiveTrainingAdapter;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.bean.SolicitationBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.MyMeasureHeightViewPager;
import com.pelvevik.yizhixue.view.MyRecyclerView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SuccessiveTrainingFragment extends BaseFragment {


    @BindView(R.id.training_recyclerView)
    MyRecyclerView trainingRecyclerView;

    //数据源
    private SuccessiveTrainingAdapter mAdapter;
    /**
     * Latest full list from a 1925 response, given to the adapter as its whole data.
     */
    private List<SolicitationBean> solicitationBeans;
    /**
     * Items from the latest 1926 response, appended only when isListNotNull accepts them.
     */
    private List<SolicitationBean> solicitationBeansMore;
    /**
     * Shared page counter: 1 after a refresh, raised by one per load-more, and lowered again if
     * that load-more fails.
     */
    private int page = 1;
    private int pageSize = 10;

    private MyMeasureHeightViewPager viewPager;
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Takes the parent's ViewPager and refresh layout; the refresh layout may be null, which the
     * response handlers check.
     */
    public SuccessiveTrainingFragment(MyMeasureHeightViewPager viewPager, SmartRefreshLayout mSmartRefreshLayout) {
        this.viewPager = viewPager;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
    }

    @Override
    protected void initView() {
        // Registers this root view at position 2 of the ViewPager; SolicitationFragment takes
        // position 1.
        viewPager.setViewPosition(mRootView, 2);

        trainingRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //创建适配器
        mAdapter = new SuccessiveTrainingAdapter(null);
        //设置适配器
        trainingRecyclerView.setAdapter(mAdapter);

        // A row tap opens TrailerDetailActivity with the row's id and type "5".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SolicitationBean bean = (SolicitationBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getId());
            bundle.putString("type", "5");
            startActivity(TrailerDetailActivity.class, bundle);
        });

    }

    @Override
    protected void initData() {
        getNewData();
    }


    /**
     * 上拉加载更多
     */
    public void onLoadMore() {
        getNetDataMore();
    }

    /**
     * 刷新
     */
    public void onRefresh() {
        getNewData();
    }

    private void getNewData() {
        // Resetting first makes the following load-more request page 2.
        page = 1;
        QRequest.lijiepeixun(Utils.getUToken(getActivity()), "", page + "", pageSize + "", callback);
    }


    private void getNetDataMore() {
        // Raised before the request is sent, so a failure must undo it.
        page++;
        QRequest.lijiepeixunMore(Utils.getUToken(getActivity()), "", page + "", pageSize + "", callback);
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        // Both animations are finished for every response, each with a 500 ms delay, since either
        // gesture may have started the request.
        if (mSmartRefreshLayout != null) {
            //刷新成功，关闭动画
            mSmartRefreshLayout.finishRefresh(500);
            //加载更多动画也关闭
            mSmartRefreshLayout.finishLoadMore(500);
        }

        // The payload's "list" field holds the JSON array that Gson turns into beans.
        JSONObject jsonObject = new JSONObject(result);
        switch (requestCode) {
            // A 1925 response replaces the shown items.
            case 1925:
                String list = jsonObject.optString("list");
                solicitationBeans = getGson().fromJson(list, new TypeToken<List<SolicitationBean>>() {
                }.getType());
                mAdapter.setNewData(solicitationBeans);
                break;
            // A 1926 response appends; an empty page adds nothing but leaves the counter advanced.
            case 1926:
                list = jsonObject.optString("list");
                solicitationBeansMore = getGson().fromJson(list, new TypeToken<List<SolicitationBean>>() {
                }.getType());
                if (isListNotNull(solicitationBeansMore)) {
                    mAdapter.add(solicitationBeansMore);
                }
                break;
        }
    }

    @Override
    public void onFailure(String message, String errorCode, int requestCode) throws JSONException {
        // Example: page was raised to 3 and the 1926 request failed, so page returns to 2 and the
        // next load-more retries page 3. The page > 1 check keeps it at 1 or above.
        if (requestCode == 1926 && page > 1) page = page - 1;
        if (mSmartRefreshLayout != null) {
            //关闭刷新动画
            mSmartRefreshLayout.finishRefresh(500);
            //加载更多动画也关闭
            mSmartRefreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        // Network errors roll back a load-more the same way as server failures.
        if (requestCode == 1926 && page > 1) page = page - 1;
        if (mSmartRefreshLayout != null) {
            //关闭刷新动画
            mSmartRefreshLayout.finishRefresh(500);
            //加载更多动画也关闭
            mSmartRefreshLayout.finishLoadMore(500);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_successive_training;
    }

}
