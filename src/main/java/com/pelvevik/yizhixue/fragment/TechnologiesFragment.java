/*
 * Shows one top-level course category as a paged list of courses, with an optional grid of its
 * sub-categories above it. The category bean and tab index come in through newInstance's
 * arguments, and initView uses them to set firstType and secType, which every request sends along
 * with pageIndex and pageSize. Picking a sub-category, a refresh and a load-more all call QRequest
 * with this fragment's callback. onSuccess then either replaces the course list (1115) or appends
 * to it (1167). mRefreshLayout keeps the layout passed by the last refresh or load-more, so the
 * handlers can stop its animation.
 */
package com.pelvevik.yizhixue.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.video.CourseDetailsActivity;
import com.pelvevik.yizhixue.adapter.ClassifyAdapter;
import com.pelvevik.yizhixue.adapter.NewRecommendAdapter;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.bean.ClassifyBean;
import com.pelvevik.yizhixue.bean.ClassifySecondBean;
import com.pelvevik.yizhixue.bean.NewRecommendBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.StartActivityUtils;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TechnologiesFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.ll_class)
    LinearLayout ll_class;
    @BindView(R.id.re_class)
    MyRecyclerView re_class;
    @BindView(R.id.re_choice)
    AutoLoadRecyclerView re_choice;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    private ClassifyAdapter classifyAdapter;
    private List<ClassifySecondBean> secondBeans = new ArrayList<>();
    /**
     * Toggle for the sub-category grid: 0 means hidden and 1 means shown.
     */
    private int open = 0;
    /**
     * Despite the name, this holds the whole top-level ClassifyBean from the arguments, and grid
     * position 0 falls back to its region id.
     */
    private ClassifyBean secondBean;
    private NewRecommendAdapter recommendAdapter;
    private List<NewRecommendBean> recommendBeans;
    private List<NewRecommendBean> recommendBeansMore;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * 1-based page sent with each request; a refresh or a sub-category pick sets it to 1, and each
     * load-more raises it by one before sending.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private String firstType;
    private String secType;
    private int mCurrentIndex;

    /**
     * Stores the category under "type" and the tab index under "index", the keys that initView and
     * initData read back.
     */
    public static TechnologiesFragment newInstance(ClassifyBean bean, int index) {
        Bundle args = new Bundle();
        TechnologiesFragment fragment = new TechnologiesFragment();
        args.putSerializable("type", bean);
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_technologies;
    }

    @Override
    protected void initView() {
        // This relies on newInstance having been used; without the "type" argument secondBean is
        // null and the next line throws.
        secondBean =(ClassifyBean) getArguments().getSerializable("type");

        firstType =secondBean.getRegionId();
        secType = "";
        secondBeans = secondBean.getChildrenList();
        // With no sub-categories the whole header is hidden, so neither the grid nor its toggle
        // can show.
        if (secondBeans.size()>0){
            // Position 0 holds the catch-all label, which is inserted only when the first entry is
            // not already that label, so it is never doubled. The insert shifts every real
            // sub-category one place down, which is why the click listener treats position 0 on
            // its own.
            if("全部分类".equals(secondBeans.get(0).getRegionName())){
                secondBeans=secondBeans;
            }else{
                secondBeans.add(0,new ClassifySecondBean("全部分类"));
            }
            ll_class.setVisibility(View.VISIBLE);
            classifyAdapter=new ClassifyAdapter(R.layout.item_classify,secondBeans);
            classifyAdapter.openLoadAnimation();
            classifyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    classifyAdapter.changeSelected(position);
                    // Position 0 goes back to the whole category with no second-level id. Any
                    // other position filters by that entry's parent and region ids, e.g. position
                    // 3 is the third real sub-category.
                    if (position==0){
                        firstType=secondBean.getRegionId();
                        secType="";
                    }else {
                        firstType=secondBeans.get(position).getParentId();
                        secType=secondBeans.get(position).getRegionId();
                    }
                    // a new category starts again from the first page
                    pageIndex = 1;
                    // mRefreshLayout is not touched here, so the response stops whichever layout
                    // the last refresh or load-more passed, if any.
                    QRequest.getPublicList(Utils.getUToken(getActivity()), pageIndex + "", pageSize + "",firstType,secType,"","","", callback);
                }
            });
            re_class.setLayoutManager(new GridLayoutManager(getActivity(),4));
            re_class.setAdapter(classifyAdapter);
        }else{
            ll_class.setVisibility(View.GONE);
        }
        initListener();
    }

    @Override
    protected void lazyLoad() {
        // The dialog is dismissed in onSuccess, onFailure and onNetError alike.
        showLoadingDialog("");
        getRefreshNetData(null);
    }

    private void initListener() {
        ll_class.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mCurrentIndex = getArguments().getInt("index");
        if (mCurrentIndex==2){
            getRefreshNetData(null);
        }
    }

    /**
     * Pass null when no pull-to-refresh animation needs ending, as lazyLoad and initData do.
     */
    public void getRefreshNetData(SmartRefreshLayout refreshLayout) {
        pageIndex = 1;
        mRefreshLayout = refreshLayout;
        QRequest.getPublicList(Utils.getUToken(getActivity()), pageIndex + "", pageSize + "",firstType,secType,"","","", callback);
    }

    /**
     * Because pageIndex is raised before the call, the first load-more after a refresh asks for
     * page 2.
     */
    public void getLodMoreNewData(SmartRefreshLayout refreshLayout) {
        pageIndex += 1;
        mRefreshLayout = refreshLayout;
        QRequest.getPublicListMore(Utils.getUToken(getActivity()), pageIndex + "", pageSize + "",firstType,secType,"","","", callback);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_class:
                // Each tap on the header flips the grid and swaps the arrow icon to match.
                if (open==0){
                    open=1;
                    iv_close.setImageResource(R.mipmap.icon_close);
                    re_class.setVisibility(View.VISIBLE);
                }else {
                    open=0;
                    iv_close.setImageResource(R.mipmap.icon_open);
                    re_class.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String JsonStr, int RequestCode) throws JSONException {
        dismissLoadingDialg();
        switch (RequestCode){
            // Replaces the whole list from the "list" key, and an empty page shows the ll_null
            // placeholder in place of the list.
            case 1115:
                if (mRefreshLayout != null)
                    mRefreshLayout.finishRefresh(500);

                String recommendBean = new JSONObject(JsonStr).optString("list");
                recommendBeans =getGson().fromJson(recommendBean,new TypeToken<List<NewRecommendBean>>(){}.getType());
                if (recommendBeans.size()==0){
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                }else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                }
                // The adapter, its click handler and the layout manager are built once, on the
                // first 1115 response; later responses only swap the data.
                if (recommendAdapter==null){
                    recommendAdapter=new NewRecommendAdapter(R.layout.item_home_new,recommendBeans);
                    recommendAdapter.openLoadAnimation();
                    recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle= new Bundle();
                            bundle.putString("id",recommendBeans.get(position).getId());
                            startActivity(CourseDetailsActivity.class,bundle);
                        }
                    });
                    WrapContentLinearLayoutManager layoutManager=new WrapContentLinearLayoutManager(getActivity());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    re_choice.setLayoutManager(layoutManager);
                    re_choice.setAdapter(recommendAdapter);
                }else{
                    recommendAdapter.setNewData(recommendBeans);
                    recommendAdapter.notifyDataSetChanged();
                }

                break;
            // Appends the next page only when it has items, so an empty page leaves the list as it
            // is.
            case 1167:
                if (mRefreshLayout != null)
                    mRefreshLayout.finishLoadMore(500);
                String recommendMoreBean = new JSONObject(JsonStr).optString("list");
                recommendBeansMore =getGson().fromJson(recommendMoreBean,new TypeToken<List<NewRecommendBean>>(){}.getType());
                if (isListHasData(recommendBeansMore))
                    recommendAdapter.add(recommendBeansMore);
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int RequestCode) throws JSONException {
        if (mRefreshLayout!=null){
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        dismissLoadingDialg();
        showError(msg);
        if ("1".equals(code)) {
            StartActivityUtils.startA(getContext());
        }
    }

    @Override
    public void onNetError(int RequestCode) {
        if (mRefreshLayout!=null){
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        dismissLoadingDialg();
        showNetError();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // The status-bar text is dark only when the tab index is -1.
        ImmersionBar.with(this).statusBarDarkFont(mCurrentIndex == -1).init();
    }

}
