/*
 * Shows the user's purchased items in one list, switched between three tabs held in the string
 * type as "1" (courses and packages), "2" (live courses) or "3" (offline courses). Choosing a tab,
 * from the launch extra or a tab click, restyles the labels in setPruch, which then calls
 * getNetData to ask for page 1. onLoadMore asks for the next page of the current tab. Answers
 * arrive in onSuccess keyed by request code: 1124, 1622 and 1635 rebuild the adapter and click
 * routing, while 1177, 1623 and 1636 append to the existing adapter. Each tab keeps its own page
 * counter, and a failed load-more rolls that counter back so the same page is asked for again.
 */
package com.pelvevik.yizhixue.activity.person;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.live.LiveDetailsActivity;
import com.pelvevik.yizhixue.activity.offline.OfflineDetailActivity;
import com.pelvevik.yizhixue.activity.video.CourseDetailsActivity;
import com.pelvevik.yizhixue.activity.video.PackageInfoActivity;
import com.pelvevik.yizhixue.adapter.NewRecommendAdapter;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.NewRecommendBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;
import com.pelvevik.yizhixue.view.AutoLoadScrollView;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.MySwipeRefreshLayout;
import com.pelvevik.yizhixue.view.WrapContentLinearLayoutManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnLoadMoreListener for the scroll view and View.OnClickListener for the three tab
 * labels. The callback handed to every QRequest call is inherited, and results come back through
 * the onSuccess, onFailure and onNetError overrides below.
 */
