/*
 * Checks four list pages that follow one pattern: page 1 loads from one endpoint, load-more
 * fetches page 2 from a second endpoint, and tapping the third row opens a detail screen with that
 * row's id and a type. The shared run helper does the hosting, paging and tap. Each case passes
 * only the endpoint names, the JSON title key, the list id, and a factory that builds the fragment
 * from the pager and refresh layout that run creates. The factory receives them in an Object
 * array, with the pager first and the refresh layout second.
 */
package com.pelvevik.yizhixue.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.offline.OfflineDetailActivity;
import com.pelvevik.yizhixue.activity.other.TrailerDetailActivity;
import com.pelvevik.yizhixue.view.MyMeasureHeightViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrainingFragmentTest {

    /**
     * page("materTitle","a","b") gives two rows, with ids a and b and titles Ta and Tb; the title
     * key varies because the pages read their titles from different fields.
     */
    static String page(String titleKey, String... ids) {
        StringBuilder b = new StringBuilder("{\"list\":[");
        for (int i = 0; i < ids.length; i++) {
            b.append(i > 0 ? "," : "").append("{\"id\":\"").append(ids[i]).append("\",\"").append(titleKey).append("\":\"T").append(ids[i]).append("\"}");
        }
        return b.append("]}").toString();
    }

    /** Hosts the page, loads it, loads page 2 through the host's call, taps the 3rd row and returns the started intent. */
    static Intent run(TestServer s, String first, String more, String titleKey, int listId, java.util.function.Function<Object[], Fragment> make) {
        // Both stubs are in place before the fragment exists, so the very first load already sees
        // them.
        s.ok(first, page(titleKey, "a", "b")).ok(more, page(titleKey, "c"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyMeasureHeightViewPager pager = new MyMeasureHeightViewPager(host);
        SmartRefreshLayout refresh = new SmartRefreshLayout(host);
        Fragment f = make.apply(new Object[]{pager, refresh});
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView list = f.getView().findViewById(listId);
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        assertTrue(s.lastBody(first).contains("page=1"));
        // onLoadMore is picked by type check; a fragment of any other class skips paging, and the
        // wait below for three rows then fails.
        if (f instanceof TrainingFragment) ((TrainingFragment) f).onLoadMore();
        if (f instanceof SuccessiveTrainingFragment) ((SuccessiveTrainingFragment) f).onLoadMore();
        if (f instanceof SolicitationFragment) ((SolicitationFragment) f).onLoadMore();
        if (f instanceof EnrollmentFragment) ((EnrollmentFragment) f).onLoadMore();
        TestServer.await(() -> list.getAdapter().getItemCount() >= 3);
        assertTrue(s.lastBody(more).contains("page=2"));
        // Forces a 1000×3000 layout so the row at adapter position 2 has a view holder to read and
        // tap.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(2);
        // Position 2 is row c from the second page, so the title Tc shows that page was appended.
        assertEquals("Tc", ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());
        row.itemView.performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void trainingPagesListLoadMoreAndOpenTheirDetail() throws Exception {
        TestServer s = new TestServer();
        Intent i = run(s, "lijiepeixun", "lijiepeixunMore", "materTitle", R.id.training_recyclerView,
                a -> new TrainingFragment((MyMeasureHeightViewPager) a[0], (SmartRefreshLayout) a[1], "zq1"));
        // The zq1 passed to TrainingFragment must show up in its first-page request.
        assertTrue(s.lastBody("lijiepeixun").contains("zq1"));
        assertEquals(TrailerDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("c", i.getStringExtra("id"));
        // The training page opens the trailer screen with type 5, the successive page does the
        // same, and the solicitation page uses type 4.
        assertEquals("5", i.getStringExtra("type"));

        i = run(new TestServer(), "lijiepeixun", "lijiepeixunMore", "materTitle", R.id.training_recyclerView,
                a -> new SuccessiveTrainingFragment((MyMeasureHeightViewPager) a[0], (SmartRefreshLayout) a[1]));
        assertEquals("5", i.getStringExtra("type"));

        i = run(new TestServer(), "zhengjiling", "zhengjilingMore", "materTitle", R.id.solicition_recyclerView,
                a -> new SolicitationFragment((MyMeasureHeightViewPager) a[0], (SmartRefreshLayout) a[1]));
        assertEquals(TrailerDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("4", i.getStringExtra("type"));

        i = run(new TestServer(), "huoDongBaoMing", "huoDongBaoMingMore", "title", R.id.recyclerView,
                a -> new EnrollmentFragment((MyMeasureHeightViewPager) a[0], (SmartRefreshLayout) a[1]));
        assertEquals(OfflineDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("c", i.getStringExtra("id"));
        // The enrollment page opens the offline detail screen with goodsId 103, as the offline tab
        // does.
        assertEquals("103", i.getStringExtra("goodsId"));
    }
}
