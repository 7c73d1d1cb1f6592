/*
 * One-tap login screen. initData reads the stored pushId and starts verify at once, and the verify
 * button retries it. verify configures SecVerify and, when a token comes back, sends it to
 * mobGetPhone; onSuccess then logs in or registers with that phone, stores the token, registers
 * chat and opens MainActivity. Every dead end, whether no support, a verify failure or the
 * other-login link, goes through goLogin, which closes the authorization page and the dialog
 * before opening NewLoginActivity.
 */
package com.pelvevik.yizhixue.activity.other;

import android.os.Bundle;
import android.view.View;

import com.mob.secverify.GetTokenCallback;
import com.mob.secverify.PageCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyException;
import com.mob.secverify.ui.component.CommonProgressDialog;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.MainActivity;
import com.pelvevik.yizhixue.adapter.MySecVerifyAdapter;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.StartActivityUtils;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.Utils;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One-tap sign-in for a returning user who is logged out (SplashActivity after the guide was seen,
 * SettingActivity after logout). Same chain as GuideActivity: SecVerify token → 1903 phone →
 * 1902 token → 1904 chat registration → MainActivity. Without one-tap support, or when it fails,
 * the user goes on to NewLoginActivity.
 */
public class SecVerifyActivity extends BaseActivity implements View.OnClickListener {
    private String pushId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sec_verify);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("一键登录", false, null);
        findViewById(R.id.btn_verify).setOnClickListener(this);
        findViewById(R.id.tv_other_login).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        pushId = getSharedPreferences("pushId", MODE_PRIVATE).getString("PUSH_ID", "");
        verify();
    }

    @Override
    public void onClick(View v) {
        // Only two views have this listener, so any view that is not the verify button is the
        // other-login link.
        if (v.getId() == R.id.btn_verify) {
            verify();
        } else {
            goLogin();
        }
    }

    private void verify() {
        if (!SecVerify.isVerifySupport()) {
            goLogin();
            return;
        }
        // The adapter class and the auto-finish setting are applied again on every call, before
        // verify runs.
        SecVerify.setAdapterClass(MySecVerifyAdapter.class);
        // With auto-finish off, the authorization page stays open until finishOAuthPage is called,
        // as it is in the 6119150 branch and in goLogin.
        SecVerify.autoFinishOAuthPage(false);
        SecVerify.verify(new PageCallback() {
            @Override
            public void pageCallback(int cmd, String msg) {
                // As in GuideActivity: 6119140 keeps the progress dialog, 6119150 closes the page.
                if (cmd != 6119140) {
                    CommonProgressDialog.dismissProgressDialog();
                }
                if (cmd == 6119150) {
                    SecVerify.finishOAuthPage();
                }
            }
        }, new GetTokenCallback() {
            @Override
            public void onComplete(VerifyResult data) {
                CommonProgressDialog.dismissProgressDialog();
                // A null result does nothing, leaving the user on this screen to tap verify again.
                if (data != null) {
                    QRequest.mobGetPhone(data.getToken(), data.getOpToken(), data.getOperator(), callback);
                }
            }

            @Override
            public void onFailure(VerifyException e) {
                // Any verify failure gives up on one-tap and moves to the code login.
                goLogin();
            }
        });
    }

    private void goLogin() {
        // Closes the authorization page and the progress dialog first, since auto-finish is off,
        // so neither stays above the login screen.
        SecVerify.finishOAuthPage();
        CommonProgressDialog.dismissProgressDialog();
        startActivity(NewLoginActivity.class);
        finish();
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1903:
                String phone = new JSONObject(result).optString("phone");
                // A fresh random UUID is sent on every login, and pushId may be an empty string if
                // none was stored.
                QRequest.loginOrRegisterByPhone(phone, UUID.randomUUID().toString(), pushId, "1", "", callback);
                break;
            case 1902:
                T.showShort(mContext, "登录成功");
                Utils.setToken(mContext, new JSONObject(result).optString("token"));
                QRequest.huanxinRegister(Utils.getUToken(mContext), callback);
                break;
            case 1904:
                // finish() drops this screen, so pressing back from MainActivity does not return
                // to login.
                startActivity(MainActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        showError(msg);
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
    }
}
