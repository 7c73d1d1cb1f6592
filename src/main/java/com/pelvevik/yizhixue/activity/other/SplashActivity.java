/*
 * Launch screen that records when the app was started, asks for consent to the privacy terms on
 * first run, and then sends the user to the guide, verification or main screen before closing
 * itself. onCreate stores the start time, and initView sends a rules request whose reply is
 * handled in onSuccess. initView then either shows the consent dialog or goes straight to
 * startIntent, depending on a stored consent flag. Agreeing in the dialog, a granted permission or
 * a returned settings screen all lead through initHandler to startIntent, which picks the next
 * screen and finishes this one.
 */
package com.pelvevik.yizhixue.activity.other;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.luck.picture.lib.tools.ToastUtils;
import com.mob.MobSDK;
import com.mob.secverify.SecVerify;
import com.mob.tools.utils.SharePrefrenceHelper;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.MainActivity;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.RulesBean;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.D;
import com.pelvevik.yizhixue.util.SPHelper;
import com.pelvevik.yizhixue.util.SdCardUtil;
import com.pelvevik.yizhixue.util.T;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    /**
     * onActivityResult treats this code as the return from the overlay-permission screen and
     * checks canDrawOverlays before continuing.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Bound to this activity when it is constructed; used as the context for the stored flags and
     * toasts.
     */
    private Context mContext = SplashActivity.this;
    private SharePrefrenceHelper sharePrefrenceHelper;
    private long starttime;
    private boolean isVerifySupport = false;
    private boolean isPreVerifyDone = true;
    private boolean devMode = false;
    /**
     * When set to 1 or 3, onResume locks the screen to portrait and onPause hands rotation back to
     * the sensor.
     */
    private int defaultUi = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature and fullscreen flags are applied before super.onCreate and
        // setContentView, because requestWindowFeature must be called before any content is added
        // to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // If the launch only brought an existing task to the front, this sets the "LinedMe" marker
        // and finishes at once, so the screen already on top is kept and no start time is written.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            Log.e("深度链接", "link(深度链接) 第二步");
            SPHelper.setString(this, "LinedMe", "LinedMe");
            finish();
            return;
        }

        // Stores the current epoch milliseconds under START_TIME in the private "startTime" file;
        // commit writes synchronously, so the value is saved before the activity continues.
        SharedPreferences pref = getSharedPreferences("startTime", 0);
        SharedPreferences.Editor edit = pref.edit();
        long useTime = System.currentTimeMillis();
        edit.putLong("START_TIME", useTime);
        edit.commit();
    }

    @Override
    protected void initView() {
        // The rules request goes out whether or not consent has been given; its reply is delivered
        // to onSuccess.
        QRequest.getLevel(callback);
        // The consent flag is saved only when the user taps agree, so later launches skip the
        // dialog.
        if (D.getInstance(mContext).getBoolean("is_user_dialog_showed", false)) {
            initHandler();
        } else {
            startDialog();
        }

    }


    /**
     * Builds a consent dialog that cannot be dismissed by back or an outside tap. Its content is
     * set after show() so that it replaces the layout the dialog installs when first shown.
     */
    public void startDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (null != window) {
            window.setContentView(R.layout.dialog_initmate);
            window.setGravity(Gravity.CENTER);
            TextView tv_content = window.findViewById(R.id.tv_content);
            TextView tv_cancel = window.findViewById(R.id.tv_cancel);
            TextView tv_agree = window.findViewById(R.id.tv_agree);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // The two ClickableSpans below use fixed character ranges, 66–72 and 73–79, in this
            // exact text, so editing any text before those ranges shifts which characters are
            // clickable.
            ssb.append("    " +
                    "感谢您对本公司的支持!" +
                    "本公司非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，尤其是:\n" +
                    " 1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款;\n" +
                    " 2. 约定我们的限制责任、免责条款;\n" +
                    " 3.其他以颜色或加粗进行标识的重要条款。\n" +
                    "如您对以上协议有任何疑问，可通过人工客与我们联系。您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击“同意”，开始使用我们的产品和服务!");
            //隐私政策
            ssb.setSpan(new ClickableSpan() {
                // Opens AgreementActivity, passing the page address under "agreement" and the
                // heading under "title".
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString("agreement", "https://static.appsite.example/yinsi.html");
                    bundle.putString("title", "隐私政策");
                    startActivity(AgreementActivity.class, bundle);
                }

                // Draws the link in red without an underline, overriding the default link style.
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.red_star));
                    ds.setUnderlineText(false);
                }
            }, 66, 72, 0);

            //用户协议
            ssb.setSpan(new ClickableSpan() {
                // Same as the privacy link above, but opens the user-agreement page.
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString("agreement", "http://pic.appsite.example/xieyi.html");
                    bundle.putString("title", "用户协议");
                    startActivity(AgreementActivity.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.red_star));
                    ds.setUnderlineText(false);
                }
            }, 73, 79, 0);


            // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpans'
            // onClick.
            tv_content.setMovementMethod((LinkMovementMethod.getInstance()));
            tv_content.setText(ssb, TextView.BufferType.SPANNABLE);

            // Declining stores false and closes the activity, so the dialog appears again on the
            // next launch.
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    D.getInstance(mContext).putBoolean("is_user_dialog_showed", false);
                    dialog.cancel();
                    finish();
                }
            });

            // Agreeing saves the flag and reports the grant to MobSDK before initHandler
            // initialises the application and leaves this screen.
            tv_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    D.getInstance(mContext).putBoolean("is_user_dialog_showed", true);
                    MobSDK.submitPolicyGrantResult(true, null);
                    initHandler();
                    dialog.cancel();
                }
            });
        }
    }

    /**
     * If GPS is on, this goes straight to the storage request. Otherwise it shows a toast and
     * opens location settings with code 1315, and onActivityResult then calls openPermissons
     * whether or not GPS was turned on.
     */
    private void checkPermission() {
        LocationManager locationManager = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gpsEnabled) {
            openPermissons();
        } else {
            ToastUtils.s(this, "系统检测到未开启GPS定位服务,请开启");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 1315);
        }
    }


    /**
     * requestEachCombined emits a single combined result, which is granted only if both storage
     * permissions were granted. In that case the flow continues through initHandler; both denial
     * branches store false and leave the user on this screen.
     */
    private void openPermissons() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            initHandler();
                            D.getInstance(mContext).putBoolean("HAS_PERMISSION", true);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            D.getInstance(mContext).putBoolean("HAS_PERMISSION", false);
                        } else {
                            D.getInstance(mContext).putBoolean("HAS_PERMISSION", false);
                        }
                    }
                });
    }


    @Override
    protected void initData() {
        // Creates the app folders only when SdCardUtil reports the card as usable; the paths are
        // passed exactly as written.
        if (SdCardUtil.checkSdCard()) {
            SdCardUtil.createFileDir("/YOU");
            SdCardUtil.createFileDir("/YOU//records");
            SdCardUtil.createFileDir("/YOU//images");
            SdCardUtil.createFileDir("/YOU//cache");
        } else {
            System.out.println("创建文件夹失败SD卡不可用");
        }
    }

    private void initHandler() {
        startIntent();
    }


    /**
     * If the guide flag is unset, opens GuideActivity; if it is set, opens SecVerifyActivity when
     * not logged in and MainActivity when logged in. finish() removes the splash screen from the
     * back stack.
     */
    private void startIntent() {
        YiApplication.getApplication().init();
        if (D.getInstance(mContext).getBoolean("is_user_guide_showed", false)) {
            if (!YiApplication.app.isLogin()) {
                startActivity(SecVerifyActivity.class);
            } else {
                startActivity(MainActivity.class);
            }
        } else {
            startActivity(GuideActivity.class);
        }
        finish();
    }


    @Override
    public void onSuccess(String json, int requestCode) throws JSONException {
        // Only request code 1613 is handled: the "appversion" field holds a JSON string that is
        // parsed into RulesBean and kept on the application. Replies with any other code are
        // ignored.
        if (requestCode == 1613) {
            JSONObject jsonObject = new JSONObject(json);
            String rulesJson = jsonObject.optString("appversion");
            YiApplication.app.setRules(getGson().fromJson(rulesJson, RulesBean.class));
        }
    }

    /**
     * Failures are ignored, so the rules stay unset and navigation goes ahead without them.
     */
    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {

    }

    @Override
    public void onNetError(int requestCode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked only on Android M and above; on older versions a result with this code does
        // nothing.
        if (requestCode == REQUEST_CODE) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    MobSDK.submitPolicyGrantResult(true, null);
                    initHandler();
                    D.getInstance(mContext).putBoolean("HAS_PERMISSION", true);
                } else {
                    T.showShort(mContext, "未获得必要权限，无法继续");
                    D.getInstance(mContext).putBoolean("HAS_PERMISSION", false);
                }
            }
        } else if (requestCode == 1315) {
            openPermissons();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Locks to portrait while in the foreground; onPause undoes this for the same defaultUi
        // values.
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
     * Closing the SecVerify authorisation page whenever this activity stops keeps it from staying
     * on screen after the splash is gone.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // 销毁授权页
        SecVerify.finishOAuthPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
