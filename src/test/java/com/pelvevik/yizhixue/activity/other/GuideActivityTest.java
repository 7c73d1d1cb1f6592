/*
 * Runs GuideActivity under Robolectric, with a shadowed TelephonyManager deciding the path taken
 * and a TestServer answering the sign-in endpoints. The main looper's clock is advanced by hand,
 * so the countdown on the skip label runs in test time. With no SIM, the countdown ends on
 * NewLoginActivity. With a ready SIM, it ends in a three-request sign-in (mobGetPhone,
 * loginOrRegisterByPhone, huanxinRegister) that stores the returned token and opens MainActivity.
 * The tests also check that teardown and a skip tap start no second sign-in.
 */
package com.pelvevik.yizhixue.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.MainActivity;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * Moves the main looper's clock forward and runs every task due within that span, so a
     * countdown of several seconds finishes without real waiting.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * SIM settings are put on this service's shadow before buildActivity, so they are in place
     * when the activity is set up.
     */
    private static TelephonyManager sim() {
        return (TelephonyManager) YiApplication.app.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Test
    public void withoutOneTapTheCountdownEndsOnTheLoginScreen() throws Exception {
        // No ok() responses are registered here, since the absent-SIM path is expected to reach
        // the login screen.
        new TestServer();
        shadowOf(sim()).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        ActivityController<GuideActivity> c = Robolectric.buildActivity(GuideActivity.class).setup();
        GuideActivity guide = c.get();
        assertEquals(3, ((ViewPager) guide.findViewById(R.id.vp_guide)).getAdapter().getCount());
        TextView skip = guide.findViewById(R.id.stv_gonext_page);
        // After one second the skip label must be visible and read as a single digit from 1 to 6,
        // then two spaces and the bracketed skip text.
        idle(1);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertTrue(skip.getText().toString(), skip.getText().toString().matches("[1-6]  \\(跳过\\)"));
        // Six more seconds, seven in all, outlasts the countdown.
        idle(6);
        assertEquals(NewLoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Sets the SIM ready, with a line number, an operator code and an operator name; the name
     * reappears as the operator field of the mobGetPhone body.
     */
    private static void readySim() {
        TelephonyManager tm = sim();
        shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tm).setLine1Number("13912345678");
        shadowOf(tm).setSimOperator("46000");
        shadowOf(tm).setSimOperatorName("CMCC");
    }

    @Test
    public void oneTapSignInExchangesTheSimTokenAndOpensMain() throws Exception {
        readySim();
        // loginOrRegisterByPhone answers with tok9, which the later assertions follow into
        // huanxinRegister and the stored user token.
        TestServer s = new TestServer().ok("mobGetPhone", "{\"phone\":\"13912345678\"}")
                .ok("loginOrRegisterByPhone", "{\"token\":\"tok9\"}").ok("huanxinRegister", "{}");
        ActivityController<GuideActivity> c = Robolectric.buildActivity(GuideActivity.class).setup();
        GuideActivity guide = c.get();
        // Seven seconds passes the countdown's end, after which sign-in starts; await then waits
        // for the requests to finish the activity.
        idle(7);
        TestServer.await(guide::isFinishing);
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String body = s.lastBody("mobGetPhone");
        // The 11-digit line number is 11 bytes, so its NO_WRAP Base64 form is 16 characters ending
        // in one =, which the form body carries as %3D.
        assertTrue(body, body.contains("token=" + Base64.encodeToString("13912345678".getBytes(), Base64.NO_WRAP).replace("=", "%3D")));
        assertTrue(body, body.contains("operator=CMCC"));
        assertTrue(s.lastBody("loginOrRegisterByPhone").contains("phone=13912345678"));
        assertTrue(s.lastBody("huanxinRegister").contains("token=tok9"));
        assertEquals("tok9", Utils.getUToken(guide));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        // closing the finished guide starts nothing more
        int sent = s.requests.size();
        c.pause().stop().destroy();
        // Pending work is given time to finish before the started activity and the request count
        // are checked.
        TestServer.settle();
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertEquals(sent, s.requests.size());
    }

    @Test
    public void skippingTheCountdownSignsInOnce() throws Exception {
        readySim();
        TestServer s = new TestServer().ok("mobGetPhone", "{\"phone\":\"13912345678\"}")
                .ok("loginOrRegisterByPhone", "{\"token\":\"tok9\"}").ok("huanxinRegister", "{}");
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        idle(1);
        // The tap comes one second in, well inside the countdown.
        guide.findViewById(R.id.stv_gonext_page).performClick();
        TestServer.await(guide::isFinishing);
        // The clock is then run past the countdown's end, so a sign-in started by the expired
        // timer would show up as a second mobGetPhone request.
        idle(7);
        TestServer.settle();
        assertEquals(1, s.requests.stream().filter(r -> r.getPath().endsWith("/mobGetPhone")).count());
    }
}
