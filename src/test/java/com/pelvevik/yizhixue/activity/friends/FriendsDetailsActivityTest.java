/*
 * Robolectric tests for FriendsDetailsActivity showing one post owned by the signed-in user, with
 * one like and two comments, one by that user and one by another. setUp primes the detail reply,
 * signs in as "me" and builds the activity. The helpers then wait for the post row and the nested
 * comment rows to bind before returning them. The tests drive liking, commenting, sharing and
 * deleting by tapping views, then check the changed rows and the request bodies the server
 * recorded.
 */
package com.pelvevik.yizhixue.activity.friends;

import static com.pelvevik.yizhixue.fragment.ApricotFragmentTest.inDialog;
import static com.pelvevik.yizhixue.fragment.ApricotFragmentTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.bean.User;
import com.pelvevik.yizhixue.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FriendsDetailsActivityTest {
    /**
     * Created fresh in setUp for each test; tests add further replies to it before the tap that
     * needs them.
     */
    private TestServer server;
    private FriendsDetailsActivity activity;

    @Before
    public void setUp() throws Exception {
        // The post's userId and comment k1's commentUserId equal the signed-in id "me", so the
        // post and k1 are the user's own, while k2 belongs to "u8".
        server = new TestServer().ok("getFriendsDetail", "{\"id\":\"p1\",\"userId\":\"me\",\"userName\":\"我\",\"content\":\"今天\",\"imgs\":\"\","
                + "\"video\":\"\",\"createTime\":\"2020-01-01 10:00:00\",\"timeStr\":\"1600000000000\",\"isPraise\":\"0\","
                + "\"momentsPraiseList\":[{\"nickName\":\"A\"}],\"commentList\":["
                + "{\"id\":\"k1\",\"commentId\":\"k1\",\"commentObjectId\":\"p1\",\"commentUserId\":\"me\",\"commentContext\":\"mine\",\"nickName\":\"我\"},"
                + "{\"id\":\"k2\",\"commentId\":\"k2\",\"commentObjectId\":\"p1\",\"commentUserId\":\"u8\",\"commentContext\":\"his\",\"nickName\":\"王五\"}]}");
        Utils.setToken(YiApplication.app, "tk");
        // nickName "我" is the name the tests expect to be appended to the like list when this user
        // likes the post.
        YiApplication.app.setUserInfo(new Gson().fromJson("{\"id\":\"me\",\"nickName\":\"我\",\"attestationName\":\"我\"}", User.class));
        activity = Robolectric.buildActivity(FriendsDetailsActivity.class,
                new Intent(YiApplication.app, FriendsDetailsActivity.class).putExtra("id", "p1")).setup().get();
    }

    /**
     * The post is row 0 of the outer list; its holder is null until that row is bound, hence the
     * wait.
     */
    private View post() {
        RecyclerView rv = activity.findViewById(R.id.recyclerView);
        TestServer.await(() -> rv.findViewHolderForAdapterPosition(0) != null);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Comments sit in a list nested inside the post row, so each lookup goes through post() first
     * and then waits for the inner row.
     */
    private View comment(int pos) {
        RecyclerView rv = post().findViewById(R.id.rcy_discuss);
        TestServer.await(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Reads the adapter's count rather than laid-out children, so every comment is counted even if
     * not all rows are bound.
     */
    private int commentCount() {
        return ((RecyclerView) post().findViewById(R.id.rcy_discuss)).getAdapter().getItemCount();
    }

    @Test
    public void postShowsLikesCommentsAndOwnPostIsDeleted() {
        View p = post();
        assertTrue(server.lastBody("getFriendsDetail").contains("id=p1"));
        assertEquals("今天", rowText(p, R.id.tv_content));
        assertEquals("A", rowText(p, R.id.tv_zan_name));
        assertEquals(2, commentCount());
        // Shown because the post is the signed-in user's own.
        assertEquals(View.VISIBLE, p.findViewById(R.id.tv_publish_del).getVisibility());
        // a text-only post shows no picture or video box
        assertEquals(View.GONE, p.findViewById(R.id.ll_img_show).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.rl_video).getVisibility());

        // a like from the popup; the like button then takes it back, and likes again
        server.ok("clickZan", "null").ok("cancleClickZan", "null");
        p.findViewById(R.id.ll_friends_discuss).performClick();
        ((ViewGroup) shadowOf(YiApplication.app).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        // The names and count are checked before waiting on the request, so they must change at
        // the tap: one like becomes two, and "我" is appended after "A".
        assertEquals("A,我", rowText(p, R.id.tv_zan_name));
        assertEquals("2", rowText(p, R.id.like_view));
        TestServer.await(() -> server.called("clickZan"));
        // The same like view now takes the like back, returning to the single like by "A".
        p.findViewById(R.id.base_like_view).performClick();
        assertEquals("A", rowText(p, R.id.tv_zan_name));
        assertEquals("1", rowText(p, R.id.like_view));
        TestServer.await(() -> server.called("cancleClickZan"));
        // Clears the recorded requests, so the next called("clickZan") can only be met by the
        // second like, not the first.
        server.requests.clear();
        p.findViewById(R.id.base_like_view).performClick();
        assertEquals("A,我", rowText(p, R.id.tv_zan_name));
        assertEquals("2", rowText(p, R.id.like_view));
        TestServer.await(() -> server.called("clickZan"));

        // comment on the post from the host's comment bar
        p.findViewById(R.id.comment_view).performClick();
        // Tapping comment on the post opens the activity's own comment bar rather than one inside
        // the row.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_edit).getVisibility());
        activity.findViewById(R.id.tv_send).performClick();
        // Sending with the box empty shows this toast.
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_comment)).setText("赞同");
        server.ok("clickDiscuss", "{\"id\":\"k3\",\"commentContext\":\"赞同\"}");
        activity.findViewById(R.id.tv_send).performClick();
        // The new comment is added from the reply, taking the count from two to three and landing
        // last, at position 2.
        TestServer.await(() -> commentCount() == 3);
        assertEquals("赞同", rowText(comment(2), R.id.tv_publish_date));

        server.ok("share", "{\"title\":\"t\",\"content\":\"c\"}");
        p.findViewById(R.id.share_view).performClick();
        TestServer.await(() -> server.called("share"));
        // The share request comes first, and the dialog with the WeChat option follows it.
        TestServer.await(() -> inDialog(R.id.share_wechat) != null);

        server.ok("delFriends", "null");
        p.findViewById(R.id.tv_publish_del).performClick();
        // Confirming sends delFriends with the post id and finishes the activity.
        inDialog(R.id.tv_del).performClick();
        TestServer.await(activity::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.lastBody("delFriends").contains("id=p1"));
    }

    @Test
    public void deletingOwnCommentAfterClosingPostDeleteRemovesOnlyTheComment() {
        // The post's delete dialog is opened and closed first, so a cancelled post delete must not
        // turn the next confirm into a post delete.
        post().findViewById(R.id.tv_publish_del).performClick();
        inDialog(R.id.tv_close).performClick();
        // Tapping the user's own comment k1 opens a delete dialog instead of the reply bar.
        comment(0).findViewById(R.id.tv_publish_date).performClick();
        server.ok("delDiscuss", "null");
        inDialog(R.id.tv_del).performClick();
        TestServer.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.called("delFriends"));
        // The body names the post and the comment, in that order.
        assertTrue(server.lastBody("delDiscuss").contains("momentId=p1&commentId=k1"));
        assertFalse(activity.isFinishing());
        // Only k1 is gone; k2 moves up to position 0, and the activity stays open.
        assertEquals(1, commentCount());
        assertEquals("his", rowText(comment(0), R.id.tv_publish_date));

        // another user's comment opens the reply bar with the name
        comment(0).findViewById(R.id.tv_publish_date).performClick();
        assertEquals("回复:王五", ((EditText) activity.findViewById(R.id.et_comment)).getHint().toString());
        // The test reads mRefreshLayout directly, so the field must stay visible to this package.
        assertNotNull(activity.mRefreshLayout);
    }
}
