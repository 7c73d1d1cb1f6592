/*
 * Runs the solicitation detail screen opened with id z1 and type "4". It checks the title, the
 * WebView URL from zhengjilingInfo, paged comments, posting a comment, praising, the replies
 * dialog and sharing. tap clicks and then idles the main looper, so UI work posted by the click
 * runs before the next step. comments builds a list response with one minimal comment per id.
 */
package com.pelvevik.yizhixue.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TrailerDetailActivityTest {

    /**
     * Every comment has the same text and author, and only the id differs. Ids are pasted in raw
     * and joined with commas.
     */
    static String comments(String... ids) {
        StringBuilder b = new StringBuilder("{\"list\":[");
        for (int i = 0; i < ids.length; i++) {
            b.append(i > 0 ? "," : "").append("{\"id\":\"").append(ids[i]).append("\",\"commentContext\":\"好\",\"commentCount\":\"1\",")
                    .append("\"praiseCount\":\"0\",\"praiseUser\":\"0\",\"commentor\":{\"nickName\":\"甲\",\"headImg\":\"h.png\"}}");
        }
        return b.append("]}").toString();
    }

    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void solicitationDetailShowsPageCommentsWritesRepliesAndShares() throws Exception {
        TestServer s = new TestServer().ok("zhengjilingInfo", "{\"jumpUrl\":\"https://h5.example/z1\"}")
                .ok("setCommentList", comments("m1")).ok("setCommentListMore", comments("m2"))
                .ok("setComment", "{}").ok("setPraise", "{}").ok("share", "{\"title\":\"征集\",\"url\":\"https://h5.example/s\"}")
                .ok("setCommentAppendList", "{\"id\":\"m1\",\"commentContext\":\"好\",\"createTime\":\"今天\",\"praiseCount\":\"\","
                        + "\"commentor\":{\"nickName\":\"甲\",\"headImg\":\"h.png\"},\"commentAppends\":[]}");
        TrailerDetailActivity a = Robolectric.buildActivity(TrailerDetailActivity.class,
                new Intent().putExtra("id", "z1").putExtra("type", "4")).setup().get();
        assertEquals("征集令", ((TextView) a.findViewById(R.id.tv_main_title)).getText().toString());
        WebView web = a.findViewById(R.id.web);
        TestServer.await(() -> "https://h5.example/z1".equals(shadowOf(web).getLastLoadedUrl()));
        RecyclerView list = a.findViewById(R.id.re_comment);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        String body = s.lastBody("setCommentList");
        // Checks that the id appears and that some field equals 4 followed by another field,
        // without pinning the parameter name.
        assertTrue(body, body.contains("z1") && body.contains("=4&"));

        a.onLoadMore();
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(s.lastBody("setCommentListMore").contains("page=2"));

        tap(a.findViewById(R.id.tv_comment));
        PopupWindow pop = shadowOf(a.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.et_comment)).setText("想参加");
        tap(pop.getContentView().findViewById(R.id.tv_send));
        TestServer.await(() -> s.called("setComment"));
        body = s.lastBody("setComment");
        assertTrue(body, body.contains("z1") && body.contains("=4&"));
        // Once pending work is drained, the comment box must be emptied and show its hint again.
        TestServer.drain();
        TextView write = a.findViewById(R.id.tv_comment);
        assertEquals("", write.getText().toString());
        assertEquals("写评论...", write.getHint().toString());

        // Measuring and laying out the list at 1000x3000 makes it bind rows, so the view holder at
        // position 0 can be looked up.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lv_praise));
        TestServer.await(() -> s.called("setPraise"));
        assertTrue(s.lastBody("setPraise").contains("m1"));
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.comment_num));
        Dialog replies = ShadowDialog.getLatestDialog();
        TestServer.await(() -> "甲".equals(((TextView) replies.findViewById(R.id.tv_name)).getText().toString()));
        assertTrue(s.lastBody("setCommentAppendList").contains("m1"));

        tap(a.findViewById(R.id.iv_share));
        TestServer.await(() -> s.called("share"));
        // Only checks that some field of the share request equals 16 and is followed by another
        // field.
        assertTrue(s.lastBody("share").contains("=16&"));
        // Waits for a dialog other than the replies dialog that contains the WeChat share button.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != replies && ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat) != null);
    }
}
