/*
 * Builds the shopping home tab: a banner, category shortcuts, a limited-time offer list with a
 * countdown, a new-product list, a paged hot list and an optional ad image under the banner.
 * Requests go out through a ShoppingClass helper, QRequest calls and one shared QCallback, and
 * every response lands in onSuccess, which dispatches on the request id. Before rendering, each
 * goods item gets its in-cart quantity, looked up in the cart JSON cached on YiApplication.app.
 * The cart is fetched again on resume and on an EventBus event, and those counts are then
 * re-applied without reloading the lists. While the page scrolls, the top bar passed in through
 * setTopView fades from blue to white.
 */
package com.pelvevik.yizhixue.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.shopping.ShopHotListActivity;
import com.pelvevik.yizhixue.activity.shopping.ShopOtherActivity;
import com.pelvevik.yizhixue.activity.shopping.ShopPreferenceActivity;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.bean.BannerBean;
import com.pelvevik.yizhixue.bean.CartListBean;
import com.pelvevik.yizhixue.bean.ShoppListBean;
import com.pelvevik.yizhixue.bean.event.PlayInfoEvent;
import com.pelvevik.yizhixue.net.QCallback;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.CountBackTimer;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.ShoppingClass;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.ArcView;
import com.pelvevik.yizhixue.view.AutoLoadScrollView;
import com.pelvevik.yizhixue.view.MyRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Host fragment for the hot shopping page. shopClass must be called before initData, because data
 * loading and rendering go through that helper. setTopView must be called before any scroll
 * callback, because the top-bar views are used there without null checks.
 */
