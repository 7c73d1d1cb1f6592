/*
 * Lists the items of one zone, given by zhuanquid, as a paged list whose rows open a detail
 * screen. The ViewPager, an outer SmartRefreshLayout and the zone id all come in through the
 * constructor. onRefresh starts over from page 1 and onLoadMore fetches the next page, both
 * through QRequest with this fragment's callback. onSuccess replaces the rows on 1925 and appends
 * them on 1926, and page is stepped back when a load-more fails, so a retry asks for the same page
 * again.
 */
package com.pelvevik.yizhixue.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.other.TrailerDetailActivity;
import com.pelvevik.yizhixue.adapter.BaseAdapter;
import com.pelvevik.yizhixue.adapter.ViewHolder;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.bean.SolicitationBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.MyRecyclerView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainingFragment extends BaseFragment {

    @BindView(R.id.training_recyclerView)
    MyRecyclerView trainingRecyclerView;
    private ViewPager viewPager;
    /**
     * Owned by the caller; this fragment only stops its refresh and load-more animations.
     */
    private SmartRefreshLayout refreshLayout;
    private String zhuanquid;
    /**
     * 1-based page of the last request; getNewData resets it to 1 and getNetDataMore raises it
     * before sending, so the first load-more after a refresh asks for page 2.
     */
    private int page = 1;
    private int pageSize = 10;
    private BaseAdapter<SolicitationBean> adapter;
    private List<SolicitationBean> solicitationBeans;
    private List<SolicitationBean> solicitationBeansMore;

    public TrainingFragment(ViewPager viewPager, SmartRefreshLayout smartRefreshLayout, String zhuanquid) {
        this.viewPager = viewPager;
        this.refreshLayout = smartRefreshLayout;
        this.zhuanquid = zhuanquid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_successive_training;
    }

    @Override
    protected void initView() {

        trainingRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        (adapter = new BaseAdapter<SolicitationBean>(R.layout.item_solicitation, null, trainingRecyclerView, true) {
            @Override
            public void bind(ViewHolder holder, SolicitationBean item) {
                // Each item's image path is appended to a fixed base address before it is loaded
                // into img_head.
                GlideLoader.setImage(mContext, "https://pic.cdn.example/" + item.getImg(), (ImageView) holder.getView(R.id.img_head));
                holder.setText(R.id.tv_title, item.getMaterTitle());
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            // The item is read from the adapter's own data, so rows added by load-more open the
            // right record too.
            SolicitationBean item = (SolicitationBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getId());
            bundle.putString("type", "5");//征集
            startActivity(TrailerDetailActivity.class, bundle);
        });

    }

    @Override
    protected void initData() {
        getNewData();
    }

    private void getNewData() {
        page = 1;
        QRequest.lijiepeixun(Utils.getUToken(getActivity()), zhuanquid, page + "", pageSize + "", callback);
    }

    private void getNetDataMore() {
        page++;
        QRequest.lijiepeixunMore(Utils.getUToken(getActivity()), zhuanquid, page + "", pageSize + "", callback);
    }

    public void onLoadMore() {
        getNetDataMore();
    }

    public void onRefresh() {
        getNewData();
    }

    @Override
    public void onSuccess(String JsonStr, int RequestCode) throws JSONException {
        // Both animations are stopped whatever the request was, because one callback handles
        // refresh and load-more alike.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
        JSONObject object = new JSONObject(JsonStr);
        String beans;

        switch (RequestCode) {
            case 1925:
                beans = object.optString("list");
                solicitationBeans = getGson().fromJson(beans, new TypeToken<List<SolicitationBean>>() {
                }.getType());
                adapter.setNewData(solicitationBeans);
                break;
            case 1926:
                beans = object.optString("list");
                solicitationBeansMore = getGson().fromJson(beans, new TypeToken<List<SolicitationBean>>() {
                }.getType());
                // Appends only when isListNotNull passes, so a missing page never reaches addData.
                if (isListNotNull(solicitationBeansMore))
                    adapter.addData(solicitationBeansMore);
                break;

        }

    }

    @Override
    public void onFailure(String msg, String errCode, int RequestCode) throws JSONException {
        // The page > 1 guard keeps page at 1 or more. For example, a failed request for page 3
        // sets page back to 2, so the next load-more asks for page 3 again.
        if (RequestCode == 1926 && page > 1) page = page - 1;
        // Failures and network errors stop the animations and step back a failed load-more page.
        // The current items are left in place.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void onNetError(int RequestCode) {
        if (RequestCode == 1926 && page > 1) page = page - 1;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // This screen always asks for dark status-bar text.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }
}
