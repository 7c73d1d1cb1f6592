/*
 * Drives one zone screen. It reads a ZoneBean from its arguments to fill the header, then shows
 * five tabbed lists (discussion, course, case sharing, group and training) plus a banner, teacher
 * avatars and a share-gift icon. All of these are fed by QRequest calls whose responses come back
 * through onSuccess, onFailure and onNetError, keyed by request code. publishStatus holds the
 * selected tab as "0" to "4" and decides what refresh, load-more, the publish button and the
 * sticky tab strip do, while five page counters track paging per tab. Praise, comment, reply and
 * delete taps store their target in fields such as discussionBean, index and the current* group
 * before the request, and the matching response handler reads those fields back. initView
 * registers with EventBus, reads zoneBean and builds every adapter before loading the first tab,
 * and onDestroy unregisters.
 */
package com.pelvevik.yizhixue.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SPUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.elchee.ElcheeShareActivity;
import com.pelvevik.yizhixue.activity.friends.AssembleActivity;
import com.pelvevik.yizhixue.activity.friends.DiscussDetailsActivity;
import com.pelvevik.yizhixue.activity.friends.FriendsDataActivity;
import com.pelvevik.yizhixue.activity.friends.FriendsPublishActivity;
import com.pelvevik.yizhixue.activity.friends.GroupIearningActivity;
import com.pelvevik.yizhixue.activity.friends.PoliteWebActivity;
import com.pelvevik.yizhixue.activity.other.TrailerDetailActivity;
import com.pelvevik.yizhixue.activity.video.CourseDetailsActivity;
import com.pelvevik.yizhixue.adapter.BaseAdapter;
import com.pelvevik.yizhixue.adapter.BaseRecycleAdapter;
import com.pelvevik.yizhixue.adapter.BaseRecycleHolder;
import com.pelvevik.yizhixue.adapter.ViewHolder;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.bean.AssembleBean;
import com.pelvevik.yizhixue.bean.BannerBean;
import com.pelvevik.yizhixue.bean.DiscussionBean;
import com.pelvevik.yizhixue.bean.FriendsBean;
import com.pelvevik.yizhixue.bean.GroupIearningBean;
import com.pelvevik.yizhixue.bean.NewRecommendBean;
import com.pelvevik.yizhixue.bean.ShareBean;
import com.pelvevik.yizhixue.bean.SharePoliteBean;
import com.pelvevik.yizhixue.bean.SolicitationBean;
import com.pelvevik.yizhixue.bean.User;
import com.pelvevik.yizhixue.bean.ZoneBean;
import com.pelvevik.yizhixue.bean.event.PlayInfoEvent;
import com.pelvevik.yizhixue.decoration.MyGridItemDecoration;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.CommonUtil;
import com.pelvevik.yizhixue.util.CountBackTimer;
import com.pelvevik.yizhixue.util.D;
import com.pelvevik.yizhixue.util.DialogUtils;
import com.pelvevik.yizhixue.util.EmojiKeyboard;
import com.pelvevik.yizhixue.util.EmotionUtils;
import com.pelvevik.yizhixue.util.GlideCacheEngine;
import com.pelvevik.yizhixue.util.GlideEngine;
import com.pelvevik.yizhixue.util.GlideImageLoader;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.SpanStringUtils;
import com.pelvevik.yizhixue.util.StartBannerUtils;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.AutoLoadScrollView;
import com.pelvevik.yizhixue.view.MyRecyclerView;
import com.pelvevik.yizhixue.view.MyTextView;
import com.pelvevik.yizhixue.view.PileAvertView;
import com.pelvevik.yizhixue.view.PopupDialogB;
import com.zzhoujay.richtext.RichText;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick method serves the header, both copies of the tab strip, the publish chooser, the
 * share dialog, the delete dialog and the comment popup, so view ids must stay distinct across all
 * of those layouts. The scroll callback swaps between the two tab strips, and the refresh and
 * load-more callbacks dispatch on publishStatus.
 */
