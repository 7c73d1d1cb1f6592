/*
 * Renders the personal ("mine") screen from the app-wide User and routes each tap to another
 * screen. bindData fills the views from YiApplication.app.getUserInfo() and caches role and
 * verification flags in fields that onClick later reads to pick a destination. bindData runs from
 * lazyLoad, from onResume and on a refresh event from EventBus. Server replies arrive in
 * onSuccess, keyed by a numeric id, and fill the follow and fan counts or the
 * identity-verification badge. The first time the fragment becomes visible it may show a guide
 * overlay, which hides two cards until it is dismissed.
 */
package com.pelvevik.yizhixue.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.coin.CoinMainActivity;
import com.pelvevik.yizhixue.activity.elchee.AmbassadorActivity;
import com.pelvevik.yizhixue.activity.elchee.BecomeAmbassadorActivity;
import com.pelvevik.yizhixue.activity.elchee.MyEarningsActivity;
import com.pelvevik.yizhixue.activity.elchee.MyLevelActivity;
import com.pelvevik.yizhixue.activity.elchee.NoElcheeActivity;
import com.pelvevik.yizhixue.activity.friends.FriendsCerSuccessActivity;
import com.pelvevik.yizhixue.activity.friends.FriendsFansActivity;
import com.pelvevik.yizhixue.activity.friends.FriendsGzActivity;
import com.pelvevik.yizhixue.activity.friends.FriendsMainActivity;
import com.pelvevik.yizhixue.activity.friends.FriendsMainCertificationActivity;
import com.pelvevik.yizhixue.activity.friends.GNEmptyActivity;
import com.pelvevik.yizhixue.activity.integral.ManagerAddressActivity;
import com.pelvevik.yizhixue.activity.landpresident.LandIdentifyChooseActivity;
import com.pelvevik.yizhixue.activity.landpresident.LandPresidentMainActivity;
import com.pelvevik.yizhixue.activity.person.CollectionActivity;
import com.pelvevik.yizhixue.activity.person.DegreeActivity;
import com.pelvevik.yizhixue.activity.person.HistoryActivity;
import com.pelvevik.yizhixue.activity.person.IntegralActivity;
import com.pelvevik.yizhixue.activity.person.MyCodeActivity;
import com.pelvevik.yizhixue.activity.person.MyFollowActivity;
import com.pelvevik.yizhixue.activity.person.MyTeamActivity;
import com.pelvevik.yizhixue.activity.person.OrderDetailsActivity;
import com.pelvevik.yizhixue.activity.person.PersonDetailsActivity;
import com.pelvevik.yizhixue.activity.person.PurchasedCoursesActivity;
import com.pelvevik.yizhixue.activity.person.ServiceActivity;
import com.pelvevik.yizhixue.activity.person.SettingActivity;
import com.pelvevik.yizhixue.activity.person.SignedActivity;
import com.pelvevik.yizhixue.activity.shopping.CertificationActivity;
import com.pelvevik.yizhixue.activity.shopping.CertificationSuccessActivity;
import com.pelvevik.yizhixue.activity.shopping.MyManagerActivity;
import com.pelvevik.yizhixue.activity.shopping.PartnerActivity;
import com.pelvevik.yizhixue.activity.shopping.ShopCollectActivity;
import com.pelvevik.yizhixue.activity.shopping.ShopOrderListActivity;
import com.pelvevik.yizhixue.activity.video.CourseDetailsTestActivity;
import com.pelvevik.yizhixue.activity.vip.SpreadcardActivity;
import com.pelvevik.yizhixue.activity.vip.VipActivity;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.base.BaseFragment;
import com.pelvevik.yizhixue.bean.CityAreaListBean;
import com.pelvevik.yizhixue.bean.CityJsonBean;
import com.pelvevik.yizhixue.bean.CityListBean;
import com.pelvevik.yizhixue.bean.FriendsTopMainBean;
import com.pelvevik.yizhixue.bean.User;
import com.pelvevik.yizhixue.bean.event.PlayInfoEvent;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.CityControl2;
import com.pelvevik.yizhixue.util.D;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.StartActivityUtils;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.GuideView;
import com.pelvevik.yizhixue.view.ObservableScrollView;
import com.pelvevik.yizhixue.view.PopupDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能:我的
 */