public class ShoppingHotFragment extends BaseFragment implements View.OnClickListener
        , AutoLoadScrollView.ScrollViewListener, OnRefreshLoadMoreListener {
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.icon_1)
    LinearLayout mLlIcon1;
    @BindView(R.id.icon_2)
    LinearLayout mLlIcon2;
    @BindView(R.id.icon_3)
    LinearLayout mLlIcon3;
    @BindView(R.id.icon_4)
    LinearLayout mLlIcon4;
    @BindView(R.id.icon_5)
    LinearLayout mLlIcon5;
    @BindView(R.id.icon_6)
    LinearLayout mLlIcon6;
    @BindView(R.id.icon_7)
    LinearLayout mLlIcon7;
    @BindView(R.id.icon_8)
    LinearLayout mLlIcon8;
    @BindView(R.id.icon_9)
    LinearLayout mLlIcon9;
    @BindView(R.id.icon_10)
    LinearLayout mLlIcon10;
    @BindView(R.id.re_new_product)
    MyRecyclerView mRvNewProduct;
    @BindView(R.id.ll_newProduct)
    LinearLayout mLlNewProduct;
    @BindView(R.id.ll_tehui)
    LinearLayout mLlTeHui;
    @BindView(R.id.re_limit)
    MyRecyclerView mRvLimit;
    @BindView(R.id.re_hot)
    MyRecyclerView mRvHot;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mReFreshLayout;
    @BindView(R.id.scroll_view)
    AutoLoadScrollView mScrollView;
    @BindView(R.id.new_more)
    TextView mTvNewMore;
    @BindView(R.id.hot_more)
    TextView mTvHotMore;
    @BindView(R.id.th_stv_day)
    SuperTextView mThStvDay;
    @BindView(R.id.th_stv_hours)
    SuperTextView mThStvHours;
    @BindView(R.id.th_stv_minute)
    SuperTextView mThStvMinute;
    @BindView(R.id.th_more)
    TextView mTvThMore;
    @BindView(R.id.arcview)
    ArcView mArcview;
    @BindView(R.id.baojian_more)
    TextView baojianMore;
    @BindView(R.id.puyao_more)
    TextView puyaoMore;
    @BindView(R.id.kongxiao_more)
    TextView kongxiaoMore;
    @BindView(R.id.rihua_more)
    TextView rihuaMore;
    @BindView(R.id.yinpin_more)
    TextView yinpinMore;
    @BindView(R.id.jixie_more)
    TextView jixieMore;
    @BindView(R.id.jifen_more)
    TextView jifenMore;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    /**
     * Accumulated hot-list pages. A refresh clears it and a load-more appends to it.
     */
    private List<ShoppListBean.ListBean> mHotDatas = new ArrayList<>();
    private List<CartListBean> mCartGoodsList = new ArrayList<>();
    /**
     * Current top-bar background color, kept so setBg can re-apply it later.
     */
    private int argb = Color.argb(255, 24, 128, 222);
    /**
     * String form of the arc alpha from the last scroll. The value "256" marks that the page
     * scrolled past the fade zone and the bar went white.
     */
    private String mAlpha = "1";
    /**
     * One-based page index for the hot list. It is reset to 1 on refresh and increased on
     * load-more.
     */
    private int mPage = 1;
    private LinearLayout mLlTopView;
    private TextView mTvNewText;
    private SlidingTabLayout mTabLayout;
    private ImageView mIvNews, mIvAll;
    private ShoppingClass shoppingClass;
    private String mRtype, mRname, mParentId;
    private String mAdertGoToObject;

    public void shopClass(ShoppingClass shoppingClass) {
        this.shoppingClass = shoppingClass;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        mReFreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        QRequest.getCartList(Utils.getUToken(getContext()), callback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot;
    }

    @Override
    protected void initData() {
        initClick();
        getNetData();
        showLoadingDialog("");
    }

    /**
     * Creates the shared QCallback only on the first call, with this fragment as its listener, so
     * every later request reports to onSuccess, onFailure and onNetError. If no ShoppingClass was
     * set, nothing is requested.
     */
    public void getNetData() {
        if (mFristRequestnet) {
            mFristRequestnet = false;
        }
        if (callback == null) {
            callback = new QCallback(getBaseActivity());
            callback.setOnCallbackListener(this);
        }
        if (shoppingClass != null) {
            shoppingClass.getNetData(callback);
        }
    }

    /**
     * Load-more is switched off here, so onLoadMore only runs if something enables it again.
     */
    private void initClick() {
        mReFreshLayout.setEnableLoadMore(false);
        mScrollView.setScrollViewListener(this);
        mLlIcon1.setOnClickListener(this);
        mLlIcon2.setOnClickListener(this);
        mLlIcon3.setOnClickListener(this);
        mLlIcon4.setOnClickListener(this);
        mLlIcon5.setOnClickListener(this);
        mLlIcon6.setOnClickListener(this);
        mLlIcon7.setOnClickListener(this);
        mLlIcon8.setOnClickListener(this);
        mLlIcon9.setOnClickListener(this);
        mLlIcon10.setOnClickListener(this);
        puyaoMore.setOnClickListener(this);
        kongxiaoMore.setOnClickListener(this);
        rihuaMore.setOnClickListener(this);
        yinpinMore.setOnClickListener(this);
        jixieMore.setOnClickListener(this);
        baojianMore.setOnClickListener(this);
        jifenMore.setOnClickListener(this);
        mIvAdd.setOnClickListener(this);
        mTvThMore.setOnClickListener(this);
        mTvNewMore.setOnClickListener(this);
        mTvHotMore.setOnClickListener(this);
    }

    /**
     * Each category icon shares a branch with its matching "more" link, and the pair opens
     * ShopOtherActivity with the same search id and title. The ad image returns early, so no
     * intent is started for it. Any branch that breaks falls through to startActivity.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.baojian_more:
            case R.id.icon_9:
                getIntent(intent, "1474192901030973442", "保健专区");
                break;
            case R.id.jixie_more:
            case R.id.icon_8:
                getIntent(intent, "1474192870496440321", "器械专区");
                break;
            case R.id.rihua_more:
            case R.id.icon_4:
                getIntent(intent, "1474192712585089026", "外用专区");
                break;
            case R.id.kongxiao_more:
            case R.id.icon_3:
                getIntent(intent, "1474192680347668482", "控销专区");
                break;
            case R.id.puyao_more:
            case R.id.icon_2:
                getIntent(intent, "1474192626618634241", "普药专区");
                break;
            case R.id.yinpin_more:
            case R.id.icon_7:
                getIntent(intent, "1474192839257264129", "饮片专区");
                break;
            case R.id.jifen_more:
            case R.id.icon_10:
                getIntent(intent, "1474192941933826049", "积分商城");
                break;
            case R.id.icon_1:
                getIntent(intent, "1474192527922466817", "限时特惠");
                break;
            case R.id.th_more:
                intent.setClass(getContext(), ShopPreferenceActivity.class);
                break;
            case R.id.iv_add://banner底部广告位
                // Delegates the ad click to ShoppingClass with the target taken from the last ad
                // response. The value stays null until that response has arrived.
                shoppingClass.bannerOnclick(mAdertGoToObject);
                return;
            case R.id.new_more:
            case R.id.icon_5:
                // ShopHotListActivity reads indexType to pick its list: 3 is used for new products
                // and 2 for the hot list.
                intent.putExtra("indexType", 3);
                intent.setClass(getContext(), ShopHotListActivity.class);
                break;
            case R.id.hot_more:
            case R.id.icon_6:
                intent.putExtra("indexType", 2);
                intent.setClass(getContext(), ShopHotListActivity.class);
                break;
        }
        startActivity(intent);
    }

    /**
     * Fills the given intent in place for a category screen. rType comes from setIdAndType and is
     * null if that was never called.
     */
    public void getIntent(Intent intent, String search_id, String goodsName) {
        intent.setClass(getContext(), ShopOtherActivity.class);
        intent.putExtra("search_id", search_id);
        intent.putExtra("goodsName", goodsName);
        intent.putExtra("rType", mRtype);
    }

    /**
     * True when the next hot-list response should replace the list. False after a load-more, so
     * the next response is appended.
     */
    boolean mRefrsh = true;

    /**
     * Every response first dismisses the loading dialog, ends any refresh or load animation after
     * 300 ms and reloads the cart cache. The cart-count lookups in the cases below therefore use
     * the latest cached cart. Exceptions from any case are caught and printed.
     */
    @Override
    public void onSuccess(String result, int requestId) {
        try {
            dismissLoadingDialg();
            mReFreshLayout.finishRefresh(300);
            mReFreshLayout.finishLoadMore(300);
            getCartGoodsList();
            switch (requestId) {
                case 1647:
                    list = getGson().fromJson(result, ShoppListBean.class).list;
                    // An empty or missing page leaves the hot list as it is, so an empty load-more
                    // page changes nothing.
                    if (list != null && list.size() > 0) {
                        if (mRefrsh) {
                            mHotDatas.clear();
                        }
                        mHotDatas.addAll(list);
                        for (int i = 0; i < mHotDatas.size(); i++) {
                            mHotDatas.get(i).goodsInCartNum = getGoodsInCartNum(mHotDatas.get(i).id);
                        }
                        shoppingClass.setHotData(mRvHot, mHotDatas);
                    }
                    break;
                case 1646:
                    mLimitDatas = getGson().fromJson(result, ShoppListBean.class).list;
                    if (mLimitDatas != null && mLimitDatas.size() > 0) {
                        for (int i = 0; i < mLimitDatas.size(); i++) {
                            mLimitDatas.get(i).goodsInCartNum = getGoodsInCartNum(mLimitDatas.get(i).id);
                        }
                        mLlTeHui.setVisibility(View.VISIBLE);
                        shoppingClass.setLimitData(mRvLimit, mLimitDatas);
                        // The countdown is taken from the first offer item only. An empty string
                        // counts as zero, and a non-numeric value throws and ends the whole case.
                        String discountTimeStr = mLimitDatas.get(0).discountTimeStr;
                        countdownTime = Long.parseLong(TextUtils.isEmpty(discountTimeStr) ? "0" : discountTimeStr);
                        // A countdown starts at most once, because handler is never set back to
                        // null. When handler already exists or the time is zero, the labels show 0
                        // and only countdownTime is replaced.
                        if (handler == null && countdownTime > 0) {
                            handler = new Handler();
                            // The first tick comes after 1000 ms. update_thread then reposts
                            // itself every second, so countdownTime is treated as a number of
                            // seconds.
                            handler.postDelayed(update_thread, 1000);
                        } else {
                            mThStvDay.setText("" + 0);
                            mThStvHours.setText("" + 0);
                            mThStvMinute.setText("" + 0);
                        }
                    } else {
                        mLlTeHui.setVisibility(View.GONE);
                    }
                    break;
                case 1648:
                    mProductDatas = getGson().fromJson(result, ShoppListBean.class).list;
                    if (mProductDatas != null && mProductDatas.size() > 0) {
                        for (int i = 0; i < mProductDatas.size(); i++) {
                            mProductDatas.get(i).goodsInCartNum = getGoodsInCartNum(mProductDatas.get(i).id);
                        }
                        mLlNewProduct.setVisibility(View.VISIBLE);
                        shoppingClass.setProductData(mRvNewProduct, mProductDatas);
                    } else {
                        mLlNewProduct.setVisibility(View.GONE);
                    }
                    break;
                case 1114:
                    mBannerBeans = getGson().fromJson(result, new TypeToken<List<BannerBean>>() {
                    }.getType());
                    shoppingClass.loadBanner(mBanner, mBannerBeans);
                    break;
                case 1650:
                    // Stores the raw cart JSON application-wide, so getCartGoodsList and other
                    // screens read the same data, and then re-annotates the lists already shown.
                    YiApplication.app.setCartInfo(result);
                    refreshGoodsShowNum();
                    break;
                case 1121:
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result);
                        // The ad shows only when "show" is exactly "1". Any other value hides it.
                        if ("1".equals(jsonObject.optString("show"))) {
                            String imgUrl = jsonObject.optString("imgUrl");
                            String goToType = jsonObject.optString("goToType");
                            mAdertGoToObject = jsonObject.optString("goToObject");
                            mIvAdd.setVisibility(View.VISIBLE);
                            mIvAdd.setOnClickListener(this);
                            // The image URL is the fixed image host followed by the imgUrl
                            // returned by the server.
                            GlideLoader.setImage(getContext(), "https://images.example/" + imgUrl, mIvAdd);
                        } else {
                            mIvAdd.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String msg, String error_code, int requestId) throws JSONException {
        T.showShort(getContext(), msg);
        mReFreshLayout.finishRefresh(300);
        mReFreshLayout.finishLoadMore(300);
    }

    @Override
    public void onNetError(int requestId) {
        // The null check guards the case where the refresh layout is not bound when the network
        // error arrives.
        if (mReFreshLayout != null) {
            mReFreshLayout.finishRefresh(300);
            mReFreshLayout.finishLoadMore(300);
        }
    }

    /**
     * Last lists received for offers, new products and the latest hot page. refreshGoodsShowNum
     * reuses them to update cart counts without a new request.
     */
    private List<ShoppListBean.ListBean> mLimitDatas = new ArrayList<>();
    private List<ShoppListBean.ListBean> mProductDatas = new ArrayList<>();
    private List<ShoppListBean.ListBean> list = new ArrayList<>();

    /**
     * Re-applies cart quantities to all three lists and hands them to the existing adapters, so a
     * cart change never triggers a goods reload.
     */
    private void refreshGoodsShowNum() {
        getCartGoodsList();
        if (mLimitDatas != null && mLimitDatas.size() > 0) {
            for (int i = 0; i < mLimitDatas.size(); i++) {
                mLimitDatas.get(i).goodsInCartNum = getGoodsInCartNum(mLimitDatas.get(i).id);
            }
            shoppingClass.refreshLimitData(mLimitDatas);
        }
        if (mProductDatas != null && mProductDatas.size() > 0) {
            for (int i = 0; i < mProductDatas.size(); i++) {
                mProductDatas.get(i).goodsInCartNum = getGoodsInCartNum(mProductDatas.get(i).id);
            }
            shoppingClass.refresNewData(mProductDatas);
        }
        // After a refresh, mHotDatas is rebuilt from the latest page only, which matches what
        // onSuccess stored for that refresh.
        if (list != null && list.size() > 0) {
            // After a load-more the last page is already in mHotDatas, so it is not added again.
            if (mRefrsh) {
                mHotDatas.clear();
                mHotDatas.addAll(list);
            }
            for (int i = 0; i < mHotDatas.size(); i++) {
                mHotDatas.get(i).goodsInCartNum = getGoodsInCartNum(mHotDatas.get(i).id);
            }
            shoppingClass.refreshHotData(mHotDatas);
        }
    }

    /**
     * Receives the parent screen's top bar, tab layout and icons. onScrollChanged and setBg
     * restyle these views.
     */
    public void setTopView(LinearLayout llTopView, ImageView ivNews, TextView tvNewText, ImageView ivAll, SlidingTabLayout tabLayout) {
        mLlTopView = llTopView;
        mTabLayout = tabLayout;
        mIvNews = ivNews;
        mTvNewText = tvNewText;
        mIvAll = ivAll;
    }

    @Override
    public void onScrollChanged(AutoLoadScrollView view, int x, int y, int oldx, int oldy) {
        int height = mBanner.getHeight();
        int i = 256;
        if (y <= 0) {
            mAlpha = "1";
            mArcview.setAlpha(1.0f);
            argb = Color.argb(255, 24, 128, 222);
            mLlTopView.setBackgroundColor(argb);
        } else if (y <= 200) {
            if (mAlpha.equals("256")) {
                argb = Color.argb(255, 24, 128, 222);
                mLlTopView.setBackgroundColor(argb);
            }
            // y = 10 gives i = 255 - 12 = 243 and v = 0.95, which the next check snaps back to
            // fully opaque. Small scrolls therefore do not flicker the bar.
            i = 255 - (int) (((float) y / 200) * 255f);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            // Rounding to two decimals keeps mAlpha short and lets setBg parse it back later.
            float v = Float.parseFloat(decimalFormat.format((float) i / 255));
            if (v >= 0.9) {
                i = 255;
                v = 1;
            }
            // Below 0.2 the bar uses dark icons and text, above 0.5 white ones. Between the two,
            // including exactly 0.5, the previous styling stays.
            if (v < 0.2f) {
                shoppingClass.changeTabText(mTabLayout, 0, 0);
                mIvNews.setImageResource(R.mipmap.xiaoxi);
                mIvAll.setImageResource(R.mipmap.shop_gengduo2);
                mTvNewText.setTextColor(getResources().getColor(R.color.home_text));
            } else if (v > 0.5f) {
                shoppingClass.changeTabText(mTabLayout, 0, 1);
                mIvNews.setImageResource(R.mipmap.xiaoxi_2);
                mIvAll.setImageResource(R.mipmap.shop_gengduo);
                mTvNewText.setTextColor(getResources().getColor(R.color.white));
            }
            mAlpha = "" + v;
            mArcview.setAlpha(v);
            argb = Color.argb(i, 24, 128, 222);

            mLlTopView.setBackgroundColor(argb);
        } else {
            mAlpha = "256";
            argb = Color.argb(255, 255, 255, 255);
            mLlTopView.setBackgroundColor(argb);
            shoppingClass.changeTabText(mTabLayout, 0, 0);
            mIvNews.setImageResource(R.mipmap.xiaoxi);
            mIvAll.setImageResource(R.mipmap.shop_gengduo2);
            mTvNewText.setTextColor(getResources().getColor(R.color.home_text));
        }
    }

    /**
     * Re-applies the stored bar state. The white state "256" is turned permanently into "0", which
     * selects the dark icons and leaves the white argb in place.
     */
    public void setBg() {
        if (mAlpha.equals("256")) {
            mAlpha = "0";
        }
        float v = Float.parseFloat(mAlpha);
        if (v < 0.2f) {
            shoppingClass.changeTabText(mTabLayout, 0, 0);
            mIvNews.setImageResource(R.mipmap.xiaoxi);
            mIvAll.setImageResource(R.mipmap.shop_gengduo2);
            mTvNewText.setTextColor(getResources().getColor(R.color.home_text));
        } else if (v > 0.5f) {
            shoppingClass.changeTabText(mTabLayout, 0, 1);
            mIvNews.setImageResource(R.mipmap.xiaoxi_2);
            mIvAll.setImageResource(R.mipmap.shop_gengduo);
            mTvNewText.setTextColor(getResources().getColor(R.color.white));
        }
        mLlTopView.setBackgroundColor(argb);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPage++;
        mRefrsh = false;
        QRequest.getIndexListsData(Utils.getUToken(getContext()), "2", 1647, "" + mPage, "10", callback);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        mRefrsh = true;
        shoppingClass.getNetData(callback);
    }

    /**
     * Only rtype is read in this class. It is forwarded as the rType extra for category screens.
     */
    public void setIdAndType(String parentId, String rtype, String rname) {
        mParentId = parentId;
        mRtype = rtype;
        mRname = rname;
    }

    /**
     * Scans the whole cart and returns the quantity of the last entry whose goodsId matches. Goods
     * that are not in the cart get "".
     */
    private String getGoodsInCartNum(String goodsId) {
        String goodsInCartNum = "";
        for (int i = 0; i < mCartGoodsList.size(); i++) {
            if (goodsId.equals(mCartGoodsList.get(i).goodsId)) {
                goodsInCartNum = mCartGoodsList.get(i).goodsNum;
            }
        }
        return goodsInCartNum;
    }

    private boolean mFristRequestnet = true;
    private List<BannerBean> mBannerBeans;

    /**
     * If the cache is empty, the previous mCartGoodsList is kept, so counts stay as they were
     * rather than being cleared.
     */
    private void getCartGoodsList() {
        String cartInfo = YiApplication.app.getCartInfo();
        if (!TextUtils.isEmpty(cartInfo)) {
            mCartGoodsList = getGson().fromJson(cartInfo, new TypeToken<List<CartListBean>>() {
            }.getType());
        }
        Log.e("mCartGoodsList", mCartGoodsList.toString());
    }

    /**
     * Message 1 stops the countdown. It sets countdownTime to zero and removes the pending tick.
     * The labels keep the last value shown.
     */
    final Handler handlerStop = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    countdownTime = 0;
                    handler.removeCallbacks(update_thread);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayInfoEvent event) {
        if (event == null)
            return;
        // Only an event with this exact playId reloads the cart. The response then goes through
        // case 1650.
        if ("获取购物车信息".equals(event.playId)) {
            QRequest.getCartList(Utils.getUToken(getContext()), callback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, which initView registered, and cancels a pending countdown
        // tick so it cannot touch the destroyed views.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacks(update_thread);
        }
    }

    /**
     * Each tick subtracts one, shows the days, hours and minutes, split at the commas of
     * CountBackTimer's output, and reschedules itself. When the count reaches zero it hands off to
     * handlerStop instead of scheduling another tick.
     */
    Runnable update_thread = new Runnable() {
        @Override
        public void run() {
            countdownTime--;
            if (countdownTime > 0) {
                String[] s = CountBackTimer.formatLongToTimeStr2(countdownTime).split(",");
                mThStvDay.setText(s[0]);
                mThStvHours.setText(s[1]);
                mThStvMinute.setText(s[2]);
                handler.postDelayed(this, 1000);
            } else {
                Message message = new Message();
                message.what = 1;
                handlerStop.sendMessage(message);
            }
        }
    };
    private Handler handler;
    private long countdownTime = 0;
}
