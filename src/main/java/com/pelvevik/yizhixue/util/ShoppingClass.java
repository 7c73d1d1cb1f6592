/*
 * Drives the shop home page: fires the list, banner and ad requests, binds the three goods lists
 * and the banner, and styles the tab texts. The set methods create an adapter per list and keep it
 * in a field; the refresh methods later swap that adapter's data, so a refresh before its set does
 * nothing. Tapping a goods item or the ad opens the goods detail page by id.
 */
package com.pelvevik.yizhixue.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.shopping.ShopDetailActivity;
import com.pelvevik.yizhixue.bean.BannerBean;
import com.pelvevik.yizhixue.bean.ShoppListBean;
import com.pelvevik.yizhixue.net.QCallback;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Data and lists of the shop home page (ShoppingHotFragment): requests the limited-offer (1646),
 * hot (1647) and new (1648) lists, the banner (1114) and the ad (1121), and fills the lists.
 */
public class ShoppingClass {

    /**
     * Bare banner image paths are appended to this.
     */
    private static final String HOST = "https://pic.app.example/";

    private final Activity activity;
    private GoodsAdapter limitAdapter;
    private GoodsAdapter hotAdapter;
    private GoodsAdapter newAdapter;

    public ShoppingClass(Activity activity) {
        this.activity = activity;
    }

    /**
     * All five requests go out at once with one callback, which must tell the replies apart.
     */
    public void getNetData(QCallback callback) {
        String token = Utils.getUToken(activity);
        QRequest.getIndexListsData(token, "1", 1646, "1", "10", callback);
        QRequest.getIndexListsData(token, "2", 1647, "1", "10", callback);
        QRequest.getIndexListsData(token, "3", 1648, "1", "10", callback);
        QRequest.getBanner(token, "1", callback);
        QRequest.getAdvert(token, "6", callback);
    }

    /** The ad under the banner opens the goods it names. */
    public void bannerOnclick(String goToObject) {
        if (!TextUtils.isEmpty(goToObject)) {
            openGoods(goToObject);
        }
    }

    public void loadBanner(Banner banner, List<BannerBean> beans) {
        // A null list leaves the banner untouched.
        if (beans == null) {
            return;
        }
        List<String> images = new ArrayList<>();
        for (BannerBean bean : beans) {
            images.add(HOST + bean.getImgUrl());
        }
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.isAutoPlay(true);
        // Clicks get the same bean list with the tapped position.
        banner.setOnBannerListener(position -> StartBannerUtils.setClickItemGoType(activity, beans, position));
        banner.start();
    }

    /**
     * The limited and new lists scroll horizontally; only the hot list is a two-column grid.
     */
    public void setLimitData(MyRecyclerView rv, List<ShoppListBean.ListBean> list) {
        limitAdapter = attach(rv, list, false);
    }

    public void setHotData(MyRecyclerView rv, List<ShoppListBean.ListBean> list) {
        hotAdapter = attach(rv, list, true);
    }

    public void setProductData(MyRecyclerView rv, List<ShoppListBean.ListBean> list) {
        newAdapter = attach(rv, list, false);
    }

    public void refreshLimitData(List<ShoppListBean.ListBean> list) {
        refresh(limitAdapter, list);
    }

    public void refresNewData(List<ShoppListBean.ListBean> list) {
        refresh(newAdapter, list);
    }

    public void refreshHotData(List<ShoppListBean.ListBean> list) {
        refresh(hotAdapter, list);
    }

    /** Tab text for the header state: mode 1 white on the blue header, 0 dark on white. */
    public void changeTabText(SlidingTabLayout tabLayout, int tabIndex, int mode) {
        if (tabLayout == null) {
            return;
        }
        // Mode 1 is white text on the blue header; any other mode uses the dark home text colour.
        int selected = mode == 1 ? Color.WHITE : activity.getResources().getColor(R.color.home_text);
        tabLayout.setTextSelectColor(selected);
        // Unselected tabs are translucent white (0xCC alpha) in mode 1 and grey otherwise.
        tabLayout.setTextUnselectColor(mode == 1 ? 0xCCFFFFFF : 0xFF999999);
        tabLayout.setIndicatorColor(selected);
    }

    private GoodsAdapter attach(RecyclerView rv, List<ShoppListBean.ListBean> list, boolean grid) {
        GoodsAdapter adapter = new GoodsAdapter(list);
        rv.setLayoutManager(grid ? new GridLayoutManager(activity, 2)
                : new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The id is read from the adapter's current data at tap time, so it stays right after a
        // refresh.
        adapter.setOnItemClickListener((a, view, position) -> openGoods(adapter.getData().get(position).id));
        rv.setAdapter(adapter);
        return adapter;
    }

    private static void refresh(GoodsAdapter adapter, List<ShoppListBean.ListBean> list) {
        if (adapter != null) {
            adapter.setNewData(list);
        }
    }

    private void openGoods(String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("good_id", goodsId);
        // The detail page gets an empty tag.
        bundle.putString("tag", "");
        ShopDetailActivity.startShopDetailActivity(activity, bundle);
    }

    private class GoodsAdapter extends BaseQuickAdapter<ShoppListBean.ListBean, BaseViewHolder> {

        GoodsAdapter(List<ShoppListBean.ListBean> data) {
            super(R.layout.core_item_shop_goods, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShoppListBean.ListBean item) {
            helper.setText(R.id.core_tv_goods_name, item.goodsName);
            helper.setText(R.id.core_tv_goods_price, Utils.getPrice(item.goodsPrice));
            // How many are in the cart shows only when the fragment found some, as in ShopSearchAdapter.
            helper.setText(R.id.tv_cart_num, item.goodsInCartNum);
            // setGone with true hides the count when it is empty or null.
            helper.setGone(R.id.tv_cart_num, !TextUtils.isEmpty(item.goodsInCartNum));
            // Bare picture paths get the host via setImage2.
            GlideLoader.setImage2(activity, item.square, (ImageView) helper.getView(R.id.core_iv_goods));
        }
    }
}
