/*
 * Drives DiscussDetailsActivity for a discussion written by the stored user, with every called
 * method answered by TestServer. Starting from the intent's praised state and counts, it checks
 * the loaded content and comment list, praising a comment, toggling the discussion's own praise
 * back and forth, sending a reply to a comment, opening the author's profile and deleting the
 * discussion. Deleting finishes the activity and posts a sticky EventBus String, which the test
 * removes so later tests do not receive it.
 */
package com.pelvevik.yizhixue.activity.friends;

import static com.pelvevik.yizhixue.fragment.ApricotFragmentTest.inDialog;
import static com.pelvevik.yizhixue.fragment.ApricotFragmentTest.rowText;
import static com.pelvevik.yizhixue.fragment.ApricotFragmentTest.shownIcon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.bean.User;
import com.pelvevik.yizhixue.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DiscussDetailsActivityTest {

    @Test
    public void discussionShowsCommentsPraisesCommentsAndDeletes() throws Exception {
        // The talkInfo userId "me" matches the user set below, which is the case in which the
        // delete action appears.
        TestServer server = new TestServer().ok("talkInfo", "{\"id\":\"d1\",\"userId\":\"me\",\"nickName\":\"张三\",\"title\":\"题\","
                + "\"content\":\"内容\",\"imgs\":\"\",\"video\":\"\",\"goodNum\":\"5\",\"commentNum\":\"1\",\"isPrise\":\"0\",\"timeStr\":\"1\"}")
                .ok("setCommentList", "{\"list\":[{\"id\":\"c1\",\"commentor\":{\"id\":\"u8\",\"nickName\":\"王五\"},\"createTime\":\"昨天\","
                        + "\"commentContext\":\"好文\",\"commentCount\":\"0\",\"praiseUser\":\"0\",\"praiseCount\":\"3\",\"parentAppend\":{\"id\":\"\",\"commentAppends\":[]}}]}")
                .ok("setPraise", "{}").ok("dianzanDetail", "{}").ok("setComment", "{}").ok("deleteTalk", "{}");
        Utils.setToken(YiApplication.app, "tk");
        // The stored user is set directly from JSON, so no userInfo request is needed.
        YiApplication.app.setUserInfo(new Gson().fromJson("{\"id\":\"me\",\"nickName\":\"我\"}", User.class));
        // The intent carries the list's praised flag and counts, and the screen starts from these.
        DiscussDetailsActivity a = Robolectric.buildActivity(DiscussDetailsActivity.class, new Intent(YiApplication.app, DiscussDetailsActivity.class)
                .putExtra("id", "d1").putExtra("isPrise", "1").putExtra("goodNum", "5").putExtra("commentNum", "1")).setup().get();
        TextView praiseNum = a.findViewById(R.id.tv_give_praise_num);
        // Waits for the details to load, since the count field is filled asynchronously.
        TestServer.await(() -> "5".equals(praiseNum.getText().toString()));
        assertEquals("内容", ((TextView) a.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("全部评论（1)", ((TextView) a.findViewById(R.id.tv_comment_num)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_delete).getVisibility());
        assertEquals(R.mipmap.praise_blue, shownIcon(a.findViewById(R.id.img_give_praise)));
        // share has its own icon; delete sits beside it
        android.view.ViewGroup share = a.findViewById(R.id.btn_title_right);
        // Delete is a separate view, not a child of the share button group.
        assertEquals(null, share.findViewById(R.id.tv_delete));
        assertEquals(R.drawable.ph_share, shownIcon(share.getChildAt(0)));
        RecyclerView comments = a.findViewById(R.id.comment_recyclerView);
        TestServer.await(() -> comments.findViewHolderForAdapterPosition(0) != null);
        // The comment row shows the text from the setCommentList reply.
        assertEquals("好文", rowText(comments.findViewHolderForAdapterPosition(0).itemView, R.id.tv_comment_content));

        // The comment starts with praiseCount "3" and praiseUser "0"; after the praise it shows
        // "4" and the blue icon.
        comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_praise).performClick();
        TestServer.await(() -> comments.findViewHolderForAdapterPosition(0) != null
                && "4".equals(rowText(comments.findViewHolderForAdapterPosition(0).itemView, R.id.tv_praise_num)));
        assertTrue(server.lastBody("setPraise").contains("commentId=c1"));
        assertEquals(R.mipmap.praise_blue, shownIcon(comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_praise)));
        // Starting from the praised state, the first tap lowers the count to 4 and the second
        // raises it back to 5.
        a.findViewById(R.id.layout_give_praise).performClick();
        TestServer.await(() -> "4".equals(praiseNum.getText().toString()));
        a.findViewById(R.id.layout_give_praise).performClick();
        TestServer.await(() -> "5".equals(praiseNum.getText().toString()));

        // a reply to the comment; an empty one is not sent
        comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_comment).performClick();
        // Publishing with an empty input must send nothing. setCommentAppend is registered only
        // after this check.
        inDialog(R.id.stv_publish).performClick();
        assertFalse(server.called("setCommentAppend"));
        server.ok("setCommentAppend", "{}");
        ((EditText) inDialog(R.id.circleEt)).setText("同意");
        inDialog(R.id.stv_publish).performClick();
        TestServer.await(() -> server.called("setCommentAppend"));
        String body = server.lastBody("setCommentAppend");
        // The form body is URL-encoded UTF-8, so the typed reply appears percent-encoded next to
        // the comment id c1.
        assertTrue(body, body.contains("c1") && body.contains("%E5%90%8C%E6%84%8F"));

        a.findViewById(R.id.tv_name).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FriendsDataActivity.class.getName(), next.getComponent().getClassName());
        // The author's id is passed in the "type" extra.
        assertEquals("me", next.getStringExtra("type"));

        a.findViewById(R.id.tv_delete).performClick();
        TestServer.await(a::isFinishing);
        assertTrue(ShadowToast.showedToast("删除成功"));
        // Deleting leaves a sticky String event "1"; it is removed so it does not reach later
        // tests.
        assertEquals("1", EventBus.getDefault().getStickyEvent(String.class));
        EventBus.getDefault().removeAllStickyEvents();
    }
}
