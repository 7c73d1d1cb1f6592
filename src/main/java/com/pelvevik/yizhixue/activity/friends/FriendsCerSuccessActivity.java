/*
 * Shows the result of a doctor identity certification from the "status" extra ("0", "1" or "2")
 * and sends the user onward. initData uses that status to pick the message, the icon and the
 * button labels. onClick reads the same status to decide whether the look button returns home or
 * reopens FriendsMainCertificationActivity with that status. The support row opens a call prompt
 * that asks for CALL_PHONE before dialing. The title back arrow is hidden and the back key is
 * withheld from the superclass, so the screen's own buttons are the way to leave it.
 */
package com.pelvevik.yizhixue.activity.friends;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.MainActivity;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.util.DialogUtils;
import com.pelvevik.yizhixue.view.TopTitleView;

import io.reactivex.functions.Consumer;

import org.json.JSONException;

public class FriendsCerSuccessActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toplayout)
    TopTitleView topTitleView;
    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_phone)
    RelativeLayout tv_phone;
    @BindView(R.id.stv_back)
    SuperTextView mStvBack;
    @BindView(R.id.stv_look)
    SuperTextView mStvLook;
    /**
     * initData replaces this with the intent extra, or with "1" when the extra is missing or
     * empty.
     */
    String status = "2";// 0.待审核 1拒绝 2通过
    /**
     * Indexed by the numeric status: text[0] for "0", text[1] for "1" and text[2] for "2".
     */
    private String[] text = new String[]{"您的医生身份认证正在审核中，后台审核人员将在一小时内 给审核通过哦！请耐心等待！", "审核未通过！", "您的医生身份认证已经通过，欢迎来到" +
            "示例应用！"};
    /**
     * Kept in a field so the dialog's button listener and the permission callback can both dismiss
     * it.
     */
    private Dialog Phonedialog;
    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_cer_success);
    }

    @Override
    protected void initView() {
        topTitleView.setTitle("认证信息");
        topTitleView.getBackImageView().setVisibility(View.INVISIBLE);
        // Created with the activity so the permission request in the call dialog has an instance
        // ready.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected void initData() {
        status = getIntent().getStringExtra("status");
        // A missing or empty extra falls back to "1", so the screen then shows the rejected state
        // with a re-edit button.
        if (TextUtils.isEmpty(status)) {
            status = "1";
        }
        tv_phone.setOnClickListener(this);
        mStvBack.setOnClickListener(this);
        mStvLook.setOnClickListener(this);
        // Any value other than "0", "1" or "2" keeps the layout's default text, icon and labels,
        // and the look button then does nothing in onClick.
        if (status.equals("0")) {
            mTvStatus.setText(text[0]);
            // For a pending review only one button is left, relabelled to return home, which
            // matches the "0" branch in onClick.
            mStvBack.setVisibility(View.GONE);
            mStvLook.setText("返回首页");
        } else if (status.equals("1")) {
            mTvStatus.setText(text[1]);
            mStvLook.setText("重新编辑");
            mIvStatus.setImageResource(R.mipmap.s_weitonggu);
        } else if (status.equals("2")) {
            mTvStatus.setText(text[2]);
            mIvStatus.setImageResource(R.mipmap.s_tongguo);
        }
    }

    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {

    }

    @Override
    public void onNetError(int requestCode) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Built on every click but only started by the look button when status is "1" or "2"; the
        // status extra tells the certification screen which state to open in.
        Intent intent = new Intent(this, FriendsMainCertificationActivity.class);
        switch (id) {
            //联系客服
            case R.id.tv_phone:
                Phonedialog = DialogUtils.showRemind(mContext, "13000000000", "呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // requestEachCombined emits one Permission for the requested set, granted
                        // only when all of them are granted; here the set is just CALL_PHONE. The
                        // result arrives in accept, which can run after the dismiss below.
                        rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                // ACTION_CALL dials directly and needs CALL_PHONE, so the call is
                                // placed only on the granted branch.
                                if (permission.granted) {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + "13000000000");
                                    intent.setData(data);
                                    startActivity(intent);
                                    DialogUtils.dismiss(Phonedialog);
                                } else {
                                    // When the permission is denied, a second dialog offers to
                                    // open this app's system settings page so it can be granted
                                    // there.
                                    Dialog dialog = DialogUtils.showPermissions(mContext, "权限提醒", mContext.getResources().getString(R.string.call_permission_context), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            DialogUtils.launchAppDetailsSettings(mContext);
                                        }
                                    });
                                    DialogUtils.show(mContext, dialog);
                                }
                            }
                        });
                        DialogUtils.dismiss(Phonedialog);
                    }
                });
                DialogUtils.show(mContext, Phonedialog);
                break;
            //返回
            case R.id.stv_back:
                backHome();
                break;
            //看看
            case R.id.stv_look:
                // Rejected and approved both reopen the certification screen with their status and
                // finish this one; pending goes home instead.
                if (status.equals("1")) {
                    intent.putExtra("status", "1");
                    startActivity(intent);
                    finish();
                } else if (status.equals("0")) {
                    backHome();
                } else if (status.equals("2")) {
                    intent.putExtra("status", "2");
                    startActivity(intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing MainActivity in the task,
     * and finish() closes this screen as well, so back does not return here.
     */
    private void backHome() {

        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is reported as not handled and never reaches super.onKeyDown; all other
        // keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
