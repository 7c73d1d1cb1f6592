/*
 * Tests how WXEntryActivity handles a WeChat login result, with every HTTP call answered by the
 * test server. setUp installs an OkHttp interceptor that sends calls for the WeChat API host to
 * the test server, registers default replies for the token and user-info calls, initialises the
 * app and builds the entry activity. Each test then passes a SendAuth response to onResp and waits
 * for the next screen. A known user (isExist 1) has a token saved, user info loaded and a chat
 * registration made before MainActivity opens. A new user (isExist 0) goes to BindActivity with
 * the WeChat profile, and a cancel toasts and returns to login.
 */
package com.pelvevik.yizhixue.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.MainActivity;
import com.pelvevik.yizhixue.activity.other.BindActivity;
import com.pelvevik.yizhixue.activity.other.NewLoginActivity;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.util.Utils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.HttpUrl;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private TestServer server;
    private WXEntryActivity entry;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // Only the host and port of this URL are used when rewriting.
        final HttpUrl mock = server.server.url("/");
        // WeChat's two URLs are answered by the test server
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            Request r = chain.request();
            if (r.url().host().equals("api.weixin.qq.com")) {
                // The scheme is forced to http because the test server is plain HTTP. Path and
                // query are kept, so the auth code still shows in the recorded request.
                r = r.newBuilder().url(r.url().newBuilder().scheme("http").host(mock.host()).port(mock.port()).build()).build();
            }
            return chain.proceed(r);
        }).build());
        // The token reply yields openid oid7, which the later login and bind bodies must carry.
        server.raw("access_token", "{\"openid\":\"oid7\",\"access_token\":\"at7\"}")
                .raw("userinfo", "{\"openid\":\"oid7\",\"nickname\":\"小王\",\"sex\":\"1\",\"headimgurl\":\"http://h/1.png\",\"unionid\":\"un7\"}");
        YiApplication.app.init();
        entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
    }

    /**
     * Every response has the same code and state, so only the error code differs between cases;
     * wxcode1 is what the first recorded request must contain.
     */
    private static SendAuth.Resp resp(int err) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = err;
        resp.code = "wxcode1";
        resp.state = "wx_login";
        return resp;
    }

    /**
     * The next screen starts only after a chain of HTTP replies, so this polls. Peeking leaves the
     * intent in place for getNextStartedActivity to take.
     */
    private Intent next() {
        TestServer.await(() -> shadowOf(entry).peekNextStartedActivity() != null);
        return shadowOf(entry).getNextStartedActivity();
    }

    @Test
    public void knownWechatUserIsLoggedInAndOpensMain() {
        server.ok("loginWechat", "{\"isExist\":\"1\",\"token\":\"wtk\"}").ok("userInfo", "{\"id\":\"u7\",\"nickName\":\"小王\"}")
                .ok("huanxinRegister", "{}")
                // WeChat sends unionid only for apps bound to an open-platform account.
                .raw("userinfo", "{\"openid\":\"oid7\",\"nickname\":\"小王\",\"sex\":\"1\",\"headimgurl\":\"http://h/1.png\"}");
        entry.onResp(resp(BaseResp.ErrCode.ERR_OK));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // Index 0 is the first request, the WeChat token exchange, so this shows the auth code
        // reached it.
        assertTrue(server.requests.get(0).getPath().contains("code=wxcode1"));
        assertTrue(server.lastBody("loginWechat").startsWith("openid=oid7&"));
        assertEquals("wtk", Utils.getUToken(entry));
        // userInfo is sent with the token just saved, so the token is stored before the info
        // request goes out.
        assertEquals("token=wtk", server.lastBody("userInfo"));
        assertEquals("小王", YiApplication.app.getUserInfo().getNickName());
        assertTrue(server.called("huanxinRegister"));
    }

    @Test
    public void newWechatUserBindsOnlyOnceWechatBindSucceedsAndCancelGoesToLogin() {
        // Only isExist 0 comes back, with no token, so the entry screen hands off to binding
        // instead of logging in.
        server.ok("loginWechat", "{\"isExist\":\"0\"}");
        entry.onResp(resp(BaseResp.ErrCode.ERR_OK));
        Intent bind = next();
        assertEquals(BindActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("oid7", bind.getStringExtra("openId"));
        assertEquals("小王", bind.getStringExtra("nickName"));
        assertEquals("http://h/1.png", bind.getStringExtra("headImg"));

        // The bind screen goes on to the app only once the WeChat bind has succeeded.
        server.ok("loginCode", "{\"token\":\"btk\"}").failure("setBindWx", "2", "该微信已绑定").ok("huanxinRegister", "{}");
        // Built from the captured intent so the bind screen receives the WeChat extras checked
        // above.
        BindActivity b = Robolectric.buildActivity(BindActivity.class, bind).setup().get();
        ((EditText) b.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) b.findViewById(R.id.et_code)).setText("1234");
        b.findViewById(R.id.btn_bind).performClick();
        // The refusal shows only as a toast, so the test waits for it before checking that nothing
        // more happened.
        TestServer.await(() -> "该微信已绑定".equals(ShadowToast.getTextOfLatestToast()));
        // Draining first gives any late callback a chance to run, so the negative checks that
        // follow mean something.
        TestServer.drain();
        assertFalse(server.called("huanxinRegister"));
        assertNull(shadowOf(b).getNextStartedActivity());
        // The second click reuses the phone and code already typed; only the server's answer
        // changes.
        server.ok("setBindWx", "{}");
        b.findViewById(R.id.btn_bind).performClick();
        TestServer.await(() -> shadowOf(b).peekNextStartedActivity() != null);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        // The bind body carries the token from the loginCode reply, then the WeChat openid.
        assertTrue(server.lastBody("setBindWx").startsWith("token=btk&openid=oid7&"));

        // The same entry activity is reused for the cancel case. A cancel needs no server reply:
        // the toast is checked at once, and only the screen change is waited for.
        entry.onResp(resp(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("取消了微信登录", ShadowToast.getTextOfLatestToast());
        assertEquals(NewLoginActivity.class.getName(), next().getComponent().getClassName());
    }
}
