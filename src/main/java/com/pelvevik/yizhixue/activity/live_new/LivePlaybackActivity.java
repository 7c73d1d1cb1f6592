/*
 * Shows one live class: it loads the class details, then picks one of two player views or a
 * waiting/prompt layout from the seeding status and iswrit flag. initView reads classId and roomId
 * from SPUtil and builds one or two tabs from the "type" preference. initDate requests the
 * details, and onSuccess stores type and iswrit before initDatas uses them. Every exit path (back,
 * title button, float close, "close" event) reports the seconds elapsed since
 * YiApplication.app.time through sendUserChatrooms, which is gated on the stored type and iswrit.
 * The title button can instead move a playing player into FLOAT mode and keep the activity open.
 */
package com.pelvevik.yizhixue.activity.live_new;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.liteav.demo.play.live.LiveSuperPlayerView;
import com.tencent.liteav.demo.play.live.SuperPlayerDef;
import com.tencent.liteav.demo.play.live.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.live.SuperPlayerModel;
import com.tencent.liteav.demo.play.live.SuperPlayerView;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.base.LiveBaseActivity;
import com.pelvevik.yizhixue.bean.LiveDetailToBean;
import com.pelvevik.yizhixue.fragment.BaseFullBottomSheetFragment;
import com.pelvevik.yizhixue.fragment.LiveDetailsFragment;
import com.pelvevik.yizhixue.fragment.LiveDiscussFragment;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.CountBackTimer;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.SPUtil;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.TabEntity;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.ObservableScrollView;
import com.pelvevik.yizhixue.view.floatview.LiveFloatView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class LivePlaybackActivity extends LiveBaseActivity implements LiveSuperPlayerView.OnSuperPlayerViewCallback,
        SuperPlayerView.OnSuperPlayerViewCallback, LiveSuperPlayerView.OnLivePlayerViewListener {

    FrameLayout fragLiveLayout;
    ImageView bg;
    SuperTextView tvDay;
    SuperTextView tvHead;
    SuperTextView tvMin;
    ImageView ivBg;
    TextView tvSubTitle;
    RelativeLayout llPrompt;
    RelativeLayout layoutWaitingPlayer;
    ObservableScrollView scrollView;
    LiveSuperPlayerView mSuperPlayerView;
    SuperPlayerView mPlayerView;

    FrameLayout fragPlayLayout;
    LinearLayout layout_live_remind;
    TextView tvTopTitle;

    LinearLayout ll_comment;
    ImageView ivShopping;

    CommonTabLayout tabLayout;
    FrameLayout flChange;

    ImageView ivBackTop;
    ImageView imgBackOver;

    RelativeLayout btn_title_left;


    /**
     * Created only when the "type" preference is "1", so any later use must sit behind the same
     * check.
     */
    private LiveDiscussFragment fragment;
    private LiveDetailsFragment liveExplainFragment;
    private String classId = "";
    /**
     * Holds the seeding status from the details response, not the "type" preference; it stays ""
     * until that response arrives.
     */
    private String type = "";
    /**
     * Copied from the details response; "1" stops sendUserChatrooms from sending anything.
     */
    private String iswrit = "";
    private String roomId = "";
    private LiveDetailToBean liveDetailToBean;
    /**
     * Two tab titles are used when the "type" preference is "1"; otherwise mTitle gives a single
     * details tab.
     */
    private String[] mTitles = {"讨论区", "详情介绍"};
    private String[] mTitle = {"详情介绍"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Set only in initDatas, so it is null until the details response has been handled.
     */
    private SuperPlayerModel model2;

    private LiveFloatView mLiveFloatView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_live_playback;
    }

    @Override
    protected void initView() {
        // Status bar colour and light-status-bar flags need API 21 or higher, so older devices
        // keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        mLiveFloatView = LiveFloatView.getInstance();

        // classId must be loaded here, before initDate sends the details request that depends on
        // it.
        classId = (String) SPUtil.get("live_id", "");
        roomId = (String) SPUtil.get("live_roomid", "");

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mSuperPlayerView = (LiveSuperPlayerView) findViewById(R.id.main_super_player_view);
        mPlayerView = (SuperPlayerView) findViewById(R.id.super_player_view);
        tabLayout = (CommonTabLayout) findViewById(R.id.tab_layout);
        flChange = (FrameLayout) findViewById(R.id.fl_change);
        scrollView = (ObservableScrollView) findViewById(R.id.scroll_view);
        llPrompt = (RelativeLayout) findViewById(R.id.ll_prompt);
        tvSubTitle = (TextView) findViewById(R.id.tv_sub_title);
        layoutWaitingPlayer = (RelativeLayout) findViewById(R.id.layout_waiting_player);
        ivBg = (ImageView) findViewById(R.id.iv_bg);
        bg = (ImageView) findViewById(R.id.bg);
        tvDay = (SuperTextView) findViewById(R.id.tv_day);
        tvHead = (SuperTextView) findViewById(R.id.tv_head);
        tvMin = (SuperTextView) findViewById(R.id.tv_min);
        layout_live_remind = (LinearLayout) findViewById(R.id.layout_live_remind);
        ivShopping = (ImageView) findViewById(R.id.iv_shopping);
        ll_comment = (LinearLayout) findViewById(R.id.ll_comment);
        btn_title_left = (RelativeLayout) findViewById(R.id.btn_title_left);
        fragLiveLayout = (FrameLayout) findViewById(R.id.frag_live_layout);
        fragPlayLayout = (FrameLayout) findViewById(R.id.frag_play_layout);
        tvTopTitle = (TextView) findViewById(R.id.tv_top_title);
        ivBackTop = (ImageView) findViewById(R.id.iv_back_top);
        imgBackOver = (ImageView) findViewById(R.id.img_back_over);

        // The discussion tab and its fragment exist only in this branch; initDatas repeats the
        // same preference check before touching fragment.
        if (TextUtils.equals((String) SPUtil.get("type", ""), "1")) {
            for (int i = 0; i < mTitles.length; i++) {
                mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
            }

            fragment = new LiveDiscussFragment();

            liveExplainFragment = LiveDetailsFragment.newInstance(classId, "2");

            // The discussion fragment receives both player views, so it can work with whichever
            // one initDatas later starts.
            fragment.initViews(mPlayerView, mSuperPlayerView);

            // The room id from SPUtil becomes the fragment's conversation id; the fragment reads
            // these arguments when it is attached.
            Bundle bundle = new Bundle();
            bundle.putString("conversationId", roomId);
            bundle.putInt("chatType", 3);
            bundle.putBoolean("isRoaming", true);
            fragment.setArguments(bundle);

            mFragments.add(fragment);
            mFragments.add(liveExplainFragment);

            // Tab order follows mFragments, so tab 0 is the discussion tab here and the details
            // tab in the else branch.
            tabLayout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        } else {
            for (int i = 0; i < mTitle.length; i++) {
                mTabEntities.add(new TabEntity(mTitle[i], 0, 0));
            }

            liveExplainFragment = LiveDetailsFragment.newInstance(classId, "2");

            mFragments.add(liveExplainFragment);

            tabLayout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        }
    }

    @Override
    protected void initDate() {
        // The reply arrives in onSuccess under request code 1620 and reaches initDatas from there;
        // the player setup in initSuperVodGlobalSetting does not wait for it.
        QRequest.getSeedingInfo(Utils.getUToken(LivePlaybackActivity.this), classId, callback);

        initSuperVodGlobalSetting();
    }

    private void initDatas(LiveDetailToBean bean) {
        // The shared start time feeds every later elapsed-seconds report, so each load of details
        // restarts the count.
        YiApplication.app.time = System.currentTimeMillis();

        // An empty time string marks the entry report; the gate in sendUserChatrooms sees the type
        // and iswrit that onSuccess has just stored.
        sendUserChatrooms(roomId, "", type);

        tvSubTitle.setText(bean.getName());
        GlideLoader.setImage(this, "https://pic.media-host.example/" + bean.getImg(), ivBg);
        GlideLoader.setImage(this, "https://pic.media-host.example/" + bean.getImg(), bg);

        // Same preference check as in initView, which guarantees fragment is non-null here.
        if (TextUtils.equals((String) SPUtil.get("type", ""), "1")) {
            fragment.setView(bean.getSeedingStatus(), bean.getIswrit());
        }

        model2 = new SuperPlayerModel();
        model2.title = bean.getName();
        model2.url = bean.getSeedingUrl();
        model2.img = "https://pic.media-host.example/" + bean.getImg();

        // Only URLs on the same host as playShiftDomain get quality variants. For example, "a.flv"
        // gives "a_zm1080.flv", then "a_zm700.flv", then "a.flv".
        if (!TextUtils.isEmpty(model2.url) && model2.url.contains("live.stream-host.example")) {
            model2.multiURLs = new ArrayList<>();

            model2.multiURLs.add(new SuperPlayerModel.SuperPlayerURL(
                    model2.url.replace(".flv", "_zm1080.flv"), getString(R.string.superplayer_definition_super)));
            model2.multiURLs.add(new SuperPlayerModel.SuperPlayerURL(
                    model2.url.replace(".flv", "_zm700.flv"), getString(R.string.superplayer_definition_high)));
            model2.multiURLs.add(new SuperPlayerModel.SuperPlayerURL(model2.url,
                    getString(R.string.superplayer_definition_standard)));
            // Index 2 is the third entry, the unmodified URL with the standard label, so playback
            // starts on the original stream.
            model2.playDefaultIndex = 2;
        }

        // An empty iswrit is handled like "0". Any other value besides "1" leaves every layout
        // unchanged, and so does a seeding status outside 1–4.
        if (TextUtils.equals(bean.getIswrit(), "0") || TextUtils.equals(bean.getIswrit(), "")) {
            if (TextUtils.equals(bean.getSeedingStatus(), "1")) {
                tabLayout.setCurrentTab(0);
                fragLiveLayout.setVisibility(View.VISIBLE);
                fragPlayLayout.setVisibility(View.GONE);
                layoutWaitingPlayer.setVisibility(View.GONE);

                mSuperPlayerView.setPlayerViewCallback(this);
                mSuperPlayerView.setLivePlayerViewListener(this);
                mSuperPlayerView.playWithModel(model2);
            } else if (TextUtils.equals(bean.getSeedingStatus(), "2")) {
                tabLayout.setCurrentTab(0);
                fragLiveLayout.setVisibility(View.GONE);
                fragPlayLayout.setVisibility(View.VISIBLE);
                layoutWaitingPlayer.setVisibility(View.GONE);

                mPlayerView.setPlayerViewCallback(this);
                mPlayerView.playWithModel(model2);
            } else if (TextUtils.equals(bean.getSeedingStatus(), "3")) {
                tabLayout.setCurrentTab(0);
                layoutWaitingPlayer.setVisibility(View.VISIBLE);
                fragPlayLayout.setVisibility(View.GONE);
                fragLiveLayout.setVisibility(View.GONE);

                // getKaikeTime must hold a numeric string; Long.parseLong throws
                // NumberFormatException for anything else, including null or "".
                tvDay.setText(CountBackTimer.formatLongToTimeStrDay(Long.parseLong(bean.getKaikeTime())));
                tvHead.setText(CountBackTimer.formatLongToTimeStrHour(Long.parseLong(bean.getKaikeTime())));
                tvMin.setText(CountBackTimer.formatLongToTimeStrMin(Long.parseLong(bean.getKaikeTime())));
            } else if (TextUtils.equals(bean.getSeedingStatus(), "4")) {
                llPrompt.setVisibility(View.VISIBLE);
                fragLiveLayout.setVisibility(View.GONE);
                fragPlayLayout.setVisibility(View.GONE);
            }
        } else if (TextUtils.equals(bean.getIswrit(), "1")) {
            tabLayout.setCurrentTab(0);
            layoutWaitingPlayer.setVisibility(View.VISIBLE);
            fragPlayLayout.setVisibility(View.GONE);
            fragLiveLayout.setVisibility(View.GONE);
        }
    }

    private void initSuperVodGlobalSetting() {
        // Settings go into the player library's shared singleton, so they affect every player
        // created after this call, not just this screen.
        SuperPlayerGlobalConfig prokonfig = SuperPlayerGlobalConfig.getInstance();
        prokonfig.enableFloatWindow = true;
        SuperPlayerGlobalConfig.TXRect rect = new SuperPlayerGlobalConfig.TXRect();
        rect.x = 0;
        rect.y = 0;
        // -2 is wrap content
        rect.width = -2;
        rect.height = -2;
        prokonfig.floatViewRect = rect;
        // renderMode is passed through as the library value 1.
        prokonfig.maxCacheItem = 5;
        prokonfig.enableHWAcceleration = true;
        prokonfig.renderMode = 1;

        prokonfig.playShiftDomain = "live.stream-host.example";
    }


    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1620:
                // The whole response body is parsed as LiveDetailToBean; type and iswrit must be
                // set before initDatas because its sendUserChatrooms call reads these fields.
                liveDetailToBean = getGson().fromJson(response, LiveDetailToBean.class);
                type = liveDetailToBean.getSeedingStatus();
                iswrit = liveDetailToBean.getIswrit();
                initDatas(liveDetailToBean);
                break;
            case 1907:
                // After a successful reminder request the button is greyed out and disabled, so it
                // cannot send the same request again.
                layout_live_remind.setBackgroundResource(R.drawable.bg_live_remind_gay_20);
                layout_live_remind.setClickable(false);
                layout_live_remind.setEnabled(false);
                T.showShort(LivePlaybackActivity.this, "提醒设置成功！");
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        showError(msg);
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
    }

    private void sendUserChatrooms(String chatroomId, String time, String type) {
        // The gate uses the type field, while the type parameter is only passed on to the request.
        // For example, with field "3", or with iswrit "1", no request is sent.
        if (TextUtils.equals(this.type, "1") || TextUtils.equals(this.type, "2")) {
            if (!TextUtils.equals(iswrit, "1")) {
                QRequest.saveUserChatrooms(Utils.getUToken(this), chatroomId, time, type, callback);
            }
        }
    }

    @OnClick({R.id.btn_title_left, R.id.iv_shopping, R.id.layout_live_remind, R.id.iv_back_top, R.id.img_back_over})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_title_left:
                showFloatWindow();
                break;
            case R.id.iv_shopping:
                BaseFullBottomSheetFragment fragment = new BaseFullBottomSheetFragment();
                fragment.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.layout_live_remind:
                // liveDetailToBean is null until the details response arrives, so a tap before
                // then does nothing.
                if (liveDetailToBean != null) {
                    QRequest.seedingRemind(Utils.getUToken(LivePlaybackActivity.this), liveDetailToBean.getBeginTime(), classId, callback);
                }
                break;
            case R.id.iv_back_top:
            case R.id.img_back_over:
                finish();
                break;
        }
    }

    /**
     * A player that is PLAYING goes to FLOAT mode and the activity stays open; onClickFloatCloseBtn
     * sends the watch time later. A player that is not playing sends the time, is reset and the
     * activity finishes.
     */
    private void showFloatWindow() {
        if (TextUtils.equals(type, "1")) {
            if (mSuperPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
                mSuperPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.FLOAT);
            } else {
                // Elapsed seconds use integer division: with app.time at 10,000 ms and now at
                // 75,500 ms this sends "65", not 65.5.
                sendUserChatrooms(roomId, (System.currentTimeMillis() - YiApplication.app.time) / 1000 + "", type);
                mSuperPlayerView.resetPlayer();
                finish();
            }
        } else if (TextUtils.equals(type, "2")) {
            if (mPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
                mPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.FLOAT);
            } else {
                sendUserChatrooms(roomId, (System.currentTimeMillis() - YiApplication.app.time) / 1000 + "", type);
                mPlayerView.resetPlayer();
                finish();
            }
        } else {
            String time = (System.currentTimeMillis() - YiApplication.app.time) / 1000 + "";
            sendUserChatrooms(roomId, time, type);
            finish();
        }
    }

    /**
     * Left empty: this activity does not react to the start of float playback.
     */
    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onStartFullScreenPlay() {
        tvSubTitle.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        flChange.setVisibility(View.GONE);
        ivShopping.setVisibility(View.GONE);
    }

    @Override
    public void onStopFullScreenPlay() {
        tvSubTitle.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        flChange.setVisibility(View.VISIBLE);
        // The shopping icon is also set to GONE when leaving full screen, so it does not come back
        // here.
        ivShopping.setVisibility(View.GONE);
    }

    @Override
    public void onClickFloatCloseBtn() {
        // This reports the time for every type, but only types "1" and "2" reset a player and
        // finish. For any other type the activity stays open.
        String time = (System.currentTimeMillis() - YiApplication.app.time) / 1000 + "";
        sendUserChatrooms(roomId, time, type);

        if (TextUtils.equals(type, "1")) {
            mSuperPlayerView.resetPlayer();
            finish();
        } else if (TextUtils.equals(type, "2")) {
            mPlayerView.resetPlayer();
            finish();
        }
    }

    @Override
    public void onStopPlay() {

    }

    @Override
    public void onLivePlayerViewListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String message) {
        // Delivered by EventBus on the main thread. Only the exact string "close" sends the time
        // report; the activity is not finished here.
        if (TextUtils.equals(message, "close")) {
            String time = (System.currentTimeMillis() - YiApplication.app.time) / 1000 + "";
            sendUserChatrooms(roomId, time, type);
        }
    }

    @Override
    public void onClickSmallReturnBtn() {
        mLiveFloatView.initViews(LivePlaybackActivity.this, "live");
        // This depends on model2 from initDatas, so it needs the details response to have been
        // handled first.
        mLiveFloatView.setData(model2.url);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The time report is sent before the activity closes, using the same start time as every
        // other exit path.
        String time = (System.currentTimeMillis() - YiApplication.app.time) / 1000 + "";
        sendUserChatrooms(roomId, time, type);
        finish();

        super.onBackPressed();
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
    protected void onDestroy() {
        super.onDestroy();
        mSuperPlayerView.release();
        mPlayerView.release();
        // Both players are released first. A player left in FLOAT mode is not reset, while the
        // others are reset here.
        if (mSuperPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            mSuperPlayerView.resetPlayer();
        }
        if (mPlayerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            mPlayerView.resetPlayer();
        }
    }
}
