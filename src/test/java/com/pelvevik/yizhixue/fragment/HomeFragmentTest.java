/*
 * Starts the main screen through MainScreen with a TestServer whose stubs feed every home section,
 * then checks what the home shows and which activity each tap starts. setUp registers a default
 * reply per endpoint, and a test re-registers a name to change one reply before starting. texts
 * flattens visible text into a '|'-joined string for containment checks, and next pops and checks
 * the next started activity. Further tests cover the offline cards, the daily-study hand-over, a
 * run against BackendStandIn, the sign, ad and level-up dialog chain, and banner and advert time
 * and member checks.
 */
package com.pelvevik.yizhixue.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvevik.backend.BackendStandIn;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.MainActivity;
import com.pelvevik.yizhixue.activity.MainScreen;
import com.pelvevik.yizhixue.activity.elchee.MyLevelActivity;
import com.pelvevik.yizhixue.activity.oncelearn.OnceLearnActivity;
import com.pelvevik.yizhixue.activity.other.InformationDetailActivity;
import com.pelvevik.yizhixue.activity.live.LiveDetailsActivity;
import com.pelvevik.yizhixue.activity.live_new.LivePlaybackActivity;
import com.pelvevik.yizhixue.activity.offline.OfflineDetailActivity;
import com.pelvevik.yizhixue.activity.tools.ClockActivity;
import com.pelvevik.yizhixue.activity.tools.DietSearchActivity;
import com.pelvevik.yizhixue.activity.tools.PrescriptionSearchActivity;
import com.pelvevik.yizhixue.activity.offline.OfflineListActivity;
import com.pelvevik.yizhixue.activity.video.CourseDetailsActivity;
import com.pelvevik.yizhixue.activity.video.NewMedicineVideoActivity;
import com.pelvevik.yizhixue.activity.video.PreferentialDetailsActivity;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.bean.event.MoreItemEvent;
import com.pelvevik.yizhixue.net.QRequest;
import com.pelvevik.yizhixue.util.D;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.CustomDialog;
import com.lzx.starrysky.StarrySky;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Rebuilt in setUp for every test, so replies changed in one test never reach another.
     */
    private TestServer server;

    /**
     * Course JSON shared by several endpoints; showPlayCount is the only field quoted as "10",
     * which one test relies on to change the play count with a plain replace.
     */
    private static String course(String id, String title) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"subTitle\":\"简介\",\"teacher\":{\"name\":\"李\",\"label\":\"医师\"},"
                + "\"showPlayCount\":\"10\",\"goodsEntity\":{\"goodsPrice\":\"99\"},\"isFree\":\"1\",\"videoCount\":\"3\",\"img\":\"i.png\"}";
    }

    /**
     * Offline course JSON: not free, price 100 against a marked price 200, and baomingStatus "1",
     * which the home shows as 报名中.
     */
    private static String offline(String id, String title) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"isFree\":\"0\",\"price\":\"100\",\"markPrice\":\"200\","
                + "\"goodsEntity\":{\"goodsPrice\":\"200\"},\"baomingStatus\":\"1\"}";
    }

    @Before
    public void setUp() throws Exception {
        // Defaults for every home endpoint. The empty isSign, the null open ad and isNotOpen "0"
        // keep the sign, ad and level-up dialogs away, so taps reach the home itself.
        server = new TestServer()
                .ok("newRecommendList", "[" + course("n1", "最新课") + "]")
                .ok("getSpeciaList", "[" + course("s1", "实用课") + "]")
                .ok("getBanner", "[{\"imgUrl\":\"b.png\",\"goToType\":\"1\",\"goToObject\":\"c9\",\"limitRule\":\"0\",\"startTime\":\"\",\"deadTime\":\"\"}]")
                .ok("getPublicList", "{\"list\":[" + course("p1", "公开课") + "]}")
                .ok("getMedicine", "{\"list\":[{\"id\":\"m1\",\"materTitle\":\"药材一\",\"imgs\":[\"a\"]}]}")
                .ok("setPackage", "{\"list\":[{\"id\":\"k1\",\"name\":\"礼包一\",\"markPrice\":\"10\",\"aging\":\"30\"}]}")
                .ok("getRebateList", "[" + course("r1", "优惠课") + "]")
                .ok("getSeedingList", "{\"list\":[{\"id\":\"l1\",\"title\":\"直播课\",\"subTitle\":\"直播简介\",\"iswrit\":\"1\",\"square\":\"\"}]}")
                .ok("getOfflineList", "{\"list\":[" + offline("o1", "线下一") + "," + offline("o2", "线下二") + "," + offline("o3", "线下三") + "]}")
                .ok("getHomeHotClass", "{\"list\":[{\"id\":\"h1\",\"title\":\"热门课\"}]}")
                .ok("getEveryDayStudyLists", "{\"list\":[{\"id\":\"d1\",\"title\":\"每日一学一\",\"img\":\"x\"}]}")
                .ok("sign", "{\"isSign\":\"\"}")
                .ok("getOpenAd", "null")
                .ok("getUpLv", "{\"isNotOpen\":\"0\"}");
    }

    /**
     * Joins the text of every visible TextView under v, depth first, each followed by '|'. For
     * example, the offline block yields "线下培训|更多|线下一|...".
     */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        // A view that is GONE or INVISIBLE is skipped together with its whole subtree, so hidden
        // cards add no text.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }

    /**
     * Takes the next started activity off the shadow's queue, so successive calls see successive
     * starts, and asserts it targets screen.
     */
    private static Intent next(MainActivity main, Class<?> screen) {
        Intent i = shadowOf(main).getNextStartedActivity();
        assertNotNull(i);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void homeRequestsFillTheirSectionsAndTapsOpenScreens() {
        // Only the showPlayCount value is quoted "10", so this turns the public course's count
        // into 12000. The home shows that as "1.2万", that is 12000 / 10000.
        server.ok("getPublicList", "{\"list\":[" + course("p1", "公开课").replace("\"10\"", "\"12000\"") + "]}");
        MainActivity main = MainScreen.start(server).get();
        View home = MainScreen.shown(main).getView();
        // Waits until both the hot-class and daily-study text are shown, then settles layout
        // before the text is read.
        TestServer.await(() -> texts(home).contains("热门课") && texts(home).contains("每日一学一"));
        TestServer.settle();
        String all = texts(home);
        assertEquals("报名中", ((TextView) home.findViewById(R.id.tv_status_home)).getText().toString());
        for (String s : new String[]{"图标0", "图标9", "类0", "内容3", "最新课", "实用课", "公开课", "药材一", "礼包一", "优惠课",
                "直播课", "线下一", "线下二", "线下三", "热门课", "每日一学一"}) {
            assertTrue(s, all.contains(s));
        }
        // The empty-list footer text must appear in no section.
        assertFalse(all.contains("没有更多了"));
        assertTrue(all.contains("1.2万"));
        // Sections that show at most a few courses show only the one that came.
        for (int list : new int[]{R.id.re_teacher, R.id.re_public, R.id.re_preferential}) {
            // Each of these lists holds one child, since its stub returns one course.
            assertEquals(1, ((RecyclerView) home.findViewById(list)).getChildCount());
        }

        ((RecyclerView) home.findViewById(R.id.re_new)).getChildAt(0).performClick();
        assertEquals("n1", next(main, CourseDetailsActivity.class).getStringExtra("id"));
        ((RecyclerView) home.findViewById(R.id.re_hot_class)).getChildAt(0).performClick();
        assertEquals("h1", next(main, CourseDetailsActivity.class).getStringExtra("id"));
        home.findViewById(R.id.ll_home_offline).performClick();
        Intent offline = next(main, OfflineDetailActivity.class);
        assertEquals("o1", offline.getStringExtra("id"));
        // The first offline card passes its id and a goodsId of "103".
        assertEquals("103", offline.getStringExtra("goodsId"));
        home.findViewById(R.id.icon_11).performClick();
        // These two views open the video screen with objectStr values that none of these stubs
        // supply.
        assertEquals("o5", next(main, NewMedicineVideoActivity.class).getStringExtra("objectStr"));
        home.findViewById(R.id.layout_menzhen).performClick();
        assertEquals("c3", next(main, NewMedicineVideoActivity.class).getStringExtra("objectStr"));
        // The single default banner has goToType "1", so its tap opens the course screen with
        // goToObject c9.
        bannerPage(home).performClick();
        assertEquals("c9", next(main, CourseDetailsActivity.class).getStringExtra("id"));
        String[] labels = {"时钟", "药膳", "方剂"};
        Class<?>[] tools = {ClockActivity.class, DietSearchActivity.class, PrescriptionSearchActivity.class};
        for (int i = 0; i < labels.length; i++) {
            // Tool rows are found by their visible label rather than by id.
            row(home, labels[i]).performClick();
            next(main, tools[i]);
        }

        // The live card opens the replay screen for its live.
        home.findViewById(R.id.ll_live).performClick();
        // Setting up LiveDetailsActivity with the live card's intent makes it start the playback
        // screen at once, which the next line reads.
        LiveDetailsActivity live = Robolectric.buildActivity(LiveDetailsActivity.class, next(main, LiveDetailsActivity.class)).setup().get();
        Intent replay = shadowOf(live).getNextStartedActivity();
        assertEquals(LivePlaybackActivity.class.getName(), replay.getComponent().getClassName());
        // Creating the playback screen sends getSeedingInfo with the live's id l1 from the
        // getSeedingList stub.
        Robolectric.buildActivity(LivePlaybackActivity.class, replay).setup();
        TestServer.await(() -> server.called("getSeedingInfo"));
        assertTrue(server.lastBody("getSeedingInfo").contains("classId=l1"));
    }

    /** The row a finger finds by its label. */
    private static View row(View home, String label) {
        ArrayList<View> found = new ArrayList<>();
        // Android's findViewsWithText matches any view whose text contains the label, ignoring
        // case, so the loop keeps only an exact match.
        home.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // Returns the parent of the matching label, the row that takes the click; every match
            // is cast to TextView.
            if (label.equals(((TextView) v).getText().toString())) return (View) v.getParent();
        }
        // Fails the test when no view carries exactly this label.
        throw new AssertionError("no row " + label);
    }

    @Test
    public void offlineCardsShowTheCoursesThereAreAndOpenTheirDetail() {
        // Only two offline courses come here, so the third card slot has no course to show.
        server.ok("getOfflineList", "{\"list\":[" + offline("o1", "线下一") + "," + offline("o2", "线下二") + "]}");
        MainActivity main = MainScreen.start(server).get();
        View home = MainScreen.shown(main).getView();
        TestServer.await(() -> texts(home.findViewById(R.id.ll_home_offline)).contains("线下二"));
        // The block starts with its header and more link, then the first course.
        assertTrue(texts(home.findViewById(R.id.ll_home_offline)).startsWith("线下培训|更多|线下一|"));
        // Worked example from offline(): price 100 and markPrice 200 show as ￥100 and ￥200, and
        // baomingStatus "1" shows as 报名中.
        assertEquals("线下二|￥100|￥200|报名中|", texts(home.findViewById(R.id.rel_layout_off_home1)));
        // The third card's status is hidden because no third course came.
        assertEquals(View.GONE, home.findViewById(R.id.tv_status_home2).getVisibility());
        home.findViewById(R.id.rel_layout_off_home1).performClick();
        assertEquals("o2", next(main, OfflineDetailActivity.class).getStringExtra("id"));
        home.findViewById(R.id.rel_layout_off_home2).performClick();
        // With no course behind it, the third card opens the full offline list instead of a detail
        // screen.
        next(main, OfflineListActivity.class);
    }

    @Test
    public void dailyStudyMoreHandsOverTheTrackPlaying() {
        server.ok("getEveryDayStudyLists", "{\"list\":[{\"id\":\"d1\",\"title\":\"每日一学一\"},{\"id\":\"d2\",\"title\":\"每日一学二\"}]}");
        MainActivity main = MainScreen.start(server).get();
        View home = MainScreen.shown(main).getView();
        TestServer.await(() -> texts(home).contains("每日一学二"));
        // The second track plays, as the audio screen its row opens starts it (player set up, permission granted).
        YiApplication.app.init();
        D.getInstance(main).putBoolean("HAS_PERMISSION", true);
        // d2 is the second entry of this test's daily-study list.
        StarrySky.with().playMusicById("d2");
        assertEquals("d2", StarrySky.with().getNowPlayingSongInfo().getSongId());
        home.findViewById(R.id.tv_studyonce_more).performClick();
        assertEquals("每日一学", next(main, OnceLearnActivity.class).getStringExtra("name"));
        // removeStickyEvent returns the posted event and clears it, so it cannot reach a later
        // test. index 1 is d2's place in the list, after d1 at 0.
        MoreItemEvent playing = EventBus.getDefault().removeStickyEvent(MoreItemEvent.class);
        assertEquals("d2", playing.songId);
        assertEquals(1, playing.index);
    }

    /** The README's start, logged in: the home takes the rules the backend stand-in's data gives. */
    @Test
    public void homeTakesTheBackendStandInsRules() throws Exception {
        // BackendStandIn is started on the data directory. Its URL is read from the running server
        // and stored in the static QRequest.BASE_URL before any request.
        HttpServer backend = BackendStandIn.start(0, Paths.get("stubs/backend/data").toAbsolutePath().normalize());
        try {
            QRequest.BASE_URL = BackendStandIn.baseUrl(backend);
            Utils.setToken(YiApplication.app, "tok");
            // MainActivity is built directly here rather than through MainScreen, logged in only
            // by the stored token.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Five tabs means the main screen has finished building before the home is read.
            TestServer.await(() -> main.getTab().getTabCount() == 5);
            View home = MainScreen.shown(main).getView();
            // The trailing '|' makes each label match the end of a view's text.
            TestServer.await(() -> texts(home).contains("推拿|") && texts(home).contains("门诊实录|"));
        } finally {
            // Stopped in finally so the server is shut even when an await fails.
            backend.stop(0);
        }
    }

    @Test
    public void signDialogThenAdDialogThenLevelUp() {
        // isSign "1" brings up the sign dialog first. The ad leads to an offline course, and
        // isNotOpen "1" with an image turns on the level-up dialog.
        server.ok("sign", "{\"isSign\":\"1\"}")
                .ok("getOpenAd", "{\"imgUrl\":\"a.png\",\"goToType\":\"20\",\"goToObject\":\"o7\"}")
                .ok("getUpLv", "{\"isNotOpen\":\"1\",\"url\":\"lv.png\"}");
        MainActivity main = MainScreen.start(server).get();
        TestServer.await(() -> dialogWith(R.id.ll) != null);
        // Tapping the sign dialog's ll view moves the chain on to the ad dialog.
        dialogWith(R.id.ll).findViewById(R.id.ll).performClick();
        TestServer.await(() -> dialogWith(R.id.iv_cover) != null);
        Dialog ad = dialogWith(R.id.iv_cover);
        ad.findViewById(R.id.iv_cover).performClick();
        // Ad goToType "20" opens the offline detail with goToObject o7, and the ad closes on tap.
        Intent offline = next(main, OfflineDetailActivity.class);
        assertEquals("o7", offline.getStringExtra("id"));
        assertEquals("103", offline.getStringExtra("goodsId"));
        assertFalse(ad.isShowing());

        // On the second start there is no sign dialog, so the ad shows first; cancelling it brings
        // up the level-up dialog, which also holds iv_cover.
        server.ok("sign", "{\"isSign\":\"\"}");
        main = MainScreen.start(server).get();
        TestServer.await(() -> dialogWith(R.id.iv_cover) != null);
        Dialog ad2 = dialogWith(R.id.iv_cover);
        ad2.findViewById(R.id.iv_cancel).performClick();
        // dialogWith skips the cancelled ad because it is no longer showing, so this finds the
        // level-up dialog.
        TestServer.await(() -> dialogWith(R.id.iv_cover) != null);
        dialogWith(R.id.iv_cover).findViewById(R.id.iv_cover).performClick();
        next(main, MyLevelActivity.class);
    }

    /**
     * Banner JSON with goToObject x1, where type, time window and limitRule vary per case. An
     * empty start or dead time leaves that bound open.
     */
    private static String banner(String type, String start, String dead, String rule) {
        return "{\"imgUrl\":\"b.png\",\"goToType\":\"" + type + "\",\"goToObject\":\"x1\",\"name\":\"活动\",\"limitRule\":\"" + rule
                + "\",\"startTime\":\"" + start + "\",\"deadTime\":\"" + dead + "\"}";
    }

    @Test
    public void bannerAndAdTapsKeepTimeWindowAndMemberCheck() {
        String past = "2000-01-01 00:00:00", future = "2999-01-01 00:00:00";
        // The five banners in order: one starting in the future, one whose window has ended, one
        // with limitRule "1", then open-ended ones of type 2 and 16 that open their screens. The
        // advert starts in the future.
        server.ok("getBanner", "[" + banner("1", future, "", "0") + "," + banner("1", past, past, "0") + ","
                + banner("0", "", "", "1") + "," + banner("2", past, "", "0") + "," + banner("16", past, "", "0") + "]")
                .ok("getAdvert", "{\"show\":\"1\",\"imgUrl\":\"a.png\",\"goToType\":\"3\",\"goToObject\":\"e1\",\"limitRule\":\"0\","
                        + "\"startTime\":\"" + future + "\",\"deadTime\":\"\"}");
        // The user is made a member by switching isVip to "1" in MainScreen's user JSON.
        MainActivity main = MainScreen.start(server, MainScreen.USER.replace("\"isVip\":\"0\"", "\"isVip\":\"1\"")).get();
        View home = MainScreen.shown(main).getView();
        // Waits for all five banner pages and the advert image before tapping.
        TestServer.await(() -> bannerCount(home) == 5 && home.findViewById(R.id.iv_body_add).getVisibility() == View.VISIBLE);
        // Also waits for the member flag to reach the stored user info, so the checks run against
        // the updated user.
        TestServer.await(() -> "1".equals(com.pelvevik.yizhixue.app.YiApplication.app.getUserInfo().getIsVip()));
        String[] toasts = {"活动还未开始，请稍后查看", "活动已结束", "您还不是会员，请开通"};
        for (int i = 0; i < 3; i++) {
            bannerPage(home, i).performClick();
            // Blocked banners only toast, in the order not started, ended and not a member.
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            // A blocked banner starts no activity.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        bannerPage(home, 3).performClick();
        assertEquals("x1", next(main, InformationDetailActivity.class).getStringExtra("id"));
        bannerPage(home, 4).performClick();
        assertEquals("x1", next(main, PreferentialDetailsActivity.class).getStringExtra("id"));
        // Clearing toasts means the next assertion sees only a toast raised by the advert tap.
        ShadowToast.reset();
        home.findViewById(R.id.iv_body_add).performClick();
        // The advert's future start blocks it just as it blocks the first banner.
        assertEquals("活动还未开始，请稍后查看", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static int bannerCount(View home) {
        // The banner view's first child is its ViewPager.
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // Before the adapter is set the count is 0, so awaiting callers keep waiting.
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    /** Page i of the home banner, brought to the front as a swipe would. */
    private static View bannerPage(View home, int i) {
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // No animation, so the page becomes current at once; settling lets the pager add and lay
        // out its pages.
        pager.setCurrentItem(i, false);
        TestServer.settle();
        for (int c = 0; c < pager.getChildCount(); c++) {
            // Child order need not follow page order. Each child's page position is therefore read
            // from ViewPager's private LayoutParams field by reflection and matched against i.
            Object position = org.robolectric.util.ReflectionHelpers.getField(pager.getChildAt(c).getLayoutParams(), "position");
            if ((int) position == i) return pager.getChildAt(c);
        }
        throw new AssertionError("no page " + i);
    }

    /** The latest showing dialog holding the view id. */
    private static Dialog dialogWith(int id) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog back and skips closed ones, so the latest showing
        // dialog wins when several hold the same id.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).isShowing() && all.get(i).findViewById(id) != null) return all.get(i);
        }
        // null lets callers keep waiting with await until such a dialog appears.
        return null;
    }

    private static View bannerPage(View home) {
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // Takes the child at the current item's index without checking its page position; it is
        // used with the single default banner.
        return pager.getChildAt(pager.getCurrentItem());
    }
}
