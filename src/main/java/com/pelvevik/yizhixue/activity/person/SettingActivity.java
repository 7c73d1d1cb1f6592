/*
 * Settings screen that shows the app version and the push preference, and routes each row's click
 * to an action: clearing cache, opening info pages, calling customer service, toggling push, or
 * logging out. Logging out first posts the chat-room stay time when a floating view is shown, then
 * wipes stored user data, signs out of EMClient and restarts at SecVerifyActivity in a fresh task.
 * A SecVerify one-tap flow (preVerify, verify, tokenToPhone) sends the operator tokens to
 * QRequest.mobGetPhone. A reply tagged 1903 carries a phone that is used to log in or register,
 * and a reply tagged 1902 carries the token that is saved before MainActivity opens.
 */
package com.pelvevik.yizhixue.activity.person;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.imuxuan.floatingview.FloatingView;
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
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.MainActivity;
import com.pelvevik.yizhixue.activity.other.AgreementActivity;
import com.pelvevik.yizhixue.activity.other.SecVerifyActivity;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.CleanMessageUtil;
import com.pelvevik.yizhixue.util.D;
import com.pelvevik.yizhixue.util.DialogUtils;
import com.pelvevik.yizhixue.util.SPUtil;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.floatview.LiveFloatView;

import io.reactivex.functions.Consumer;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置页面
 * 1.手机验证绑定 2.清理缓存 3.关于我们 4.客服电话 5.注销登录
 */

public class SettingActivity extends BaseActivity implements View.OnClickListener {


