/*
 * Builds the app's home screen: bound views are wired to click handlers that open other screens,
 * and a HomeDataClass helper fetches the home sections. Responses come back to onSuccess, which
 * switches on the request code to parse the JSON and fill one section per code, such as course
 * lists, banners, adverts, the live card, offline courses and the daily-learning list.
 * Pull-to-refresh repeats the whole fetch, while the scroll listener fades the title bar between
 * blue and white as the page moves. The daily-learning items are also pushed into the StarrySky
 * play list, with each item's list index stored in the song's artist field; intentOnceStudy reads
 * that index back and posts it as a sticky EventBus event. initView must run before initData,
 * setUserVisibleHint and the refresh callbacks, because it creates mHomeDataClass and
 * learnListAdapter and those methods use them without a null check.
 */
package com.pelvevik.yizhixue.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.imuxuan.floatingview.FloatingView;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.utils.Log;
import com.youth.banner.Banner;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.integral.IntegralMallActivity;
import com.pelvevik.yizhixue.activity.live.LiveDetailsActivity;
import com.pelvevik.yizhixue.activity.live.LiveListActivity;
import com.pelvevik.yizhixue.activity.news.NewsActivity;
import com.pelvevik.yizhixue.activity.offline.OfflineDetailActivity;
import com.pelvevik.yizhixue.activity.offline.OfflineListActivity;
import com.pelvevik.yizhixue.activity.oncelearn.OnceLearnActivity;
import com.pelvevik.yizhixue.activity.oncelearn.detail.LearnAudioDetailActivity;
import com.pelvevik.yizhixue.activity.other.MedicalInformationActivity;
import com.pelvevik.yizhixue.activity.other.SearchActivity;
import com.pelvevik.yizhixue.activity.person.HistoryActivity;
import com.pelvevik.yizhixue.activity.tools.AcupointActivity;
import com.pelvevik.yizhixue.activity.tools.BookActivity;
import com.pelvevik.yizhixue.activity.tools.ClockActivity;
import com.pelvevik.yizhixue.activity.tools.ConsiliaActivity;
import com.pelvevik.yizhixue.activity.tools.DietSearchActivity;
import com.pelvevik.yizhixue.activity.tools.MedicineSearchActivity;
import com.pelvevik.yizhixue.activity.tools.MedicineToolActivity;
import com.pelvevik.yizhixue.activity.tools.NewToolOtherActivity;
import com.pelvevik.yizhixue.activity.tools.PrescriptionSearchActivity;
import com.pelvevik.yizhixue.activity.video.CourseDetailsActivity;
import com.pelvevik.yizhixue.activity.video.MedicineVideoActivity;
import com.pelvevik.yizhixue.activity.video.NewMedicineVideoActivity;
import com.pelvevik.yizhixue.activity.video.PackageInfoActivity;
import com.pelvevik.yizhixue.activity.video.PreferentialActivity;
import com.pelvevik.yizhixue.activity.video.PreferentialDetailsActivity;
import com.pelvevik.yizhixue.activity.vip.VipFragmentActivity;
import com.pelvevik.yizhixue.adapter.IconAdapter;
import com.pelvevik.yizhixue.adapter.LearnListAdapter;
import com.pelvevik.yizhixue.adapter.NewRecommendAdapter;
import com.pelvevik.yizhixue.adapter.PackageAdapter;
import com.pelvevik.yizhixue.adapter.PreferentialAdapter2;
import com.pelvevik.yizhixue.adapter.PublicAdapter;
import com.pelvevik.yizhixue.adapter.SpeciaAdapter;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.bean.BannerBean;
import com.pelvevik.yizhixue.bean.HotClassBean;
import com.pelvevik.yizhixue.bean.IconBean;
import com.pelvevik.yizhixue.bean.LearnInfoBean;
import com.pelvevik.yizhixue.bean.LiveListBean;
import com.pelvevik.yizhixue.bean.MedicineBean;
import com.pelvevik.yizhixue.bean.MedicinesBean;
import com.pelvevik.yizhixue.bean.NewRecommendBean;
import com.pelvevik.yizhixue.bean.OfflineListBean;
import com.pelvevik.yizhixue.bean.PackageBean;
import com.pelvevik.yizhixue.bean.PreferentialBean;
import com.pelvevik.yizhixue.bean.RulesBean;
import com.pelvevik.yizhixue.bean.VipAdvertBean;
import com.pelvevik.yizhixue.bean.event.MoreItemEvent;
import com.pelvevik.yizhixue.bean.event.PlayInfoEvent;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.D;
import com.pelvevik.yizhixue.util.DialogUtils;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.HomeDataClass;
import com.pelvevik.yizhixue.util.LoadingDialog;
import com.pelvevik.yizhixue.util.StartActivityUtils;
import com.pelvevik.yizhixue.util.StatusBarHelper;
import com.pelvevik.yizhixue.util.TimeUtils;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.AutoLoadScrollView;
import com.pelvevik.yizhixue.view.AutoVerticalViewView;
import com.pelvevik.yizhixue.view.GridDividerItemDecoration;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.WrapContentLinearLayoutManager;
import com.pelvevik.yizhixue.view.floatview.LiveFloatView;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 首页fragment
 **/
public class HomeFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener, AutoLoadScrollView.ScrollViewListener {

