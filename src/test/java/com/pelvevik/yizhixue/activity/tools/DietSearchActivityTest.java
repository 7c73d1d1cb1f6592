/*
 * Covers the diet search screen and the error handling several tool screens share. The first test
 * shows the list loads 20 per page, with setDietSearchMore for later pages. Search reuses
 * setDietSearch with a keyword and fills a separate re_search list, which a pull refresh leaves
 * alone. The second test shows that code "1" with an expired-login message clears the token and
 * opens NewLoginActivity, that other failure codes only toast, and that a non-JSON reply gives the
 * network error toast.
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
import com.pelvevik.yizhixue.activity.other.NewLoginActivity;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.util.Utils;
import com.pelvevik.yizhixue.view.MySwipeRefreshLayout;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DietSearchActivityTest {

    @Test
    public void pagedListLoadsMoreAndSearchShowsCountFromFirstPage() throws Exception {
        TestServer s = new TestServer().ok("setDietSearch", "{\"list\":[{\"id\":\"d1\",\"chapterName\":\"山药粥\"}]}")
                .ok("setDietSearchMore", "{\"list\":[{\"id\":\"d2\",\"chapterName\":\"百合汤\"}]}");
        DietSearchActivity a = Robolectric.buildActivity(DietSearchActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.re_diet);
        TestServer.await(() -> list.getChildCount() == 1);
        // The first load sends an empty type and keyword with page 1 and size 20.
        assertTrue(s.lastBody("setDietSearch").contains("page=1&size=20&type=&keyword="));
        a.onLoadMore();
        TestServer.await(() -> list.getChildCount() == 2);
        assertTrue(s.lastBody("setDietSearchMore").contains("page=2"));
        assertEquals("百合汤", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // Diet rows open the same AcupointDetailActivity as acupoints, marked with type "1".
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(AcupointDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("type"));
        assertEquals("d2", detail.getStringExtra("id"));

        a.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        // The search reply is stubbed before the tap, since the request is sent right away.
        s.ok("setDietSearch", "{\"list\":[{\"id\":\"d3\",\"chapterName\":\"当归羊肉汤\"},{\"id\":\"d4\",\"chapterName\":\"当归鸡\"}]}");
        ((EditText) a.findViewById(R.id.et_search)).setText("当归");
        a.findViewById(R.id.tv_search).performClick();
        RecyclerView result = a.findViewById(R.id.re_search);
        TestServer.await(() -> result.getChildCount() == 2);
        // Showing results hides the paged list.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("共搜索到(2)个结果", ((TextView) a.findViewById(R.id.tv_result)).getText().toString());
        assertTrue(s.lastBody("setDietSearch").contains("page=1&size=20&type=&keyword=%E5%BD%93%E5%BD%92"));

        s.ok("setDietSearch", "{\"list\":[{\"id\":\"d1\",\"chapterName\":\"山药粥\"}]}");
        MySwipeRefreshLayout refresh = a.findViewById(R.id.refresh_layout);
        // startRefresh is given the activity's private refreshListener, so the refresh runs as a
        // swipe would.
        refresh.startRefresh(ReflectionHelpers.getField(a, "refreshListener"));
        TestServer.await(() -> !refresh.isRefreshing());
        // Refresh resets the list to the one stubbed row instead of appending. The search list and
        // its count of two stay as the search set them.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(2, result.getAdapter().getItemCount());
        assertEquals("共搜索到(2)个结果", ((TextView) a.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void failuresToastExpiredLoginOpensLoginAndBadReplyIsNetError() throws Exception {
        Utils.setToken(YiApplication.app, "tk");
        // Code "1" with 登录已过期 is the expired-login case; code "500" is a plain failure.
        TestServer s = new TestServer().failure("setDietSearch", "1", "登录已过期").failure("setAcupoint", "500", "服务繁忙");
        DietSearchActivity diet = Robolectric.buildActivity(DietSearchActivity.class).setup().get();
        TestServer.await(() -> "登录已过期".equals(ShadowToast.getTextOfLatestToast()));
        Intent login = shadowOf(diet).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        // The expired login also clears the stored token.
        assertEquals("", Utils.getUToken(diet));

        AcupointActivity acupoint = Robolectric.buildActivity(AcupointActivity.class).setup().get();
        TestServer.await(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // A 500 failure toasts but starts no screen.
        assertEquals(null, shadowOf(acupoint).getNextStartedActivity());
        // A non-JSON body on a fresh AcupointActivity yields the network error toast instead of a
        // server message.
        s.raw("setAcupoint", "<html>502</html>");
        Robolectric.buildActivity(AcupointActivity.class).setup();
        TestServer.await(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));

        s.failure("setCaseList", "1", "登录已过期").failure("setDrugSearch", "1", "登录已过期");
        for (Class<? extends Activity> tool : Arrays.asList(ConsiliaActivity.class, PrescriptionSearchActivity.class)) {
            Activity t = Robolectric.buildActivity(tool).setup().get();
            // peekNextStartedActivity does not consume the intent, so the following get still
            // finds the login launch.
            TestServer.await(() -> shadowOf(t).peekNextStartedActivity() != null);
            assertEquals(NewLoginActivity.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
