package com.pelvevik.yizhixue.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.fragment.TechnologiesFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MedicineVideoActivityTest {

    static final String COURSE = "{\"id\":\"%s\",\"title\":\"%s\",\"isFree\":\"1\",\"price\":\"9\",\"showPlayCount\":\"3\",\"teacher\":{\"name\":\"王\"}}";

    static String page(String... ids) {
        StringBuilder b = new StringBuilder("{\"list\":[");
        for (int i = 0; i < ids.length; i++) b.append(i > 0 ? "," : "").append(String.format(COURSE, ids[i], "课" + ids[i]));
        return b.append("]}").toString();
    }

    @Test
    public void tabsComeFromGetIndexAndACategoryListLoadsRefreshesLoadsMoreAndOpensCourse() throws Exception {
        TestServer s = new TestServer()
                .ok("getIndex", "{\"childrenList\":[{\"regionName\":\"针灸\",\"regionId\":\"r1\",\"childrenList\":[]}]}")
                .ok("getPublicList", page("c1", "c2"))
                .ok("getPublicListMore", page("c3"));
        Intent in = new Intent().putExtra("index", 2);
        MedicineVideoActivity a = Robolectric.buildActivity(MedicineVideoActivity.class, in).setup().get();
        TestServer.await(() -> CourseDetailsActivityTest.find(a, TechnologiesFragment.class) != null);
        assertTrue(s.lastBody("getIndex").contains("name=%E4%B8%AD%E5%8C%BB%E8%A7%86%E9%A2%91"));
        TechnologiesFragment tech = CourseDetailsActivityTest.find(a, TechnologiesFragment.class);
        RecyclerView list = tech.getView().findViewById(R.id.re_choice);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        assertTrue(s.requests.stream().anyMatch(r -> r.getBody().clone().readUtf8().contains("firstType=r1")));

        SmartRefreshLayout refresh = a.findViewById(R.id.refresh_layout);
        a.onLoadMore(refresh);
        TestServer.await(() -> s.called("getPublicListMore") && list.getAdapter().getItemCount() >= 3);
        assertTrue(s.lastBody("getPublicListMore").contains("page=2"));
        s.ok("getPublicList", page("c9"));
        a.onRefresh(refresh);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);

        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c9", next.getStringExtra("id"));
    }
}
