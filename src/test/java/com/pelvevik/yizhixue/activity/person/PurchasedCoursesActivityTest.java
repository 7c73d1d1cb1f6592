/*
 * Checks the purchased-courses screen's three tabs and that each row opens the detail screen of
 * its tab. The course tab uses getClazzList plus getClazzListMore for later pages, the live tab
 * uses getOrderSeedingList, and the offline tab uses getOffLineList. row builds one course object
 * whose online flag decides whether a tap opens anything. list wraps rows in the list envelope the
 * screen parses. All replies are stubbed up front, and the single test walks the tabs in order,
 * finally re-stubbing the offline tab empty to reach the placeholder.
 */
package com.pelvevik.yizhixue.activity.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.live.LiveDetailsActivity;
import com.pelvevik.yizhixue.activity.offline.OfflineDetailActivity;
import com.pelvevik.yizhixue.activity.video.CourseDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchasedCoursesActivityTest {
    /**
     * The id is used twice: prefixed with "g" as the row id and bare as objectId. The extras
     * asserted later ("c1", "l1", "f1") therefore show that the screens pass objectId, not id.
     */
    private static String row(String id, String title, String online) {
        return "{\"id\":\"g" + id + "\",\"objectId\":\"" + id + "\",\"title\":\"" + title + "\",\"packageName\":\"\",\"online\":\"" + online
                + "\",\"teacher\":{\"name\":\"张\",\"label\":\"教授\"}}";
    }

    private static String list(String... rows) {
        return "{\"list\":[" + String.join(",", rows) + "]}";
    }

    @Test
    public void eachTabListsItsCoursesAndRowsOpenTheirScreens() throws Exception {
        TestServer s = new TestServer().ok("getClazzList", list(row("c1", "伤寒论", "1"), row("c2", "金匮", "0")))
                .ok("getClazzListMore", list(row("c3", "温病", "1")))
                .ok("getOrderSeedingList", list(row("l1", "直播", "1")))
                .ok("getOffLineList", list(row("f1", "沙龙", "1")));
        // The type extra "1" starts the screen on the course tab, whose endpoint is getClazzList.
        Intent start = new Intent().putExtra("type", "1");
        PurchasedCoursesActivity a = Robolectric.buildActivity(PurchasedCoursesActivity.class, start).setup().get();
        RecyclerView rv = a.findViewById(R.id.re_choice);
        TestServer.await(() -> rv.getChildCount() == 2);
        assertEquals("伤寒论", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // A positive width shows the title was laid out, not only bound to text.
        assertTrue(rv.getChildAt(0).findViewById(R.id.tv_title).getWidth() > 0);
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.tv_new).getVisibility());
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra("id"));
        // The second row has online "0", so tapping it gives the 该课已下架 toast instead of starting a
        // screen.
        rv.getChildAt(1).performClick();
        assertEquals("该课已下架", ShadowToast.getTextOfLatestToast());

        // Pending work is drained first, so the next-page load starts from a settled first page.
        TestServer.drain();
        a.onLoadMore();
        TestServer.await(() -> rv.getAdapter().getItemCount() == 3);
        // The next-page request goes to getClazzListMore with page 2, and its one row makes three
        // items.
        assertTrue(s.lastBody("getClazzListMore").contains("page=2"));

        a.findViewById(R.id.tv_purch2).performClick();
        // After the tab switch the wait needs the single live row both in the adapter and laid out
        // before it can be clicked.
        TestServer.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1 && rv.getChildCount() == 1);
        rv.getChildAt(0).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(LiveDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("l1", next.getStringExtra("id"));

        a.findViewById(R.id.tv_purch3).performClick();
        // called() confirms the offline endpoint was hit, and the title check confirms the live
        // row was replaced rather than kept.
        TestServer.await(() -> s.called("getOffLineList") && rv.getChildCount() == 1
                && "沙龙".equals(((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString()));
        rv.getChildAt(0).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(OfflineDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("f1", next.getStringExtra("id"));
        // Offline rows pass a fixed goodsId extra alongside the id.
        assertEquals("103", next.getStringExtra("goodsId"));

        // An empty offline reply hides the rows behind the ll_null placeholder.
        s.ok("getOffLineList", list());
        a.findViewById(R.id.tv_purch3).performClick();
        TestServer.await(() -> a.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);
    }
}
