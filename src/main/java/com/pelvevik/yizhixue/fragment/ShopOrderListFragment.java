/*
 * Shows one tab of the shop's order list, paged from the server, and lets the user open an order,
 * track its delivery, confirm receipt or pay again. Each request goes through QRequest, and
 * onSuccess dispatches on the request key: 1658 fills the list, 1660 starts the chosen payment and
 * 1662 reloads after a confirmed receipt. mPage and mRefresh are shared by the refresh listeners,
 * getNetData and the failure handlers, so a refresh replaces the rows while a load-more appends to
 * them. Alipay results come back from a worker thread through mHandler, which opens the success
 * screen and finishes the host activity.
 */
package com.pelvevik.yizhixue.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.shopping.ShopOrderDetailActivity;
import com.pelvevik.yizhixue.activity.shopping.ShopOrderListActivity;
import com.pelvevik.yizhixue.activity.shopping.ShopPaySuccessActivity;
import com.pelvevik.yizhixue.activity.shopping.WuLiuListActivity;
import com.pelvevik.yizhixue.adapter.ShopOrderListAdapter;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.base.ShopOrderListBean;
import com.pelvevik.yizhixue.bean.PayResult;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.AutoLoadRecyclerView;
import com.pelvevik.yizhixue.view.EmptyView;
import com.pelvevik.yizhixue.view.PopupDialogB;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopOrderListFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mReFreshLayout;
    @BindView(R.id.tv_yixuebi)
    TextView mTvYiXueBi;
    @BindView(R.id.re_order)
    AutoLoadRecyclerView mRvOrder;
    @BindView(R.id.empty)
    EmptyView emptyView;
    private ShopOrderListAdapter mOrderListAdapter;
    /**
     * Page of the last list request; starts at 1 and goes back to 1 on every refresh.
     */
    private int mPage = 1;
    /**
     * Order-list filter sent to the server; "0" also shows the first-load dialog and "1" reports
     * the row count to the host activity.
     */
    private String mType = "0";
    /**
     * True when the next list result replaces mAllLists rather than extending it; also decides
     * whether a failed list request rolls mPage back.
     */
    private boolean mRefresh = true;
    /**
     * Order acted on last: set by every row click, then overwritten by the orderId of a payment
     * response before the success screen opens.
     */
    private String mOrderId;
    /**
     * Backing list handed to the adapter, so it is cleared and refilled in place and never
     * replaced.
     */
    private List<ShopOrderListBean> mAllLists = new ArrayList<>();
    private int mClickItemPosition;
    private IWXAPI api;
    private PopupDialogB popupDialog;
    private CheckBox checkBox1, checkBox2;
    /**
     * 1 checks the first box and pays through Alipay, 0 checks the second and pays through WeChat;
     * sent as the pay type of the continue-pay request.
     */
    private int mPaySelect = 1;//付款方式
    private String ydzCoin;
    private String wdzCoin;
    /**
     * Receives the result map posted from the Alipay thread and handles it on the looper of the
     * thread that created the fragment.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case ALI_PAY_RESULT:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success; every other status shows the failure
                    // toast and leaves the list open.
                    if (TextUtils.equals(resultStatus, "9000")) {//支付成功
                        T.showShort(getContext(), "支付成功");
                        // mOrderId here is the orderId that startAlipay read from the payment
                        // response.
                        ShopPaySuccessActivity.startShopPaySuccessActivity(getContext(), mOrderId);
                        getActivity().finish();

                    } else {
                        T.showShort(getContext(), "支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //ydzCoin 可用的医学币 wdzCoin即将到账的医学币
    public ShopOrderListFragment(String type, String ydzCoin, String wdzCoin) {
        // ydzCoin and wdzCoin are used only to build the coin banner in initView.
        mType = type;
        this.ydzCoin = ydzCoin;
        this.wdzCoin = wdzCoin;
    }

    @Override
    protected void initView() {
        // Only the "0" tab shows the loading dialog here; onSuccess dismisses it.
        if (mType.equals("0")) {
            showLoadingDialog("");
        }
        mReFreshLayout.setOnRefreshLoadMoreListener(this);
        chagngeTextColor(ydzCoin, wdzCoin);
    }

    /**
     * Colours three runs blue: the available count, the incoming count and the reminder label up
     * to its colon. Each bound is the length of a text prefix, so with ydz "12" the first span
     * covers characters 5 to 7.
     */
    private void chagngeTextColor(String ydz, String wdz) {
        String str = ("可用医学币" + ydz + "个，即将到账医学币" + wdz + "个。\n温馨提醒：确认收货后医学币到账，医学币用于中医学院使用哦");
        SpannableStringBuilder styledText = new SpannableStringBuilder(str);
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#1880DE")), ("可用医学币").length(), ("可用医学币" + ydz).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#1880DE")), ("可用医学币" + ydz + "个，即将到账医学币").length(), ("可用医学币" + ydz + "个，即将到账医学币" + wdz).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#1880DE")), ("可用医学币" + ydz + "个，即将到账医学币" + wdz + "个。\n").length(), ("可用医学币" + ydz + "个，即将到账医学币" + wdz + "个。\n温馨提醒：").length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvYiXueBi.setText(styledText);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_orderlist;
    }

    @Override
    protected void initData() {
        mRvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        // The first load uses this tab's filter and page 1.
        getNetData(mType, mPage);
    }

    //获取网络数据
    public void getNetData(String refresh, int page) {
        // "-1" marks a reload of this tab: it forces replace mode and swaps in mType as the real
        // filter.
        if (refresh.equals("-1")) {
            mRefresh = true;
            refresh = mType;
        }
        // The page goes as a string; the response is handled under the order-list key in
        // onSuccess.
        QRequest.getOrderlist(Utils.getUToken(getContext()), refresh, "" + page, callback);
    }

    //设置adapter
    private void setOrderAdapter(List<ShopOrderListBean> list) {
        // A refresh drops the old rows first; a load-more appends the new page after them.
        if (mRefresh) {
            mAllLists.clear();
        }
        mAllLists.addAll(list);
        // Tab "1" reports its row count, so its host must be a ShopOrderListActivity or the cast
        // throws.
        if (mType.equals("1")) {
            ((ShopOrderListActivity) getContext()).showNotice(mAllLists.size());
        }
        // The adapter and its click listener are created once, on the first result; later results
        // only notify it because it already holds mAllLists.
        if (mOrderListAdapter == null) {
            mOrderListAdapter = new ShopOrderListAdapter(R.layout.item_shop_orderlist, mAllLists);
            mOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int viewId = view.getId();
                    // Every child click first records the order id of its row, which all three
                    // actions use.
                    mOrderId = mAllLists.get(position).id;
                    switch (viewId) {
                        case R.id.ll_container:
                            ShopOrderDetailActivity.starShopOrderDetailActivity(getContext(), mOrderId);
                            break;
                        case R.id.stv_other:
                            mClickItemPosition = position;
                            ShopOrderListBean bean = mAllLists.get(position);
                            String orderConfirm = bean.orderConfirm;
                            // orderConfirm "2" or "3" makes the button confirm receipt; any other
                            // value makes it pay again.
                            if (orderConfirm.equals("2") || orderConfirm.equals("3")) {//确认收货
                                QRequest.goodsOrderOk(Utils.getUToken(getContext()), mOrderId, callback);
                            } else {
                                //付款
                                if (popupDialog == null) {
                                    mPaySelect = bean.payType;
                                    View view1 = getLayoutInflater().inflate(R.layout.shop_select_pay, null);
                                    view1.findViewById(R.id.iv_close).setOnClickListener(ShopOrderListFragment.this);
                                    view1.findViewById(R.id.rl_cb_1).setOnClickListener(ShopOrderListFragment.this);
                                    view1.findViewById(R.id.rl_cb_2).setOnClickListener(ShopOrderListFragment.this);
                                    view1.findViewById(R.id.stv_pay).setOnClickListener(ShopOrderListFragment.this);
                                    checkBox1 = view1.findViewById(R.id.cb_card_1);
                                    checkBox2 = view1.findViewById(R.id.cb_card_2);
                                    selectPayStatys(mPaySelect);
                                    popupDialog = new PopupDialogB(getContext(), view1);
                                }
                                if (!popupDialog.isShowing()) {//如果窗口没有展示
                                    popupDialog.show();
                                }
                            }
                            break;
                        case R.id.stv_wuliu:
                            mClickItemPosition = position;
                            // Passes the square of the first goods item, so the order needs at
                            // least one item.
                            WuLiuListActivity.startWuLiuListActivity(getContext(), mOrderId, mAllLists.get(position).orderShopGoodsList.get(0).square);
                            break;
                    }
                }
            });
            mRvOrder.setAdapter(mOrderListAdapter);
        } else {
            mOrderListAdapter.notifyDataSetChanged();
        }
        // An empty result shows the empty view with its message; any rows hide it.
        if (mAllLists != null && mAllLists.size() != 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyData(0, "您暂时没有相关订单！");
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the controls of the pay dialog built in setOrderAdapter.
        switch (view.getId()) {
            case R.id.iv_close:
                popupDialog.dismiss();
                break;
            case R.id.rl_cb_1:
                // The rows set the pay code; the checkboxes only display it.
                mPaySelect = 1;
                selectPayStatys(mPaySelect);
                break;
            case R.id.rl_cb_2:
                mPaySelect = 0;
                selectPayStatys(mPaySelect);
                break;
            case R.id.stv_pay:
                popupDialog.dismiss();
                showLoadingDialog("");
                if (TextUtils.isEmpty(mOrderId)) {
                    return;
                }
                // onSuccess reads mPaySelect again to pick the SDK, so the pay code must not
                // change before this response arrives.
                QRequest.goOnPayOrder(Utils.getUToken(getContext()), mOrderId, "" + mPaySelect, callback);
                break;
        }
    }

    /**
     * Checks the box for the given code and unchecks the other: 1 means checkBox1, any other value
     * checkBox2. Nothing changes if the right box is already checked.
     */
    private void selectPayStatys(int type) {
        if (type == 1) {
            if (!checkBox1.isChecked()) {
                checkBox1.setChecked(true);
                checkBox2.setChecked(false);
            }
        } else {
            if (!checkBox2.isChecked()) {
                checkBox2.setChecked(true);
                checkBox1.setChecked(false);
            }
        }
    }

    /**
     * what value that ties the posted Alipay result to the handler's case.
     */
    private static final int ALI_PAY_RESULT = 3213;

    @Override
    public void onSuccess(String s, int key) {
        // Closes the "0" tab's first-load dialog and the dialog of a payment started on any tab.
        dismissLoadingDialg();
        // Both finish calls run on every response, since the request may have come from either
        // gesture.
        mReFreshLayout.finishRefresh(500);
        mReFreshLayout.finishLoadMore(500);
        switch (key) {
            case 1658://订单列表
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // opt returns null when "list" is absent, and the resulting exception is
                    // caught below with the rows left as they were.
                    String listString = jsonObject.opt("list").toString();
                    setOrderAdapter(getGson().fromJson(listString, new TypeToken<List<ShopOrderListBean>>() {
                    }.getType()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1660://继续付款
                try {
                    // The response body carries the parameters for the chosen SDK.
                    if (mPaySelect == 0) {
                        wxPay(s);
                    } else if (mPaySelect == 1) {
                        startAlipay(s);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1662://确认收货
                try {
                    T.showShort(getContext(), "已确认收货");
                    // Reloads page 1 of this tab in place of the list, then asks the host to refresh
                    // the other tabs.
                    mPage = 1;
                    getNetData("-1", mPage);
                    ((ShopOrderListActivity) getContext()).resreshData(mType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        // A failed load-more undoes the increment from onLoadMore, so the same page is asked for
        // next time; a refresh stays on page 1.
        if (requestCode == 1658 && !mRefresh) mPage--;
        dismissLoadingDialg();
        T.showShort(getContext(), msg);
        mReFreshLayout.finishRefresh(200);
        mReFreshLayout.finishLoadMore(200);
    }

    @Override
    public void onNetError(int key) {
        // Same page rollback as onFailure for a network error, without a toast.
        if (key == 1658 && !mRefresh) mPage--;
        dismissLoadingDialg();
        mReFreshLayout.finishRefresh(200);
        mReFreshLayout.finishLoadMore(200);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request and is rolled back if it fails.
        mPage++;
        mRefresh = false;
        getNetData(mType, mPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Starts again from page 1 in replace mode.
        mPage = 1;
        mRefresh = true;
        getNetData(mType, mPage);
    }

    //微信支付
    private void wxPay(String s) {
        try {
            JSONObject info = new JSONObject(s);
            api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
            api.registerApp("YOUR_WECHAT_APP_ID");
            YiApplication.SHOP_WXPAY = true;
            PayReq req = new PayReq();
            // Copies the server's pay parameters into the request; packageValue is the fixed value
            // the WeChat SDK expects.
            req.appId = info.optString("appid");
            req.partnerId = info.optString("partnerid");
            req.prepayId = info.optString("prepayid");
            req.nonceStr = info.optString("noncestr");
            req.timeStamp = info.optString("timestamp");
            req.packageValue = "Sign=WXPay";
            req.sign = info.optString("sign");
            // The response's orderId replaces the clicked one and travels with the request in
            // extData.
            mOrderId = info.optString("orderId");
            req.extData = mOrderId;
            // Without the WeChat app installed only a toast is shown and no request is sent.
            if (api.isWXAppInstalled()) {
                api.sendReq(req);
            } else {
                T.showShort(getContext(), "您还未安装微信客户端");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //支付宝
    public void startAlipay(String meg) {
        try {
            JSONObject info = new JSONObject(meg);
            // The alises field goes unchanged to payV2 as the order string.
            final String orderInfo = info.optString("alises");
            mOrderId = info.optString("orderId");
            // payV2 blocks until the payment ends, so it runs on a new thread and posts its result
            // map to mHandler for the screen changes.
            Runnable authRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = ALI_PAY_RESULT;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread authThread = new Thread(authRunnable);
            authThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
