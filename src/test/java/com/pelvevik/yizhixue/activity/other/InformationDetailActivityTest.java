/*
 * Walks the article detail screen end to end against stubbed endpoints. The page URL loads into
 * the WebView, and the first comment page plus a load-more page fill the list. Posting a comment,
 * replying to one and praising one each trigger a reload of setCommentList, counted through the
 * shared s field. The test then opens the replies dialog for the first comment, toggles favourite
 * twice and opens the share dialog. Comment text goes through the app's latest PopupWindow,
 * reached by send.
 */
package com.pelvevik.yizhixue.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InformationDetailActivityTest {
    /**
     * Assigned at the start of the test. count reads its requests, so calling count before that
     * throws NullPointerException.
     */
    private TestServer s;

    /**
     * Builds one comment JSON with a nested commentor, commentCount 1, praiseUser 0 and
     * praiseCount 3. The id, nick and text are pasted in raw.
     */
    private static String comment(String id, String nick, String text) {
        return "{\"id\":\"" + id + "\",\"commentor\":{\"nickName\":\"" + nick + "\",\"headImg\":\"h.png\"},\"commentContext\":\"" + text
                + "\",\"createTime\":\"05-01\",\"commentCount\":\"1\",\"praiseUser\":\"0\",\"praiseCount\":\"3\"}";
    }

    /**
     * Matches on the "/name" path suffix, so counting "setCommentList" never includes
     * "setCommentListMore" requests.
     */
    private int count(String name) {
        int n = 0;
        for (okhttp3.mockwebserver.RecordedRequest r : s.requests) {
            if (r.getPath().endsWith("/" + name)) n++;
        }
        return n;
    }

    private void send(InformationDetailActivity a, String text) {
        // Takes the most recent popup, so send must follow a click that opened the comment popup.
        PopupWindow pop = shadowOf(a.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.et_comment)).setText(text);
        pop.getContentView().findViewById(R.id.tv_send).performClick();
    }

    @Test
    public void articleLoadsCommentsAndRepliesPraiseFavouriteAndShare() throws Exception {
        // In the setCommentAppendList stub, substring(1) drops the opening brace of the r1
        // comment. The "{\"parentAppend\":...," prefix then becomes the start of that single
        // append object.
        s = new TestServer().ok("setInformationDetail", "{\"jumpUrl\":\"https://news.example/a1\"}")
                .ok("setCommentList", "{\"list\":[" + comment("m1", "李四", "好文") + "]}")
                .ok("setCommentListMore", "{\"list\":[" + comment("m2", "王五", "受教") + "]}")
                .ok("setCollectInfo", "{\"collenc\":\"1\"}")
                .ok("setComment", "{}").ok("setCommentAppend", "{}").ok("setPraise", "{}")
                .ok("setCommentAppendList", "{\"id\":\"m1\",\"commentor\":{\"nickName\":\"李四\",\"headImg\":\"h.png\"},\"createTime\":\"05-01\","
                        + "\"commentContext\":\"好文\",\"praiseUser\":\"1\",\"praiseCount\":\"4\",\"commentAppends\":[" + "{\"parentAppend\":" + comment("m1", "李四", "好文") + "," + comment("r1", "赵六", "同感").substring(1) + "]}")
                .ok("share", "{\"title\":\"春季养生\",\"url\":\"https://news.example/a1\"}");
        InformationDetailActivity a = Robolectric.buildActivity(InformationDetailActivity.class,
                new Intent().putExtra("id", "n5")).setup().get();
        RecyclerView rows = a.findViewById(R.id.re_comment);
        TestServer.await(() -> rows.getChildCount() == 1);
        TestServer.await(() -> "https://news.example/a1".equals(shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadedUrl()));
        // The first page is requested as page 1 with size 10 and type 0 for object n5.
        assertTrue(s.lastBody("setCommentList").contains("objectId=n5&type=0&page=1&size=10"));
        assertEquals("好文", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_com)).getText().toString());
        a.onLoadMore();
        TestServer.await(() -> rows.getChildCount() == 2);
        assertTrue(s.lastBody("setCommentListMore").contains("page=2"));

        a.findViewById(R.id.tv_comment).performClick();
        send(a, "写得好");
        // A successful post reloads the first page, taking the count from 1 to 2. The reply and
        // the praise below take it to 3 and 4.
        TestServer.await(() -> count("setCommentList") == 2);
        // The content is the UTF-8 percent-encoded form of "写得好".
        assertTrue(s.lastBody("setComment").contains("objectId=n5&type=0&content=%E5%86%99%E5%BE%97%E5%A5%BD"));

        rows.getChildAt(0).findViewById(R.id.tv_com).performClick();
        PopupWindow pop = shadowOf(a.getApplication()).getLatestPopupWindow();
        // Tapping a comment's text prefills "@nick:" for a reply to that comment.
        assertEquals("@李四:", ((EditText) pop.getContentView().findViewById(R.id.et_comment)).getText().toString());
        send(a, "@李四:同意");
        TestServer.await(() -> count("setCommentList") == 3);
        // The reply goes to setCommentAppend with commentId m1. The '@' and ':' are encoded too,
        // as %40 and %3A.
        assertTrue(s.lastBody("setCommentAppend").contains("commentId=m1&content=%40%E6%9D%8E%E5%9B%9B%3A%E5%90%8C%E6%84%8F"));

        rows.getChildAt(0).findViewById(R.id.lv_praise).performClick();
        TestServer.await(() -> count("setCommentList") == 4);
        assertTrue(s.lastBody("setPraise").contains("commentId=m1"));

        rows.getChildAt(0).findViewById(R.id.comment_num).performClick();
        Dialog replies = ShadowDialog.getLatestDialog();
        RecyclerView list = replies.findViewById(R.id.re_choice);
        TestServer.await(() -> list.getChildCount() == 1);
        // The dialog header shows the parent's nickname, and its list holds the single append r1.
        assertEquals("李四", ((TextView) replies.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("同感", ((TextView) list.getChildAt(0).findViewById(R.id.tv_com)).getText().toString());
        replies.findViewById(R.id.tv_close).performClick();

        a.findViewById(R.id.iv_collection).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The second click flips favourite back, so the toast changes from saved to cancelled.
        a.findViewById(R.id.iv_collection).performClick();
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.iv_share).performClick();
        // Waits for a showing dialog other than the replies dialog, which is the share sheet.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != replies && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat).getVisibility());
        assertTrue(s.lastBody("share").contains("type=1&objectId=n5"));
    }
}
