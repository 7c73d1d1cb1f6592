/*
 * Asks the server for the user's certification status as soon as it is constructed, using the
 * stored user token, and reacts when the response comes back through this object as the QCallback
 * listener. onSuccess hands the body to success(), which only handles flag 1656. An empty status
 * shows a dialog asking the user to certify. Status "2" counts as certified. Any other status
 * opens CertificationSuccessActivity. In every successful parse the result is also passed to the
 * RenZhengCallback, but only if one has been set by the time the response is handled.
 */
package com.pelvevik.yizhixue.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.coorchice.library.SuperTextView;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.shopping.CertificationActivity;
import com.pelvevik.yizhixue.activity.shopping.CertificationSuccessActivity;
import com.pelvevik.yizhixue.net.QCallback;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class RenZhengDialogClass implements View.OnClickListener, QCallback.OnCallbackListener{
    /**
     * Built lazily on the first empty status and then reused, so later responses only show it
     * again instead of inflating a second dialog.
     */
    private CustomDialog mDellDialog;
    private TextView mTvDelTitle;
    private SuperTextView mStvOk;
    private SuperTextView mStvCancle;
    private String mTitle;
    public RenZhengCallback renZhengCallback;
    public boolean mIsRenZheng = true;
    private Context context;
    public RenZhengDialogClass(Context context) {
        this.context = context;
        QCallback qCallback = new QCallback(context);
        qCallback.setOnCallbackListener(this);
        QRequest.getUserAtteStatus(Utils.getUToken(context),qCallback);
    }

    /**
     * Stores the title before sending the request, so the dialog built in success() uses it
     * instead of the default add-to-cart prompt.
     */
    public RenZhengDialogClass(Context context, String title) {
        this.context = context;
        this.mTitle = title;
        QCallback qCallback = new QCallback(context);
        qCallback.setOnCallbackListener(this);
        QRequest.getUserAtteStatus(Utils.getUToken(context),qCallback);
    }

    public boolean showIsRenZhengDialog(){
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The button with the cancel id is labelled as the "certify now" action in success(),
            // so it opens the certification screen; the ok id is labelled "later" and only closes
            // the dialog.
            case R.id.stv_cancle:
                context.startActivity(new Intent(context, CertificationActivity.class));
                if (mDellDialog != null) {
                    mDellDialog.dismiss();
                }
                break;
            case R.id.stv_ok:
                if (mDellDialog != null) {
                    mDellDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onSuccess(String res, int flag) {
        success(res,flag);
    }
    public void success(String res, int flag) {
        // 1656: request flag of the authentication status query
        if(flag == 1656){
            try {
                JSONObject jsonObject = new JSONObject(res);
                String status = jsonObject.optString("status");
                // optString returns an empty string when the key is missing, so a response without
                // "status" is treated the same as an uncertified user.
                if(TextUtils.isEmpty(status)){
                    if (mDellDialog == null) {
                        mDellDialog = new CustomDialog(context, R.style.custom_dialog_style, R.layout.shop_del_dialog_layout);
                        mDellDialog.show();
                        mTvDelTitle = (TextView) mDellDialog.findViewById(R.id.tv_title);
                        mStvOk = (SuperTextView) mDellDialog.findViewById(R.id.stv_ok);
                        mStvCancle = (SuperTextView) mDellDialog.findViewById(R.id.stv_cancle);
                        if(TextUtils.isEmpty(mTitle)){
                            mTvDelTitle.setText("添加购物车请先完成身份认证");
                        }else{
                            mTvDelTitle.setText(mTitle);
                        }
                        mStvCancle.setText("立即认证");
                        mStvOk.setText("晚点再说");
                        mStvOk.setOnClickListener(this);
                        mStvCancle.setOnClickListener(this);
                    }

                    // The dialog may have been dismissed by one of its buttons, so a later
                    // response shows it again.
                    if (!mDellDialog.isShowing()) {
                        mDellDialog.show();
                    }

                    if(null != renZhengCallback){
                        renZhengCallback.reanZhengStatus(false);
                    }
                }else{
                    // Only the exact string "2" is reported as certified; any other non-empty
                    // value is reported as false and passed as the "status" extra to the next
                    // screen.
                    if(status.equals("2")){
                        if(null != renZhengCallback){
                            renZhengCallback.reanZhengStatus(true);
                        }
                    }else{
                        if(null != renZhengCallback){
                            renZhengCallback.reanZhengStatus(false);
                        }

                        Intent intent = new Intent(context, CertificationSuccessActivity.class);
                        intent.putExtra("status",status);
                        context.startActivity(intent);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(String msg, String code, int flag) throws JSONException {
        // Failures only show the server message as a toast; the RenZhengCallback is not notified.
        T.showShort(context,msg);
    }

    @Override
    public void onNetError(int flag) {

    }
    public void setRenZhengCallback(RenZhengCallback renZhengCallback){
        this.renZhengCallback = renZhengCallback;
    }
    public interface RenZhengCallback{
        void reanZhengStatus(boolean status);
    }
}
