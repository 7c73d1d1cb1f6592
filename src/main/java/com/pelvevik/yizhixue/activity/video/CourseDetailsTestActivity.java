/*
 * Runs a course sales page. initView reads the course id from the launching intent and builds
 * three tabs, each backed by a fragment keyed by that id. onResume requests the course detail
 * every time the screen comes back, and onSuccess hands the parsed CourseBean to getDetails, which
 * fills the header views and the fields the buttons later read. The single onClick routes every
 * button: sharing, starting playback, buying, toggling the favourite, opening the teacher page,
 * the share and poster popups, and phone calls. goodsId, videoId, price, teacherId and courseBean
 * stay null until a detail response arrives, so only the start-learning button checks for that
 * before acting.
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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.elchee.ElcheeShareActivity;
import com.pelvevik.yizhixue.activity.vip.VipActivity;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.CourseBean;
import com.pelvevik.yizhixue.bean.ShareBean;
import com.pelvevik.yizhixue.fragment.CourseListFragment;
import com.pelvevik.yizhixue.fragment.ExplainFragment;
import com.pelvevik.yizhixue.fragment.StudentListFragment;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.DialogUtils;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.L;
import com.pelvevik.yizhixue.util.StartActivityUtils;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.TabEntity;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.CircularImage;
import com.pelvevik.yizhixue.view.ObservableScrollView;
import com.pelvevik.yizhixue.view.PopupDialogB;
import com.pelvevik.yizhixue.view.PopupWindow;
import com.pelvevik.yizhixue.view.floatview.LiveFloatView;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程售卖主页
 */