public class PurchasedCoursesActivity extends BaseActivity implements View.OnClickListener, AutoLoadRecyclerView.OnLoadMoreListener {
    @BindView(R.id.scroll_view)
    AutoLoadScrollView scrollView;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    /**
     * Holds the list. Every 1124, 1622 or 1635 answer replaces its layout manager and adapter, and
     * hides it when that answer is empty.
     */
    @BindView(R.id.re_choice)
    MyRecyclerView re_choice;
    /**
     * Empty-state view, shown instead of re_choice when a rebuilt list has no items.
     */
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    /**
     * The three tab labels. setPruch gives the selected one white text on share_bg and the other
     * two color_6f text on classify_normal_bg.
     */
    @BindView(R.id.tv_purch1)
    TextView tv_purch1;
    @BindView(R.id.tv_purch2)
    TextView tv_purch2;
    @BindView(R.id.tv_purch3)
    TextView tv_purch3;
    /**
     * Items of the last rebuilt list. The item click listeners look up entries by position in this
     * field, so it is reassigned on each rebuild.
     */
    private List<NewRecommendBean> recommendBeans;
    private NewRecommendAdapter recommendAdapter;
    /**
     * Last page parsed from a load-more answer; it is only passed to recommendAdapter.add.
     */
    private List<NewRecommendBean> recommendBeansMore;
    /**
     * Current tab, "1", "2" or "3". It is overwritten from the launch extra in initData, and any
     * other value makes getNetData and onLoadMore send nothing.
     */
    private String type = "1";
    /**
     * Page number of the last request, copied from the current tab's counter before each send, so
     * it carries nothing between tabs.
     */
    private int pageIndex = 1;
    /**
     * Items per page, sent as the string "10" with every request.
     */
    private int pageSize = 10;
    /**
     * Per-tab page counters for tabs 1, 2 and 3. getNetData resets a tab's counter to 1,
     * onLoadMore pre-increments it, and rollBackPage decrements it after a failed load-more, never
     * below 1.
     */
    private int mPageOne = 1;
    private int mPageTwo = 1;
    private int mPageThree = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased_courses);
    }

    @Override
    protected void initView() {
        // The dialog stays up until the first answer, since onSuccess, onFailure and onNetError
        // each dismiss it.
        showLoadingDialog("");
        getCustomTitle().setCustomTitle("已购课程", true, null).setBackgroundColor(R.color.color_white);
        // On API 21 and above the status bar gets status_bar_color. setStatusBarColor only takes
        // effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, and the light-status-bar flag asks
        // for dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.status_bar_color));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void initData() {
        // Expects the launching Intent to carry a "type" extra; setPruch then styles that tab and
        // asks for its first page.
        type = getIntent().getExtras().getString("type");
        setPruch(type);
        // Pull-to-refresh reuses refreshListener, which reloads page 1 of whichever tab is current
        // at the moment of the pull.
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.startRefresh(refreshListener);
        // Reaching the bottom of the scroll view calls onLoadMore for the next page.
        scrollView.setOnLoadMoreListener(this);
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getNetData();
        }
    };

    /**
     * Resets only the current tab's counter and pageIndex to 1, then requests the first page with
     * the user token; the other tabs keep their counters. Example: on tab 2 after two load-mores
     * mPageTwo is 3, and a refresh sets it back to 1 and sends page "1", size "10".
     */
    private void getNetData() {
        if (type.equals("1")) {
            mPageOne = 1;
            pageIndex = 1;
            QRequest.getClazzList(Utils.getUToken(mContext), "", pageIndex + "", pageSize + "", callback);
        } else if (type.equals("2")) {
            mPageTwo = 1;
            pageIndex = 1;
            QRequest.getOrderSeedingList(Utils.getUToken(mContext), pageIndex + "", pageSize + "", callback);
        } else if (type.equals("3")) {
            mPageThree = 1;
            pageIndex = 1;
            QRequest.getOffLineList(Utils.getUToken(mContext), pageIndex + "", pageSize + "", callback);
        }
    }

    /**
     * Bound through ButterKnife to the three tab labels. A click sets type and calls setPruch,
     * which reloads page 1 even when that tab was already selected.
     */
    @Override
    @OnClick({R.id.tv_purch1, R.id.tv_purch2, R.id.tv_purch3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_purch1:
                type = "1";
                setPruch(type);
                break;
            case R.id.tv_purch2:
                type = "2";
                setPruch(type);
                break;
            case R.id.tv_purch3:
                type = "3";
                setPruch(type);
                break;
            default:
                break;
        }
    }

    /**
     * The parameter shadows the field, and callers pass the field's new value. An unknown value
     * leaves the styling unchanged, and getNetData then sends no request.
     */
    private void setPruch(String type) {
        if (type.equals("1")) {
            tv_purch1.setTextColor(getResources().getColor(R.color.color_white));
            tv_purch2.setTextColor(getResources().getColor(R.color.color_6f));
            tv_purch3.setTextColor(getResources().getColor(R.color.color_6f));
            tv_purch1.setBackground(getResources().getDrawable(R.drawable.share_bg));
            tv_purch2.setBackground(getResources().getDrawable(R.drawable.classify_normal_bg));
            tv_purch3.setBackground(getResources().getDrawable(R.drawable.classify_normal_bg));
        } else if (type.equals("2")) {
            tv_purch1.setTextColor(getResources().getColor(R.color.color_6f));
            tv_purch2.setTextColor(getResources().getColor(R.color.color_white));
            tv_purch3.setTextColor(getResources().getColor(R.color.color_6f));
            tv_purch1.setBackground(getResources().getDrawable(R.drawable.classify_normal_bg));
            tv_purch3.setBackground(getResources().getDrawable(R.drawable.classify_normal_bg));
            tv_purch2.setBackground(getResources().getDrawable(R.drawable.share_bg));
        } else if (type.equals("3")) {
            tv_purch1.setTextColor(getResources().getColor(R.color.color_6f));
            tv_purch3.setTextColor(getResources().getColor(R.color.color_white));
            tv_purch2.setTextColor(getResources().getColor(R.color.color_6f));
            tv_purch1.setBackground(getResources().getDrawable(R.drawable.classify_normal_bg));
            tv_purch2.setBackground(getResources().getDrawable(R.drawable.classify_normal_bg));
            tv_purch3.setBackground(getResources().getDrawable(R.drawable.share_bg));
        }
        // This reload is what makes a tab switch fetch that tab's list.
        getNetData();
    }

    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {
        dismissLoadingDialg();
        switch (requestCode) {
            // purchased courses and packages
            case 1124:
                String classList = new JSONObject(response).optString("list");
                recommendBeans = getGson().fromJson(classList, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                // An empty result shows ll_null and hides the list. The adapter is still rebuilt,
                // so the previous tab's rows leave re_choice even while it is hidden.
                if (recommendBeans.size() == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                } else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                }
                // A new adapter per rebuild drops rows of the previous tab and of earlier appended
                // pages. The click listener below reads recommendBeans, which now holds this
                // result.
                recommendAdapter = new NewRecommendAdapter(R.layout.item_home_new, recommendBeans);
                recommendAdapter.openLoadAnimation();
                recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int pos) {
                        // An empty package name marks a single course, opened in
                        // CourseDetailsActivity only when its online flag is "1". Any other item
                        // is a package, opened in PackageInfoActivity only when its package online
                        // flag is "1". Otherwise a short toast is shown instead.
                        if ("".equals(recommendBeans.get(pos).getPackageName())) {
                            if ("1".equals(recommendBeans.get(pos).getOnline())) {
                                Intent intent = new Intent(mContext, CourseDetailsActivity.class);
                                intent.putExtra("id", recommendBeans.get(pos).getObjectId());
                                mContext.startActivity(intent);
                            } else {
                                T.showShort(mContext, "该课已下架");
                            }
                        } else {
                            if ("1".equals(recommendBeans.get(pos).getPackageOnline())) {
                                Intent intent = new Intent(mContext, PackageInfoActivity.class);
                                intent.putExtra("id", recommendBeans.get(pos).getObjectId());
                                mContext.startActivity(intent);
                            } else {
                                T.showShort(mContext, "该课包已下架");
                            }
                        }
                    }
                });
                // Each new adapter gets a fresh vertical layout manager.
                WrapContentLinearLayoutManager instance = new WrapContentLinearLayoutManager(mContext);
                instance.setOrientation(LinearLayoutManager.VERTICAL);
                re_choice.setLayoutManager(instance);
                re_choice.setAdapter(recommendAdapter);
                break;
            // Appends to the adapter built by the last rebuild. When isListHasData rejects the
            // page nothing is added, but the refresh indicator still stops after the switch.
            case 1177:
                String classListMore = new JSONObject(response).optString("list");
                recommendBeansMore = getGson().fromJson(classListMore, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                if (isListHasData(recommendBeansMore)) {
                    recommendAdapter.add(recommendBeansMore);
                }
                break;
            // purchased live courses
            case 1622:
                String seedList = new JSONObject(response).optString("list");
                recommendBeans = getGson().fromJson(seedList, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                if (recommendBeans.size() == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                } else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                }
                recommendAdapter = new NewRecommendAdapter(R.layout.item_home_new, recommendBeans);
                recommendAdapter.openLoadAnimation();
                recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int pos) {
                        // Live items open LiveDetailsActivity with the object id, only when the
                        // online flag is "1".
                        if ("1".equals(recommendBeans.get(pos).getOnline())) {
                            Intent intent = new Intent(mContext, LiveDetailsActivity.class);
                            intent.putExtra("id", recommendBeans.get(pos).getObjectId());
                            mContext.startActivity(intent);
                        } else {
                            T.showShort(mContext, "该课已下架");
                        }
                    }
                });
                WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                re_choice.setLayoutManager(manager);
                re_choice.setAdapter(recommendAdapter);
                break;
            // Same append path as 1177, for live courses; a failure with this code rolls back
            // mPageTwo.
            case 1623:
                String seedListMore = new JSONObject(response).optString("list");
                recommendBeansMore = getGson().fromJson(seedListMore, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                if (isListHasData(recommendBeansMore)) {
                    recommendAdapter.add(recommendBeansMore);
                }
                break;
            // purchased offline courses
            case 1635:
                String offPage = new JSONObject(response).optString("list");
                recommendBeans = getGson().fromJson(offPage, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                if (recommendBeans.size() == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                } else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                }
                recommendAdapter = new NewRecommendAdapter(R.layout.item_home_new, recommendBeans);
                recommendAdapter.openLoadAnimation();
                recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, final int pos) {
                        // Offline items open through the base class startActivity, with a Bundle
                        // holding the object id and a fixed goodsId of "103".
                        if ("1".equals(recommendBeans.get(pos).getOnline())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", recommendBeans.get(pos).getObjectId());
                            bundle.putString("goodsId", "103");
                            startActivity(OfflineDetailActivity.class, bundle);
                        } else {
                            T.showShort(mContext, "该课已下架");
                        }
                    }
                });
                WrapContentLinearLayoutManager offManager = new WrapContentLinearLayoutManager(mContext);
                offManager.setOrientation(LinearLayoutManager.VERTICAL);
                re_choice.setLayoutManager(offManager);
                re_choice.setAdapter(recommendAdapter);
                break;
            // Same append path for offline courses; a failure with this code rolls back
            // mPageThree.
            case 1636:
                String offPageMore = new JSONObject(response).optString("list");
                recommendBeansMore = getGson().fromJson(offPageMore, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                if (isListHasData(recommendBeansMore)) {
                    recommendAdapter.add(recommendBeansMore);
                }
                break;
        }
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        refreshLayout.stopRefresh();
        dismissLoadingDialg();
        rollBackPage(requestCode);
        showError(msg);
    }

    @Override
    public void onNetError(int requestCode) {
        refreshLayout.stopRefresh();
        dismissLoadingDialg();
        rollBackPage(requestCode);
        showNetError();
    }

    /**
     * Steps a tab's counter back when its load-more request did not deliver, so the same page is
     * asked for again.
     */
    private void rollBackPage(int requestCode) {
        // Only load-more codes step back, so a failed first page leaves its counter at 1. Example:
        // with mPageThree at 2, onLoadMore makes it 3; if 1636 fails it returns to 2, and the next
        // onLoadMore asks for page 3 again.
        if (requestCode == 1177 && mPageOne > 1) {
            mPageOne--;
        } else if (requestCode == 1623 && mPageTwo > 1) {
            mPageTwo--;
        } else if (requestCode == 1636 && mPageThree > 1) {
            mPageThree--;
        }
    }

    @Override
    public void onLoadMore() {
        if (type.equals("1")) {
            pageIndex = ++mPageOne;
            QRequest.getClazzListMore(Utils.getUToken(mContext), "", pageIndex + "", pageSize + "", callback);
        } else if (type.equals("2")) {
            pageIndex = ++mPageTwo;
            QRequest.getOrderSeedingListMore(Utils.getUToken(mContext), pageIndex + "", pageSize + "", callback);
        } else if (type.equals("3")) {
            pageIndex = ++mPageThree;
            QRequest.getOffLineListMore(Utils.getUToken(mContext), pageIndex + "", pageSize + "", callback);
        }
    }

    @Override
    protected void initImmersionBar() {
        // After the base setup, ImmersionBar turns the navigation bar black.
        super.initImmersionBar();
        ImmersionBar.with(this).navigationBarColor(R.color.black).init();
    }
}
