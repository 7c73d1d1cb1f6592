/*
 * Runs the login screen, which offers three ways in: phone number plus SMS code, WeChat
 * authorization, and the SecVerify one-tap carrier login. Button taps go through onClick, which
 * sends QRequest calls with the shared callback. Their responses come back to onSuccess, which
 * picks the next step from the response code: save the token, log in by phone, or open
 * MainActivity. The push client id is saved to the "pushId" preferences in onCreate and read back
 * into a field in initData. The "type" intent extra decides which adapter the one-tap page uses.
 * For one-tap, preVerify must finish before verify runs, and verify ends in tokenToPhone or
 * showExceptionMsg.
 */
package com.pelvevik.yizhixue.activity.other;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.PushService;
import com.luck.picture.lib.tools.ToastUtils;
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
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.MainActivity;
import com.pelvevik.yizhixue.adapter.MySecVerifyAdapter;
import com.pelvevik.yizhixue.adapter.MyWhiteSecVerifyAdapter;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.service.IntentService;
import com.pelvevik.yizhixue.util.LoginCountTimer;
import com.pelvevik.yizhixue.util.StringUtils;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.Utils;
import com.zzhoujay.richtext.RichText;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新的登录模块
 * 1. 微信登录
 * 2. 验证码登录（一键登录逻辑也放到这里来）
 */
