/*
 * Shows the live-class sign-up screen: it animates a count passed in through the intent and offers
 * two actions on one fixed phone number, dialling it or copying it to the clipboard. ButterKnife
 * routes taps on the call row and the copy label into onClick. Dialling passes through a confirm
 * dialog and then a runtime CALL_PHONE request. Only a granted result starts the call; a refusal
 * shows a dialog that leads to the app's system settings page. onSuccess does nothing here, and
 * failures and network errors only show the base class's messages.
 */
package com.pelvevik.yizhixue.activity.live;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.util.DialogUtils;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.view.RiseNumberTextView;

import io.reactivex.functions.Consumer;

import org.json.JSONException;

// 直播报名
public class RegistrActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_num)
    RiseNumberTextView tv_num;

    /**
     * Count taken from the "num" intent extra; it stays null when the extra is absent, and that
     * case picks a static "10" in initView.
     */
    private String num = "";
    private RxPermissions rxPermissions;
    /**
     * Held as a field so the permission callback, which runs after the click handler has returned,
     * can still dismiss this dialog.
     */
    private Dialog Phonedialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registr);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("直播火热报名中", true, null).setBackgroundColor(R.color.color_white);

        // These window calls need Lollipop APIs; the light status bar flag takes effect only from
        // Marshmallow on, and it gives dark status icons on the coloured bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Precondition: the starting intent must carry extras, and "num", when present, must be a
        // decimal integer string, or parseInt throws NumberFormatException.
        num = getIntent().getExtras().getString("num");
        if (num == null) {
            tv_num.setText("10");
        } else {
            // Example: num "250" animates the view up to 250, while a missing extra shows plain
            // text with no animation.
            int number = Integer.parseInt(num);
            tv_num.withNumber(number).start();
        }
        // Created here, once per screen, so that the call button's handler can request the
        // permission later.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected void initData() {

    }

    private void getDetail() {

    }

    @Override
    @OnClick({R.id.ll_to_phone, R.id.tv_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_to_phone:
                // The "呼叫" button's listener holds the whole permission flow; the dialog only asks
                // for confirmation.
                Phonedialog = DialogUtils.showRemind(mContext, "13000000000", "呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // requestEachCombined emits one combined Permission for the single
                        // CALL_PHONE request, so granted is true only when the user allows it.
                        rxPermissions.requestEachCombined(
                                android.Manifest.permission.CALL_PHONE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        if (permission.granted) {
                                            // ACTION_CALL dials at once without the dialer screen,
                                            // which is why it waits for the granted branch.
                                            Intent intent = new Intent("android.intent.action.CALL");
                                            intent.setData(Uri.parse("tel:" + "13000000000"));
                                            startActivity(intent);
                                            DialogUtils.dismiss(Phonedialog);
                                        } else {
                                            // On refusal the user is offered a link to the app
                                            // details settings, where the permission can be turned
                                            // on by hand.
                                            Dialog dialog = DialogUtils.showPermissions(mContext,
                                                    "权限提醒",
                                                    mContext.getResources().getString(R.string.call_permission_context),
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            DialogUtils.launchAppDetailsSettings(mContext);
                                                        }
                                                    });
                                            DialogUtils.show(mContext, dialog);
                                        }
                                    }
                                });
                        // The confirm dialog closes as soon as the request is issued, without
                        // waiting for the result; the granted branch dismisses it again.
                        DialogUtils.dismiss(Phonedialog);
                    }
                });
                DialogUtils.show(mContext, Phonedialog);
                break;
            case R.id.tv_copy:
                // Copies the same number as plain text so it can be pasted elsewhere, then
                // confirms with a short toast.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", "13000000000");
                clipboard.setPrimaryClip(clip);
                T.showShort(this, "复制成功,可以发给别人吧");
                break;
        }
    }

    @Override
    public void onSuccess(String data, int action) throws JSONException {
    }

    @Override
    public void onFailure(String msg, String code, int action) throws JSONException {
        showError(msg);
    }

    @Override
    public void onNetError(int action) {
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        // Runs the base bar setup first, so this black navigation bar colour is applied after it.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }
}
