/*
 * Walks from the book catalogue into the reader under Robolectric against a stubbed TestServer.
 * The catalogue lists categories and books, and picking a category reloads the books. Picking a
 * book starts the reader with the book's id and name. Inside the reader, the test pages through
 * chapters linked by each reply's "after" id, changes the WebView font size, and jumps through the
 * chapter-menu dialog. Collect and share then send the book's id rather than a chapter's.
 */
package com.pelvevik.yizhixue.activity.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadBookActivityTest {

    /**
     * Builds one chapter reply whose biaoti is the title and whose neirong wraps the title in a
     * paragraph. A non-null after adds the next chapter's id, so chapter("太阳病", "ch2") links
     * forward to ch2, while null leaves no link.
     */
    private static String chapter(String title, String after) {
        return "{\"biaoti\":\"" + title + "\",\"neirong\":\"<p>" + title + "</p>\"" + (after == null ? "" : ",\"after\":{\"id\":\"" + after + "\"}") + "}";
    }

    @Test
    public void bookListOpensReaderWithChapterMenuPagingSizeCollectAndShare() throws Exception {
        // okWhen chooses a reply by a fragment of the request body, with ok as the fallback.
        // Selecting the category whose cellJianjie is sent as type therefore yields two books
        // instead of one.
        TestServer s = new TestServer().ok("setSecondBook", "[{\"cellJianjie\":\"伤寒\"}]")
                .ok("setBookList", "{\"list\":[{\"id\":\"b1\",\"cellBiaoti\":\"黄帝内经\"}]}")
                .okWhen("setBookList", "type=%E4%BC%A4%E5%AF%92", "{\"list\":[{\"id\":\"b2\",\"cellBiaoti\":\"伤寒论\"},{\"id\":\"b3\",\"cellBiaoti\":\"伤寒杂病论\"}]}")
                .ok("setChapter", "[{\"id\":\"v1\",\"biaoti\":\"卷一\",\"neirong\":\"0\",\"childs\":[]},"
                        + "{\"id\":\"v2\",\"biaoti\":\"卷二\",\"neirong\":\"0\",\"childs\":[{\"id\":\"ch1\",\"biaoti\":\"太阳病\",\"neirong\":\"1\",\"childs\":[]}]}]")
                .ok("setChapterList", "[{\"id\":\"v2\",\"biaoti\":\"卷二\",\"neirong\":\"0\",\"childs\":[{\"id\":\"s1\",\"biaoti\":\"上篇\",\"neirong\":\"0\","
                        + "\"childs\":[{\"id\":\"ch9\",\"biaoti\":\"少阳病\",\"neirong\":\"1\",\"childs\":[]}]}]}]")
                .okWhen("setToolView", "id=ch1", chapter("太阳病", "ch2"))
                .okWhen("setToolView", "id=ch2", chapter("阳明病", null))
                .okWhen("setToolView", "id=ch9", chapter("少阳病", null))
                .ok("setCollectInfo", "{\"collenc\":\"0\"}")
                .ok("share", "{\"title\":\"伤寒论\"}");
        BookActivity host = Robolectric.buildActivity(BookActivity.class).setup().get();
        RecyclerView cells = host.findViewById(R.id.re_class);
        RecyclerView books = host.findViewById(R.id.re_choice);
        // The category list gets a leading "全部" row ahead of the single server category, which is
        // why two cells are expected.
        TestServer.await(() -> cells.getChildCount() == 2 && books.getChildCount() == 1);
        assertEquals("全部", ((TextView) cells.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        cells.getChildAt(1).findViewById(R.id.tv_name).performClick();
        TestServer.await(() -> books.getChildCount() == 2);
        books.getChildAt(0).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(ReadBookActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("b2", open.getStringExtra("id"));
        assertEquals("伤寒论", open.getStringExtra("name"));

        ReadBookActivity a = Robolectric.buildActivity(ReadBookActivity.class, open).setup().get();
        // tv_up is pressed both before and after the first chapter arrives. The asserts show the
        // reader stays on ch1 with that chapter's HTML loaded.
        a.findViewById(R.id.tv_up).performClick();
        TextView title = a.findViewById(R.id.tv_title);
        WebView web = a.findViewById(R.id.tv_content);
        TestServer.await(() -> "太阳病".equals(title.getText().toString()));
        a.findViewById(R.id.tv_up).performClick();
        assertEquals("伤寒论", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("<p>太阳病</p>", shadowOf(web).getLastLoadData().data);

        // ch1 names ch2 as after, so next loads 阳明病. ch2 has no after, so the second press runs at
        // the end of the chain.
        a.findViewById(R.id.tv_next).performClick();
        TestServer.await(() -> "阳明病".equals(title.getText().toString()));
        a.findViewById(R.id.tv_next).performClick();
        a.findViewById(R.id.tv_big).performClick();
        // The font size is set through a dp-to-pixel conversion, so the expected values are
        // computed with the same Utils.dpToPx and context.
        assertEquals(Utils.dpToPx(18, a), web.getSettings().getDefaultFontSize());
        a.findViewById(R.id.tv_small).performClick();
        assertEquals(Utils.dpToPx(14, a), web.getSettings().getDefaultFontSize());

        // The menu is a dialog whose rv_left shows the setChapterList tree. Tapping the third
        // row's name loads ch9 and dismisses the dialog.
        a.findViewById(R.id.iv_menu).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView tree = menu.findViewById(R.id.rv_left);
        TestServer.await(() -> tree.getChildCount() == 3);
        tree.getChildAt(2).findViewById(R.id.tv_name).performClick();
        TestServer.await(() -> "少阳病".equals(title.getText().toString()));
        assertFalse(menu.isShowing());

        a.findViewById(R.id.iv_collection).performClick();
        // With collenc "0", the first click reports a cancel. The body uses the book id b2 and
        // subType=4, not the current chapter.
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        TestServer.await(() -> s.called("collection"));
        assertTrue(s.lastBody("collection").contains("objectId=b2&type=2&name=%E4%BC%A4%E5%AF%92%E8%AE%BA&subType=4"));
        a.findViewById(R.id.iv_share).performClick();
        // The menu dialog stays the latest one until the share dialog appears, so the condition
        // excludes it.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != menu && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(s.lastBody("share").contains("type=4&objectId=b2"));
    }
}
