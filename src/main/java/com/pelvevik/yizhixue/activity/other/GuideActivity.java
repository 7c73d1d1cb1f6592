/*
 * Launch screen that shows three swipeable guide images and then sends the user either into
 * one-tap phone login through SecVerify or to NewLoginActivity. onCreate registers push, stores
 * the push client id and records privacy consent. On a supported device it pre-verifies before
 * starting a six-second skip countdown; otherwise the countdown leads straight to
 * NewLoginActivity. verify() can start from the countdown's end, the skip button or a long left
 * swipe on the last page, with mTimer and flag keeping it from starting twice. A returned token is
 * passed to mobGetPhone, and the server replies are chained through onSuccess by request code
 * until MainActivity opens.
 */
package com.pelvevik.yizhixue.activity.other;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.PushService;
import com.mob.MobSDK;
import com.mob.secverify.GetTokenCallback;
import com.mob.secverify.OAuthPageEventCallback;
import com.mob.secverify.PageCallback;
import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.datatype.LoginResult;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyErr;
import com.mob.secverify.exception.VerifyException;
import com.mob.secverify.ui.component.CommonProgressDialog;
import com.mob.tools.utils.SharePrefrenceHelper;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.MainActivity;
import com.pelvevik.yizhixue.adapter.GuideAdapter;
import com.pelvevik.yizhixue.adapter.MySecVerifyAdapter;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.service.IntentService;
import com.pelvevik.yizhixue.util.D;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.stv_gonext_page)
    SuperTextView mStvGoNextPage;
    private List<ImageView> listImages = new ArrayList<>();
    private List<View> mPointListViews = new ArrayList<>();
    private Context mContext = this;
    private int mSelectIndex = 0;
    private GuideAdapter mAdapter;
    /**
     * X coordinate of the last ACTION_DOWN; dispatchTouchEvent measures swipe distance from it.
     */
    private float xDown;
    /**
     * Cleared when a last-page swipe starts verification; from then on dispatchTouchEvent drops
     * every touch event.
     */
    private boolean flag = true;
    /**
     * Guards initView and startIntent so that whichever runs first sets it and the other returns
     * early.
     */
    private boolean goLogin = false;
    private String pushId;
    private String phone;

    private CountDownTimer mTimer;//结束倒计时

    private long starttime;
    private boolean isVerifySupport = false;
    private boolean isPreVerifyDone = true;
    /**
     * Gates the diagnostic toasts in preVerify and the detailed error text in showExceptionMsg.
     */
    private boolean devMode = false;
    private SharePrefrenceHelper sharePrefrenceHelper;
    /**
     * Compared with 1 and 3 in onResume and onPause and with 1 in showExceptionMsg; while it stays
     * at its initial 0 those branches are skipped.
     */
    private int defaultUi = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flag are set before super.onCreate and setContentView,
        // because requestWindowFeature throws once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
