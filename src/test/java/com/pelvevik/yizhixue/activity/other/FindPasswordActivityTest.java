/*
 * Exercises one activity in two modes chosen by the "index" extra: password recovery (0) and phone
 * change (1). The helpers share the page field, so open must run first. type fills an EditText,
 * tap clicks and returns the latest toast, and title reads the custom title bar. Each test stubs
 * getCode and a save endpoint, then checks the exact form bodies, the toasts, and that the page
 * finishes and starts NewLoginActivity.
 */
package com.pelvevik.yizhixue.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordActivityTest {
    /**
     * Set by open. Every helper below dereferences it, so calling one before open throws
     * NullPointerException.
     */
    private FindPasswordActivity page;

    private FindPasswordActivity open(int index) {
        Intent intent = new Intent(YiApplication.app, FindPasswordActivity.class).putExtra("index", index);
        page = Robolectric.buildActivity(FindPasswordActivity.class, intent).setup().get();
        return page;
    }

    private void type(int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    private String tap(int id) {
        page.findViewById(id).performClick();
        // Returns the newest toast seen so far, not necessarily one from this click. A click that
        // shows no toast returns the previous text.
        return ShadowToast.getTextOfLatestToast();
    }

    private String title() {
        // Assumes the title text is child 1 of the custom title bar.
        return ((TextView) page.getCustomTitle().getChildAt(1)).getText().toString();
    }

    @Test
    public void recoverySendsCodeType4AndForgotPasswordThenOpensLogin() throws Exception {
        TestServer s = new TestServer().ok("getCode", "{}").ok("forgotPassword", "{}");
        open(0);
        assertEquals("找回密码", title());
        assertEquals("下一步", ((Button) page.findViewById(R.id.btn_next)).getText().toString());
        type(R.id.et_phone, "13700002222");
        tap(R.id.btn_code);
        TestServer.await(() -> "验证码获取成功，请注意查看".equals(ShadowToast.getTextOfLatestToast()));
        // Recovery requests code type 4, whereas phone change below requests type 5.
        assertEquals("phone=13700002222&type=4", s.lastBody("getCode"));
        type(R.id.et_code, "5566");
        tap(R.id.btn_next);
        TestServer.await(page::isFinishing);
        // The forgotPassword body carries only the phone and the code, with no token.
        assertEquals("phone=13700002222&code=5566", s.lastBody("forgotPassword"));
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        assertEquals(NewLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void phoneChangeChecksFieldsAndSavesWithTheToken() throws Exception {
        TestServer s = new TestServer().ok("getCode", "{}").ok("modifyPhone", "{}");
        // The token is stored before the page opens so that modifyPhone can send token=tk5.
        Utils.setToken(YiApplication.app, "tk5");
        open(1);
        assertEquals("更换手机号", title());
        assertEquals("保存", ((Button) page.findViewById(R.id.btn_next)).getText().toString());
        // Validation order: an empty phone is reported first by both buttons. With the 5-digit
        // phone, the code button rejects the format, but save checks for a code before it checks
        // the phone format.
        assertEquals("请输入手机号", tap(R.id.btn_code));
        assertEquals("请输入手机号", tap(R.id.btn_next));
        type(R.id.et_phone, "12345");
        assertEquals("请输入正确的手机号", tap(R.id.btn_code));
        assertEquals("请输入验证码", tap(R.id.btn_next));
        type(R.id.et_code, "5566");
        assertEquals("请输入正确的手机号", tap(R.id.btn_next));
        // Settling lets any pending call finish, so a request that slipped past validation would
        // be caught.
        TestServer.settle();
        assertFalse(s.called("getCode") || s.called("modifyPhone"));

        type(R.id.et_phone, "13700003333");
        tap(R.id.btn_code);
        TestServer.await(() -> "验证码获取成功，请注意查看".equals(ShadowToast.getTextOfLatestToast()));
        // "正在保存" is shown at click time, before the save reply arrives.
        assertEquals("正在保存", tap(R.id.btn_next));
        TestServer.await(page::isFinishing);
        assertEquals("phone=13700003333&type=5", s.lastBody("getCode"));
        assertEquals("token=tk5&phone=13700003333&code=5566", s.lastBody("modifyPhone"));
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        assertEquals(NewLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
