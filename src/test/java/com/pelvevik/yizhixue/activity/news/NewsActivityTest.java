package com.pelvevik.yizhixue.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.adapter.SystemAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    private Intent tap(NewsActivity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void messageCentreOpensSystemNoticePraiseAndReplyScreens() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        Intent system = tap(news, R.id.tv_system);
        assertEquals(SystemActivity.class.getName(), system.getComponent().getClassName());
        assertEquals(NoticeActivity.class.getName(), tap(news, R.id.tv_notice).getComponent().getClassName());
        assertEquals("0", tap(news, R.id.tv_praise).getStringExtra("type"));
        Intent reply = tap(news, R.id.tv_reply);
        assertEquals(PraiseReplyActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals("1", reply.getStringExtra("type"));

        // No request serves these lists; the screens show the list and end a pull.
        SystemActivity s = Robolectric.buildActivity(SystemActivity.class, system).setup().get();
        assertTrue(((RecyclerView) s.findViewById(R.id.rv_system)).getAdapter() instanceof SystemAdapter);
        SmartRefreshLayout refresh = s.findViewById(R.id.refresh_layout);
        s.onRefresh(refresh);
        Robolectric.buildActivity(NoticeActivity.class).setup();
    }
}
