/*
 * Checks DiscussionFragment paging and row actions against TestServer stubs. A refresh loads page
 * 1 from talkList for zone Z1, and load-more takes page 2 from the separate talkListMore endpoint.
 * A praise raises only the tapped row's count, and the text area opens the detail screen. A
 * comment sent from the row triggers a fresh talkList load.
 */
package com.pelvevik.yizhixue.fragment;

import static com.pelvevik.yizhixue.fragment.ApricotFragmentTest.DISCUSSION;
import static com.pelvevik.yizhixue.fragment.ApricotFragmentTest.inDialog;
import static com.pelvevik.yizhixue.fragment.ApricotFragmentTest.list;
import static com.pelvevik.yizhixue.fragment.ApricotFragmentTest.next;
import static com.pelvevik.yizhixue.fragment.ApricotFragmentTest.row;
import static com.pelvevik.yizhixue.fragment.ApricotFragmentTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.friends.DiscussDetailsActivity;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DiscussionFragmentTest {

    @Test
    public void discussionsFillPagePraiseAndOpenDetail() throws Exception {
        // All list and praise replies are registered up front, so every later call finds its stub.
        TestServer server = new TestServer().ok("talkList", list(String.format(DISCUSSION, "1", "1")))
                .ok("talkListMore", list(String.format(DISCUSSION, "2", "2"))).ok("dianzan", "{}");
        Utils.setToken(YiApplication.app, "tk");
        DiscussionFragment f = new DiscussionFragment(new ViewPager(YiApplication.app), new SmartRefreshLayout(YiApplication.app), "Z1");
        ApricotFragmentTest.host(f);
        // The list is requested by an explicit onRefresh after hosting, and pending work is
        // drained before the first row is read.
        f.onRefresh();
        TestServer.drain();
        assertEquals("题1", rowText(row(f, R.id.recycler_view, 0), R.id.tv_discussion_title));
        assertTrue(server.lastBody("talkList").contains("zoneId=Z1"));
        f.onLoadMore();
        View second = row(f, R.id.recycler_view, 1);
        // Page 2 appears at index 1, after the first page's row, and its request carries page=2.
        assertTrue(server.lastBody("talkListMore").contains("page=2"));

        second.findViewById(R.id.layout_discussion_praise).performClick();
        // Worked example: the tapped second row goes to 6 while the untouched first row still
        // shows 5.
        TestServer.await(() -> "6".equals(rowText(row(f, R.id.recycler_view, 1), R.id.tv_discussion_praise_num)));
        assertEquals("5", rowText(row(f, R.id.recycler_view, 0), R.id.tv_discussion_praise_num));
        row(f, R.id.recycler_view, 1).findViewById(R.id.layout_tv).performClick();
        Intent i = next(f);
        assertEquals(DiscussDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("d2", i.getStringExtra("id"));
        // isPrise is "1" here, after the praise above; commentNum carries the row's comment count
        // as a string.
        assertEquals("1", i.getStringExtra("isPrise"));
        assertEquals("2", i.getStringExtra("commentNum"));

        // a comment from the row's comment button is sent and the list shown again
        row(f, R.id.recycler_view, 1).findViewById(R.id.layout_discussion_comment).performClick();
        ((EditText) inDialog(R.id.circleEt)).setText("好");
        server.ok("setComment", "{}");
        // Clearing the recorded requests means called("talkList") can only see a list request made
        // after the publish, not the one from the initial refresh.
        server.requests.clear();
        inDialog(R.id.stv_publish).performClick();
        TestServer.await(() -> server.called("talkList"));
        String body = server.lastBody("setComment");
        // The comment is sent for the second discussion's id d2 with type 3.
        assertTrue(body, body.contains("objectId=d2") && body.contains("type=3"));
        // The comment dialog is closed once publishing is done.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