public class MineFragment extends BaseFragment implements View.OnClickListener, CityControl2.CityCallback, ObservableScrollView.ScrollViewListener {

    @BindView(R.id.cv_head)
    RoundedImageView cv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.iv_level)
    ImageView iv_level;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_degree)
    TextView tv_degree;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_vip_text)
    TextView tv_vip_text;
    @BindView(R.id.tv_card)
    TextView tv_card;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_yxb)
    TextView tv_yxb;
    @BindView(R.id.tv_jxj)
    TextView tv_jxj;
    @BindView(R.id.tv_jf)
    TextView tv_jf;
    @BindView(R.id.tv_manage)
    TextView tv_manage;
    @BindView(R.id.tv_invitation)
    TextView tv_invitation;
    @BindView(R.id.tv_newPay)
    TextView tv_newPay;
    @BindView(R.id.tv_orderRenZheng)
    TextView tvOrderRenZheng;
    /**
     * Badge for identity verification: bindData hides it, and onSuccess case 1656 shows it and
     * sets its text from the returned status.
     */
    @BindView(R.id.renZhnegStatus)
    SuperTextView renZhnegStatus;
    @BindView(R.id.rl_renzheng)
    RelativeLayout rlRenzheng;
    @BindView(R.id.ll_members)
    LinearLayout ll_members;
    @BindView(R.id.ll_friends)
    LinearLayout llFriends;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_gz)
    TextView tvGz;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_friends)
    TextView tvFriends;

    @BindView(R.id.re)
    RelativeLayout re;
    @BindView(R.id.scroll_view)
    ObservableScrollView scroll_view;
    @BindView(R.id.card_shop)
    CardView cardShop;
    @BindView(R.id.card_friends)
    CardView cardFriends;
    @BindView(R.id.card_home)
    CardView cardHome;
    /**
     * Badge for star-friend certification, driven by User.getXingyouAttestation() in bindData.
     */
    @BindView(R.id.xyrenZhnegStatus)
    SuperTextView superTextViewXy;
    /**
     * Copied from User.getManager() in bindData. An empty value or "0" means not a manager, and
     * the tv_orderRenZheng branch treats "1" as already a manager.
     */
    private String mIsManager;
    /**
     * An empty phone makes the tv_jingli tap stop with a toast instead of opening the manager
     * screen.
     */
    private String mManagerPhone;
    /**
     * isDiZong follows the same empty-or-"0" rule as mIsManager, for the second role. mUserId is
     * passed on when the verification status is "2".
     */
    private String isDiZong, mUserId;
    /**
     * Built on the first showCertification call and reused on later calls, so its inflated views
     * and listeners are created once.
     */
    private PopupDialog popupDialogCer;

    /**
     * Gender options inside the certification dialog. Exactly one of the two is visible, chosen by
     * the type passed to showCertification.
     */
    private ImageView imgNan, imgNv;
    private View dialog1;

    ImageView iv1, iv2, iv3;

    private int[] images = {R.mipmap.minebg1, R.mipmap.minebg2, R.mipmap.minebg3};
    int number = 0;
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    private GuideView guideView;
    /**
     * "1" marks an ambassador. The field starts empty, so ambassador-only taps take the
     * non-ambassador branch until bindData has run.
     */
    String isAngel = "";

    @Override
    @OnClick({R.id.cv_head, R.id.tv_buy, R.id.tv_degree, R.id.tv_history, R.id.tv_collection, R.id.tv_follow, R
            .id
            .tv_service, R.id.tv_card, R.id.iv_code, R.id.ll_members, R.id.tv_sign,
            R.id.ll_integral, R.id.ll_yixuebi, R.id.ll_money, R.id.tv_manage, R.id.ll_gz, R.id.ll_fans, R.id
            .tv_wechat, R.id
            .ll_main, R.id.iv_level, R.id.iv_setting, R.id.tv_jingli, R.id
            .tv_order, R.id.tv_orderCollect, R.id.tv_newPay, R.id
            .tv_orderRenZheng, R.id.tv_orderStatus1, R.id.tv_orderStatus2, R.id.tv_orderStatus3, R.id
            .tv_orderStatus4, R.id.tv_wodetuandui, R.id.tv_orderAddress, R.id.tv_chuancheng, R.id.ll_friends})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.cv_head://个人信息
                startActivity(PersonDetailsActivity.class);
                break;
            case R.id.tv_wechat://微信绑定
                // An isBind of "0" is read as already bound, so the tap only shows a toast.
                if ("0".equals(YiApplication.app.getUserInfo().getIsBind())) {
                    T.showShort(getContext(), "您已绑定微信");
                    return;
                }
                // The auth request needs the WeChat client, so the tap stops here if the client is
                // not installed.
                if (!YiApplication.mWxApi.isWXAppInstalled()) {
                    T.showShort(getContext(), "您还未安装微信客户端");
                    return;
                }
                // Sends a WeChat authorization request asking for user-info scope, tagged with
                // state "wx_bind" so the reply can be matched. onResume rebinds the user, so a
                // completed binding shows when the user returns.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wx_bind";
                YiApplication.mWxApi.sendReq(req);
                break;
            case R.id.iv_code://我的二维码
                startActivity(MyCodeActivity.class);
                break;
            case R.id.tv_sign://我的签到
                startActivity(SignedActivity.class);
                break;
            case R.id.tv_buy://我的购买
                bundle.putString("type", "1");
                startActivity(PurchasedCoursesActivity.class, bundle);
                break;
            case R.id.tv_card://我的会员卡
                bundle.putInt("index", 0);
                bundle.putString("goodsId", "");
                startActivity(SpreadcardActivity.class, bundle);
                break;
            case R.id.tv_degree://我的学位
                startActivity(DegreeActivity.class);
                break;
            case R.id.tv_history: //浏览历史
                startActivity(HistoryActivity.class);
                break;
            case R.id.tv_collection://我的收藏
                startActivity(CollectionActivity.class);
                break;
            case R.id.tv_follow://我的关注
                startActivity(MyFollowActivity.class);
                break;
            case R.id.tv_service://服务中心
                startActivity(ServiceActivity.class);
                break;
            case R.id.ll_members://VIP
                startActivity(VipActivity.class);
                break;
            case R.id.ll_integral://我的积分
                startActivity(IntegralActivity.class);
                break;
            case R.id.tv_jingli:
                if (TextUtils.isEmpty(mManagerPhone)) {
                    T.showShort(getContext(), "你还没有客户经理哦!");
                    return;
                }
                startActivity(MyManagerActivity.class);
                break;
            case R.id.tv_manage:
                // Picks a destination from the two cached role flags. For example, mIsManager "1"
                // and isDiZong "0" give partner only, which opens PartnerActivity. Two non-zero
                // flags open the chooser with the raw values as "type" and "type1". Two empty or
                // "0" flags show a toast.
                boolean isGoPartner = false;
                boolean isGoLandPresident = false;
                if (!TextUtils.isEmpty(mIsManager) && !mIsManager.equals("0")) {//是客户经理
                    isGoPartner = true;//合伙人
                }

                if (!TextUtils.isEmpty(isDiZong) && !isDiZong.equals("0")) {//是地总
                    isGoLandPresident = true;//土地董事
                }
                //1.两个身份都有则选择身份
                if (isGoPartner && isGoLandPresident) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("type", mIsManager);
                    bundle1.putString("type1", isDiZong);
                    startActivity(LandIdentifyChooseActivity.class, bundle1);
                    return;
                }
                //2.如果两个都不是
                if (!isGoPartner && !isGoLandPresident) {
                    T.showShort(getContext(), "对不起，你不是客户经理，无权查看");
                    return;
                }
                //3.去合伙人主页
                if (isGoPartner && !isGoLandPresident) {
                    startActivity(PartnerActivity.class);
                    return;//合伙人主页
                }
                //4.去土地董事主页
                if (!isGoPartner && isGoLandPresident) {
                    startActivity(LandPresidentMainActivity.class);
                    return;//土地董事
                }
                break;
            case R.id.ll_gz://关注
                startActivity(FriendsGzActivity.class, bundle);
                break;
            case R.id.ll_fans://粉丝
                startActivity(FriendsFansActivity.class, bundle);
                break;
            case R.id.ll_main:
                bundle.putString("id", "");
                startActivity(FriendsMainActivity.class, bundle);
                break;
            case R.id.iv_level://我的等级
                startActivity(MyLevelActivity.class);
                break;
            case R.id.iv_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.ll_money://我的钱包
                if ("1".equals(isAngel)) {//大使
                    startActivity(MyEarningsActivity.class);
                } else {
                    startActivity(NoElcheeActivity.class);
                }
                return;
            case R.id.ll_yixuebi://医学币
                // Passes the coin count as displayed, including the "0" fallback from bindData, so
                // the coin screen gets the same number the user sees.
                bundle.putString("num", tv_yxb.getText().toString().trim());
                startActivity(CoinMainActivity.class, bundle);
                break;
            case R.id.tv_newPay:
                // Opens course details for one fixed course id. bindData shows this button for a
                // single account only.
                bundle.putString("id", "1178133181788487682");
                startActivity(CourseDetailsTestActivity.class, bundle);
                return;
            case R.id.tv_order:
                startActivity(OrderDetailsActivity.class);
                break;
            case R.id.tv_orderCollect:
                startActivity(ShopCollectActivity.class);
                return;
            case R.id.tv_orderAddress:
                startActivity(ManagerAddressActivity.class);
                return;
            case R.id.tv_orderRenZheng:
                // Turns a missing manager flag into "0", so the equals check below cannot fail and
                // a non-manager continues into verification.
                if (TextUtils.isEmpty(mIsManager)) {
                    mIsManager = "0";
                }
                if (mIsManager.equals("1")) {//已经是客户经理
                    return;
                }
                // The target starts as CertificationActivity, and setClass may swap it below. For
                // example, attestation "0" with renZhengStatus "1" sends status "1" to
                // CertificationSuccessActivity. renZhengStatus "2" keeps CertificationActivity and
                // adds userId. Attestation "1" sends status "2" whatever renZhengStatus holds.
                Intent intent = new Intent(getContext(), CertificationActivity.class);

                if (attestation.equals("1")) {//未认证
                    intent.putExtra("status", "2");
                } else {
                    intent.putExtra("status", renZhengStatus + "");
                    if (renZhengStatus.equals("0")) {//认证中
                        intent.setClass(getContext(), CertificationSuccessActivity.class);
                    } else if (renZhengStatus.equals("1")) {//认证失败
                        intent.setClass(getContext(), CertificationSuccessActivity.class);
                    } else if (renZhengStatus.equals("2")) {//认证成功
                        intent.putExtra("userId", mUserId);
                    }
                }
                getContext().startActivity(intent);
                break;
            // The four order tabs pass type "1", "2" and "3", and the fourth passes "0".
            case R.id.tv_orderStatus1:
                bundle.putString("type", "1");
                startActivity(ShopOrderListActivity.class, bundle);
                break;
            case R.id.tv_orderStatus2:
                bundle.putString("type", "2");
                startActivity(ShopOrderListActivity.class, bundle);
                break;
            case R.id.tv_orderStatus3:
                bundle.putString("type", "3");
                startActivity(ShopOrderListActivity.class, bundle);
                break;
            case R.id.tv_orderStatus4:
                bundle.putString("type", "0");
                startActivity(ShopOrderListActivity.class, bundle);
                break;
            case R.id.tv_wodetuandui:
                startActivity(MyTeamActivity.class);
                break;
            case R.id.tv_chuancheng:
                if ("1".equals(isAngel)) {//大使
                    startActivity(AmbassadorActivity.class);
                } else {
                    startActivity(BecomeAmbassadorActivity.class);
                }
                return;
            case R.id.ll_friends:
                // Uses its own bundle holding only the "name" extra for the generic empty screen.
                Bundle bundle1 = new Bundle();
                bundle1.putString("name", "好友");
                startActivity(GNEmptyActivity.class, bundle1);
                break;

            default:

                break;

        }

    }

    @Override
    protected void initData() {

    }

    /**
     * Registration with EventBus is paired with the unregister in onDestroy. A second register
     * without an unregister would make EventBus throw.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        initListener();

    }

    /**
     * Binds from the cached user object. No network call runs before it other than the one
     * bindData itself starts.
     */
    @Override
    protected void lazyLoad() {
        User user = YiApplication.app.getUserInfo();
        bindData(user);
    }

    /**
     * Callers are lazyLoad, onResume and the refresh event, so this method must be safe to run
     * many times. Each run resets the views, refreshes the cached flags that onClick reads, and
     * fires one request for friend-page data.
     */
    private void bindData(User user) {
        GlideLoader.setPortrait(getActivity(), "https://pic.example/" + user
                .getHeadImg(), cv_head);
        tv_name.setText(user.getNickName());
        // An isVip of "0" is treated as a member: the VIP icon shows with the end time. Any other
        // value shows the join prompt instead.
        if ("0".equals(user.getIsVip())) {
            iv_vip.setVisibility(View.VISIBLE);
            tv_vip_text.setText("会员截止时间：" + user.getVipEndTime());
            ll_members.setBackground(getActivity().getResources().getDrawable(R.mipmap.mine_7));
        } else {
            iv_vip.setVisibility(View.GONE);
            tv_vip_text.setText("您还不是示例课堂会员，点击立刻加入");
            ll_members.setBackground(getActivity().getResources().getDrawable(R.mipmap.mine_7));
        }
        isAngel = user.getIsAngel();
        // Ambassador levels "1", "2" and "3" map to the level4, level5 and level6 images. Any
        // other level leaves whatever image was already set.
        if ("1".equals(isAngel)) {//大使
            iv_level.setVisibility(View.VISIBLE);
            if (user.getAngelLv().equals("1")) {
                iv_level.setImageResource(R.mipmap.level4);
            } else if (user.getAngelLv().equals("2")) {
                iv_level.setImageResource(R.mipmap.level5);
            } else if (user.getAngelLv().equals("3")) {
                iv_level.setImageResource(R.mipmap.level6);
            }
        } else {
            iv_level.setVisibility(View.GONE);
        }
        // A null or empty value shows "0". Otherwise the text is read again from the app-wide
        // user.
        if (user.getJiangXueJin() != null && !user.getJiangXueJin().equals("")) {
            tv_jxj.setText(YiApplication.app.getUserInfo().getJiangXueJin());

        } else {
            tv_jxj.setText("0");
        }
        if (user.getJifen() != null && !user.getJifen().equals("")) {
            tv_jf.setText(YiApplication.app.getUserInfo().getJifen());
        } else {
            tv_jf.setText("0");
        }
        //医学币
        if (TextUtils.isEmpty(user.getYiXueBi())) {
            tv_yxb.setText("0");
        } else {
            tv_yxb.setText(user.getYiXueBi());
        }
        // onClick's tv_orderRenZheng branch reads attestation, and "1" there means not yet
        // verified.
        attestation = user.getAttestation();
        //申请审核认证      身份认证状态，0认证中 1未认证 2已认证
        mIsManager = user.getManager();
        isDiZong = user.getIdDizong();
        mManagerPhone = user.getManagerPhone();
        mUserId = user.getId();
        String phone = user.getPhone();
        // The new-pay entry is visible for one exact phone number only. INVISIBLE rather than GONE
        // keeps its layout space for everyone else.
        if (!TextUtils.isEmpty(phone) && phone.equals("13000000000")) {//仅对该账号显示
            tv_newPay.setVisibility(View.VISIBLE);
        } else {
            tv_newPay.setVisibility(View.INVISIBLE);
        }


        // Both verification views are hidden on every bind. Only the badge can come back, through
        // onSuccess case 1656.
        tvOrderRenZheng.setVisibility(View.INVISIBLE);

        renZhnegStatus.setVisibility(View.GONE);

        //加载主页数据
        if (user != null) {
            // A missing user id is sent as an empty string, along with the token from
            // Utils.getUToken.
            String id = "";
            if (!TextUtils.isEmpty(user.getId())) {
                id = user.getId();
            }
            QRequest.getFriendsTopMsg(id, Utils.getUToken(getContext()), callback);
        }


        //星友认证状态
        if (user.getXingyouAttestation() != null) {
            if (user.getXingyouAttestation().equals("1")) {
                superTextViewXy.setVisibility(View.GONE);
            } else if (user.getXingyouAttestation().equals("2")) {
                superTextViewXy.setText("失败");
                superTextViewXy.setVisibility(View.VISIBLE);
            } else if (user.getXingyouAttestation().equals("3")) {
                superTextViewXy.setText("审核中");
                superTextViewXy.setVisibility(View.VISIBLE);
            } else {
                superTextViewXy.setText("未认证");
                superTextViewXy.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The guide shows only when the stored string equals one of the two markers. Dismissing the
     * guide stores a different value, so it does not show again after that.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//是否第一次显示
            D helper = D.getInstance(getActivity());
            boolean first = helper.getBoolean("is_first_mine", true);
            boolean isShow ;
            String content = D.getInstance(getContext()).getString("is_show_mine_yindao", "");
            isShow = "市".equals(content) || "区".equals(content) ? true : false;

            if (isShow) {
                // These cards stay hidden while the guide is up, and both dismiss handlers in
                // setYinDao restore them.
                cardFriends.setVisibility(View.GONE);
                cardShop.setVisibility(View.GONE);
                setYinDao();
            }
        }
    }

    /**
     * Rebinding here picks up changes made on other screens, such as a WeChat binding, when the
     * user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        //绑定微信回调用
        User user = YiApplication.app.getUserInfo();
        bindData(user);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sets the scroll listener for the title-bar fade and plain click listeners that all route
     * into onClick. rlRenzheng has no matching case, so its taps fall to default.
     */
    private void initListener() {
        scroll_view.setScrollViewListener(this);
        tv_buy.setOnClickListener(this);
        tv_degree.setOnClickListener(this);
        tv_collection.setOnClickListener(this);
        tv_follow.setOnClickListener(this);
        tv_service.setOnClickListener(this);
        tv_card.setOnClickListener(this);
        llGz.setOnClickListener(this);
        llFans.setOnClickListener(this);
        llFriends.setOnClickListener(this);
        llMain.setOnClickListener(this);

        rlRenzheng.setOnClickListener(this);
    }

    private String attestation;

    /**
     * Case 1656 reads "status" from the JSON. "0" shows under review, "1" shows failure, "2" hides
     * the badge, and an empty value shows not certified. Any other value leaves the badge visible
     * with its previous text.
     */
    @Override
    public void onSuccess(String result, int id) throws JSONException {
        switch (id) {
            case 1656://身份认证
                JSONObject o = new JSONObject(result);
                renZhengStatus = o.optString("status");

                renZhnegStatus.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(renZhengStatus)) {
                    renZhnegStatus.setText("未认证");
                }

                if ("0".equals(renZhengStatus)) {
                    renZhnegStatus.setText("审核中");
                } else if ("1".equals(renZhengStatus)) {
                    renZhnegStatus.setText("认证失败");
                } else if ("2".equals(renZhengStatus)) {
                    renZhnegStatus.setVisibility(View.GONE);
                }

                break;
            case 1708://好友首页的数据
                // Gson maps the reply onto FriendsTopMainBean, and the follow and fan counts are
                // shown as returned. The friends count is always set to "0".
                FriendsTopMainBean bean = new Gson().fromJson(result, FriendsTopMainBean.class);
                tvGz.setText(bean.guanzhuNum);
                tvFans.setText(bean.fensiNum);
                tvFriends.setText("0");
                break;
        }
    }

    /**
     * Written only by onSuccess case 1656 and read by the tv_orderRenZheng branch of onClick, so
     * it holds whatever the latest 1656 reply carried.
     */
    private String renZhengStatus;

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        showError(msg);
        if ("1".equals(code)) {
            StartActivityUtils.startA(getContext());
        }
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    /**
     * Dark status-bar text keeps the icons readable over this screen's light background.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();

    }

    @Override
    public void onOptionsSelect(CityJsonBean p, CityListBean cityListBean, CityAreaListBean distBean) {
        String city = p.name + cityListBean.name + distBean.name;
        T.showShort(getActivity(), city);
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y > Utils.dpToPx(160, getActivity())) {//滚动超过160dp后切换标题栏背景
            re.setBackgroundColor(getContext().getResources().getColor(R.color.home_text_more));
        } else {
            re.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        }
    }

    /**
     * 星友认证跳转
     *
     * @return 已认证时为 true
     */
    public boolean startCerIntet() {
        Intent intent = new Intent();
        User user = YiApplication.app.getUserInfo();
        if (user.getXingyouAttestation().equals("1")) { //已认证
            return true;
        } else if (user.getXingyouAttestation().equals("2")) {//认证失败
            intent.putExtra("status", "1");
        } else if (user.getXingyouAttestation().equals("3")) {//认证中
            intent.putExtra("status", "0");
        }
        if ("0".equals(user.getXingyouAttestation())) {
            int sex;
            if (TextUtils.isEmpty(user.getSex())) {
                sex = 0;
            } else {
                // An empty sex becomes 0, which shows the first option. A value that is not a
                // number makes Integer.valueOf throw NumberFormatException.
                sex = Integer.valueOf(user.getSex());
            }
            showCertification(sex);
        } else {
            intent.setClass(getContext(), FriendsCerSuccessActivity.class);
            getContext().startActivity(intent);
        }
        return false;
    }

    /**
     * 星友认证跳转，已认证时也进入认证结果页
     */
    public void startCerIntet2() {
        Intent intent = new Intent();
        User user = YiApplication.app.getUserInfo();
        if (user.getXingyouAttestation().equals("1")) { //已认证
            intent.putExtra("status", "2");
        } else if (user.getXingyouAttestation().equals("2")) {//认证失败
            intent.putExtra("status", "1");
        } else if (user.getXingyouAttestation().equals("3")) {//认证中
            intent.putExtra("status", "0");
        }
        if ("0".equals(user.getXingyouAttestation())) {
            int sex;
            if (TextUtils.isEmpty(user.getSex())) {
                sex = 0;
            } else {
                sex = Integer.valueOf(user.getSex());
            }
            showCertification(sex);
        } else {
            intent.setClass(getContext(), FriendsCerSuccessActivity.class);
            getContext().startActivity(intent);
        }
    }


    /**
     * 好友, 认证选择
     */
    public void showCertification(int type) {
        if (popupDialogCer == null) {
            dialog1 = getLayoutInflater().inflate(R.layout.dialog_certification_choose, null);

            imgNan = dialog1.findViewById(R.id.img_nan);
            imgNv = dialog1.findViewById(R.id.img_nv);
            if (type == 0) {
                imgNan.setVisibility(View.VISIBLE);
                imgNv.setVisibility(View.GONE);
            } else {
                imgNan.setVisibility(View.GONE);
                imgNv.setVisibility(View.VISIBLE);
            }
            dialog1.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These listeners read popupDialogCer, which is assigned further down. It is
                    // always set before any click, because show() is called only after the
                    // assignment.
                    popupDialogCer.dismiss();
                }
            });
            dialog1.findViewById(R.id.img_nan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    startActivity(FriendsMainCertificationActivity.class, bundle);
                    popupDialogCer.dismiss();
                }
            });
            dialog1.findViewById(R.id.img_nv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    startActivity(FriendsMainCertificationActivity.class, bundle);
                    popupDialogCer.dismiss();
                }
            });
            popupDialogCer = new PopupDialog(getContext(), dialog1);
        }

        // Applied again on every call because the dialog is reused, and a later type can differ
        // from the one used when it was built.
        if (type == 0) {
            imgNan.setVisibility(View.VISIBLE);
            imgNv.setVisibility(View.GONE);
        } else {
            imgNan.setVisibility(View.GONE);
            imgNv.setVisibility(View.VISIBLE);
        }
        popupDialogCer.show();
    }

    /**
     * Builds the arrow, text and picture views for a guide that points at tv_manage. Tapping the
     * guide or its text view runs the same teardown: hide the guide, store a value that stops
     * future shows, and restore the two cards.
     */
    public void setYinDao() {
        iv1 = new ImageView(getActivity());
        iv1.setImageResource(R.mipmap.jiantou2);
        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        iv1.setLayoutParams(lp);

        iv3 = new ImageView(getActivity());
        iv3.setImageResource(R.mipmap.wozhidaole);
        final RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        iv3.setLayoutParams(lp3);

        iv2 = new ImageView(getActivity());
        iv2.setImageResource(R.mipmap.mine_tv1);
        final RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        iv2.setLayoutParams(lp2);


        //初始化一个GuideView对象,用链式法可以很多属性都配置了
        guideView = GuideView.Builder.newInstance(getActivity()).setTargetView(tv_manage)//

                .setArrowGuideView(iv1)//图片
                .setTextGuideView(iv3)//文字
                .setCustomGuideView(iv2)
                .setOffset(0, 100)
                .setDirction(GuideView.Direction.TOP) //方向
                .setShape(GuideView.MyShape.RECTANGULAR)//矩形
                .setRadius(200)//半径
                .setContain(false)
                .setBgColor(getResources().getColor(R.color.color_32))
                .setOnclickListener(new GuideView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        guideView.hide();
                        D helper = D.getInstance(getContext());
                        helper.putString("is_show_mine_yindao", "无");
                        cardFriends.setVisibility(View.VISIBLE);
                        cardShop.setVisibility(View.VISIBLE);
                    }
                })
                .build();
        guideView.show();
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideView.hide();
                D helper = D.getInstance(getContext());
                helper.putString("is_show_mine_yindao", "无");
                cardFriends.setVisibility(View.VISIBLE);
                cardShop.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Runs on the main thread, so bindData may touch views. Only the refresh id rebinds. The other
     * two ids just mark the cached user as "0" (verifying) or "3" (under review), and the screen
     * shows that at the next bind, such as onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayInfoEvent event) {
        if (event == null) return;
        String playId = event.playId;
        if ("更新用户信息".equals(playId)) {
            User user = YiApplication.app.getUserInfo();
            bindData(user);
        }
        if ("身份认证".equals(playId)) {
            YiApplication.app.getUserInfo().setAttestation("0");
        }
        if ("医师认证".equals(playId)) {
            YiApplication.app.getUserInfo().setXingyouAttestation("3");
        }

    }

    /**
     * Unregistering matches the register in initView, so EventBus stops delivering events to a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