    /**
     * These fields are assigned by SettingActivity_ViewBinding from the ids in their annotations,
     * so they must stay non-private.
     */
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.tv_about)
    TextView tv_about;
    @BindView(R.id.tv_bind)
    TextView tv_bind;
    @BindView(R.id.tv_problem)
    TextView tv_problem;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_push)
    TextView tv_push;
    @BindView(R.id.rl_push)
    RelativeLayout rl_push;
    /**
     * Phone number taken from the tag 1903 reply and passed straight to loginOrRegisterByPhone.
     */
    private String phone;
    /**
     * Call confirmation dialog, kept in a field so the nested click and permission callbacks can
     * dismiss it.
     */
    private Dialog dialog;
    /**
     * Created in initView and used to request CALL_PHONE before dialing.
     */
    private RxPermissions rxPermissions;
    /**
     * Read in initData from the "pushId" preferences; it is empty when none was stored, and it is
     * sent with loginOrRegisterByPhone.
     */
    private String pushId;
    /**
     * Opened on the "privacy" store in showMobPrivacyDirect to remember that the policy grant was
     * already submitted.
     */
    private SharePrefrenceHelper sharePrefrenceHelper;
    private static final String TAG = "lyc";
    private boolean isVerifySupport = false;
    /**
     * Set to false when preVerify starts and back to true when either of its callbacks reports.
     */
    private boolean isPreVerifyDone = true;
    /**
     * Only when true do pre-verify and verify failures produce toasts or the full error text;
     * nothing in this class reassigns it.
     */
    private boolean devMode = false;
    /**
     * When 1, showExceptionMsg closes the authorization page before anything else; it starts at 0.
     */
    private int defaultUi = 0;
    /**
     * Set just before SecVerify.verify so the page-opened hook can log how long the page took to
     * appear.
     */
    private long starttime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before the bound view fields are dereferenced in initView.
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("设置", true, null)
                .setBackgroundColor(R.color.color_white);

        // The status bar color and bar-background flag need API 21 or later; the light-status-bar
        // flag itself only takes effect from API 23.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        rxPermissions = new RxPermissions(this);
        tv_version.setText("当前版本：" + Utils.getVersion());
        // An unset "push" value counts as on, the same default that setPushType reads.
        tv_push.setText(D.getInstance(this).getBoolean("push", true) ? "开启" : "关闭");

        initListener();
    }

    private void initListener() {
        tv_cache.setOnClickListener(this);
        tv_logout.setOnClickListener(this);
        tv_about.setOnClickListener(this);
        tv_bind.setOnClickListener(this);
        tv_problem.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        rl_push.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Returns an empty string when no PUSH_ID was saved, so later login requests send an empty
        // push id.
        SharedPreferences sp = getSharedPreferences("pushId", Context.MODE_PRIVATE);
        pushId = sp.getString("PUSH_ID", "");
    }

    /**
     * Submits the privacy grant to MobSDK only once while the "privacy" store keeps the flag.
     * "isGrant" is written after the submit, so later calls return early.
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

    private void submitPolicyGrantResult(boolean isGranted) {
        MobSDK.submitPolicyGrantResult(isGranted, null);
    }

    /**
     * Pre-fetches verification data with a 5000 ms timeout and debug mode on; success and failure
     * both end the pending state by resetting isPreVerifyDone.
     */
    private void preVerify() {
        isPreVerifyDone = false;
        SecVerify.setTimeOut(5000);
        SecVerify.setDebugMode(true);
        SecVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data) {
                if (devMode) {
                    Toast.makeText(SettingActivity.this, "预登录成功", Toast.LENGTH_SHORT).show();
                }
                isPreVerifyDone = true;
            }

            @Override
            public void onFailure(VerifyException e) {
                isPreVerifyDone = true;
                // The cause's message is appended to the text only when it is non-empty.
                Throwable throwable = e.getCause();
                String throwableMsg = null;
                if (throwable != null) {
                    throwableMsg = throwable.getMessage();
                }
                if (devMode) {
                    Log.e(TAG, "preVerify failed", e);
                    String msg = "错误码: " + e.getCode() + "\n错误信息: " + e.getMessage();
                    if (!TextUtils.isEmpty(throwableMsg)) {
                        msg += "\n详细信息: " + throwableMsg;
                    }
                    Log.e(TAG, msg);
                    Toast.makeText(SettingActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Registers hooks for authorization-page events, then starts verification. The hooks only log;
     * the page result and the token arrive through the two callbacks given to SecVerify.verify.
     */
    private void verify() {
        SecVerify.OtherOAuthPageCallBack(new OAuthPageEventCallback() {
            @Override
            public void initCallback(OAuthPageEventResultCallback resultCallback) {
                resultCallback.pageOpenCallback(new PageOpenedCallback() {
                    @Override
                    public void handle() {
                        Log.i("lyc", System.currentTimeMillis() + " pageOpened");
                        // Elapsed time since verify started; for example, starttime 1000 and now
                        // 1850 logs 850ms.
                        Log.e("lyc", (System.currentTimeMillis() - starttime) + "ms is the time pageOpen take ");
                    }
                });
                resultCallback.loginBtnClickedCallback(new LoginBtnClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i("lyc", System.currentTimeMillis() + " loginBtnClicked");
                    }
                });
                resultCallback.agreementPageClosedCallback(new AgreementPageClosedCallback() {
                    @Override
                    public void handle() {
                        Log.i("lyc", System.currentTimeMillis() + " agreementPageClosed");
                    }
                });
                resultCallback.agreementPageOpenedCallback(new AgreementClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i("lyc", System.currentTimeMillis() + " agreementPageOpened");
                    }
                });
                resultCallback.cusAgreement1ClickedCallback(new CusAgreement1ClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i("lyc", System.currentTimeMillis() + " cusAgreement1ClickedCallback");
                    }
                });
                resultCallback.cusAgreement2ClickedCallback(new CusAgreement2ClickedCallback() {
                    @Override
                    public void handle() {
                        Log.i("lyc", System.currentTimeMillis() + " cusAgreement2ClickedCallback");
                    }
                });
                resultCallback.checkboxStatusChangedCallback(new CheckboxStatusChangedCallback() {
                    @Override
                    public void handle(boolean current) {
                        Log.i("lyc", System.currentTimeMillis() + " current status is " + current);
                    }
                });
                resultCallback.pageCloseCallback(new PageClosedCallback() {
                    @Override
                    public void handle() {
                        Log.i("lyc", System.currentTimeMillis() + " pageClosed");

                    }
                });
            }
        });
        // Taken after the hooks are registered and right before verify, so the measured time
        // covers only opening the page.
        starttime = System.currentTimeMillis();
        SecVerify.verify(new PageCallback() {
            @Override
            public void pageCallback(int code, String result) {
                Log.e("lyc", code + " lyc::" + result);
                // Every page code other than 6119140 dismisses the progress dialog; 6119150 also
                // closes the authorization page and finishes this activity.
                if (code != 6119140) {

                    CommonProgressDialog.dismissProgressDialog();
                }

                if (code == 6119150) {
                    SecVerify.finishOAuthPage();

                    finish();
                }
            }
        }, new GetTokenCallback() {
            @Override
            public void onComplete(VerifyResult t) {
                // A token goes on to tokenToPhone, and a failure goes to showExceptionMsg.
                tokenToPhone(t);
            }

            @Override
            public void onFailure(VerifyException e) {
                showExceptionMsg(e);
            }
        });
    }


    /**
     * Builds an error text from the code, message and cause. With devMode off, the no-SIM,
     * unsupported-operator and cellular-disabled codes keep the SDK message, and any other code is
     * replaced by a generic unstable-network text. The text is only logged, and control then
     * passes to goResultActivity, which logs out of EMClient and opens SecVerifyActivity.
     */
    private void showExceptionMsg(VerifyException e) {
        if (defaultUi == 1) {
            SecVerify.finishOAuthPage();
        }
        CommonProgressDialog.dismissProgressDialog();

        Log.e("lyc", "verify failed", e);
        int code = e.getCode();
        String msg = e.getMessage();
        Throwable throwable = e.getCause();
        String throwableMsg = null;
        if (throwable != null) {
            throwableMsg = throwable.getMessage();
        }
        String message = "错误码: " + code + "\n错误信息: " + msg;
        if (!TextUtils.isEmpty(throwableMsg)) {
            message += "\n详细信息: " + throwableMsg;
        }

        if (devMode) {
            msg = message;
        } else {
            if (code == VerifyErr.C_NO_SIM.getCode()
                    || code == VerifyErr.C_UNSUPPORTED_OPERATOR.getCode()
                    || code == VerifyErr.C_CELLULAR_DISABLED.getCode()) {

            } else {
                msg = "当前网络不稳定";
            }
        }
        Log.i("lyc", msg);

        goResultActivity(null);
    }

    private void tokenToPhone(VerifyResult result) {
        // The progress dialog is dismissed before the null check, so it closes even when no result
        // arrives; a null result sends no request.
        CommonProgressDialog.dismissProgressDialog();
        if (result != null) {
            Log.d("lyc", "operator: " + result.getOperator());
            // The reply comes back through the shared callback to onSuccess, where tag 1903
            // handles the phone number.
            QRequest.mobGetPhone(result.getToken(), result.getOpToken(), result.getOperator(), callback);

        }
    }

    /**
     * Navigation runs from EMClient's onSuccess, and from onError too, since the user info is
     * already cleared by then; onProgress does nothing.
     */
    private void goResultActivity(LoginResult result) {
        // The argument is never read, and both callers pass null.
        SecVerify.finishOAuthPage();
        CommonProgressDialog.dismissProgressDialog();
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(SettingActivity.this, SecVerifyActivity.class);
                intent.setAction("userLogout");
                // "userLogout" is broadcast to the receivers registered for it, then the login
                // screen is started; the flags clear the existing task so back cannot return to
                // earlier screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                sendBroadcast(new Intent("userLogout"));
                // RESULT_OK lets a caller that started settings for a result see that the user
                // logged out.
                setResult(RESULT_OK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(int code, String error) {
                onSuccess();
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cache: {//清除缓存
                CleanMessageUtil.clearAllCache(mContext);
                // The confirmation toast is shown right after the call without checking any
                // outcome.
                T.showShort(mContext, "缓存已清除");
                break;
            }
            case R.id.tv_logout: {
                //清空个人信息  回到登录界面

                if (FloatingView.get().getView() != null) {
                    // Stay time in whole seconds since YiApplication.app.time; for example, 125400
                    // ms elapsed gives "125" through long division.
                    long l = System.currentTimeMillis();
                    String time = (l - YiApplication.app.time) / 1000L + "";//当前聊天室停留的时间（秒）
                    // The room id and type are read from SPUtil, so this must run before
                    // SPUtil.clear below wipes them.
                    QRequest.saveUserChatrooms(Utils.getUToken(mContext), (String) SPUtil.get("live_roomid", ""), time, (String) SPUtil.get("type", ""), callback);
                    LiveFloatView.getInstance().isPlayer();
                    FloatingView.get().remove();
                }
                // User info is cleared before goResultActivity, so the login screen starts without
                // a session even if the EMClient logout reports an error.
                Utils.clearInfo(mContext);
                SPUtil.clear();

                goResultActivity(null);

                break;
            }
            case R.id.tv_about: {//关于我们
                startActivity(AboutUsActivity.class);
                break;
            }
            case R.id.tv_bind: {
                //绑定第三方账号
                startActivity(AccountsActivity.class);
                break;
            }
            case R.id.tv_phone: {
                //拨打电话
                dialog = DialogUtils.showRemind(mContext, "13000000000", "呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // CALL_PHONE is requested when the dial button is pressed. A grant starts
                        // ACTION_CALL, and a denial shows a dialog whose button opens the app's
                        // settings page.
                        rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        if (permission.granted) {
                                            //Intent.ACTION_CALL 需要申请权限
                                            Intent intent = new Intent(Intent.ACTION_CALL);
                                            Uri data = Uri.parse("tel:" + "13000000000");
                                            intent.setData(data);
                                            startActivity(intent);
                                            DialogUtils.dismiss(dialog);
                                        } else {
                                            Dialog d = DialogUtils.showPermissions(mContext, "权限提醒", mContext.getResources().getString(R.string.call_permission_context), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    DialogUtils.launchAppDetailsSettings(mContext);
                                                }
                                            });
                                            DialogUtils.show(mContext, d);
                                        }
                                    }
                                });
                        // The confirmation dialog closes as soon as the request is issued, not
                        // when the answer arrives; the granted branch dismisses it again.
                        DialogUtils.dismiss(dialog);
                    }
                });
                DialogUtils.show(mContext, dialog);
                break;
            }
            case R.id.tv_agreement: {
                // The bundle carries the agreement page address and the title text under the keys
                // "agreement" and "title".
                Bundle bundle = new Bundle();
                bundle.putString("agreement", "http://pic.appsite.example/xieyi.html");
                bundle.putString("title", "用户协议");
                startActivity(AgreementActivity.class, bundle);
                break;
            }
            case R.id.tv_cancel: {
                startActivity(CancellationActivity.class);
                break;
            }
            case R.id.tv_problem: {
                startActivity(FeedBackActivity.class);
                break;
            }
            case R.id.rl_push: {
                setPushType();
            }
            // The break sits outside the case block but still ends this case.
            break;
        }
    }


    @Override
    public void onSuccess(String result, int tag) throws JSONException {
        switch (tag) {
            case 1902: {
                // Malformed JSON throws JSONException out of onSuccess, and a missing "token" is
                // saved as an empty string through optString.
                JSONObject object = new JSONObject(result);
                T.showShort(mContext, "登录成功");
                //保存数据
                Utils.setToken(mContext, object.optString("token"));
                // The token is saved before MainActivity starts, and settings then finishes.
                startActivity(MainActivity.class);
                finish();
                break;
            }
            case 1903: {
                //根据取到的手机号登录或注册
                vibrate();
                JSONObject object = new JSONObject(result);
                phone = object.optString("phone");
                QRequest.loginOrRegisterByPhone(phone, UUID.randomUUID().toString(), pushId, "1", "", callback);
                break;
            }
        }
    }

    /**
     * Reads the stored "push" flag (true when unset), writes its opposite and updates the label to
     * match: on becomes 关闭, off becomes 开启. Only the local preference changes here.
     */
    public void setPushType() {
        boolean isLive = D.getInstance(this).getBoolean("push", true);
        if (isLive) {
            D.getInstance(this).putBoolean("push", false);
            tv_push.setText("关闭");
        } else {
            D.getInstance(this).putBoolean("push", true);
            tv_push.setText("开启");
        }
    }

    /**
     * Vibrates once for 500 ms. API 26 and later use VibrationEffect with amplitude 20 on the
     * 1–255 scale, older versions use the duration-only call, and a missing vibrator service skips
     * it.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(500, 20));
            } else {
                vibrator.vibrate(500);
            }
        }
    }

    @Override
    public void onFailure(String error, String code, int tag) throws JSONException {
        // Every failing tag just shows the error text; nothing is retried.
        showError(error);
    }

    @Override
    public void onNetError(int tag) {
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        // Keeps the base immersion setup, then makes the navigation bar black.
        super.initImmersionBar();
        ImmersionBar.with(this).navigationBarColor(R.color.black).init();
    }
}
