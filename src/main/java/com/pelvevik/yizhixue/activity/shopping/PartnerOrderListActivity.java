/*
 * Builds five PartnerOrderListFragment pages, one per TYPES code, and links them to a
 * SlidingTabLayout through a ViewPager. tabLayout is kept as a field so that showNotice, which a
 * fragment calls later, can put a badge on tab 1. initView must run before showNotice, because
 * tabLayout stays null until then.
 */
package com.pelvevik.yizhixue.activity.shopping;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.fragment.PartnerOrderListFragment;

import java.util.ArrayList;

/**
 * Partner orders (opened from PartnerActivity), one PartnerOrderListFragment tab per state.
 */
public class PartnerOrderListActivity extends BaseActivity {
    /**
     * TYPES and TITLES run in parallel by index: TYPES[i] is the code given to the fragment on tab
     * i and TITLES[i] is its label, so both arrays must keep the same length.
     */
    private static final String[] TYPES = {"0", "1", "2", "3", "4"};
    private static final String[] TITLES = {"全部", "待发货", "已发货", "已签收", "已完成"};
    private SlidingTabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sc_tabs);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("合伙人订单", true, null);
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (String type : TYPES) {
            fragments.add(new PartnerOrderListFragment(type));
        }
        ViewPager viewPager = findViewById(R.id.view_pager);
        // A limit equal to the page count keeps every page's fragment alive instead of recreating
        // the ones that go off screen.
        viewPager.setOffscreenPageLimit(TYPES.length);
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setViewPager(viewPager, TITLES, this, fragments);
    }

    @Override
    protected void initData() {
    }

    /** Count badge on the "待发货" tab (its fragment reports its loaded size). */
    public void showNotice(int num) {
        // Index 1 is the 待发货 tab. A count of zero or below hides the badge rather than showing 0.
        if (num > 0) {
            tabLayout.showMsg(1, num);
        } else {
            tabLayout.hideMsg(1);
        }
    }
}
