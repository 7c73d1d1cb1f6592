/*
 * Covers the splash screen's first-run consent dialog and its routing. setUp stubs getLevel with
 * an appversion field that is itself a JSON string, which the app turns into the rules object.
 * Without the stored consent flag the dialog appears. Agreeing stores the flag and opens the
 * guide, refusing finishes without storing it, and the privacy link span opens the agreement page.
 * With the consent and guide flags stored, the splash routes by whether a token exists.
 */
package com.pelvevik.yizhixue.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.MainActivity;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.util.D;
import com.pelvevik.yizhixue.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // The appversion value is JSON escaped inside a string, hence the double escaping. It
        // holds one mainIcon0818 entry titled 经络.
        server = new TestServer().ok("getLevel",
                "{\"appversion\":\"{\\\"mainIcon0818\\\":[{\\\"title\\\":\\\"经络\\\",\\\"path\\\":\\\"p\\\",\\\"objectStr\\\":\\\"1\\\"}]}\"}");
    }

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Looks up views through the latest dialog's window, after asserting that some dialog exists.
     */
    private TextView dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog.getWindow().findViewById(id);
    }

    @Test
    public void firstLaunchShowsConsentAndAgreeingOpensGuideAndStoresRules() {
        SplashActivity splash = launch();
        TextView content = dialogView(R.id.tv_content);
        String text = content.getText().toString();
        // The two link titles sit at fixed offsets, [66,72) and [73,79), each six characters
        // including the brackets. Any wording change before them shifts these offsets and the span
        // lookup in the last test.
        assertEquals("《隐私政策》", text.substring(66, 72));
        assertEquals("《用户协议》", text.substring(73, 79));

        // The rules arrive asynchronously from getLevel, so the test waits for them.
        TestServer.await(() -> YiApplication.app.getRules() != null);
        assertEquals("经络", YiApplication.app.getRules().getMainIcon0818().get(0).getTitle());

        dialogView(R.id.tv_agree).performClick();
        assertTrue(D.getInstance(splash).getBoolean("is_user_dialog_showed", false));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void consentGivenRoutesByGuideAndLogin() {
        // Both flags are written to the application context before launch, so the dialog and the
        // guide are skipped.
        D.getInstance(YiApplication.app).putBoolean("is_user_dialog_showed", true);
        D.getInstance(YiApplication.app).putBoolean("is_user_guide_showed", true);
        SplashActivity splash = launch();
        // With no token stored, the route leads to SecVerifyActivity.
        assertEquals(SecVerifyActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // After a token is stored, a second launch goes to MainActivity instead.
        Utils.setToken(YiApplication.app, "t1");
        splash = launch();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingClosesTheApp() {
        SplashActivity splash = launch();
        dialogView(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        // The default here is true, so reading false proves that refusing actually wrote false
        // rather than leaving the flag unset.
        assertFalse(D.getInstance(splash).getBoolean("is_user_dialog_showed", true));
    }

    @Test
    public void privacyLinkOpensAgreementWithUrlAndTitle() {
        SplashActivity splash = launch();
        TextView content = dialogView(R.id.tv_content);
        // Fetches the clickable spans covering the privacy title range and clicks the first one.
        ClickableSpan[] spans = ((Spanned) content.getText()).getSpans(66, 72, ClickableSpan.class);
        spans[0].onClick(content);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://static.appsite.example/yinsi.html", next.getStringExtra("agreement"));
        assertEquals("隐私政策", next.getStringExtra("title"));
    }
}
