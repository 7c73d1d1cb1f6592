/*
 * Reaches the shop fragment through the home screen's icon_4, which starts IntegralMallActivity;
 * the test builds that activity from the captured intent and takes the ShoppingHotFragment it
 * hosts. Stubbed replies drive the hot list, the cart counts, the banner and the advert. The test
 * checks each row's cart badge, the screens that taps open, the top-bar colour on scroll,
 * load-more paging, and a cart reload after paging. The one test method shares the fragment, its
 * views and the server stub, so each step depends on the ones before it.
 */
package com.pelvevik.yizhixue.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.MainActivity;
import com.pelvevik.yizhixue.activity.MainScreen;
import com.pelvevik.yizhixue.activity.integral.IntegralMallActivity;
import com.pelvevik.yizhixue.activity.shopping.ShopDetailActivity;
import com.pelvevik.yizhixue.activity.shopping.ShopHotListActivity;
import com.pelvevik.yizhixue.activity.shopping.ShopOtherActivity;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.bean.ShoppListBean;
import com.pelvevik.yizhixue.bean.event.PlayInfoEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ShoppingHotFragmentTest {
    /**
     * b.length() > 9 becomes true once anything follows the 9-character prefix {"list":[, so only
     * the first item goes without a leading comma; goods("g1","g2") gives 商品g1 and 商品g2, both
     * priced 9.9.
     */
    private static String goods(String... ids) {
        StringBuilder b = new StringBuilder("{\"list\":[");
        for (String id : ids) {
            b.append(b.length() > 9 ? "," : "").append("{\"id\":\"").append(id).append("\",\"goodsName\":\"商品").append(id).append("\",\"goodsPrice\":\"9.9\"}");
        }
        return b.append("]}").toString();
    }

    /**
     * Reads the adapter's data, not the views, so it sees bean fields such as goodsInCartNum.
     */
    private static ShoppListBean.ListBean hot(RecyclerView rv, int i) {
        return (ShoppListBean.ListBean) ((BaseQuickAdapter) rv.getAdapter()).getData().get(i);
    }

    @Test
    public void shopHomeListsCartCountsHotPagesAndTaps() throws Exception {
        // The cart holds 2 of g1 and has no entry for g2, so only the first row should show a
        // badge.
        TestServer s = new TestServer().ok("getIndexListsData", goods("g1", "g2")).ok("getCartList", "[{\"goodsId\":\"g1\",\"goodsNum\":\"2\"}]")
                .ok("getBanner", "[]").ok("getAdvert", "{\"show\":\"0\"}");
        MainActivity main = MainScreen.start(s).get();
        MainScreen.shown(main).getView().findViewById(R.id.icon_4).performClick();
        Intent mall = shadowOf(main).getNextStartedActivity();
        assertEquals(IntegralMallActivity.class.getName(), mall.getComponent().getClassName());
        // Building the activity from the captured intent gives it the same extras the tap passed.
        IntegralMallActivity host = Robolectric.buildActivity(IntegralMallActivity.class, mall).setup().get();
        TestServer.await(() -> !host.getSupportFragmentManager().getFragments().isEmpty());
        ShoppingHotFragment f = (ShoppingHotFragment) host.getSupportFragmentManager().getFragments().get(0);
        View root = f.getView();
        RecyclerView rvHot = root.findViewById(R.id.re_hot);
        // Waits for three things at once, because the asserts below read all of them: both hot
        // rows bound, the cart fetched, and the limit list's adapter set.
        TestServer.await(() -> rvHot.getChildCount() == 2 && s.called("getCartList") && ((RecyclerView) root.findViewById(R.id.re_limit)).getAdapter() != null);
        // The cart count for g1 ends up on the list bean, not only on the row view.
        TestServer.await(() -> "2".equals(hot(rvHot, 0).goodsInCartNum));
        TestServer.await(() -> rvHot.getChildAt(0).findViewById(R.id.tv_cart_num).isShown());
        assertEquals("2", ((TextView) rvHot.getChildAt(0).findViewById(R.id.tv_cart_num)).getText().toString());
        assertFalse(rvHot.getChildAt(1).findViewById(R.id.tv_cart_num).isShown());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_tehui).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_newProduct).getVisibility());
        assertTrue(YiApplication.app.getCartInfo().contains("g1"));

        rvHot.getChildAt(1).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g2", next.getStringExtra("good_id"));
        root.findViewById(R.id.hot_more).performClick();
        next = shadowOf(host).getNextStartedActivity();
        assertEquals(ShopHotListActivity.class.getName(), next.getComponent().getClassName());
        // hot_more passes indexType 2, the same value the hot-list request sends (indexType=2
        // below).
        assertEquals(2, next.getIntExtra("indexType", 0));
        root.findViewById(R.id.icon_2).performClick();
        next = shadowOf(host).getNextStartedActivity();
        assertEquals(ShopOtherActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("普药专区", next.getStringExtra("goodsName"));

        // Scrolling recolours the host's top bar.
        ((View) root.findViewById(R.id.scroll_view)).scrollTo(0, 300);
        // 0xFFFFFFFF is opaque white, the bar colour after a 300 px scroll.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) host.findViewById(R.id.ll_top_view).getBackground()).getColor());

        // The next hot page is appended, and a later cart reload does not append it again.
        s.ok("getIndexListsData", goods("g3"));
        // Called directly with a null layout; the stub now answers with g3 only, so the list
        // should grow from 2 rows to 3.
        f.onLoadMore(null);
        TestServer.await(() -> rvHot.getAdapter().getItemCount() == 3);
        assertTrue(s.lastBody("getIndexListsData").contains("indexType=2&page=2"));
        // Counting requests before the post lets the wait below see that the event set off a new
        // request.
        int before = s.requests.size();
        EventBus.getDefault().post(new PlayInfoEvent("获取购物车信息", 0));
        TestServer.await(() -> s.requests.size() > before);
        // settle lets the reload's replies apply before the count is checked again; a count still
        // at 3 shows the g3 page was not added a second time.
        TestServer.settle();
        assertEquals(3, rvHot.getAdapter().getItemCount());

        // Each icon opens what its label reads; the ad image sits in no icon.
        String[][] icons = {{"特惠", "限时特惠"}, {"普药", "普药专区"}, {"控销", "控销专区"}, {"日化", "外用专区"}, {"新品", "3"},
                {"热销", "2"}, {"饮片", "饮片专区"}, {"器械", "器械专区"}, {"保健", "保健专区"}, {"积分", "积分商城"}};
        for (String[] icon : icons) {
            ArrayList<View> found = new ArrayList<>();
            root.findViewsWithText(found, icon[0], View.FIND_VIEWS_WITH_TEXT);
            View tapped = found.get(0);
            while (!tapped.isClickable()) tapped = (View) tapped.getParent();
            tapped.performClick();
            next = shadowOf(host).getNextStartedActivity();
            assertEquals(icon[1], next.hasExtra("goodsName") ? next.getStringExtra("goodsName") : "" + next.getIntExtra("indexType", 0));
        }
        assertFalse(((View) root.findViewById(R.id.iv_add).getParent()).isClickable());
    }
}
