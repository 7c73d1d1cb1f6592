/*
 * Sends an SMS code to a phone number and then submits the phone and code, either to recover a
 * password or to change the account's phone. The intent extra "index" chooses between the two
 * flows. The shared watcher enables the next button only while both fields hold text. onClick
 * checks the input and fires QRequest calls with the inherited callback, whose replies come back
 * through onSuccess, onFailure or onNetError keyed by request code. index is set in initView and
 * read by every later click.
 */
package com.pelvevik.yizhixue.activity.other;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.CountTimer;
import com.pelvevik.yizhixue.util.StringUtils;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.Utils;

import org.json.JSONException;

public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_code)
    Button btn_code;
    @BindView(R.id.btn_next)
    Button btn_next;
    /**
     * Attached to both EditTexts and rechecks both fields on every change, so it doesn't matter
     * which one fired. Whitespace-only text counts as non-empty here, so checkRegister's trimmed
     * checks are still needed before sending.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!et_code.getText().toString().isEmpty() && !et_phone.getText().toString().isEmpty()) {
                btn_next.setEnabled(true);
            } else {
                btn_next.setEnabled(false);
            }
        }
    };
    /**
     * 0 selects recovery (SMS type "4", forgotPassword); any other value selects phone change
     * (type "5", modifyPhone, which needs the stored user token).
     */
    private int index;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);

    }

    @Override
    protected void initView() {
        // getExtras() is used without a null check, so the launching Intent must carry extras; if
        // the "index" key is absent, getInt returns 0 and the recovery flow is used.
        index = getIntent().getExtras().getInt("index");

        if (index == 0) {
            title = "找回密码";
            btn_next.setText("下一步");
        } else {
            title = "更换手机号";
            btn_next.setText("保存");
        }
        getCustomTitle().setCustomTitle(title, true, null).setBackgroundColor(R.color.color_white);
        // setStatusBarColor exists only from Lollipop on, so the status-bar styling is skipped on
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.status_bar_color));//设置系统状态栏背景色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Click and text listeners are attached only here, so the buttons and watcher react only
        // after initView has run.
        initListener();
    }

    @Override
    protected void initData() {

    }

    private void initListener() {
        btn_code.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        et_code.addTextChangedListener(watcher);
        et_phone.addTextChangedListener(watcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code:
                // The phone is checked in two steps, emptiness first for its own prompt and then
                // format via StringUtils.isPhone, the same order checkRegister uses.
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    T.showShort(mContext, "请输入手机号");
                    return;
                }
                if (!StringUtils.isPhone(et_phone.getText().toString().trim())) {
                    T.showShort(mContext, "请输入正确的手机号");
                    return;
                }
                if (index == 0) {
                    QRequest.getCode(et_phone.getText().toString().trim(), "4", callback);
                } else {
                    QRequest.getCode(et_phone.getText().toString().trim(), "5", callback);
                }
                // The countdown on btn_code starts as soon as the request is sent, whatever the
                // request's outcome.
                new CountTimer(btn_code).start();
                break;
            case R.id.btn_next:
                if (checkRegister()) {
                    if (index == 0) {
                        QRequest.forgotPassword(et_phone.getText().toString(), et_code.getText().toString(), callback);
                    } else {
                        // The "saving" toast appears as soon as the request is sent; the
                        // confirming toast comes later in onSuccess.
                        QRequest.modifyPhone(Utils.getUToken(mContext), et_phone.getText().toString(), et_code.getText().toString(), callback);
                        T.showShort(mContext,"正在保存");
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        // Only request codes 1006 and 1101 are handled; any other success code falls through with
        // no visible effect.
        switch (requestCode) {
            case 1006:
                T.showShort(mContext,"验证码获取成功，请注意查看");
                break;
            case 1101:
                T.showShort(mContext,"已保存");
                // After the 1101 success the user goes to NewLoginActivity and this screen
                // finishes, so back does not return here.
                startActivity(NewLoginActivity.class);
                finish();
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

    /**
     * Returns false with a toast at the first failing check, in order: empty phone, empty code,
     * bad phone format. Example: phone "  " with code "1234" trims to an empty phone and stops at
     * the first check.
     */
    private boolean checkRegister() {
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            T.showShort(mContext, "请输入手机号");
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            T.showShort(mContext, "请输入验证码");
            return false;
        }
        if (!StringUtils.isPhone(et_phone.getText().toString().trim())) {
            T.showShort(mContext, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a black navigation bar on top of the base class's immersion setup.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }
}
