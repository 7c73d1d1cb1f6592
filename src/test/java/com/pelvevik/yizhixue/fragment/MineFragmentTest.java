/*
 * Drives the main screen's tab at index 4 against a TestServer that answers only the follow and
 * fan counts, then checks the profile fields, the member-line background and the screen each row
 * opens. The helpers text, click and tap all work on the same page view, and every tap goes
 * through click, which idles the main looper first so that each tap lands in a new frame. For the
 * WeChat binding step, the static YiApplication.mWxApi is swapped for a dynamic proxy that records
 * requests, and the real one is put back right after the click.
 */
package com.pelvevik.yizhixue.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.MainActivity;
import com.pelvevik.yizhixue.activity.MainScreen;
import com.pelvevik.yizhixue.activity.coin.CoinMainActivity;
import com.pelvevik.yizhixue.activity.elchee.MyEarningsActivity;
import com.pelvevik.yizhixue.activity.person.CollectionActivity;
import com.pelvevik.yizhixue.activity.person.PurchasedCoursesActivity;
import com.pelvevik.yizhixue.activity.person.ServiceActivity;
import com.pelvevik.yizhixue.activity.person.SettingActivity;
import com.pelvevik.yizhixue.activity.shopping.ShopOrderListActivity;
import com.pelvevik.yizhixue.app.YiApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Casts the found view to TextView, so the id must name a TextView or the test ends with a
     * ClassCastException.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** A tap a frame after the last one (ButterKnife drops taps within the same frame). */
    private static void click(View page, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(id).performClick();
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each tap consumes
     * exactly one started intent; if the tap started nothing, next is null and getComponent
     * throws. The intent is returned so callers can check its extras.
     */
    private static Intent tap(MainActivity main, View page, int id, Class<?> screen) {
        click(page, id);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void mineShowsStoredUserAndCountsAndRowsOpenScreens() throws Exception {
        // The counts 5 and 8 in this reply reappear below as tv_gz and tv_fans.
        TestServer server = new TestServer().ok("getFriendsTopMsg", "{\"guanzhuNum\":\"5\",\"fensiNum\":\"8\"}");
        MainActivity main = MainScreen.start(server).get();
        // Switching tabs only after the stored user exists, because the name and member date shown
        // on the page come from it.
        TestServer.await(() -> YiApplication.app.getUserInfo() != null);
        main.getTab().setCurrentTab(4);
        TestServer.settle();
        View page = MainScreen.shown(main).getView();
        // A fan count of 8 means the getFriendsTopMsg reply has been applied, so the other fields
        // below can be read without waiting.
        TestServer.await(() -> "8".equals(text(page, R.id.tv_fans)));
        assertEquals("张三", text(page, R.id.tv_name));
        assertEquals("会员截止时间：2030-01-01", text(page, R.id.tv_vip_text));
        // The member line's art is a plain shape: one colour, no word drawn over the line.
        int art = shadowOf(page.findViewById(R.id.ll_members).getBackground()).getCreatedFromResId();
        // getCreatedFromResId gives the drawable's resource id, and opening it as a raw resource
        // decodes the image file itself rather than the inflated drawable.
        BufferedImage img = ImageIO.read(main.getResources().openRawResource(art));
        // getRGB fills a width*height array of packed ARGB ints row by row, with the scan size
        // equal to the width; a single distinct value means every pixel has the same colour.
        assertEquals(1, IntStream.of(img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth())).distinct().count());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_vip).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_level).getVisibility());
        assertEquals("12", text(page, R.id.tv_jf));
        assertEquals("0", text(page, R.id.tv_jxj));
        assertEquals("5", text(page, R.id.tv_gz));
        // The regex keeps the text between "userId=" and the next "&" or the end, so the body
        // "a=1&userId=u1&b=2" yields "u1".
        assertEquals("u1", server.lastBody("getFriendsTopMsg").replaceAll(".*userId=([^&]*).*", "$1"));

        tap(main, page, R.id.iv_setting, SettingActivity.class);
        assertEquals("1", tap(main, page, R.id.tv_buy, PurchasedCoursesActivity.class).getStringExtra("type"));
        assertEquals("2", tap(main, page, R.id.tv_orderStatus2, ShopOrderListActivity.class).getStringExtra("type"));
        tap(main, page, R.id.tv_service, ServiceActivity.class);
        tap(main, page, R.id.tv_collection, CollectionActivity.class);
        tap(main, page, R.id.ll_money, MyEarningsActivity.class);
        // The coin count 7 does not appear in the stubbed reply, which carries only 5 and 8.
        assertEquals("7", tap(main, page, R.id.ll_yixuebi, CoinMainActivity.class).getStringExtra("num"));

        // With no manager this row starts no screen; it only shows a toast.
        click(page, R.id.tv_jingli);
        assertEquals("你还没有客户经理哦!", ShadowToast.getTextOfLatestToast());

        List<BaseReq> sent = new ArrayList<>();
        IWXAPI real = YiApplication.mWxApi;
        // The proxy answers every boolean method with true and everything else with null;
        // isWXAppInstalled returning true lets the bind path reach sendReq, which only records the
        // request.
        YiApplication.mWxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, m, args) -> {
                    if (m.getName().equals("isWXAppInstalled")) return true;
                    if (m.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        click(page, R.id.tv_wechat);
        // The real API is restored before the asserts, so a failing assert does not leave the
        // proxy in place.
        YiApplication.mWxApi = real;
        assertEquals("wx_bind", ((SendAuth.Req) sent.get(0)).state);
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent.get(0)).scope);
        // Binding sends only the auth request; no screen is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
