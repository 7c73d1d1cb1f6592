/*
 * Receives WeChat Pay results and sends the user to the right result screen. initView and
 * onNewIntent pass the intent to the SDK, which calls onResp. onResp records the result code,
 * reads cached pay info and the order id from the intent, and handles only pay responses. The shop
 * flow, marked by the one-shot YiApplication.SHOP_WXPAY flag, is handled by wxSatats. Every other
 * payment goes to PayStateActivity as success or fail. Each handled path shows a toast or opens a
 * screen, then finishes.
 */
package com.pelvevik.yizhixue.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.shopping.ShopOrderDetailActivity;
import com.pelvevik.yizhixue.activity.shopping.ShopPaySuccessActivity;
import com.pelvevik.yizhixue.activity.vip.PayStateActivity;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.PayInfo;
import com.pelvevik.yizhixue.util.D;
import com.pelvevik.yizhixue.util.L;
import com.pelvevik.yizhixue.util.T;

import org.json.JSONException;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, View.OnClickListener {

    private static final String TAG = "WXPayEntryActivity";

    /**
     * 微信支付成功
     */
    private static final int WXPAY_SUCCESS = 0;
    /**
     * 微信支付失败
     */
    private static final int WXPAY_FAILED = -1;
    /**
     * 微信支付取消
     */
    private static final int WXPAY_CANCEL = -2;
    private IWXAPI api;

    /**
     * Parsed in onResp from the "cache_pay_info" entry that D keeps.
     */
    private PayInfo payInfo;

    /**
     * The last response and its errCode are kept by onResp.
     */
    private BaseResp resp;

    private int resultCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);

    }

    @Override
    protected void initView() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onReq(BaseReq req) {

        L.d(TAG, "transaction onReq  " + req.transaction);
    }

    @Override
    public void onResp(BaseResp resp) {
        L.d(TAG, "transaction onResp  " + resp.transaction);

        resultCode = resp.errCode;

        String errMsg = resp.errStr;

        this.resp = resp;

        L.d(TAG, "微信支付完成, errCode = " + this.resp.errCode + "\n" + this.resp.errStr);

        String tempPayInfo = D.getInstance(mContext).getString("cache_pay_info", "");

        // The order id comes from the current intent's "_wxapi_payresp_extdata" extra. onNewIntent
        // must call setIntent before handleIntent so this reads the newest result.
        String orderId = getIntent().getStringExtra("_wxapi_payresp_extdata");

        payInfo = getGson().fromJson(tempPayInfo, PayInfo.class);

        // Responses of any type other than 5 are logged and ignored, and the activity stays open.
        switch (resp.getType()) {
            case 5://支付的时候 resp.getType()回返回5
                // The shop flow wins. When wxSatats handles the result, it has already finished
                // the activity.
                if (wxSatats(resultCode, orderId)) return;
                // An errCode other than 0, -1 or -2 matches no case, so there is no toast, no
                // redirect and no finish.
                switch (resultCode) {
                    case WXPAY_CANCEL:
                        T.showShort(mContext, "支付取消");
                        PayStateActivity.startIntent(mContext, "fail", "0", orderId, "1");
                        finish();
                        break;
                    case WXPAY_SUCCESS:
                        T.showShort(mContext, "支付成功");
                        PayStateActivity.startIntent(mContext, "success", "0", orderId, "1");
                        finish();
                        break;
                    case WXPAY_FAILED:
                        T.showShort(mContext, "支付失败");
                        PayStateActivity.startIntent(mContext, "fail", "0", orderId, "1");
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        L.d(TAG, "onNewIntent  ");
        api.handleIntent(intent, this);
    }

    @Override
    public void onSuccess(String result, int method) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String status, int method) throws JSONException {

    }

    @Override
    public void onNetError(int method) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Consumes the shop flag by clearing it before routing, so the next payment goes to
     * PayStateActivity unless the flag is set again. A success opens ShopPaySuccessActivity. Any
     * other code, including a cancel, opens the order detail. Returns true when it handled the
     * result.
     */
    private boolean wxSatats(int resultCode, String orderId) {
        if (YiApplication.SHOP_WXPAY) {
            YiApplication.SHOP_WXPAY = false;
            if (resultCode == WXPAY_SUCCESS) {
                ShopPaySuccessActivity.startShopPaySuccessActivity(mContext, orderId);
            } else {
                ShopOrderDetailActivity.starShopOrderDetailActivity(mContext, orderId);
            }
            finish();
            return true;
        }
        return false;
    }
}
