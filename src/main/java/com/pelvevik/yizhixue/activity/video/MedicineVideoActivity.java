/*
 * Shows video categories as a horizontal tab strip above a pager, inside a pull-to-refresh layout.
 * initView reads the starting tab from the intent and wires the back button and the pull
 * listeners. initData asks for the category list, and onSuccess turns the reply into a list whose
 * first two entries are fixed titles. initTabLayout then builds one fragment per entry, and
 * requesNewData sends each refresh or load-more to the fragment on the current page. The adapter
 * takes its page titles from classifyBeans, so that list's order must match mFragments.
 */
package com.pelvevik.yizhixue.activity.video;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.ClassifyBean;
import com.pelvevik.yizhixue.fragment.FreeFragment;
import com.pelvevik.yizhixue.fragment.NewestFragment;
import com.pelvevik.yizhixue.fragment.TechnologiesFragment;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MedicineVideoActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.view_pager)
    MyViewPager view_pager;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Position of the tab opened first, taken from the intent extra "index"; it is also passed to
     * every category fragment.
     */
    private int index;


    private List<ClassifyBean> classifyBeans = new ArrayList<>();
    /**
     * Stays null until a non-empty category reply arrives; requesNewData checks this to tell
     * whether any pages exist.
     */
    private List<Fragment> mFragments;
    private MyPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine_video);



    }

    @Override
    protected void initView() {
        // Bundle.getInt gives 0 when the key is absent, which opens the first page. The value must
        // be set before the category reply arrives, because initTabLayout reads it.
        index=getIntent().getExtras().getInt("index");
        initListener();
    }

    /**
     * Builds pages by position, not by content: position 0 gets NewestFragment, 1 gets
     * FreeFragment, and every later position gets a TechnologiesFragment for the matching entry.
     * It reads the field classifyBeans rather than result; both are the same list when called from
     * onSuccess. For a reply with three categories the list holds five entries, giving five pages,
     * with the first server category on page 2.
     */
    private void initTabLayout(List<ClassifyBean> result) {


        mFragments = new ArrayList<>();

        for (int i = 0; i < result.size(); i++) {
            if (i == 0) {

                mFragments.add(new NewestFragment());

            } else if (i == 1) {

                mFragments.add(new FreeFragment());

            } else {

               mFragments.add(TechnologiesFragment.newInstance(classifyBeans.get(i),index));
            }

        }

        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments);
        view_pager.setAdapter(mAdapter);
        tab_layout.setViewPager(view_pager);

        // A limit equal to the page count keeps every page alive, so the instances in mFragments
        // stay the ones requesNewData talks to.
        view_pager.setOffscreenPageLimit(mFragments.size());
        // Called after setViewPager, so the pager is already linked when the starting tab is
        // selected.
        tab_layout.setCurrentTab(index);
        tab_layout.setSnapOnTabClick(true);
        view_pager.setNoScroll(false);
    }

    @Override
    protected void initData() {
        QRequest.getIndex(Utils.getUToken(mContext),"中医视频", callback);
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

    }


    @Override
    public void onClick(View v) {
        // Only the back button is handled; it closes the activity.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    public void onSuccess(String result, int id) throws JSONException {
        // Only the reply with id 1117 is handled; any other id is ignored.
        switch (id) {
            case 1117:

                // A missing childrenList or a JSON null yields no list, and the check below turns
                // that into an empty one.
                String ClassifyBeans = new JSONObject(result).optString("childrenList");
                classifyBeans = getGson().fromJson(ClassifyBeans, new TypeToken<List<ClassifyBean>>() {
                }.getType());
                if (classifyBeans == null) classifyBeans = new ArrayList<>();
                // With no categories, no pages are built and mFragments stays null. Otherwise the
                // two fixed entries go in front. Each is inserted at 0, so the one inserted last
                // ends up first, matching NewestFragment on page 0 and FreeFragment on page 1.
                if (classifyBeans.size() > 0) {
                    classifyBeans.add(0,new ClassifyBean("免费"));
                    classifyBeans.add(0,new ClassifyBean("最新"));
                    initTabLayout(classifyBeans);
                }
                break;


        }
    }

    @Override
    public void onFailure(String jsonResult, String msg,int id) throws JSONException {
        showError(jsonResult);
    }




    @Override
    public void onNetError(int id) {
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this).navigationBarColor(R.color.home_text_more).statusBarDarkFont(false).init();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requesNewData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        requesNewData(true);
    }

    /**
     * Chooses the fragment by the pager's current position and casts it to the type initTabLayout
     * placed there, so any change to that layout must be mirrored here. isMore selects load-more
     * over refresh, and the fragment is handed the shared refresh layout.
     */
    private void requesNewData(boolean isMore) {
        // No pages while the category request has failed: only the pull is ended.
        if (mFragments == null) {
            if (isMore) mRefreshLayout.finishLoadMore(); else mRefreshLayout.finishRefresh();
            return;
        }
        int currentItem = view_pager.getCurrentItem();
        Fragment fragment = mFragments.get(currentItem);

        if (currentItem == 0) {
            NewestFragment f = (NewestFragment) fragment;
            if (isMore){
                f.getLodMoreNewData(mRefreshLayout);
            }else {
                f.getRefreshNetData(mRefreshLayout);}
        } else if (currentItem ==1) {
            FreeFragment f=(FreeFragment)fragment;
            if (isMore){
                f.getLodMoreNewData(mRefreshLayout);
            }else {
                f.getRefreshNetData(mRefreshLayout);}

        } else {
            TechnologiesFragment f=(TechnologiesFragment)fragment;
            if (isMore){
                f.getLodMoreNewData(mRefreshLayout);
            }else {
                f.getRefreshNetData(mRefreshLayout);}


        }



    }



    /**
     * Serves pages from the list it is given. Titles come from the activity's classifyBeans, which
     * holds one entry per fragment.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;

        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return classifyBeans.get(position).getRegionName();
        }



        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }



        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            super.destroyItem(container, position, object);
        }

        /**
         * Returning null gives the ViewPager no saved page state to restore.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

}
