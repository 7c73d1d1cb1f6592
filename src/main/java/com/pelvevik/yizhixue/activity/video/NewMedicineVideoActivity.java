/*
 * Shows video categories as a vertical tab list beside a pager, inside a pull-to-refresh layout,
 * with a title taken from the intent. initView reads the starting position and the title string
 * objectStr, and initData requests the category list. onSuccess prepends two fixed entries and
 * calls initTabLayout, which builds the tabs, picks the opening page and creates one fragment per
 * entry. When objectStr names a category, that category's position replaces the intent's index and
 * the tab list is hidden. Pulls go through requesNewData to the fragment on the current page, and
 * the adapter takes page titles from classifyBeans.
 */
package com.pelvevik.yizhixue.activity.video;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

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

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class NewMedicineVideoActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.tablayout)
    VerticalTabLayout tablayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.view_pager)
    MyViewPager view_pager;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Opening position. It starts from the intent and is overwritten in initTabLayout when
     * objectStr matches a category name.
     */
    private int index;


    private List<ClassifyBean> classifyBeans = new ArrayList<>();
    private List<Fragment> mFragments;
    private MyPagerAdapter mAdapter;
    /**
     * Text shown as the page title, and also the category name looked up among the tabs.
     */
    private String objectStr;
    /**
     * Set to 1 when objectStr is among the tab titles and 0 otherwise, while the tab adapter is
     * built.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_medicine_video);


    }

    @Override
    protected void initView() {
        // Bundle.getInt gives 0 when the key is absent, which means the first page.
        index=getIntent().getExtras().getInt("index");
        objectStr=getIntent().getExtras().getString("objectStr");
        tv_title.setText(objectStr);
        initListener();
    }

    /**
     * The anonymous tab adapter's initializer runs when the adapter is created, before the
     * fragment loop below, so the fragments receive any index it changed. The fragment loop reads
     * the field classifyBeans, which is the same list as result when called from onSuccess.
     */
    private void initTabLayout(List<ClassifyBean> result) {
        tablayout.setTabAdapter(new TabAdapter() {

            List<String> titles = new ArrayList<>();

            {
                // Collects one title per entry; when several entries equal objectStr, the last one
                // sets index. Example: for the list built from categories A and B, an objectStr of
                // A gives index 2.
                for (int i = 0; i < result.size(); i++) {
                    //添加tab选项标题
                    titles.add(result.get(i).regionName);
                    if (objectStr.equals(result.get(i).regionName)){
                        index=i;
                    }
                }
                if (titles.contains(objectStr)){
                    type=1;
                }else {
                    type=0;
                }

            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public ITabView.TabTitle getTitle(int position) {
                // Selected and unselected text colors come from two color resources.
                return new ITabView.TabTitle.Builder().setContent(titles.get(position))
                        //设置选中和未选中时的文字颜色
                        .setTextColor(getResources().getColor(R.color.color_2599D6), getResources().getColor(R.color.red_end))
                        .build();
            }

            // No tab uses a background resource, badge or icon.
            @Override
            public int getBackground(int position) {
                return 0;
            }

            @Override
            public ITabView.TabBadge getBadge(int position) {
                return null;
            }

            @Override
            public ITabView.TabIcon getIcon(int position) {
                return null;
            }


        });


        mFragments = new ArrayList<>();

        // Position 0 gets NewestFragment, 1 gets FreeFragment, and every later position gets a
        // TechnologiesFragment for its entry, so page positions line up with classifyBeans.
        for (int i = 0; i < result.size(); i++) {
            if (i == 0) {

                mFragments.add(new NewestFragment());

            } else if (i == 1) {

                mFragments.add(new FreeFragment());

            } else {

               mFragments.add(TechnologiesFragment.newInstance(classifyBeans.get(i),index));
            }

        }

        // The tab list is shown only when opening on the first page. Any other index, such as a
        // matched category, hides it so that only the pager is seen.
        if (index==0){
            tablayout.setVisibility(View.VISIBLE);
        }else {
            tablayout.setVisibility(View.GONE);
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments);
        view_pager.setNoScroll(false);
        view_pager.setAdapter(mAdapter);
        tablayout.setupWithViewPager(view_pager);
        // Keeps every page alive, so the instances in mFragments remain the ones requesNewData
        // reaches.
        view_pager.setOffscreenPageLimit(mFragments.size());
        // Selects the tab at index after the tab list has been linked to the pager.
        tablayout.setTabSelected(index);
        view_pager.setNoScroll(false);
    }

    @Override
    protected void initData() {
        QRequest.getIndex(Utils.getUToken(mContext),"中医视频", callback);
    }

    @Override
    public void onSuccess(String result, int id) throws JSONException {
        switch (id) {
            // Only the reply with id 1117 is handled.
            case 1117:

                String ClassifyBeans = new JSONObject(result).optString("childrenList");
                classifyBeans = getGson().fromJson(ClassifyBeans, new TypeToken<List<ClassifyBean>>() {
                }.getType());
                // A missing or empty childrenList builds nothing and leaves mFragments null. Each
                // insert goes to position 0, so the entry inserted last comes first, matching
                // NewestFragment on page 0 and FreeFragment on page 1.
                if (classifyBeans != null && classifyBeans.size() > 0) {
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

    private void initListener() {
        iv_back.setOnClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

    }


    @Override
    public void onClick(View v) {
        // Only the back button is handled; it finishes the activity.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        requesNewData(true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requesNewData(false);
    }

    /**
     * Picks the fragment by the current page and casts it to the type initTabLayout placed at that
     * position. isMore chooses load-more over refresh, and the fragment is given the shared
     * refresh layout.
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

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this).navigationBarColor(R.color.color_EDF0F4).statusBarDarkFont(false).init();
    }


    /**
     * Serves pages from the list it is given, with titles taken from classifyBeans, which has one
     * entry per fragment.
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
