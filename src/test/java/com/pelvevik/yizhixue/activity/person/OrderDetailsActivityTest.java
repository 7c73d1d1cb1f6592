/*
 * Drives the order list screen against the stubbed TestServer replies through one ordered
 * scenario: first page load, a failed then successful next-page load, opening an order from a row,
 * and switching between the two type tabs down to the empty placeholder. Each stage depends on the
 * replies set just before it and on the rows left by the stage before. The next-page calls go to
 * the separate saveOrderMore endpoint, while tab switches restart saveOrder at page 1.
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
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {
    /**
     * The two rows differ in orderType and price field: the "12" row carries a money price, the
     * "23" row only orderScorePrice, which the second row shows as "300积分" with state "兑换成功".
     */
    private static final String ROWS = "{\"list\":[{\"id\":\"o1\",\"orderName\":\"伤寒论\",\"orderType\":\"12\",\"orderState\":\"1\",\"orderPrice\":\"10\"},"
            + "{\"id\":\"o2\",\"orderName\":\"艾灸盒\",\"orderType\":\"23\",\"orderState\":\"1\",\"orderScorePrice\":\"300\"}]}";

    @Test
    public void tabsLoadTheirListsEmptyShowsPlaceholderAndRowOpensOrder() throws Exception {
        Utils.setToken(YiApplication.app, "tk");
        TestServer s = new TestServer().ok("saveOrder", ROWS).ok("saveOrderMore", "{\"list\":[{\"id\":\"o3\",\"orderName\":\"金匮\"}]}");
        OrderDetailsActivity a = Robolectric.buildActivity(OrderDetailsActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Loading is asynchronous, so the wait needs both an adapter and two laid-out children
        // before any row is read.
        TestServer.await(() -> rv.getAdapter() != null && rv.getChildCount() == 2);
        // The first request has an empty type, page 1 and size 10, so the screen opens with no
        // type filter.
        assertTrue(s.lastBody("saveOrder").contains("type=&page=1&size=10"));
        assertEquals("伤寒论", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("300积分", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_price)).getText().toString());
        assertEquals("兑换成功", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_state)).getText().toString());

        // A failed next page must surface its message as a toast. The retry still asks for page 2,
        // which proves the failure did not advance the page counter (otherwise it would ask for
        // page 3).
        s.failure("saveOrderMore", "2", "服务器繁忙");
        a.onLoadMore();
        TestServer.await(() -> "服务器繁忙".equals(ShadowToast.getTextOfLatestToast()));
        s.ok("saveOrderMore", "{\"list\":[{\"id\":\"o3\",\"orderName\":\"金匮\"}]}");
        a.onLoadMore();
        TestServer.await(() -> rv.getAdapter().getItemCount() == 3);
        assertTrue(s.lastBody("saveOrderMore").contains("page=2"));

        // Row 1 is o2, so its id must reach OrderDetailActivity as the orderId extra.
        rv.getChildAt(1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o2", next.getStringExtra("orderId"));

        s.ok("saveOrder", "{\"list\":[]}");
        // Tapping tv_change asks for type 23 from page 1. The empty list it gets back hides the
        // RecyclerView and shows ll_null.
        a.findViewById(R.id.tv_change).performClick();
        TestServer.await(() -> a.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rv.getVisibility());
        assertTrue(s.lastBody("saveOrder").contains("type=23&page=1"));
        // tv_course switches the request back to type 12.
        a.findViewById(R.id.tv_course).performClick();
        TestServer.await(() -> s.lastBody("saveOrder").contains("type=12"));
    }
}
