/*
 * Tests the login screen: SMS-code login, input and agreement checks, a server failure, the WeChat
 * button without a client, and the agreement links. setUp creates a fresh TestServer, runs
 * YiApplication init and opens the activity before each test. Tests add stubs to that same server
 * afterwards, so stubs may be registered after the page is open. type, tap and toast are thin
 * helpers over the login field.
 */
package com.pelvevik.yizhixue.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.MainActivity;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewLoginActivityTest {
    private TestServer server;
    private NewLoginActivity login;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        YiApplication.app.init();
        login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        login.findViewById(id).performClick();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void smsCodeLoginStoresTheTokenAndOpensMain() {
        server.ok("getCode", "{}").ok("loginCode", "{\"token\":\"tk1\"}").ok("huanxinRegister", "{}");
        type(R.id.et_phone1, "13800001111");
        tap(R.id.btn_get_code);
        TestServer.await(() -> "验证码获取成功，请注意查看".equals(toast()));
        // SMS login requests code type 3. The recovery and phone-change flows use 4 and 5.
        assertEquals("phone=13800001111&type=3", server.lastBody("getCode"));
        // After a successful request the button shows a countdown made of digits followed by "s".
        assertTrue(((Button) login.findViewById(R.id.btn_get_code)).getText().toString().matches("\\d+s"));

        type(R.id.et_code, "4321");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(R.id.btn_login);
        TestServer.await(login::isFinishing);
        // Checks only the prefix, because further fields follow the code that this test does not
        // pin down.
        assertTrue(server.lastBody("loginCode").startsWith("phone=13800001111&code=4321&"));
        assertEquals("tk1", Utils.getUToken(login));
        // The chat registration call carries just the newly issued token.
        assertEquals("token=tk1", server.lastBody("huanxinRegister"));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inputChecksAgreementAndFailureReply() {
        // Each check is blocked by a toast before any request: first an empty phone, then a
        // 7-digit phone, then an unticked agreement box.
        tap(R.id.btn_get_code);
        assertEquals("请输入手机号", toast());
        type(R.id.et_phone1, "1380000");
        tap(R.id.btn_get_code);
        assertEquals("请输入正确的手机号", toast());
        type(R.id.et_phone1, "13800001111");
        type(R.id.et_code, "4321");
        tap(R.id.btn_login);
        assertEquals("请阅读并勾选隐私协议", toast());
        TestServer.settle();
        assertFalse(server.called("getCode") || server.called("loginCode"));

        // Makes loginCode fail with code "2". The message must surface as a toast, the loading
        // dialog must close, no token may be stored (getUToken reads ""), and no activity may
        // start.
        server.failure("loginCode", "2", "验证码错误");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        tap(R.id.btn_login);
        TestServer.await(() -> "验证码错误".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", Utils.getUToken(login));
        assertNull(shadowOf(login).getNextStartedActivity());

        tap(R.id.iv_wechat);
        // No WeChat client is installed in the test environment, so the not-installed toast is
        // expected.
        assertEquals("您还未安装微信客户端", toast());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        tap(R.id.tv_agreement);
        // Captured before the second tap because getNextStartedActivity removes intents from the
        // queue in the order they were started.
        Intent user = shadowOf(login).getNextStartedActivity();
        tap(R.id.tv_yinsi);
        Intent privacy = shadowOf(login).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私协议", privacy.getStringExtra("title"));

        // Replays the user-agreement intent to check that the intent alone supplies both the title
        // and the URL.
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, user).setup().get();
        assertEquals("用户协议", ((TextView) page.getCustomTitle().getChildAt(1)).getText().toString());
        assertEquals("http://pic.studyapp.example/xieyi.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
