/*
 * Four ShopOrderListFragment tabs share one SlidingTabLayout and ViewPager. fragments and
 * tabLayout are fields because the fragments call back into showNotice and resreshData after
 * initView has filled them. The tab shown first comes from the "type" extra.
 */
package com.pelvevik.yizhixue.activity.shopping;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.User;
import com.pelvevik.yizhixue.fragment.ShopOrderListFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shop orders, one ShopOrderListFragment tab per order state; opens on the tab of the "type" extra
 * (MineFragment sends "0"..."3").
 */
public class ShopOrderListActivity extends BaseActivity {
    /**
     * Kept parallel to TITLES: TYPES[i] is both the fragment's type and the value of "type" that
     * opens tab i.
     */
    private static final String[] TYPES = {"0", "1", "2", "3"};
    private static final String[] TITLES = {"已完成", "待付款", "待发货", "待收货"};
    /**
     * Filled in TYPES order, so fragments.get(i) is the page for TYPES[i]; resreshData relies on
     * this.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private SlidingTabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_tabs);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("商城订单", true, null);
        User user = YiApplication.app.getUserInfo();
        // Falls back to "0" both when no user is stored and when the user has no YiXueBi value, so
        // the fragments never receive a null coin.
        String coin = user == null || user.getYiXueBi() == null ? "0" : user.getYiXueBi();
        for (String type : TYPES) {
            // Every tab gets the same coin and a fixed "0" third argument; only the type differs.
            fragments.add(new ShopOrderListFragment(type, coin, "0"));
        }
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setOffscreenPageLimit(TYPES.length);
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setViewPager(viewPager, TITLES, this, fragments);
        // indexOf returns -1 for a missing or unknown type, and Math.max clamps that to 0. For
        // example "2" selects index 2 (待发货), while null selects 已完成.
        viewPager.setCurrentItem(Math.max(0, Arrays.asList(TYPES).indexOf(getIntent().getStringExtra("type"))));
    }

    @Override
    protected void initData() {
    }

    /** Count badge on the "待付款" tab (its fragment reports its loaded size). */
    public void showNotice(int num) {
        // Index 1 is 待付款, matching TYPES[1]. A count of zero or below removes the badge.
        if (num > 0) {
            tabLayout.showMsg(1, num);
        } else {
            tabLayout.hideMsg(1);
        }
    }

    /** After a receipt was confirmed on the tab of {@code type}, refreshes the other tabs from their first page. */
    public void resreshData(String type) {
        // The caller's own tab is skipped, and so are fragments not yet attached, so
        // onRefresh(null) only runs on pages that have a host.
        for (int i = 0; i < TYPES.length; i++) {
            if (!TYPES[i].equals(type) && fragments.get(i).isAdded()) {
                ((ShopOrderListFragment) fragments.get(i)).onRefresh(null);
            }
        }
    }
}
