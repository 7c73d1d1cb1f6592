/*
 * Shows a paged list of enrollment entries inside a measured-height ViewPager and opens an entry's
 * detail screen when it is tapped. getNetData and getNetDataMore send page requests through
 * QRequest with this fragment's callback, and onSuccess replaces the list for reply code 1921 and
 * appends to it for 1922. The page field is shared by both paths, and the host's
 * SmartRefreshLayout has its animations ended on every reply, failure or network error.
 */
package com.pelvevik.yizhixue.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.offline.OfflineDetailActivity;
import com.pelvevik.yizhixue.adapter.EnrollmentAdapter;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.bean.EnrollmentBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.MyMeasureHeightViewPager;
import com.pelvevik.yizhixue.view.MyRecyclerView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EnrollmentFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;

    private List<EnrollmentBean> enrollmentBeans,enrollmentListMore;
    private EnrollmentAdapter mAdapter;
    /**
     * page is the page last requested; limit is the fixed page size of 10 sent with each request.
     */
    private int page = 1, limit = 10;

    private MyMeasureHeightViewPager viewPager;
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * The pager and the refresh layout both come from the host, and every outcome ends the refresh
     * layout's animations here.
     */
    public EnrollmentFragment(MyMeasureHeightViewPager viewPager, SmartRefreshLayout mSmartRefreshLayout) {
        this.viewPager = viewPager;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_enrollment;
    }

    @Override
    protected void initView() {
        // Gives the pager this fragment's root view for position 0.
        viewPager.setViewPosition(mRootView, 0);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new EnrollmentAdapter(null);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            EnrollmentBean bean = (EnrollmentBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getId());
            // Each tap opens the detail screen with the entry id and a fixed goodsId of "103".
            bundle.putString("goodsId","103");
            startActivity(OfflineDetailActivity.class, bundle);
        });
    }

    @Override
    protected void initData() {
        getNetData();
    }


    public void onLoadMore() {
        getNetDataMore();
    }


    public void onRefresh() {
        getNetData();
    }

    private void getNetData() {
        // A refresh always restarts at page 1.
        page = 1;
        QRequest.huoDongBaoMing(Utils.getUToken(getActivity()), "" + page, "" + limit,callback);
    }

    private void getNetDataMore() {
        // page goes up before the request is sent, and a failed 1922 request steps it back.
        page++;
        QRequest.huoDongBaoMingMore(Utils.getUToken(getActivity()), "" + page, "" + limit,callback);
    }

    @Override
    public void onSuccess(String data, int what) throws JSONException {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh(500);
            mSmartRefreshLayout.finishLoadMore(500);
        }
        JSONObject jsonObject = new JSONObject(data);
        String info;
        switch (what) {
            case 1921:
                info = jsonObject.optString("list");
                enrollmentBeans = getGson().fromJson(info, new TypeToken<List<EnrollmentBean>>() {
                }.getType());
                mAdapter.setNewData(enrollmentBeans);
                break;
            // Code 1922 appends the next page only when isListNotNull accepts it.
            case 1922:
                info = jsonObject.optString("list");
                enrollmentListMore = getGson().fromJson(info, new TypeToken<List<EnrollmentBean>>() {
                }.getType());
                if (isListNotNull(enrollmentListMore)) {
                    mAdapter.add(enrollmentListMore);
                }
                break;
        }

    }

    @Override
    public void onFailure(String msg, String code, int type) throws JSONException {
        // Only a failed load-more moves page back, and never below 1; for example, a failed page 2
        // leaves page at 1, so the next load-more asks for page 2 again.
        if (type == 1922 && page > 1) {
            page--;
        }
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh(500);
            mSmartRefreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void onNetError(int type) {
        if (type == 1922 && page > 1) {
            page--;
        }
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh(500);
            mSmartRefreshLayout.finishLoadMore(500);
        }
    }
}
