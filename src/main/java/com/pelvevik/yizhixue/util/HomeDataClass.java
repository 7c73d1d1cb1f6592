/*
 * Drives a home screen. It fires a batch of home-page requests, each authenticated with the user
 * token from Utils.getUToken and each answered through the one shared QCallback, and then turns
 * the results into views: a banner carousel, offline and live cards, a paged hot-course list, and
 * the sign-in, advert, level-up and update dialogs. Banner and advert taps map a numeric goToType
 * string to the screen to open. Some dialogs chain into the next request: closing the sign dialog
 * asks for the open advert, and closing the advert asks for level-up data. The update dialog
 * downloads a package on a worker thread, reports progress through mHandler, and launches
 * installation only when the file's package name and signer set match the running app.
 */
package com.pelvevik.yizhixue.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.elchee.BecomeAmbassadorActivity;
import com.pelvevik.yizhixue.activity.elchee.MyLevelActivity;
import com.pelvevik.yizhixue.activity.live.LiveDetailToActivity;
import com.pelvevik.yizhixue.activity.live.LiveDetailsActivity;
import com.pelvevik.yizhixue.activity.live.LiveListActivity;
import com.pelvevik.yizhixue.activity.luckydraw.LuckyDrawActivity;
import com.pelvevik.yizhixue.activity.offline.OfflineDetailActivity;
import com.pelvevik.yizhixue.activity.offline.OfflineListActivity;
import com.pelvevik.yizhixue.activity.other.InformationDetailActivity;
import com.pelvevik.yizhixue.activity.other.WebActivity;
import com.pelvevik.yizhixue.activity.person.MyTeamActivity;
import com.pelvevik.yizhixue.activity.video.CourseDetailsActivity;
import com.pelvevik.yizhixue.activity.video.ExpertDetailActivity;
import com.pelvevik.yizhixue.activity.video.PackageInfoActivity;
import com.pelvevik.yizhixue.activity.video.PreferentialActivity;
import com.pelvevik.yizhixue.activity.video.PreferentialDetailsActivity;
import com.pelvevik.yizhixue.activity.vip.VipActivity;
import com.pelvevik.yizhixue.adapter.HotClassAdapter;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.bean.BannerBean;
import com.pelvevik.yizhixue.bean.HotClassBean;
import com.pelvevik.yizhixue.bean.LiveListBean;
import com.pelvevik.yizhixue.bean.OfflineListBean;
import com.pelvevik.yizhixue.bean.VipAdvertBean;
import com.pelvevik.yizhixue.net.QCallback;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.view.CustomDialog;
import com.pelvevik.yizhixue.view.GuideView;
import com.pelvevik.yizhixue.view.MyRecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Instance state persists across calls: the page number, the accumulated hot list and its adapter,
 * the guide step, and the update dialog's views. Repeated refresh and load-more cycles on one
 * instance therefore share the same list and adapter.
 */
public class HomeDataClass {
    ImageView iv1, iv2, iv3;
    private TextView tv_1ive_more;
    private Context context;
    private QCallback callback;
    private SmartRefreshLayout mRefreshLayout;
    private HotClassAdapter mHotClassAdapter;
    /**
     * Page number sent with the hot-class and daily-study requests. It starts at the constructor
     * value, and getNetData resets it to 1 when the hot list already holds items.
     */
    private int mPage;
    /**
     * Holds every hot-course item received so far. The adapter is built on this same list
     * instance, so adding to it or clearing it changes what the list shows at the next notify.
     */
    private List<HotClassBean.DataBean.ListBean> mAllHotclaaList = new ArrayList<>();
    private GuideView guideView;
    /**
     * Step counter for showGuild. At 0 the first call builds and shows the guide and moves it to
     * 1. Any call made at 1 hides the guide and records that the guide is done.
     */
    int number = 0;
    /**
     * Guide pictures indexed by number. showGuild increments number before indexing, so the
     * overlay shows images[1], the second entry.
     */
    private int[] images = {R.mipmap.homebg1, R.mipmap.homebg2};
    /**
     * The refresh layout is kept so setHotData can end its load-more animation. The callback
     * receives the response of every request started by this instance.
     */
    public HomeDataClass(int mPage,Context context, QCallback callback, SmartRefreshLayout mRefreshLayout) {
        this.mPage=mPage;
        this.context = context;
        this.callback = callback;
        this.mRefreshLayout = mRefreshLayout;

    }

    /**
     * Refresh entry point. Every request goes out with the current user token, and all answers
     * arrive at the same callback, so the callback alone decides how each result reaches the view
     * methods below.
     */
    public void getNetData() {

        // A non-empty list means data was already loaded, so this is a refresh: go back to page 1
        // and drop the old items, so setHotData doesn't append the new first page after stale
        // ones. On the first load the list is empty and mPage keeps its constructor value.
        if (mAllHotclaaList.size()>0){
            mPage=1;
            mAllHotclaaList.clear();
        }
        QRequest.newRecommendList(Utils.getUToken(context), callback);
        QRequest.getSpeciaList(Utils.getUToken(context), callback);
        QRequest.getBanner(Utils.getUToken(context),"0",callback);
        QRequest.getAdvert(Utils.getUToken(context), "5", callback);
        QRequest.getPublicList(Utils.getUToken(context), "", "", "", "", "1", "", "", callback);
        QRequest.getMedicine(Utils.getUToken(context), "1", "5", "", "", "", callback);
        QRequest.getNewsNum(Utils.getUToken(context), callback);
        QRequest.sign(Utils.getUToken(context), callback);
        QRequest.setPackage(Utils.getUToken(context), "", "", callback);
        QRequest.getRebateList(Utils.getUToken(context), callback);
        QRequest.getSeedingList(Utils.getUToken(context), "1", callback);
        QRequest.getOfflineList(Utils.getUToken(context), "1", "3", callback);
        // Both paged requests send the same mPage, converted to a string by concatenation.
        QRequest.getHomeHotClass(Utils.getUToken(context), mPage+"",callback);
        QRequest.getEveryDayStudyLists(Utils.getUToken(context), mPage+"","10",callback);
    }

