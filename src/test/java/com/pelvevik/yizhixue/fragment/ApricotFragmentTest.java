/*
 * Drives ApricotFragment, a zone page, with every network call answered by TestServer. The page is
 * built from a ZoneBean whose isJoin picks the join label. setUp signs in as user "me" and stubs
 * the default talkList with one discussion. Each test stubs further endpoints, then asserts on the
 * header, tabs, paging bodies, started intents, like, reply and delete flows, and the loading
 * dialog. The public static helpers (host, row, next, view, list, rowText, shownIcon, inDialog)
 * are shared with other test classes.
 */
package com.pelvevik.yizhixue.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.friends.AssembleActivity;
import com.pelvevik.yizhixue.activity.friends.DiscussDetailsActivity;
import com.pelvevik.yizhixue.activity.friends.FriendsDataActivity;
import com.pelvevik.yizhixue.activity.friends.GroupIearningActivity;
import com.pelvevik.yizhixue.activity.friends.PoliteWebActivity;
import com.pelvevik.yizhixue.activity.video.CourseDetailsActivity;
import com.pelvevik.yizhixue.activity.other.TrailerDetailActivity;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.bean.User;
import com.pelvevik.yizhixue.bean.ZoneBean;
import com.pelvevik.yizhixue.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApricotFragmentTest {
    /**
     * The two %s fill the id and the title, so String.format(DISCUSSION, "2", "2") gives
     * discussion d2 with title 题2.
     */
    public static final String DISCUSSION = "{\"id\":\"d%s\",\"userId\":\"u9\",\"nickName\":\"张三\",\"title\":\"题%s\",\"content\":\"c\","
            + "\"imgs\":\"\",\"video\":\"\",\"goodNum\":\"5\",\"commentNum\":\"2\",\"isPrise\":\"0\",\"timeStr\":\"1600000000000\"}";
    /**
     * The three %s fill the post id and both comments' commentObjectId. Comment k1 is by "me", the
     * user signed in by setUp, so it counts as one's own; k2 is by another user (u8, 王五).
     */
    public static final String POST = "{\"id\":\"p%s\",\"userId\":\"u9\",\"userName\":\"李四\",\"content\":\"c\",\"imgs\":\"\",\"video\":\"\","
            + "\"createTime\":\"2020-01-01 10:00:00\",\"timeStr\":\"1600000000000\",\"isPraise\":\"0\",\"momentsPraiseList\":[{\"nickName\":\"A\"}],"
            + "\"commentList\":[{\"id\":\"k1\",\"commentId\":\"k1\",\"commentObjectId\":\"p%s\",\"commentUserId\":\"me\",\"commentContext\":\"mine\",\"nickName\":\"我\"},"
            + "{\"id\":\"k2\",\"commentId\":\"k2\",\"commentObjectId\":\"p%s\",\"commentUserId\":\"u8\",\"commentContext\":\"his\",\"nickName\":\"王五\"}]}";
    private TestServer server;
    private FragmentActivity host;
    private Fragment fragment;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().ok("talkList", "{\"list\":[" + String.format(DISCUSSION, "1", "1") + "]}");
        // A token and user must be in place before the fragment loads; the own-comment checks
        // compare against the id "me".
        Utils.setToken(YiApplication.app, "tk");
        YiApplication.app.setUserInfo(new Gson().fromJson("{\"id\":\"me\",\"nickName\":\"我\",\"phone\":\"1\"}", User.class));
    }

    public static String list(String... items) {
        return "{\"list\":[" + String.join(",", items) + "]}";
    }

    public static <T extends View> T view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    /** The row at {@code pos} of the list {@code listId}, laid out. */
    public static View row(Fragment f, int listId, int pos) {
        RecyclerView rv = view(f, listId);
        // Waits until the RecyclerView has bound that adapter position, since rows appear only
        // after the reply and layout.
        TestServer.await(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    public static Intent next(Fragment f) {
        // Takes the next started intent off the queue, so each call returns a new one.
        return shadowOf(f.getActivity()).getNextStartedActivity();
    }

    public static void host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment and builds its view before returning, so view() works
        // right away.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
    }

    private void open(String isJoin) {
        // isJoin "0" shows 加入专区 and "1" shows 已加入; the id Z1 and mingshiImg reappear in request
        // bodies and intent extras.
        fragment = ApricotFragment.newInstance(new Gson().fromJson("{\"id\":\"Z1\",\"name\":\"针灸\",\"title\":\"专区简介\","
                + "\"peopleNum\":\"12\",\"isJoin\":\"" + isJoin + "\",\"img\":\"z.png\",\"mingshiImg\":\"m.png\"}", ZoneBean.class));
        host(fragment);
        host = fragment.getActivity();
    }

    private String text(int id) {
        return ((TextView) view(fragment, id)).getText().toString();
    }

    @Test
    public void zonePageShowsHeaderBannerTeachersGiftAndJoins() {
        server.ok("getBanner", "[{\"imgUrl\":\"b.png\"}]").ok("teacherList", list("{\"img\":\"t1\"}", "{\"img\":\"t2\"}"))
                .ok("fenxiangyouli", list("{\"id\":\"g1\",\"content\":\"https://gift.example/\"}")).ok("joinZhuanQu", "null");
        open("0");
        assertEquals("针灸", text(R.id.tv_zone_name));
        assertEquals("专区简介", text(R.id.tv_zone_title));
        assertEquals("12位成员", text(R.id.tv_zone_prople_num));
        assertEquals("加入专区", text(R.id.tv_join));
        // The page fills from three separate replies: the gift list (read reflectively), the two
        // teachers in the pile view, and the banner. The wait covers all of them.
        TestServer.await(() -> org.robolectric.util.ReflectionHelpers.getField(fragment, "sharePoliteBeans") != null
                && view(fragment, R.id.img_sendIv).getVisibility() == View.VISIBLE
                && ((android.view.ViewGroup) view(fragment, R.id.pileAvertView)).getChildCount() == 2
                && view(fragment, R.id.apricot_banner).getVisibility() == View.VISIBLE);
        assertTrue(server.lastBody("getBanner").contains("zoneId=Z1"));
        assertEquals(2, ((android.view.ViewGroup) view(fragment, R.id.pileAvertView)).getChildCount());
        assertTrue(view(fragment, R.id.layout_assemble).findViewById(R.id.pileAvertView) != null);

        // Tapping the teacher group opens AssembleActivity with the zone id and the zone's
        // mingshiImg.
        view(fragment, R.id.layout_assemble).performClick();
        Intent i = next(fragment);
        assertEquals(AssembleActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("Z1", i.getStringExtra("zhuanquId"));
        assertEquals("m.png", i.getStringExtra("mingshiImg"));
        // The gift button forwards the first gift's content as url and its id as id.
        view(fragment, R.id.img_sendIv).performClick();
        i = next(fragment);
        assertEquals(PoliteWebActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("https://gift.example/", i.getStringExtra("url"));
        assertEquals("g1", i.getStringExtra("id"));

        // A successful join swaps the label to 已加入 and sends the zone id.
        view(fragment, R.id.tv_join).performClick();
        TestServer.await(() -> "已加入".equals(text(R.id.tv_join)));
        assertEquals("加入专区成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.lastBody("joinZhuanQu").contains("zoneId=Z1"));
    }

    @Test
    public void tabsFillRefreshLoadMoreAndOpenTheirRows() {
        open("1");
        assertEquals("已加入", text(R.id.tv_join));
        View d = row(fragment, R.id.recycler_view, 0);
        assertEquals("题1", ((TextView) d.findViewById(R.id.tv_discussion_title)).getText().toString());
        SmartRefreshLayout refresh = view(fragment, R.id.refresh_layout);
        // Stubbing the second page before onLoadMore makes row 1 of the list the appended d2.
        server.ok("talkList", list(String.format(DISCUSSION, "2", "2")));
        ((ApricotFragment) fragment).onLoadMore(refresh);
        row(fragment, R.id.recycler_view, 1).findViewById(R.id.layout_tv).performClick();
        assertTrue(server.lastBody("talkList").contains("page=2"));
        Intent i = next(fragment);
        assertEquals(DiscussDetailsActivity.class.getName(), i.getComponent().getClassName());
        // The details intent carries the row's isPrise and commentNum as strings.
        assertEquals("d2", i.getStringExtra("id"));
        assertEquals("0", i.getStringExtra("isPrise"));
        assertEquals("2", i.getStringExtra("commentNum"));
        row(fragment, R.id.recycler_view, 0).findViewById(R.id.tv_discussion_name).performClick();
        // Tapping the author name passes the poster's userId as the extra "type".
        assertEquals("u9", next(fragment).getStringExtra("type"));

        // 课程: a row of the second page opens its own course
        server.ok("zhuanquClazzlist", list("{\"id\":\"c1\",\"title\":\"课1\",\"isFree\":\"1\",\"videoCount\":\"3\",\"showPlayCount\":\"10\",\"teacher\":{\"name\":\"王\"}}"));
        view(fragment, R.id.tv_CourseLearning).performClick();
        row(fragment, R.id.course_recy_view, 0);
        server.ok("zhuanquClazzlist", list("{\"id\":\"c2\",\"title\":\"课2\",\"isFree\":\"1\",\"videoCount\":\"3\",\"showPlayCount\":\"10\",\"teacher\":{\"name\":\"王\"}}"));
        ((ApricotFragment) fragment).onLoadMore(refresh);
        View c2 = row(fragment, R.id.course_recy_view, 1);
        // tv_ce_money joins videoCount with 讲 and, for isFree "1", with /免费学.
        assertEquals("3讲/免费学", ((TextView) c2.findViewById(R.id.tv_ce_money)).getText().toString());
        c2.performClick();
        i = next(fragment);
        assertEquals(CourseDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("c2", i.getStringExtra("id"));

        // 案例
        server.ok("momentsList", list(String.format(POST, "1", "1", "1")));
        view(fragment, R.id.tv_CaseSharing).performClick();
        assertEquals("李四", ((TextView) row(fragment, R.id.case_sharing_recyclerView, 0).findViewById(R.id.tv_name)).getText().toString());
        // img_publish is shown on the case tab.
        assertEquals(View.VISIBLE, view(fragment, R.id.img_publish).getVisibility());
        // a pull-up at the end of the page loads the next page
        TestServer.drain();
        ((android.widget.ScrollView) view(fragment, R.id.scroll_view)).scrollTo(0, 100000);
        TestServer.settle();
        OfflineFragmentTest.drag(refresh, -1200);
        TestServer.await(() -> server.lastBody("momentsList").contains("page=2"));
        row(fragment, R.id.case_sharing_recyclerView, 0).findViewById(R.id.cv_head).performClick();
        i = next(fragment);
        assertEquals(FriendsDataActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("u9", i.getStringExtra("type"));
        view(fragment, R.id.tv_guanzhu).performClick();
        // tv_guanzhu reloads the case list with gz=1 in the body.
        TestServer.await(() -> server.lastBody("momentsList").contains("gz=1"));

        // 小组学习 and 培训
        server.ok("shiyoushuo", list("{\"id\":\"g7\",\"title\":\"小组\"}")).ok("lijiepeixun", list("{\"id\":\"s5\",\"materTitle\":\"征集\"}"));
        view(fragment, R.id.tv_GroupIearning_top).performClick();
        row(fragment, R.id.group_recy_view, 0).performClick();
        i = next(fragment);
        assertEquals(GroupIearningActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("g7", i.getStringExtra("id"));
        // Clearing the log makes the awaited shiyoushuo call the one from this refresh, which must
        // reset to page=1.
        server.requests.clear();
        ((ApricotFragment) fragment).onRefresh(refresh);
        TestServer.await(() -> server.called("shiyoushuo"));
        assertTrue(server.lastBody("shiyoushuo").contains("page=1"));
        view(fragment, R.id.tv_training).performClick();
        View t = row(fragment, R.id.training_recyclerView, 0);
        assertEquals("征集", ((TextView) t.findViewById(R.id.tv_title)).getText().toString());
        t.performClick();
        i = next(fragment);
        assertEquals(TrailerDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("s5", i.getStringExtra("id"));
        // A training row opens TrailerDetailActivity with its id and type "5".
        assertEquals("5", i.getStringExtra("type"));
    }

    public static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The picture an ImageView shows: its image, or else its background. */
    public static int shownIcon(View v) {
        android.widget.ImageView iv = (android.widget.ImageView) v;
        // getCreatedFromResId lets callers compare the picture with an R.mipmap id.
        return shadowOf(iv.getDrawable() != null ? iv.getDrawable() : iv.getBackground()).getCreatedFromResId();
    }

    public static <T extends View> T inDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when no dialog has been shown yet.
        return d == null ? null : d.findViewById(id);
    }

    @Test
    public void zoneRowsLikeCommentReplyAndDelete() {
        open("1");
        View d = row(fragment, R.id.recycler_view, 0);
        server.ok("dianzan", "null");
        d.findViewById(R.id.layout_discussion_praise).performClick();
        // A discussion like adds one to goodNum (5 becomes 6) and turns the icon to icon_zan_blue.
        TestServer.await(() -> "6".equals(rowText(row(fragment, R.id.recycler_view, 0), R.id.tv_discussion_praise_num)));
        assertEquals(R.mipmap.icon_zan_blue, shownIcon(row(fragment, R.id.recycler_view, 0).findViewById(R.id.img_discussion_praise)));

        server.ok("momentsList", list(String.format(POST, "1", "1", "1"), String.format(POST, "2", "2", "2")));
        view(fragment, R.id.tv_CaseSharing).performClick();
        // Row 1 is post p2.
        View p = row(fragment, R.id.case_sharing_recyclerView, 1);
        server.ok("clickZan", "null").ok("cancleClickZan", "null");
        p.findViewById(R.id.base_like_view).performClick();
        TestServer.await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // Liking adds the signed-in user's nickname to the one name in momentsPraiseList, giving
        // A,我 and a count of 2; unliking goes back to A and 1.
        assertEquals("2", rowText(p, R.id.like_view));
        assertEquals("A,我", rowText(p, R.id.tv_zan_name));
        p.findViewById(R.id.base_like_view).performClick();
        TestServer.await(() -> "取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", rowText(p, R.id.like_view));
        assertEquals("A", rowText(p, R.id.tv_zan_name));

        // a reply to another user's comment; an empty one is not sent
        RecyclerView comments = p.findViewById(R.id.rcy_discuss);
        TestServer.await(() -> comments.findViewHolderForAdapterPosition(1) != null);
        // Comment position 1 is k2 by 王五, so the reply dialog's hint names that user.
        comments.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_publish_date).performClick();
        assertEquals("回复:王五", ((EditText) inDialog(R.id.circleEt)).getHint().toString());
        // An empty reply only shows a toast; no clickDiscuss request is made.
        inDialog(R.id.stv_publish).performClick();
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!server.called("clickDiscuss"));
        ((EditText) inDialog(R.id.circleEt)).setText("好");
        server.ok("clickDiscuss", "{\"id\":\"k3\",\"commentContext\":\"好\"}");
        inDialog(R.id.stv_publish).performClick();
        TestServer.await(() -> server.called("clickDiscuss"));
        String body = server.lastBody("clickDiscuss");
        // The reply body names the post (p2) as commentId and the replied-to user (u8) as
        // commentObjectId.
        assertTrue(body, body.contains("commentId=p2") && body.contains("commentObjectId=u8"));

        // after the list is shown again, deleting an own comment removes it from the shown row
        server.requests.clear();
        ((ApricotFragment) fragment).onRefresh(view(fragment, R.id.refresh_layout));
        TestServer.await(() -> server.called("momentsList"));
        TestServer.settle();
        RecyclerView shown = row(fragment, R.id.case_sharing_recyclerView, 1).findViewById(R.id.rcy_discuss);
        TestServer.await(() -> shown.findViewHolderForAdapterPosition(0) != null);
        // Position 0 is k1, whose commentUserId matches the signed-in "me", so its dialog offers
        // tv_del.
        shown.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_publish_date).performClick();
        server.ok("delDiscuss", "null");
        inDialog(R.id.tv_del).performClick();
        TestServer.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The delete sends the post id and comment id. The row's comment adapter then drops k1
        // locally, leaving only his.
        assertTrue(server.lastBody("delDiscuss").contains("momentId=p2&commentId=k1"));
        assertEquals(1, shown.getAdapter().getItemCount());
        TestServer.await(() -> "his".equals(rowText(shown.getChildAt(0), R.id.tv_publish_date)));
        assertEquals(1, shown.getChildCount());
    }

    @Test
    public void failedJoinShowsTheMessageAndEmptyListsHideBannerAndTeachers() {
        // The join fails with code "2" and a message. The banner and teacher lists come back
        // empty, the gift list has one item, and talkList fails.
        server.failure("joinZhuanQu", "2", "专区已关闭").ok("getBanner", "[]").ok("teacherList", list())
                .ok("fenxiangyouli", list("{\"id\":\"g1\",\"content\":\"u\"}")).failure("talkList", "2", "无数据");
        open("0");
        TestServer.await(() -> server.called("fenxiangyouli") && server.called("getBanner") && server.called("teacherList"));
        TestServer.drain();
        // Empty replies hide the banner and the teacher group; the gift button stays shown because
        // its list is not empty.
        assertEquals(View.GONE, view(fragment, R.id.apricot_banner).getVisibility());
        assertEquals(View.GONE, view(fragment, R.id.layout_assemble).getVisibility());
        assertTrue(!view(fragment, R.id.pileAvertView).isShown());
        assertTrue(view(fragment, R.id.img_sendIv).isShown());
        // a failed or unanswered list closes its loading dialog
        Dialog loading = org.robolectric.util.ReflectionHelpers.getField(fragment, "mLoadingDialog");
        assertTrue(!loading.isShowing());
        // A reply that is not JSON must still close the dialog, which shows while the tab loads
        // and is closed after drain().
        server.raw("zhuanquClazzlist", "not json");
        view(fragment, R.id.tv_CourseLearning).performClick();
        assertTrue(loading.isShowing());
        TestServer.drain();
        assertTrue(!loading.isShowing());
        view(fragment, R.id.tv_join).performClick();
        // The server's failure message is shown as the toast, and the label stays 加入专区.
        TestServer.await(() -> "专区已关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加入专区", text(R.id.tv_join));
    }
}
