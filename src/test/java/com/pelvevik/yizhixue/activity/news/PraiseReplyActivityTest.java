/*
 * Robolectric tests for PraiseReplyActivity, which lists praises (type "0") or replies (type "1").
 * Rows are built from JSON: USER is the commentor block shared by a reply and the comment it
 * answers, and reply() wraps an id and a target, an article or a video, into one list item. Each
 * test waits until both rows are laid out, then checks row text, where a row tap leads, and the
 * requests sent by praising and answering.
 */
package com.pelvevik.yizhixue.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.other.InformationDetailActivity;
import com.pelvevik.yizhixue.activity.video.PlayVideoActivity;
import org.robolectric.util.ReflectionHelpers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PraiseReplyActivityTest {
    private static final String USER = "\"commentor\":{\"nickName\":\"李\",\"headImg\":\"h.png\"}";

    /**
     * parentTarget is spliced into the parent comment, so an empty medicineArticleEntity plus a
     * videoEntity makes a video reply; the reply's text is "回复" plus its id.
     */
    private static String reply(String id, String parentTarget) {
        return "{\"createTime\":\"2024-03-07 10:00:00\",\"commentEntity\":{\"id\":\"" + id + "\"," + USER + ",\"commentContext\":\"回复" + id
                + "\",\"parentAppend\":{" + USER + ",\"commentContext\":\"原评论\"," + parentTarget + "}}}";
    }

    /**
     * The "type" extra alone picks which list the screen loads.
     */
    private PraiseReplyActivity open(String type) {
        Intent i = new Intent().putExtra("type", type);
        return Robolectric.buildActivity(PraiseReplyActivity.class, i).setup().get();
    }

    @Test
    public void praisesAreListed() throws Exception {
        TestServer s = new TestServer().ok("setPushPraise", "{\"list\":[{\"createTime\":\"2024-03-07 10:00:00\",\"commentPraiseEntity\":{"
                + "\"userEntity\":{\"nickName\":\"王\"},\"praisePushStr\":\"赞了你的评论\",\"commentEntity\":{" + USER
                + ",\"commentContext\":\"好文\",\"medicineArticleEntity\":{\"id\":\"a1\",\"img\":\"x.png,y.png\",\"materTitle\":\"经方\"}}}},"
                + "{\"createTime\":\"2024-03-07 10:00:00\",\"commentPraiseEntity\":{\"userEntity\":{\"nickName\":\"赵\"},\"commentEntity\":{" + USER
                + ",\"commentContext\":\"旧课\",\"medicineArticleEntity\":{},\"videoEntity\":{\"id\":\"v1\"}}}}]}");
        // Row 0 praises an article with two images; row 1 has an empty article and a video without
        // a class title.
        PraiseReplyActivity a = open("0");
        RecyclerView rv = a.findViewById(R.id.rv_praise);
        TestServer.await(() -> rv.getChildCount() == 2);
        assertEquals("王", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("赞了你的评论", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // A createTime of 2024-03-07 10:00:00 is shown as month and day, 03/07.
        assertEquals("03/07", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
        assertEquals("经方", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The praised comment shows, a praise row has no reply button, and a course that is gone shows no course block.
        assertTrue(rv.getChildAt(0).findViewById(R.id.tv_content1).isShown());
        assertEquals("好文", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_content1)).getText().toString());
        assertFalse(rv.getChildAt(0).findViewById(R.id.tv_replay).isShown());
        assertFalse(rv.getChildAt(1).findViewById(R.id.tv_title).isShown());
        assertTrue(s.called("setPushPraise"));
    }

    @Test
    public void repliesOpenTheirArticleOrVideoAndCanBePraisedAndAnswered() throws Exception {
        TestServer s = new TestServer().ok("setPushComment", "{\"list\":["
                + reply("r1", "\"medicineArticleEntity\":{\"id\":\"a1\",\"img\":\"x.png\",\"materTitle\":\"经方\"}") + ","
                + reply("r2", "\"medicineArticleEntity\":{},\"videoEntity\":{\"id\":\"v1\",\"clazzEntity\":{\"title\":\"针灸课\"}}") + "]}")
                .ok("setPraise", "{}").ok("setCommentAppend", "{}");
        PraiseReplyActivity a = open("1");
        RecyclerView rv = a.findViewById(R.id.rv_praise);
        TestServer.await(() -> rv.getChildCount() == 2);
        // The first load asks for page 1 with 15 rows.
        assertTrue(s.lastBody("setPushComment").contains("page=1&size=15"));
        // A video reply takes its title from clazzEntity.title.
        assertEquals("针灸课", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        // r1, whose parent names article a1, opens the article detail; r2, whose article is empty,
        // opens video v1.
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("a1", next.getStringExtra("id"));
        rv.getChildAt(1).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("v1", next.getStringExtra("id"));

        // Praising sends setPraise and then reloads the list, so at least two new requests are
        // awaited, and the last must be the reload.
        int before = s.requests.size();
        rv.getChildAt(1).findViewById(R.id.tv_praise).performClick();
        TestServer.await(() -> s.requests.size() >= before + 2);
        assertTrue(s.lastBody("setPraise").contains("commentId=r2"));
        assertTrue(s.requests.get(s.requests.size() - 1).getPath().endsWith("/setPushComment"));

        // The reload rebinds the list, so the rows are awaited again before they are read.
        TestServer.await(() -> rv.getChildCount() == 2);
        rv.getChildAt(0).findViewById(R.id.tv_replay).performClick();
        // The reply popup is read from the activity's popupWindow field by reflection.
        PopupWindow pop = ReflectionHelpers.getField(a, "popupWindow");
        EditText et = pop.getContentView().findViewById(R.id.et_comment);
        // The box is pre-filled with "@", the commentor's nickName and a colon.
        assertEquals("@李:", et.getText().toString());
        et.setText("@李: 多谢");
        pop.getContentView().findViewById(R.id.tv_send).performClick();
        TestServer.await(() -> s.called("setCommentAppend") && ShadowToast.getLatestToast() != null);
        // Answering row 0 sends its id, r1.
        assertTrue(s.lastBody("setCommentAppend").contains("commentId=r1"));
        // The confirmation toast uses a custom view holding R.id.iv.
        assertNotNull(ShadowToast.getLatestToast().getView().findViewById(R.id.iv));
    }
}
