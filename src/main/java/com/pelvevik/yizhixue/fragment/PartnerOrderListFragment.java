/*
 * Shows a paged, pull-to-refresh list of partner orders of one type. Each row holds a nested list
 * of its goods that collapses to two items. The type comes from the constructor and is sent with
 * every request. mPage and mRefresh are shared state: onRefresh sets page 1 and mRefresh true so
 * the reply replaces mAllLists, while onLoadMore raises the page and clears mRefresh so the reply
 * is appended. Replies with id 1675 are parsed in onSuccess and passed to setOrderAdapter, which
 * also reports the count to the hosting activity for type "1".
 */
package com.pelvevik.yizhixue.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.shopping.PartnerOrderDetailActivity;
import com.pelvevik.yizhixue.activity.shopping.PartnerOrderListActivity;
import com.pelvevik.yizhixue.adapter.BaseAdapter;
import com.pelvevik.yizhixue.adapter.ShopOrderListAdapter;
import com.pelvevik.yizhixue.adapter.ViewHolder;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.bean.PartnerOrderListBean;
import com.pelvevik.yizhixue.decoration.MyLinearItemDecoration;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PartnerOrderListFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mReFreshLayout;
    @BindView(R.id.re_order)
    AutoLoadRecyclerView mRvOrder;
    private int mPage = 1;
    /**
     * Order type sent with each request; type "0" also decides whether the loading dialog is shown
     * and dismissed.
     */
    private String mType = "0";
    /**
     * True when the next reply should replace mAllLists rather than add to it; it starts true so
     * the first load replaces.
     */
    private boolean mRefresh = true;
    /**
     * Passed to mAdapter by reference and only changed in place, so notifyDataSetChanged picks up
     * every change.
     */
    private List<PartnerOrderListBean> mAllLists = new ArrayList<>();
    private BaseAdapter<PartnerOrderListBean> mAdapter;
    private String mOrderId;

    private ShopOrderListAdapter mOrderListAdapter;

    public PartnerOrderListFragment() {
    }

    /**
     * Android recreates fragments through the empty constructor, so a recreated instance keeps the
     * default type "0".
     */
    @SuppressLint("ValidFragment")
    public PartnerOrderListFragment(String type) {
        mType = type;
    }

    @Override
    protected void initView() {
        // Only type "0" shows the dialog, matching the guarded dismiss in onSuccess.
        if (mType.equals("0")) showLoadingDialog("");
        mReFreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Puts a 40-unit title_background gap between order rows, with no line after the last row.
        MyLinearItemDecoration myLinearItemDecoration = new MyLinearItemDecoration.Builder(getContext())
                .setSpan(40)
                .setColorResource(R.color.title_background)
                .setShowLastLine(false)
                .build();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRvOrder.setLayoutManager(layoutManager);
        mRvOrder.addItemDecoration(myLinearItemDecoration);

        mAdapter = new BaseAdapter<PartnerOrderListBean>(R.layout.rcy_partner_item, mAllLists, mRvOrder, true) {
            @SuppressLint("SetTextI18n")
            @Override
            public void bind(final ViewHolder holder, final PartnerOrderListBean item) {

                // Row views are recycled, so the nested list gets a fresh layout manager and
                // adapter on every bind.
                final RecyclerView view = holder.getView(R.id.rcy);
                final List<PartnerOrderListBean.PartnerShopGoodsListBean> orderShopgoodsList = item.orderShopgoodsList;

                MyLinearItemDecoration myLinearItemDecoration = new MyLinearItemDecoration.Builder(getContext())
                        .setSpan(30)
                        .setColorResource(R.color.white)
                        .setShowLastLine(false)
                        .build();
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(OrientationHelper.VERTICAL);
                view.setLayoutManager(layoutManager);
                // The guard stops a recycled row from stacking another divider each time it is
                // bound again.
                if (view.getItemDecorationCount() == 0) view.addItemDecoration(myLinearItemDecoration);

                // Starts with no data; it is filled just below.
                final BaseAdapter mAdapter2 = new BaseAdapter<PartnerOrderListBean.PartnerShopGoodsListBean>(R.layout.rcy_partner_item2, null, view, false) {
                    @Override
                    public void bind(ViewHolder holder, PartnerOrderListBean.PartnerShopGoodsListBean bean) {
                        GlideLoader.setImage2(mContext, bean.square, (ImageView) holder.getView(R.id.imgShow));
                        holder.setText(R.id.title, bean.goodsName)
                                .setText(R.id.price, "¥" + bean.goodsPrice)
                                .setText(R.id.num, "X "+bean.goodsNum);
                    }
                };
                // Three or more goods show only items 0 and 1 through subList(0, 2). For example,
                // with 3 goods two are shown and the more button appears because 3 > 2.
                if (orderShopgoodsList.size() >= 3) {
                    List<PartnerOrderListBean.PartnerShopGoodsListBean> subList = orderShopgoodsList.subList(0, 2);
                    mAdapter2.setNewData(subList);
                } else {
                    mAdapter2.setNewData(orderShopgoodsList);
                }

                SuperTextView view1 = holder.getView(R.id.status);
                // The badge is filled with color_44b8 for confirm state "4" and home_text_more for
                // every other state.
                if (item.orderConfirm.equals("4")) {
                    view1.setSolid(getResources().getColor(R.color.color_44b8));
                } else {
                    view1.setSolid(getResources().getColor(R.color.home_text_more));
                }

                // The label stays "付款订单" when orderState is 0, or when confirm is "1", "2" or "4";
                // otherwise it is blank. For example, orderState 1 with confirm "3" gives an empty
                // label.
                String receipt = "付款订单";
                if (item.orderState != 0) {
                    switch (item.orderConfirm) {
                        case "1":
                        case "2":
                        case "4":
                            break;
                        default:
                            receipt = "";
                            break;
                    }
                }

                // Confirm "1" shows awaiting shipment, "2" shipped, "3" signed for, and any other
                // value completed. Income reads as received only for "4".
                holder.setText(R.id.status, item.orderConfirm.equals("1") ? "待发货" : item.orderConfirm.equals("2") ? "已发货" : item.orderConfirm.equals("3") ? "已签收" : "已完成")
                        .setText(R.id.prompt, receipt)
                        .setText(R.id.paymentNum, "订单编号: " + item.orderId)
                        .setText(R.id.paymentDate, "下单时间: " + item.createTime)
                        .setText(R.id.income, item.orderConfirm.equals("4") ? "已到账" : "即将到账")
                        .setText(R.id.tv_num, item.goodsAllNum)
                        .setText(R.id.tv_money, "¥" + item.orderPrice)
                        .setText(R.id.tv_money2, "¥" + item.incomePrice)
                        .setOnClickListener(R.id.more, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Two or fewer shown counts as collapsed: the tap shows the whole
                                // list and relabels the button to collapse. Otherwise it cuts back
                                // to two items and relabels it to see more.
                                if (mAdapter2.getData().size() <= 2) {
                                    if (orderShopgoodsList.size() > 2) {
                                        mAdapter2.setNewData(orderShopgoodsList);
                                        TextView view1 = holder.getView(R.id.more);
                                        view1.setText("收起");
                                    }
                                } else {
                                    if (orderShopgoodsList.size() > 2) {
                                        List<PartnerOrderListBean.PartnerShopGoodsListBean> subList = orderShopgoodsList.subList(0, 2);
                                        mAdapter2.setNewData(subList);
                                        TextView view1 = holder.getView(R.id.more);
                                        view1.setText("查看更多");
                                    }
                                }
                            }
                        }).setOnClickListener(R.id.detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the detail screen with this order's id and income amount.
                        PartnerOrderDetailActivity.starPartnerOrderDetailActivity(getContext(), item.orderId, item.incomePrice);
                    }
                });

                // The more button is shown only when there are more than two goods to expand.
                holder.getView(R.id.more).setVisibility(item.orderShopgoodsList.size() > 2 ? View.VISIBLE : View.GONE);
            }
        };

        // First load uses the constructor type and page 1.
        getNetData(mType, mPage);
    }

    /**
     * 获取网络数据
     *
     * @param type
     * @param page
     */
    public void getNetData(String type, int page) {
        // Type "-1" forces a replacing load with the fragment's own type; page is used exactly as
        // passed.
        if (type.equals("-1")) {
            mRefresh = true;
            type = mType;
        }
        // The reply returns through callback to onSuccess, onFailure or onNetError.
        QRequest.getPartnerOrderList(Utils.getUToken(getContext()), type, page + "", callback);
    }

    /**
     * 订单设置
     *
     * @param list
     */
    private void setOrderAdapter(List<PartnerOrderListBean> list) {
        // For example, on load-more with 10 rows held and 10 received, mAllLists grows to 20; on
        // refresh it holds just the 10 new rows.
        if (mRefresh) mAllLists.clear();
        mAllLists.addAll(list);

        // Casts the host context, so for type "1" the fragment must sit in
        // PartnerOrderListActivity, or a ClassCastException is thrown.
        if (mType.equals("1")) {
            ((PartnerOrderListActivity) getContext()).showNotice(mAllLists.size());
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(String response, int id) {
        if (mType.equals("0")) {
            dismissLoadingDialg();
        }
        mReFreshLayout.finishRefresh(500);
        mReFreshLayout.finishLoadMore(500);
        switch (id) {
            case 1675:
                JSONObject json = null;
                try {
                    json = new JSONObject(response);
                    // opt("list").toString() throws when the key is absent. The catch below
                    // absorbs that and any Gson error, leaving the list as it was.
                    String list = json.opt("list").toString();
                    List<PartnerOrderListBean> lists = getGson().fromJson(list,
                            new TypeToken<List<PartnerOrderListBean>>() {
                            }.getType());
                    setOrderAdapter(lists);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        dismissLoadingDialg();
        T.showShort(getContext(), msg);
        // Only load-more raised mPage, so only it is lowered again. For example, page 3 fails and
        // drops back to 2, so the next load-more asks for 3.
        if (!mRefresh) mPage--;
        mReFreshLayout.finishRefresh(200);
        mReFreshLayout.finishLoadMore(200);
    }

    @Override
    public void onNetError(int id) {
        dismissLoadingDialg();
        // Same page rollback as in onFailure, for network errors.
        if (!mRefresh) mPage--;
        mReFreshLayout.finishRefresh(200);
        mReFreshLayout.finishLoadMore(200);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_partnet_orderlist;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before sending; onFailure and onNetError lower it again if the request fails.
        mPage++;
        mRefresh = false;
        getNetData(mType, mPage);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        mRefresh = true;
        getNetData(mType, mPage);
    }
}
