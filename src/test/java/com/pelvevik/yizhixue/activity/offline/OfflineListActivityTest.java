/*
 * Robolectric test for the offline salon list and its detail screen. page builds a list reply of
 * free, open items from ids, and text reads a TextView by id. The test loads page 1, makes the
 * first load-more fail, retries it by dragging again, and opens the third salon. It then checks
 * that the detail fills from getOfflineInfo and that buying and sharing start the right screens
 * with the right extras. TestServer.drain and settle let pending replies and posted work finish
 * between steps, so each drag starts from a quiet list.
 */
package com.pelvevik.yizhixue.activity.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.elchee.ElcheeShareActivity;
import com.pelvevik.yizhixue.activity.video.PayOrderActivity;
import com.pelvevik.yizhixue.fragment.OfflineFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfflineListActivityTest {

    /**
     * Each id gives a row titled "沙龙" plus the id, so the row text shows which page the row came
     * from.
     */
    static String page(String... ids) {
        StringBuilder b = new StringBuilder("{\"list\":[");
        for (int i = 0; i < ids.length; i++) {
            b.append(i > 0 ? "," : "").append("{\"id\":\"").append(ids[i]).append("\",\"title\":\"沙龙").append(ids[i])
                    .append("\",\"isFree\":\"1\",\"baomingStatus\":\"1\"}");
        }
        return b.append("]}").toString();
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void pagedListRetriesAFailedPageAndATapOpensTheFilledDetail() throws Exception {
        // getOfflineListMore first fails with a 500 and the message 服务繁忙; a success reply replaces
        // it later.
        TestServer s = new TestServer().ok("getOfflineList", page("o1", "o2")).failure("getOfflineListMore", "500", "服务繁忙")
                .ok("getOfflineInfo", "{\"title\":\"针灸沙龙\",\"img\":\"a.png\",\"lookNum\":\"30\",\"beginTime\":\"2027-03-01\","
                        + "\"address\":\"杭州\",\"buyNum\":\"12\",\"content\":\"<p>课程</p>\",\"isFree\":\"0\",\"price\":\"199\",\"markPrice\":\"299\"}");
        OfflineListActivity a = Robolectric.buildActivity(OfflineListActivity.class).setup().get();
        ViewGroup bar = a.findViewById(R.id.view);
        // The bar's second child must start to the right of the back arrow, not over it.
        assertTrue(bar.getChildAt(1).getLeft() > a.findViewById(R.id.iv_back).getRight());
        RecyclerView list = a.findViewById(R.id.re_choice);
        TestServer.await(() -> list.getAdapter() != null);
        assertTrue(s.lastBody("getOfflineList").contains("page=1"));
        TestServer.drain();
        // Scrolls to the last row before dragging for more.
        list.scrollToPosition(1);
        TestServer.settle();
        // An upward drag of 1200 pixels on the refresh layout asks for the next page; the failure
        // shows as a toast with the server's message.
        OfflineFragmentTest.drag(a.findViewById(R.id.refresh_layout), -1200);
        TestServer.await(() -> ShadowToast.showedToast("服务繁忙"));
        TestServer.drain();
        TestServer.settle();
        // The same page now succeeds with one more row, o3.
        s.ok("getOfflineListMore", page("o3"));
        OfflineFragmentTest.drag(a.findViewById(R.id.refresh_layout), -1200);
        TestServer.await(() -> list.getAdapter().getItemCount() >= 3);
        // page=2 after the failure shows that the failed page was requested again rather than
        // skipped.
        assertTrue(s.lastBody("getOfflineListMore").contains("page=2"));
        // Lays the list out so the holder for position 2 exists.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        assertEquals("沙龙o3", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_title)).getText().toString());

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OfflineDetailActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries the salon id and a goodsId, and the share intent below must carry the
        // same pair.
        assertEquals("o3", next.getStringExtra("id"));
        assertEquals("103", next.getStringExtra("goodsId"));

        OfflineDetailActivity d = Robolectric.buildActivity(OfflineDetailActivity.class, next).setup().get();
        TestServer.await(() -> "针灸沙龙".equals(text(d, R.id.tv_title)));
        // The detail request names the salon as offlineTrainId.
        assertTrue(s.lastBody("getOfflineInfo").contains("offlineTrainId=o3"));
        assertEquals("开课时间：2027-03-01", text(d, R.id.tv_begin_time));
        assertEquals("上课地点：杭州", text(d, R.id.tv_address));
        assertEquals("已报名12人", text(d, R.id.tv_buy_num));
        assertEquals(View.GONE, d.findViewById(R.id.iv_ziliao).getVisibility());
        // isFree "0" makes the button a sign-up showing the price, 199, after a ￥ sign.
        assertEquals("立即报名", text(d, R.id.tv_next));
        assertEquals("￥199", text(d, R.id.tv_next_right));
        d.findViewById(R.id.ll_next).performClick();
        // Runs work posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent pay = shadowOf(d).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // allprice is the price from the info reply, and name is its title.
        assertEquals("199", pay.getStringExtra("allprice"));
        assertEquals("针灸沙龙", pay.getStringExtra("name"));
        assertEquals("o3", pay.getStringExtra("offlineTrainId"));

        // Share opens ElcheeShareActivity with the same goodsId and offline id.
        d.findViewById(R.id.tv_share).performClick();
        Intent share = shadowOf(d).getNextStartedActivity();
        assertEquals(ElcheeShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("103", share.getStringExtra("goodsId"));
        assertEquals("o3", share.getStringExtra("offlineTrainId"));
    }
}
