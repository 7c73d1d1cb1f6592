/*
 * Drives the prescription flow under Robolectric against a stubbed TestServer. The search screen
 * queries for a keyword, and its single hit starts the detail screen with the hit's id. The detail
 * screen loads a list of monographs and turns each entry into a tab. The test checks that blank
 * fields are hidden on each tab and that switching tabs refills the fields. Collect and share then
 * send requests that carry the id. All replies are registered before any activity is built,
 * because the screens send requests during setup.
 */
package com.pelvevik.yizhixue.activity.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrescriptionDetailActivityTest {

    /**
     * Casts the view to TextView, so it throws ClassCastException if the id belongs to another
     * kind of view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the raw visibility constant, which callers compare with View.GONE or View.VISIBLE.
     */
    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void searchOpensMonographHidingEmptyFieldsTabsSwitchCollectAndShare() throws Exception {
        // The two setToolView entries blank different fields: the first has empty tupian, pinyin
        // and jianbie, and the second has empty gongnengzz. The same screen can therefore be
        // checked hiding two different sets of views.
        TestServer s = new TestServer().ok("setDrugSearch", "{\"list\":[{\"id\":\"m1\",\"typeName\":\"麻黄汤\"}]}")
                .ok("setToolView", "[{\"mingcheng\":\"麻黄汤\",\"tupian\":\"\",\"pinyin\":\"\",\"gongnengzz\":\"发汗解表\",\"jianbie\":\"\",\"zhailu\":\"伤寒论\"},"
                        + "{\"mingcheng\":\"麻黄汤(金匮)\",\"tupian\":\"\",\"pinyin\":\"ma huang tang\",\"gongnengzz\":\"\",\"jianbie\":\"与桂枝汤\",\"zhailu\":\"金匮\"}]")
                .ok("setCollectInfo", "{\"collenc\":\"1\"}")
                .ok("share", "{\"title\":\"麻黄汤\"}");
        PrescriptionSearchActivity search = Robolectric.buildActivity(PrescriptionSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("麻黄");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView results = search.findViewById(R.id.re_search);
        // The search reply is handled asynchronously, so the test waits for the row before reading
        // the result count.
        TestServer.await(() -> results.getChildCount() == 1);
        assertEquals("共搜索到(1)个结果", text(search, R.id.tv_result));
        results.getChildAt(0).performClick();
        // Robolectric records the started intent instead of launching it, so the test builds the
        // detail activity from it by hand.
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(PrescriptionDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("m1", open.getStringExtra("id"));

        PrescriptionDetailActivity a = Robolectric.buildActivity(PrescriptionDetailActivity.class, open).setup().get();
        RecyclerView tabs = a.findViewById(R.id.re_zhailu);
        TestServer.await(() -> tabs.getChildCount() == 2);
        // The id extra from the search row travels into the detail request alongside type=5.
        assertTrue(s.lastBody("setToolView").contains("id=m1&type=5"));
        assertEquals("麻黄汤", text(a, R.id.tv_name));
        assertEquals("发汗解表", text(a, R.id.tv_gongneng_n));
        // The first entry's empty pinyin, jianbie and tupian keep their labels and the cover GONE,
        // while its non-empty gongnengzz fills tv_gongneng_n.
        assertEquals(View.GONE, shown(a, R.id.tv_pinyin));
        assertEquals(View.GONE, shown(a, R.id.tv_jianbei_n));
        assertEquals(View.GONE, shown(a, R.id.iv_cover));
        assertEquals(View.GONE, shown(a, R.id.tv_jianbie));
        // Clicking the second tab swaps in the second entry. Pinyin becomes non-empty and turns
        // VISIBLE, while the now-empty gongnengzz label goes GONE.
        tabs.getChildAt(1).performClick();
        assertEquals("麻黄汤(金匮)", text(a, R.id.tv_name));
        assertEquals("ma huang tang", text(a, R.id.tv_pinyin_n));
        assertEquals(View.VISIBLE, shown(a, R.id.tv_pinyin));
        assertEquals(View.GONE, shown(a, R.id.tv_gongneng));
        assertEquals("与桂枝汤", text(a, R.id.tv_jianbei_n));

        // The collect toggle starts from the state set by the setCollectInfo reply, so the test
        // waits for that reply and settles before clicking.
        TestServer.await(() -> s.called("setCollectInfo"));
        TestServer.settle();
        a.findViewById(R.id.iv_collection).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        TestServer.await(() -> s.called("collection"));
        // The body is form-encoded, so the name field appears percent-escaped next to the id,
        // type=2 and subType=3.
        assertTrue(s.lastBody("collection").contains("objectId=m1&type=2&name=%E9%BA%BB%E9%BB%84%E6%B1%A4%28%E9%87%91%E5%8C%AE%29&subType=3"));
        a.findViewById(R.id.iv_share).performClick();
        // The condition also checks for null, because no dialog exists until the share reply
        // arrives.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(s.lastBody("share").contains("type=4&objectId=m1"));
    }
}
