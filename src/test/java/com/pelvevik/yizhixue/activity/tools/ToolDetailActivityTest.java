/*
 * Follows the diagnostic-tool screens under Robolectric against a stubbed TestServer. The first
 * test goes from the main screen's icon through the tool hub, the two-level category picker and
 * the paged entry list, and into the detail page. The hub row's id "3" is carried as an extra the
 * whole way down, and the chosen category adds typeId and name. The second test enters from the
 * other tool screen with a type extra, which switches the detail request. It also checks that
 * search totals come from the reply chosen by toolId. Replies are registered before the activities
 * start.
 */
package com.pelvevik.yizhixue.activity.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.MainActivity;
import com.pelvevik.yizhixue.activity.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolDetailActivityTest {
    /**
     * Two first-level categories. The first one's children are fetched on open, and the second
     * one's when its row is tapped.
     */
    private static final String LEVELS = "[{\"id\":\"c1\",\"typeName\":\"望诊\"},{\"id\":\"c2\",\"typeName\":\"闻诊\"}]";

    private static String name(RecyclerView rv, int i) {
        // Reads the tv_name inside the i-th laid-out child, so i must be below getChildCount().
        return ((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString();
    }

    private static Intent start(android.app.Activity a, Class<?> expected) {
        // Consumes the next recorded start, asserts its target class, and returns the intent so
        // the test can build that activity.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void categoriesOpenToolListWhoseToolShowsHtmlCollectsAndShares() throws Exception {
        // The hub row's id "3" becomes the extra that every later screen forwards as id or toolId.
        TestServer s = new TestServer().ok("getToolList", "[{\"id\":\"3\",\"typeName\":\"四诊\"}]").ok("getNewTool", LEVELS)
                .okWhen("getNewTool", "parentId=c1", "[{\"id\":\"t1\",\"typeName\":\"面色\"}]")
                .okWhen("getNewTool", "parentId=c2", "[{\"id\":\"t2\",\"typeName\":\"舌象\"},{\"id\":\"t3\",\"typeName\":\"脉象\"}]")
                .ok("getNewToolList", "{\"list\":[{\"id\":\"x1\",\"typeName\":\"青色\"}]}")
                .ok("getNewToolListMore", "{\"list\":[{\"id\":\"x2\",\"typeName\":\"赤色\"}]}")
                .ok("getToolInfo", "{\"title\":\"赤色主热\",\"content\":\"<p style=\\\"max-width:100%\\\">赤</p>\"}")
                .ok("setCollectInfo", "{\"collenc\":\"0\"}")
                .ok("share", "{\"title\":\"赤色主热\",\"url\":\"https://s.example/t\"}");
        MainActivity main = MainScreen.start(s).get();
        MainScreen.shown(main).getView().findViewById(R.id.icon_3).performClick();
        MedicineToolActivity hub = Robolectric.buildActivity(MedicineToolActivity.class, start(main, MedicineToolActivity.class)).setup().get();
        RecyclerView hubRows = hub.findViewById(R.id.re_tool);
        TestServer.await(() -> hubRows.getChildCount() == 1);
        assertEquals("四诊", name(hubRows, 0));
        hubRows.getChildAt(0).performClick();
        Intent tool = start(hub, NewToolActivity.class);
        assertEquals("3", tool.getStringExtra("id"));
        NewToolActivity tools = Robolectric.buildActivity(NewToolActivity.class, tool).setup().get();
        RecyclerView letters = tools.findViewById(R.id.rv_letter);
        RecyclerView entries = tools.findViewById(R.id.rv_drug);
        // letters holds the LEVELS rows, and entries starts with c1's children, so there is one
        // entry.
        TestServer.await(() -> letters.getChildCount() == 2 && entries.getChildCount() == 1);
        assertEquals("面色", name(entries, 0));
        // Tapping the second level requests parentId=c2, whose reply holds two entries.
        letters.getChildAt(1).performClick();
        TestServer.await(() -> entries.getChildCount() == 2);
        entries.getChildAt(1).performClick();
        // The tapped entry supplies the name and typeId extras, while id still carries the hub's
        // "3".
        Intent open = start(tools, ToolListActivity.class);
        assertEquals("脉象", open.getStringExtra("name"));
        assertEquals("t3", open.getStringExtra("typeId"));
        assertEquals("3", open.getStringExtra("id"));

        ToolListActivity list = Robolectric.buildActivity(ToolListActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.re_diet);
        TestServer.await(() -> rows.getChildCount() == 1);
        // The first page is requested as page 1 of size 20 with toolId and typeId from the extras
        // and an empty keyword.
        assertTrue(s.lastBody("getNewToolList").contains("page=1&size=20&toolId=3&typeId=t3&keyword="));
        assertEquals("脉象", ((TextView) list.findViewById(R.id.et_search)).getText().toString());
        // Calling onLoadMore directly sends getNewToolListMore for page 2, and its single row is
        // appended to give two.
        list.onLoadMore();
        TestServer.await(() -> rows.getChildCount() == 2);
        assertTrue(s.lastBody("getNewToolListMore").contains("page=2"));
        rows.getChildAt(1).performClick();
        open = start(list, ToolDetailActivity.class);
        assertEquals("x2", open.getStringExtra("id"));

        ToolDetailActivity detail = Robolectric.buildActivity(ToolDetailActivity.class, open).setup().get();
        TextView title = detail.findViewById(R.id.tv_name);
        TestServer.await(() -> "赤色主热".equals(title.getText().toString()));
        WebView web = detail.findViewById(R.id.web);
        // The reply's inline max-width:100% reaches the WebView as width:100%, so the content is
        // rewritten before it is loaded.
        assertEquals("<p style=\"width:100%\">赤</p>", shadowOf(web).getLastLoadData().data);
        TestServer.await(() -> s.called("setCollectInfo"));
        TestServer.settle();
        detail.findViewById(R.id.iv_collection).performClick();
        // With collenc "0", the first click reports a cancel and the second reports success, so
        // each click flips the state.
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.iv_collection).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        TestServer.await(() -> s.called("collection"));
        // The name is percent-escaped in the form body, and the tool detail uses subType=8.
        assertTrue(s.lastBody("collection").contains("objectId=x2&type=2&name=" + "%E8%B5%A4%E8%89%B2%E4%B8%BB%E7%83%AD" + "&subType=8"));

        detail.findViewById(R.id.iv_share).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.share_wechat).getVisibility());
        // The cancel button in the share sheet dismisses the dialog.
        sheet.findViewById(R.id.share_cancel).performClick();
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void homeToolOpensTypedDetailAndSearchShowsTotal() throws Exception {
        // The default list reply reports totalCount 41, and the toolId=3 reply reports 7. The
        // total shown tells which tool id a search sent.
        TestServer s = new TestServer().ok("getNewTool", LEVELS)
                .okWhen("getNewTool", "parentId=c1", "[{\"id\":\"t1\",\"typeName\":\"面色\"}]")
                .ok("getNewToolList", "{\"totalCount\":\"41\",\"list\":[{\"id\":\"x1\",\"typeName\":\"青色\"}]}")
                .okWhen("getNewToolList", "toolId=3", "{\"totalCount\":\"7\",\"list\":[{\"id\":\"x5\",\"typeName\":\"黄色\"}]}")
                .ok("getToolTypeInfo", "{\"title\":\"面色诊法\",\"content\":\"<p>面</p>\"}");
        // The type extra "16" is forwarded to the detail screen.
        NewToolOtherActivity home = Robolectric.buildActivity(NewToolOtherActivity.class,
                new Intent().putExtra("id", "1").putExtra("type", "16")).setup().get();
        RecyclerView entries = home.findViewById(R.id.rv_drug);
        TestServer.await(() -> entries.getChildCount() == 1);
        entries.getChildAt(0).performClick();
        Intent open = start(home, ToolDetailActivity.class);
        assertEquals("16", open.getStringExtra("type"));
        ToolDetailActivity detail = Robolectric.buildActivity(ToolDetailActivity.class, open).setup().get();
        TestServer.await(() -> "面色诊法".equals(((TextView) detail.findViewById(R.id.tv_name)).getText().toString()));
        // When a type extra is present, the detail screen loads from getToolTypeInfo and never
        // calls getToolInfo.
        assertTrue(s.called("getToolTypeInfo") && !s.called("getToolInfo"));

        home.findViewById(R.id.tv_search).performClick();
        // An empty keyword produces a prompt toast instead of a search.
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        ((EditText) home.findViewById(R.id.et_search)).setText("色");
        home.findViewById(R.id.tv_search).performClick();
        TextView total = home.findViewById(R.id.tv_result);
        // This screen's id is "1", so its search body lacks toolId=3 and gets the default reply of
        // 41. ll_medicine is hidden while results show.
        TestServer.await(() -> "共搜索到(41)个结果".equals(total.getText().toString()));
        assertEquals(View.GONE, home.findViewById(R.id.ll_medicine).getVisibility());

        // Started with id "3", this screen's search matches the toolId=3 stub, so the total is 7.
        NewToolActivity tools = Robolectric.buildActivity(NewToolActivity.class, new Intent().putExtra("id", "3")).setup().get();
        ((EditText) tools.findViewById(R.id.et_search)).setText("黄");
        tools.findViewById(R.id.tv_search).performClick();
        TextView found = tools.findViewById(R.id.tv_result);
        TestServer.await(() -> "共搜索到(7)个结果".equals(found.getText().toString()));
    }
}