public class ApricotFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener,
        AutoLoadScrollView.ScrollViewListener, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_zone_name)
    TextView tvZoneName;
    @BindView(R.id.img_prefecture)
    ImageView imgPrefecture;
    @BindView(R.id.tv_zone_title)
    TextView tvZoneTitle;
    @BindView(R.id.tv_zone_prople_num)
    TextView tvZonePropleNum;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    /**
     * Zone this screen shows, read from the arguments in initView. Every list, banner, teacher,
     * join and publish request uses its id, so nothing that calls getId on it may run before
     * initView.
     */
    private ZoneBean zoneBean;
    @BindView(R.id.apricot_banner)
    Banner apricotBanner;
    @BindView(R.id.pileAvertView)
    PileAvertView pileAvertView;
    @BindView(R.id.tv_Discussion)
    TextView tvDiscussion;
    @BindView(R.id.tv_CourseLearning)
    TextView tvCourseLearning;
    @BindView(R.id.tv_CaseSharing)
    TextView tvCaseSharing;
    @BindView(R.id.tv_GroupIearning)
    TextView tvGroupIearning;
    @BindView(R.id.tv_training)
    TextView tvTraining;
    @BindView(R.id.hor_scroll)
    HorizontalScrollView horScroll;
    @BindView(R.id.layout_assemble)
    RelativeLayout layoutAssemble;
    @BindView(R.id.layout_anli)
    RelativeLayout layout_anli;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.view_guanzhu)
    View viewGuanzhu;
    @BindView(R.id.all_view)
    View allView;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.cl_all)
    ConstraintLayout clAll;
    @BindView(R.id.recycler_view)
    MyRecyclerView recycler_view;
    @BindView(R.id.case_sharing_recyclerView)
    MyRecyclerView case_sharing_recyclerView;
    @BindView(R.id.course_recy_view)
    MyRecyclerView course_recy_view;
    @BindView(R.id.group_recy_view)
    MyRecyclerView group_recy_view;
    @BindView(R.id.training_recyclerView)
    MyRecyclerView training_recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    AutoLoadScrollView scrollView;
    @BindView(R.id.hor_scroll_top)
    HorizontalScrollView horScrollTop;
    @BindView(R.id.img_publish)
    ImageView imgPublish;
    @BindView(R.id.tv_CaseSharing_top)
    TextView tvCaseSharingTop;
    @BindView(R.id.tv_GroupIearning_top)
    TextView tvGroupIearningTop;
    @BindView(R.id.tv_training_top)
    TextView tvTrainingTop;
    @BindView(R.id.tv_Discussion_top)
    TextView tvDiscussionTop;
    @BindView(R.id.tv_CourseLearning_top)
    TextView tvCourseLearningTop;
    /**
     * Selected tab as a string, "0" discussion, "1" course, "2" case sharing, "3" group, "4"
     * training. It is written only in chooseLevelTv and read by loadMore, refresh,
     * onScrollChanged, bindData and the publish button, which stores it in preferences under
     * "type".
     */
    private String publishStatus = "0";
    /**
     * Scroll offset threshold for onScrollChanged. At a y of 500 or more the top copy of the tab
     * strip replaces the inline one; below it the inline strip is shown again.
     */
    private int horScrollTopShow = 500;
    /**
     * Refreshed from the application each time chooseLevelTv runs, so the publish-button phone
     * check uses the latest user info.
     */
    private User user;
    @BindView(R.id.img_sendIv)
    RoundedImageView imgSendIv;
    /**
     * Share data from the 1166 response. The WeChat buttons in the share dialog pass it on, so
     * they can only be reached after that response has built the dialog.
     */
    private ShareBean shareBean;

    /**
     * Buttons inside the share dialog inflated for the 1166 response; both route back to onClick
     * by id.
     */
    private TextView share_wechat;
    private TextView share_wechatmoments;

    /**
     * Stores the zone under the key "type"; initView casts that same key back, so this factory is
     * the way to build the fragment. putSerializable requires ZoneBean to be Serializable.
     */
    public static ApricotFragment newInstance(ZoneBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", bean);
        ApricotFragment fragment = new ApricotFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * One page counter per tab. Each get*Data method resets its counter to 1, loadMore raises the
     * counter before requesting, and onFailure and onNetError lower it again when above 1. For
     * example, on page 2 a load-more makes it 3, the request fails and it drops back to 2, so the
     * next load-more asks for page 3 again. onSuccess compares the counter with 1 to choose
     * between replacing and appending rows.
     */
    private int mPagelijie = 1;
    private int mPagejiaoliu = 1;
    private int mPagekecheng = 1;
    private int mPageanli = 1;
    private int mPageshi = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apricot;
    }

    /**
     * Builds the screen once the views are bound: header text from zoneBean, click listeners,
     * adapters, and finally the discussion tab.
     */
    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing. onDestroy makes the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Used later by openPictureSelector to ask for the camera permission before opening the
        // gallery.
        rxPermissions = new RxPermissions(this);
        // getArguments is non-null only when the fragment came from newInstance; the lines below
        // dereference zoneBean directly, so a fragment built any other way fails here.
        zoneBean = (ZoneBean) getArguments().getSerializable("type");
        tvTypeTitle.setText(zoneBean.getName());
        tvZoneName.setText(zoneBean.getName());
        tvZoneTitle.setText(zoneBean.getTitle());
        tvZonePropleNum.setText(zoneBean.getPeopleNum() + "位成员");
        // isJoin "1" shows the joined label and dark background; anything else, null included,
        // shows the join prompt. The 1915 response switches to the joined look later without
        // reloading the zone.
        if (TextUtils.equals(zoneBean.getIsJoin(), "1")) {
            tvJoin.setText("已加入");
            tvJoin.setBackground(getResources().getDrawable(R.drawable.share_black_bg));
        } else {
            tvJoin.setText("加入专区");
            tvJoin.setBackground(getResources().getDrawable(R.drawable.share_bg));
        }
        GlideLoader.setImage(getActivity(), "https://pic.app.example/" + zoneBean.getImg(), imgPrefecture);

        horScroll = mRootView.findViewById(R.id.hor_scroll);
        // The inline and top copies of each tab are wired to the same onClick cases, so either
        // strip selects the same tab.
        layoutAssemble.setOnClickListener(this);
        imgSendIv.setOnClickListener(this);
        imgPublish.setOnClickListener(this);
        tvDiscussion.setOnClickListener(this);
        tvDiscussionTop.setOnClickListener(this);
        tvCourseLearning.setOnClickListener(this);
        tvCourseLearningTop.setOnClickListener(this);
        tvCaseSharing.setOnClickListener(this);
        tvCaseSharingTop.setOnClickListener(this);
        tvGroupIearning.setOnClickListener(this);
        tvGroupIearningTop.setOnClickListener(this);
        tvTraining.setOnClickListener(this);
        tvTrainingTop.setOnClickListener(this);
        scrollView.setScrollViewListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // initTab must come before chooseLevelTv(0), because chooseLevelTv(0) sends the discussion
        // request and its response calls mAdapter.setNewData; without the adapters in place that
        // handler would dereference null.
        initTab();
        chooseLevelTv(0);
    }

    /**
     * Adapter for the discussion tab. The 1913 response fills it, and the 1918 praise response
     * refreshes one of its rows.
     */
    private BaseAdapter<DiscussionBean> mAdapter;

    /**
     * Creates every list adapter and the emoji keyboard. mListAdapter and emojiKeyboard are
     * created first because the case-sharing bind appends to mListAdapter and the end of this
     * method registers a listener on emojiKeyboard.
     */
    private void initTab() {
        // Collects every comment adapter made while binding case-sharing rows; each bind adds one
        // more.
        mListAdapter = new ArrayList<>();
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        emojiKeyboard = new EmojiKeyboard();
        // Binds one discussion row: avatar, title and content visibility, praise and comment
        // counts, publish time, child click ids, and exactly one media block chosen from the
        // post's images and video.
        mAdapter = new BaseAdapter<DiscussionBean>(R.layout.item_discussion, null, recycler_view, true) {
            @Override
            public void bind(ViewHolder holder, DiscussionBean t) {
                listLocalMedia = new ArrayList<>();
                GlideLoader.setPortrait(mContext, "https://pic.app.example/" + t.getHeadImg(), (ImageView) holder.getView(R.id.cv_discussion_head));
                MyTextView contentView = (MyTextView) holder.getView(R.id.tv_discussion_content);
                contentView.setVisibility(TextUtils.isEmpty(t.getContent()) ? View.GONE : View.VISIBLE);

                TextView moreView = (TextView) holder.getView(R.id.tv_content_more);
                TextView titleView = (TextView) holder.getView(R.id.tv_discussion_title);
                titleView.setVisibility(TextUtils.isEmpty(t.getTitle()) ? View.GONE : View.VISIBLE);

                TextView praiseNumView = (TextView) holder.getView(R.id.tv_discussion_praise_num);
                ImageView praiseImgView = (ImageView) holder.getView(R.id.img_discussion_praise);

                // Counts arrive as strings and are shown as they are. An isPrise of "0" picks the
                // grey icon; any other value picks the blue one.
                praiseNumView.setText(t.getGoodNum());
                holder.setText(R.id.tv_discussion_comment_num, t.getCommentNum());
                praiseImgView.setBackgroundResource(t.getIsPrise().equals("0") ?
                        R.mipmap.icon_praise_gary : R.mipmap.icon_zan_blue);

                // Sets the content through MyTextView with callbacks that reveal the more label,
                // after which the chain below writes tv_discussion_content again with emoji spans.
                setTextMoreShow(contentView, moreView, t.getContent());

                holder.setText(R.id.tv_discussion_name, t.getNickName())
                        .setText(R.id.tv_discussion_content,
                                SpanStringUtils.getEmotionContent(mContext, (TextView) holder.getView(R.id.tv_content), t.getContent()))
                        .setText(R.id.tv_discussion_title, t.getTitle())
                        .setText(R.id.tv_publish_date, CountBackTimer.formatLongToTimeStrXingyou(Long.parseLong(t.getTimeStr())));

                // These child ids are reported to the item-child listener set on mAdapter below,
                // which tells them apart by view id.
                holder.addOnClickListener(R.id.layout_tv)
                        .addOnClickListener(R.id.layout_discussion_comment)
                        .addOnClickListener(R.id.layout_discussion_praise)
                        .addOnClickListener(R.id.cv_discussion_head)
                        .addOnClickListener(R.id.tv_discussion_name)
                        .addOnClickListener(R.id.d_share_view);

                LinearLayout imgShowLayout = (LinearLayout) holder.getView(R.id.ll_discussion_img_show);
                RecyclerView imgRecycler = (RecyclerView) holder.getView(R.id.discussion_recyclerView);
                RelativeLayout videoLayout = (RelativeLayout) holder.getView(R.id.rl_discussion_video);

                // Rows are recycled, so all three media blocks are hidden first and at most one is
                // shown again below; otherwise a previous row's image or video would stay visible.
                imgShowLayout.setVisibility(View.GONE);
                imgRecycler.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);

                ImageView singleImgView = (ImageView) holder.getView(R.id.img_discussion_show);
                // Splitting an empty imgs string still gives a list of one empty string. The
                // branches are checked in order: a non-empty imgs with no comma shows one large
                // image, otherwise a non-empty video shows the video, otherwise a non-empty imgs
                // with commas shows a grid. A post with a single image and a video therefore shows
                // only the image.
                final List<String> list = Arrays.asList(t.getImgs().split(","));
                if (!TextUtils.isEmpty(t.getImgs()) && !t.getImgs().contains(",")) {
                    imgShowLayout.setVisibility(View.VISIBLE);
                    imgRecycler.setVisibility(View.GONE);
                    videoLayout.setVisibility(View.GONE);

                    // A single image URL may carry its size after "?", written as width "x"
                    // height. For example "a.jpg?300x200" splits into "a.jpg" and "300x200",
                    // giving width 300 and height 200. Non-numeric parts make Integer.valueOf
                    // throw.
                    if (list.get(0).contains("?")) {

                        // 获取图片布局，修改其中的参数
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) singleImgView.getLayoutParams();

                        // 从图片满格返回的url中拿出长和宽
                        if (!list.isEmpty() && list.size() > 0) {
                            // When nothing follows the "?", split yields one element, so no size
                            // is applied and no image is loaded for this row.
                            String[] split = list.get(0).split("\\?");
                            if (split.length >= 2) {
                                String param = split[1];
                                String width = param.split("x")[0];
                                String height = param.split("x")[1];
                                // 判断长宽
                                int proportion = CommonUtil.getProportion(mContext, Integer.valueOf(width), Integer.valueOf(height), CommonUtil.dip2px(mContext, 170));
                                // getProportion gets the image size and a 170 dp limit and returns
                                // a case number. Cases 0 and 2 fix the height at 170 dp, case 1
                                // fixes the width at 110 dp, and cases 3 and 4 fix the width at
                                // 170 dp. Any other value leaves the params as the view had them.
                                switch (proportion) {
                                    case 0:
                                        layoutParams.height = CommonUtil.dip2px(mContext, 170);
                                        break;
                                    case 1:
                                        layoutParams.width = CommonUtil.dip2px(mContext, 110);
                                        break;
                                    case 2:
                                        layoutParams.height = CommonUtil.dip2px(mContext, 170);
                                        break;
                                    case 3:
                                        layoutParams.width = CommonUtil.dip2px(mContext, 170);
                                        break;
                                    case 4:
                                        layoutParams.width = CommonUtil.dip2px(mContext, 170);
                                        break;
                                }
                                // The modified params only take effect once they are set back on
                                // the view; the image is then loaded from the part before "?".
                                singleImgView.setLayoutParams(layoutParams);

                                // 拿出不带有："?x-oss-process"的图片去加载。
                                GlideLoader.setImage3(mContext, "https://pic.app.example/" + list.get(0).split("\\?")[0], singleImgView);
                            }
                        }
                    } else {
                        GlideLoader.setImage3(mContext, "https://pic.app.example/" + list.get(0), singleImgView);
                    }
                    // A single image always opens the preview at index 0 of its one-element list.
                    holder.setOnClickListener(R.id.img_discussion_show, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showImgPicture(0, list);
                        }
                    });
                } else if (!TextUtils.isEmpty(t.getVideo())) {//有视频则只显示视频
                    imgShowLayout.setVisibility(View.GONE);
                    imgRecycler.setVisibility(View.GONE);
                    videoLayout.setVisibility(View.VISIBLE);
                    ImageView playView = (ImageView) holder.getView(R.id.img_discussion_play);
                    String stringLinkVideo = "";
                    if (t.getVideo().contains("?")) {
                        stringLinkVideo = t.getVideo().split("\\?")[0];//这里是截取链接?后面不保留
                    } else {
                        stringLinkVideo = t.getVideo();
                    }

                    GlideLoader.setImage(mContext,
                            "https://pic.app.example/" + stringLinkVideo + "?x-oss-process=video/snapshot,t_100,f_png,m_fast,ar_auto", playView);//给播放按钮是设置为视频第一帧

                    // stringLinkVideo is reassigned above, so it is not effectively final and
                    // cannot be captured by the anonymous listener; this final copy can.
                    String pathVideo = stringLinkVideo;
                    holder.setOnClickListener(R.id.img_discussion_play, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The adapter's context is cast to Activity, so this adapter must be
                            // built with an Activity context for the play tap to work.
                            PictureSelector.create((Activity) mContext)
                                    .themeStyle(R.style.picture_default_style)
                                    .externalPictureVideo("https://pic.app.example/" + pathVideo);
                        }
                    });

                } else if (!TextUtils.isEmpty(t.getImgs())) {
                    // Grid branch for several comma-separated images, laid out three per row.
                    imgShowLayout.setVisibility(View.GONE);
                    imgRecycler.setVisibility(View.VISIBLE);
                    videoLayout.setVisibility(View.GONE);

                    MyGridItemDecoration decoration = new MyGridItemDecoration.Builder(mContext)
                            .setHorizontalSpan(20)
                            .setVerticalSpan(20)
                            .setColorResource(R.color.white)
                            .setShowLastLine(false)
                            .build();
                    imgRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                    // bind runs again whenever a row is recycled, and each addItemDecoration call
                    // would stack another spacing; adding only when none exist keeps the spacing
                    // constant.
                    if (imgRecycler.getItemDecorationCount() == 0) {
                        imgRecycler.addItemDecoration(decoration);
                    }
                    // A fresh image adapter is built for every bind and is given imgRecycler and
                    // the split list; the instance itself is not kept.
                    new BaseAdapter<String>(R.layout.rcy_friends_item, list, imgRecycler, false) {
                        @Override
                        public void bind(ViewHolder holder, String s) {

                            ImageView imageView = (ImageView) holder.getView(R.id.imgShow);
                            String stringLink = "";
                            if (s.contains("?")) {
                                //这里是截取链接?后面不保留
                                stringLink = s.split("\\?")[0];
                            } else {
                                stringLink = s;
                            }

                            GlideLoader.setImage(mContext, "https://pic.app.example/" + stringLink, imageView);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The preview starts at the first occurrence of this URL, so
                                    // when the same URL appears twice both thumbnails open at the
                                    // earlier index.
                                    int position = list.indexOf(s);
                                    showImgPicture(position, list);
                                }
                            });
                        }
                    };
                }
            }
        };

        // Before acting, the tapped bean and position are stored in discussionBean and index,
        // because the 1918 praise response reads them back to update that row.
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            int id = view.getId();
            // The bundle's "id" is put before the switch but is only passed on in the comment
            // case; the profile case builds its own bundle.
            discussionBean = (DiscussionBean) adapter.getData().get(i);
            index = i;
            Bundle bundle = new Bundle();
            bundle.putString("id", discussionBean.getId());
            switch (id) {
                // Tapping the body or the comment area opens the detail screen and passes the
                // current praise state and counts so it can show them.
                case R.id.layout_tv:
                case R.id.layout_discussion_comment:
                    bundle.putString("isPrise", discussionBean.getIsPrise());
                    bundle.putString("goodNum", discussionBean.getGoodNum());
                    bundle.putString("commentNum", discussionBean.getCommentNum());
                    startActivity(DiscussDetailsActivity.class, bundle);
                    break;
                // Only the request is sent here; the icon and count change when the 1918 response
                // arrives, not on tap.
                case R.id.layout_discussion_praise:
                    QRequest.dianzan(Utils.getUToken(getActivity()), discussionBean.getId(), callback);
                    break;
                // Avatar and name both open the author's profile, passing the user id under the
                // key "type".
                case R.id.cv_discussion_head:
                case R.id.tv_discussion_name:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("type", discussionBean.getUserId());
                    startActivity(FriendsDataActivity.class, bundle1);
                    break;
                // Requests share data with type "19" for discussion posts; the 1166 response then
                // builds and shows the share dialog.
                case R.id.d_share_view:
                    String dId = discussionBean.getId();
                    QRequest.share(Utils.getUToken(getActivity()), "19", dId, callback);
                    break;
            }
        });

        course_recy_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Binds a course row. An empty title marks a package row, which shows the package name,
        // class count and a fixed cover; otherwise a single course with teacher, cover, play
        // count, price and rebate is shown.
        courseAdapter = new BaseAdapter<NewRecommendBean>(R.layout.item_cours_learning, null, course_recy_view, true) {
            @Override
            public void bind(ViewHolder holder, NewRecommendBean t) {
                holder.getView(R.id.tv_free).setVisibility(View.GONE);
                TextView priceView = (TextView) holder.getView(R.id.tv_ce_money);
                priceView.setVisibility(View.VISIBLE);
                TextView lastPriceView = (TextView) holder.getView(R.id.tv_or_money);
                // setFlags replaces all paint flags with strike-through plus anti-aliasing, which
                // draws the original price crossed out.
                lastPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.getView(R.id.iv_hot).setVisibility(View.VISIBLE);
                // "".equals(null) is false, so a null title is bound as a single course, not as a
                // package.
                if ("".equals(t.getTitle())) {//无标题时显示合辑
                    holder.setText(R.id.tv_title, t.getPackageName());
                    holder.setText(R.id.tv_introduce, t.getClazzCount() + "个精品系列课程");
                    holder.setText(R.id.tv_num, t.getShowPlayCount());
                    holder.getView(R.id.tv_num).setVisibility(View.GONE);
                    holder.getView(R.id.iv_time).setVisibility(View.GONE);
                    holder.getView(R.id.iv_time).setVisibility(View.GONE);
                    holder.getView(R.id.iv_education).setVisibility(View.GONE); //未设置学历
                    holder.setImageResource(R.id.iv_cover, R.mipmap.icon_59);
                    holder.getView(R.id.iv_hot).setVisibility(View.GONE);
                    holder.getView(R.id.tv_vip).setVisibility(View.GONE);
                    // Package rows render getEndTime as rich text into tv_name, where course rows
                    // show the teacher name.
                    RichText.from(t.getEndTime()).into((TextView) holder.getView(R.id.tv_name));
                } else {
                    holder.setText(R.id.tv_title, t.getTitle());
                    holder.setText(R.id.tv_introduce, t.getSubTitle());
                    holder.setText(R.id.tv_name, t.getTeacher().getName() + "·");
                    holder.setText(R.id.tv_education, t.getTeacher().getLabel());
                    holder.getView(R.id.tv_num).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_time).setVisibility(View.VISIBLE);
                    // The check runs "".equals first, which is null-safe, and then the null test;
                    // a missing play count leaves tv_num with the recycled text.
                    if (!"".equals(t.getShowPlayCount()) && t.getShowPlayCount() != null) {
                        holder.setText(R.id.tv_num, Utils.formatNum(t.getShowPlayCount(), false));
                    }
                    // The square image is preferred; an empty or null square falls back to img.
                    if (!"".equals(t.getSquare()) && t.getSquare() != null) {
                        GlideLoader.setImageSquare(mContext, "https://pic.app.example/" + t.getSquare(), (ImageView) holder.getView(R.id.iv_cover));
                    } else {
                        GlideLoader.setImageSquare(mContext, "https://pic.app.example/" + t.getImg(), (ImageView) holder.getView(R.id.iv_cover));
                    }

                    // With a play count, isHot "0" picks one icon and hides the education label,
                    // and any other value picks the other icon and shows it. Without a play count
                    // the hot icon is hidden.
                    if (!TextUtils.isEmpty(t.getShowPlayCount())) {
                        if ("0".equals(t.getIsHot())) {//未热播
                            ((ImageView) holder.getView(R.id.iv_hot)).setImageResource(R.mipmap.huobao);
                            holder.getView(R.id.iv_education).setVisibility(View.GONE); //未设置学历
                        } else {
                            holder.getView(R.id.iv_education).setVisibility(View.VISIBLE);
                            ((ImageView) holder.getView(R.id.iv_hot)).setImageResource(R.mipmap.yan);
                        }
                    } else {
                        holder.setVisible(R.id.iv_hot, false);
                    }
                    TextView rebateTv = (TextView) holder.getView(R.id.tv_rebate);
                    // The rebate label opens the share screen for this course, passing its id as
                    // "goodsId".
                    rebateTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, ElcheeShareActivity.class);
                            intent.putExtra("goodsId", t.getId());
                            mContext.startActivity(intent);
                        }
                    });

                    // The lesson count prefers clazzCount and falls back to videoCount when empty.
                    // For example, with clazzCount "" and videoCount "12", the paid label reads
                    // "12讲/￥" plus the special price.
                    String clazzCount = t.getClazzCount();
                    if (TextUtils.isEmpty(clazzCount)) {
                        clazzCount = t.getVideoCount();
                    }

                    // isFree "0" is the paid case: VIP tag, special price and crossed-out original
                    // price when the goods entity has them. Any other value shows the green free
                    // label and hides the VIP tag, the original price and the rebate.
                    if ("0".equals(t.getIsFree())) {
                        holder.getView(R.id.tv_vip).setVisibility(View.VISIBLE);

                        // Each price is written only when present, so a missing special price
                        // keeps whatever text the recycled view last had.
                        if (t.getGoodsEntity() != null) {

                            if (t.getGoodsEntity().getGoodsSpecialPrice() != null) {
                                priceView.setVisibility(View.VISIBLE);
                                holder.setText(R.id.tv_ce_money, clazzCount + "讲/￥" + t.getGoodsEntity().getGoodsSpecialPrice());
                            }
                            if (t.getGoodsEntity().getGoodsPrice() != null) {
                                lastPriceView.setVisibility(View.VISIBLE);
                                holder.setText(R.id.tv_or_money, "￥" + t.getGoodsEntity().getGoodsPrice());
                            }
                        }

                        // The rebate label appears only when the logged-in user's isAngel is "1"
                        // and goods data exists; it shows the angel fee from that goods entity.
                        if ("1".equals(YiApplication.app.getUserInfo().getIsAngel()) && t.getGoodsEntity() != null) {//已经是天使
                            rebateTv.setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_rebate, "赚￥" + t.getGoodsEntity().getGoodsAngelFee());
                        } else {//不是天使
                            rebateTv.setVisibility(View.GONE);
                        }
                    } else {
                        // "1" and every other non-"0" value produce the same free label and hidden
                        // views.
                        if ("1".equals(t.getIsFree())) {
                            priceView.setText(clazzCount + "讲/免费学");
                            priceView.setTextColor(Color.parseColor("#20AC03"));
                            holder.getView(R.id.tv_vip).setVisibility(View.GONE);
                            holder.getView(R.id.tv_or_money).setVisibility(View.GONE);
                            rebateTv.setVisibility(View.GONE);
                        } else {
                            priceView.setText(clazzCount + "讲/免费学");
                            priceView.setTextColor(Color.parseColor("#20AC03"));
                            holder.getView(R.id.tv_vip).setVisibility(View.GONE);
                            holder.getView(R.id.tv_free).setVisibility(View.GONE);
                            holder.getView(R.id.tv_or_money).setVisibility(View.GONE);
                            rebateTv.setVisibility(View.GONE);
                        }
                    }

                    // tv_new is changed only when onnew is non-null; "1" shows it and any other
                    // value hides it, while null leaves the recycled visibility as it was.
                    if (t.getOnnew() != null) {
                        if (t.getOnnew().equals("1")) {
                            holder.getView(R.id.tv_new).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.tv_new).setVisibility(View.GONE);
                        }
                    }

                }
            }
        };

        // A tap anywhere on a course row opens its detail screen with the course id.
        courseAdapter.setOnItemClickListener((adapter, view, i) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", ((NewRecommendBean) adapter.getData().get(i)).getId());
            startActivity(CourseDetailsActivity.class, bundle);
        });

        // Vertical layout for the case-sharing list, which sits inside layout_anli together with
        // the all and followed filters.
        myllManager = new LinearLayoutManager(getActivity());
        myllManager.setOrientation(LinearLayoutManager.VERTICAL);
        case_sharing_recyclerView.setLayoutManager(myllManager);
        // Starts the case list on the unfiltered view: gzInt becomes "" and the "all" label is
        // highlighted before any case request is sent.
        chooseTv(0);
        // Binds one case post: its own comment list, the praise names, content with a more toggle,
        // location and title, like, share and profile taps, and one media block chosen as in the
        // discussion rows.
        caseAdapter = new BaseAdapter<FriendsBean>(R.layout.fragment_rcy_friends, null, case_sharing_recyclerView, true) {
            @Override
            public void bind(ViewHolder holder, FriendsBean u) {
                // This post's index in the case list.
                int positionWai = caseAdapter.getData().indexOf(u);
                // Each post row owns a nested vertical list of its comments, bound from
                // commentList.
                RecyclerView rcyDiscuss = (RecyclerView) holder.getView(R.id.rcy_discuss);
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                rcyDiscuss.setLayoutManager(manager);
                // caseCommonAdapter is overwritten by every bind, so it always holds the last
                // bound row's adapter; the comment tap below reads the adapter back from its own
                // RecyclerView instead.
                caseCommonAdapter = new BaseAdapter<FriendsBean.CommoneBean>(R.layout.rcy_friends_discuss, u.commentList, rcyDiscuss, false) {

                    @Override
                    public void bind(ViewHolder holder, FriendsBean.CommoneBean commonUser) {
                        TextView tv = (TextView) holder.getView(R.id.tv_publish_date);
                        // A reply carries the nickname of the comment it answers; a top-level
                        // comment has an empty one.
                        String parentNickName = commonUser.parentNickName;
                        StringBuilder stringBuilder = new StringBuilder(commonUser.commentContext);
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        holder.addOnClickListener(R.id.tv_publish_date);
                        // The name line reads "name回复parent:" for a reply and "name:" for a
                        // top-level comment.
                        holder.setText(R.id.tv_publish_address, (commonUser.nickName) + (!TextUtils.isEmpty(parentNickName) ? "回复" + parentNickName + ":" : ":"));
                        holder.setText(R.id.tv_publish_date, SpanStringUtils.getEmotionContent(mContext,
                                (TextView) holder.getView(R.id.tv_publish_date),
                                stringBuilder.toString())).setOnClickListener(R.id.tv_publish_date, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The comment tap records everything later handlers need: the
                                // adapter and position for the 1702 delete response, and the ids
                                // and nickname that stv_publish sends and the 1695 response uses.
                                User userInfo = YiApplication.getApplication().getUserInfo();
                                FriendsBean.CommoneBean cc = commonUser;
                                // The comment adapter shown in this row is the one the delete
                                // response removes from.
                                currentAdapter = (BaseAdapter) rcyDiscuss.getAdapter();
                                // currentId is the commented object and currentDiscussId the
                                // comment itself; tv_del needs both to be non-empty before it
                                // sends a delete.
                                currentId = cc.commentObjectId;
                                currentDiscussId = cc.commentId;
                                currentOtherId = cc.commentUserId;
                                currentParentNickName = cc.nickName;
                                rcyCurrentDiscuss = rcyDiscuss;
                                // indexOf finds the first equal comment, so the position for a
                                // duplicate entry is the earlier one.
                                currentPosition = u.commentList.indexOf(commonUser);
                                // A tap on one's own comment offers deletion; a tap on anyone
                                // else's opens a reply box whose hint names that person.
                                if (userInfo.getId().equals(cc.commentUserId)) {
                                    showBottomDialog();
                                } else {
                                    showBottomSendDialog(commonUser.nickName);
                                }
                            }
                        }).setOnClickListener(R.id.tv_publish_address, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The name part of a comment opens that commenter's profile under
                                // the key "type".
                                Bundle bundle = new Bundle();
                                bundle.putString("type", commonUser.commentUserId);
                                startActivity(FriendsDataActivity.class, bundle);
                            }
                        });
                    }
                };
                // Keeps each nested comment adapter made during binding; nothing in this class
                // removes entries.
                mListAdapter.add(caseCommonAdapter);
                StringBuffer buffer = new StringBuffer();
                // Joins the praising users' nicknames with commas and no trailing comma. For
                // example ["A","B","C"] gives "A,B,C", and an empty list gives "", which setShow
                // uses to hide the praise row.
                for (int i1 = 0; i1 < u.momentsPraiseList.size(); i1++) {
                    if (i1 + 1 == u.momentsPraiseList.size()) {
                        buffer.append(u.momentsPraiseList.get(i1).nickName);
                    } else {
                        buffer.append(u.momentsPraiseList.get(i1).nickName + ",");
                    }
                }
                GlideLoader.setPortrait(getActivity(), "https://pic.app.example/" + u.headImg, (ImageView) holder.getView(R.id.cv_head));
                MyTextView contentView = (MyTextView) holder.getView(R.id.tv_content);
                contentView.setVisibility(TextUtils.isEmpty(u.content) ? View.GONE : View.VISIBLE);
                TextView moreView = (TextView) holder.getView(R.id.tv_content_more);
                TextView titleView = (TextView) holder.getView(R.id.tv_title);
                TextView addressView = (TextView) holder.getView(R.id.tv_publish_address);
                // setShow writes tv_zan_name before setDiscussShow reads it to decide whether the
                // divider shows, so the divider reflects this row's names rather than the recycled
                // ones.
                setShow(holder, buffer);
                setDiscussShow(holder, u.commentList.size() > 0);
                addressView.setVisibility(TextUtils.isEmpty(u.location) ? View.GONE : View.VISIBLE);
                titleView.setVisibility(TextUtils.isEmpty(u.title) ? View.GONE : View.VISIBLE);
                TextView likeView = (TextView) holder.getView(R.id.like_view);
                ImageView likeImageView = (ImageView) holder.getView(R.id.like_imageview);
                // The like label shows the number of praising users, or the plain "赞" word when
                // there are none.
                likeView.setText(u.momentsPraiseList.size() > 0 ? String.valueOf(u.momentsPraiseList.size()) : "赞");
                likeImageView.setBackgroundResource(u.isPraise.equals("0") ?
                        R.mipmap.zan : R.mipmap.praise_blue);
                holder.addOnClickListener(R.id.comment_view);
                // tv_zan_name is written again here with the same text setShow already set.
                holder.setText(R.id.tv_name, u.userName)
                        .setText(R.id.stv_address, u.clinicName)
                        .setText(R.id.tv_content, SpanStringUtils.getEmotionContent(mContext, (TextView) holder.getView(R.id.tv_content), u.content))
                        .setText(R.id.tv_publish_address, u.location)
                        .setText(R.id.tv_title, u.title)
                        .setText(R.id.tv_publish_date, CommonUtil.getShowDate(u.createTime, Long.valueOf(u.timeStr)))
                        .setText(R.id.tv_zan_name, buffer.toString()).setOnClickListener(R.id.tv_content_more, v -> {
                    // The more toggle works from the current line count: above 4 lines it switches
                    // off single-line mode with an end ellipsis and labels the button "收起";
                    // otherwise it fixes the view to 4 lines and labels it "展开".
                    if (contentView.getLineCount() > 4) {
                        contentView.setSingleLine(false);
                        contentView.setEllipsize(TextUtils.TruncateAt.END);
                        moreView.setText("收起");
                    } else {
                        contentView.setLines(4);
                        contentView.setEllipsize(null);
                        moreView.setText("展开");
                    }
                }).setOnClickListener(R.id.share_view, v -> {
                    // Shares case posts with type "20" and sends nothing when the post id is
                    // empty.
                    String dId = u.id;
                    if (!TextUtils.isEmpty(dId)) {
                        QRequest.share(Utils.getUToken(getActivity()), "20", dId, callback);
                    }
                }).setOnClickListener(R.id.base_like_view, v -> {
                    // Updates the row before the server answers: the name list is edited from the
                    // text currently on screen, the praise request is sent, and isPraise on the
                    // bean is flipped so a later rebind keeps the new state.
                    mLasttime = System.currentTimeMillis();
                    User userInfo = YiApplication.app.getUserInfo();
                    String zanName = ((TextView) holder.getView(R.id.tv_zan_name)).getText().toString().trim();
                    StringBuffer buffer1 = new StringBuffer();
                    // Not yet praised: the user's nickname is appended, with a comma only when
                    // names are already there. "A,B" becomes "A,B,C" for a user named C, and ""
                    // becomes "C".
                    if ("0".equals(u.isPraise)) {
                        buffer1.append(zanName);
                        if (TextUtils.isEmpty(zanName)) {
                            buffer1.append(userInfo.getNickName());
                        } else {
                            buffer1.append("," + userInfo.getNickName());
                        }
                        setShow(holder, buffer1);
                        clickZan(u.id, true);
                        u.isPraise = "1";
                    } else {
                        // Already praised: the first name equal to the user's nickname is removed
                        // and the rest are joined again. "A,C,B" with user C becomes "A,B".
                        List<String> strings = Arrays.asList(zanName.split(","));
                        List<String> stringList = new ArrayList<>(strings);
                        for (int i1 = 0; i1 < stringList.size(); i1++) {
                            if (stringList.get(i1).equals(userInfo.getNickName())) {
                                stringList.remove(i1);
                                break;
                            }
                        }
                        for (int i1 = 0; i1 < stringList.size(); i1++) {
                            if (i1 + 1 == stringList.size()) {
                                buffer1.append(stringList.get(i1));
                            } else {
                                buffer1.append(stringList.get(i1) + ",");
                            }
                        }
                        setShow(holder, buffer1);
                        clickZan(u.id, false);
                        u.isPraise = "0";
                    }
                    // "".split(",") yields one empty element, so without the empty check an empty
                    // list would count as 1; the check turns it into 0 and the label shows "赞".
                    int size = buffer1.toString().split(",").length;
                    if (TextUtils.isEmpty(buffer1.toString())) {
                        size = 0;
                    }
                    likeView.setText(size > 0 ? String.valueOf(size) : "赞");
                    likeImageView.setBackgroundResource(u.isPraise.equals("0") ?
                            R.mipmap.praise_gray : R.mipmap.praise_blue);
                }).setOnClickListener(R.id.tv_name, v -> {
                    // Name and avatar both open the poster's profile with userId under the key
                    // "type".
                    Bundle bundle = new Bundle();
                    bundle.putString("type", u.userId);
                    startActivity(FriendsDataActivity.class, bundle);
                }).setOnClickListener(R.id.cv_head, v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", u.userId);
                    startActivity(FriendsDataActivity.class, bundle);
                });
                // Called after the chain above, so this MyTextView.setText is the last write to
                // tv_content for the row.
                setTextMoreShow(contentView, moreView, u.content);


                LinearLayout imgShowLayout = (LinearLayout) holder.getView(R.id.ll_img_show);
                RecyclerView imgRecycler = (RecyclerView) holder.getView(R.id.recyclerView);
                RelativeLayout videoLayout = (RelativeLayout) holder.getView(R.id.rl_video);

                imgShowLayout.setVisibility(View.GONE);
                imgRecycler.setVisibility(View.GONE);
                videoLayout.setVisibility(View.GONE);

                ImageView singleImgView = (ImageView) holder.getView(R.id.imgShow);
                // Same rule as the discussion rows: a non-empty imgs without a comma gives one
                // sized image, then a non-empty video, then a grid for comma-separated images.
                final List<String> list = Arrays.asList(u.imgs.split(","));
                if (!TextUtils.isEmpty(u.imgs) && !u.imgs.contains(",")) {
                    imgShowLayout.setVisibility(View.VISIBLE);
                    imgRecycler.setVisibility(View.GONE);
                    videoLayout.setVisibility(View.GONE);

                    // The single image's size comes from the "?" part of its URL, as in the
                    // discussion rows, for example "300x200" for width 300 and height 200.
                    if (list.get(0).contains("?")) {

                        // 获取图片布局，修改其中的参数
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) singleImgView.getLayoutParams();

                        // 从图片满格返回的url中拿出长和宽
                        if (!list.isEmpty() && list.size() > 0) {
                            String[] split = list.get(0).split("\\?");
                            if (split.length >= 2) {
                                String param = split[1];
                                String width = param.split("x")[0];
                                String height = param.split("x")[1];
                                // 判断长宽
                                int proportion = CommonUtil.getProportion(getContext(), Integer.valueOf(width), Integer.valueOf(height), CommonUtil.dip2px(getContext(), 170));
                                switch (proportion) {
                                    case 0:
                                        layoutParams.height = CommonUtil.dip2px(getContext(), 170);
                                        break;
                                    case 1:
                                        layoutParams.width = CommonUtil.dip2px(getContext(), 110);
                                        break;
                                    case 2:
                                        layoutParams.height = CommonUtil.dip2px(getContext(), 170);
                                        break;
                                    case 3:
                                        layoutParams.width = CommonUtil.dip2px(getContext(), 170);
                                        break;
                                    case 4:
                                        layoutParams.width = CommonUtil.dip2px(getContext(), 170);
                                        break;
                                }
                                singleImgView.setLayoutParams(layoutParams);

                                // 拿出不带有："?x-oss-process"的图片去加载。
                                GlideLoader.setImage3(getContext(), "https://pic.app.example/" + list.get(0).split("\\?")[0], singleImgView);
                            }
                        }
                    } else {
                        GlideLoader.setImage3(getContext(), "https://pic.app.example/" + list.get(0), singleImgView);
                    }
                    holder.setOnClickListener(R.id.imgShow, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showImgPicture(0, list);
                        }
                    });
                } else if (!TextUtils.isEmpty(u.video)) {//有视频则只显示视频
                    // Video posts show a frame from the link without its query part and play the
                    // bare link on tap.
                    imgShowLayout.setVisibility(View.GONE);
                    imgRecycler.setVisibility(View.GONE);
                    videoLayout.setVisibility(View.VISIBLE);
                    ImageView playView = (ImageView) holder.getView(R.id.img_play);
                    String stringLinkVideo = "";
                    if (u.video.contains("?")) {
                        stringLinkVideo = u.video.split("\\?")[0];//这里是截取链接?后面不保留
                    } else {
                        stringLinkVideo = u.video;
                    }

                    GlideLoader.setImage(getContext(),
                            "https://pic.app.example/" + stringLinkVideo + "?x-oss-process=video/snapshot,t_100,f_png,m_fast,ar_auto", playView);//给播放按钮是设置为视频第一帧

                    // A final copy of the reassigned link, so the listener can capture it.
                    String pathVideo = stringLinkVideo;
                    holder.setOnClickListener(R.id.img_play, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Here the player is created from getActivity(), while the discussion
                            // rows cast the adapter context.
                            PictureSelector.create(getActivity())
                                    .themeStyle(R.style.picture_default_style)
                                    .externalPictureVideo("https://pic.app.example/" + pathVideo);
                        }
                    });

                } else if (!TextUtils.isEmpty(u.imgs)) {
                    // Grid of three thumbnails per row; the spacing is added only once per
                    // RecyclerView, since bind runs again on recycled rows.
                    imgShowLayout.setVisibility(View.GONE);
                    imgRecycler.setVisibility(View.VISIBLE);
                    videoLayout.setVisibility(View.GONE);
                    MyGridItemDecoration decoration = new MyGridItemDecoration.Builder(getContext())
                            .setHorizontalSpan(20)
                            .setVerticalSpan(20)
                            .setColorResource(R.color.white)
                            .setShowLastLine(false)
                            .build();
                    imgRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    if (imgRecycler.getItemDecorationCount() == 0) {
                        imgRecycler.addItemDecoration(decoration);
                    }
                    // Overwritten by every grid bind, so it holds only the most recently built
                    // image adapter.
                    caseBaseAdapter = new BaseAdapter<String>(R.layout.rcy_friends_item, list, imgRecycler, false) {
                        @Override
                        public void bind(ViewHolder holder, String s) {

                            ImageView imageView = (ImageView) holder.getView(R.id.imgShow);
                            String stringLink = "";
                            if (s.contains("?")) {
                                //这里是截取链接?后面不保留
                                stringLink = s.split("\\?")[0];
                            } else {
                                stringLink = s;
                            }

                            GlideLoader.setImage(getContext(), "https://pic.app.example/" + stringLink, imageView);
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // indexOf returns the first match, so repeated URLs open the
                                    // preview at their first position.
                                    int position = list.indexOf(s);
                                    showImgPicture(position, list);
                                }
                            });
                        }
                    };
                }
            }
        };

        // comment_view is the only child id this listener handles; it starts a top-level comment
        // on the tapped post.
        caseAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            indexPost = i;
            friendsBean = (FriendsBean) adapter.getData().get(i);
            int id = view.getId();
            // currentId becomes the post id, and the other id and parent nickname are cleared, so
            // stv_publish sends a comment that answers no one and the reply hint stays empty.
            if (id == R.id.comment_view) {
                currentId = friendsBean.id;
                currentOtherId = "";
                currentParentNickName = "";
                showBottomSendDialog("");
            }
        });

        // The emoji keyboard's send path stores the comment bean and sends clickDiscuss with its
        // comment id and object id; the response comes back to onSuccess like the popup's send.
        emojiKeyboard.setOnAnliSendCommentListener(new EmojiKeyboard.OnAnliSendCommentListener() {
            @Override
            public void sendAnliComment(String context, FriendsBean.CommoneBean cc, String commentId, String commentObjectId) {
                bean = cc;
                QRequest.clickDiscuss(Utils.getUToken(getContext()), commentId, commentObjectId, context, callback);
            }
        });
        // Group entries are laid out two per row, each showing a portrait and a title.
        group_recy_view.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        groupAdapter = new BaseAdapter<GroupIearningBean>(R.layout.item_group_learning, null, group_recy_view, true) {
            @Override
            public void bind(ViewHolder holder, GroupIearningBean t) {
                GlideLoader.setPortrait(mContext, "https://pic.app.example/" + t.getImg(), (ImageView) holder.getView(R.id.cv_head));
                holder.setText(R.id.tv_title, t.getTitle());
            }
        };
        // A group tap opens its detail screen with the group id.
        groupAdapter.setOnItemClickListener((adapter, view, i) -> {
            GroupIearningBean bean = (GroupIearningBean) adapter.getData().get(i);
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getId());
            startActivity(GroupIearningActivity.class, bundle);
        });

        training_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Training entries show an image and the mater title; the 1925 response fills them.
        adapter = new BaseAdapter<SolicitationBean>(R.layout.item_solicitation, null, training_recyclerView, true) {
            @Override
            public void bind(ViewHolder holder, SolicitationBean t) {
                GlideLoader.setImage(mContext, "https://pic.app.example/" + t.getImg(), (ImageView) holder.getView(R.id.img_head));
                holder.setText(R.id.tv_title, t.getMaterTitle());
            }
        };

        adapter.setOnItemClickListener((adapter, view, i) -> {
            SolicitationBean bean = (SolicitationBean) adapter.getData().get(i);
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getId());
            // The detail screen gets the item id plus a fixed type "5".
            bundle.putString("type", "5");
            startActivity(TrailerDetailActivity.class, bundle);
        });
    }

    /**
     * Set by a tap on a case comment and read by the 1702 delete response, which removes
     * currentPosition from this adapter.
     */
    private BaseAdapter currentAdapter;
    private int currentPosition;
    private FriendsBean.CommoneBean bean;
    /**
     * Builds a new comment popup each time and rebinds circleEt, sendIv, stv_publish and the emoji
     * views to it, so the onClick cases always act on the newest popup. A non-empty name gives a
     * "回复:name" hint; an empty one leaves the hint blank.
     */
    private void showBottomSendDialog(String name) {
        sendDialog = getLayoutInflater().inflate(R.layout.item_popup_comment, null);
        sendIv = sendDialog.findViewById(R.id.sendIv);
        circleEt = sendDialog.findViewById(R.id.circleEt);
        stv_publish = sendDialog.findViewById(R.id.stv_publish);
        emotionRl = sendDialog.findViewById(R.id.emotion_rl);
        emotionDelImg = sendDialog.findViewById(R.id.emotion_del);
        emotionRcy = sendDialog.findViewById(R.id.emotion_rcy);
        stv_publish.setOnClickListener(this);
        sendIv.setOnClickListener(this);
        circleEt.setOnClickListener(this);
        if (!TextUtils.isEmpty(name)) {
            circleEt.setHint("回复:" + name);
        } else {
            circleEt.setHint(name);
        }

        // Emoji names are taken from the key set of EmotionUtils.getEmojiMap, so the grid order
        // follows that map's iteration order.
        List<String> emoticonNames = new ArrayList<>();
        for (String name1 : EmotionUtils.getEmojiMap().keySet()) {
            emoticonNames.add(name1);
        }

        // Eight emoji per row; each cell loads its image by name.
        emotionRcy.setLayoutManager(new GridLayoutManager(getActivity(), 8));
        emotionAdapter = new BaseRecycleAdapter<String>(getActivity(), R.layout.emotion_item, null) {
            @Override
            public void convert(BaseRecycleHolder holder, String item, int position) {
                ImageView emotionIv = (ImageView) holder.getView(R.id.emotion_face);
                Glide.with(getActivity()).load(EmotionUtils.getImgByName(item)).into(emotionIv);
                holder.setOnClickListener(R.id.img_rl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Inserts the emoji name at the cursor and renders the whole text again
                        // with spans. For example, text "ab" with the cursor at 1 and name "[x]"
                        // becomes "a[x]b", and the cursor moves to 1 + 3 = 4, just after the
                        // inserted name.
                        int cursor = circleEt.getSelectionStart();
                        StringBuilder builder = new StringBuilder(circleEt.getText().toString());
                        builder.insert(cursor, item);
                        circleEt.setText(SpanStringUtils.getEmotionContent(mContext, circleEt, builder.toString()));
                        circleEt.setSelection(cursor + item.length());
                    }
                });
            }
        };
        emotionRcy.setAdapter(emotionAdapter);
        emotionAdapter.setDatas(emoticonNames);

        // Any earlier comment popup is dismissed before the new one is shown, so at most one is
        // open at a time.
        if (popupSendDialog != null) {
            popupSendDialog.dismiss();
            popupSendDialog = null;
        }
        popupSendDialog = new PopupDialogB(getActivity(), sendDialog);
        popupSendDialog.show();
    }

    /**
     * Switches the case filter: 0 selects "all" with gzInt "", and any other value selects
     * "followed" with gzInt "1". The active label is drawn at 18 and the other at 14, and only the
     * active one's underline view is shown. Callers then reload page 1 so the list matches the
     * filter.
     */
    private void chooseTv(int i) {
        if (i == 0) {
            gzInt = "";
            allView.setVisibility(View.VISIBLE);
            viewGuanzhu.setVisibility(View.GONE);
            allTv.setTextSize(18);
            tvGuanzhu.setTextSize(14);
            allTv.setTextColor(getResources().getColor(R.color.color_29));
            tvGuanzhu.setTextColor(getResources().getColor(R.color.color_9));
        } else {
            gzInt = "1";
            allView.setVisibility(View.GONE);
            viewGuanzhu.setVisibility(View.VISIBLE);
            allTv.setTextSize(14);
            tvGuanzhu.setTextSize(18);
            allTv.setTextColor(getResources().getColor(R.color.color_9));
            tvGuanzhu.setTextColor(getResources().getColor(R.color.color_29));
        }
    }

    /**
     * Filter passed to every case-list request, both page 1 and load-more; chooseTv is the only
     * writer.
     */
    private String gzInt = "";
    private long mLasttime = 0;
    /**
     * Content of the first share-gift item from the 1935 response, sent as "url" when the gift
     * icon is tapped.
     */
    private String jumpUrl;

    /**
     * Sends a praise request when zan is true and a cancel request otherwise; the row itself was
     * already updated by the like handler.
     */
    public void clickZan(String id, boolean zan) {
        if (zan) {
            QRequest.clickZan(Utils.getUToken(getContext()), id, callback);
        } else {
            QRequest.cancleClickZan(Utils.getUToken(getContext()), id, callback);
        }
    }

    /**
     * Hides the praise-name row when the text is empty and shows the divider only when the comment
     * list is visible and names exist.
     */
    public void setShow(ViewHolder holder, StringBuffer zanBuffer) {
        LinearLayout zanBaseView = (LinearLayout) holder.getView(R.id.ll_zan);
        boolean isZero = TextUtils.isEmpty(zanBuffer.toString());
        zanBaseView.setVisibility(isZero ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_zan_name, zanBuffer.toString());
        RecyclerView rcyDiscuss = (RecyclerView) holder.getView(R.id.rcy_discuss);
        // The divider depends on both blocks, so it is visible only when there is something above
        // and below it.
        holder.getView(R.id.discuss_line).setVisibility(rcyDiscuss.getVisibility() == View.VISIBLE && isZero == false ?
                View.VISIBLE : View.GONE);
    }

    /**
     * Shows the nested comment list when isShow is true and recomputes the divider from the names
     * currently in tv_zan_name.
     */
    public void setDiscussShow(ViewHolder holder, boolean isShow) {
        RecyclerView rcyDiscuss = (RecyclerView) holder.getView(R.id.rcy_discuss);
        rcyDiscuss.setVisibility(isShow ? View.VISIBLE : View.GONE);
        TextView zanView = (TextView) holder.getView(R.id.tv_zan_name);
        holder.getView(R.id.discuss_line).setVisibility(!TextUtils.isEmpty(zanView.getText().toString()) && isShow ?
                View.VISIBLE : View.GONE);
    }

    /**
     * Adapter for case posts; the 1917 response fills it, and a tap on comment_view starts a
     * comment through it.
     */
    private BaseAdapter<FriendsBean> caseAdapter;
    /**
     * The list fields below hold only the most recently received page, while the adapters hold
     * every page loaded since the last refresh.
     */
    private List<FriendsBean> caseList;
    private BaseAdapter<FriendsBean.CommoneBean> caseCommonAdapter;
    private BaseAdapter<String> caseBaseAdapter;
    private BaseAdapter<SolicitationBean> adapter;
    private BaseAdapter<NewRecommendBean> courseAdapter;
    private BaseAdapter<GroupIearningBean> groupAdapter;
    private List<SolicitationBean> solicitationBeans;
    private List<NewRecommendBean> recommendBeans;
    private List<GroupIearningBean> groupIearningBeans;
    private List<SharePoliteBean> sharePoliteBeans;
    private List<DiscussionBean> beanList;
    private FriendsBean friendsBean;
    private int indexPost;

    /**
     * Position of the discussion row tapped last; the 1918 response passes it to
     * notifyItemChanged.
     */
    private int index;
    /**
     * The current group of fields records the target of the latest comment tap; stv_publish,
     * tv_del and the 1695 and 1702 responses read them.
     */
    private String currentId;
    private String currentOtherId;
    private String currentDiscussId;
    private String currentParentNickName;
    EditText circleEt;
    private View dialog;
    private DiscussionBean discussionBean;
    private View dialogBottom;
    private RxPermissions rxPermissions;

    private View sendDialog;
    /**
     * Every nested comment adapter created while binding case rows.
     */
    private List<BaseAdapter> mListAdapter;
    LinearLayoutManager myllManager;
    private EmojiKeyboard emojiKeyboard;
    ImageView sendIv;
    SuperTextView stv_publish;
    ImageView emotionDelImg;
    RecyclerView emotionRcy;
    RelativeLayout emotionRl;
    private BaseRecycleAdapter<String> emotionAdapter;
    private RecyclerView rcyCurrentDiscuss;
    private List<BannerBean> bannerBeans;

    /**
     * Loads the parts of the header that do not depend on the tab: the banner with type "2", the
     * teacher list and the share-gift item, all for this zone. It reads zoneBean, so it needs
     * initView to have run.
     */
    @Override
    protected void initData() {
        QRequest.getBanner(Utils.getUToken(getActivity()), "2", zoneBean.getId(), callback);
        QRequest.teacherList(Utils.getUToken(getActivity()), zoneBean.getId(), callback);
        QRequest.fenxiangyouli(Utils.getUToken(getActivity()), zoneBean.getId(), callback);
    }

    /**
     * Runs on the main thread for any String posted on the default EventBus. The discussion and
     * case counters are reset for any message, but both lists are reloaded only for "1".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String message) {
        mPagejiaoliu = 1;
        mPageanli = 1;
        if (message.equals("1")) {
            getjialiuData();
            getAnliData();
        }
    }

    private List<AssembleBean.ListBean> assembleBeans;

    /**
     * Every response first ends the pull-to-refresh and load-more animations with a 500 ms delay,
     * then is handled by its request code. Handlers that read stored fields need those fields set
     * by the tap that sent the request.
     */
    @Override
    public void onSuccess(String responseString, int requestCode) throws JSONException {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
        switch (requestCode) {
            case 1166: // 分享
                // Empty title or content is replaced with a fixed default before the share dialog
                // is built, so the share always has text.
                shareBean = getGson().fromJson(responseString, ShareBean.class);
                if (TextUtils.isEmpty(shareBean.getTitle())) {
                    shareBean.title = "示例学堂";
                }
                if (TextUtils.isEmpty(shareBean.getContent())) {
                    shareBean.content = "示例学堂";
                }
                // The share dialog takes the popupDialog slot, so an open publish chooser or
                // delete dialog is closed when it appears.
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = dialog.findViewById(R.id.share_wechatmoments);
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);
                dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupDialog.dismiss();
                    }
                });
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(getActivity(), dialog);
                popupDialog.show();

                break;
            case 1913: // 交流列表
                dismissLoadingDialg();
                // The rows sit under "list" in a JSON object.
                String jsonArray = new JSONObject(responseString).optString("list");
                beanList = getGson().fromJson(jsonArray, new TypeToken<List<DiscussionBean>>() {
                }.getType());
                // Page 1 replaces the adapter's rows with this page, so an empty first page clears
                // the list; later pages are appended, and an empty later page leaves the rows as
                // they are.
                if (mPagejiaoliu == 1) {
                    if (beanList.size() >= 0) {
                        mAdapter.setNewData(beanList);
                    }
                } else {
                    if (beanList.size() > 0) {
                        mAdapter.addData(beanList);
                    }
                }
                break;
            case 1702: // 删除评论
                // Removes the row recorded by the latest tap on a case comment, from the nested
                // adapter of that post.
                currentAdapter.remove(currentPosition);
                currentAdapter.notifyDataSetChanged();
                T.showShort(getContext(), "删除成功");
                break;
            case 1929: // 课程列表
                dismissLoadingDialg();
                JSONObject object = new JSONObject(responseString);
                String jsonarray = object.optString("list");
                recommendBeans = getGson().fromJson(jsonarray, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                if (mPagekecheng == 1) {
                    if (recommendBeans.size() >= 0) {

                        courseAdapter.setNewData(recommendBeans);
                    }
                } else {
                    if (recommendBeans.size() > 0) {

                        courseAdapter.addData(recommendBeans);
                    }
                }
                break;
            case 1695: // 发表评论
                // After a comment is posted, the case list is fetched again from page 1 and the
                // comment popup is closed.
                FriendsBean.CommoneBean cc = new Gson().fromJson(responseString, FriendsBean.CommoneBean.class);
                User userInfo = YiApplication.getApplication().getUserInfo();
                FriendsBean.CommoneBean common = new FriendsBean.CommoneBean();
                common.nickName = userInfo.getNickName();
                common.commentContext = cc.commentContext;
                common.commentUserId = userInfo.getId();
                common.commentObjectId = currentId;
                common.commentId = cc.id;
                common.parentNickName = currentParentNickName;
                getAnliData();
                if (popupSendDialog != null) {
                    popupSendDialog.dismiss();
                }
                break;
            case 1925: // 培训列表
                dismissLoadingDialg();
                JSONObject mObject = new JSONObject(responseString);
                String jsonarrays = mObject.optString("list");
                solicitationBeans = getGson().fromJson(jsonarrays, new TypeToken<List<SolicitationBean>>() {
                }.getType());
                // Same replace-or-append rule as the other lists, using the training counter.
                if (mPagelijie == 1) {
                    if (solicitationBeans.size() >= 0) {

                        adapter.setNewData(solicitationBeans);
                    }
                } else {
                    if (solicitationBeans.size() > 0) {

                        adapter.addData(solicitationBeans);
                    }
                }
                break;
            case 1909: // 名师列表
                String jsonArrays = new JSONObject(responseString).optString("list");
                assembleBeans = getGson().fromJson(jsonArrays, new TypeToken<List<AssembleBean.ListBean>>() {
                }.getType());
                // The teacher block appears only when the list has entries and then shows at most
                // six avatars.
                if (assembleBeans.size() > 0) {
                    layoutAssemble.setVisibility(View.VISIBLE);
                    loadTeacher(assembleBeans);
                } else {
                    layoutAssemble.setVisibility(View.GONE);
                }
                break;
            case 1693: // 案例点赞
                // Praise and cancel responses only show a short message; the row was already
                // updated when the user tapped.
                T.showShort(getContext(), "点赞成功");
                break;
            case 1696: // 案例取消点赞
                T.showShort(getContext(), "取消点赞");
                break;
            case 1917: // 案例列表
                dismissLoadingDialg();
                // The case rows are also under "list"; the value is turned into text before Gson
                // parses it.
                String jsonObject = new JSONObject(responseString).opt("list").toString();
                caseList = getGson().fromJson(jsonObject, new TypeToken<List<FriendsBean>>() {
                }.getType());
                // Page 1 replaces the case rows with this page, including an empty one; later
                // pages are appended only when non-empty.
                if (mPageanli == 1) {
                    if (caseList.size() >= 0) {

                        caseAdapter.setNewData(caseList);
                    }
                } else {
                    if (caseList.size() > 0) {
                        caseAdapter.addData(caseList);
                    }
                }
                break;
            case 1918: // 点赞
                // Toggles the stored discussion row and moves its count by one. For example,
                // isPrise "0" with goodNum "7" becomes "1" and "8"; the same row going back gives
                // "0" and "7". goodNum must be numeric.
                if (discussionBean.getIsPrise().equals("1")) {
                    discussionBean.setIsPrise("0");
                    discussionBean.setGoodNum("" + (Integer.parseInt(discussionBean.getGoodNum()) - 1));
                } else {
                    discussionBean.setIsPrise("1");
                    discussionBean.setGoodNum("" + (Integer.parseInt(discussionBean.getGoodNum()) + 1));
                }
                // Only the row recorded by the latest tap is redrawn.
                mAdapter.notifyItemChanged(index);
                break;
            case 1931: // 小组学习列表
                dismissLoadingDialg();
                JSONObject oObject = new JSONObject(responseString);
                String jsonarrayy = oObject.optString("list");
                groupIearningBeans = getGson().fromJson(jsonarrayy, new TypeToken<List<GroupIearningBean>>() {
                }.getType());
                if (mPageshi == 1) {
                    if (groupIearningBeans.size() >= 0) {

                        groupAdapter.setNewData(groupIearningBeans);
                    }
                } else {
                    if (groupIearningBeans.size() > 0) {

                        groupAdapter.addData(groupIearningBeans);
                    }
                }
                break;
            case 1935: // 分享有礼
                JSONObject oObjectshare = new JSONObject(responseString);
                String jsonarrayyshare = oObjectshare.optString("list");
                sharePoliteBeans = getGson().fromJson(jsonarrayyshare, new TypeToken<List<SharePoliteBean>>() {
                }.getType());
                // The gift icon is shown only for a non-empty list, which is what lets the
                // img_sendIv click read get(0).
                if (sharePoliteBeans.size() > 0) {
                    imgSendIv.setVisibility(View.VISIBLE);
                    jumpUrl = sharePoliteBeans.get(0).getContent();
                } else {
                    imgSendIv.setVisibility(View.GONE);
                }
                break;
            case 1915: // 加入专区
                T.showShort(getActivity(), "加入专区成功");
                // The join button takes the same text and background that initView uses for an
                // isJoin of "1".
                tvJoin.setText("已加入");
                tvJoin.setBackground(getResources().getDrawable(R.drawable.share_black_bg));
                break;
            case 1114: // 轮播图
                // The banner response is parsed as a bare JSON array, unlike the list responses
                // above that wrap their rows in "list".
                bannerBeans = getGson().fromJson(responseString, new TypeToken<List<BannerBean>>() {
                }.getType());
                if (bannerBeans.size() > 0) {
                    apricotBanner.setVisibility(View.VISIBLE);
                    loadBanner(apricotBanner, bannerBeans);
                } else {
                    apricotBanner.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Undoes the page step of the failed list, closes the loading dialog, ends the refresh
     * animations and shows the server's message.
     */
    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        // A counter is lowered only above 1, so it never drops below 1 and the next load-more asks
        // for the failed page again.
        if (requestCode == 1913 && mPagejiaoliu > 1) mPagejiaoliu = mPagejiaoliu - 1;
        if (requestCode == 1929 && mPagekecheng > 1) mPagekecheng = mPagekecheng - 1;
        if (requestCode == 1917 && mPageanli > 1) mPageanli = mPageanli - 1;
        if (requestCode == 1931 && mPageshi > 1) mPageshi = mPageshi - 1;
        if (requestCode == 1925 && mPagelijie > 1) mPagelijie = mPagelijie - 1;
        // The loading dialog is closed for every failure, including non-list requests.
        dismissLoadingDialg();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
        T.showShort(getActivity(), msg);
    }

    /**
     * A network error stops the spinners and closes the loading dialog. No message is shown.
     */
    @Override
    public void onNetError(int requestCode) {
        // The same page rollback as in onFailure, so a load-more that could not reach the server
        // is retried with the same page.
        if (requestCode == 1913 && mPagejiaoliu > 1) mPagejiaoliu = mPagejiaoliu - 1;
        if (requestCode == 1929 && mPagekecheng > 1) mPagekecheng = mPagekecheng - 1;
        if (requestCode == 1917 && mPageanli > 1) mPageanli = mPageanli - 1;
        if (requestCode == 1931 && mPageshi > 1) mPageshi = mPageshi - 1;
        if (requestCode == 1925 && mPagelijie > 1) mPagelijie = mPagelijie - 1;
        dismissLoadingDialg();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
    }


    private PopupDialogB popupSendDialog;

    /**
     * Routes clicks from the header, the tab strips, the publish chooser, the share and delete
     * dialogs and the comment popup by view id. Cases that dismiss popupDialog expect the dialog
     * holding that button to be the one in popupDialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_wechat:
                // Each WeChat target hands the platform name and the stored shareBean on, then
                // closes the share dialog.
                downloadimage(Wechat.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments:    //微信朋友圈
                downloadimage(WechatMoments.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            // First chooser option: opens the camera directly with the custom camera and no
            // permission request here.
            case R.id.ll_icon1:
                openPictureSelector(false, true, false);
                popupDialog.dismiss();
                break;
            // Second option: asks for the camera permission, then opens the gallery for one video.
            case R.id.ll_icon2:
                openPictureSelector(true, false, true);
                popupDialog.dismiss();
                break;
            // Third option: asks for the camera permission, then opens the gallery for up to nine
            // images.
            case R.id.ll_icon3:
                openPictureSelector(true, false, false);
                popupDialog.dismiss();
                break;
            // Fourth option opens the publish screen with this zone's id under "zhuanquid".
            case R.id.ll_icon4:
                Bundle bundle = new Bundle();
                bundle.putString("zhuanquid", zoneBean.getId());
                startActivity(FriendsPublishActivity.class, bundle);
                popupDialog.dismiss();
                break;
            case R.id.tv_close:
                popupDialog.dismiss();
                break;
            case R.id.stv_publish://发表评论
                // The trimmed text must be non-empty; otherwise only a prompt is shown and nothing
                // is sent.
                String context = circleEt.getText().toString().trim();
                if (TextUtils.isEmpty(context)) {
                    T.showShort(getActivity(), "请填写评论内容");
                } else {
                    // The input is cleared and the keyboard and emoji panel hidden before sending,
                    // using the target ids recorded by the latest comment tap.
                    circleEt.setText("");
                    CommonUtil.hideSoftInput(circleEt.getContext(), circleEt);
                    if (emotionRl.getVisibility() == View.VISIBLE) {
                        emotionRl.setVisibility(View.GONE);
                    }
                    QRequest.clickDiscuss(Utils.getUToken(getContext()), currentId, currentOtherId,
                            context, callback);
                }
                break;
            case R.id.circleEt://评论输入框
                // Tapping the input hides the emoji panel and restores the emoji icon, so the
                // keyboard and the panel are not shown together.
                if (emotionRl.getVisibility() == View.VISIBLE) {
                    emotionRl.setVisibility(View.GONE);
                    sendIv.setImageResource(R.mipmap.friends_biaoqing);
                }
                break;
            case R.id.sendIv://表情显示
                // Toggles between the emoji panel and the soft keyboard: opening one hides the
                // other, and the icon shows what a tap will switch to.
                if (emotionRl.getVisibility() == View.VISIBLE) {
                    emotionRl.setVisibility(View.GONE);
                    sendIv.setImageResource(R.mipmap.friends_biaoqing);
                    CommonUtil.showSoftInput(circleEt.getContext(), circleEt);
                } else {
                    emotionRl.setVisibility(View.VISIBLE);
                    sendIv.setImageResource(R.mipmap.friends_jianpan);
                    CommonUtil.hideSoftInput(circleEt.getContext(), circleEt);
                }
                break;
            case R.id.tv_del:
                // Both the object id and the comment id recorded by the comment tap are needed for
                // a delete; if either is empty, only an error message is shown.
                if (TextUtils.isEmpty(currentId) || TextUtils.isEmpty(currentDiscussId)) {
                    T.showShort(getContext(), "该评论有误");
                } else {
                    delDiscuss(currentId, currentDiscussId);
                    if (popupDialog != null) {
                        popupDialog.dismiss();
                    }
                }
                break;
            case R.id.layout_assemble:
                // Opens the teacher list with the zone id and the zone's teacher image.
                Bundle bundleAssemble = new Bundle();
                bundleAssemble.putString("zhuanquId", zoneBean.getId());
                bundleAssemble.putString("mingshiImg", zoneBean.getMingshiImg());
                startActivity(AssembleActivity.class, bundleAssemble);
                break;
            case R.id.img_sendIv:
                Bundle bundlePatemt = new Bundle();
                bundlePatemt.putString("url", jumpUrl);
                // Reads the first share-gift item, which exists because the icon is visible only
                // after a non-empty 1935 response.
                bundlePatemt.putString("id", sharePoliteBeans.get(0).getId());
                startActivity(PoliteWebActivity.class, bundlePatemt);
                break;
            case R.id.img_publish:
                // Saves the selected tab and zone id in the "xingyou" preferences under "type" and
                // "zhuanquid" before either publish path starts.
                SPUtils.getInstance("xingyou").put("type", publishStatus);
                SPUtils.getInstance("xingyou").put("zhuanquid", zoneBean.getId());
                // A non-empty "friends_publish" value in D opens the publish screen directly;
                // otherwise the four-option chooser is shown.
                if (!TextUtils.isEmpty(D.getInstance(getContext()).getString("friends_publish", ""))) {
                    startActivity(FriendsPublishActivity.class);
                } else {
                    showSendBottomDialog();
                }
                break;
            // Both copies of a tab map to the same index: 0 discussion, 1 course, 2 case sharing,
            // 3 group and 4 training.
            case R.id.tv_CaseSharing:
            case R.id.tv_CaseSharing_top:
                chooseLevelTv(2);
                break;
            case R.id.tv_CourseLearning:
            case R.id.tv_CourseLearning_top:
                chooseLevelTv(1);
                break;
            case R.id.tv_Discussion:
            case R.id.tv_Discussion_top:
                chooseLevelTv(0);
                break;
            case R.id.tv_GroupIearning:
            case R.id.tv_GroupIearning_top:
                chooseLevelTv(3);
                break;
            case R.id.tv_training:
            case R.id.tv_training_top:
                chooseLevelTv(4);
                break;
        }
    }

    /**
     * Selects a tab: sets the publish button, publishStatus, the label styles of both strips,
     * loads page 1 of that tab and shows only its list. A value outside 0 to 4 changes nothing
     * except re-reading the user.
     */
    private void chooseLevelTv(int i) {
        // Re-read on every tab change, so the phone check below sees current user info.
        user = YiApplication.getApplication().getUserInfo();
        if (i == 0) {
            // On the discussion tab the publish button is shown only when the user's phone equals
            // the fixed number in this check; bindData repeats the same check.
            if (TextUtils.equals(user.getPhone(), "13900000000")) {
                imgPublish.setVisibility(View.VISIBLE);
            } else {
                imgPublish.setVisibility(View.GONE);
            }
            // The text "0" here is what loadMore, refresh and onScrollChanged compare against.
            publishStatus = "0";
            // All ten labels, inline and top, are reset to size 12 and plain colour first, and
            // then both copies of the selected tab are highlighted, so the two strips always
            // agree.
            tvDiscussion.setTextSize(12);
            tvDiscussionTop.setTextSize(12);
            tvCourseLearning.setTextSize(12);
            tvCourseLearningTop.setTextSize(12);
            tvCaseSharing.setTextSize(12);
            tvCaseSharingTop.setTextSize(12);
            tvGroupIearning.setTextSize(12);
            tvGroupIearningTop.setTextSize(12);
            tvTraining.setTextSize(12);
            tvTrainingTop.setTextSize(12);
            tvDiscussion.setTextColor(getResources().getColor(R.color.color_1880de));
            tvDiscussionTop.setTextColor(getResources().getColor(R.color.color_1880de));
            tvCourseLearning.setTextColor(getResources().getColor(R.color.color_29));
            tvCourseLearningTop.setTextColor(getResources().getColor(R.color.color_29));
            tvCaseSharing.setTextColor(getResources().getColor(R.color.color_29));
            tvCaseSharingTop.setTextColor(getResources().getColor(R.color.color_29));
            tvGroupIearning.setTextColor(getResources().getColor(R.color.color_29));
            tvGroupIearningTop.setTextColor(getResources().getColor(R.color.color_29));
            tvTraining.setTextColor(getResources().getColor(R.color.color_29));
            tvTrainingTop.setTextColor(getResources().getColor(R.color.color_29));
            tvDiscussion.setBackground(getResources().getDrawable(R.drawable.bg_tab_shap_20));
            tvDiscussionTop.setBackground(getResources().getDrawable(R.drawable.bg_tab_shap_20));
            tvCourseLearning.setBackground(null);
            tvCourseLearningTop.setBackground(null);
            tvCaseSharing.setBackground(null);
            tvCaseSharingTop.setBackground(null);
            tvGroupIearning.setBackground(null);
            tvGroupIearningTop.setBackground(null);
            tvTraining.setBackground(null);
            tvTrainingTop.setBackground(null);

            // The request goes out before the list views change visibility; the response fills
            // mAdapter whichever list is showing when it arrives.
            getjialiuData();
            recycler_view.setVisibility(View.VISIBLE);
            course_recy_view.setVisibility(View.GONE);
            layout_anli.setVisibility(View.GONE);
            group_recy_view.setVisibility(View.GONE);
            training_recyclerView.setVisibility(View.GONE);

        } else if (i == 1) {
            // The course tab never shows the publish button.
            imgPublish.setVisibility(View.GONE);
            publishStatus = "1";
            tvDiscussion.setTextSize(12);
            tvDiscussionTop.setTextSize(12);
            tvCourseLearning.setTextSize(12);
            tvCourseLearningTop.setTextSize(12);
            tvCaseSharing.setTextSize(12);
            tvCaseSharingTop.setTextSize(12);
            tvGroupIearning.setTextSize(12);
            tvGroupIearningTop.setTextSize(12);
            tvTraining.setTextSize(12);
            tvTrainingTop.setTextSize(12);
            tvDiscussion.setTextColor(getResources().getColor(R.color.color_29));
            tvDiscussionTop.setTextColor(getResources().getColor(R.color.color_29));
            tvCourseLearning.setTextColor(getResources().getColor(R.color.color_1880de));
            tvCourseLearningTop.setTextColor(getResources().getColor(R.color.color_1880de));
            tvCaseSharing.setTextColor(getResources().getColor(R.color.color_29));
            tvCaseSharingTop.setTextColor(getResources().getColor(R.color.color_29));
            tvGroupIearning.setTextColor(getResources().getColor(R.color.color_29));
            tvGroupIearningTop.setTextColor(getResources().getColor(R.color.color_29));
            tvTraining.setTextColor(getResources().getColor(R.color.color_29));
            tvTrainingTop.setTextColor(getResources().getColor(R.color.color_29));
            tvDiscussion.setBackground(null);
            tvDiscussionTop.setBackground(null);
            tvCourseLearning.setBackground(getResources().getDrawable(R.drawable.bg_tab_shap_20));
            tvCourseLearningTop.setBackground(getResources().getDrawable(R.drawable.bg_tab_shap_20));
            tvCaseSharing.setBackground(null);
            tvCaseSharingTop.setBackground(null);
            tvGroupIearning.setBackground(null);
            tvGroupIearningTop.setBackground(null);
            tvTraining.setBackground(null);
            tvTrainingTop.setBackground(null);

            // Loads course page 1 and shows only the course list.
            getkechengData();
            recycler_view.setVisibility(View.GONE);
            course_recy_view.setVisibility(View.VISIBLE);
            layout_anli.setVisibility(View.GONE);
            group_recy_view.setVisibility(View.GONE);
            training_recyclerView.setVisibility(View.GONE);

        } else if (i == 2) {
            // The case-sharing tab always shows the publish button.
            imgPublish.setVisibility(View.VISIBLE);
            publishStatus = "2";
            tvDiscussion.setTextSize(12);
            tvDiscussionTop.setTextSize(12);
            tvCourseLearning.setTextSize(12);
            tvCourseLearningTop.setTextSize(12);
            tvCaseSharing.setTextSize(12);
            tvCaseSharingTop.setTextSize(12);
            tvGroupIearning.setTextSize(12);
            tvGroupIearningTop.setTextSize(12);
            tvTraining.setTextSize(12);
            tvTrainingTop.setTextSize(12);
            tvDiscussion.setTextColor(getResources().getColor(R.color.color_29));
            tvDiscussionTop.setTextColor(getResources().getColor(R.color.color_29));
            tvCourseLearning.setTextColor(getResources().getColor(R.color.color_29));
            tvCourseLearningTop.setTextColor(getResources().getColor(R.color.color_29));
            tvCaseSharing.setTextColor(getResources().getColor(R.color.color_1880de));
            tvCaseSharingTop.setTextColor(getResources().getColor(R.color.color_1880de));
            tvGroupIearning.setTextColor(getResources().getColor(R.color.color_29));
            tvGroupIearningTop.setTextColor(getResources().getColor(R.color.color_29));
            tvTraining.setTextColor(getResources().getColor(R.color.color_29));
            tvTrainingTop.setTextColor(getResources().getColor(R.color.color_29));
            tvDiscussion.setBackground(null);
            tvDiscussionTop.setBackground(null);
            tvCourseLearning.setBackground(null);
            tvCourseLearningTop.setBackground(null);
            tvCaseSharing.setBackground(getResources().getDrawable(R.drawable.bg_tab_shap_20));
            tvCaseSharingTop.setBackground(getResources().getDrawable(R.drawable.bg_tab_shap_20));
            tvGroupIearning.setBackground(null);
            tvGroupIearningTop.setBackground(null);
            tvTraining.setBackground(null);
            tvTrainingTop.setBackground(null);

            // Loads case page 1 with the current gzInt filter and shows layout_anli, which holds
            // the case list.
            getAnliData();
            recycler_view.setVisibility(View.GONE);
            course_recy_view.setVisibility(View.GONE);
            layout_anli.setVisibility(View.VISIBLE);
            group_recy_view.setVisibility(View.GONE);
            training_recyclerView.setVisibility(View.GONE);

        } else if (i == 3) {
            imgPublish.setVisibility(View.GONE);
            publishStatus = "3";
            tvDiscussion.setTextSize(12);
            tvDiscussionTop.setTextSize(12);
            tvCourseLearning.setTextSize(12);
            tvCourseLearningTop.setTextSize(12);
            tvCaseSharing.setTextSize(12);
            tvCaseSharingTop.setTextSize(12);
            tvGroupIearning.setTextSize(12);
            tvGroupIearningTop.setTextSize(12);
            tvTraining.setTextSize(12);
            tvTrainingTop.setTextSize(12);
            tvDiscussion.setTextColor(getResources().getColor(R.color.color_29));
            tvDiscussionTop.setTextColor(getResources().getColor(R.color.color_29));
            tvCourseLearning.setTextColor(getResources().getColor(R.color.color_29));
            tvCourseLearningTop.setTextColor(getResources().getColor(R.color.color_29));
            tvCaseSharing.setTextColor(getResources().getColor(R.color.color_29));
            tvCaseSharingTop.setTextColor(getResources().getColor(R.color.color_29));
            tvGroupIearning.setTextColor(getResources().getColor(R.color.color_1880de));
            tvGroupIearningTop.setTextColor(getResources().getColor(R.color.color_1880de));
            tvTraining.setTextColor(getResources().getColor(R.color.color_29));
            tvTrainingTop.setTextColor(getResources().getColor(R.color.color_29));
            tvDiscussion.setBackground(null);
            tvDiscussionTop.setBackground(null);
            tvCourseLearning.setBackground(null);
            tvCourseLearningTop.setBackground(null);
            tvCaseSharing.setBackground(null);
            tvCaseSharingTop.setBackground(null);
            tvGroupIearning.setBackground(getResources().getDrawable(R.drawable.bg_tab_shap_20));
            tvGroupIearningTop.setBackground(getResources().getDrawable(R.drawable.bg_tab_shap_20));
            tvTraining.setBackground(null);
            tvTrainingTop.setBackground(null);

            // Loads group page 1 and shows only the group grid.
            getGroupData();
            recycler_view.setVisibility(View.GONE);
            course_recy_view.setVisibility(View.GONE);
            layout_anli.setVisibility(View.GONE);
            group_recy_view.setVisibility(View.VISIBLE);
            training_recyclerView.setVisibility(View.GONE);

        } else if (i == 4) {
            imgPublish.setVisibility(View.GONE);
            publishStatus = "4";
            tvDiscussion.setTextSize(12);
            tvDiscussionTop.setTextSize(12);
            tvCourseLearning.setTextSize(12);
            tvCourseLearningTop.setTextSize(12);
            tvCaseSharing.setTextSize(12);
            tvCaseSharingTop.setTextSize(12);
            tvGroupIearning.setTextSize(12);
            tvGroupIearningTop.setTextSize(12);
            tvTraining.setTextSize(12);
            tvTrainingTop.setTextSize(12);
            tvDiscussion.setTextColor(getResources().getColor(R.color.color_29));
            tvDiscussionTop.setTextColor(getResources().getColor(R.color.color_29));
            tvCourseLearning.setTextColor(getResources().getColor(R.color.color_29));
            tvCourseLearningTop.setTextColor(getResources().getColor(R.color.color_29));
            tvCaseSharing.setTextColor(getResources().getColor(R.color.color_29));
            tvCaseSharingTop.setTextColor(getResources().getColor(R.color.color_29));
            tvGroupIearning.setTextColor(getResources().getColor(R.color.color_29));
            tvGroupIearningTop.setTextColor(getResources().getColor(R.color.color_29));
            tvTraining.setTextColor(getResources().getColor(R.color.color_1880de));
            tvTrainingTop.setTextColor(getResources().getColor(R.color.color_1880de));
            tvDiscussion.setBackground(null);
            tvDiscussionTop.setBackground(null);
            tvCourseLearning.setBackground(null);
            tvCourseLearningTop.setBackground(null);
            tvCaseSharing.setBackground(null);
            tvCaseSharingTop.setBackground(null);
            tvGroupIearning.setBackground(null);
            tvGroupIearningTop.setBackground(null);
            tvTraining.setBackground(getResources().getDrawable(R.drawable.bg_tab_shap_20));
            tvTrainingTop.setBackground(getResources().getDrawable(R.drawable.bg_tab_shap_20));

            // Loads training page 1 and shows only the training list.
            getpeixunData();
            recycler_view.setVisibility(View.GONE);
            course_recy_view.setVisibility(View.GONE);
            layout_anli.setVisibility(View.GONE);
            group_recy_view.setVisibility(View.GONE);
            training_recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each get*Data method shows the loading dialog, resets its tab's counter to 1 and asks for
     * page 1 with a page size of "10"; the response and failure handlers close the dialog.
     */
    private void getpeixunData() {
        showLoadingDialog("");
        mPagelijie = 1;
        // Training uses mPagelijie and takes the zone id before the page arguments.
        QRequest.lijiepeixun(Utils.getUToken(getActivity()), zoneBean.getId(), mPagelijie + "", "10", callback);
    }

    private void getGroupData() {
        showLoadingDialog("");
        mPageshi = 1;
        QRequest.shiyoushuo(Utils.getUToken(getActivity()), zoneBean.getId(), mPageshi + "", "10", callback);
    }

    /**
     * Case requests pass the page as an int plus the gzInt filter and send no page size.
     */
    private void getAnliData() {
        showLoadingDialog("");
        mPageanli = 1;
        // getContext() supplies the token here, where the other tabs use getActivity().
        QRequest.momentsList(Utils.getUToken(getContext()), mPageanli, gzInt, zoneBean.getId(), callback);
    }

    private void getkechengData() {
        showLoadingDialog("");
        mPagekecheng = 1;
        QRequest.zhuanquClazzlist(Utils.getUToken(getActivity()), mPagekecheng + "", "10", zoneBean.getId(), callback);
    }


    private void getjialiuData() {
        showLoadingDialog("");
        mPagejiaoliu = 1;
        QRequest.talkList(Utils.getUToken(getActivity()), mPagejiaoliu + "", "10", zoneBean.getId(), callback);
    }

    /**
     * Runs on every vertical scroll and keeps exactly one tab strip visible, choosing by the 500
     * threshold.
     */
    @Override
    public void onScrollChanged(AutoLoadScrollView scrollView, int x, int y, int oldx, int oldy) {

        // At or past the threshold the top strip replaces the inline one.
        if (y >= horScrollTopShow) {
            horScroll.setVisibility(View.GONE);
            horScrollTop.setVisibility(View.VISIBLE);
            // With the training tab selected, the visible strip is scrolled 200 pixels to the
            // right; for every other tab it is scrolled back to the start, overriding any manual
            // horizontal scroll.
            if (TextUtils.equals(publishStatus, "4")) {
                horScrollTop.scrollTo(200, 0);
            } else {
                horScrollTop.scrollTo(0, 0);
            }
        } else {
            horScroll.setVisibility(View.VISIBLE);
            horScrollTop.setVisibility(View.GONE);
            if (TextUtils.equals(publishStatus, "4")) {
                horScroll.scrollTo(200, 0);
            } else {
                horScroll.scrollTo(0, 0);
            }
        }
    }

    /**
     * Fills the banner with the image paths of every bean and starts it. A click passes the bean
     * list and position to StartBannerUtils, which decides where to go.
     */
    private void loadBanner(Banner banner, List<BannerBean> beans) {
        List<String> images = new ArrayList<>();
        // Each path gets the same image host prefix as the other images on this screen.
        for (BannerBean bannerItem : beans) {
            images.add("https://pic.app.example/" + bannerItem.getImgUrl());
        }
        GlideImageLoader glideImageLoader = new GlideImageLoader();
        // The style 1 and gravity 6 values below are passed to the banner library as they are.
        glideImageLoader.createImageView(getContext());
        banner.setImageLoader(glideImageLoader);
        banner.setImages(images);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.isAutoPlay(true);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                StartBannerUtils.setClickItemGoType(getActivity(), beans, position);
            }
        });
        // start is called after every option is set, so the banner begins with the images and
        // listener in place.
        banner.start();
    }

    /**
     * Shows at most six teacher avatars in the stacked view, taking them in list order.
     */
    private void loadTeacher(List<AssembleBean.ListBean> teacherBeans) {
        List<String> avertList = new ArrayList<>();
        avertList.clear();
        // The bound is the smaller of the list size and 6; a list of 9 teachers shows the first 6,
        // and a list of 3 shows all 3.
        for (int i = 0; i < (teacherBeans.size() < 6 ? teacherBeans.size() : 6); i++) {
            avertList.add(teacherBeans.get(i).getImg());
        }
        pileAvertView.setAvertImages(avertList);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int index) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Header clicks bound through ButterKnife: the two filter labels switch gzInt and reload case
     * page 1, and the join label sends the join request.
     */
    @OnClick({R.id.all_tv, R.id.tv_guanzhu, R.id.tv_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_tv:
                chooseTv(0);
                // Reloading from page 1 after changing the filter keeps the list from mixing rows
                // from both filters.
                getAnliData();
                break;
            case R.id.tv_guanzhu:
                chooseTv(1);
                getAnliData();
                break;
            // The joined look is applied by the 1915 response, not here.
            case R.id.tv_join:
                String zquId = zoneBean.getId();
                QRequest.joinZhuanQu(Utils.getUToken(getActivity()), zquId, callback);
                break;
        }
    }

    /**
     * The object id comes first, then the comment id, then the token.
     */
    public void delDiscuss(String dId, String id) {
        QRequest.delDiscuss(dId, id, Utils.getUToken(getContext()), callback);
    }

    /**
     * 三个选项
     *
     * @param cameraType 为 true 时申请相机权限后打开相册，否则直接打开相机
     * @param isCircle   直接打开相机时是否使用自定义相机
     * @param isVideo    是否选择视频
     */
    private void openPictureSelector(boolean cameraType, boolean isCircle, boolean isVideo) {
        // With cameraType true the camera permission is requested and the gallery opens only after
        // it is granted; with false the camera opens at once.
        if (cameraType) {
            // requestEachCombined emits one combined result for the requested permission, checked
            // below.
            rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                // Up to nine images, or one video; the result comes back under
                                // request code 188.
                                PictureSelector.create(getActivity())
                                        .openGallery(isVideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                                        .theme(R.style.picture_default_style)
                                        .maxSelectNum(isVideo ? 1 : 9)// 最大图片、视频选择数量
                                        .minSelectNum(1)//最小选择数量，默认1
                                        .selectionMode(2)// 多选 or 单选
                                        .previewImage(false)// 是否可预览图片
                                        .previewVideo(false)// 是否可预览视频
                                        .enablePreviewAudio(false) // 是否可播放音频
                                        .isCamera(true)// 是否显示拍照
                                        .enableCrop(false)// 是否裁剪
                                        .isNewActivity(true)
                                        .compress(true)// 是否压缩
                                        .glideOverride(200, 200)//裁剪尺寸，类型图片专用
                                        .withAspectRatio(1, 1)// 裁剪比例 ，类型图片专用
                                        .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 类型图片专用
                                        .isGif(false)// 是否显示GIF 类型图片专用
                                        .openClickSound(false)
                                        .previewEggs(false)//点击预览时，蒙版上不显示√符号，默认false
                                        .minimumCompressSize(100)// 小于xxkb的图片不压缩
                                        .forResult(188);
                            } else {
                                // When the permission is refused, a dialog offers a button that
                                // opens the app's settings page.
                                Dialog dialogQuit = DialogUtils.showPermissions(getActivity(),
                                        getActivity().getResources().getString(R.string.phone_permission),
                                        getActivity().getResources().getString(R.string.phone_permission_context),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                DialogUtils.launchAppDetailsSettings(getActivity());
                                            }
                                        });
                                DialogUtils.show(getActivity(), dialogQuit);
                            }
                        }
                    });
        } else {
            // Direct camera capture: one item, video recording limited to 15 seconds, result
            // delivered under request code 909.
            PictureSelector.create(getActivity())
                    .openCamera(PictureMimeType.ofAll())//选择类型
                    .theme(R.style.picture_default_style)
                    .imageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                    .maxSelectNum(1)// 最大图片、视频选择数量
                    .isUseCustomCamera(isCircle)// 是否使用全屏模式,使用Camerax拍摄
                    .recordVideoSecond(15)// 设置录制时长
                    .minSelectNum(1)//最小选择数量，默认1
                    .isNewActivity(true)
                    .isCompress(true)// 是否压缩
                    .closeAndroidQChangeWH(true)//兼容Android Q IMAGE_ISO 和 WIDTH，HEIGHT丢失的问题
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                    .selectionMode(1)// 多选 or 单选
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())//使用主项目图片加载引擎
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)// 是否可预览视频
                    .isEnablePreviewAudio(true) // 是否可播放音频
                    .compressQuality(60)// 图片压缩后输出质量
                    .glideOverride(160, 160)//裁剪尺寸或选图预览尺寸，包括相册列表缩略图的
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于xxkb的图片不压缩
                    .forResult(909);
        }
    }

    private PopupDialogB popupDialog;

    /**
     * Builds the four-option publish chooser and routes every option and close to onClick.
     */
    private void showSendBottomDialog() {
        dialog = getLayoutInflater().inflate(R.layout.dialog_bottom_friends, null);
        LinearLayout llIcon1 = dialog.findViewById(R.id.ll_icon1);
        LinearLayout llIcon2 = dialog.findViewById(R.id.ll_icon2);
        LinearLayout llIcon3 = dialog.findViewById(R.id.ll_icon3);
        LinearLayout llIcon4 = dialog.findViewById(R.id.ll_icon4);
        TextView tvClose = dialog.findViewById(R.id.tv_close);
        llIcon1.setOnClickListener(this);
        llIcon2.setOnClickListener(this);
        llIcon3.setOnClickListener(this);
        llIcon4.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        // popupDialog is shared with the share and delete dialogs, so opening this chooser closes
        // whichever of them is open.
        if (popupDialog != null) {
            popupDialog.dismiss();
            popupDialog = null;
        }
        popupDialog = new PopupDialogB(getContext(), dialog);
        popupDialog.show();
    }

    /**
     * Shows the delete-or-close dialog for the user's own comment; tv_del then uses the ids stored
     * by the comment tap.
     */
    public void showBottomDialog() {
        dialogBottom = getLayoutInflater().inflate(R.layout.dialog_bottom_friends_del, null);
        TextView tv_del = dialogBottom.findViewById(R.id.tv_del);
        TextView tv_close = dialogBottom.findViewById(R.id.tv_close);
        tv_del.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        if (popupDialog != null) {
            popupDialog.dismiss();
            popupDialog = null;
        }
        popupDialog = new PopupDialogB(getContext(), dialogBottom);
        popupDialog.show();
    }

    /**
     * Sets the post text on the MyTextView and makes the more label visible from whichever of its
     * callbacks fires.
     */
    private void setTextMoreShow(MyTextView contentView, TextView tvContentMore, String context) {
        // All three callbacks, expand, collapse and onLoss, show the label; none hides it.
        contentView.setText(context, false, new MyTextView.Callback() {

            @Override
            public void onExpand() {
                tvContentMore.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCollapse() {
                tvContentMore.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoss() {
                tvContentMore.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shared list that showImgPicture refills for each preview; the discussion bind also replaces
     * it.
     */
    private List<LocalMedia> listLocalMedia;

    /**
     * Builds a preview list from image links and opens it at index. Each link loses its query part
     * and gains the host prefix, so ["a.jpg?300x200", "b.jpg"] with index 1 opens at b.jpg.
     */
    public void showImgPicture(int index, List<String> list) {
        if (listLocalMedia == null) {
            listLocalMedia = new ArrayList<>();
        }
        // The shared list is cleared first, so a preview never contains images from an earlier
        // one.
        listLocalMedia.clear();
        for (int i = 0; i < list.size(); i++) {
            LocalMedia low = new LocalMedia();

            String stringLink = "";
            String str = list.get(i);
            // Only the part before "?" is kept, dropping size or processing parameters from the
            // stored link.
            if (str.contains("?")) {
                //这里是截取链接?后面不保留
                stringLink = list.get(i).split("\\?")[0];
            } else {
                stringLink = list.get(i);
            }

            low.setPath("https://pic.app.example/" + stringLink);
            listLocalMedia.add(low);
        }
        // The preview opens at the given index within the rebuilt list.
        PictureSelector.create(getActivity())
                .themeStyle(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(index, listLocalMedia);
    }

    /**
     * Pairs with the registration in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check avoids the exception unregister would raise for a subscriber that
        // is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Load-more from the refresh layout is handed to loadMore, which follows the selected tab.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadMore();
    }

    /**
     * Raises the selected tab's counter and requests that page; the response appends rows, and a
     * failure lowers the counter again.
     */
    private void loadMore() {
        if (TextUtils.equals(publishStatus, "0")) {
            // Discussion: for example, after page 1 this asks for page 2.
            mPagejiaoliu = mPagejiaoliu + 1;
            QRequest.talkList(Utils.getUToken(getActivity()), mPagejiaoliu + "", "10", zoneBean.getId(), callback);
        } else if (TextUtils.equals(publishStatus, "1")) {
            mPagekecheng = mPagekecheng + 1;
            QRequest.zhuanquClazzlist(Utils.getUToken(getActivity()), mPagekecheng + "", "10", zoneBean.getId(), callback);
        } else if (TextUtils.equals(publishStatus, "2")) {
            mPageanli = mPageanli + 1;
            QRequest.momentsList(Utils.getUToken(getContext()), mPageanli, gzInt, zoneBean.getId(), callback);
        } else if (TextUtils.equals(publishStatus, "3")) {
            mPageshi = mPageshi + 1;
            QRequest.shiyoushuo(Utils.getUToken(getActivity()), zoneBean.getId(), mPageshi + "", "10", callback);
        } else if (TextUtils.equals(publishStatus, "4")) {
            mPagelijie = mPagelijie + 1;
            QRequest.lijiepeixun(Utils.getUToken(getActivity()), zoneBean.getId(), mPagelijie + "", "10", callback);
        }
    }

    /**
     * Pull-to-refresh reloads page 1 of the selected tab through its get*Data method.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    /**
     * Dispatches on publishStatus, so only the visible tab is reloaded.
     */
    private void refresh() {
        if (TextUtils.equals(publishStatus, "0")) {
            getjialiuData();
        } else if (TextUtils.equals(publishStatus, "1")) {
            getkechengData();
        } else if (TextUtils.equals(publishStatus, "2")) {
            getAnliData();
        } else if (TextUtils.equals(publishStatus, "3")) {
            getGroupData();
        } else if (TextUtils.equals(publishStatus, "4")) {
            getpeixunData();
        }
    }

    /**
     * Receives PlayInfoEvent on the main thread; only an event whose playId equals the fixed text
     * matched below re-reads the user and updates the publish button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayInfoEvent event) {
        if (event != null) {
            // Null events are ignored before the id is compared.
            if ("更新用户信息".equals(event.playId)) {
                User user = YiApplication.app.getUserInfo();
                bindData(user);
            }
        }
    }

    /**
     * Re-applies the phone rule for the publish button, and only while the discussion tab is
     * selected; the other tabs keep the visibility chooseLevelTv gave them.
     */
    private void bindData(User user) {
        if (TextUtils.equals(publishStatus, "0")) {
            if (TextUtils.equals(user.getPhone(), "13900000000")) {
                imgPublish.setVisibility(View.VISIBLE);
            } else {
                imgPublish.setVisibility(View.GONE);
            }
        }
    }
}
