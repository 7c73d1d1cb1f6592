/*
 * Wires the home screen's views into a HomeFragment. The constructor looks up each view by its
 * resource id under a root view and stores it in a field of the fragment, and unbind later sets
 * those same fields back to null. The fragment's code can rely on these fields only after the
 * constructor has run on a view tree that contains every listed id. The constructor and unbind
 * share one piece of state, the target reference: the constructor sets it and unbind clears it, so
 * an instance can be unbound only once. A lookup that fails ends construction with an exception
 * rather than leaving a field null.
 */
package com.pelvevik.yizhixue.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.view.AutoLoadScrollView;
import com.pelvevik.yizhixue.view.AutoVerticalViewView;
import com.pelvevik.yizhixue.view.MyRecyclerView;

/**
 * Implements Unbinder, so whoever keeps the instance can undo the binding through unbind without
 * knowing this class or the fragment's field names.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are written; it stays non-null from construction until unbind, and
     * its null value is how unbind detects a second call.
     */
    private HomeFragment target;

    /**
     * source is the root view searched for every id, and target receives the results. A view from
     * another layout, or one not yet inflated under source, is not found. Because every lookup is
     * required, the first missing or mistyped view ends the constructor and leaves the later
     * fields of target unassigned.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        // Stored before any lookup so unbind can reach the fragment; if a lookup throws, the
        // language never hands the half-built binding back to the caller.
        this.target = target;

        // Utils.findRequiredViewAsType finds the view with the given id under source and casts it
        // to the class passed last. The quoted text names the field and appears only in the
        // message of the IllegalStateException thrown when the id is absent or the view has
        // another type. For example, if the layout declared R.id.banner as a plain ImageView, this
        // line would throw naming field 'banner' instead of assigning it.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // The field name and the id differ here: layoutTitle is filled from R.id.title, so
        // renaming or removing the title id in the layout breaks this field even though the names
        // don't match.
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'layoutTitle'", LinearLayout.class);
        target.ll_news = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'll_news'", LinearLayout.class);
        target.iv_jilu = Utils.findRequiredViewAsType(source, R.id.iv_jilu, "field 'iv_jilu'", ImageView.class);
        target.iv_news = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'iv_news'", ImageView.class);
        target.mIvBodyAdd = Utils.findRequiredViewAsType(source, R.id.iv_body_add,"field 'mIvBodyAdd'", RoundedImageView.class);
        // findRequiredView returns an untyped View without any cast, so the field it fills must
        // accept a plain View; the same holds for mArcview further down.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        // The list views here are cast to MyRecyclerView, so putting a view of another class under
        // any of these ids in the layout makes the lookup throw a wrong-type error instead of
        // binding.
        target.re_preferential = Utils.findRequiredViewAsType(source, R.id.re_preferential, "field 're_preferential'", MyRecyclerView.class);
        target.re_new = Utils.findRequiredViewAsType(source, R.id.re_new, "field 're_new'", MyRecyclerView.class);
        target.re_teacher = Utils.findRequiredViewAsType(source, R.id.re_teacher, "field 're_teacher'", MyRecyclerView.class);
        target.re_public = Utils.findRequiredViewAsType(source, R.id.re_public, "field 're_public'", MyRecyclerView.class);
        target.re_package = Utils.findRequiredViewAsType(source, R.id.re_package, "field 're_package'", MyRecyclerView.class);
        target.rv_home = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rv_home'", MyRecyclerView.class);
        target.ll_live_more = Utils.findRequiredViewAsType(source, R.id.ll_live_more, "field 'll_live_more'", LinearLayout.class);
        target.ll_live = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'll_live'", LinearLayout.class);
        target.preferential_more = Utils.findRequiredViewAsType(source, R.id.preferential_more, "field 'preferential_more'", TextView.class);
        target.re_information = Utils.findRequiredViewAsType(source, R.id.re_information, "field 're_information'", MyRecyclerView.class);
        target.new_more = Utils.findRequiredViewAsType(source, R.id.new_more, "field 'new_more'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.public_more = Utils.findRequiredViewAsType(source, R.id.public_more, "field 'public_more'", TextView.class);
        target.box_more = Utils.findRequiredViewAsType(source, R.id.box_more, "field 'box_more'", TextView.class);
        target.teacher_more = Utils.findRequiredViewAsType(source, R.id.teacher_more, "field 'teacher_more'", TextView.class);
        target.information_more = Utils.findRequiredViewAsType(source, R.id.information_more, "field 'information_more'", TextView.class);
        target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        // rl_clock and rl_yian below are cast to LinearLayout, so the layout must declare a
        // LinearLayout, or a subclass of it, for those ids.
        target.rl_clock = Utils.findRequiredViewAsType(source, R.id.rl_clock, "field 'rl_clock'", LinearLayout.class);
        target.ll_zhenduan = Utils.findRequiredViewAsType(source, R.id.ll_zhenduan, "field 'll_zhenduan'", LinearLayout.class);
        target.rl_yian = Utils.findRequiredViewAsType(source, R.id.rl_yian, "field 'rl_yian'", LinearLayout.class);
        target.ll_book = Utils.findRequiredViewAsType(source, R.id.ll_book, "field 'll_book'", LinearLayout.class);
        target.ll_acupoint = Utils.findRequiredViewAsType(source, R.id.ll_acupoint, "field 'll_acupoint'", LinearLayout.class);
        target.ll_tongue = Utils.findRequiredViewAsType(source, R.id.ll_tongue, "field 'll_tongue'", LinearLayout.class);
        target.ll_medicine = Utils.findRequiredViewAsType(source, R.id.ll_medicine, "field 'll_medicine'", LinearLayout.class);
        target.ll_prescription = Utils.findRequiredViewAsType(source, R.id.ll_prescription, "field 'll_prescription'", LinearLayout.class);
        // mRefreshLayout and scroll_view are typed to SmartRefreshLayout and the app's
        // AutoLoadScrollView, so each cast succeeds only if the layout uses that exact class or a
        // subclass for the id.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", AutoLoadScrollView.class);
        target.mArcview = Utils.findRequiredView(source, R.id.arcview, "field 'mArcview'");
        target.studyOnceLy = Utils.findRequiredViewAsType(source, R.id.ll_studyonce_all, "field 'studyOnceLy'", LinearLayout.class);
        target.icon_1 = Utils.findRequiredViewAsType(source, R.id.icon_1, "field 'icon_1'", LinearLayout.class);
        // mLlTopLive is filled from R.id.icon_top_live, and a few lines on, mLlOffLine is filled
        // from R.id.icon_offlin. When searching the layout for these views, use the id spelled
        // here, not the field name.
        target.mLlTopLive = Utils.findRequiredViewAsType(source, R.id.icon_top_live, "field 'mLlTopLive'", LinearLayout.class);
        target.icon_2 = Utils.findRequiredViewAsType(source, R.id.icon_2, "field 'icon_2'", LinearLayout.class);
        target.icon_3 = Utils.findRequiredViewAsType(source, R.id.icon_3, "field 'icon_3'", LinearLayout.class);
        target.icon_4 = Utils.findRequiredViewAsType(source, R.id.icon_4, "field 'icon_4'", LinearLayout.class);
        target.mLlOffLine = Utils.findRequiredViewAsType(source, R.id.icon_offlin, "field 'mLlOffLine'", LinearLayout.class);
        target.icon_5 = Utils.findRequiredViewAsType(source, R.id.icon_5, "field 'icon_5'", LinearLayout.class);
        target.ll_package = Utils.findRequiredViewAsType(source, R.id.ll_package, "field 'll_package'", LinearLayout.class);
        target.iv_title1 = Utils.findRequiredViewAsType(source, R.id.iv_title1, "field 'iv_title1'", ImageView.class);
        target.mIvTopLive = Utils.findRequiredViewAsType(source, R.id.iv_top_live, "field 'mIvTopLive'", ImageView.class);
        target.iv_title2 = Utils.findRequiredViewAsType(source, R.id.iv_title2, "field 'iv_title2'", ImageView.class);
        target.iv_title3 = Utils.findRequiredViewAsType(source, R.id.iv_title3, "field 'iv_title3'", ImageView.class);
        target.mIvOffLine = Utils.findRequiredViewAsType(source, R.id.iv_offline, "field 'mIvOffLine'", ImageView.class);
        target.iv_title4 = Utils.findRequiredViewAsType(source, R.id.iv_title4, "field 'iv_title4'", ImageView.class);
        target.iv_title5 = Utils.findRequiredViewAsType(source, R.id.iv_title5, "field 'iv_title5'", ImageView.class);
        target.tv_live_title = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tv_live_title'", TextView.class);
        target.tv_sub_des = Utils.findRequiredViewAsType(source, R.id.tv_sub_des, "field 'tv_sub_des'", TextView.class);
        target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_1ive_more = Utils.findRequiredViewAsType(source, R.id.tv_1ive_more, "field 'tv_1ive_more'", TextView.class);
        target.iv_live = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'iv_live'", ImageView.class);
        // riv_img, like mIvBodyAdd above and several images below, is cast to RoundedImageView. A
        // plain ImageView under that id would fail the cast, even though RoundedImageView is
        // itself an ImageView.
        target.riv_img = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'riv_img'", RoundedImageView.class);
        target.ll_live_all = Utils.findRequiredViewAsType(source, R.id.ll_live_all, "field 'll_live_all'", LinearLayout.class);
        target.tv_studyonce_more = Utils.findRequiredViewAsType(source, R.id.tv_studyonce_more, "field 'tv_studyonce_more'", TextView.class);
        target.studyRecycler = Utils.findRequiredViewAsType(source, R.id.studyOnce_Recycler, "field 'studyRecycler'", MyRecyclerView.class);
        // From here to mTvZiXunMore, many ids are spelled differently from their fields; for
        // example, mLlHomeOfllineView comes from R.id.ll_home_offline. Match each line by its R.id
        // value, not by the field name.
        target.mLlHomeOfllineView = Utils.findRequiredViewAsType(source, R.id.ll_home_offline, "field 'mLlHomeOfllineView'", LinearLayout.class);
        target.mTvOffLineMore = Utils.findRequiredViewAsType(source, R.id.tv_offline_more, "field 'mTvOffLineMore'", TextView.class);
        target.mRivhomeOfflineImg = Utils.findRequiredViewAsType(source, R.id.riv_home_offline_img, "field 'mRivhomeOfflineImg'", RoundedImageView.class);
        target.mTvHomeOfflineTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_offline_title, "field 'mTvHomeOfflineTitle'", TextView.class);
        target.mTvHomeOfflineSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_offline_sub_title, "field 'mTvHomeOfflineSubTitle'", TextView.class);
        target.mTvHomeOfflineSubTitme = Utils.findRequiredViewAsType(source, R.id.tv_home_offline_time, "field 'mTvHomeOfflineSubTitme'", TextView.class);
        target.mTvHomeOfflinePrice = Utils.findRequiredViewAsType(source, R.id.tv_offline_home_price, "field 'mTvHomeOfflinePrice'", TextView.class);
        target.mTvHomeOfflinePrice2 = Utils.findRequiredViewAsType(source, R.id.tv_offline_home_price2, "field 'mTvHomeOfflinePrice2'", TextView.class);
        target.mTvHomeOfflineStatus = Utils.findRequiredViewAsType(source, R.id.tv_home_offline_status, "field 'mTvHomeOfflineStatus'", TextView.class);
        target.mTvHomeOfflineStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_home_offline_status2, "field 'mTvHomeOfflineStatus2'", TextView.class);
        target.mRvHotClass = Utils.findRequiredViewAsType(source, R.id.re_hot_class, "field 'mRvHotClass'", MyRecyclerView.class);
        target.mLlHotAllView = Utils.findRequiredViewAsType(source, R.id.ll_hot_all_view, "field 'mLlHotAllView'", LinearLayout.class);
        // mBannerView is bound to R.id.au_banner and cast to AutoVerticalViewView. It is a
        // different view from the Banner bound to R.id.banner at the top, so the two fields never
        // hold the same object.
        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.au_banner, "field 'mBannerView'", AutoVerticalViewView.class);
        target.mTvZiXunMore = Utils.findRequiredViewAsType(source, R.id.tv_zixun_more, "field 'mTvZiXunMore'", TextView.class);

        // The two blocks below fill matching sets of fields for suffixes 1 and 2, each with a
        // rounded image, a title and two price texts. The suffix in each field name is the same as
        // the suffix in its id.
        target.imgTitleSub1 = Utils.findRequiredViewAsType(source, R.id.img_title_sub1, "field 'imgTitleSub1'", RoundedImageView.class);
        target.tvTitleOff1 = Utils.findRequiredViewAsType(source, R.id.tv_title_off1, "field 'tvTitleOff1'", TextView.class);
        target.tvOfflinePriceHome1 = Utils.findRequiredViewAsType(source, R.id.tv_offline_price_home1, "field 'tvOfflinePriceHome1'", TextView.class);
        target.tvOfflinePrice2Home1 = Utils.findRequiredViewAsType(source, R.id.tv_offline_price2_home1, "field 'tvOfflinePrice2Home1'", TextView.class);

        target.imgTitleSub2 = Utils.findRequiredViewAsType(source, R.id.img_title_sub2, "field 'imgTitleSub2'", RoundedImageView.class);
        target.tvTitleOff2 = Utils.findRequiredViewAsType(source, R.id.tv_title_off2, "field 'tvTitleOff2'", TextView.class);
        target.tvOfflinePriceHome2 = Utils.findRequiredViewAsType(source, R.id.tv_offline_price_home2, "field 'tvOfflinePriceHome2'", TextView.class);
        target.tvOfflinePrice2Home2 = Utils.findRequiredViewAsType(source, R.id.tv_offline_price2_home2, "field 'tvOfflinePrice2Home2'", TextView.class);

        // Both containers are cast to RelativeLayout rather than LinearLayout, so the layout must
        // keep that element type for these ids or binding throws.
        target.relLayoutOffHome1 = Utils.findRequiredViewAsType(source, R.id.rel_layout_off_home1, "field 'relLayoutOffHome1'", RelativeLayout.class);
        target.relLayoutOffHome2 = Utils.findRequiredViewAsType(source, R.id.rel_layout_off_home2, "field 'relLayoutOffHome2'", RelativeLayout.class);

        // The three status texts are bound one by one with no shared container lookup; each of
        // tv_status_home, tv_status_home1 and tv_status_home2 must exist in source.
        target.tvStatusHome = Utils.findRequiredViewAsType(source, R.id.tv_status_home, "field 'tvStatusHome'", TextView.class);

        target.tvStatusHome1 = Utils.findRequiredViewAsType(source, R.id.tv_status_home1, "field 'tvStatusHome1'", TextView.class);

        target.tvStatusHome2 = Utils.findRequiredViewAsType(source, R.id.tv_status_home2, "field 'tvStatusHome2'", TextView.class);




        // The iv_title and tv_title lines with suffixes 11 to 15 pair an ImageView with a TextView
        // for each suffix. The single-digit tv_title lines after them fill text fields alongside
        // the iv_title images bound earlier.
        target.iv_title11=Utils.findRequiredViewAsType(source, R.id.iv_title11, "field 'iv_title11'", ImageView.class);
        target.tv_title11=Utils.findRequiredViewAsType(source, R.id.tv_title11, "field 'tv_title11'", TextView.class);
        target.iv_title12=Utils.findRequiredViewAsType(source, R.id.iv_title12, "field 'iv_title12'", ImageView.class);
        target.tv_title12=Utils.findRequiredViewAsType(source, R.id.tv_title12, "field 'tv_title12'", TextView.class);
        target.iv_title13=Utils.findRequiredViewAsType(source, R.id.iv_title13, "field 'iv_title13'", ImageView.class);
        target.tv_title13=Utils.findRequiredViewAsType(source, R.id.tv_title13, "field 'tv_title13'", TextView.class);
        target.iv_title14=Utils.findRequiredViewAsType(source, R.id.iv_title14, "field 'iv_title14'", ImageView.class);
        target.tv_title14=Utils.findRequiredViewAsType(source, R.id.tv_title14, "field 'tv_title14'", TextView.class);
        target.iv_title15=Utils.findRequiredViewAsType(source, R.id.iv_title15, "field 'iv_title15'", ImageView.class);
        target.tv_title15=Utils.findRequiredViewAsType(source, R.id.tv_title15, "field 'tv_title15'", TextView.class);
        target.tv_title2=Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
        target.tv_title1=Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
        target.tv_top_live=Utils.findRequiredViewAsType(source, R.id.tv_top_live, "field 'tv_top_live'", TextView.class);
        target.tv_title5=Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tv_title5'", TextView.class);
        target.tv_offline=Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tv_offline'", TextView.class);
        target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class) ;

        // layoutJishuMore and icon_11 to icon_15 are looked up by id on their own, separately from
        // the views bound just above. Each must exist in source, or the constructor throws.
        target.layoutJishuMore=Utils.findRequiredViewAsType(source, R.id.layout_jishu_more, "field 'layoutJishuMore'", LinearLayout.class);
        target.icon_11=Utils.findRequiredViewAsType(source, R.id.icon_11, "field 'icon_11'", LinearLayout.class);
        target.icon_12=Utils.findRequiredViewAsType(source, R.id.icon_12, "field 'icon_12'", LinearLayout.class);
        target.icon_13=Utils.findRequiredViewAsType(source, R.id.icon_13, "field 'icon_13'", LinearLayout.class);
        target.icon_14=Utils.findRequiredViewAsType(source, R.id.icon_14, "field 'icon_14'", LinearLayout.class);
        target.icon_15=Utils.findRequiredViewAsType(source, R.id.icon_15, "field 'icon_15'", LinearLayout.class);

        // These four are cast to RelativeLayout. A change of element type in the layout for any of
        // these ids shows up here as an IllegalStateException when binding, not when compiling.
        target.layout_feiyichuancheng=Utils.findRequiredViewAsType(source, R.id.layout_feiyichuancheng, "field 'layout_feiyichuancheng'", RelativeLayout.class);
        target.layout_shiyijishu=Utils.findRequiredViewAsType(source, R.id.layout_shiyijishu, "field 'layout_shiyijishu'", RelativeLayout.class);
        target.layout_mingyi=Utils.findRequiredViewAsType(source, R.id.layout_mingyi, "field 'layout_mingyi'", RelativeLayout.class);
        target.layout_menzhen=Utils.findRequiredViewAsType(source, R.id.layout_menzhen, "field 'layout_menzhen'", RelativeLayout.class);

        // Four groups follow, numbered 1 to 4, each binding a title, a subtitle and a content
        // TextView. The number in each field name matches its id; for example, tv_item_subTitle3
        // comes from R.id.tv_item_subTitle3.
        target.tv_item_title1 = Utils.findRequiredViewAsType(source, R.id.tv_item_title1, "field 'tv_item_title1'", TextView.class) ;
        target.tv_item_subTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_item_subTitle1, "field 'tv_item_subTitle1'", TextView.class) ;
        target.tv_item_content1 = Utils.findRequiredViewAsType(source, R.id.tv_item_content1, "field 'tv_item_content1'", TextView.class) ;

        target.tv_item_title2= Utils.findRequiredViewAsType(source, R.id.tv_item_title2, "field 'tv_item_title2'", TextView.class) ;
        target.tv_item_subTitle2= Utils.findRequiredViewAsType(source, R.id.tv_item_subTitle2, "field 'tv_item_subTitle2'", TextView.class) ;
        target.tv_item_content2= Utils.findRequiredViewAsType(source, R.id.tv_item_content2, "field 'tv_item_content2'", TextView.class) ;

        target.tv_item_title3 = Utils.findRequiredViewAsType(source, R.id.tv_item_title3, "field 'tv_item_title3'", TextView.class) ;
        target.tv_item_subTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_item_subTitle3, "field 'tv_item_subTitle3'", TextView.class) ;
        target.tv_item_content3= Utils.findRequiredViewAsType(source, R.id.tv_item_content3, "field 'tv_item_content3'", TextView.class) ;

        target.tv_item_title4= Utils.findRequiredViewAsType(source, R.id.tv_item_title4, "field 'tv_item_title4'", TextView.class) ;
        target.tv_item_subTitle4= Utils.findRequiredViewAsType(source, R.id.tv_item_subTitle4, "field 'tv_item_subTitle4'", TextView.class) ;
        target.tv_item_content4= Utils.findRequiredViewAsType(source, R.id.tv_item_content4, "field 'tv_item_content4'", TextView.class) ;

    }

    /**
     * Releases every view reference taken in the constructor and detaches this binding from the
     * fragment. After it returns, the instance holds nothing and cannot be used again.
     */
    @Override
    public void unbind() {
        // Copied to a local first so the field can be cleared before the views are released; the
        // local keeps the fragment reachable for the nulling below.
        HomeFragment target = this.target;
        // A second call finds target already null and throws, so the owner must call unbind at
        // most once for each binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views, so this object, if still referenced, no longer holds the
        // fragment even while the fields are being reset.
        this.target = null;

        // Each field the constructor assigned is set back to null here, in the same grouping, so
        // the fragment stops holding the views of a layout that is being discarded. A field added
        // to the constructor needs its own line in this method, or it keeps pointing at the old
        // view. Fragment code that reads these fields after unbind sees null.
        target.banner = null;
        target.layoutTitle = null;
        target.ll_news = null;
        target.iv_jilu = null;
        target.iv_news = null;
        target.mIvBodyAdd = null;
        target.view = null;
        target.re_preferential = null;
        target.re_new = null;
        target.re_teacher = null;
        target.re_public = null;
        target.re_package = null;
        target.rv_home = null;
        target.ll_live_more = null;
        target.ll_live = null;
        target.preferential_more = null;
        target.re_information = null;
        target.new_more = null;
        target.tv_num = null;
        target.public_more = null;
        target.box_more = null;
        target.teacher_more = null;
        target.information_more = null;
        target.tv_change = null;
        target.tv_search = null;
        target.rl_clock = null;
        target.ll_zhenduan = null;
        target.rl_yian = null;
        target.ll_book = null;
        target.ll_acupoint = null;
        target.ll_tongue = null;
        target.ll_medicine = null;
        target.ll_prescription = null;
        target.mRefreshLayout = null;
        target.scroll_view = null;
        target.mArcview = null;
        target.studyOnceLy = null;
        target.icon_1 = null;
        target.mLlTopLive = null;
        target.icon_2 = null;
        target.icon_3 = null;
        target.icon_4 = null;
        target.mLlOffLine = null;
        target.icon_5 = null;
        target.ll_package = null;
        target.iv_title1 = null;
        target.mIvTopLive = null;
        target.iv_title2 = null;
        target.iv_title3 = null;
        target.mIvOffLine = null;
        target.iv_title4 = null;
        target.iv_title5 = null;
        target.tv_live_title = null;
        target.tv_sub_des = null;
        target.tv_sub_title = null;
        target.tv_time = null;
        target.tv_1ive_more = null;
        target.iv_live = null;
        target.riv_img = null;
        target.ll_live_all = null;
        target.tv_studyonce_more = null;
        target.studyRecycler = null;
        target.mLlHomeOfllineView = null;
        target.mTvOffLineMore = null;
        target.mRivhomeOfflineImg = null;
        target.mTvHomeOfflineTitle = null;
        target.mTvHomeOfflineSubTitle = null;
        target.mTvHomeOfflineSubTitme = null;
        target.mTvHomeOfflinePrice = null;
        target.mTvHomeOfflinePrice2 = null;
        target.mTvHomeOfflineStatus = null;
        target.mTvHomeOfflineStatus2 = null;
        target.mRvHotClass = null;
        target.mLlHotAllView = null;
        target.mBannerView = null;
        target.mTvZiXunMore = null;
        target.imgTitleSub1 = null;
        target.tvTitleOff1 = null;
        target.tvOfflinePriceHome1 = null;
        target.tvOfflinePrice2Home1 = null;
        target.imgTitleSub2 = null;
        target.tvTitleOff2 = null;
        target.tvOfflinePriceHome2 = null;
        target.tvOfflinePrice2Home2 = null;
        target.relLayoutOffHome1 = null;
        target.relLayoutOffHome2 = null;
        target.tvStatusHome = null;
        target.tvStatusHome1 = null;
        target.tvStatusHome2 = null;

        // Within this group the order differs slightly from the constructor, with tv_title1 before
        // tv_title2. This has no effect, because each line only clears one field.
        target.iv_title11= null;
        target.tv_title11= null;
        target.iv_title12= null;
        target.tv_title12= null;
        target.iv_title13= null;
        target.tv_title13= null;
        target.iv_title14= null;
        target.tv_title14= null;
        target.iv_title15= null;
        target.tv_title15= null;
        target.tv_title1= null;
        target.tv_title2= null;
        target.tv_top_live= null;
        target.tv_title5= null;
        target.tv_offline= null;
        target.tv_title3 = null;

        // The containers and RelativeLayout sections are cleared in the same order they were
        // bound.
        target.layoutJishuMore = null;
        target.icon_11 = null;
        target.icon_12 = null;
        target.icon_13 = null;
        target.icon_14 = null;
        target.icon_15 = null;
        target.layout_feiyichuancheng = null;
        target.layout_shiyijishu = null;
        target.layout_mingyi = null;
        target.layout_menzhen = null;


        // The four item groups are cleared last, mirroring the end of the constructor, with three
        // TextView fields for each number 1 to 4.
        target.tv_item_title1 = null;
        target.tv_item_subTitle1 = null;
        target.tv_item_content1 = null;


        target.tv_item_title2= null;
        target.tv_item_subTitle2= null;
        target.tv_item_content2= null;

        target.tv_item_title3 = null;
        target.tv_item_subTitle3 = null;
        target.tv_item_content3= null;

        target.tv_item_title4= null;
        target.tv_item_subTitle4= null;
        target.tv_item_content4= null;


    }
}
