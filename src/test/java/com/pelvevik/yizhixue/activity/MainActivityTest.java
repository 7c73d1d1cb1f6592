/*
 * Drives MainActivity under Robolectric against a fresh TestServer. The tests cover the five tabs
 * built from the getLevel reply, the user fetch that carries the stored token, the friends tab's
 * zones and their discussion lists, the first-run push prompt, exiting on the second back press,
 * and the version-check dialog in its free and forced forms. Most tests enter through
 * MainScreen.start, which stores the token and registers the rules and user replies. They then
 * rely on TestServer.await or settle, because replies reach the activity asynchronously.
 */
package com.pelvevik.yizhixue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.friends.DiscussDetailsActivity;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.fragment.ApricotFragmentTest;
import com.pelvevik.yizhixue.fragment.HomeFragment;
import com.pelvevik.yizhixue.fragment.MineFragment;
import com.pelvevik.yizhixue.fragment.NewFriendsFragment;
import com.pelvevik.yizhixue.fragment.OfflineFragment;
import com.pelvevik.yizhixue.fragment.VipFragment;
import com.pelvevik.yizhixue.util.D;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.CustomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test keeps registered replies and recorded requests from carrying over.
        // Building it also repoints the base URL.
        server = new TestServer();
    }

    private static Fragment shown(MainActivity main) {
        return MainScreen.shown(main);
    }

    @Test
    public void levelBuildsFiveTabsAndUserIsStored() {
        MainActivity main = MainScreen.start(server).get();
        String[] titles = {"中医学院", "线下培训", "VIP会员", "中医杏友", "个人中心"};
        Class<?>[] pages = {HomeFragment.class, OfflineFragment.class, VipFragment.class, NewFriendsFragment.class, MineFragment.class};
        View homeBar = shown(main).getView().findViewById(R.id.title);
        // Recorded so the test can check that leaving the home tab and coming back leaves its
        // title bar padding unchanged.
        int barTop = homeBar.getPaddingTop();
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], main.getTab().getTitleView(i).getText().toString());
            main.getTab().setCurrentTab(i);
            // Gives the newly chosen tab's fragment time to be shown and its loads to answer
            // before the shown fragment is checked.
            TestServer.settle();
            assertEquals(pages[i], shown(main).getClass());
            // Titles readable on the white bar, the chosen one apart from the others.
            int on = main.getTab().getTitleView(i).getCurrentTextColor(), off = main.getTab().getTitleView((i + 1) % 5).getCurrentTextColor();
            // Luminance below 0.5 means dark text on the white bar. Chosen and unchosen colours
            // must also differ.
            assertTrue(Color.luminance(on) < 0.5f && Color.luminance(off) < 0.5f && on != off);
            // Index 2 is the VIP tab, whose page shows the tab title in its own plain title view.
            if (i == 2) {
                assertEquals(titles[i], ((TextView) shown(main).getView().findViewById(R.id.tv_plain)).getText().toString());
            }
        }
        // After all five tabs have been visited, getFrag still returns the friends fragment, so it
        // always names that page, not the current tab.
        assertEquals(NewFriendsFragment.class, main.getFrag().getClass());
        main.getTab().setCurrentTab(0);
        TestServer.settle();
        assertEquals(barTop, homeBar.getPaddingTop());
        // The user reply is applied asynchronously. Waiting for id "u1" from MainScreen.USER
        // confirms the stored user came from this request.
        TestServer.await(() -> YiApplication.app.getUserInfo() != null && "u1".equals(YiApplication.app.getUserInfo().getId()));
        assertEquals("张三", YiApplication.app.getUserInfo().getNickName());
        assertTrue(server.lastBody("userInfo").contains("token=tok"));
    }

    @Test
    public void friendsTabListsZonesAndOpensTheTappedZone() {
        server.ok("zhuanquList", "[{\"id\":\"Z1\",\"name\":\"针灸\"},{\"id\":\"Z2\",\"name\":\"推拿\",\"title\":\"推拿专区\","
                + "\"peopleNum\":\"8\",\"isJoin\":\"0\",\"img\":\"z.png\",\"mingshiImg\":\"m.png\"}]")
                .ok("talkList", ApricotFragmentTest.list(String.format(ApricotFragmentTest.DISCUSSION, "1", "1")));
        MainActivity main = MainScreen.start(server).get();
        View tab = main.getTab().getTitleView(3);
        assertEquals("中医杏友", ((TextView) tab).getText().toString());
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent();
        tab.performClick();
        // Waits until the friends fragment, not the previously shown tab, is the one visible.
        TestServer.await(() -> shown(main) == main.getFrag());
        ViewGroup zones = main.getFrag().getView().findViewById(R.id.ll_zone);
        // One child view per zone in the reply, so two zones give two children.
        TestServer.await(() -> zones.getChildCount() == 2);
        assertTrue(server.lastBody("zhuanquList").contains("token=tok"));
        assertEquals("针灸", ((TextView) zones.getChildAt(0)).getText().toString());
        zones.getChildAt(1).performClick();
        TestServer.await(() -> main.getFrag().getChildFragmentManager().findFragmentById(R.id.fl_zone) != null);
        Fragment zone = main.getFrag().getChildFragmentManager().findFragmentById(R.id.fl_zone);
        assertEquals("推拿", ((TextView) zone.getView().findViewById(R.id.tv_zone_name)).getText().toString());
        assertEquals("8位成员", ((TextView) zone.getView().findViewById(R.id.tv_zone_prople_num)).getText().toString());
        // Tapping the zone's first discussion row. The talkList request that fed this list must
        // name the tapped zone, Z2.
        ApricotFragmentTest.row(zone, R.id.recycler_view, 0).findViewById(R.id.layout_tv).performClick();
        assertTrue(server.lastBody("talkList").contains("zoneId=Z2"));
        assertEquals(DiscussDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The latest shown dialog of the given type (the tabs' loading dialogs show too). */
    @SuppressWarnings("unchecked")
    public static <T extends Dialog> T latest(Class<T> type) {
        // Shown dialogs are kept in show order, so scanning from the end finds the most recent one
        // of the requested type.
        java.util.List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (type.isInstance(all.get(i))) return (T) all.get(i);
        }
        return null;
    }

    @Test
    public void pushPromptOnlyOnFirstRunAndCloseTurnsPushOff() {
        // Skips MainScreen.start so that nothing marks the prompt as seen, and the activity treats
        // this as a first run.
        Utils.setToken(YiApplication.app, "tok");
        server.ok("getLevel", MainScreen.rules());
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog prompt = latest(AlertDialog.class);
        assertEquals("是否关闭精准推送内容，也可在设置选项中关闭", shadowOf(prompt).getMessage().toString());
        // The positive button both dismisses the prompt and stores push as false.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dismissal is posted to the main looper, so it must run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertFalse(D.getInstance(YiApplication.app).getBoolean("push", true));

        // A second launch in the same test must not show a new prompt, so the latest AlertDialog
        // is still the first one.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(prompt, latest(AlertDialog.class));
    }

    @Test
    public void backOnceHintsAndTwiceLeaves() {
        MainActivity main = MainScreen.start(server).get();
        main.onBackPressed();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press ends in System.exit. A SecurityManager whose checkExit throws keeps the
        // test JVM alive and turns the exit into the expected SecurityException. Its
        // checkPermission allows everything, so the old manager can be restored.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit"); }
        });
        try {
            main.onBackPressed();
            throw new AssertionError("did not exit");
        } catch (SecurityException expected) {
            assertTrue(main.isFinishing());
        } finally {
            // Restored in finally so later tests run with the original manager even if an
            // assertion fails.
            System.setSecurityManager(old);
        }
    }

    private static String version(String android) {
        // Builds a setCheckVersion reply whose two fields are JSON strings holding escaped JSON.
        // The newest version is "2.0.1" with download "DL", and the current entry's android flag
        // is the argument. Across these tests, "2" shows no dialog, "0" shows a forced one and "1"
        // shows one that can be closed.
        return "{\"newestAndroidVersion\":\"{\\\"android\\\":\\\"1\\\",\\\"appVersions\\\":\\\"2.0.1\\\",\\\"des\\\":\\\"修复问题\\\","
                + "\\\"download\\\":\\\"DL\\\"}\",\"currentVersion\":\"{\\\"android\\\":\\\"" + android + "\\\"}\"}";
    }

    private void grantStorage() {
        // The download writes to external storage, so both permissions are granted before the
        // update dialog is used.
        shadowOf(YiApplication.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void updateDialogDownloadsApkWithPercentage() {
        grantStorage();
        // A 4000-character body: an array of '\0' chars turned into 'x', big enough for the
        // progress text to pass through percentages.
        String apk = new String(new char[4000]).replace('\0', 'x');
        // The download URL points at "/files/app.apk". The dispatcher keys on the last segment, so
        // the raw reply registered as "app.apk" answers it.
        server.raw("app.apk", apk).ok("setCheckVersion", version("1").replace("DL", server.server.url("/files/app.apk").toString()));
        MainScreen.start(server);
        TestServer.await(() -> latest(CustomDialog.class) != null);
        Dialog dialog = latest(CustomDialog.class);
        assertEquals("发现新版本（2.0.1）", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("修复问题", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_cancel).getVisibility());
        dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals("已添加到下载任务..", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.progressbar).getVisibility());
        // The dialog closes itself once the download completes.
        TestServer.await(() -> !dialog.isShowing());
        assertTrue(server.called("app.apk"));
        // By the time the dialog closes, the last percentage shown must be between 90% and 100%.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_pross)).getText().toString().matches("(9[0-9]|100)%"));
    }

    @Test
    public void updateFlagDecidesDialogAndForcing() {
        grantStorage();
        server.ok("setCheckVersion", version("2"));
        MainScreen.start(server);
        TestServer.settle();
        assertNull(latest(CustomDialog.class));
        // The trailing "&" pins the sent version to exactly "1.0.0", followed by another form
        // field.
        assertTrue(server.lastBody("setCheckVersion").contains("version=1.0.0&"));

        server.ok("setCheckVersion", version("0"));
        MainScreen.start(server);
        TestServer.await(() -> latest(CustomDialog.class) != null);
        Dialog forced = latest(CustomDialog.class);
        assertEquals(View.INVISIBLE, forced.findViewById(R.id.iv_cancel).getVisibility());
        // A back key must not close the forced dialog.
        forced.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(forced.isShowing());

        server.ok("setCheckVersion", version("1"));
        MainScreen.start(server);
        // The forced dialog is still showing, so the test waits for a different latest dialog
        // rather than just any one.
        TestServer.await(() -> latest(CustomDialog.class) != forced);
        Dialog free = latest(CustomDialog.class);
        free.findViewById(R.id.iv_cancel).performClick();
        assertFalse(free.isShowing());
    }
}
