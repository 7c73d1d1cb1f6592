/*
 * Receives WeChat OpenSDK callbacks and carries a WeChat login through to the app's own account.
 * An authorisation code from onResp is exchanged for an access token and openid, then for the
 * user's profile. The profile either binds WeChat to the signed-in account or logs in through
 * QRequest. Server replies come back through the shared QCallback into onSuccess, which is keyed
 * by a method code. The profile fields and the bind-or-login state live in instance fields,
 * because each step runs in a later asynchronous callback that needs what an earlier step stored.
 */
package com.pelvevik.yizhixue.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvevik.yizhixue.activity.MainActivity;
import com.pelvevik.yizhixue.activity.other.BindActivity;
import com.pelvevik.yizhixue.activity.other.NewLoginActivity;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.base.BaseActivity;
import com.pelvevik.yizhixue.bean.User;
import com.pelvevik.yizhixue.net.QCallback;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.T;
import com.pelvevik.yizhixue.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.UUID;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    private Context mContext;

    /**
     * Loaded in onCreate from the "pushId" preferences and sent with the login request. It is an
     * empty string when nothing is stored.
     */
    private String pushId;
    /**
     * Filled in from the profile response in getUserMesg. When the server reports no account,
     * onSuccess passes openid, nickname and headimgurl on to BindActivity.
     */
    private String openid;
    private String nickname;
    private String unionId;
    private String headimgurl;
    private String sex;
    private String token;

    /**
     * 微信登录
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    /**
     * 微信分享
     */
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    /**
     * Routes this activity's server replies to onSuccess, onFailure or onNetError. The method code
     * tells which request is answering.
     */
    protected QCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        // handleIntent can call onResp straight away, before callback and pushId are set below.
        // The login chain only reads them later, inside network responses.
        YiApplication.mWxApi.handleIntent(getIntent(), this);

        callback = new QCallback(this);
        callback.setOnCallbackListener(this);

        // Private preferences file "pushId", key "PUSH_ID".
        SharedPreferences preferences = getSharedPreferences("pushId", Activity.MODE_PRIVATE);
        pushId = preferences.getString("PUSH_ID", "");
    }

    @Override
    protected void initView() {
        // Creates a second API instance and hands it the same launch intent. onNewIntent later
        // reuses this instance, so it must exist before any new intent arrives.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        /**
         * RETURN_MSG_TYPE_LOGIN  比如登录微信, 分享微信  重写onResp 的时候  判断resp的值
         */
        int type = resp.getType();
        // Only ERR_OK on a type-1 response starts the token exchange. A successful share just
        // finishes. Cancel and denial show a toast and return to NewLoginActivity. Any other code
        // finishes without a message.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (type == RETURN_MSG_TYPE_LOGIN) {//登录
                    SendAuth.Resp new_resp = (SendAuth.Resp) resp;
                    String code = new_resp.code;
                    // Saved before the request chain starts. getUserMesg compares it with
                    // "wx_bind" to choose binding over login.
                    state = new_resp.state;
                    getAccess_token(code);
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                String result = "";
                if (type == RETURN_MSG_TYPE_LOGIN) {
                    result = "取消了微信登录";
                } else if (type == RETURN_MSG_TYPE_SHARE) {
                    result = "取消了微信分享";
                }
                T.showShort(mContext, result);
                mContext.startActivity(new Intent(mContext, NewLoginActivity.class));
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                T.showShort(mContext, "拒绝授权微信登录");
                mContext.startActivity(new Intent(mContext, NewLoginActivity.class));
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Holds the state string echoed back in the auth response. It outlives onResp so that the
     * asynchronous profile callback can read it.
     */
    private String state;//当前执行哪种操作  绑定or登录

    /**
     * 获取openid accessToken值用于后期操作
     *
     * @param code 请求码
     */
    private void getAccess_token(final String code) {
        //拼接参数 ：appid，secret, code, grant_type
        String path = "https://api.weixin.qq.com/sns/oauth2/access_token";
        // Exchanges the one-time code for an access token and openid using the authorization_code
        // grant. If the request fails, the activity just finishes.
        OkHttpUtils.get()
                .url(path)
                .addParams("appid", "YOUR_WECHAT_APP_ID")
                .addParams("secret", "YOUR_WECHAT_APP_SECRET")
                .addParams("code", code)
                .addParams("grant_type", "authorization_code")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject openidObject = new JSONObject(response);
                            // getString throws JSONException when a key is missing, for example on
                            // an error reply without "openid". The catch then ends the chain, and
                            // getUserMesg is never called.
                            String openid = openidObject.getString("openid").toString().trim();
                            String access_token = openidObject.getString("access_token").toString().trim();

                            getUserMesg(access_token, openid);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取用户个人信息
     *
     * @param access_token
     * @param openid
     */
    private void getUserMesg(String access_token, final String openid) {

        String path = "https://api.weixin.qq.com/sns/userinfo";
        OkHttpUtils.get()
                .url(path)
                .addParams("access_token", access_token)
                .addParams("openid", openid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject userInfoObject = new JSONObject(response);
                            // The parameter openid hides the field of the same name, so the field
                            // is qualified explicitly. onSuccess later reads the field.
                            WXEntryActivity.this.openid = userInfoObject.getString("openid");
                            nickname = userInfoObject.getString("nickname");
                            sex = userInfoObject.getString("sex");
                            headimgurl = userInfoObject.getString("headimgurl");
                            // optString gives an empty string when "unionid" is absent. The
                            // getString calls above throw instead, which skips both server
                            // requests.
                            unionId = userInfoObject.optString("unionid");

                            if ("wx_bind".equals(state)) {
                                QRequest.setBindWx(Utils.getUToken(mContext), WXEntryActivity.this.openid, unionId, nickname, callback);
                            } else {
                                // Every login sends a newly generated random UUID along with the
                                // stored pushId.
                                QRequest.loginWechat(WXEntryActivity.this.openid, UUID.randomUUID().toString(), pushId, "1", "", callback);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs whether or not the profile parsed. The QRequest reply still reaches
                        // callback afterwards.
                        finish();
                    }
                });
    }

    @Override
    public void onSuccess(String result, int method) throws JSONException {

        // Every reply is parsed once up front. Text that is not JSON throws out of onSuccess, as
        // the signature allows.
        JSONObject jb = new JSONObject(result);

        switch (method) {
            case 1002://微信登录
                // When isExist is "0", the user goes to BindActivity with the profile fields. The
                // return skips saving a token and fetching user info.
                if ("0".equals(jb.optString("isExist"))) {//去绑定
                    Intent mIntent = new Intent(this, BindActivity.class);
                    mIntent.putExtra("openId", openid);
                    mIntent.putExtra("nickName", nickname);
                    mIntent.putExtra("headImg", headimgurl);
                    startActivity(mIntent);
                    return;
                }
                // The token is stored before the user-info request, whose reply comes back as
                // method 1128.
                token = jb.optString("token");
                Utils.setToken(mContext, token);

                QRequest.userInfo(token, callback);
                break;
            case 1128://获取用户信息
                // Builds User with getGson's date format, marks the result OK, and then starts the
                // next request with the token read back from Utils.
                YiApplication.app.setUserInfo(getGson().fromJson(result, User.class));
                setResult(RESULT_OK);//设置返回值状态
                QRequest.huanxinRegister(Utils.getUToken(mContext), callback);
                break;
            case 1904:
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }

    @Override
    public void onFailure(String msg, String status, int method) throws JSONException {
        // Toasts only while the activity is not finishing. Because the login chain calls finish
        // early, many server failures show nothing.
        if (!isFinishing()) {
            T.showShort(mContext, msg);
        }
    }

    @Override
    public void onNetError(int method) {
        if (!isFinishing()) {
            T.showShort(mContext, "当前无网络或服务器连接超时");
        }
    }

    @Override
    public Gson getGson() {
        // A new Gson is built on every call, so the date pattern "yyyy-MM-dd HH:mm:ss" applies to
        // each parse.
        return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent first means getIntent returns the new one before the SDK
        // handles it. The activity then finishes.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }
}
