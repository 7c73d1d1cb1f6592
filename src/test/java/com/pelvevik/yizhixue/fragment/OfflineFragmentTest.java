/*
 * Exercises the offline tab at index 1: the first page load, a pull-up that appends page 2, a
 * pull-down refresh that goes back to page 1, and the detail screen a row opens. Replies come from
 * a TestServer with two stubbed endpoints, and drag produces the finger gestures on the refresh
 * layout. Before each gesture the list is scrolled to the edge it pulls from, and the test waits
 * until the list can scroll no further that way.
 */
package com.pelvevik.yizhixue.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.MainActivity;
import com.pelvevik.yizhixue.activity.MainScreen;
import com.pelvevik.yizhixue.activity.offline.OfflineDetailActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfflineFragmentTest {

    /**
     * Builds one list entry; subTitle, isFree and baomingStatus are the same for every row.
     */
    private static String item(String id, String title) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"subTitle\":\"地点\",\"isFree\":\"1\",\"baomingStatus\":\"1\"}";
    }

    /** A finger drag over the refresh layout: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    public static void drag(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        // The start y is 50 for a pull down and 300 for a pull up; with dy=-1200 the finger ends
        // at -900.
        float y = dy > 0 ? 50 : 300;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        // Ten ACTION_MOVE events 10 ms apart split dy evenly: with dy=1200 from y=50 the steps go
        // 170, 290, up to 1250, and the UP at t+120 lands on that last point.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, y + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, y + dy, 0));
    }

    @Test
    public void offlineTabListsRefreshesLoadsMoreAndOpensDetail() throws Exception {
        TestServer server = new TestServer()
                .ok("getOfflineList", "{\"list\":[" + item("o1", "针灸班") + "," + item("o2", "推拿班") + "]}")
                .ok("getOfflineListMore", "{\"list\":[" + item("o4", "艾灸班") + "]}");
        MainActivity main = MainScreen.start(server).get();
        main.getTab().setCurrentTab(1);
        TestServer.settle();
        View page = MainScreen.shown(main).getView();
        RecyclerView list = page.findViewById(R.id.re_choice);
        TestServer.await(() -> HomeFragmentTest.texts(list).contains("推拿班"));

        TestServer.drain();
        list.scrollToPosition(1);
        TestServer.await(() -> !list.canScrollVertically(1));
        drag(page.findViewById(R.id.refresh_layout), -1200);
        // Two first-page rows plus the one row from getOfflineListMore make 3.
        TestServer.await(() -> list.getAdapter().getItemCount() == 3);
        // The app ends the load 500 ms after the reply (finishLoadMore(500)) and takes no pull until then; Robolectric's
        // clock moves on only with frames, so move it by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The load-more request must ask for the second page.
        assertTrue(server.lastBody("getOfflineListMore").contains("page=2"));
        list.scrollToPosition(2);
        TestServer.await(() -> HomeFragmentTest.texts(list).contains("艾灸班"));

        // Clearing the recorded requests makes called("getOfflineList") below true only for the
        // refresh, not for the first load.
        server.requests.clear();
        TestServer.drain();
        list.scrollToPosition(0);
        TestServer.await(() -> !list.canScrollVertically(-1));
        drag(page.findViewById(R.id.refresh_layout), 1200);
        TestServer.await(() -> server.called("getOfflineList"));
        assertTrue(server.lastBody("getOfflineList").contains("page=1&size=10"));
        // The refresh replaces the rows rather than appending them: the count drops from 3 back to
        // the 2 rows of page 1.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);

        // Child 1 is the 推拿班 row with id o2; goodsId 103 is not in any reply, so it does not come
        // from the row data.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OfflineDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o2", next.getStringExtra("id"));
        assertEquals("103", next.getStringExtra("goodsId"));
    }
}
