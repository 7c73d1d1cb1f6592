/*
 * Checks the course detail page under Robolectric against a stubbed TestServer. One classDetail
 * reply fills the header, the buy bar and three tab fragments, while the student tab uses
 * getStudentList. Tapping the buttons starts payment, playback or sharing depending on whether the
 * course is free or already bought. Login-expired and other failure codes take different paths.
 * The static helpers here are also used by other video tests.
 */
package com.pelvevik.yizhixue.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.elchee.ElcheeShareActivity;
import com.pelvevik.yizhixue.activity.other.NewLoginActivity;
import com.pelvevik.yizhixue.adapter.CourseListAdapter;
import com.pelvevik.yizhixue.bean.CourseListBean;
import com.pelvevik.yizhixue.fragment.CourseListFragment;
import com.pelvevik.yizhixue.fragment.ExplainFragment;
import com.pelvevik.yizhixue.fragment.StudentListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailsActivityTest {

    /** A paid course ("isFree" "0"; "1" is free) bought ("isBuy" "1") or not. */
    static String course(String isBuy) {
        // The test expects videoCount "2" to read as 共2个课时 and price "99" to appear in the buy
        // label. Both videoList entries are passed on when playback starts.
        return "{\"id\":\"c1\",\"title\":\"针灸入门\",\"showPlayCount\":\"12\",\"teacherName\":\"王老师\",\"teacherId\":\"t1\","
                + "\"videoCount\":\"2\",\"videoName\":\"第一课\",\"simpleContent\":\"简介\",\"isFree\":\"0\",\"isBuy\":\"" + isBuy + "\","
                + "\"price\":\"99\",\"markPrice\":\"199\",\"videoId\":\"v1\",\"collecUser\":\"1\",\"sort\":\"1\",\"square\":\"sq.png\","
                + "\"videoList\":[{\"id\":\"v1\",\"clazzId\":\"c1\",\"name\":\"第一课\",\"playHistoryEntity\":{\"playSec\":0}},"
                + "{\"id\":\"v2\",\"clazzId\":\"c1\",\"name\":\"第二课\",\"playHistoryEntity\":{\"playSec\":0}}]}";
    }

    /**
     * Idles the main looper after the click so posted work, such as toasts and started activities,
     * completes before any assert.
     */
    static void tap(android.view.View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Searches only the activity's own support FragmentManager and returns the first instance of
     * the class, or null if none is attached.
     */
    static <F extends Fragment> F find(androidx.fragment.app.FragmentActivity a, Class<F> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        return null;
    }

    @Test
    public void detailFillsPageAndTabsCollectPlayBuyAndShare() throws Exception {
        // The first student's percent of 150 is shown as 100%, so the display caps the value.
        TestServer s = new TestServer().ok("classDetail", course("0")).ok("collection", "{}")
                .ok("getStudentList", "[{\"userId\":\"u1\",\"nickName\":\"学霸\",\"indexString\":\"第1名\",\"percent\":150},{\"userId\":\"u2\",\"nickName\":\"二\"}]");
        CourseDetailsActivity a = Robolectric.buildActivity(CourseDetailsActivity.class, new Intent().putExtra("id", "c1")).setup().get();
        TestServer.await(() -> "针灸入门".equals(text(a, R.id.course_name)));
        assertTrue(s.lastBody("classDetail").contains("classId=c1"));
        assertEquals("王老师", text(a, R.id.course_teacher));
        assertEquals("共2个课时", text(a, R.id.tv_number));
        assertEquals("开始学习：第一课", text(a, R.id.course_try));
        assertEquals("￥99/立即购买", text(a, R.id.tv_next));
        assertEquals("试看", text(a, R.id.tv_type));
        assertEquals(View.GONE, a.findViewById(R.id.tv_share1).getVisibility());
        CommonTabLayout tabs = a.findViewById(R.id.tab_layout);
        // Tab 1 is coloured as selected and tab 0 as unselected.
        assertEquals(a.getColor(R.color.color_2599D6), tabs.getTitleView(1).getCurrentTextColor());
        assertEquals(a.getColor(R.color.home_text), tabs.getTitleView(0).getCurrentTextColor());

        RecyclerView videos = find(a, CourseListFragment.class).getView().findViewById(R.id.recycler_view);
        TestServer.await(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 2);
        // The list arrives in positive order, so choosing positive order keeps it.
        tap(find(a, CourseListFragment.class).getView().findViewById(R.id.positive_sequence));
        assertEquals("第一课", ((CourseListAdapter) videos.getAdapter()).getData().get(0).getName());
        TestServer.await(() -> "简介".equals(((TextView) find(a, ExplainFragment.class).getView().findViewById(R.id.tv_intro)).getText().toString()));
        StudentListFragment students = find(a, StudentListFragment.class);
        // The student fragment fills asynchronously, so the test waits for the capped 100% text.
        TestServer.await(() -> "已学习：100%".equals(((TextView) students.getView().findViewById(R.id.tv_study)).getText().toString()));

        CourseDetailsActivityTest.tap(a.findViewById(R.id.tv_collection));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        TestServer.await(() -> s.called("collection"));
        assertTrue(s.lastBody("collection").contains("c1"));

        // For a paid course that is not bought, ll_next opens the payment screen with the price
        // and the course id.
        CourseDetailsActivityTest.tap(a.findViewById(R.id.ll_next));
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("99", pay.getStringExtra("allprice"));
        assertEquals("c1", pay.getStringExtra("goodsId"));

        // course_try plays the videoId v1 and passes the whole two-item video list and the course
        // fields.
        CourseDetailsActivityTest.tap(a.findViewById(R.id.course_try));
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("v1", play.getStringExtra("id"));
        assertEquals("c1", play.getStringExtra("clazzId"));
        assertEquals("99", play.getStringExtra("allprice"));
        assertEquals("针灸入门", play.getStringExtra("name"));
        assertEquals(2, ((List<CourseListBean>) play.getSerializableExtra("video_list")).size());

        // tv_share1 is GONE on this page, so sharing goes through tv_share2.
        CourseDetailsActivityTest.tap(a.findViewById(R.id.tv_share2));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ElcheeShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("c1", share.getStringExtra("goodsId"));
    }

    @Test
    public void freeOrBoughtCourseOffersPlayNotPurchase() throws Exception {
        // Two variants: a free course that is not bought, and a paid course that is bought. Both
        // must show 开始学习 and send ll_next to playback.
        for (String reply : new String[]{course("0").replace("\"isFree\":\"0\"", "\"isFree\":\"1\""), course("1")}) {
            new TestServer().ok("classDetail", reply).ok("getStudentList", "[{\"userId\":\"u1\"}]");
            CourseDetailsActivity a = Robolectric.buildActivity(CourseDetailsActivity.class, new Intent().putExtra("id", "c1")).setup().get();
            TestServer.await(() -> "开始学习".equals(text(a, R.id.tv_next)));
            CourseDetailsActivityTest.tap(a.findViewById(R.id.ll_next));
            assertEquals(PlayVideoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void expiredLoginShowsMessageAndOpensLogin() throws Exception {
        // Failure code "1" makes the screen toast the message and then start the login screen.
        new TestServer().failure("classDetail", "1", "登录已过期").ok("getStudentList", "[{\"userId\":\"u1\"}]");
        CourseDetailsActivity a = Robolectric.buildActivity(CourseDetailsActivity.class, new Intent().putExtra("id", "c1")).setup().get();
        TestServer.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertTrue(ShadowToast.showedToast("登录已过期"));
        assertEquals(NewLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutDetailsOrStudentsTheScreenStaysUp() throws Exception {
        // Failure code "2" only toasts. With no details and an empty student list, the taps start
        // nothing and the activity stays up.
        new TestServer().failure("classDetail", "2", "课程不存在").ok("getStudentList", "[]");
        CourseDetailsActivity a = Robolectric.buildActivity(CourseDetailsActivity.class, new Intent().putExtra("id", "c1")).setup().get();
        TestServer.await(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView students = find(a, StudentListFragment.class).getView().findViewById(R.id.rv_students);
        TestServer.await(() -> students.getAdapter() != null);
        tap(a.findViewById(R.id.course_try));
        tap(a.findViewById(R.id.ll_next));
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
