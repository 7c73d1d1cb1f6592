/*
 * Shows the user's orders in a pull-to-refresh, auto-loading list with three filter tabs, using
 * the token from Utils.getUToken. Each tab sets a type string and has its own page counter.
 * Refreshes and tab clicks send QRequest.saveOrder, and scrolling to the end sends
 * QRequest.saveOrderMore for the next page. Both pass the same callback, so onSuccess, onFailure
 * and onNetError tell replies apart by request code: 1144 rebuilds the list and 1145 appends to
 * it. The shared pageIndex is copied from the active tab's counter before every request.
 */
package com.pelvevik.yizhixue.activity.person;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.OrderAdapter;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.OrderBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.StartActivityUtils;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;
import com.pelvevik.yizhixue.view.MySwipeRefreshLayout;
import com.pelvevik.yizhixue.view.WrapContentLinearLayoutManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener, AutoLoadRecyclerView.OnLoadMoreListener {

    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_course)
    TextView tv_course;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.recycler_view)
    AutoLoadRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    private OrderAdapter orderAdapter;
    /**
     * Latest page from a 1144 reply; item clicks read order ids from it by adapter position.
     */
    private List<OrderBean> orderBeans;
    private List<OrderBean> orderBeansMore;
    /**
     * Page number sent with the next request, copied from the active tab's counter; starts at 1 to
     * match the three counters.
     */
    private int pageIndex = 1;
    /**
     * Fixed page length sent with every request.
     */
    private int pageSize = 10;
    /**
     * Separate page counters for the all, tv_course and tv_change tabs, so load-more on one tab
     * doesn't move another tab's page; all start at 1.
     */
    private int mPageOne = 1;
    private int mPageTwo = 1;
    private int mPageThree = 1;
    /**
     * Filter sent to the server: empty for all orders, "12" after tv_course and "23" after
     * tv_change; any other value takes the all branch in the page logic.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
    }

    @Override
    protected void initView() {
        // The dialog stays up until the first reply; onSuccess, onFailure and onNetError each
        // dismiss it.
        showLoadingDialog("");
        getCustomTitle().setCustomTitle("订单详情", true, null).setBackgroundColor(R.color.color_white);
        // Setting the status bar colour needs API 21; the light flag asks for dark status bar
        // icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initListener();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(this);
        tv_all.setOnClickListener(this);
        tv_change.setOnClickListener(this);
        tv_course.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The first load uses the initial state: type empty and page 1.
        getRefreshData();
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh resets only the active tab's counter and reloads that tab's first
            // page.
            if (type.equals("23")) {
                mPageThree = 1;
                pageIndex = mPageThree;
            } else if (type.equals("12")) {
                mPageTwo = 1;
                pageIndex = mPageTwo;
            } else {//全部
                mPageOne = 1;
                pageIndex = mPageOne;
            }
            getRefreshData();


        }
    };

    /**
     * Sends the current type and pageIndex, so callers set pageIndex first; numbers go as strings,
     * e.g. page "1" and size "10".
     */
    private void getRefreshData() {
        QRequest.saveOrder(Utils.getUToken(mContext), type, pageIndex + "", pageSize + "", callback);
    }

    @Override
    public void onClick(View v) {
        // Each tab resets its counter and pageIndex to 1, highlights itself with white text and
        // share_bg, and greys the other two.
        switch (v.getId()) {
            case R.id.tv_all:
                type = "";
                mPageOne = 1;
                pageIndex = 1;
                tv_all.setTextColor(getResources().getColor(R.color.color_white));
                tv_course.setTextColor(getResources().getColor(R.color.color_6f));
                tv_change.setTextColor(getResources().getColor(R.color.color_6f));
                tv_all.setBackground(getResources().getDrawable(R.drawable.share_bg));
                tv_course.setBackground(getResources().getDrawable(R.drawable.classify_normal_bg));
                tv_change.setBackground(getResources().getDrawable(R.drawable.classify_normal_bg));
                break;
            case R.id.tv_course:
                type = "12";
                mPageTwo = 1;
                pageIndex = 1;
                tv_all.setTextColor(getResources().getColor(R.color.color_6f));
                tv_course.setTextColor(getResources().getColor(R.color.color_white));
                tv_change.setTextColor(getResources().getColor(R.color.color_6f));
                tv_all.setBackground(getResources().getDrawable(R.drawable.classify_normal_bg));
                tv_course.setBackground(getResources().getDrawable(R.drawable.share_bg));
                tv_change.setBackground(getResources().getDrawable(R.drawable.classify_normal_bg));
                break;
            case R.id.tv_change:
                type = "23";
                mPageThree = 1;
                pageIndex = 1;
                tv_all.setTextColor(getResources().getColor(R.color.color_6f));
                tv_course.setTextColor(getResources().getColor(R.color.color_6f));
                tv_change.setTextColor(getResources().getColor(R.color.color_white));
                tv_all.setBackground(getResources().getDrawable(R.drawable.classify_normal_bg));
                tv_course.setBackground(getResources().getDrawable(R.drawable.classify_normal_bg));
                tv_change.setBackground(getResources().getDrawable(R.drawable.share_bg));
                break;
        }
        // Reloads page 1 of the newly chosen filter.
        getRefreshData();
    }

    @Override
    public void onSuccess(String reulst, int requestCode) throws JSONException {
        dismissLoadingDialg();
        // Parses the reply before dispatching on request code; only the list field is read.
        JSONObject jsonObject = new JSONObject(reulst);
        switch (requestCode) {
            case 1144://刷新
                String list = jsonObject.optString("list");
                // A 1144 reply replaces the list wholesale: a new adapter and layout manager are
                // built each time, so earlier appended pages are dropped.
                orderBeans = getGson().fromJson(list, new TypeToken<List<OrderBean>>() {
                }.getType());
                // Zero orders swaps the list for the ll_null view.
                if (orderBeans.size() == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    ll_null.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                orderAdapter = new OrderAdapter(R.layout.item_order, orderBeans);
                orderAdapter.openLoadAnimation();
                orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // The position indexes orderBeans; the order id goes to
                        // OrderDetailActivity in a Bundle under the key orderId.
                        bundle.putString("orderId", orderBeans.get(position).getId());
                      OrderDetailActivity.start(OrderDetailsActivity.this, bundle);
                    }
                });
                orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                });
                WrapContentLinearLayoutManager levelLayout = new WrapContentLinearLayoutManager(mContext);
                levelLayout.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(levelLayout);
                recyclerView.setAdapter(orderAdapter);
                break;
            case 1145://加载更多
                String listmore = jsonObject.optString("list");
                orderBeansMore = getGson().fromJson(listmore, new TypeToken<List<OrderBean>>() {
                }.getType());
                // Appends only when isListHasData passes, so an empty page leaves the list
                // unchanged; the counter is not stepped back here.
                if (isListHasData(orderBeansMore)) {
                    orderAdapter.add(orderBeansMore);
                }
                break;
        }
        // Ends the refresh spinner for both kinds of reply.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        refreshLayout.stopRefresh();
        // Only a 1145 failure undoes the load-more increment, so a retry asks for the same page
        // again.
        if (requestCode == 1145) {
            rollbackLoadMorePage();
        }
        dismissLoadingDialg();
        showError(msg);
        // Code "1" also hands off to StartActivityUtils.startA after the error is shown.
        if ("1".equals(code)) {
            StartActivityUtils.startA(OrderDetailsActivity.this);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        refreshLayout.stopRefresh();
        // Same rollback and cleanup as onFailure, but shows the generic network error instead of a
        // server message.
        if (requestCode == 1145) {
            rollbackLoadMorePage();
        }
        dismissLoadingDialg();
        showNetError();
    }

    @Override
    public void onLoadMore() {
        // The counter advances before the request is sent, and onFailure and onNetError step it
        // back. For example, on the all tab at page 1, one load-more sends pageIndex 2 with
        // pageSize 10.
        if (type.equals("23")) {
            mPageThree += 1;
            pageIndex = mPageThree;
        } else if (type.equals("12")) {
            mPageTwo += 1;
            pageIndex = mPageTwo;
        } else {//全部
            mPageOne += 1;
            pageIndex = mPageOne;
        }
        QRequest.saveOrderMore(Utils.getUToken(mContext), type, pageIndex + "", pageSize + "", callback);
    }

    /**
     * Steps back the active tab's counter without going below 1; e.g. the all tab at 2 returns to
     * 1 after a failed load-more. pageIndex is left alone because it is reassigned before the next
     * request.
     */
    private void rollbackLoadMorePage() {
        if (type.equals("23")) {
            if (mPageThree > 1) {
                mPageThree -= 1;
            }
        } else if (type.equals("12")) {
            if (mPageTwo > 1) {
                mPageTwo -= 1;
            }
        } else {//全部
            if (mPageOne > 1) {
                mPageOne -= 1;
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a black navigation bar after the base class's own immersion setup.
        ImmersionBar.with(this).navigationBarColor(R.color.black).init();
    }

}
