/*
 * Builds a one-tab pager. A single ShoppingHotFragment gets a ShoppingClass for this activity and
 * the top bar views, then is attached to the SlidingTabLayout under the title 热门. initData is
 * empty, so the fragment does all of the page's data work.
 */
package com.pelvevik.yizhixue.activity.integral;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.fragment.ShoppingHotFragment;
import com.pelvevik.yizhixue.util.ShoppingClass;

import java.util.ArrayList;

/**
 * 积分商城 (HomeFragment): the shop home, ShoppingHotFragment as the 热门 page under the top bar
 * whose look it changes while it scrolls.
 */
public class IntegralMallActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_mall);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("积分商城", true, null);
        SlidingTabLayout tabLayout = findViewById(R.id.tab_layout);
        ShoppingHotFragment hotFragment = new ShoppingHotFragment();
        hotFragment.shopClass(new ShoppingClass(this));
        // Passes the top bar, the news icon, its text, the all button and the tab layout itself.
        // All of them come from activity_integral_mall, and findViewById gives null for any id
        // that layout lacks.
        hotFragment.setTopView(findViewById(R.id.ll_top_view), findViewById(R.id.iv_news), findViewById(R.id.tv_new_text),
                findViewById(R.id.iv_all), tabLayout);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(hotFragment);
        // Titles and fragments are matched by position, so a new tab needs an entry in both, in
        // the same order.
        tabLayout.setViewPager(findViewById(R.id.view_pager), new String[]{"热门"}, this, fragments);
    }

    @Override
    protected void initData() {
    }
}
