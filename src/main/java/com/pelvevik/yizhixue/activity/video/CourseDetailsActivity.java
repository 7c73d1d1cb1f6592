/*
 * Shows a course's detail screen. initView reads the class id and a type flag from the launching
 * intent and sets up three tabbed fragments. onResume requests the class detail on every resume,
 * and onSuccess parses the reply into a CourseBean that getDetails turns into labels, button text
 * and the play-or-buy mode. The fields filled by getDetails (goodsId, videoId, price, name and the
 * rest) and the show1 flag are the shared state that onClick reads to start playback, open
 * payment, toggle the collection or share. Share and poster popups route their buttons back into
 * the same onClick.
 */
package com.pelvevik.yizhixue.activity.video;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gyf.barlibrary.ImmersionBar;
import com.imuxuan.floatingview.FloatingView;
import com.lzx.starrysky.StarrySky;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.elchee.ElcheeShareActivity;
import com.pelvevik.yizhixue.activity.vip.VipActivity;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.CourseBean;
import com.pelvevik.yizhixue.bean.ShareBean;
import com.pelvevik.yizhixue.fragment.CourseListFragment;
import com.pelvevik.yizhixue.fragment.ExplainFragment;
import com.pelvevik.yizhixue.fragment.StudentListFragment;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.DialogUtils;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.StartActivityUtils;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.TabEntity;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.CircularImage;
import com.pelvevik.yizhixue.view.ObservableScrollView;
import com.pelvevik.yizhixue.view.PopupDialogB;
import com.pelvevik.yizhixue.view.PopupWindow;
import com.pelvevik.yizhixue.view.floatview.LiveFloatView;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * Class desc: 课程详情
 */
