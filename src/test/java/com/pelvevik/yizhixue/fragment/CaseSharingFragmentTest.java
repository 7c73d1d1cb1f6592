/*
 * Drives CaseSharingFragment through one long scenario against TestServer stubs. The first page
 * loads for zone Z1, load-more appends page 2, and the second row is liked, shared and its poster
 * opened. A refresh then replaces the list. After that, the user's own comment on the second post
 * is deleted and a reply to another user's comment is sent. Each stub is registered with ok before
 * the tap that sends its request, and lastBody checks the form fields of the latest request to
 * that endpoint.
 */
package com.pelvevik.yizhixue.fragment;

import static com.pelvevik.yizhixue.fragment.ApricotFragmentTest.POST;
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.friends.FriendsDataActivity;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.bean.User;
import com.pelvevik.yizhixue.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CaseSharingFragmentTest {

    @Test
    public void casesFillPageLikeShareAndDeleteOwnComment() throws Exception {
        // Row 0 is read right after hosting, so the first page, one post built from the shared
        // POST template, is requested as the fragment starts.
        TestServer server = new TestServer().ok("momentsList", list(String.format(POST, "1", "1", "1")));
        Utils.setToken(YiApplication.app, "tk");
        // The nickname "我" set here is what the second row's like list gains below.
        YiApplication.app.setUserInfo(new Gson().fromJson("{\"id\":\"me\",\"nickName\":\"我\"}", User.class));
        CaseSharingFragment f = new CaseSharingFragment(new ViewPager(YiApplication.app), new SmartRefreshLayout(YiApplication.app), "Z1");
        ApricotFragmentTest.host(f);
        assertEquals("李四", rowText(row(f, R.id.case_sharing_recyclerView, 0), R.id.tv_name));
        assertTrue(server.lastBody("momentsList").contains("zoneId=Z1"));
        // Re-registering the same endpoint gives the next load-more the second post. It lands at
        // index 1, so the page is appended rather than replacing the first.
        server.ok("momentsList", list(String.format(POST, "2", "2", "2")));
        f.onLoadMore();
        View p = row(f, R.id.case_sharing_recyclerView, 1);
        assertTrue(server.lastBody("momentsList").contains("page=2"));

        // Both replies are registered before the taps that send their requests.
        server.ok("clickZan", "null").ok("share", "{\"title\":\"\",\"content\":\"\"}");
        p.findViewById(R.id.base_like_view).performClick();
        TestServer.await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // Worked example: the row already names A, and liking adds the current user's nickname,
        // giving "A,我".
        assertEquals("A,我", rowText(p, R.id.tv_zan_name));
        p.findViewById(R.id.share_view).performClick();
        // The share sheet is recognised by its WeChat button in the latest dialog.
        TestServer.await(() -> inDialog(R.id.share_wechat) != null);
        p.findViewById(R.id.tv_name).performClick();
        Intent i = next(f);
        assertEquals(FriendsDataActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("u9", i.getStringExtra("type"));

        // the list is shown again; deleting an own comment of the second post updates that row
        server.ok("momentsList", list(String.format(POST, "1", "1", "1"), String.format(POST, "2", "2", "2")));
        // Two posts after a refresh give two rows, not four, so a refresh replaces the list
        // instead of appending.
        f.onRefresh();
        TestServer.await(() -> ((RecyclerView) f.getView().findViewById(R.id.case_sharing_recyclerView)).getAdapter().getItemCount() == 2);
        // Settling lets the rebuilt rows lay out before a row's nested comment list is read.
        TestServer.settle();
        RecyclerView shown = row(f, R.id.case_sharing_recyclerView, 1).findViewById(R.id.rcy_discuss);
        TestServer.await(() -> shown.findViewHolderForAdapterPosition(0) != null);
        // Tapping a comment's date opens its action dialog; for this first comment it offers
        // delete.
        shown.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_publish_date).performClick();
        // Registered after the dialog opens but still before the delete tap sends the request.
        server.ok("delDiscuss", "null");
        inDialog(R.id.tv_del).performClick();
        TestServer.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.lastBody("delDiscuss").contains("momentId=p2&commentId=k1"));
        // The deleted comment leaves the nested list, taking it from two comments to one without a
        // reload.
        assertEquals(1, shown.getAdapter().getItemCount());

        // a reply to another user's comment is sent and shown under the post
        shown.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_publish_date).performClick();
        // The first comment is now another user's, so the same tap opens a reply box whose hint
        // names that user.
        assertEquals("回复:王五", ((EditText) inDialog(R.id.circleEt)).getHint().toString());
        ((EditText) inDialog(R.id.circleEt)).setText("好");
        server.ok("clickDiscuss", "{\"id\":\"k3\",\"commentContext\":\"好\"}");
        inDialog(R.id.stv_publish).performClick();
        // The reply from the stub is added to the nested list, taking it back from one to two.
        TestServer.await(() -> shown.getAdapter().getItemCount() == 2);
        String body = server.lastBody("clickDiscuss");
        assertTrue(body, body.contains("commentId=p2") && body.contains("commentObjectId=u8"));
        // The comment dialog closes once the reply is sent.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