public class NewLoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag used for the SecVerify event logs and the page-open timing logs.
     */
    private static final String TAG = "lyc";

    /**
     * Time of the last back press that showed the exit prompt. It starts at 0, so the first press
     * always counts as more than 2000 ms ago and shows the prompt.
     */
    private long mExitTime;
    /**
     * Phone number of the current login attempt. It is cleared before a WeChat request and set
     * from the response on code 1903.
     */
    private String phone;
    /**
     * Push client id read from preferences in initData. It is an empty string when nothing was
     * stored.
     */
    private String pushId;

    /**
     * Set just before SecVerify.verify starts, so the page-opened callback can log how long the
     * page took to appear.
     */
    private long starttime;
    /**
     * Read from the "type" intent extra, with a default of 0. A value of 1 selects
     * MySecVerifyAdapter and any other value selects MyWhiteSecVerifyAdapter for the one-tap page.
     */
    private int type;

    //初始默认都不支持SDK，需要先预取号判断当前环境是否支持
    private boolean isVerifySupport = false;
    //用标识来标记预取号状态是否完成
    private boolean isPreVerifyDone = true;
    //仅用来控制SDK调试模式下的提示效果
    private boolean devMode = false;
    //使用默认授权页的类型
    private int defaultUi = 0;

    /**
     * The bound views are package-private because NewLoginActivity_ViewBinding assigns them
     * directly.
     */
    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;
    @BindView(R.id.et_phone1)
    EditText et_phone1;
    @BindView(R.id.re_code1)
    RelativeLayout re_code1;
    @BindView(R.id.btn_get_code)
    Button btn_get_code;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.ll_code)
    RelativeLayout ll_code;

    /**
     * WeChat API handle, created and registered with the app id in initView.
     */
    private IWXAPI api;
    /**
     * Opened on the "privacy" store to remember whether the MobSDK policy grant was already
     * submitted.
     */
    private SharePrefrenceHelper sharePrefrenceHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);

        // Push is initialized and the intent service registered before the client id is read.
        PushManager.getInstance().initialize(this, PushService.class);

        PushManager.getInstance().registerPushIntentService(this, IntentService.class);

        // This local variable shadows the field, so the field is filled only later, in initData,
        // from these preferences.
        String pushId = PushManager.getInstance().getClientid(NewLoginActivity.this);
        //存储推送id
        SharedPreferences s_ptint = getSharedPreferences("pushId", MODE_PRIVATE);
        SharedPreferences.Editor edit = s_ptint.edit();
        edit.putString("PUSH_ID", pushId);
        // commit writes synchronously, so the value is on disk before onCreate returns.
        edit.commit();

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // type is read here and again in onResume from the current intent.
        type = intent.getIntExtra("type", 0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The background flag is needed for setStatusBarColor to take effect. The
            // light-status-bar flag then draws dark status icons over that color.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // 通过WXAPIFactory工厂获取IWXApI的示例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // initListener dereferences the bound views, so binding must be complete before initView
        // runs.
        initListener();
    }

    @Override
    protected void initData() {
        //清除用户登录信息
        Utils.clearInfo(mContext);

        //获取推送id
        SharedPreferences s_pint = getSharedPreferences("pushId", MODE_PRIVATE);
        pushId = s_pint.getString("PUSH_ID", "");
    }

    /**
     * Submits the MobSDK policy grant at most once per install. The "isGrant" flag is saved after
     * submitting, so later calls return early.
     */
    private void showMobPrivacyDirect() {
        sharePrefrenceHelper = new SharePrefrenceHelper(MobSDK.getContext());
        sharePrefrenceHelper.open("privacy", 1);
        boolean isGrant = sharePrefrenceHelper.getBoolean("isGrant");
        if (isGrant) {
            return;
        }
        submitPolicyGrantResult(true);
        sharePrefrenceHelper.putBoolean("isGrant", true);
    }

    private void submitPolicyGrantResult(boolean agree) {
        MobSDK.submitPolicyGrantResult(agree, null);
    }

    /**
     * Starts one-tap login. It shows a progress dialog, marks pre-verification as running, sets a
     * 5000 ms timeout and asks SecVerify to pre-fetch the number. Both the success and failure
     * callbacks set isPreVerifyDone back to true.
     */
    private void preVerify() {

                CommonProgressDialog.showProgressDialog(this);
                isPreVerifyDone = false;    //预取号进行中

                //设置预取号超时时间
                SecVerify.setTimeOut(5000);

                SecVerify.setDebugMode(true);

                SecVerify.preVerify(new PreVerifyCallback() {
                    @Override
                    public void onComplete(Void data) {
                        if (devMode) {
                            Toast.makeText(NewLoginActivity.this, "预登录成功", Toast.LENGTH_SHORT).show();
                        }
                        //根据type选择授权页的adapter
                        if (type == 1) {
                            SecVerify.setAdapterClass(MySecVerifyAdapter.class);
                        } else {
                            SecVerify.setAdapterClass(MyWhiteSecVerifyAdapter.class);
                        }
                        // With auto-finish off, the auth page stays until finishOAuthPage is
                        // called, as in onDestroy, showExceptionMsg and goResultActivity.
                        SecVerify.autoFinishOAuthPage(false);
                        // verify is started only when SecVerify reports that this environment is
                        // supported. Otherwise the user stays on the code-login form.
                        isVerifySupport = SecVerify.isVerifySupport();
                        if (isVerifySupport) {
                            verify();
                        }
                        isPreVerifyDone = true;     //预取号状态标志设为完成
                    }

                    /**
                     * data 为返回的详细失败原因
                     * @param data
                     */
                    @Override
                    public void onFailure(VerifyException data) {
                        isPreVerifyDone = true;
                        // The cause's message is used as extra detail and added to the message
                        // only when it is non-empty.
                        Throwable throwable = data.getCause();
                        String detail = null;
                        if (null != throwable) {
                            detail = throwable.getMessage();
                        }
                        if (devMode) {
                            // Failure details are logged and shown only in devMode. Otherwise the
                            // failure is silent.
                            Log.e(TAG, "preVerify failed", data);
                            String msg = "错误码: " + data.getCode() + "\n" + "错误信息: " + data.getMessage();
                            if (!TextUtils.isEmpty(detail)) {
                                msg += "\n" + "详细信息: " + detail;
                            }
                            Log.e("lyc", msg);
                            Toast.makeText(NewLoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // When defaultUi is 1 or 3, the screen is held in portrait while resumed. onPause returns
        // it to sensor orientation.
        if (defaultUi == 1 || defaultUi == 3) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The page does not close itself, so it is closed with this activity; while open it
        // covers and stops this activity.
        SecVerify.finishOAuthPage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (defaultUi == 1 || defaultUi == 3) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    private void verify() {
        // Registers the auth-page event hooks. Each one only logs a timestamped event, and only
        // the page-opened hook uses starttime.
        SecVerify.OtherOAuthPageCallBack(new OAuthPageEventCallback() {
            @Override
            public void initCallback(OAuthPageEventResultCallback cb) {
                //授权页打开
                cb.pageOpenCallback(new OAuthPageEventCallback.PageOpenedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " pageOpened");
                        long endtime = System.currentTimeMillis();
                        // For example, with starttime at 1000 and the page opening at 1350, the
                        // log reads "350ms is the time pageOpen take".
                        long consumetime = endtime - starttime;
                        String time = consumetime + "ms is the time pageOpen take ";
                        Log.e(TAG, time);
                    }
                });
                cb.loginBtnClickedCallback(new OAuthPageEventCallback.LoginBtnClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " loginBtnClicked");
                    }
                });
                cb.agreementPageClosedCallback(new OAuthPageEventCallback.AgreementPageClosedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " agreementPageClosed");
                    }
                });
                cb.agreementPageOpenedCallback(new OAuthPageEventCallback.AgreementClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " agreementPageOpened");
                    }
                });
                cb.cusAgreement1ClickedCallback(new OAuthPageEventCallback.CusAgreement1ClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " cusAgreement1ClickedCallback");
                    }
                });
                cb.cusAgreement2ClickedCallback(new OAuthPageEventCallback.CusAgreement2ClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " cusAgreement2ClickedCallback");
                    }
                });
                /*
                nowCheckboxStatus 是当前checkbox的状态
                 */
                cb.checkboxStatusChangedCallback(new OAuthPageEventCallback.CheckboxStatusChangedCallback() {
                    @Override
                    public void handle(boolean nowCheckboxStatus) {
                        Log.i(TAG, System.currentTimeMillis() + " current status is " + nowCheckboxStatus);
                    }
                });
                cb.pageCloseCallback(new OAuthPageEventCallback.PageClosedCallback() {
                    @Override
                    public void handle() {
                        Log.i(TAG, System.currentTimeMillis() + " pageClosed");
                    }
                });
            }
        });
        starttime = System.currentTimeMillis();
        // The page callback reports page events. The token callback hands success to tokenToPhone
        // and failure to showExceptionMsg.
        SecVerify.verify(new PageCallback() {
            @Override
            public void pageCallback(int result, String resultMsg) {
                Log.e(TAG, result + " lyc::" + resultMsg);
                // Every result other than 6119140 dismisses the progress dialog. Result 6119150
                // also closes the auth page and finishes this activity.
                if (result != 6119140) {
                    CommonProgressDialog.dismissProgressDialog();
                }
                if (result == 6119150) {
                    SecVerify.finishOAuthPage();
                    finish();
                }
            }
        }, new GetTokenCallback() {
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
     * Builds an error text from the code, the message and any cause message, then closes the page
     * and dialog through goResultActivity(null). The final text goes only to the log, not to the
     * user.
     */
    private void showExceptionMsg(VerifyException e) {
        if (defaultUi == 1) {
            SecVerify.finishOAuthPage();
        }
        CommonProgressDialog.dismissProgressDialog();
        Log.e(TAG, "verify failed", e);
        int code = e.getCode();
        String msg = e.getMessage();
        //错误信息中的具体细节内容
        Throwable throwable = e.getCause();
        String detail = null;
        if (null != throwable) {
            detail = throwable.getMessage();
        }
        String content = "错误码: " + code + "\n" + "错误信息: " + msg;
        if (!TextUtils.isEmpty(detail)) {
            content += "\n" + "详细信息: " + detail;
        }
        // In devMode the log gets the full content. Otherwise any code other than the no-SIM,
        // unsupported-operator and cellular-disabled codes is replaced by a generic "unstable
        // network" text. For example, a no-SIM failure keeps the SDK's own message.
        if (devMode) {
            msg = content;
        } else {
            if (code != VerifyErr.C_NO_SIM.getCode() && code != VerifyErr.C_UNSUPPORTED_OPERATOR.getCode() && code != VerifyErr.C_CELLULAR_DISABLED.getCode()) {
                msg = "当前网络不稳定";
            }
        }
        Log.i(TAG, msg);
        goResultActivity(null);
    }

    /**
     * Dismisses the dialog and, when a token is present, sends the token, opToken and operator to
     * the server through mobGetPhone. A null token just ends the flow with the dialog closed.
     */
    private void tokenToPhone(VerifyResult token) {
        CommonProgressDialog.dismissProgressDialog();
        if (token != null) {
            Log.d(TAG, "verify token received, operator: " + token.getOperator());
            QRequest.mobGetPhone(token.getToken(), token.getOpToken(), token.getOperator(), callback);
        }
    }

    /**
     * The result argument is not read. The method only closes the auth page and dismisses the
     * dialog.
     */
    private void goResultActivity(LoginResult result) {
        SecVerify.finishOAuthPage();
        CommonProgressDialog.dismissProgressDialog();
    }

    private void initListener() {
        btn_login.setOnClickListener(this);
        iv_wechat.setOnClickListener(this);
        btn_get_code.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        tv_yinsi.setOnClickListener(this);
        // Both fields share one watcher, so editing either one re-checks both before enabling the
        // login button.
        et_phone1.addTextChangedListener(watcher);
        et_code.addTextChangedListener(watcher);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            //登陆界面相关
            case R.id.btn_login:
                // The privacy checkbox gates only code login. WeChat and get-code taps are not
                // checked against it.
                if (!checkbox.isChecked()) {
                    ToastUtils.s(mContext, "请阅读并勾选隐私协议");
                    return;
                }
                if (checkCodeLogin()) {
                    phone = et_phone1.getText().toString();
                    // Each attempt sends a freshly generated UUID along with the push id. The
                    // loading dialog is shown after the request is dispatched.
                    QRequest.loginCode(phone, et_code.getText().toString(), UUID.randomUUID().toString(), pushId, "1", "", callback);
                    showLoading("正在登录...").show();
                }
                break;
            case R.id.tv_agreement:
                Bundle bundle = new Bundle();
                bundle.putString("agreement", "http://pic.studyapp.example/xieyi.html");
                bundle.putString("title", "用户协议");
                startActivity(AgreementActivity.class, bundle);
                break;
            case R.id.tv_yinsi:
                Bundle bundle1 = new Bundle();
                bundle1.putString("agreement", "https://static.studyapp.example/yinsi.html");
                bundle1.putString("title", "隐私协议");
                startActivity(AgreementActivity.class, bundle1);
                break;
            case R.id.iv_wechat:
                //有相应应用才能弹出应用
                if (!YiApplication.mWxApi.isWXAppInstalled()) {
                    T.showShort(mContext, "您还未安装微信客户端");
                    return;
                }
                phone = "";
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wx_login";
                YiApplication.mWxApi.sendReq(req);
                break;
            case R.id.btn_get_code:
                // Both checks run on trimmed text: first empty, then phone format. Either failure
                // shows a toast and sends no request.
                if (TextUtils.isEmpty(et_phone1.getText().toString().trim())) {
                    T.showShort(mContext, "请输入手机号");
                    return;
                }
                if (!StringUtils.isPhone(et_phone1.getText().toString().trim())) {
                    T.showShort(mContext, "请输入正确的手机号");
                    return;
                }
                QRequest.getCode(et_phone1.getText().toString().trim(), "3", callback);

                // The countdown on the get-code button starts as soon as the request is sent,
                // whatever the response turns out to be.
                LoginCountTimer timer = new LoginCountTimer(btn_get_code);
                timer.start();
                break;
        }
    }

    @Override
    public void onSuccess(String msg, int code) throws JSONException {

        switch (code) {
            case 1006:
                T.showShort(mContext, "验证码获取成功，请注意查看");
                break;
            case 1001:
            case 1007:
            case 1902:
                JSONObject loginObj = new JSONObject(msg);
                T.showShort(mContext, "登录成功");
                //保存信息
                Utils.setToken(mContext, loginObj.optString("token"));
                //环信注册
                QRequest.huanxinRegister(Utils.getUToken(mContext), callback);
                break;
            //取得手机号后登录或注册
            case 1903:
                // Code 1903 vibrates, takes "phone" from the JSON and calls login-or-register with
                // it and a new UUID. optString yields an empty phone if the key is missing.
                vibrate();
                JSONObject joinWechatLoginInfo = new JSONObject(msg);
                phone = joinWechatLoginInfo.optString("phone");
                QRequest.loginOrRegisterByPhone(phone, UUID.randomUUID().toString(), pushId, "1", "", callback);
                break;
            case 1904:
                startActivity(MainActivity.class);
                // finish removes the login screen, so Back from MainActivity does not return here.
                finish();
                break;
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) {
            // On API 26 and above this is a 500 ms pulse at amplitude 20 (valid range 1 to 255).
            // Older APIs take only the duration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, 20));
            } else {
                vibrator.vibrate(500);
            }
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        // Failures and network errors go to BaseActivity's display helpers.
        showError(msg);
    }

    @Override
    public void onNetError(int code) {
        showNetError();
    }

    /**
     * Checks only that the trimmed phone and code are non-empty, phone first. The phone format is
     * not checked on this path.
     */
    private boolean checkCodeLogin() {
        String phone = et_phone1.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        if (phone.isEmpty()) {
            T.showShort(mContext, "请输入登录手机号码");
            return false;
        } else if (code.isEmpty()) {
            T.showShort(mContext, "请输入验证码");
            return false;
        }
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }

    //根据输入内容切换登录按钮的可用状态
    private TextWatcher watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!et_code.getText().toString().isEmpty() && !et_phone1.getText().toString().isEmpty()) {
                btn_login.setEnabled(true);
            } else {
                btn_login.setEnabled(false);
            }
        }
    };

    /**
     * 两秒内连按两次返回键退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, presses at 10000 ms and 11500 ms exit the app, because the gap is under
            // 2000 ms. A second press at 12500 ms instead shows the prompt again and resets
            // mExitTime.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                T.showShort(mContext, "再按一次退出应用");
                mExitTime = System.currentTimeMillis();
            } else {
                //退出时上传心跳
                SharedPreferences startTime = getSharedPreferences("startTime", MODE_PRIVATE);
                // If no start time is stored, the default is now, so the reported duration is 0.
                long start_Time = startTime.getLong("START_TIME", System.currentTimeMillis());

                // Sends the seconds since START_TIME, so a start 60000 ms earlier sends "60". It
                // then recycles RichText and ends the process.
                QRequest.setUserHeart(Utils.getUToken(mContext), (System.currentTimeMillis() - start_Time) / 1000 + "", callback);

                RichText.recycle();
                System.exit(0);
                Process.killProcess(Process.myPid());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