public class CourseDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_simple)
    TextView tv_simple;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.course_name)
    TextView course_name;
    @BindView(R.id.course_num)
    TextView course_num;
    @BindView(R.id.course_teacher)
    TextView course_teacher;
    @BindView(R.id.cv_head)
    CircularImage cv_head;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tab_layout)
    CommonTabLayout tab_layout;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.course_try)
    TextView course_try;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.ll_next)
    LinearLayout ll_next;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.ll_teacher)
    LinearLayout ll_teacher;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_share1)
    TextView tv_share1;
    @BindView(R.id.tv_share2)
    TextView tv_share2;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.iv_members)
    ImageView iv_members;
    @BindView(R.id.tv_for_next)
    TextView tv_for_next;
    /**
     * Tab titles in display order. Their positions match the fragments added in initView, so index
     * 1 is the course catalogue tab selected at start.
     */
    private String[] mTitles = {"课程简介", "课程目录", "学霸榜"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private TextView share_wechat, share_wechatmoments;
    /**
     * These are copied from the CourseBean in getDetails and read by onClick. They stay null until
     * the first detail reply, so clicks before then pass nulls into bundles and requests.
     */
    private String goodsId, videoId, collection, teacherId, classId, name, price;
    private String isFree, shareClazz, markPrice, square;
    private PopupDialogB popupDialog;
    private PopupWindow popupDialog1;
    private Dialog Phonedialog;
    private View dialog, dialog1;
    /**
     * type comes from the intent extra. In getDetails a value of 1 lets a paid course show its
     * play button instead of the price.
     */
    private int index = 0, type = 0;
    /**
     * Starts as "0" and is only replaced when the detail reply carries a non-null value, so a
     * missing field keeps the last known purchase state.
     */
    private String isBuy = "0";
    /**
     * collect mirrors the collection icon: 0 pairs with the shoucang_dianji drawable and 1 with
     * shoucang. show1 selects what ll_next does: 0 plays the course, 1 opens the order page.
     */
    private int collect = 0, show1 = 0;
    private RxPermissions rxPermissions;
    private CourseBean courseBean;
    private TextView poster_qq, poster_wechat, poster_wechatmoments;
    private ShareBean shareBean;
    private ImageView iv_poster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_details);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The loading dialog stays up until onSuccess, onFailure or onNetError dismisses it.
        showLoadingDialog("");
        // getExtras() must be non-null, so the launching intent has to carry extras or this line
        // throws. A missing "type" reads as 0 from Bundle.getInt.
        classId = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getInt("type");
        // One tab entry per title, with zero for both icon ids.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        // Each fragment gets the same class id. Their order must match mTitles because the tab
        // layout pairs titles and fragments by position inside the fl_change container.
        mFragments.add(ExplainFragment.newInstance(classId));
        mFragments.add(CourseListFragment.newInstance(classId));
        mFragments.add(StudentListFragment.newInstance(classId));
        tab_layout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        // Opens on the second tab, the course catalogue, rather than the introduction.
        tab_layout.setCurrentTab(1);
        // Created here so the phone handler can request CALL_PHONE later. It must exist before any
        // click reaches onClick.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    @OnClick({R.id.tv_phone, R.id.tv_collection, R.id.course_try, R.id.iv_members,
            R.id.ll_teacher, R.id.iv_back, R.id.tv_share, R.id.tv_share1, R.id.tv_share2,
            R.id.ll_next})
    public void onClick(View view) {
        // One bundle serves all branches, and each branch fills only the keys its target screen
        // receives.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_phone:
                // Confirmation dialog whose action button runs the permission request below. The
                // field keeps the dialog so the callbacks can close it.
                Phonedialog = DialogUtils.showRemind(mContext, "10000000000", "呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // requestEachCombined emits a single combined Permission, and granted is
                        // true only when CALL_PHONE was granted.
                        rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    // ACTION_CALL dials directly without the dialer's
                                    // confirmation, which is why the permission check comes first.
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + "10000000000");
                                    intent.setData(data);
                                    startActivity(intent);
                                    DialogUtils.dismiss(Phonedialog);
                                } else {
                                    // On denial the user gets a toast and a dialog whose button
                                    // opens this app's system settings page, so the permission can
                                    // be granted by hand.
                                    T.showShort(mContext, "未获得必要权限，无法继续");
                                    Dialog dialog = DialogUtils.showPermissions(mContext, "权限提醒", mContext.getResources().getString(R.string.call_permission_context), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            DialogUtils.launchAppDetailsSettings(mContext);
                                        }
                                    });
                                    DialogUtils.show(mContext, dialog);
                                }
                            }
                        });
                        // Closes the reminder as soon as the request is issued, without waiting
                        // for the result. The granted branch later calls dismiss again on the same
                        // dialog.
                        DialogUtils.dismiss(Phonedialog);
                    }
                });
                DialogUtils.show(mContext, Phonedialog);
                break;
            case R.id.tv_collection:
                // Flips the local flag and icon before any server answer. From 0 the icon becomes
                // shoucang with the cancelled toast; from 1 it becomes shoucang_dianji with the
                // collected toast.
                if (collect == 0) {
                    collect = 1;
                    tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.shoucang, null), null, null);
                    T.showShort(mContext, "已取消收藏");
                } else {
                    collect = 0;
                    tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.shoucang_dianji, null), null, null);
                    T.showShort(mContext, "收藏成功");
                }
                // The same request with "1" is sent in both directions, so the local flag only
                // drives the icon and message.
                QRequest.collection(Utils.getUToken(mContext), goodsId, "1", "", "", callback);
                break;
            case R.id.course_try:
                // Playback needs the detail reply because the player receives the whole video list
                // from courseBean.
                if (courseBean == null) {
                    break;
                }
                bundle.putString("id", videoId);
                // clazzId and goodsId both carry goodsId. The player also gets the course price,
                // the title and the full video list.
                bundle.putString("clazzId", goodsId);
                bundle.putString("allprice", price);
                bundle.putString("goodsId", goodsId);
                bundle.putString("name", name);
                bundle.putSerializable("video_list", (Serializable) courseBean.getVideoList());
                startActivity(PlayVideoActivity.class, bundle);
                // Before the player opens, any StarrySky audio is stopped and the floating view is
                // removed, so background playback does not continue under the video.
                if (StarrySky.with().isPlaying())
                    StarrySky.with().stopMusic();
                if (LiveFloatView.getInstance().getPlayer())
                    LiveFloatView.getInstance().isPlayer();
                FloatingView.get().remove();
                break;
            case R.id.ll_next:
                // show1 comes from getDetails. A value of 0 plays the course, using the same
                // bundle as course_try and still guarded on courseBean, while 1 opens the order
                // page. A value of 0 before the reply does nothing.
                if (show1 == 0 && courseBean != null) {
                    bundle.putString("id", videoId);
                    bundle.putString("clazzId", goodsId);
                    bundle.putString("allprice", price);
                    bundle.putString("goodsId", goodsId);
                    bundle.putString("name", name);
                    bundle.putSerializable("video_list", (Serializable) courseBean.getVideoList());
                    startActivity(PlayVideoActivity.class, bundle);
                    if (StarrySky.with().isPlaying())
                        StarrySky.with().stopMusic();
                    if (LiveFloatView.getInstance().getPlayer())
                        LiveFloatView.getInstance().isPlayer();
                    FloatingView.get().remove();
                } else if (show1 == 1) {
                    // The order page gets index 1, the sale and mark prices, the square cover
                    // image, the name and goodsId.
                    bundle.putInt("index", 1);
                    bundle.putString("allprice", price);
                    bundle.putString("imgUrl", square);
                    bundle.putString("name", name);
                    bundle.putString("goodsId", goodsId);
                    bundle.putString("markPrice", markPrice);
                    PayOrderActivity.start(this, bundle);
                }
                break;
            case R.id.iv_members:
                startActivity(VipActivity.class);
                break;
            case R.id.ll_teacher:
                bundle.putString("id", teacherId);
                startActivity(ExpertDetailActivity.class, bundle);
                break;
            // Three share entries, made visible for different user groups by getDetails, all open
            // the same share screen keyed by goodsId.
            case R.id.tv_share:
            case R.id.tv_share1:
            case R.id.tv_share2:
                bundle.putString("goodsId", goodsId);
                startActivity(ElcheeShareActivity.class, bundle);
                break;
            // These ids are not in the OnClick list. They reach here through
            // setOnClickListener(this) on the share popup built in onSuccess, where shareBean and
            // popupDialog are set first.
            case R.id.share_wechat:
                downloadimage(cn.sharesdk.wechat.friends.Wechat.NAME, shareBean, false);
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments:
                downloadimage(WechatMoments.NAME, shareBean, false);
                popupDialog.dismiss();
                break;
            // Replaces the share popup with a poster popup whose buttons also point back into this
            // method.
            case R.id.share_picture:
                popupDialog.dismiss();
                dialog1 = getLayoutInflater().inflate(R.layout.share_poster_layout, null);
                iv_poster = dialog1.findViewById(R.id.iv_poster);
                poster_wechat = dialog1.findViewById(R.id.poster_wechat);
                poster_wechatmoments = dialog1.findViewById(R.id.poster_wechatmoments);
                poster_wechat.setOnClickListener(this);
                poster_wechatmoments.setOnClickListener(this);
                if (poster_qq != null) {
                    poster_qq.setOnClickListener(this);
                }
                dialog1.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupDialog1.dismiss();
                    }
                });
                // Any earlier poster popup is dismissed and dropped so only one is on screen. The
                // cancel listener reads the field at click time, so it closes the current one.
                if (popupDialog1 != null) {
                    popupDialog1.dismiss();
                    popupDialog1 = null;
                }
                popupDialog1 = new PopupWindow(this, dialog1);
                popupDialog1.show();
                break;
            // Poster shares go through showShare, which requests a freshly generated poster for
            // the chosen platform.
            case R.id.poster_wechat:
                showShare(Wechat.NAME);
                popupDialog1.dismiss();
                break;
            case R.id.poster_wechatmoments:
                showShare(WechatMoments.NAME);
                popupDialog1.dismiss();
                break;
        }
    }

    /**
     * 判断课程是否购买以及显示购买按钮
     */
    private void getDetails(CourseBean bean) {
        // Fills the header text from the bean. The view count is formatted by Utils.formatNum
        // before the suffix is added.
        course_name.setText(bean.getTitle());
        course_num.setText(Utils.formatNum(bean.getShowPlayCount(), false) + "人看过");
        course_teacher.setText(bean.getTeacherName());
        teacherId = bean.getTeacherId();
        tv_number.setText("共" + bean.getVideoCount() + "个课时");
        course_try.setText("开始学习：" + bean.getVideoName());
        // An empty summary hides the view instead of leaving a blank line.
        if (!TextUtils.isEmpty(bean.getSimpleContent())) {
            tv_simple.setText(bean.getSimpleContent());
        } else {
            tv_simple.setVisibility(View.GONE);
        }
        isFree = bean.getIsFree();

        if (bean.getIsBuy() != null) {
            isBuy = bean.getIsBuy();
        }
        // These copies feed onClick's bundles and requests. goodsId is the bean's own id, not the
        // intent's classId.
        price = bean.getPrice();
        markPrice = bean.getMarkPrice();
        name = bean.getTitle();
        goodsId = bean.getId();
        videoId = bean.getVideoId();
        collection = bean.getCollecUser();
        shareClazz = bean.getShareClazz();
        square = bean.getSquare();
        // Cover and avatar URLs are built from a fixed image host prefix plus the relative path
        // from the bean.
        GlideLoader.setImage(mContext, "https://pic.courseapp.example/" + bean.getImg(), iv_bg);
        // Decides show1 and the button labels, and free courses always play. For example, a paid
        // course viewed by a user with isAngel "1", isVip "1", isBuy "0" and type 0 keeps show1 =
        // 1 and shows the price with the rebate line. The same user with type 1 gets show1 = 0 and
        // a play label.
        if ("1".equals(isFree)) {
            show1 = 0;
            // This label rule repeats in every play branch. It reads "start" only when sort is "1"
            // and the first video's recorded play seconds are 0 or less, otherwise "continue".
            // getSort must be non-null, and when it is "1" the list needs a first video with a
            // play history.
            if (bean.getSort().equals("1") && bean.getVideoList().get(0).getPlayHistoryEntity().getPlaySec() <= 0) {
                tv_next.setText("开始学习");
                course_try.setText("开始学习：" + bean.getVideoName());
            } else {
                tv_next.setText("继续观看");
                course_try.setText("继续观看：" + bean.getVideoName());
            }
            tv_type.setText("观看");
            tv_share2.setVisibility(View.VISIBLE);
        } else {
            // Reads the user profile held by the application object, which must already be loaded.
            if ("1".equals(YiApplication.app.getUserInfo().getIsAngel())) {
                show1 = 1;
                // isVip "0" gets play mode here, with the member badge hidden and the watch label
                // shown.
                if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                    show1 = 0;
                    if (bean.getSort().equals("1") && bean.getVideoList().get(0).getPlayHistoryEntity().getPlaySec() <= 0) {
                        tv_next.setText("开始学习");
                        course_try.setText("开始学习：" + bean.getVideoName());
                    } else {
                        tv_next.setText("继续观看");
                        course_try.setText("继续观看：" + bean.getVideoName());
                    }
                    iv_members.setVisibility(View.GONE);
                    tv_type.setText("观看");
                } else {
                    // For this group, a purchased course or a type-1 launch plays. Otherwise show1
                    // stays 1 and the price appears with the self-purchase rebate.
                    if ((isBuy.equals("1") || type == 1)) {
                        show1 = 0;
                        if (bean.getSort().equals("1") && bean.getVideoList().get(0).getPlayHistoryEntity().getPlaySec() <= 0) {
                            tv_next.setText("开始学习");
                            course_try.setText("开始学习：" + bean.getVideoName());
                        } else {
                            tv_next.setText("继续观看");
                            course_try.setText("继续观看：" + bean.getVideoName());
                        }
                    } else {
                        tv_next.setText("￥" + bean.getPrice() + "购买");
                        tv_for_next.setText("自购返利￥" + bean.getClazzAngleBackFee());
                        tv_for_next.setVisibility(View.VISIBLE);
                    }
                    iv_members.setVisibility(View.VISIBLE);
                    tv_type.setText("试看");
                }
                // This group always sees the share-to-earn button with the course fee, whatever
                // the purchase state.
                tv_share1.setText("分享赚￥" + bean.getClazzAngelFee());
                tv_share1.setVisibility(View.VISIBLE);
            } else {
                // Other users start in play mode, and only the unpurchased, non-type-1 case below
                // switches to buy.
                show1 = 0;
                if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                    if (bean.getSort().equals("1") && bean.getVideoList().get(0).getPlayHistoryEntity().getPlaySec() <= 0) {
                        tv_next.setText("开始学习");
                        course_try.setText("开始学习：" + bean.getVideoName());
                    } else {
                        tv_next.setText("继续观看");
                        course_try.setText("继续观看：" + bean.getVideoName());
                    }
                    iv_members.setVisibility(View.GONE);
                    tv_type.setText("观看");
                } else {
                    if (isBuy.equals("1")) {
                        if (bean.getSort().equals("1") && bean.getVideoList().get(0).getPlayHistoryEntity().getPlaySec() <= 0) {
                            tv_next.setText("开始学习");
                            course_try.setText("开始学习：" + bean.getVideoName());
                        } else {
                            tv_next.setText("继续观看");
                            course_try.setText("继续观看：" + bean.getVideoName());
                        }
                    } else {
                        // With type 1 and no purchase, show1 stays 0 and tv_next keeps whatever
                        // text it had, so the button plays.
                        if (type != 1) {
                            show1 = 1;
                            tv_next.setText("￥" + bean.getPrice() + "/" + "立即购买");
                        }
                    }
                    iv_members.setVisibility(View.VISIBLE);
                    tv_type.setText("试看");

                }
                tv_share2.setVisibility(View.VISIBLE);
            }
        }
        // The bottom bar is made visible only here, once detail data has filled the labels.
        ll_buy.setVisibility(View.VISIBLE);
        // Server state decides the icon. "0" gives collect 0 with shoucang_dianji, and any other
        // value, null included, gives collect 1 with shoucang, matching the click toggle.
        if ("0".equals(collection)) {
            collect = 0;
            tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.shoucang_dianji), null, null);
        } else {
            collect = 1;
            tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.shoucang), null, null);
        }
        GlideLoader.setHead(this, "https://pic.courseapp.example/" + bean.getTeacherAvatar(), cv_head);
    }

    @Override
    public void onSuccess(String result, int id) throws JSONException {
        dismissLoadingDialg();
        switch (id) {
            case 1204:// 课程详情
                courseBean = getGson().fromJson(result, CourseBean.class);
                getDetails(courseBean);
                break;
            case 1166:// 获取分享信息
                shareBean = getGson().fromJson(result, ShareBean.class);
                // Builds a fresh share popup whose two buttons route back into onClick, where
                // shareBean supplies the content to share.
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
                // Replaces any earlier popup so repeated share replies do not stack dialogs.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(this, dialog);
                popupDialog.show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the player or the payment screen re-reads
        // purchase state and play progress and redraws the buttons.
        QRequest.classDetail(Utils.getUToken(mContext), classId, "", callback);
    }

    @Override
    public void onFailure(String msg, String errCode, int id) throws JSONException {
        showError(msg);
        dismissLoadingDialg();
        // An errCode of "1" also hands off to StartActivityUtils.startA after the error message.
        if ("1".equals(errCode)){
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int id) {
        // Network errors only show a message. The next onResume requests the detail again.
        showNetError();
        dismissLoadingDialg();
    }

    private void showShare(String platform) {
        // The poster URL carries the user token, the intent's classId and the current time as t,
        // so each request URL is distinct. The result is passed on with the platform name.
        downloadPosters("https://api.courseapp.example/api/clazz/hb.png" + "?userToken=" + Utils.getUToken(mContext) + "&clazzid=" + classId + "&t=" + System.currentTimeMillis(), platform);
    }

}
