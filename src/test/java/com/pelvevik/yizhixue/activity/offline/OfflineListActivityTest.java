package com.pelvevik.yizhixue.activity.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.elchee.ElcheeShareActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfflineListActivityTest {

    static String page(String... ids) {
        StringBuilder b = new StringBuilder("{\"list\":[");
        for (int i = 0; i < ids.length; i++) {
            b.append(i > 0 ? "," : "").append("{\"id\":\"").append(ids[i]).append("\",\"title\":\"沙龙").append(ids[i])
                    .append("\",\"isFree\":\"1\",\"baomingStatus\":\"1\"}");
        }
        return b.append("]}").toString();
    }

    @Test
    public void pagedListLoadsMoreAndATapOpensTheDetailWithItsId() throws Exception {
        TestServer s = new TestServer().ok("getOfflineList", page("o1", "o2")).ok("getOfflineListMore", page("o3"));
        OfflineListActivity a = Robolectric.buildActivity(OfflineListActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.re_choice);
        TestServer.await(() -> list.getAdapter() != null);
        assertTrue(s.lastBody("getOfflineList").contains("page=1"));
        a.onLoadMore((SmartRefreshLayout) a.findViewById(R.id.refresh_layout));
        TestServer.await(() -> list.getAdapter().getItemCount() >= 3);
        assertTrue(s.lastBody("getOfflineListMore").contains("page=2"));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        assertEquals("沙龙o3", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_title)).getText().toString());

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OfflineDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o3", next.getStringExtra("id"));
        assertEquals("103", next.getStringExtra("goodsId"));

        OfflineDetailActivity d = Robolectric.buildActivity(OfflineDetailActivity.class, next).setup().get();
        d.findViewById(R.id.tv_share).performClick();
        Intent share = shadowOf(d).getNextStartedActivity();
        assertEquals(ElcheeShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("103", share.getStringExtra("goodsId"));
        assertEquals("o3", share.getStringExtra("offlineTrainId"));
    }
}
