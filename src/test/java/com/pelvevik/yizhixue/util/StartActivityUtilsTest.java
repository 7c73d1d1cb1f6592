/*
 * Checks that an expired login seen while MainActivity starts logs the user out. The test server
 * fails userInfo with code 1 and an expiry message, and a token is stored first. The test then
 * waits for MainActivity to open NewLoginActivity as a cleared task, with the token emptied and
 * the message toasted.
 */
package com.pelvevik.yizhixue.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.MainActivity;
import com.pelvevik.yizhixue.activity.other.NewLoginActivity;
import com.pelvevik.yizhixue.app.YiApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityUtilsTest {

    @Test
    public void expiredLoginOnMainClearsItAndOpensLogin() throws Exception {
        new TestServer().failure("userInfo", "1", "登录已过期");
        // Set before the activity is built so the screen starts as logged in; the last checks then
        // show the token was emptied, not just never set.
        Utils.setToken(YiApplication.app, "old");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The new screen starts only after the server's reply arrives, so the test polls instead
        // of reading it right after setup.
        TestServer.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", Utils.getUToken(main));
        assertTrue(ShadowToast.showedToast("登录已过期"));
    }
}
