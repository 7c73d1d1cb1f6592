/*
 * Feeds push payloads through IntentService.onReceiveMessageData and checks which screen each
 * payload starts. push builds a new service for each payload, lets pending work settle and reads
 * the next activity the application started. Types 1, 5, 20 and 23 open the web, course, offline
 * and order screens, while type 22 with no parameter starts nothing. The static handler has to be
 * replaced before the first push, which is the test's first step.
 */
package com.pelvevik.yizhixue.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.offline.OfflineDetailActivity;
import com.pelvevik.yizhixue.activity.other.WebActivity;
import com.pelvevik.yizhixue.activity.shopping.ShopOrderDetailActivity;
import com.pelvevik.yizhixue.activity.video.CourseDetailsActivity;
import com.pelvevik.yizhixue.app.YiApplication;

import org.junit.Test;

import java.lang.reflect.Field;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.webkit.WebView;
import android.widget.TextView;

import com.pelvevik.yizhixue.R;

@RunWith(RobolectricTestRunner.class)
public class IntentServiceTest {

    /**
     * Returns null when the payload started no screen.
     */
    private static Intent push(String payload) {
        IntentService service = Robolectric.buildService(IntentService.class).create().get();
        service.onReceiveMessageData(service, new GTTransmitMessage(payload.getBytes()));
        TestServer.settle();
        return shadowOf(YiApplication.app).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // These screens are started from the application rather than an activity, which Android
        // allows only with FLAG_ACTIVITY_NEW_TASK set.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void payloadsOpenTheScreenTheirTypeNames() throws Exception {
        // one process has one Application; Robolectric makes one a test while the static router stays
        Field router = YiApplication.class.getDeclaredField("handler");
        router.setAccessible(true);
        router.set(null, YiApplication.app.new DemoHandler());

        Intent web = push("{\"type\":\"1\",\"parameter\":\"http://news.example/a.html\",\"headerTitle\":\"公告\"}");
        assertOpens(WebActivity.class, web);
        // Building the web screen from the pushed intent checks that the title and URL reach the
        // page: child 1 of the custom title holds the title text.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("公告", ((TextView) page.getCustomTitle().getChildAt(1)).getText().toString());
        assertEquals("http://news.example/a.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        Intent course = push("{\"type\":\"5\",\"parameter\":\"c9\"}");
        assertOpens(CourseDetailsActivity.class, course);
        assertEquals("c9", course.getStringExtra("id"));

        Intent offline = push("{\"type\":\"20\",\"parameter\":\"o3\"}");
        assertOpens(OfflineDetailActivity.class, offline);
        assertEquals("o3", offline.getStringExtra("id"));
        assertEquals("103", offline.getStringExtra("goodsId"));

        Intent order = push("{\"type\":\"23\",\"parameter\":\"ord1\"}");
        assertOpens(ShopOrderDetailActivity.class, order);
        assertEquals("ord1", order.getStringExtra("orderId"));

        // A type 22 payload with no parameter starts nothing, so push returns null.
        assertNull(push("{\"type\":\"22\"}"));
    }
}
