/*
 * Phone-binding page reached with an account id and profile in the intent. onClick validates the
 * phone, then either requests an SMS code and starts the resend countdown, or logs in with the
 * phone and code. The replies drive a chain in onSuccess, each case sending the next request with
 * the token stored after login: save the token and bind, then register chat, then open
 * MainActivity and close this page. pushId comes from shared preferences and is sent with the
 * login.
 */
package com.pelvevik.yizhixue.activity.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.MainActivity;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.GlideLoader;
import com.pelvevik.yizhixue.util.LoginCountTimer;
import com.pelvevik.yizhixue.util.StartActivityUtils;
import com.pelvevik.yizhixue.util.StringUtils;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.Utils;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds a phone number to a WeChat account that has none (WXEntryActivity, code 1002 with
 * isExist "0"; extras "openId", "nickName", "headImg"). Logs in by SMS code as NewLoginActivity
 * does, binds the WeChat account to the new session with setBindWx, then registers chat and opens
 * MainActivity.
 */
public class BindActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_phone, et_code;
    private Button btn_get_code;
    private String openId, nickName, pushId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("绑定手机号", true, null);
        openId = getIntent().getStringExtra("openId");
        nickName = getIntent().getStringExtra("nickName");
        ((TextView) findViewById(R.id.tv_nick)).setText(nickName);
        GlideLoader.setImage(this, getIntent().getStringExtra("headImg"), (ImageView) findViewById(R.id.iv_head));
        et_phone = findViewById(R.id.et_phone);
        et_code = findViewById(R.id.et_code);
        btn_get_code = findViewById(R.id.btn_get_code);
        btn_get_code.setOnClickListener(this);
        findViewById(R.id.btn_bind).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Read from the "pushId" preferences file under PUSH_ID, defaulting to an empty string
        // when none has been stored.
        pushId = getSharedPreferences("pushId", MODE_PRIVATE).getString("PUSH_ID", "");
    }

    @Override
    public void onClick(View v) {
        String phone = et_phone.getText().toString().trim();
        // Checked before either button is handled, so requesting a code and binding both need a
        // well-formed phone number.
        if (!StringUtils.isPhone(phone)) {
            T.showShort(mContext, "请输入正确的手机号");
            return;
        }
        if (v.getId() == R.id.btn_get_code) {
            QRequest.getCode(phone, "3", callback);
            // The countdown starts right after sending, before any reply arrives, and keeps
            // running even if the request later fails.
            new LoginCountTimer(btn_get_code).start();
            return;
        }
        String code = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            T.showShort(mContext, "请输入验证码");
            return;
        }
        // Any other click, which here means the bind button, logs in by code; a fresh random UUID
        // is sent on every attempt.
        QRequest.loginCode(phone, code, UUID.randomUUID().toString(), pushId, "1", "", callback);
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1006:
                T.showShort(mContext, "验证码获取成功，请注意查看");
                break;
            case 1001:
            // Both tags lead to the same step; the token saved here is the one read back by every
            // later request.
            case 1007:
                Utils.setToken(mContext, new JSONObject(result).optString("token"));
                // The unionId is not passed here. Chat is registered only once the bind has succeeded.
                QRequest.setBindWx(Utils.getUToken(mContext), openId, "", nickName, callback);
                break;
            case 1196:
                QRequest.huanxinRegister(Utils.getUToken(mContext), callback);
                break;
            case 1904:
                T.showShort(mContext, "绑定成功");
                // This page finishes, so pressing back from MainActivity does not return to
                // binding.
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
