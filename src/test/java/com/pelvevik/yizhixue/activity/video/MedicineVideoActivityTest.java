/*
 * Tests the video catalogue screens under Robolectric against a stubbed TestServer. getIndex
 * supplies the category regions that become tabs. The selected TechnologiesFragment then pages
 * courses through getPublicList and getPublicListMore, driven by the activity's refresh callbacks.
 * A tapped course starts the detail page with its id. A failed getIndex is checked to leave pull
 * gestures inert, and a second catalogue is checked for tab colours.
 */
package com.pelvevik.yizhixue.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.fragment.OfflineFragmentTest;
import com.pelvevik.yizhixue.fragment.TechnologiesFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MedicineVideoActivityTest {

    /**
     * A String.format template taking the course id and title. Every course is free, with fixed
     * price, play count and teacher.
     */
    static final String COURSE = "{\"id\":\"%s\",\"title\":\"%s\",\"isFree\":\"1\",\"price\":\"9\",\"showPlayCount\":\"3\",\"teacher\":{\"name\":\"王\"}}";

    static String page(String... ids) {
        // Joins one formatted course per id with commas, so page("c1", "c2") yields a list of two
        // courses titled 课c1 and 课c2.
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
        // The index extra selects the tab coloured as current, which is tab 2 in the assert below.
        Intent in = new Intent().putExtra("index", 2);
        MedicineVideoActivity a = Robolectric.buildActivity(MedicineVideoActivity.class, in).setup().get();
        TestServer.await(() -> CourseDetailsActivityTest.find(a, TechnologiesFragment.class) != null);
        assertTrue(s.lastBody("getIndex").contains("name=%E4%B8%AD%E5%8C%BB%E8%A7%86%E9%A2%91"));
        TechnologiesFragment tech = CourseDetailsActivityTest.find(a, TechnologiesFragment.class);
        RecyclerView list = tech.getView().findViewById(R.id.re_choice);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        // Scans every recorded request body for the region id, because the list request carries it
        // as firstType.
        assertTrue(s.requests.stream().anyMatch(r -> r.getBody().clone().readUtf8().contains("firstType=r1")));
        SlidingTabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals(a.getColor(R.color.color_2599D6), tabs.getTitleView(2).getCurrentTextColor());
        assertEquals(a.getColor(R.color.home_text), tabs.getTitleView(0).getCurrentTextColor());

        SmartRefreshLayout refresh = a.findViewById(R.id.refresh_layout);
        // The activity's own onLoadMore requests page 2 and appends c3.
        a.onLoadMore(refresh);
        TestServer.await(() -> s.called("getPublicListMore") && list.getAdapter().getItemCount() >= 3);
        assertTrue(s.lastBody("getPublicListMore").contains("page=2"));
        // Re-registering getPublicList changes the reply for later calls, so the refresh replaces
        // the list with the single course c9.
        s.ok("getPublicList", page("c9"));
        a.onRefresh(refresh);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);

        // The RecyclerView must be measured and laid out before findViewHolderForAdapterPosition
        // can return a holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c9", next.getStringExtra("id"));
    }

    @Test
    public void withNoCategoriesAPullOnEitherCatalogueOnlyEnds() throws Exception {
        // getIndex fails, so neither catalogue gets category tabs.
        TestServer s = new TestServer().failure("getIndex", "500", "服务繁忙");
        MedicineVideoActivity a = Robolectric.buildActivity(MedicineVideoActivity.class, new Intent().putExtra("index", 0)).setup().get();
        NewMedicineVideoActivity b = Robolectric.buildActivity(NewMedicineVideoActivity.class,
                new Intent().putExtra("index", 0).putExtra("objectStr", "最新")).setup().get();
        TestServer.drain();
        // Pulls down on one catalogue and up on the other. The total stays at two requests, so
        // neither pull sends a list request.
        OfflineFragmentTest.drag(a.findViewById(R.id.refresh_layout), 1200);
        OfflineFragmentTest.drag(b.findViewById(R.id.refresh_layout), -1200);
        TestServer.drain();
        assertEquals(2, s.requests.size());
    }

    @Test
    public void newCatalogueColoursTheSelectedTab() throws Exception {
        new TestServer().ok("getIndex", "{\"childrenList\":[{\"regionName\":\"针灸\",\"regionId\":\"r1\",\"childrenList\":[]}]}")
                .ok("getPublicList", page("c1"));
        NewMedicineVideoActivity a = Robolectric.buildActivity(NewMedicineVideoActivity.class,
                new Intent().putExtra("index", 0).putExtra("objectStr", "最新")).setup().get();
        // The tab layout's first child holds one TextView per tab, and three are expected after
        // loading.
        ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tablayout)).getChildAt(0);
        TestServer.await(() -> strip.getChildCount() == 3);
        assertEquals(a.getColor(R.color.color_2599D6), ((TextView) strip.getChildAt(0)).getCurrentTextColor());
        // The second tab uses red_end, while the selected first tab uses color_2599D6.
        assertEquals(a.getColor(R.color.red_end), ((TextView) strip.getChildAt(1)).getCurrentTextColor());
    }
}
