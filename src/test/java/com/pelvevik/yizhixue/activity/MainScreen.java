/*
 * Puts MainActivity into the state a logged-in user reaches. It stores the token "tok", clears the
 * "bounced" flag, and registers the getLevel rules and the userInfo reply on the given TestServer.
 * It then builds the activity and waits until the tab bar has its five tabs, since those tabs are
 * built only after the rules reply arrives. rules, USER and shown are shared with other tests.
 */
package com.pelvevik.yizhixue.activity;

import androidx.fragment.app.Fragment;

import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.util.D;
import com.pelvevik.yizhixue.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts MainActivity as SplashActivity does for a logged-in user, with the rules (getLevel) and user answered. */
public class MainScreen {
    /** The getLevel reply: ten home icons and four category cards, as the rules arrive. */
    public static String rules() {
        // The inner JSON's quotes are escaped because the whole rules object is sent as a string
        // value under "appversion".
        StringBuilder s = new StringBuilder("{\\\"mainIcon0818\\\":[");
        for (int i = 0; i < 10; i++) {
            // A comma goes before every item except the first. Item i has title "图标" plus i, path
            // "p"+i and objectStr "o"+i.
            s.append(i == 0 ? "" : ",").append("{\\\"title\\\":\\\"图标").append(i)
                    .append("\\\",\\\"path\\\":\\\"p").append(i).append("\\\",\\\"objectStr\\\":\\\"o").append(i).append("\\\"}");
        }
        s.append("],\\\"main4Cifi\\\":[");
        for (int i = 0; i < 4; i++) {
            s.append(i == 0 ? "" : ",").append("{\\\"title\\\":\\\"类").append(i).append("\\\",\\\"subTitle\\\":\\\"副").append(i)
                    .append("\\\",\\\"content\\\":\\\"内容").append(i).append("\\\",\\\"objectStr\\\":\\\"c").append(i).append("\\\"}");
        }
        // Closes the card array and the rules object, then wraps them as the quoted value of
        // "appversion".
        return "{\"appversion\":\"" + s.append("]}") + "\"}";
    }

    public static final String USER = "{\"id\":\"u1\",\"nickName\":\"张三\",\"headImg\":\"h.png\",\"isVip\":\"0\","
            + "\"vipEndTime\":\"2030-01-01\",\"isAngel\":\"1\",\"angelLv\":\"2\",\"jifen\":\"12\",\"yiXueBi\":\"7\",\"isBind\":\"1\",\"phone\":\"139\"}";

    /** The tab fragment now shown. */
    public static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The first fragment that is added, not hidden and has a view. Returns null while no
            // tab page is up.
            if (f.isAdded() && !f.isHidden() && f.getView() != null) return f;
        }
        return null;
    }

    /** Token stored, push prompt already seen, rules and user answered; then MainActivity set up and its replies let in. */
    public static ActivityController<MainActivity> start(TestServer server) {
        return start(server, USER);
    }

    public static ActivityController<MainActivity> start(TestServer server, String user) {
        Utils.setToken(YiApplication.app, "tok");
        D.getInstance(YiApplication.app).putBoolean("bounced", false);
        server.ok("getLevel", rules()).ok("userInfo", user);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // The tabs appear only after the getLevel reply is applied, so callers get an activity
        // with all five tabs built.
        TestServer.await(() -> c.get().getTab().getTabCount() == 5);
        return c;
    }
}
