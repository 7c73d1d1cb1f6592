/*
 * Shows a paged list of SolicitationBean items in a RecyclerView that sits inside a
 * MyMeasureHeightViewPager and a SmartRefreshLayout, both passed in by the parent. initData loads
 * page 1. The parent forwards pull-to-refresh and load-more gestures to onRefresh and onLoadMore,
 * and both send requests through QRequest with this fragment's callback. Responses arrive in
 * onSuccess, onFailure or onNetError, which stop both refresh animations. By request code, they
 * replace the list (1923), append to it (1924), or undo the page increment after a failed 1924.
 * The page field is the state the two request paths share.
 */
package com.pelvevik.yizhixue.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.other.TrailerDetailActivity;
import com.pelvevik.yizhixue.adapter.SolicitationAdapter;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.bean.SolicitationBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.MyMeasureHeightViewPager;
import com.pelvevik.yizhixue.view.MyRecyclerView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SolicitationFragment extends BaseFragment {

    /**
     * Bound by SolicitationFragment_ViewBinding from the view with id solicition_recyclerView.
     */
    @BindView(R.id.solicition_recyclerView)
    MyRecyclerView solicitionRecyclerView;
    //数据源
    private SolicitationAdapter mAdapter;
    /**
     * Latest full list from a 1923 response, handed to the adapter as its whole data.
     */
    private List<SolicitationBean> solicitationBeans;
    /**
     * Items from the most recent 1924 response, appended to the adapter only when isListNotNull
     * accepts them.
     */
    private List<SolicitationBean> solicitationBeanMore;
    /**
     * Page number sent with each request: getNewData resets it to 1, each load-more raises it
     * first, and a failed 1924 lowers it again. After a refresh and two successful load-mores it
     * is 3.
     */
    private int page = 1;
    private int pageSize = 10;

    private MyMeasureHeightViewPager viewPager;
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * The refresh layout is the one whose animations this fragment finishes; it may be null, which
     * every response handler checks before using it.
     */
    public SolicitationFragment(MyMeasureHeightViewPager viewPager, SmartRefreshLayout mSmartRefreshLayout) {
        this.viewPager = viewPager;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
    }

    @Override
    protected void initView() {
        // Registers this fragment's root view at position 1 of the shared ViewPager;
        // SuccessiveTrainingFragment uses position 2.
        viewPager.setViewPosition(mRootView, 1);

        solicitionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //创建适配器
        mAdapter = new SolicitationAdapter(null);
        //设置适配器
        solicitionRecyclerView.setAdapter(mAdapter);
        // A row tap opens TrailerDetailActivity with the row's id and type "4";
        // SuccessiveTrainingFragment opens the same screen with type "5".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SolicitationBean bean = (SolicitationBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getId());
            bundle.putString("type", "4");
            startActivity(TrailerDetailActivity.class, bundle);
        });

    }

    @Override
    protected void initData() {
        getNewData();
    }

    private void getNewData() {
        // Resetting before the request means the next load-more asks for page 2.
        page = 1;
        QRequest.zhengjiling(Utils.getUToken(getActivity()), page + "", pageSize + "", callback);
    }


    private void getNetDataMore() {
        // Raised before the request goes out, so onFailure and onNetError undo it for code 1924.
        page++;
        QRequest.zhengjilingMore(Utils.getUToken(getActivity()), page + "", pageSize + "", callback);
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

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        // Both animations are finished for every response, each with a 500 ms delay, because
        // either gesture may have started the request.
        if (mSmartRefreshLayout != null) {
            //刷新成功，关闭动画
            mSmartRefreshLayout.finishRefresh(500);
            //加载更多动画也关闭
            mSmartRefreshLayout.finishLoadMore(500);
        }

        // The payload is an object whose "list" field holds the JSON array of items.
        JSONObject jsonObject = new JSONObject(result);
        switch (requestCode) {
            // A 1923 response replaces everything shown.
            case 1923:
                String list = jsonObject.optString("list");
                solicitationBeans = getGson().fromJson(list, new TypeToken<List<SolicitationBean>>() {
                }.getType());
                mAdapter.setNewData(solicitationBeans);
                break;
            // A 1924 response appends; if the page comes back empty nothing is added, but page
            // stays advanced.
            case 1924:
                list = jsonObject.optString("list");
                solicitationBeanMore = getGson().fromJson(list, new TypeToken<List<SolicitationBean>>() {
                }.getType());
                if (isListNotNull(solicitationBeanMore)) {
                    mAdapter.add(solicitationBeanMore);
                }
                break;
        }
    }

    @Override
    public void onFailure(String message, String errorCode, int requestCode) throws JSONException {
        // Rolls back getNetDataMore's increment so the next load-more asks for the same page
        // again.
        if (requestCode == 1924) page--;
        if (mSmartRefreshLayout != null) {
            //关闭刷新动画
            mSmartRefreshLayout.finishRefresh(500);
            //加载更多动画也关闭
            mSmartRefreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        if (requestCode == 1924) page--;
        if (mSmartRefreshLayout != null) {
            //关闭刷新动画
            mSmartRefreshLayout.finishRefresh(500);
            //加载更多动画也关闭
            mSmartRefreshLayout.finishLoadMore(500);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_solicition;
    }

}
