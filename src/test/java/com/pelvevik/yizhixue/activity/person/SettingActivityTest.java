/*
 * Tests the settings screen: the push switch label and its stored flag, the version and cache
 * rows, each row's navigation target, and logout. Push state lives in D under the key "push"; the
 * screen reads it when created and writes it on each toggle. next taps a view and returns the
 * class name of the activity that tap started, so each navigation check fits on one line.
 */
package com.pelvevik.yizhixue.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.other.AgreementActivity;
import com.pelvevik.yizhixue.activity.other.SecVerifyActivity;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.util.D;
import com.pelvevik.yizhixue.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * getNextStartedActivity consumes the recorded intent, so each call sees only the launch from
     * its own tap. A tap that starts nothing makes getComponent throw a NullPointerException.
     */
    private String next(SettingActivity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rowsCacheAndPushSwitchWork() {
        // Push was turned off at MainActivity's push prompt: the switch shows that.
        D.getInstance(YiApplication.app).putBoolean("push", false);
        // The flag must be stored before setup, because the label is set from it when the screen
        // is created.
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("关闭", ((TextView) a.findViewById(R.id.tv_push)).getText().toString());
        assertEquals("当前版本：1.0.0", ((TextView) a.findViewById(R.id.tv_version)).getText().toString());
        a.findViewById(R.id.tv_cache).performClick();
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());

        // Each tap flips both the label and the stored flag. The getBoolean default is always the
        // opposite of the expected value, so a missing key fails the check.
        a.findViewById(R.id.rl_push).performClick();
        assertEquals("开启", ((TextView) a.findViewById(R.id.tv_push)).getText().toString());
        assertTrue(D.getInstance(a).getBoolean("push", false));
        a.findViewById(R.id.rl_push).performClick();
        assertEquals("关闭", ((TextView) a.findViewById(R.id.tv_push)).getText().toString());
        assertFalse(D.getInstance(a).getBoolean("push", true));

        assertEquals(AboutUsActivity.class.getName(), next(a, R.id.tv_about));
        assertEquals(AccountsActivity.class.getName(), next(a, R.id.tv_bind));
        assertEquals(CancellationActivity.class.getName(), next(a, R.id.tv_cancel));
        assertEquals(FeedBackActivity.class.getName(), next(a, R.id.tv_problem));
        // The agreement row passes its title and page address as extras rather than opening a
        // dedicated screen.
        a.findViewById(R.id.tv_agreement).performClick();
        Intent agreement = shadowOf(a).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertEquals("http://pic.appsite.example/xieyi.html", agreement.getStringExtra("agreement"));
    }

    @Test
    public void logoutClearsLoginAndOpensLoginScreen() {
        Utils.setToken(YiApplication.app, "tk");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.tv_logout).performClick();
        // Logout work is posted, so the looper is idled before checking.
        ShadowLooper.idleMainLooper();
        // Logout empties the token, starts SecVerifyActivity and finishes this screen so it is not
        // left on the back stack.
        assertEquals("", Utils.getUToken(a));
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(SecVerifyActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
