/*
 * Robolectric test for the message centre: each entry in NewsActivity must start the right screen,
 * and the system and notice lists must page and refresh. tap clicks a view and returns the intent
 * it started. The test feeds that intent to buildActivity, so each list screen gets the extras the
 * centre gave it.
 */
package com.pelvevik.yizhixue.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    private Intent tap(NewsActivity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * A one-row page in the list shape the screens read; only tag and message vary.
     */
    private static String page(String tag, String message) {
        return "{\"list\":[{\"tag\":\"" + tag + "\",\"tagName\":\"消息\",\"createTime\":\"2024-05-06 08:00:00\",\"message\":\"" + message + "\"}]}";
    }

    /** The texts of the list's rows, as laid out. */
    private static String rows(RecyclerView list) {
        // getChildCount counts only laid-out rows, so the list is first laid out in a box 5000
        // pixels high, tall enough for every row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_content)).getText().toString());
        }
        return texts.toString();
    }

    @Test
    public void messageCentreOpensSystemNoticePraiseAndReplyScreens() throws Exception {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        Intent system = tap(news, R.id.tv_system);
        assertEquals(SystemActivity.class.getName(), system.getComponent().getClassName());
        assertEquals(NoticeActivity.class.getName(), tap(news, R.id.tv_notice).getComponent().getClassName());
        // Praise and reply open with type "0" and "1"; the reply screen's class is checked below.
        assertEquals("0", tap(news, R.id.tv_praise).getStringExtra("type"));
        Intent reply = tap(news, R.id.tv_reply);
        assertEquals(PraiseReplyActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals("1", reply.getStringExtra("type"));

        // Each list asks for its first page, loads the next below it and a pull shows page 1 again.
        TestServer server = new TestServer().okWhen("setPushSystem", "page=1", page("9", "版本更新了"))
                .okWhen("setPushSystem", "page=2", page("9", "账号已认证")).okWhen("setPushNotice", "page=1", page("7", "新课上线"));
        // The two setPushSystem replies differ by page parameter, so the rows show which page was
        // requested.
        SystemActivity s = Robolectric.buildActivity(SystemActivity.class, system).setup().get();
        RecyclerView list = s.findViewById(R.id.rv_system);
        TestServer.await(() -> rows(list).equals("[版本更新了]"));
        // onLoadMore and onRefresh are called directly instead of dragging the refresh layout.
        s.onLoadMore((SmartRefreshLayout) s.findViewById(R.id.refresh_layout));
        TestServer.await(() -> rows(list).equals("[版本更新了, 账号已认证]"));
        assertTrue(server.lastBody("setPushSystem").contains("page=2"));
        s.onRefresh((SmartRefreshLayout) s.findViewById(R.id.refresh_layout));
        // A refresh replaces the list with page 1 rather than adding to it.
        TestServer.await(() -> rows(list).equals("[版本更新了]"));

        // Notice has its own page-1 reply, so its list shows only that row.
        NoticeActivity n = Robolectric.buildActivity(NoticeActivity.class, tap(news, R.id.tv_notice)).setup().get();
        TestServer.await(() -> rows((RecyclerView) n.findViewById(R.id.rv_system)).equals("[新课上线]"));
    }
}