    @BindView(R.id.icon_1)
    LinearLayout icon_1;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.teacher_more)
    TextView teacher_more;

    @BindView(R.id.new_more)
    TextView new_more;

    @BindView(R.id.box_more)
    TextView box_more;

    @BindView(R.id.preferential_more)
    TextView preferential_more;

    @BindView(R.id.re_teacher)
    MyRecyclerView re_teacher;

    @BindView(R.id.public_more)
    TextView public_more;

    @BindView(R.id.information_more)
    TextView information_more;

    /**
     * Four category panels. onClick maps them, in this order, to getMain4Cifi() entries 0 to 3,
     * and initData fills their texts from the same entries, so a panel's label and target always
     * come from one entry.
     */
    @BindView(R.id.layout_shiyijishu)
    RelativeLayout layout_shiyijishu;

    @BindView(R.id.layout_feiyichuancheng)

    RelativeLayout layout_feiyichuancheng;

    @BindView(R.id.layout_mingyi)

    RelativeLayout layout_mingyi;

    @BindView(R.id.layout_menzhen)

    RelativeLayout layout_menzhen;

    @BindView(R.id.re_public)
    MyRecyclerView re_public;

    @BindView(R.id.re_information)
    MyRecyclerView re_information;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.iv_body_add)
    RoundedImageView mIvBodyAdd;

    @BindView(R.id.layout_jishu_more)
    LinearLayout layoutJishuMore;

    @BindView(R.id.tv_zixun_more)
    TextView mTvZiXunMore;

    @BindView(R.id.scroll_view)
    AutoLoadScrollView scroll_view;

    @BindView(R.id.title)
    LinearLayout layoutTitle;

    @BindView(R.id.rv_home)
    MyRecyclerView rv_home;

    @BindView(R.id.tv_change)
    TextView tv_change;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.re_new)
    MyRecyclerView re_new;

    @BindView(R.id.re_preferential)
    MyRecyclerView re_preferential;

    @BindView(R.id.re_package)
    MyRecyclerView re_package;

    @BindView(R.id.ll_package)
    LinearLayout ll_package;

    @BindView(R.id.icon_2)
    LinearLayout icon_2;
    @BindView(R.id.icon_3)
    LinearLayout icon_3;
    @BindView(R.id.icon_4)
    LinearLayout icon_4;
    @BindView(R.id.icon_5)
    LinearLayout icon_5;
    /**
     * icon_11 to icon_15 go with getMainIcon0818() entries 5 to 9. initData sets the matching
     * iv_title11..15 and tv_title11..15 from those entries, and onClick reads the objectStr of the
     * same index.
     */
    @BindView(R.id.icon_11)
    LinearLayout icon_11;

    @BindView(R.id.icon_12)
    LinearLayout icon_12;

    @BindView(R.id.icon_13)
    LinearLayout icon_13;

    @BindView(R.id.icon_14)
    LinearLayout icon_14;

    @BindView(R.id.icon_15)
    LinearLayout icon_15;

    @BindView(R.id.riv_img)
    RoundedImageView riv_img;

    @BindView(R.id.tv_live_title)
    TextView tv_live_title;

    @BindView(R.id.tv_sub_des)
    TextView tv_sub_des;

    @BindView(R.id.tv_sub_title)
    TextView tv_sub_title;

    @BindView(R.id.iv_live)
    ImageView iv_live;

    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.tv_top_live)
    TextView tv_top_live;

    /**
     * Icon images and titles in the top grid. initData fills them from getMainIcon0818() in a
     * shuffled order: entry 0 goes to the *2 views, entry 1 to *1, entry 2 to *5, entry 3 to the
     * offline icon and entry 4 to *3.
     */
    @BindView(R.id.iv_title1)
    ImageView iv_title1;

    @BindView(R.id.iv_news)
    ImageView iv_news;

    @BindView(R.id.tv_title1)
    TextView tv_title1;

    @BindView(R.id.iv_title2)
    ImageView iv_title2;

    @BindView(R.id.tv_title2)
    TextView tv_title2;

    @BindView(R.id.iv_title3)
    ImageView iv_title3;

    @BindView(R.id.tv_title3)
    TextView tv_title3;

    @BindView(R.id.tv_offline)
    TextView tv_offline;

    @BindView(R.id.iv_title4)
    ImageView iv_title4;

    @BindView(R.id.iv_title5)
    ImageView iv_title5;


    @BindView(R.id.tv_title5)
    TextView tv_title5;

    @BindView(R.id.tv_title11)
    TextView tv_title11;

    @BindView(R.id.tv_title12)
    TextView tv_title12;

    @BindView(R.id.tv_title13)
    TextView tv_title13;

    @BindView(R.id.tv_title14)
    TextView tv_title14;

    @BindView(R.id.tv_title15)
    TextView tv_title15;

    @BindView(R.id.iv_title11)
    ImageView iv_title11;

    @BindView(R.id.iv_title12)
    ImageView iv_title12;

    @BindView(R.id.iv_title13)
    ImageView iv_title13;

    @BindView(R.id.iv_title14)
    ImageView iv_title14;

    @BindView(R.id.iv_title15)
    ImageView iv_title15;

    /**
     * Title, subtitle and content of the four category panels; index n-1 of getMain4Cifi() fills
     * the views ending in n.
     */
    @BindView(R.id.tv_item_title1)
    TextView tv_item_title1;

    @BindView(R.id.tv_item_subTitle1)
    TextView tv_item_subTitle1;

    @BindView(R.id.tv_item_content1)
    TextView tv_item_content1;

    @BindView(R.id.tv_item_title2)
    TextView tv_item_title2;

    @BindView(R.id.tv_item_subTitle2)
    TextView tv_item_subTitle2;

    @BindView(R.id.tv_item_content2)
    TextView tv_item_content2;

    @BindView(R.id.tv_item_title3)
    TextView tv_item_title3;

    @BindView(R.id.tv_item_subTitle3)
    TextView tv_item_subTitle3;

    @BindView(R.id.tv_item_content3)
    TextView tv_item_content3;

    @BindView(R.id.tv_item_title4)
    TextView tv_item_title4;

    @BindView(R.id.tv_item_subTitle4)
    TextView tv_item_subTitle4;

    @BindView(R.id.tv_item_content4)
    TextView tv_item_content4;

    @BindView(R.id.view)
    View view;

    /**
     * Second and third offline course cards. Their clicks use mGoOfflinDetailId1 and
     * mGoOfflinDetailId2, which are filled from entries 1 and 2 of the 1626 response.
     */
    @BindView(R.id.rel_layout_off_home1)
    RelativeLayout relLayoutOffHome1;

    @BindView(R.id.rel_layout_off_home2)
    RelativeLayout relLayoutOffHome2;


    @BindView(R.id.riv_home_offline_img)
    RoundedImageView mRivhomeOfflineImg;

    @BindView(R.id.tv_home_offline_title)
    TextView mTvHomeOfflineTitle;

    @BindView(R.id.tv_home_offline_sub_title)
    TextView mTvHomeOfflineSubTitle;

    @BindView(R.id.tv_offline_home_price)
    TextView mTvHomeOfflinePrice;

    @BindView(R.id.tv_offline_home_price2)
    TextView mTvHomeOfflinePrice2;

    @BindView(R.id.tv_home_offline_time)
    TextView mTvHomeOfflineSubTitme;

    @BindView(R.id.tv_home_offline_status)
    TextView mTvHomeOfflineStatus;

    @BindView(R.id.tv_home_offline_status2)
    TextView mTvHomeOfflineStatus2;


    /**
     * First offline course card. Its click uses mGoOfflinDetailId, which comes from entry 0 of the
     * 1626 response.
     */
    @BindView(R.id.ll_home_offline)
    LinearLayout mLlHomeOfllineView;

    @BindView(R.id.iv_offline)
    ImageView mIvOffLine;
    @BindView(R.id.img_title_sub1)
    RoundedImageView imgTitleSub1;
    @BindView(R.id.tv_title_off1)
    TextView tvTitleOff1;
    @BindView(R.id.tv_offline_price_home1)
    TextView tvOfflinePriceHome1;
    @BindView(R.id.tv_offline_price2_home1)
    TextView tvOfflinePrice2Home1;
    @BindView(R.id.img_title_sub2)
    RoundedImageView imgTitleSub2;
    @BindView(R.id.tv_title_off2)
    TextView tvTitleOff2;
    @BindView(R.id.tv_offline_price_home2)
    TextView tvOfflinePriceHome2;
    @BindView(R.id.tv_offline_price2_home2)
    TextView tvOfflinePrice2Home2;
    @BindView(R.id.tv_status_home)
    TextView tvStatusHome;
    @BindView(R.id.tv_status_home1)
    TextView tvStatusHome1;
    @BindView(R.id.tv_status_home2)
    TextView tvStatusHome2;
    @BindView(R.id.icon_offlin)
    LinearLayout mLlOffLine;

    @BindView(R.id.icon_top_live)
    LinearLayout mLlTopLive;
    @BindView(R.id.iv_top_live)
    ImageView mIvTopLive;

    /**
     * Decorative view whose alpha onScrollChanged keeps in step with the title bar: 1 at the top
     * of the page and 0 past the fade range.
     */
    @BindView(R.id.arcview)
    View mArcview;


    @BindView(R.id.tv_offline_more)
    TextView mTvOffLineMore;

    @BindView(R.id.ll_hot_all_view)
    LinearLayout mLlHotAllView;

    @BindView(R.id.re_hot_class)
    MyRecyclerView mRvHotClass;

    @BindView(R.id.iv_jilu)
    ImageView iv_jilu;

    /**
     * The refresh listener is this fragment. Every success or failure callback calls
     * finishRefresh, so the spinner stops whichever request returns first.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Passed with tv_1ive_more to mHomeDataClass.showHomeSuild every time the fragment's
     * visibility hint changes.
     */
    @BindView(R.id.ll_live_all)
    LinearLayout ll_live_all;
    @BindView(R.id.ll_live)
    LinearLayout ll_live;

    @BindView(R.id.rl_clock)
    LinearLayout rl_clock;

    @BindView(R.id.ll_zhenduan)
    LinearLayout ll_zhenduan;

    @BindView(R.id.rl_yian)
    LinearLayout rl_yian;

    @BindView(R.id.ll_book)
    LinearLayout ll_book;

    @BindView(R.id.ll_acupoint)
    LinearLayout ll_acupoint;

    @BindView(R.id.ll_tongue)
    LinearLayout ll_tongue;

    @BindView(R.id.ll_medicine)
    LinearLayout ll_medicine;

    @BindView(R.id.ll_prescription)
    LinearLayout ll_prescription;

    @BindView(R.id.ll_news)
    LinearLayout ll_news;

    @BindView(R.id.ll_live_more)
    LinearLayout ll_live_more;

    @BindView(R.id.tv_1ive_more)
    TextView tv_1ive_more;

    /**
     * Daily-learning section. Request 1722 hides it when the returned list is empty and shows it
     * otherwise.
     */
    @BindView(R.id.ll_studyonce_all)
    LinearLayout studyOnceLy;

    @BindView(R.id.tv_studyonce_more)
    TextView tv_studyonce_more;

    @BindView(R.id.studyOnce_Recycler)
    MyRecyclerView studyRecycler;

    //每日一学
    private List<LearnInfoBean> learnInfoBeans;
    private LearnListAdapter learnListAdapter;

    /**
     * Vertical scrolling ticker filled by request 1125 with one MedicineBean per article.
     */
    @BindView(R.id.au_banner)
    AutoVerticalViewView mBannerView;

    /**
     * bannerBeans feeds the main banner from 1114. mAdvertBeans holds the single in-page advert
     * built in 1121, which the iv_body_add click reads at index 0.
     */
    private List<BannerBean> bannerBeans, mAdvertBeans;
    private List<NewRecommendBean> recommendBeans, speciaBeans, listBeans;
    private List<PreferentialBean> preferentialBeans;//优惠活动
    private List<MedicinesBean> medicineBeans;
    /**
     * Id of the first live item from request 1617. While it stays empty, clicks on ll_live do
     * nothing.
     */
    private String seedingID = "";
    /**
     * Page counter for hot-class loading. It is handed to HomeDataClass by value at construction,
     * so later increments in onLoadMore only affect the page sent by that method.
     */
    private int mPage = 1;

    private List<IconBean> iconBeans;
    private IconAdapter iconAdapter;
    private SpeciaAdapter speciaAdapter;
    private NewRecommendAdapter recommendAdapter;


    /**
     * Shown once in initView. onSuccess only dismisses it, while onFailure and onNetError also set
     * it to null, so after a failure later callbacks skip it.
     */
    private LoadingDialog mLoadingDialog;

    private PackageAdapter packageAdapter;
    private List<PackageBean> packageBeans;

    private PublicAdapter publicAdapter;

    /**
     * The field has the same name as its class. Inside this fragment, bare references to
     * PreferentialAdapter2 in expressions resolve to this field.
     */
    private PreferentialAdapter2 PreferentialAdapter2;

    /**
     * Alpha of the title bar, kept as a string. It is "1" at the top, a two-decimal value inside
     * the fade range, and "256" as a marker that the page was scrolled past the range.
     */
    private String mAlpha = "1";//透明度
    /**
     * Colour last applied to the title bar: opaque blue at rest, fading blue inside the range, and
     * white past it.
     */
    private int argb = Color.argb(255, 37, 153, 214);//默认

    private HomeDataClass mHomeDataClass;
    /**
     * Ids of the three offline courses shown on the home cards. An empty or null id makes the
     * matching card open the offline list instead of a detail screen.
     */
    private String mGoOfflinDetailId, mGoOfflinDetailId1, mGoOfflinDetailId2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }


    /**
     * Registers for EventBus first, so PlayInfoEvent updates reach the fragment; onDestroy
     * unregisters it. It then shows the loading dialog before any request is made and creates the
     * data helper only once. It builds the daily-learning list before initListener, which needs
     * learnListAdapter to exist.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mLoadingDialog = new LoadingDialog(getMainActivity(), R.style.LoadingDialogStyle2);

        mLoadingDialog.showDialog("");
        // The null check keeps one helper across repeated initView calls on the same fragment
        // instance, along with the refresh layout and callback it was built with.
        if (mHomeDataClass == null) {
            mHomeDataClass = new HomeDataClass(mPage, getMainActivity(), callback, mRefreshLayout);
        }

        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        studyRecycler.setLayoutManager(linearLayoutManager);
        // Created with no data; request 1722 later supplies the items through setNewData.
        learnListAdapter = new LearnListAdapter(R.layout.learnoncelist_itemlayout, null);
        learnListAdapter.openLoadAnimation();
        studyRecycler.setAdapter(learnListAdapter);
        initListener();
    }

    /**
     * Adds nothing to the saved state, so the lists and ids are rebuilt from the network rather
     * than restored.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Routes every clickable home view to onClick, sets this fragment as refresh and scroll
     * listener, and adds the one item listener that needs extra handling, for the daily-learning
     * rows.
     */
    private void initListener() {
        mRefreshLayout.setOnRefreshListener(this);
        // Load-more stays off, so the pager cannot trigger onLoadMore by itself; only
        // pull-to-refresh is active.
        mRefreshLayout.setEnableLoadMore(false);
        iv_jilu.setOnClickListener(this);
        scroll_view.setScrollViewListener(this);
        ll_live_more.setOnClickListener(this);
        ll_live.setOnClickListener(this);
        preferential_more.setOnClickListener(this);
        new_more.setOnClickListener(this);
        public_more.setOnClickListener(this);
        box_more.setOnClickListener(this);
        teacher_more.setOnClickListener(this);
        icon_11.setOnClickListener(this);
        icon_12.setOnClickListener(this);
        icon_13.setOnClickListener(this);
        icon_14.setOnClickListener(this);
        icon_15.setOnClickListener(this);
        layout_shiyijishu.setOnClickListener(this);
        layout_feiyichuancheng.setOnClickListener(this);
        layout_mingyi.setOnClickListener(this);
        layout_menzhen.setOnClickListener(this);
        layoutJishuMore.setOnClickListener(this);
        information_more.setOnClickListener(this);
        tv_change.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        rl_clock.setOnClickListener(this);
        ll_zhenduan.setOnClickListener(this);
        rl_yian.setOnClickListener(this);
        ll_book.setOnClickListener(this);
        ll_acupoint.setOnClickListener(this);
        ll_tongue.setOnClickListener(this);
        ll_medicine.setOnClickListener(this);
        ll_prescription.setOnClickListener(this);
        ll_news.setOnClickListener(this);
        icon_1.setOnClickListener(this);
        mLlTopLive.setOnClickListener(this);
        icon_2.setOnClickListener(this);
        icon_3.setOnClickListener(this);
        icon_4.setOnClickListener(this);
        mLlOffLine.setOnClickListener(this);
        icon_5.setOnClickListener(this);
        mLlHomeOfllineView.setOnClickListener(this);
        relLayoutOffHome1.setOnClickListener(this);
        relLayoutOffHome2.setOnClickListener(this);
        mTvOffLineMore.setOnClickListener(this);
        mTvZiXunMore.setOnClickListener(this);
        tv_studyonce_more.setOnClickListener(this);
        // A daily-learning row needs storage and recording permissions before playback starts.
        // requestEachCombined emits one combined Permission, which is granted only when all three
        // are granted.
        learnListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    // The grant result is also written under HAS_PERMISSION, set
                                    // to true here and to false in the else branch.
                                    D.getInstance(getActivity()).putBoolean("HAS_PERMISSION", true);
                                    Bundle bundle;
                                    bundle = new Bundle();
                                    // position indexes learnInfoBeans directly. This works because
                                    // the adapter was given that same list in request 1722.
                                    LearnInfoBean learnInfoBean = learnInfoBeans.get(position);
                                    if (learnInfoBean != null) {
                                        bundle.putSerializable("player_edtail", learnInfoBean);
                                    }

                                    bundle.putInt("player_itempos", position);
                                    startActivity(LearnAudioDetailActivity.class, bundle);
                                    // Opening the audio screen pauses an ongoing live stream and
                                    // removes the floating window, so two players do not run at
                                    // once.
                                    if (LiveFloatView.getInstance().getPlayer()) {//判断是否直播
                                        LiveFloatView.getInstance().isPlayer();//暂停播放
                                    }
                                    FloatingView.get().remove();
                                } else {
                                    D.getInstance(getActivity()).putBoolean("HAS_PERMISSION", false);
                                    // On denial the dialog explains why the permissions are
                                    // needed, and its button opens the app's system settings page,
                                    // where they can be granted by hand.
                                    Dialog dismissDialog = DialogUtils.showPermissions(getActivity(), "权限提醒", "每日一学播放音频文件需要用到读写文件权限以及录音权限组,拒绝后会导致音频文件不能正常播放,为了更好的体验请运行程序使用这些权限"
                                            , new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    DialogUtils.launchAppDetailsSettings(getActivity());
                                                }
                                            });
                                    DialogUtils.show(getActivity(), dismissDialog);
                                }
                            }
                        });

            }

        });
    }

    /**
     * Runs the same status-bar setup as userVisible. setStatusBarColor exists only from API 21, so
     * older devices keep their default bar.
     */
    @Override
    protected void lazyLoad() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getMainActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
            StatusBarHelper.statusBarTextDark(getMainActivity());
        }
    }

    /**
     * Starts the home requests, then applies the cached RulesBean at once without waiting for
     * them. A null RulesBean leaves the default icons and texts in place.
     */
    @Override
    protected void initData() {
        mHomeDataClass.getNetData();
        RulesBean rules = YiApplication.app.getRules();
        if (rules != null) {
            if (rules.getMainIcon0818() != null && rules.getMainIcon0818().size() > 0) {
                // Image and title of each entry go to the same pair of views. The order below is
                // the layout mapping described at the bound fields: 0 to *2, 1 to *1, 2 to *5, 3
                // to the offline icon, 4 to *3, and 5 to 9 to *11 to *15.
                GlideLoader.setImageSquare(getMainActivity(), rules.getMainIcon0818().get(0).getPath(), iv_title2);
                GlideLoader.setImageSquare(getMainActivity(), rules.getMainIcon0818().get(1).getPath(), iv_title1);
                GlideLoader.setImageSquare(getMainActivity(), rules.getMainIcon0818().get(2).getPath(), iv_title5);
                GlideLoader.setImageSquare(getMainActivity(), rules.getMainIcon0818().get(3).getPath(), mIvOffLine);
                GlideLoader.setImageSquare(getMainActivity(), rules.getMainIcon0818().get(4).getPath(), iv_title3);
                GlideLoader.setImageSquare(getMainActivity(), rules.getMainIcon0818().get(5).getPath(), iv_title11);
                GlideLoader.setImageSquare(getMainActivity(), rules.getMainIcon0818().get(6).getPath(), iv_title12);
                GlideLoader.setImageSquare(getMainActivity(), rules.getMainIcon0818().get(7).getPath(), iv_title13);
                GlideLoader.setImageSquare(getMainActivity(), rules.getMainIcon0818().get(8).getPath(), iv_title14);
                GlideLoader.setImageSquare(getMainActivity(), rules.getMainIcon0818().get(9).getPath(), iv_title15);
                tv_title2.setText(rules.getMainIcon0818().get(0).getTitle());
                tv_title1.setText(rules.getMainIcon0818().get(1).getTitle());
                tv_title5.setText(rules.getMainIcon0818().get(2).getTitle());
                tv_offline.setText(rules.getMainIcon0818().get(3).getTitle());
                tv_title3.setText(rules.getMainIcon0818().get(4).getTitle());
                tv_title11.setText(rules.getMainIcon0818().get(5).getTitle());
                tv_title12.setText(rules.getMainIcon0818().get(6).getTitle());
                tv_title13.setText(rules.getMainIcon0818().get(7).getTitle());
                tv_title14.setText(rules.getMainIcon0818().get(8).getTitle());
                tv_title15.setText(rules.getMainIcon0818().get(9).getTitle());
            }

            // Each getMain4Cifi entry fills title, subtitle and content of one panel. Entry 0 goes
            // to the *1 views, through to entry 3 on the *4 views.
            if (rules.getMain4Cifi() != null && rules.getMain4Cifi().size() > 0) {
                tv_item_title1.setText(rules.getMain4Cifi().get(0).getTitle());
                tv_item_subTitle1.setText(rules.getMain4Cifi().get(0).getSubTitle());
                tv_item_content1.setText(rules.getMain4Cifi().get(0).getContent());
                tv_item_title2.setText(rules.getMain4Cifi().get(1).getTitle());
                tv_item_subTitle2.setText(rules.getMain4Cifi().get(1).getSubTitle());
                tv_item_content2.setText(rules.getMain4Cifi().get(1).getContent());
                tv_item_title3.setText(rules.getMain4Cifi().get(2).getTitle());
                tv_item_subTitle3.setText(rules.getMain4Cifi().get(2).getSubTitle());
                tv_item_content3.setText(rules.getMain4Cifi().get(2).getContent());
                tv_item_title4.setText(rules.getMain4Cifi().get(3).getTitle());
                tv_item_subTitle4.setText(rules.getMain4Cifi().get(3).getSubTitle());
                tv_item_content4.setText(rules.getMain4Cifi().get(3).getContent());
            }

        }

    }

    /**
     * Passes every visibility change to the helper together with the live section views.
     * mHomeDataClass must already exist, so this relies on initView having run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mHomeDataClass.showHomeSuild(isVisibleToUser, ll_live_all, tv_1ive_more);
    }

    /**
     * Repeats the transparent status bar with dark icons each time the fragment becomes visible
     * again. Another tab may have changed the bar in the meantime.
     */
    @Override
    protected void userVisible() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getMainActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
            StatusBarHelper.statusBarTextDark(getMainActivity());
        }
    }


    /**
     * One fresh Bundle per click, so keys set for one target never leak into another. Most cases
     * open a screen directly; the rest read their target from RulesBean or from ids stored by
     * earlier responses.
     */
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_jilu:
                startActivity(HistoryActivity.class);
                break;
            case R.id.ll_live_more:
                startActivity(LiveListActivity.class, bundle);
                break;
            case R.id.tv_search://搜索
                startActivity(SearchActivity.class);
                break;
            case R.id.box_more://名医工具更多
                startActivity(MedicineToolActivity.class);
                break;
            case R.id.preferential_more://优惠活动更多
                startActivity(PreferentialActivity.class, bundle);
                break;
            // These two views share icon_11's target, index 5 of getMainIcon0818().
            case R.id.teacher_more:
            case R.id.layout_jishu_more:
                // Without RulesBean there is no objectStr to pass, so the click is ignored rather
                // than opening an unfiltered list.
                if (YiApplication.app.getRules() == null) break;
                bundle.putString("objectStr", YiApplication.app.getRules().getMainIcon0818().get(5).getObjectStr());
                startActivity(NewMedicineVideoActivity.class, bundle);
                break;

            case R.id.icon_11:
                if (YiApplication.app.getRules() == null) break;
                bundle.putString("objectStr", YiApplication.app.getRules().getMainIcon0818().get(5).getObjectStr());
                startActivity(NewMedicineVideoActivity.class, bundle);
                break;
            case R.id.icon_12:
                if (YiApplication.app.getRules() == null) break;
                bundle.putString("objectStr", YiApplication.app.getRules().getMainIcon0818().get(6).getObjectStr());
                startActivity(NewMedicineVideoActivity.class, bundle);
                break;
            case R.id.icon_13:
                if (YiApplication.app.getRules() == null) break;
                bundle.putString("objectStr", YiApplication.app.getRules().getMainIcon0818().get(7).getObjectStr());
                startActivity(NewMedicineVideoActivity.class, bundle);
                break;
            case R.id.icon_14:
                if (YiApplication.app.getRules() == null) break;
                bundle.putString("objectStr", YiApplication.app.getRules().getMainIcon0818().get(8).getObjectStr());
                startActivity(NewMedicineVideoActivity.class, bundle);
                break;
            case R.id.icon_15:
                if (YiApplication.app.getRules() == null) break;
                bundle.putString("objectStr", YiApplication.app.getRules().getMainIcon0818().get(9).getObjectStr());
                startActivity(NewMedicineVideoActivity.class, bundle);
                break;
            case R.id.layout_shiyijishu:
                if (YiApplication.app.getRules() == null) break;
                bundle.putString("objectStr", YiApplication.app.getRules().getMain4Cifi().get(0).getObjectStr());
                startActivity(NewMedicineVideoActivity.class, bundle);
                break;
            case R.id.layout_feiyichuancheng:
                if (YiApplication.app.getRules() == null) break;
                bundle.putString("objectStr", YiApplication.app.getRules().getMain4Cifi().get(1).getObjectStr());
                startActivity(NewMedicineVideoActivity.class, bundle);
                break;
            case R.id.layout_mingyi:
                if (YiApplication.app.getRules() == null) break;
                bundle.putString("objectStr", YiApplication.app.getRules().getMain4Cifi().get(2).getObjectStr());
                startActivity(NewMedicineVideoActivity.class, bundle);
                break;
            case R.id.layout_menzhen:
                if (YiApplication.app.getRules() == null) break;
                bundle.putString("objectStr", YiApplication.app.getRules().getMain4Cifi().get(3).getObjectStr());
                startActivity(NewMedicineVideoActivity.class, bundle);
                break;
            // Asks again for the special list with the same callback. Its response replaces
            // speciaAdapter and its data in onSuccess.
            case R.id.tv_change://换一批
                QRequest.getSpeciaList(Utils.getUToken(getMainActivity()), callback);
                break;
            case R.id.tv_zixun_more://医学资讯更多
                startActivity(MedicalInformationActivity.class);
                break;
            case R.id.information_more:
                startActivity(MedicalInformationActivity.class);
                break;
            // This view only gets this fragment as click listener in request 1121, at the same
            // time mAdvertBeans is filled, so index 0 exists when this case runs.
            case R.id.iv_body_add://插屏
                mHomeDataClass.setClickItemGoType(mAdvertBeans, 0);
                break;

            //中医工具
            case R.id.rl_clock:
                startActivity(ClockActivity.class);
                break;
            // Opens the shared tool screen with a fixed id "1" and type "16" taken from this code.
            case R.id.ll_zhenduan:
                bundle.putString("id", "1");
                bundle.putString("type", "16");
                startActivity(NewToolOtherActivity.class, bundle);
                break;
            case R.id.rl_yian:
                startActivity(ConsiliaActivity.class);
                break;
            case R.id.ll_book:
                startActivity(BookActivity.class);
                break;
            case R.id.ll_acupoint:
                startActivity(AcupointActivity.class);
                break;
            case R.id.ll_tongue:
                startActivity(DietSearchActivity.class);
                break;
            case R.id.ll_medicine:
                startActivity(MedicineSearchActivity.class);
                break;
            case R.id.ll_prescription:
                startActivity(PrescriptionSearchActivity.class);
                break;
            case R.id.ll_news://点击咨询
                startActivity(NewsActivity.class);
                break;
            case R.id.new_more:
                bundle.putInt("index", 0);
                startActivity(MedicineVideoActivity.class, bundle);
                break;
            // "index" and "objectStr" together pick the screen's starting tab and filter: 1 with
            // "免费" here, and 0 with "最新" for icon_2.
            case R.id.public_more:
                bundle.putInt("index", 1);
                bundle.putString("objectStr", "免费");
                startActivity(NewMedicineVideoActivity.class, bundle);
                break;
            case R.id.icon_1://资讯
                startActivity(MedicalInformationActivity.class);
                break;
            case R.id.icon_2://最新
                bundle.putInt("index", 0);
                bundle.putString("objectStr", "最新");
                startActivity(NewMedicineVideoActivity.class, bundle);
                break;
            // Opens the live detail screen only after request 1617 has given an id; before that
            // the click has no effect.
            case R.id.ll_live:
                if (!seedingID.equals("")) {
                    bundle.putString("id", seedingID);
                    startActivity(LiveDetailsActivity.class, bundle);
                }
                break;
            case R.id.icon_3:
                startActivity(MedicineToolActivity.class);
                break;
            case R.id.icon_4:
                startActivity(IntegralMallActivity.class);
                break;
            case R.id.icon_5:
                startActivity(VipFragmentActivity.class);
                break;
            case R.id.icon_offlin://直播课程
                startActivity(LiveListActivity.class, bundle);
                break;
            // With a stored id the card opens that course's detail with goodsId "103"; with an
            // empty or null id it falls back to the full offline list. The two cards below follow
            // the same rule.
            case R.id.ll_home_offline://线上线下课
                if (TextUtils.isEmpty(mGoOfflinDetailId)) {
                    startActivity(OfflineListActivity.class, bundle);
                    break;
                }
                bundle.putString("id", mGoOfflinDetailId);
                bundle.putString("goodsId", "103");
                startActivity(OfflineDetailActivity.class, bundle);
                break;
            case R.id.tv_offline_more:
                startActivity(OfflineListActivity.class, bundle);//线下课更多
                break;
            case R.id.rel_layout_off_home1://线下课1
                if (TextUtils.isEmpty(mGoOfflinDetailId1)) {
                    startActivity(OfflineListActivity.class, bundle);
                    break;
                }
                bundle.putString("id", mGoOfflinDetailId1);
                bundle.putString("goodsId", "103");
                startActivity(OfflineDetailActivity.class, bundle);
                break;
            case R.id.rel_layout_off_home2://线下课2
                if (TextUtils.isEmpty(mGoOfflinDetailId2)) {
                    startActivity(OfflineListActivity.class, bundle);
                    break;
                }
                bundle.putString("id", mGoOfflinDetailId2);
                bundle.putString("goodsId", "103");
                startActivity(OfflineDetailActivity.class, bundle);
                break;
            // Both views go through intentOnceStudy, so the daily-learning screen can first be
            // told which item is playing.
            case R.id.tv_studyonce_more://每日一学
                intentOnceStudy(bundle);
                break;
            case R.id.icon_top_live:
                intentOnceStudy(bundle);
                break;
        }
    }

    /**
     * Before opening the daily-learning screen, reports the item now playing. The artist field
     * holds the item's list index, set as a string in request 1722. An artist containing "//", "="
     * or "-" is treated as not an index (-1), and then no event is posted. For artist "3" with
     * song id "42", a sticky MoreItemEvent("42", 3) is posted. The activity opens either way,
     * unless an exception is thrown.
     */
    public void intentOnceStudy(Bundle bundle) {
        try {
            SongInfo songInfo = StarrySky.with().getNowPlayingSongInfo();
            // With nothing playing, no event is sent and the screen opens without a selection.
            if (songInfo != null) {
                String artist = songInfo.getArtist();
                int artisResult = -1;

                if (artist.contains("//") || artist.contains("=") || artist.contains("-")) {
                    artisResult = -1;
                } else {
                    artisResult = Integer.valueOf(artist);
                }

                String songId = songInfo.getSongId();
                //发送更多意图给界面
                if (artisResult != -1) {
                    if (!TextUtils.isEmpty(songId)) {
                        // Sticky posting keeps the event in EventBus, so a subscriber that
                        // registers after this call, like a screen that is just starting, still
                        // receives it.
                        EventBus.getDefault().postSticky(new MoreItemEvent(songId, artisResult));
                    } else {
                        EventBus.getDefault().postSticky(new MoreItemEvent("", artisResult));
                    }
                }
            }
            // Any exception thrown before this point, such as Integer.valueOf failing on a
            // non-numeric artist, jumps to the empty catch, so the screen is not opened for that
            // click.
            bundle.putString("name", "每日一学");
            startActivity(OnceLearnActivity.class, bundle);

        } catch (Exception e) {

        }
    }

    /**
     * Handles every successful response. It stops the loading dialog and the refresh spinner
     * (after 500 ms), then parses data by requestCode. Each case rebuilds its section from
     * scratch, making a new adapter and setting it on the list, so a refresh replaces the old
     * items instead of adding to them. Any exception not caught inside a case ends the call
     * silently, leaving that section as it was.
     */
    @Override
    public void onSuccess(String data, int requestCode) {
        try {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
            mRefreshLayout.finishRefresh(500);
            // One Bundle is created per response and captured by the item listeners built below.
            // Every click on that list reuses it, and putString simply overwrites the "id" left by
            // an earlier click.
            Bundle bundle = new Bundle();
            switch (requestCode) {
                // Newest courses, a bare JSON array. A click opens the course detail with the
                // clicked item's id.
                case 1112:
                    recommendBeans = getGson().fromJson(data, new TypeToken<List<NewRecommendBean>>() {
                    }.getType());
                    recommendAdapter = new NewRecommendAdapter(R.layout.item_home_new, recommendBeans);  //最新课程
                    recommendAdapter.setReturnOne(true);
                    recommendAdapter.openLoadAnimation();
                    recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            bundle.putString("id", recommendBeans.get(position).getId());
                            startActivity(CourseDetailsActivity.class, bundle);
                        }
                    });
                    re_new.setLayoutManager(new LinearLayoutManager(getMainActivity()));
                    re_new.setAdapter(recommendAdapter);
                    break;
                // Same handling as 1112 for the special list in re_teacher. The tv_change button
                // asks for this list again on demand.
                case 1113:
                    speciaBeans = getGson().fromJson(data, new TypeToken<List<NewRecommendBean>>() {
                    }.getType());
                    speciaAdapter = new SpeciaAdapter(R.layout.item_home_teacher, speciaBeans);  //实用技术
                    speciaAdapter.setReturnSize(true);
                    speciaAdapter.openLoadAnimation();
                    speciaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            bundle.putString("id", speciaBeans.get(position).getId());
                            startActivity(CourseDetailsActivity.class, bundle);
                        }
                    });
                    re_teacher.setLayoutManager(new LinearLayoutManager(getMainActivity()));
                    re_teacher.setAdapter(speciaAdapter);
                    break;
                // Banner images, a bare array. The helper does the image loading and the click
                // routing.
                case 1114:
                    bannerBeans = getGson().fromJson(data, new TypeToken<List<BannerBean>>() {
                    }.getType());
                    mHomeDataClass.loadBanner(banner, bannerBeans);
                    break;
                // Unlike the bare arrays above, this response is an object whose "list" field
                // holds the courses. The two-column grid decoration is added only while none is
                // attached, because the same RecyclerView is set up again on each refresh and
                // decorations would otherwise pile up.
                case 1115:
                    String list = new JSONObject(data).optString("list");
                    listBeans = getGson().fromJson(list, new TypeToken<List<NewRecommendBean>>() {
                    }.getType());
                    publicAdapter = new PublicAdapter(R.layout.item_home_public, listBeans);  //公开课
                    publicAdapter.setReturnSize(true);
                    publicAdapter.openLoadAnimation();
                    publicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            bundle.putString("id", listBeans.get(position).getId());
                            startActivity(CourseDetailsActivity.class, bundle);
                        }
                    });
                    re_public.setLayoutManager(new GridLayoutManager(getMainActivity(), 2));
                    if (re_public.getItemDecorationCount() == 0) {
                        re_public.addItemDecoration(new GridDividerItemDecoration(2, 20, 10));
                    }
                    re_public.setAdapter(publicAdapter);
                    break;
                // Navigation icons in a four-column grid. Child clicks pick a screen by goToType:
                // "4" opens the video list at index 0, "5" news, "6" tools and "7" the points
                // mall. Any other value does nothing.
                case 1116:
                    iconBeans = getGson().fromJson(data, new TypeToken<List<IconBean>>() {
                    }.getType());
                    iconAdapter = new IconAdapter(R.layout.item_home_icon, iconBeans);  //导航
                    iconAdapter.openLoadAnimation();
                    iconAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if ("4".equals(iconBeans.get(position).goToType)) {//医学视频
                                Bundle bundle = new Bundle();
                                bundle.putInt("index", 0);
                                startActivity(MedicineVideoActivity.class, bundle);
                            } else if ("5".equals(iconBeans.get(position).goToType)) //医学资讯
                                startActivity(MedicalInformationActivity.class);
                            else if ("6".equals(iconBeans.get(position).goToType)) //名医工具
                                startActivity(MedicineToolActivity.class);
                            else if ("7".equals(iconBeans.get(position).goToType)) //积分商城
                                startActivity(IntegralMallActivity.class);
                        }
                    });
                    rv_home.setLayoutManager(new GridLayoutManager(getMainActivity(), 4));
                    rv_home.setAdapter(iconAdapter);
                    break;
                // In-page advert. Only show == "1" shows it; any other value hides it. Start and
                // end dates become stamps through TimeUtils.dateToStamp, and an empty date becomes
                // "0". A ParseException is caught here, so only this case stops; it does not reach
                // the outer catch.
                case 1121:
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String show = jsonObject.optString("show");//是否显示 1显示
                        if ("1".equals(show)) {
                            String imgUrl = jsonObject.optString("imgUrl");//图片地址
                            String goToType = jsonObject.optString("goToType");//跳转类型
                            String goToObject = jsonObject.optString("goToObject");//跳转对象
                            String limitRule = jsonObject.optString("limitRule");//广告周期rules
                            String name = jsonObject.optString("name");//广告名称
                            String startTime = jsonObject.optString("startTime");//广告开始时间
                            String deadTime = jsonObject.optString("deadTime");//广告结束时间
                            if (!"".equals(startTime)) {
                                startTime = TimeUtils.dateToStamp(startTime);
                            } else {
                                startTime = "0";
                            }
                            if (!"".equals(deadTime)) {
                                deadTime = TimeUtils.dateToStamp(deadTime);
                            } else {
                                deadTime = "0";
                            }
                            // Shows the image, makes it clickable and stores the advert as a
                            // one-entry list. onClick then passes that list with index 0 to
                            // setClickItemGoType.
                            mIvBodyAdd.setVisibility(View.VISIBLE);
                            mIvBodyAdd.setOnClickListener(this);
                            mAdvertBeans = new ArrayList<>();
                            BannerBean bannerBean = new BannerBean();
                            bannerBean.setGoToObject(goToObject);
                            bannerBean.setGoToType(goToType);
                            bannerBean.setLimitRule(limitRule);
                            bannerBean.setStartTime(startTime);
                            bannerBean.setDeadTime(deadTime);
                            bannerBean.setName(name + "");
                            bannerBean.setImgUrl(imgUrl + "");
                            mAdvertBeans.add(bannerBean);
                            GlideLoader.setImage2(getContext(), imgUrl, mIvBodyAdd);

                        } else {
                            mIvBodyAdd.setVisibility(View.GONE);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;

                // Builds the ticker items. An article with more than one image uses the (2, 1,
                // ...) form, which also carries getImg(). One with zero or one image uses the (1,
                // 3, ...) form without it. For example, 3 images take the first form and 1 image
                // the second. Failures are caught in this case.
                case 1125:
                    try {
                        String list1 = new JSONObject(data).optString("list");
                        medicineBeans = getGson().fromJson(list1, new TypeToken<List<MedicinesBean>>() {
                        }.getType());

                        List<MedicineBean> addRvData = new ArrayList<>();
                        int imgsSize;
                        for (int i = 0; i < medicineBeans.size(); i++) {
                            imgsSize = medicineBeans.get(i).getImgs().size();
                            //判断一张图和两张图以上
                            if (imgsSize > 1) {
                                addRvData.add(new MedicineBean(2, 1, medicineBeans.get(i).getMaterTitle()
                                        , medicineBeans.get(i).getSecTitle()
                                        , medicineBeans.get(i).getShowPlayCount(), medicineBeans.get(i).getUpdateTime()
                                        , medicineBeans.get(i).getImgs(), medicineBeans.get(i).getId()
                                        , medicineBeans.get(i).getImg(), medicineBeans.get(i).getJumpUrl()));

                            } else {
                                addRvData.add(new MedicineBean(1, 3, medicineBeans.get(i).getMaterTitle()
                                        , medicineBeans.get(i).getSecTitle()
                                        , medicineBeans.get(i).getShowPlayCount(), medicineBeans.get(i).getUpdateTime()
                                        , medicineBeans.get(i).getImgs(), medicineBeans.get(i).getId(), medicineBeans.get(i)
                                        .getJumpUrl()));
                            }
                        }

                        mBannerView.setViews(addRvData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // optString returns "" when the key is missing, so only a non-empty isSign shows
                // the sign dialog. Otherwise the open-screen advert is requested instead.
                case 1123:
                    String isSign = new JSONObject(data).optString("isSign");
                    if (isSign != null && !isSign.equals("")) {
                        mHomeDataClass.showSignDialog();
                    } else {
                        QRequest.getOpenAd(Utils.getUToken(getMainActivity()), callback);//开屏广告
                    }
                    break;
                // A missing body, either the text "null" or null, leads to a follow-up getUpLv
                // request. Any other body is parsed as a VipAdvertBean and shown as a dialog.
                case 1411:
                    try {
                        if ("null".equals(data) || data == null) {
                            QRequest.getUpLv(Utils.getUToken(getMainActivity()), callback);
                        } else {
                            VipAdvertBean vipAdvertBean = getGson().fromJson(data, VipAdvertBean.class);
                            mHomeDataClass.showAppAdDialog(vipAdvertBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Shows the dialog with the returned url only when isNotOpen is exactly "1"; any
                // other value or a missing field does nothing.
                case 1616:
                    JSONObject jsonObject = new JSONObject(data);
                    String isNotOpen = jsonObject.optString("isNotOpen");
                    if (!TextUtils.isEmpty(isNotOpen)) {
                        if (isNotOpen.equals("1")) {
                            String url = jsonObject.optString("url");
                            mHomeDataClass.showUpLvDialog(url);
                        }
                    }
                    break;
                // Only the first live item is shown. Its id is kept in seedingID for the ll_live
                // click. An empty list leaves the card and seedingID unchanged.
                case 1617:
                    String list2 = new JSONObject(data).optString("list");
                    List<LiveListBean> liveListBeans = getGson().fromJson(list2, new TypeToken<List<LiveListBean>>() {
                    }.getType());
                    if (liveListBeans.size() > 0) {
                        LiveListBean liveListBean = liveListBeans.get(0);
                        seedingID = liveListBean.getId();
                        mHomeDataClass.liveData(liveListBean, riv_img, tv_live_title, tv_sub_des, tv_sub_title
                                , tv_time, iv_live);
                    }
                    break;
                // Promotions in a two-column grid. A click opens the promotion detail with the
                // item's id.
                case 1520:
                    preferentialBeans = getGson().fromJson(data, new TypeToken<List<PreferentialBean>>() {
                    }.getType());
                    PreferentialAdapter2 = new PreferentialAdapter2(R.layout.item_home_preferential2, preferentialBeans,
                            0);  //优惠活动
                    PreferentialAdapter2.setReturnSize(true);
                    PreferentialAdapter2.openLoadAnimation();
                    PreferentialAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            bundle.putString("id", preferentialBeans.get(position).getId());
                            startActivity(PreferentialDetailsActivity.class, bundle);
                        }
                    });
                    re_preferential.setLayoutManager(new GridLayoutManager(getMainActivity(), 2));
                    re_preferential.setAdapter(PreferentialAdapter2);
                    break;
                // Gift packages from the "list" field. The section is hidden when the list is
                // empty, but the adapter is still rebuilt, so a later non-empty refresh only needs
                // to show it again.
                case 1507:
                    String list3 = new JSONObject(data).optString("list");
                    packageBeans = getGson().fromJson(list3, new TypeToken<List<PackageBean>>() {
                    }.getType()); //礼包
                    if (packageBeans.size() == 0) {
                        ll_package.setVisibility(View.GONE);
                    } else {
                        ll_package.setVisibility(View.VISIBLE);
                    }
                    packageAdapter = new PackageAdapter(R.layout.item_package, packageBeans);  //礼包
                    packageAdapter.openLoadAnimation();
                    packageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            bundle.putString("id", packageBeans.get(position).getId());
                            startActivity(PackageInfoActivity.class, bundle);
                        }
                    });
                    WrapContentLinearLayoutManager wrapHeightLinearLayoutManager = new
                            WrapContentLinearLayoutManager(getMainActivity());
                    wrapHeightLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    re_package.setLayoutManager(wrapHeightLinearLayoutManager);
                    re_package.setAdapter(packageAdapter);
                    break;

                // Up to three offline courses. The first fills the large card, and the next two
                // fill the small ones. Missing entries store "", so their cards open the list:
                // with 2 courses, id1 is set and id2 is "". An empty or null list keeps the ids
                // from the last refresh.
                case 1626:
                    String listData = new JSONObject(data).optString("list");
                    List<OfflineListBean> beans = getGson().fromJson(listData, new TypeToken<List<OfflineListBean>>() {
                    }.getType());
                    if (beans != null && beans.size() > 0) {
                        OfflineListBean offlineListBean = beans.get(0);
                        mGoOfflinDetailId = offlineListBean.getId();
                        mGoOfflinDetailId1 = beans.size() > 1 ? beans.get(1).getId() : "";
                        mGoOfflinDetailId2 = beans.size() > 2 ? beans.get(2).getId() : "";
                        mHomeDataClass.setOffLineData(offlineListBean, beans, mRivhomeOfflineImg, mTvHomeOfflineTitle, mTvHomeOfflineSubTitle,
                                mTvHomeOfflinePrice, mTvHomeOfflinePrice2,
                                imgTitleSub1, tvTitleOff1, tvOfflinePriceHome1, tvOfflinePrice2Home1,
                                imgTitleSub2, tvTitleOff2, tvOfflinePriceHome2, tvOfflinePrice2Home2,
                                tvStatusHome, tvStatusHome1, tvStatusHome2);

                    }
                    break;

                // Hot-class courses from the "list" field. The helper fills the list and decides
                // whether the section is shown.
                case 1637:
                    //获取热门分类课程
                    String dataList = new JSONObject(data).optString("list");
                    List<HotClassBean.DataBean.ListBean> list1 = getGson().fromJson(dataList, new TypeToken<List<HotClassBean
                            .DataBean.ListBean>>() {
                    }.getType());
                    mHomeDataClass.setHotData(list1, mRvHotClass, mLlHotAllView);


                    break;
                // Daily-learning items. Along with the adapter data, a StarrySky play list is
                // built in the same order, so song i matches learnInfoBeans[i]. Song ids, names
                // and URLs are set only when present, and audio and cover paths are joined to
                // fixed base addresses.
                case 1722:
                    String listData1 = new JSONObject(data).optString("list");
                    learnInfoBeans = getGson().fromJson(listData1, new TypeToken<List<LearnInfoBean>>() {
                    }.getType());

                    if (learnInfoBeans != null) {
                        if (learnInfoBeans.size() == 0) {
                            studyOnceLy.setVisibility(View.GONE);
                        } else {
                            studyOnceLy.setVisibility(View.VISIBLE);
                            if (!learnInfoBeans.isEmpty()) {
                                List<SongInfo> songList = new ArrayList<>();

                                for (int i = 0; i < learnInfoBeans.size(); i++) {
                                    SongInfo songInfo = new SongInfo();
                                    String id = learnInfoBeans.get(i).getId();
                                    if (!TextUtils.isEmpty(id)) {
                                        songInfo.setSongId(id);
                                    }

                                    if (!TextUtils.isEmpty(learnInfoBeans.get(i).getTitle())) {
                                        songInfo.setSongName(learnInfoBeans.get(i).getTitle());
                                    }
                                    String yinpinUrl = learnInfoBeans.get(i).getYinpinUrl();

                                    if (!TextUtils.isEmpty(yinpinUrl)) {
                                        songInfo.setSongUrl("https://video.app.example/" + yinpinUrl);
                                    }
                                    // The artist field carries the item's index.
                                    // intentOnceStudy reads it back and parses it as an integer.
                                    songInfo.setArtist("" + String.valueOf(i)); //通过拼接artisst 来传出去
                                    songInfo.setSongCover("https://pic.app.example/" + learnInfoBeans.get(i).getImg());
                                    songList.add(songInfo);
                                }
                                // Replaces the whole StarrySky play list with this one, so artist
                                // indexes always point into the current learnInfoBeans.
                                StarrySky.with().updatePlayList(songList);

                            }
                            learnListAdapter.limitSize(2);
                            learnListAdapter.setNewData(learnInfoBeans);
                        }

                    }

                    break;


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * On a failed request it dismisses and drops the loading dialog, so later successes skip it,
     * and it stops the refresh spinner. msgCode "1" additionally calls StartActivityUtils.startA
     * with the host activity.
     */
    @Override
    public void onFailure(String error, String msgCode, int requestCode) {
        try {
            if (mLoadingDialog != null) {
                // The null check is repeated inside the lock, so only one of two callers that both
                // passed the outer check dismisses the dialog.
                synchronized (this) {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        mLoadingDialog = null;
                    }
                }
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
            }
            if ("1".equals(msgCode)) {
                StartActivityUtils.startA(getMainActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same cleanup as onFailure for network errors, without the msgCode navigation.
     */
    @Override
    public void onNetError(int requestCode) {
        try {
            if (mLoadingDialog != null) {
                synchronized (this) {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        mLoadingDialog = null;
                    }
                }
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The count is shown exactly as given. "0" hides the badge, and any other value, such as "5",
     * makes it visible with that text.
     */
    public void setNewsStatus(String num) { //有新消息
        if (!"0".equals(num)) {
            tv_num.setVisibility(View.VISIBLE);
            tv_num.setText(num);
        } else {
            tv_num.setVisibility(View.GONE);
        }
    }

    /**
     * 处理二维码扫描结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (requestCode == 200) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    Toast.makeText(getMainActivity(), "解析结果:" + result, Toast.LENGTH_LONG).show();
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(getMainActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * titleBar pads layoutTitle below the status bar, and dark status bar icons stay readable over
     * the light title bar.
     */
    @Override
    public void initImmersionBar() {//动态设置状态栏的亮暗色
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(layoutTitle)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Moves to the next hot-class page and requests it with the same callback. initListener turned
     * load-more off, so the layout does not call this while that stays in force.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPage += 1;
        QRequest.getHomeHotClass(Utils.getUToken(getMainActivity()), "" + mPage, callback);
    }

    /**
     * A pull reloads every home section through the helper. Each response, or failure, calls
     * finishRefresh to stop the spinner.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mHomeDataClass.getNetData();
    }

    /**
     * Fades the title bar over the first 170 px of scrolling. At y <= 0 it is opaque blue. Inside
     * the range, alpha is 255 - (int)(y / 170 * 255), rounded to two decimals. For y = 85: i = 255
     * - 127 = 128, and the ratio 0.502 becomes 0.50, so the arc and bar are half transparent. Past
     * 170 the bar turns white and the arc is hidden.
     */
    @Override
    public void onScrollChanged(AutoLoadScrollView scrollView, int x, int y, int oldx, int oldy) { //y轴值来控
        // 制标题栏透明度
        int leg = 170;
        if (y <= 0) {
            mAlpha = "1";//滚动到顶部时要设置 避免上滑幅度过大
            mArcview.setAlpha(1f);
            argb = Color.argb(255, 37, 153, 214);
            layoutTitle.setBackgroundColor(argb);
        } else if ((y > 0) && (y <= leg)) {
            // When the previous event was past the range (marker "256"), the bar is first set back
            // to opaque blue before the computed alpha is applied.
            if (mAlpha.equals("256")) {
                argb = Color.argb(255, 37, 153, 214);
                layoutTitle.setBackgroundColor(argb);
            }

            int i = 255 - (int) ((float) y / leg * 255);
            String format = new DecimalFormat("0.00").format((float) i / 255);
            float alpha2 = Float.parseFloat(format);
            // Values of 0.9 and above snap to fully opaque. For y = 17: i = 230, 230/255 rounds to
            // 0.90, so alpha becomes 1 and i becomes 255.
            if (alpha2 >= 0.9) {//大于0.9时让为1

                alpha2 = 1;
                i = 255;
            }
            // Icons swap only below 0.2 or above 0.5; between those values they keep their last
            // images. For y = 151: i = 29 and alpha is 0.11, so the icons for the light bar are
            // used.
            if (alpha2 < 0.2) {
                iv_news.setImageResource(R.mipmap.xiaoxi);
                iv_jilu.setImageResource(R.mipmap.xuexijilu2);
            } else if (alpha2 > 0.5) {
                iv_news.setImageResource(R.mipmap.xiaoxi_2);
                iv_jilu.setImageResource(R.mipmap.xuexijilu1);
            }

            mAlpha = alpha2 + "";
            Log.e("info", "mAlpha" + mAlpha);
            mArcview.setAlpha(alpha2);
            argb = Color.argb(i, 37, 153, 214);
            layoutTitle.setBackgroundColor(argb);
        } else {
            mAlpha = "256";
            iv_news.setImageResource(R.mipmap.xiaoxi);
            iv_jilu.setImageResource(R.mipmap.xuexijilu2);
            argb = Color.argb(255, 255, 255, 255);
            layoutTitle.setBackgroundColor(argb);
            mArcview.setAlpha(0f);
        }
    }

    /**
     * Runs on the main thread because it changes the adapter. It marks the row at posIndex and
     * passes the playing id to updateInfo; the daily-learning rows and the player stay in step
     * this way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayInfoEvent playInfoEvent) {
        if (playInfoEvent != null) {
            String mSongIdBean = playInfoEvent.playId;

            int posIndex = playInfoEvent.posIndex;

            if (learnListAdapter != null) {
                learnListAdapter.changeSelected(posIndex);
                learnListAdapter.updateInfo(mSongIdBean);
            }
        }
    }


    /**
     * Unregisters from EventBus, matching the register in initView, so no events reach the
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