public class CourseDetailsTestActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Fields marked with BindView are injected from the layout set in onCreate, so none of them
     * may be touched before that binding has run.
     */
    @BindView(R.id.tab_layout)
    CommonTabLayout tab_layout;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_members)
    ImageView iv_members;
    @BindView(R.id.view)
    View view;

    @BindView(R.id.ll_next)
    LinearLayout ll_next;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_for_next)
    TextView tv_for_next;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;

    @BindView(R.id.tv_collection)
    TextView tv_collection;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_share)  //分享
    TextView tv_share;
    @BindView(R.id.tv_share1)  //分享
    TextView tv_share1;
    @BindView(R.id.tv_share2)  //分享
    TextView tv_share2;

    @BindView(R.id.course_name)
    TextView course_name;
    @BindView(R.id.course_num)
    TextView course_num;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.course_teacher)
    TextView course_teacher;
    @BindView(R.id.course_try)
    TextView course_try;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_simple)
    TextView tv_simple;

    @BindView(R.id.ll_teacher)
    LinearLayout ll_teacher;
    @BindView(R.id.cv_head)
    CircularImage cv_head;

    private int index = 0;
    /**
     * Read from the launching intent's "type" extra.
     */
    private int type = 0;
    private int show1 = 0;

    private CourseBean courseBean;
    private String isFree;
    /**
     * Defaults to "0" and is overwritten only when a detail response carries a non-null value.
     */
    private String isBuy = "0";
    private String classId;
    private String goodsId;
    private String videoId;
    private String name;
    private String price;
    private String collection;
    /**
     * Holds 0 or 1 and is flipped locally on each favourite tap. getDetails resets it from the
     * server's collection value.
     */
    private int collect = 0;//收藏状态

    /**
     * The order here must match the order of mFragments, because setTabData pairs each title with
     * the fragment at the same index.
     */
    private String[] mTitles = {"课程简介", "课程目录", "学霸榜"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private String teacherId;
    private IWXAPI api;

    private ShareBean shareBean;

    private TextView share_wechat, share_wechatmoments;

    private RxPermissions rxPermissions;
    /**
     * Kept in a field so the permission callback can still dismiss it after the user confirms.
     */
    private Dialog Phonedialog;   // 打电话提示

    /**
     * Rebuilt for each share response. Any older instance is dismissed and dropped first.
     */
    private PopupDialogB popupDialog;  // 分享弹出框
    /**
     * Rebuilt for each poster request in the same way as popupDialog.
     */
    private PopupWindow popupDialog1;  // 生成图片弹出框
    private View dialog;
    private View dialog1;
    private TextView poster_wechat, poster_wechatmoments, poster_qq;
    private String shareClazz, square;
    private ImageView iv_poster;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_details);
    }

    @Override
    protected void initView() {
        showLoadingDialog("");
        classId = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getInt("type");

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mFragments.add(ExplainFragment.newInstance(classId));
        mFragments.add(CourseListFragment.newInstance(classId));
        mFragments.add(StudentListFragment.newInstance(classId));
        tab_layout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        // Index 1 opens the page on the second title, the course catalogue, rather than the
        // introduction.
        tab_layout.setCurrentTab(1);

        rxPermissions = new RxPermissions(this);

    }

    @Override
    protected void initData() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Copies one detail response into the views and into the fields used by the click handlers. It
     * runs again on each onResume reload, so values such as collection and isBuy follow the latest
     * server state.
     */
    private void getDetails(CourseBean bean) {
        course_name.setText(bean.getTitle());
        course_num.setText(Utils.formatNum(bean.getShowPlayCount(), false) + "人看过");
        course_teacher.setText(bean.getTeacherName());
        teacherId = bean.getTeacherId();
        tv_number.setText("共" + bean.getVideoCount() + "个课时");
        course_try.setText("开始学习：" + bean.getVideoName());
        // An empty summary hides the summary view instead of showing a blank line.
        if (!TextUtils.isEmpty(bean.getSimpleContent())) {
            tv_simple.setText(bean.getSimpleContent());
        } else {
            tv_simple.setVisibility(View.GONE);
        }
        isFree = bean.getIsFree();
        if (bean.getIsBuy() != null) {
            isBuy = bean.getIsBuy();
        }
        price = bean.getPrice();
        name = bean.getTitle();
        goodsId = bean.getId();
        videoId = bean.getVideoId();
        collection = bean.getCollecUser();
        shareClazz = bean.getShareClazz();
        square = bean.getSquare();
        // The bean carries only a relative image path, which is appended to a fixed image host.
        // The teacher avatar below is built the same way.
        GlideLoader.setImage(mContext, "https://pic.app.example/" + bean.getImg(), iv_bg);
        tv_next.setText("￥" + bean.getPrice() + "购买");
        ll_buy.setVisibility(View.VISIBLE);
        // The server value "0" maps to collect 0 with the shoucang_dianji icon. Any other value,
        // null included, maps to collect 1 with the shoucang icon. For example, a response of "1"
        // gives collect = 1.
        if ("0".equals(collection)) {
            collect = 0;
            tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.shoucang_dianji), null, null);
        } else {
            collect = 1;
            tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.shoucang), null, null);
        }
        GlideLoader.setHead(this, "https://pic.app.example/" + bean.getTeacherAvatar(), cv_head);
    }

    @OnClick({R.id.ll_next, R.id.iv_back, R.id.iv_members, R.id.tv_collection, R.id.course_try, R.id.tv_share, R.id.tv_share1, R.id.tv_share2, R.id.ll_teacher, R.id.tv_phone})
    @Override
    public void onClick(View view) {
        // A fresh Bundle is made on each click, so extras from one button never carry over into
        // another screen.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_share:
            case R.id.tv_share1:
            case R.id.tv_share2:
                bundle.putString("goodsId", goodsId);
                startActivity(ElcheeShareActivity.class, bundle);
                break;
            case R.id.course_try:
                // Without a loaded detail there is no video list to pass, so the tap does nothing.
                if (courseBean == null) {
                    break;
                }
                bundle.putString("id", videoId);
                bundle.putString("clazzId", goodsId);
                bundle.putString("allprice", price);
                // goodsId is sent twice, under "clazzId" and under "goodsId", so the player can
                // read it by either key.
                bundle.putString("goodsId", goodsId);
                bundle.putString("name", name);
                bundle.putSerializable("video_list", (Serializable) courseBean.getVideoList());
                startActivity(PlayVideoActivity.class, bundle);
                // Stops the StarrySky audio, the live float view player and the floating view, so
                // only the new video screen keeps playing.
                if (StarrySky.with().isPlaying()) {
                    StarrySky.with().stopMusic();
                }
                if (LiveFloatView.getInstance().getPlayer()) {
                    LiveFloatView.getInstance().isPlayer();
                }
                FloatingView.get().remove();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_members:
                startActivity(VipActivity.class);
                break;
            case R.id.ll_next: //购买
                // Only sends the request. The reply comes back through the shared callback into
                // onSuccess or onFailure.
                QRequest.buyHeYuan(Utils.getUToken(this), callback);
                break;
            case R.id.ll_teacher:
                bundle.putString("id", teacherId);
                startActivity(ExpertDetailActivity.class, bundle);
                break;
            case R.id.tv_collection:  //收藏接口
                // The icon and toast change at once, before any reply. Starting from collect 0, a
                // tap sets collect 1, shows the shoucang icon and toasts "已取消收藏". onFailure does
                // not restore the earlier state.
                if (collect == 0) {
                    collect = 1;
                    tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.shoucang, null), null, null);
                    T.showShort(mContext, "已取消收藏");
                } else {
                    collect = 0;
                    tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.shoucang_dianji, null), null, null);
                    T.showShort(mContext, "收藏成功");
                }
                // The request carries the same arguments whichever way the flag was flipped.
                QRequest.collection(Utils.getUToken(mContext), goodsId, "1", "", "", callback);
                break;


            // These buttons live in the share popup built in onSuccess, and they use the shareBean
            // parsed from that same response.
            case R.id.share_wechat: //分享微信
                downloadimage(Wechat.NAME, shareBean, false);
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments: //分享朋友圈
                downloadimage (WechatMoments.NAME, shareBean, false);
                popupDialog.dismiss();
                break;
            case R.id.share_picture:    // 分享海报
                popupDialog.dismiss();
                // The poster layout is inflated anew each time, and its buttons are wired back to
                // this same handler so the poster cases below receive them.
                dialog1 = getLayoutInflater().inflate(R.layout.share_poster_layout, null);
                iv_poster = dialog1.findViewById(R.id.iv_poster);
                poster_wechat = dialog1.findViewById(R.id.poster_wechat);
                poster_wechatmoments = dialog1.findViewById(R.id.poster_wechatmoments);
                poster_wechat.setOnClickListener(this);
                poster_wechatmoments.setOnClickListener(this);
                // poster_qq is checked for null because no code shown here assigns it.
                if (poster_qq != null) {
                    poster_qq.setOnClickListener(this);
                }

                dialog1.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupDialog1.dismiss();
                    }
                });

                if (popupDialog1 != null) {
                    popupDialog1.dismiss();
                    popupDialog1 = null;
                }
                popupDialog1 = new PopupWindow(this, dialog1);
                popupDialog1.show();
                break;
            case R.id.poster_wechat:  // 微信
                // The poster is fetched for the chosen platform and then the poster popup closes.
                showShare(Wechat.NAME);
                popupDialog1.dismiss();
                break;
            case R.id.poster_wechatmoments:  // 微信朋友圈
                showShare(WechatMoments.NAME);
                popupDialog1.dismiss();
                break;


            case R.id.tv_phone:
                // The reminder dialog comes first. The CALL_PHONE permission is requested only
                // after the user taps "呼叫" in that dialog.
                Phonedialog = DialogUtils.showRemind(mContext, "13800000000", "呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 请求拨打电话权限
                        rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE).subscribe(new io.reactivex.functions.Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                // requestEachCombined reports one combined result for the
                                // requested permission, so a single check decides between dialling
                                // and the settings prompt.
                                if (permission.granted) {
                                    // 同意了权限申请，直接拨打电话
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + "13800000000");
                                    intent.setData(data);
                                    startActivity(intent);
                                    DialogUtils.dismiss(Phonedialog);

                                } else {
                                    // 权限申请被拒绝
                                    T.showShort(mContext, "未获得必要权限，无法继续");

                                    // A denied request leads to a second dialog whose button opens
                                    // this app's system settings page, where the permission can be
                                    // granted by hand.
                                    final Dialog permissionsDialog = DialogUtils.showPermissions(mContext,
                                            "权限提醒", mContext.getResources().getString(R.string.call_permission_context), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    DialogUtils.launchAppDetailsSettings(mContext);
                                                }
                                            });
                                    DialogUtils.show(mContext, permissionsDialog);
                                }
                            }
                        });
                        // Runs right after subscribing, so the reminder closes whatever the
                        // permission outcome. The dismiss in the granted branch repeats it.
                        DialogUtils.dismiss(Phonedialog);
                    }
                });
                DialogUtils.show(mContext, Phonedialog);
                break;
            default:
                break;
        }
    }

    /**
     * Turns a payment-parameter JSON string into a WeChat PayReq and sends it. Missing keys become
     * empty strings through optString, and malformed JSON is only printed, with no message to the
     * user.
     */
    private void wxPay(String result) {
        JSONObject jo = null;
        try {
            jo = new JSONObject(result);
            if (api != null) {
                // The app is registered again before each request, on top of the registration done
                // in initData.
                api.registerApp("YOUR_WECHAT_APP_ID");
                PayReq request = new PayReq();
                request.appId = jo.optString("appid");

                L.w("appId", request.appId);

                request.partnerId = jo.optString("partnerid");
                L.w("partnerid", request.partnerId);
                request.prepayId = jo.optString("prepayid");
                L.w("prepay_id", request.prepayId);
                request.nonceStr = jo.optString("noncestr");
                L.w("nonceStr", request.nonceStr);
                request.timeStamp = jo.optString("timestamp");
                L.w("timeStamp", request.timeStamp);
                // The package value is fixed rather than read from the JSON.
                request.packageValue = "Sign=WXPay";
                L.w("package", request.packageValue);
                request.sign = jo.optString("sign");
                L.w("paySign", request.sign);
                // orderId travels in extData, so it comes back with WeChat's payment response.
                request.extData = jo.optString("orderId");
                // Without the WeChat client installed, the request is never sent and only a toast
                // is shown.
                if (api.isWXAppInstalled()) {
                    api.sendReq(request);
                } else {
                    T.showShort(mContext, "您还未安装微信客户端");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showShare(String platform) {
        // The poster address combines the user token, the course id and the current time in
        // milliseconds, so each call builds a distinct address.
        downloadPosters("https://api.app.example/api/clazz/hb.png?userToken=" + Utils.getUToken(mContext) + "&clazzid=" + classId + "&t=" + System.currentTimeMillis(), platform);
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        // The loading dialog is closed before dispatching, whatever the request code.
        dismissLoadingDialg();
        switch (requestCode) {
            case 1204: //详情
                // The parsed bean is stored before getDetails runs, because the start-learning
                // button later reads its video list.
                courseBean = getGson().fromJson(result, CourseBean.class);
                getDetails(courseBean);
                break;
            case 1674:
                wxPay(result);
                break;
            case 1166:
                shareBean = getGson().fromJson(result, ShareBean.class);
                // Each share response builds a new popup from share_layout, with its two share
                // buttons routed to onClick.
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = dialog.findViewById(R.id.share_wechat);   //分享微信
                share_wechatmoments = dialog.findViewById(R.id.share_wechatmoments);   //分享朋友圈
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);
                //取消
                dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupDialog.dismiss();
                    }
                });

                // Any popup still open from an earlier response is closed first, so only one share
                // popup is ever shown.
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
        // Reloading on every resume refreshes the purchase and favourite state after the user
        // returns from any screen launched from here.
        QRequest.classDetail(Utils.getUToken(mContext), classId, "", callback);
    }

    @Override
    public void onFailure(String error, String code, int requestCode) throws JSONException {
        showError(error);
        dismissLoadingDialg();
        // A failure code of "1" additionally hands off to StartActivityUtils.startA, after the
        // error has been shown.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        // Only a network-error message is shown. Nothing is retried, and the next onResume issues
        // the detail request again.
        showNetError();
        dismissLoadingDialg();
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a black navigation bar and dark status-bar text on top of the base class's
        // immersion setup.
        ImmersionBar.with(this).navigationBarColor(R.color.black).statusBarDarkFont(true).init();
    }

}