//      初始化个推,并获取clientId
        PushManager.getInstance().initialize(this, PushService.class);
        PushManager.getInstance().registerPushIntentService(this, IntentService.class);
        String clientid = PushManager.getInstance().getClientid(this);


        // The client id is saved under "PUSH_ID" in the "pushId" preferences; commit writes it
        // synchronously, and initData reads the same key back into pushId for the login request.
        SharedPreferences user = getSharedPreferences("pushId", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = user.edit();
        edit.putString("PUSH_ID", clientid);
        edit.commit();
        // Runs on every launch, but the "isGrant" check inside means consent is submitted only
        // once.
        showMobPrivacyDirect();



        // 认证支持性判断
        isVerifySupport = SecVerify.isVerifySupport();
        if (isVerifySupport) {
            preVerify();
        }else {
            // 认证不支持走老流程
            mStvGoNextPage.setVisibility(View.VISIBLE);
            // 6000 ms with 1000 ms ticks; the label shows whole seconds by integer division, e.g.
            // 4999 ms left shows 4. The click listener is set inside onTick, so the skip button
            // responds only after the first tick.
            mTimer = new CountDownTimer(6000, 1000) {//时长6秒,间隔1秒
                @Override
                public void onTick(long millisUntilFinished) {//每隔1秒的操作,参数为距离结束所剩时间,单位毫秒
                    mStvGoNextPage.setText((millisUntilFinished / 1000 + "  " + "(跳过)"));
                    mStvGoNextPage.setOnClickListener(GuideActivity.this);
                }

                @Override
                public void onFinish() {//结束时的操作
                    startActivity(NewLoginActivity.class);
                }
            }.start();
        }
    }

    @Override
    protected void initView() {
        if (goLogin) {
            return;
        }
        goLogin = true;
        D.getInstance(mContext).putBoolean("is_user_guide_showed", true);
        initViewPager();
    }
    /**
     * The "isGrant" flag in the "privacy" store makes later launches return early. It is written
     * only after submitPolicyGrantResult(true) has been called.
     */
    private void showMobPrivacyDirect() {
        sharePrefrenceHelper = new SharePrefrenceHelper(MobSDK.getContext());
        sharePrefrenceHelper.open("privacy", 1);
        boolean grant = sharePrefrenceHelper.getBoolean("isGrant");
        if (grant) {
            return;
        }
        submitPolicyGrantResult(true);
        sharePrefrenceHelper.putBoolean("isGrant", true);
    }
    /**
     * 收集隐私协议同意情况
     */
    private void submitPolicyGrantResult(boolean b) {
        MobSDK.submitPolicyGrantResult(b, null);
    }

    /**
     * 预登录,为正式登录获取校验数据并缓存到SDK,用以加速
     */
    private void preVerify() {
        isPreVerifyDone = false;
        // Sets a 5000 ms timeout and enables debug mode before pre-verification starts.
        SecVerify.setTimeOut(5000);
        SecVerify.setDebugMode(true);
        SecVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data) {
                if (devMode) {
                    Toast.makeText(GuideActivity.this, "预登录成功", Toast.LENGTH_SHORT).show();
                }

                // On supported devices the skip label is shown and the countdown started only
                // after pre-verification succeeds.
                mStvGoNextPage.setVisibility(View.VISIBLE);
                mTimer = new CountDownTimer(6000, 1000) {//时长6秒,间隔1秒
                    @Override
                    public void onTick(long millisUntilFinished) {//每隔1秒的操作,参数为距离结束所剩时间,单位毫秒
                        mStvGoNextPage.setText((millisUntilFinished / 1000 + "  " + "(跳过)"));
                        mStvGoNextPage.setOnClickListener(GuideActivity.this);
                    }

                    @Override
                    public void onFinish() {//结束时的操作
                        // At countdown end the custom adapter and manual page closing are
                        // configured, and support is checked again, because conditions may differ
                        // from when preVerify ran.
                        SecVerify.setAdapterClass(MySecVerifyAdapter.class);
                        SecVerify.autoFinishOAuthPage(false);
                         /*认证支持性判断*/
                        isVerifySupport = SecVerify.isVerifySupport();
                        if (isVerifySupport) {
                            verify();
                        }
                    }
                }.start();

                isPreVerifyDone = true;
            }

            @Override
            public void onFailure(VerifyException e) {
                // Either callback marks pre-verification done. On failure the countdown is never
                // started, and goResultActivity sends the user straight to NewLoginActivity.
                isPreVerifyDone = true;
                Throwable cause = e.getCause();
                String detail = null;
                if (cause != null) {
                    detail = cause.getMessage();
                }
                if (devMode) {
                    Log.e("lyc", "preVerify failed", e);
                    String msg = "错误码: " + e.getCode() +
                            "\n错误信息: " + e.getMessage();
                    if (!TextUtils.isEmpty(detail)) {
                        msg += "\n详细信息: " + detail;
                    }
                    Log.e("lyc", msg);
                    Toast.makeText(GuideActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
                // 预登录失败之后,再次进行一键登录时需要判断设备上网环境
                // 故需要在目标Activity中调用SecVerify.isVerifySupport()判断当前
                // 环境是否支持
                goResultActivity(null);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Portrait is forced while visible and sensor orientation restored on pause, but only for
        // the defaultUi values 1 and 3.
        if (defaultUi == 1 || defaultUi == 3) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (defaultUi == 1 || defaultUi == 3) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    /**
     * Three images in fixed order; dispatchTouchEvent treats item 2 as the last page, so changing
     * the slide count means updating that check.
     */
    private void initViewPager() {
        ImageView imageView1 = new ImageView(this);
        imageView1.setBackgroundResource(R.mipmap.slide1);
        listImages.add(imageView1);

        ImageView imageView2 = new ImageView(this);
        imageView2.setBackgroundResource(R.mipmap.slide2);
        listImages.add(imageView2);

        ImageView imageView3 = new ImageView(this);
        imageView3.setBackgroundResource(R.mipmap.slide3);
        listImages.add(imageView3);

        mAdapter = new GuideAdapter(this, listImages);
        vpGuide.setAdapter(mAdapter);
        vpGuide.setCurrentItem(0);
        vpGuide.addOnPageChangeListener(this);
    }

    @Override
    protected void initData() {
        Utils.clearInfo(mContext);
        SharedPreferences pushPrefs = getSharedPreferences("pushId", MODE_PRIVATE);
        // Falls back to an empty string when no id is stored under "PUSH_ID".
        pushId = pushPrefs.getString("PUSH_ID", "");
    }

    //**************************************一键登录****************************************************
    private void verify() {
        // A skip tap or last-page swipe starts verification before the countdown ends, so the
        // countdown must not start it again.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // 设置授权页的监听事件(详情可以参考文档)
        SecVerify.OtherOAuthPageCallBack(new OAuthPageEventCallback() {
            @Override
            public void initCallback(OAuthPageEventResultCallback cb) {
                cb.pageOpenCallback(new PageOpenedCallback() {
                    @Override
                    public void handle() {
                        Log.i("lyc", System.currentTimeMillis() + " pageOpened");
                        Log.e("lyc", (System.currentTimeMillis() - starttime) + "ms is the time pageOpen take ");

                    }
                });
                cb.loginBtnClickedCallback(new LoginBtnClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i("lyc", System.currentTimeMillis() + " loginBtnClicked");
                    }
                });
                cb.agreementPageClosedCallback(new AgreementPageClosedCallback() {
                    @Override
                    public void handle() {
                        Log.i("lyc", System.currentTimeMillis() + " agreementPageClosed");
                    }
                });
                cb.agreementPageOpenedCallback(new AgreementClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i("lyc", System.currentTimeMillis() + " agreementPageOpened");
                    }
                });
                cb.cusAgreement1ClickedCallback(new CusAgreement1ClickedCallback() {

                    @Override
                    public void handle() {
                        Log.i("lyc", System.currentTimeMillis() + " cusAgreement1ClickedCallback");
                    }
                });
                cb.cusAgreement2ClickedCallback(new CusAgreement2ClickedCallback() {

                    @Override
                    public void handle() {
                        Log.i("lyc", System.currentTimeMillis() + " cusAgreement2ClickedCallback");
                    }
                });
                cb.checkboxStatusChangedCallback(new CheckboxStatusChangedCallback() {
                    @Override
                    public void handle(boolean checked) {
                        Log.i("lyc", System.currentTimeMillis() + " current status is " + checked);
                    }
                });
                cb.pageCloseCallback(new PageClosedCallback() {
                    @Override
                    public void handle() {
                        Log.i("lyc", System.currentTimeMillis() + " pageClosed");
                    }
                });
            }
        });
        // Recorded right before verify so the page-open callback can log the elapsed milliseconds.
        starttime = System.currentTimeMillis();
        SecVerify.verify(new PageCallback() {
            @Override
            public void pageCallback(int cmd, String msg) {
                Log.e("lyc", +cmd + " lyc::" + msg);
                // Every page command except 6119140 dismisses the progress dialog; 6119150 also
                // closes the authorization page and finishes this screen.
                if (cmd != 6119140) {
                    CommonProgressDialog.dismissProgressDialog();
                }
                if (cmd == 6119150) {
                    SecVerify.finishOAuthPage();
                    finish();
                }
            }
        }, new GetTokenCallback()
        {
            @Override
            public void onComplete(VerifyResult data) {
                tokenToPhone(data);
            }

            @Override
            public void onFailure(VerifyException e) {
                showExceptionMsg(e);
            }
        });
    }

    /**
     * 拉起授权页或获取token出现异常时的处理
     */
    private void showExceptionMsg(VerifyException e) {
        // The message is built from the code, message and cause. Outside devMode it becomes a
        // generic network message unless the code is one of the three SIM, operator or cellular
        // errors; in devMode it is the full text. The message is only logged, then the user goes
        // to NewLoginActivity.
        if (defaultUi == 1) {
            SecVerify.finishOAuthPage();
        }
        CommonProgressDialog.dismissProgressDialog();
        Log.e("lyc", "verify failed", e);
        int code = e.getCode();
        String msg = e.getMessage();
        Throwable cause = e.getCause();
        String detail = null;
        if (cause != null) {
            detail = cause.getMessage();
        }
        String exceptionMsg = "错误码: " + code +
                "\n错误信息: " + msg;
        if (!TextUtils.isEmpty(detail)) {
            exceptionMsg += "\n详细信息: " + detail;
        }

        if (!devMode) {
            if (code != VerifyErr.C_NO_SIM.getCode()
                    && code != VerifyErr.C_UNSUPPORTED_OPERATOR.getCode()
                    && code != VerifyErr.C_CELLULAR_DISABLED.getCode()) {
                msg = "当前网络不稳定";
            }
        } else {
            msg = exceptionMsg;
        }
        Log.i("lyc", msg);
        goResultActivity(null);
    }

    /**
     * 使用token置换手机号
     */
    private void tokenToPhone(VerifyResult data) {
        // With a null result no request is sent and the screen stays as it is; otherwise token,
        // opToken and operator go to mobGetPhone with the shared callback.
        CommonProgressDialog.dismissProgressDialog();
        if (data != null) {
            Log.d("lyc", data.toJSONString());
            QRequest.mobGetPhone(data.getToken(), data.getOpToken(), data.getOperator(), callback);
        }
    }

    /**
     * Opens NewLoginActivity, closes any authorization page and progress dialog, then finishes, so
     * back does not return to the guide; loginResult is not read.
     */
    private void goResultActivity(LoginResult loginResult) {
        startActivity(NewLoginActivity.class);
        SecVerify.finishOAuthPage();
        CommonProgressDialog.dismissProgressDialog();
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false before super stops events from reaching the pager and buttons while
        // verification is under way.
        if (!flag) return false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDown = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:

                // 获取当前X坐标, 判断是否为左滑
                float currentX = ev.getX();
                // A move more than 200 px left of the down point counts as a swipe. Example: down
                // at x=700, move to x=450 gives 250 > 200. ACTION_MOVE repeats, so flag is cleared
                // on the first qualifying move to start verification only once.
                if (xDown - currentX > 200) {
                    // 在最后一页左滑时发起一键登录
                    if (vpGuide.getCurrentItem() == 2) {
                        flag = false;
                        SecVerify.setAdapterClass(MySecVerifyAdapter.class);
                        SecVerify.autoFinishOAuthPage(false);
                         /*认证支持性判断*/
                        isVerifySupport = SecVerify.isVerifySupport();
                        if (isVerifySupport) {
                            verify();
                        }
                    }
                }
                break;
        }
        // Events still go to super, so the pager scrolls as usual.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the authorization page with this screen, so it does not outlive it; the page
        // itself covers and stops this screen while it is open.
        SecVerify.finishOAuthPage();
        // Cancelling stops onFinish from starting activities or verification after this screen is
        // gone.
        if(mTimer!=null){
            mTimer.cancel();
            mTimer = null;
        }

    }

    /**
     * Marks the guide as shown and opens NewLoginActivity with extra "type" 1, sharing the goLogin
     * guard with initView.
     */
    private void startIntent() {
        if (goLogin) {
            return;
        }
        goLogin = true;
        D.getInstance(mContext).putBoolean("is_user_guide_showed", true);
        Intent target = new Intent(mContext, NewLoginActivity.class);
        target.putExtra("type", 1);
        startActivity(target);
        finish();
    }


    /*******************************回调*********************************/
    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        // Each request here uses the same callback, so replies arrive in sequence: 1903 reads
        // "phone" and logs in or registers with it, 1902 saves the returned token and calls
        // huanxinRegister, and 1904 opens MainActivity and finishes.
        switch (requestCode) {
            case 1903:
                vibrate();
                JSONObject jsonObject = new JSONObject(result);
                phone = jsonObject.optString("phone");
                // A fresh random UUID is sent with each call, along with the pushId that initData
                // read.
                QRequest.loginOrRegisterByPhone(phone, UUID.randomUUID().toString(), pushId, "1", "", callback);
                break;
            case 1902:
                JSONObject jsonObject2 = new JSONObject(result);
                T.showShort(mContext, "登录成功");
                // The token must be stored before the next line, because huanxinRegister reads it
                // back through Utils.getUToken.
                Utils.setToken(mContext, jsonObject2.optString("token"));
                QRequest.huanxinRegister(Utils.getUToken(mContext), callback);
                break;
            case 1904:
                startActivity(MainActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String errorMsg, String code, int requestCode) throws JSONException {
        showError(errorMsg);
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
    }
//手机震动
    private void vibrate() {
        // Vibrates for 500 ms; from API 26 on, a one-shot effect at amplitude 20 (on the 1 to 255
        // scale) is used instead of the deprecated call.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, 20));
            } else {
                vibrator.vibrate(500);
            }
        }

    }
    /**
     * Adds one 20×20 px dot with a 10 px right margin per guide image and selects the first; with
     * no images, get(0) would throw.
     */
    private void initPoints() {
        for (int i = 0; i < listImages.size(); i++) {
            View view = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.rightMargin = 10;
            view.setLayoutParams(params);
            view.setSelected(false);
            llPoint.addView(view);
            mPointListViews.add(view);
        }
        mPointListViews.get(0).setSelected(true);
    }

    @Override
    public void onPageSelected(int position) {
        // Only stores the page index; the swipe check reads vpGuide.getCurrentItem() directly.
        mSelectIndex = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same setup as the countdown's end, so tapping skip starts verification early, and
            // verify cancels the timer so onFinish does not start it again. When verification is
            // not supported, the tap has no effect.
            case R.id.stv_gonext_page:
                SecVerify.setAdapterClass(MySecVerifyAdapter.class);
                SecVerify.autoFinishOAuthPage(false);
                isVerifySupport = SecVerify.isVerifySupport();
                if (isVerifySupport) {
                    verify();
                }
                break;
        }
    }

}
