/*
 * Tests the acupoint tool. setAcupoint supplies a tree of chapters that expand into child points.
 * A keyword search against setAcupointSearch hides the tree and shows a counted result list. Rows
 * in both lists open AcupointDetailActivity. name reads the tv_name text of the row at a laid-out
 * child index.
 */
package com.pelvevik.yizhixue.activity.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AcupointActivityTest {

    /**
     * The index counts laid-out children, so it only reaches rows currently attached to the
     * RecyclerView.
     */
    private static String name(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void treeExpandsSearchCountsAndResultOpensDetail() throws Exception {
        TestServer s = new TestServer().ok("setAcupoint", "[{\"id\":\"c1\",\"chapterName\":\"手太阴肺经\",\"childChapters\":"
                + "[{\"id\":\"a1\",\"chapterName\":\"中府\"},{\"id\":\"a2\",\"chapterName\":\"云门\"}]}]")
                .ok("setAcupointSearch", "[{\"id\":\"a9\",\"chapterName\":\"合谷\"}]");
        AcupointActivity a = Robolectric.buildActivity(AcupointActivity.class).setup().get();
        RecyclerView tree = a.findViewById(R.id.re_acupoint);
        TestServer.await(() -> tree.getChildCount() == 1);
        // Tapping the chapter inserts its two children below it: row 0 is the chapter, rows 1 and
        // 2 are 中府 and 云门.
        tree.getChildAt(0).performClick();
        TestServer.await(() -> tree.getChildCount() == 3);
        assertEquals("云门", name(tree, 2));
        // The launch is wired to the child's tv_name, and type "0" marks an acupoint detail, while
        // diet rows send "1".
        tree.getChildAt(2).findViewById(R.id.tv_name).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(AcupointDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("a2", detail.getStringExtra("id"));
        assertEquals("0", detail.getStringExtra("type"));

        a.findViewById(R.id.tv_search).performClick();
        // An empty keyword only toasts, before any search request.
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_search)).setText("合谷");
        a.findViewById(R.id.tv_search).performClick();
        RecyclerView result = a.findViewById(R.id.re_search);
        TestServer.await(() -> result.getChildCount() == 1);
        assertEquals(View.GONE, tree.getVisibility());
        // The count in tv_result equals the number of result rows returned.
        assertEquals("共搜索到(1)个结果", ((TextView) a.findViewById(R.id.tv_result)).getText().toString());
        result.getChildAt(0).performClick();
        detail = shadowOf(a).getNextStartedActivity();
        assertEquals("合谷", detail.getStringExtra("name"));
        assertEquals("a9", detail.getStringExtra("id"));
        // The typed keyword reaches the form body URL-encoded.
        assertTrue(s.lastBody("setAcupointSearch").contains("keyword=%E5%90%88%E8%B0%B7"));
    }
}