    /**
     * The dialog closes on a tap on its ll view, a tap outside it, or the back key. Every one of
     * these closes leads to the advert request in the dismiss listener.
     */
    public void showSignDialog() {
        CustomDialog dialog;
        dialog = new CustomDialog(context, R.style.custom_dialog_style, R.layout.sign_dialog_layout);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        dialog.findViewById(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // A dismiss listener runs for every way the dialog closes, so getOpenAd is sent exactly
        // once per close, whichever path closed it.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                QRequest.getOpenAd(Utils.getUToken(context), callback);

            }
        });
    }

    /**
     * Only when isFirstLunch is true does it remember tv_1ive_more as the view the guide points
     * at. Otherwise the field keeps its previous value, which is null on a fresh instance, and
     * showGuild would target that.
     */
    public void showHomeSuild(boolean isFirstLunch, LinearLayout ll_top, TextView tv_1ive_more) {
        if (isFirstLunch) {
            this.tv_1ive_more = tv_1ive_more;
            D.getInstance(context).getBoolean("is_first_home", true);
        }
    }
    /**
     * 显示引导层
     */
    final void showGuild() {
        try {
            // Any guide already on screen is hidden first, so the overlay that is about to be
            // built or finished never sits over an older one.
            if (guideView != null) {
                guideView.hide();
            }
            // Two-step flow, traced: on the first call number goes from 0 to 1 and an overlay with
            // images[1] is shown. Tapping the overlay calls showGuild again, number is already 1,
            // so the else branch hides it and stores is_first_home=false.
            if (number==0) {
                number++;
                // This local iv2 shadows the field of the same name. The field is not assigned
                // here, and only the local image is handed to the builder as the text view.
                ImageView iv2 = new ImageView(context);
                iv2.setImageResource(images[number]);
                ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                iv2.setLayoutParams(layoutParams);
                guideView = GuideView.Builder
                        .newInstance(context)
                        .setTargetView(tv_1ive_more)//设置目标
                        .setArrowGuideView(iv1) //使用自定义View
                        .setTextGuideView(iv2)  //引导图，自定义View或者是Bitmap都可以
                        .setCustomGuideView(iv3)
                        .setOffset(0, 80)
                        .setDirction(GuideView.Direction.RIGHT_BOTTOM)
                        .setShape(GuideView.MyShape.CIRCULAR) // 设置圆形显示区域，
                        .setContain(false)
                        .setBgColor(context.getResources().getColor(R.color.color_32))
                        .setOnclickListener(new GuideView.OnClickCallback() {
                            @Override
                            public void onClickedGuideView() {
                                // The re-entrant call is what moves the guide to its second step,
                                // the one that finishes it.
                                showGuild();
                            }
                        })
                        .build();
                guideView.show();
            }else {
                // Second step. If hide throws, for example because guideView is still null, the
                // catch below swallows it and the is_first_home write is skipped.
                guideView.hide();
                D.getInstance(context).putBoolean("is_first_home", false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds each full image address by putting a fixed host prefix before the bean's imgUrl, so
     * the index of each image matches the index of its bean. A click hands its position back to
     * setClickItemGoType with the same bannerBeans list, which relies on that alignment. An empty
     * bean list gives a banner with no images.
     */
    public void loadBanner(Banner serviceBanner, final List<BannerBean> bannerBeans) {
        List<String> list = new ArrayList<>();

        for (BannerBean bean : bannerBeans) {
            list.add("https://pic.app.example/" + bean.getImgUrl());
        }
        GlideImageLoader imageLoader = new GlideImageLoader();
        imageLoader.createImageView(context);
        serviceBanner.setImageLoader(imageLoader);
        serviceBanner.setImages(list);
        serviceBanner.setBannerStyle(1);
        serviceBanner.setIndicatorGravity(6);
        serviceBanner.isAutoPlay(true);
        serviceBanner.setOnBannerListener(new OnBannerListener() {


            @Override
            public void OnBannerClick(int position) {
                setClickItemGoType(bannerBeans, position);
            }
        });

        // Called after every setter, so the carousel starts with its loader, images and click
        // listener already in place.
        serviceBanner.start();
    }

    /**
     * Decides what a banner tap opens. Targets 0, 1, 2, 3 and 8 go through a time-window check and
     * a membership check before their screen opens. Targets 12 to 21 and 24 open their screen
     * directly. Any other goToType does nothing.
     */
    public void setClickItemGoType(List<BannerBean> bannerBeans, int position) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        // A limitRule of "0" opens the target without a membership check. Any other value opens it
        // only when the user's getIsVip() equals "0", and otherwise shows a become-a-member toast.
        String limitRule = bannerBeans.get(position).getLimitRule();
        // "0" is the sentinel for no start limit. startTime also stays "0" when parsing throws
        // before it is assigned.
        String startTime = "0";
        String deadTime;
        try {
            // An empty start or end time means that bound is unset. Non-empty values go through
            // TimeUtils.dateToStamp, which turns them into a millisecond stamp string that is
            // later read with Long.valueOf.
            if (!"".equals(bannerBeans.get(position).getStartTime())){
                startTime = TimeUtils.dateToStamp(bannerBeans.get(position).getStartTime());
            }else {
                startTime="0";
            }
            if (!"".equals(bannerBeans.get(position).getDeadTime())){
                deadTime = TimeUtils.dateToStamp(bannerBeans.get(position).getDeadTime());
            }else {
                deadTime="0";
            }
        }catch (ParseException e){
            e.printStackTrace();
            deadTime="0";
        }
        // The window rules, traced. When startTime is "0", only the end is checked. Otherwise,
        // with a start stamp of 1000 and a current time of 500, the start has not come yet. At
        // 2000 with deadTime 1500 the event has ended. With deadTime "0" it never ends.
        if ("0".equals(bannerBeans.get(position).getGoToType())) {//web

            if ("0".equals(startTime)) {
                // deadTime "0" parses to 0, which is always earlier than now. The second test
                // keeps that sentinel from counting as an ended event.
                if (System.currentTimeMillis() > Long.valueOf(deadTime) && !"0".equals(deadTime)) {
                    // The toast uses the application-wide context from MobSDK.getContext() rather
                    // than the field context.
                    T.showShort(MobSDK.getContext(), "活动已结束");
                } else {
                    // For a web target, goToObject is the page address and name is the title shown
                    // by WebActivity.
                    if ("0".equals(limitRule)) {
                        bundle.putString("url", bannerBeans.get(position).getGoToObject());
                        bundle.putString("name", bannerBeans.get(position).getName());
                        intent.setClass(context, WebActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            bundle.putString("url", bannerBeans.get(position).getGoToObject());
                            bundle.putString("name", bannerBeans.get(position).getName());
                            intent.setClass(context, WebActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            T.showShort(MobSDK.getContext(), "您还不是会员，请开通");
                        }

                    }
                }
            } else if (System.currentTimeMillis() < Long.valueOf(startTime)) {
                T.showShort(MobSDK.getContext(), "活动还未开始，请稍后查看");
            } else if (System.currentTimeMillis() >= Long.valueOf(startTime)) {
                // The start time has been reached, so the only remaining question is whether the
                // end stamp has passed.
                if (System.currentTimeMillis() > Long.valueOf(deadTime) && !"0".equals(deadTime)) {
                    T.showShort(MobSDK.getContext(), "活动已结束");
                } else {
                    if ("0".equals(limitRule)) {
                        bundle.putString("url", bannerBeans.get(position).getGoToObject());
                        bundle.putString("name", bannerBeans.get(position).getName());
                        intent.setClass(context, WebActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            bundle.putString("url", bannerBeans.get(position).getGoToObject());
                            bundle.putString("name", bannerBeans.get(position).getName());
                            intent.setClass(context, WebActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            T.showShort(MobSDK.getContext(), "您还不是会员，请开通");
                        }

                    }
                }
            }
        } else if ("1".equals(bannerBeans.get(position).getGoToType())) {//课程
            // Course target: same window and membership rules as the web branch. goToObject is
            // passed as the course "id".
            if ("0".equals(startTime)) {
                if (System.currentTimeMillis() > Long.valueOf(deadTime) && !"0".equals(deadTime)) {
                    T.showShort(MobSDK.getContext(), "活动已结束");
                } else {
                    if ("0".equals(limitRule)) {
                        bundle.putString("id", bannerBeans.get(position).getGoToObject());
                        intent.setClass(context, CourseDetailsActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);

                    } else {
                        if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            bundle.putString("id", bannerBeans.get(position).getGoToObject());
                            intent.setClass(context, CourseDetailsActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            T.showShort(MobSDK.getContext(), "您还不是会员，请开通");
                        }
                    }
                }

            } else if (System.currentTimeMillis() < Long.valueOf(startTime)) {
                T.showShort(MobSDK.getContext(), "活动还未开始，请稍后查看");
            } else if (System.currentTimeMillis() >= Long.valueOf(startTime)) {
                if (System.currentTimeMillis() > Long.valueOf(deadTime) && !"0".equals(deadTime)) {
                    T.showShort(MobSDK.getContext(), "活动已结束");
                } else {
                    if ("0".equals(limitRule)) {
                        bundle.putString("id", bannerBeans.get(position).getGoToObject());
                        intent.setClass(context, CourseDetailsActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);

                    } else {
                        if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            bundle.putString("id", bannerBeans.get(position).getGoToObject());
                            intent.setClass(context, CourseDetailsActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            T.showShort(MobSDK.getContext(), "您还不是会员，请开通");
                        }
                    }
                }
            }

        } else if ("2".equals(bannerBeans.get(position).getGoToType())) {//资讯详情
            // Information target: same window and membership rules. goToObject is passed as the
            // article "id".
            if ("0".equals(startTime)) {
                if (System.currentTimeMillis() > Long.valueOf(deadTime) && !"0".equals(deadTime)) {
                    T.showShort(MobSDK.getContext(), "活动已结束");
                } else {
                    if ("0".equals(limitRule)) {
                        bundle.putString("id", bannerBeans.get(position).getGoToObject());
                        intent.setClass(context, InformationDetailActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            bundle.putString("id", bannerBeans.get(position).getGoToObject());
                            intent.setClass(context, InformationDetailActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            T.showShort(MobSDK.getContext(), "您还不是会员，请开通");
                        }
                    }
                }


            } else if (System.currentTimeMillis() < Long.valueOf(startTime)) {
                T.showShort(MobSDK.getContext(), "活动还未开始，请稍后查看");
            } else if (System.currentTimeMillis() >= Long.valueOf(startTime)) {
                if (System.currentTimeMillis() > Long.valueOf(deadTime) && !"0".equals(deadTime)) {
                    T.showShort(MobSDK.getContext(), "活动已结束");
                } else {
                    if ("0".equals(limitRule)) {
                        bundle.putString("id", bannerBeans.get(position).getGoToObject());
                        intent.setClass(context, InformationDetailActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            bundle.putString("id", bannerBeans.get(position).getGoToObject());
                            intent.setClass(context, InformationDetailActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            T.showShort(MobSDK.getContext(), "您还不是会员，请开通");
                        }
                    }
                }
            }

        } else if ("3".equals(bannerBeans.get(position).getGoToType())) {//专家
            // Expert target: same window and membership rules. goToObject is passed as the expert
            // "id".
            if ("0".equals(startTime)) {
                if (System.currentTimeMillis() > Long.valueOf(deadTime) && !"0".equals(deadTime)) {
                    T.showShort(MobSDK.getContext(), "活动已结束");
                } else {
                    if ("0".equals(limitRule)) {
                        bundle.putString("id", bannerBeans.get(position).getGoToObject());
                        intent.setClass(context, ExpertDetailActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            bundle.putString("id", bannerBeans.get(position).getGoToObject());
                            intent.setClass(context, ExpertDetailActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            T.showShort(MobSDK.getContext(), "您还不是会员，请开通");
                        }
                    }
                }
            } else if (System.currentTimeMillis() < Long.valueOf(startTime)) {
                T.showShort(MobSDK.getContext(), "活动还未开始，请稍后查看");
            } else if (System.currentTimeMillis() >= Long.valueOf(startTime)) {
                if (System.currentTimeMillis() > Long.valueOf(deadTime) && !"0".equals(deadTime)) {
                    T.showShort(MobSDK.getContext(), "活动已结束");
                } else {
                    if ("0".equals(limitRule)) {
                        bundle.putString("id", bannerBeans.get(position).getGoToObject());
                        intent.setClass(context, ExpertDetailActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            bundle.putString("id", bannerBeans.get(position).getGoToObject());
                            intent.setClass(context, ExpertDetailActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            T.showShort(MobSDK.getContext(), "您还不是会员，请开通");
                        }
                    }
                }
            }
        } else if ("8".equals(bannerBeans.get(position).getGoToType())) {// 8套餐
            // Package target: same window and membership rules. goToObject is passed as the
            // package "id".
            if ("0".equals(startTime)) {
                if (System.currentTimeMillis() > Long.valueOf(deadTime) && !"0".equals(deadTime)) {
                    T.showShort(MobSDK.getContext(), "活动已结束");
                } else {

                    if ("0".equals(limitRule)) {
                        bundle.putString("id", bannerBeans.get(position).getGoToObject());
                        intent.setClass(context, PackageInfoActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            bundle.putString("id", bannerBeans.get(position).getGoToObject());
                            intent.setClass(context, PackageInfoActivity.class);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        } else {
                            T.showShort(MobSDK.getContext(), "您还不是会员，请开通");
                        }
                    }
                }
            } else if (System.currentTimeMillis() < Long.valueOf(startTime)) {
                T.showShort(MobSDK.getContext(), "活动还未开始，请稍后查看");
            } else if (System.currentTimeMillis() >= Long.valueOf(startTime)) {
                if (System.currentTimeMillis() > Long.valueOf(deadTime) && !"0".equals(deadTime)) {
                    T.showShort(MobSDK.getContext(), "活动已结束");
                } else {
                    if ("0".equals(limitRule)) {
                    bundle.putString("id", bannerBeans.get(position).getGoToObject());
                    intent.setClass(context, PackageInfoActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else  {
                    if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {

                        bundle.putString("id", bannerBeans.get(position).getGoToObject());
                        intent.setClass(context, PackageInfoActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        T.showShort(MobSDK.getContext(), "您还不是会员，请开通");
                    }
                }
                }

            }
        } else if ("12".equals(bannerBeans.get(position).getGoToType())) {
            // Targets 12 to 15 open a fixed screen with no id, and skip the time window and
            // limitRule entirely.
            intent.setClass(context, VipActivity.class);
            context.startActivity(intent);

        } else if ("13".equals(bannerBeans.get(position).getGoToType())) {
            intent.setClass(context, MyTeamActivity.class);
            context.startActivity(intent);

        } else if ("14".equals(bannerBeans.get(position).getGoToType())) {
            intent.setClass(context, BecomeAmbassadorActivity.class);
            context.startActivity(intent);

        } else if ("15".equals(bannerBeans.get(position).getGoToType())) {
            intent.setClass(context, PreferentialActivity.class);
            context.startActivity(intent);

        } else if ("16".equals(bannerBeans.get(position).getGoToType())) {//活动
            // Targets 16, 17 and 18 pass goToObject as "id" but, like the other direct targets,
            // skip the window and membership checks.
            bundle.putString("id", bannerBeans.get(position).getGoToObject());
            intent.setClass(context, PreferentialDetailsActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);

        } else if ("17".equals(bannerBeans.get(position).getGoToType())) {//直播回放
            bundle.putString("id", bannerBeans.get(position).getGoToObject());
            intent.setClass(context, LiveDetailsActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);

        } else if ("18".equals(bannerBeans.get(position).getGoToType())) {//直播详情
            bundle.putString("id", bannerBeans.get(position).getGoToObject());
            intent.setClass(context, LiveDetailToActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);

        } else if ("19".equals(bannerBeans.get(position).getGoToType())) {//课程列表
            intent.setClass(context, OfflineListActivity.class);
            // Here the bundle is still empty, so putExtras adds no extras.
            intent.putExtras(bundle);
            context.startActivity(intent);

        } else if ("20".equals(bannerBeans.get(position).getGoToType())) {//课程详情
            bundle.putString("id", bannerBeans.get(position).getGoToObject());
            // The fixed goodsId sent here is the same value the advert dialog sends for its type
            // 20.
            bundle.putString("goodsId","103");
            intent.setClass(context, OfflineDetailActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);

        } else if ("21".equals(bannerBeans.get(position).getGoToType())) {//直播列表
            intent.setClass(context, LiveListActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);

        }else if ("24".equals(bannerBeans.get(position).getGoToType())) {//抽奖
            // Type 24 is the last target. Any goToType not matched above falls through, and no
            // screen opens.
            intent.setClass(context, LuckyDrawActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);

        }
    }



    /**
     * Fills three offline cards: the first from listBean, the second and third from
     * beanList.get(1) and beanList.get(2), each only when that entry exists. Only the first card
     * shows an author line.
     */
    public void setOffLineData(OfflineListBean listBean, List<OfflineListBean> beanList, RoundedImageView imageView1,
                               TextView tv_name1, TextView tv_author1, TextView tv_price1, TextView tv_orginal_price1,
                               RoundedImageView imageView2, TextView tv_name2, TextView tv_price2, TextView tv_orginal_price2,
                               RoundedImageView imageView3, TextView tv_name3, TextView tv_price3, TextView tv_orginal_price3,
                               TextView state1, TextView state2, TextView state3) {
        // Every card is filled inside one try block. A null field, such as isFree or
        // baomingStatus, stops the filling at that point; the cards already filled stay filled and
        // the exception is only printed.
        try {
            // Image paths in the bean are relative; the fixed host prefix turns them into full
            // addresses.
            GlideLoader.setImage(context, "https://pic.app.example/" + listBean.getImg(), imageView1);
            tv_name1.setText(listBean.getTitle());
            OfflineListBean.TeacherBean teacher = listBean.getTeacher();
            if (teacher != null) {
                // Name and label are joined with "·". When there is no teacher, the subtitle is
                // shown in the author line instead.
                tv_author1.setText(teacher.getName() + "·" + teacher.getLabel());
            } else {
                tv_author1.setText(listBean.getSubTitle());
            }

            // An isFree of "0" means a paid course. Its price is shown only when a goodsEntity
            // exists. The struck-through original price shows markPrice, but only when that
            // goodsEntity also carries a goodsPrice. Any other isFree value shows the free label.
            if (listBean.getIsFree().equals("0")) {
                if (listBean.getGoodsEntity() != null) {
                    tv_price1.setText("￥" + listBean.getPrice());
                }
                if (listBean.getGoodsEntity() != null && listBean.getGoodsEntity().getGoodsPrice() != null) {
                    // setFlags replaces the paint flags, so this text gets strike-through plus
                    // anti-aliasing, and any other paint flags it had are cleared.
                    tv_orginal_price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tv_orginal_price1.setText("￥" + listBean.getMarkPrice());
                }
            } else {
                tv_price1.setText("免费");
            }
            // A baomingStatus of "1" shows the state badge. Any other value sets the badge to
            // GONE, so a reused view does not keep an old badge.
            if (listBean.getBaomingStatus().equals("1")) {
                state1.setVisibility(View.VISIBLE);
            } else {
                state1.setVisibility(View.GONE);
            }
            // With fewer than two entries, filling stops after the first card, and cards two and
            // three keep whatever they showed before. Example: a list of two fills cards one and
            // two, then returns at the next size check.
            if (beanList.size() < 2) {
                return;
            }
            // The second card comes from index 1, while the first card comes from listBean, which
            // need not be beanList.get(0).
            OfflineListBean bean2 = beanList.get(1);
            GlideLoader.setImage(context, "https://pic.app.example/" + bean2.getImg(), imageView2);
            tv_name2.setText(bean2.getTitle());

            if (bean2.getBaomingStatus().equals("1")) {
                state2.setVisibility(View.VISIBLE);
            } else {
                state2.setVisibility(View.GONE);
            }

            if (bean2.getIsFree().equals("0")) {
                if (bean2.getGoodsEntity() != null) {
                    tv_price2.setText("￥" + bean2.getPrice());
                }
                if (bean2.getGoodsEntity() != null && bean2.getGoodsEntity().getGoodsPrice() != null) {
                    tv_orginal_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tv_orginal_price2.setText("￥" + bean2.getMarkPrice());
                }
            } else {
                tv_price2.setText("免费");
            }
            if (beanList.size() < 3) {
                return;
            }
            // Reached only when the list has at least three entries; index 2 fills the third card.
            OfflineListBean bean3 = beanList.get(2);
            GlideLoader.setImage(context, "https://pic.app.example/" + bean3.getImg(), imageView3);
            tv_name3.setText(bean3.getTitle());
            if (bean3.getBaomingStatus().equals("1")) {
                state3.setVisibility(View.VISIBLE);
            } else {
                state3.setVisibility(View.GONE);
            }
            if (bean3.getIsFree().equals("0")) {
                if (bean3.getGoodsEntity() != null) {
                    tv_price3.setText("￥" + bean3.getPrice());
                }
                if (bean3.getGoodsEntity() != null && bean3.getGoodsEntity().getGoodsPrice() != null) {
                    tv_orginal_price3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tv_orginal_price3.setText("￥" + bean3.getMarkPrice());
                }
            } else {
                tv_price3.setText("免费");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null bean leaves every view unchanged. Any exception while filling is caught and printed,
     * so a card can end up partly filled.
     */
    public void liveData(LiveListBean bean, RoundedImageView imageView1, TextView tv_title, TextView tv_subTitle,
                         TextView teacherTitle, TextView tv_time, ImageView iv_state) {
        if (bean != null) {
            try {
                // The square image is preferred. An empty square path falls back to the regular
                // img path.
                if (!"".equals(bean.getSquare())) {
                    GlideLoader.setImageSquare(context, "https://pic.app.example/" + bean.getSquare(), imageView1);
                } else {
                    GlideLoader.setImageSquare(context, "https://pic.app.example/" + bean.getImg(), imageView1);
                }
                LiveListBean.TeacherBean teacher = bean.getTeacher();
                String time = bean.getBeginTime();
                // With iswrit "0", seedingStatus picks the badge icon: "1", "2" or "3". The icon
                // is drawn into the title by Utils.setTextStyle, and the time is shown. Any other
                // status leaves the title and time unchanged. iv_state gets the same drawable but
                // is INVISIBLE, so it keeps its space without showing.
                if (bean.getIswrit().equals("0")) {
                    String seedingStatus = bean.getSeedingStatus();
                    if (seedingStatus.equals("1")) {
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.zhibozhong);
                        Utils.setTextStyle(bean.getTitle(), drawable, tv_title);
                        tv_time.setText(time);
                        iv_state.setImageDrawable(drawable);
                        iv_state.setVisibility(View.INVISIBLE);
                    } else if (seedingStatus.equals("2")) {
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.huifangzhong);
                        Utils.setTextStyle(bean.getTitle(), drawable, tv_title);
                        tv_time.setText(time);
                        iv_state.setImageDrawable(drawable);
                        iv_state.setVisibility(View.INVISIBLE);
                    } else if (seedingStatus.equals("3")) {
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.baomingzhong);
                        Utils.setTextStyle(bean.getTitle(), drawable, tv_title);
                        iv_state.setImageDrawable(drawable);
                        tv_time.setText(time);
                        iv_state.setVisibility(View.INVISIBLE);
                    }

                } else if (bean.getIswrit().equals("1")) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.baomingzhong);
                    Utils.setTextStyle(bean.getTitle(), drawable, tv_title);
                    // When a teacher is present, the teacher line set below overwrites this
                    // subtitle.
                    teacherTitle.setText(bean.getSubTitle());
                    tv_time.setText("报名中");
                    iv_state.setImageDrawable(drawable);
                    iv_state.setVisibility(View.INVISIBLE);

                }
                // Runs after the status branches, so the teacher's name and label always win over
                // a subtitle placed in the same view.
                if (teacher != null) {
                    teacherTitle.setText(teacher.getName() + "·" + teacher.getLabel());
                }

                tv_subTitle.setText(bean.getSubTitle());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    //热销课程
    public void setHotData(List<HotClassBean.DataBean.ListBean> list, MyRecyclerView recyclerView, LinearLayout no_layout) {
        // Every step runs inside one try block. An exception from any step, even finishing the
        // load-more, skips the rest and is only printed.
        try {

            // Called first, so the load-more animation stops even when this page is empty or null.
            mRefreshLayout.finishLoadMore();
            if (list != null) {
                // Each page is appended, so the list grows across load-more calls until getNetData
                // clears it.
                mAllHotclaaList.addAll(list);
            }
            // Traced: when page 2 returns empty while 10 items are held, no_layout becomes
            // VISIBLE. When the first load returns empty and nothing is held, it becomes GONE. Any
            // non-empty page makes it GONE.
            if (list == null || list.size() == 0) {
                if (mAllHotclaaList.size() > 0) {
                    no_layout.setVisibility(View.VISIBLE);
                } else {
                    no_layout.setVisibility(View.GONE);
                }
            } else {
                no_layout.setVisibility(View.GONE);
            }
            // The adapter is created only once, on top of mAllHotclaaList itself. Later calls only
            // notify it, because the list it shows has already changed in place.
            if (mHotClassAdapter == null) {
                mHotClassAdapter = new HotClassAdapter(R.layout.item_home_hot_class, mAllHotclaaList);
                mHotClassAdapter.openLoadAnimation();
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(mHotClassAdapter);
            } else {
                mHotClassAdapter.notifyDataSetChanged();
            }

            // The listener is set again on every call and replaces the previous one. position
            // indexes mAllHotclaaList, the same list the adapter shows.
            mHotClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//课程详情
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(context, CourseDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mAllHotclaaList.get(position).getId());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An outside tap does not close the dialog, but the back key cancels it. A tap on the cover
     * opens a screen chosen by goToType, with no time-window or membership checks. The close
     * button and the back key each send the level-up request once. A cover tap closes the dialog
     * with dismiss, which does not call the cancel listener, so it sends no level-up request.
     */
    public void showAppAdDialog(VipAdvertBean advertBean) {
        CustomDialog dialog;
            dialog = new CustomDialog(context, R.style.custom_dialog_style, R.layout.custom_ad_dialog_layout);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.show();
            RoundedImageView iv_cover = dialog.findViewById(R.id.iv_cover);
            GlideLoader.setImage(context, "https://pic.app.example/" + advertBean.getImgUrl(), iv_cover);
            iv_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    if ("0".equals(advertBean.getGoToType())) {//web
                        bundle.putString("url", advertBean.getGoToObject());
                        bundle.putString("name", advertBean.getName());
                        intent.setClass(context, WebActivity.class);

                    } else if ("1".equals(advertBean.getGoToType())) {//课程
                        bundle.putString("id", advertBean.getGoToObject());
                        intent.setClass(context, CourseDetailsActivity.class);

                    } else if ("2".equals(advertBean.getGoToType())) {//资讯详情
                        bundle.putString("id", advertBean.getGoToObject());
                        intent.setClass(context, InformationDetailActivity.class);

                    } else if ("3".equals(advertBean.getGoToType())) {//专家
                        bundle.putString("id", advertBean.getGoToObject());
                        intent.setClass(context, ExpertDetailActivity.class);

                    } else if ("8".equals(advertBean.getGoToType())) {// 套餐
                        bundle.putString("id", advertBean.getGoToObject());
                        intent.setClass(context, PackageInfoActivity.class);

                    } else if ("12".equals(advertBean.getGoToType())) {
                        intent.setClass(context, VipActivity.class);

                    } else if ("13".equals(advertBean.getGoToType())) {
                        intent.setClass(context, MyTeamActivity.class);

                    } else if ("14".equals(advertBean.getGoToType())) {
                        intent.setClass(context, BecomeAmbassadorActivity.class);

                    } else if ("15".equals(advertBean.getGoToType())) {
                        intent.setClass(context, PreferentialActivity.class);

                    } else if ("16".equals(advertBean.getGoToType())) {//活动
                        bundle.putString("id", advertBean.getGoToObject());
                        intent.setClass(context, PreferentialDetailsActivity.class);

                    } else if ("17".equals(advertBean.getGoToType())) {//直播回放
                        bundle.putString("id", advertBean.getGoToObject());
                        intent.setClass(context, LiveDetailsActivity.class);

                    } else if ("18".equals(advertBean.getGoToType())) {//直播详情
                        bundle.putString("id", advertBean.getGoToObject());
                        intent.setClass(context, LiveDetailToActivity.class);

                    } else if ("19".equals(advertBean.getGoToType())) {//课程列表
                        intent.setClass(context, OfflineListActivity.class);

                    } else if ("20".equals(advertBean.getGoToType())) {//课程详情
                        bundle.putString("id", advertBean.getGoToObject());
                        bundle.putString("goodsId","103");
                        intent.setClass(context, OfflineDetailActivity.class);

                    } else if ("21".equals(advertBean.getGoToType())) {//直播列表
                        intent.setClass(context, LiveListActivity.class);

                    }
                    intent.putExtras(bundle);
                    // When goToType matched no branch, the intent has no component, so nothing is
                    // started and the dialog is still dismissed.
                    if (intent.getComponent() != null) {
                        context.startActivity(intent);
                    }
                    dialog.dismiss();

                }
            });

            dialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // dismiss does not call the OnCancelListener, so the close button has to send
                    // the level-up request itself. The back key goes through cancel and reaches
                    // the listener below.
                    QRequest.getUpLv(Utils.getUToken(context), callback);

                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    QRequest.getUpLv(Utils.getUToken(context), callback);

                }
            });

    }

    /**
     * A tap on the cover opens MyLevelActivity and then closes the dialog. The close button only
     * closes it. Neither path sends a further request.
     */
    public void showUpLvDialog(String imgUrl) {
        CustomDialog dialog;
        dialog = new CustomDialog(context, R.style.custom_dialog_style, R.layout.angel_up_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        RoundedImageView iv_cover = dialog.findViewById(R.id.iv_cover);
        GlideLoader.setImage(context, "https://pic.app.example/" + imgUrl, iv_cover);
        iv_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MyLevelActivity.class));
                dialog.dismiss();

            }
        });
        dialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    public void showAppUpdateDialog(String isForce, String versionNum, String versionDesc, String downloadUrl) {
        // Assigns the field dialog, not a local variable, because mHandler reads that field to
        // close the dialog when the download finishes. progressBar and mTvPross are also stored in
        // fields so the handler can update them.
        dialog = new CustomDialog(context, R.style.custom_dialog_style, R.layout.custom_common_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        TextView tv_version = dialog.findViewById(R.id.tv_version);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        tv_version.setText("发现新版本（" + versionNum + "）");
        tv_content.setText(versionDesc + "");
        progressBar = dialog.findViewById(R.id.progressbar);
        mTvPross = dialog.findViewById(R.id.tv_pross);
        // Reveals the progress views at 0% and then starts the download thread. From there on the
        // handler drives the progress display.
        dialog.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                T.showShort(MobSDK.getContext(), "已添加到下载任务..");
                progressBar.setVisibility(View.VISIBLE);
                mTvPross.setVisibility(View.VISIBLE);
                mTvPross.setText("0" + "%");
                startAppUpdate(dialog, downloadUrl, progressBar, mTvPross);

            }
        });

        // An isForce of "0" marks a forced update: the close button is hidden, so the dialog can
        // only be left by updating. Any other value lets the close button dismiss it.
        if (!isForce.equals("0")) {
            dialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            dialog.findViewById(R.id.iv_cancel).setVisibility(View.INVISIBLE);
        }


        // Returning true consumes every key event, the back key included. For a forced update no
        // key closes the dialog. For an optional update any key event dismisses it.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
                if (!"0".equals(isForce)) {
                    arg0.dismiss();
                }
                return true;

            }
        });
    }

    /**
     * Shared by showAppUpdateDialog, which sets it, and mHandler, which dismisses it when the
     * download is complete.
     */
    private CustomDialog dialog;

    /**
     * Downloads on a new thread, with 5-second connect and read timeouts. Only an HTTP 200
     * response is read. Any other code ends the thread without a message, and exceptions are only
     * printed.
     */
    private void startAppUpdate(CustomDialog dialog, String downloadUrl, ProgressBar progressBar, TextView tv_pross) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    URL url = new URL(downloadUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(5 * 1000);
                    conn.setReadTimeout(5 * 1000);
                    conn.setRequestMethod("GET");
                    conn.connect();
                    int code = conn.getResponseCode();// 从服务器获得一个响应码
                    if (code == 200) {

                        int fileLength = conn.getContentLength();// 获得文件的总大小
                        InputStream is = conn.getInputStream();// 获得一个输入流
                        File file = new File(savePath);
                        // mkdir creates only the last directory of savePath, and its parent has to
                        // exist already.
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        String path = desFileName;
                        File desFile = new File(path);

                        // Opening the stream overwrites any earlier file at desFileName.
                        FileOutputStream fos = new FileOutputStream(desFile);
                        byte[] buf = new byte[1024];
                        int readLen = 0;
                        // 读到末尾时发送下载完成消息，取消时停止
                        do {
                            int len = is.read(buf);
                            readLen += len;
                            // The float division keeps progress from staying at 0 until the file
                            // is complete. Example: 1024 bytes read of 4096 gives 0.25, so
                            // progress is 25.
                            progress = (int) (((float)readLen / (float)fileLength) * 100);
                            // progress is written on this worker thread, and mHandler reads it
                            // when it handles the message. One message is sent per chunk of up to
                            // 1024 bytes.
                            mHandler.sendEmptyMessage(DOWNLOADING);

                            // A length of zero or less marks the end of the stream. DOWNLOADED is
                            // sent and the loop exits before writing anything.
                            if (len <= 0) {
                                mHandler.sendEmptyMessage(DOWNLOADED);
                                break;
                            }
                            fos.write(buf, 0, len);
                        } while (!cancelFlag);
                        fos.close();
                        is.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }).start();
    }

    /**
     * The file lives under an updateAPK folder at the external storage root, with a fixed file
     * name, so each download replaces the previous one.
     */
    String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/updateAPK/";
    String desFileName = savePath + "yizhixue.apk";
    private boolean cancelFlag = false;
    /**
     * The codes in msg.what that mHandler switches on.
     */
    private static final int DOWNLOADING = 1;
    private static final int DOWNLOADED = 2;
    private static final int DOWNLOAD_FAILED = 3;
    /**
     * The download percentage, written by the download thread and read by mHandler.
     */
    private int progress;
    private ProgressBar progressBar;
    private TextView mTvPross;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this instance. The
     * view updates it performs therefore run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOADING:
                    progressBar.setProgress(progress);
                    mTvPross.setText(progress + "%");
                    break;
                case DOWNLOADED:
                    // dialog stays null if the update dialog was never shown on this instance.
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // The dialog is closed before installation starts.
                    installAPK();
                    break;
                case DOWNLOAD_FAILED:
                    T.showShort(MobSDK.getContext(), "网络断开，请稍候再试");
                    break;
            }
        }
    };

    private void installAPK() {
        File apkFile = new File(desFileName);
        // If no downloaded file exists, nothing happens.
        if (!apkFile.exists()) {
            return;
        }
        // A file whose signers or package name don't match, or can't be read, is deleted and never
        // offered for installation.
        if (!isSignedAsInstalledApp(apkFile)) {
            apkFile.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            //参数2:清单文件中provider节点里面的authorities ; 参数3:共享的文件,即apk文件
            Uri apkUri = FileProvider.getUriForFile(MobSDK.getContext(),
                    context.getPackageName() + ".fileProvider", apkFile);
            //对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        // The intent is started from the application context obtained from MobSDK.getContext(),
        // which is why FLAG_ACTIVITY_NEW_TASK is set above.
        MobSDK.getContext().startActivity(intent);
    }

    /**
     * Returns false when either side has no signatures, when the archive's package name differs,
     * or when any exception is thrown. The signers are compared as sets, so order doesn't matter
     * but every signer has to match. Example: {A} against {A} is true, and {A,B} against {A} is
     * false.
     */
    private boolean isSignedAsInstalledApp(File apkFile) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // The archive has to carry this app's own package name, not just the same signer.
            if (!context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
