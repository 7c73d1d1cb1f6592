/*
 * Exercises the shop order list, whose tabs are ShopOrderListFragment instances, along with its
 * entry from MainActivity's mine tab and the partner order list. tab finds a tab's fragment by its
 * private mType field. orders builds a list reply from id and orderConfirm pairs. payRow finds a
 * pay dialog row by the label the user sees. The tests call onLoadMore(null) on fragments directly
 * and read the shared SlidingTabLayout, whose message badges carry the counts the fragments load.
 */
package com.pelvevik.yizhixue.activity.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.MainActivity;
import com.pelvevik.yizhixue.activity.MainScreen;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.fragment.PartnerOrderListFragment;
import com.pelvevik.yizhixue.fragment.ShopOrderListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ShopOrderListActivityTest {
    /**
     * Matches both the fragment class and the mType value read by reflection, e.g. tab(a,
     * ShopOrderListFragment.class, "0") returns the type 0 tab. An AssertionError naming the type
     * is thrown when no attached fragment matches.
     */
    static Fragment tab(FragmentActivity a, Class<?> c, String type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f) && type.equals(ReflectionHelpers.getField(f, "mType"))) return f;
        }
        throw new AssertionError("no tab " + type);
    }

    /**
     * Arguments are read in pairs: orders("o1","1","o2","2") gives two orders, o1 with
     * orderConfirm 1 and o2 with 2, each with payType 0 and one goods item. An odd count throws
     * ArrayIndexOutOfBoundsException on the last id.
     */
    private static String orders(String... idAndConfirm) {
        StringBuilder b = new StringBuilder("{\"list\":[");
        for (int i = 0; i < idAndConfirm.length; i += 2) {
            // The comma is written only before the second and later objects, keeping the array
            // valid JSON.
            b.append(i > 0 ? "," : "").append("{\"id\":\"").append(idAndConfirm[i]).append("\",\"orderConfirm\":\"")
                    .append(idAndConfirm[i + 1]).append("\",\"payType\":0,\"orderShopGoodsList\":[{\"square\":\"s.png\"}]}");
        }
        return b.append("]}").toString();
    }

    /** The pay dialog's row whose label reads {@code label}, as the user sees it. */
    private static ViewGroup payRow(Dialog pay, String label) {
        ArrayList<View> found = new ArrayList<>();
        // Only the first match is used. A label not shown in the dialog makes get(0) throw
        // IndexOutOfBoundsException.
        pay.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return (ViewGroup) found.get(0).getParent();
    }

    @Test
    public void shopOrdersPageRepayWithWechatAndConfirmReceipt() throws Exception {
        TestServer s = new TestServer().ok("getOrderlist", orders("o1", "1", "o2", "2"))
                .ok("goOnPayOrder", "{\"appid\":\"wx1\",\"prepayid\":\"p1\",\"orderId\":\"o1\"}").ok("goodsOrderOk", "{}");
        ShopOrderListActivity a = Robolectric.buildActivity(ShopOrderListActivity.class, new Intent().putExtra("type", "1")).setup().get();
        ShopOrderListFragment f = (ShopOrderListFragment) tab(a, ShopOrderListFragment.class, "1");
        RecyclerView rv = f.getView().findViewById(R.id.re_order);
        TestServer.await(() -> rv.getChildCount() == 2);
        SlidingTabLayout tabs = a.findViewById(R.id.tab_layout);
        // The type extra "1" selects tab index 1, and its badge shows that tab's two loaded
        // orders.
        assertEquals(1, tabs.getCurrentTab());
        assertEquals("2", tabs.getMsgView(1).getText().toString());
        // orderConfirm "1" makes the row's action button read 去付款.
        assertEquals("去付款", ((TextView) rv.getChildAt(0).findViewById(R.id.stv_other)).getText().toString());

        s.ok("getOrderlist", orders("o3", "1"));
        // Page 2 of type 1 is appended, giving three items.
        f.onLoadMore(null);
        TestServer.await(() -> rv.getAdapter().getItemCount() == 3);
        assertTrue(s.lastBody("getOrderlist").contains("type=1&page=2"));

        // ll_container opens the order detail, while stv_other is the row's action button.
        rv.getChildAt(0).findViewById(R.id.ll_container).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o1", next.getStringExtra("orderId"));

        // A WeChat order opens the pay dialog with 微信支付 ticked, and that row pays through WeChat.
        rv.getChildAt(0).findViewById(R.id.stv_other).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(((CheckBox) payRow(pay, "微信支付").getChildAt(1)).isChecked());
        payRow(pay, "微信支付").performClick();
        pay.findViewById(R.id.stv_pay).performClick();
        // The pay path ends at the toast saying WeChat is not installed, after goOnPayOrder was
        // sent with paySelect 0. By then SHOP_WXPAY is set and the fragment's loading dialog is
        // closed.
        TestServer.await(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(s.lastBody("goOnPayOrder").contains("orderId=o1&paySelect=0"));
        assertTrue(YiApplication.SHOP_WXPAY);
        assertFalse(((Dialog) ReflectionHelpers.getField(f, "mLoadingDialog")).isShowing());

        // Another tab read its second page; confirming receipt refreshes it, so its next page is the second again.
        ShopOrderListFragment all = (ShopOrderListFragment) tab(a, ShopOrderListFragment.class, "0");
        // The type 0 tab advances to its second page before the receipt is confirmed.
        all.onLoadMore(null);
        TestServer.drain();
        s.ok("getOrderlist", orders("o1", "1", "o2", "3"));
        // Row 1 is o2, whose orderConfirm 2 makes stv_other confirm receipt through goodsOrderOk.
        rv.getChildAt(1).findViewById(R.id.stv_other).performClick();
        TestServer.await(() -> "已确认收货".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(s.lastBody("goodsOrderOk").contains("orderId=o2"));
        TestServer.drain();
        // The refresh replaces the type 1 list with the two stubbed orders instead of appending to
        // the three.
        assertEquals(2, rv.getAdapter().getItemCount());
        all.onLoadMore(null);
        TestServer.drain();
        // The type 0 tab asks for page 2 again, so the confirm reset it to page 1 instead of
        // leaving it at 3.
        assertTrue(s.lastBody("getOrderlist").contains("type=0&page=2"));
    }

    @Test
    public void mineOrderRowsOpenTheTabOfTheirLabel() throws Exception {
        TestServer s = new TestServer();
        // MainActivity is started through MainScreen with an empty stub server, and tab index 4 is
        // the one holding the order status rows.
        MainActivity main = MainScreen.start(s).get();
        main.getTab().setCurrentTab(4);
        TestServer.settle();
        View mine = MainScreen.shown(main).getView();
        for (String label : new String[]{"待付款", "待发货", "待收货", "已完成"}) {
            ArrayList<View> row = new ArrayList<>();
            mine.findViewsWithText(row, label, View.FIND_VIEWS_WITH_TEXT);
            // The looper is idled before each tap so work posted by the previous pass has
            // finished.
            shadowOf(Looper.getMainLooper()).idle();
            row.get(0).performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            // Each started intent is fed to a fresh ShopOrderListActivity, and the selected tab's
            // title must equal the row label, tying every label to its tab index.
            SlidingTabLayout tabs = Robolectric.buildActivity(ShopOrderListActivity.class, open).setup().get().findViewById(R.id.tab_layout);
            assertEquals(label, tabs.getTitleView(tabs.getCurrentTab()).getText().toString());
        }
    }

    @Test
    public void partnerOrdersListPageAndCountReachTheHost() throws Exception {
        // Of three goods, only the first has price and count. The row's inner list first shows
        // two, and the more toggle expands it to all three.
        String goods = "[{\"goodsName\":\"艾条\",\"goodsPrice\":\"5\",\"goodsNum\":\"1\"},{\"goodsName\":\"灸盒\"},{\"goodsName\":\"药枕\"}]";
        TestServer s = new TestServer().ok("getPartnerOrderList", "{\"list\":[{\"orderId\":\"p1\",\"orderConfirm\":\"1\",\"orderPrice\":\"30\","
                + "\"incomePrice\":\"3\",\"orderShopgoodsList\":" + goods + "}]}");
        PartnerOrderListActivity a = Robolectric.buildActivity(PartnerOrderListActivity.class).setup().get();
        PartnerOrderListFragment f = (PartnerOrderListFragment) tab(a, PartnerOrderListFragment.class, "1");
        SlidingTabLayout tabs = a.findViewById(R.id.tab_layout);
        // The badge for tab 1 appears before that tab is selected, so the count comes from the
        // fragment's own load.
        TestServer.await(() -> tabs.getMsgView(1).getVisibility() == View.VISIBLE);
        assertEquals("1", tabs.getMsgView(1).getText().toString());

        tabs.setCurrentTab(1);
        RecyclerView rv = f.getView().findViewById(R.id.re_order);
        TestServer.await(() -> rv.getChildCount() == 1);
        View row = rv.getChildAt(0);
        // For partner orders orderConfirm "1" reads 待发货.
        assertEquals("待发货", ((TextView) row.findViewById(R.id.status)).getText().toString());
        assertEquals("订单编号: p1", ((TextView) row.findViewById(R.id.paymentNum)).getText().toString());
        RecyclerView inner = row.findViewById(R.id.rcy);
        assertEquals(2, inner.getAdapter().getItemCount());
        // Expanding the inner list changes the more label to 收起.
        row.findViewById(R.id.more).performClick();
        assertEquals(3, inner.getAdapter().getItemCount());
        assertEquals("收起", ((TextView) row.findViewById(R.id.more)).getText().toString());
        row.findViewById(R.id.detail).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PartnerOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row's incomePrice travels to PartnerOrderDetailActivity as an extra.
        assertEquals("3", next.getStringExtra("incomePrice"));

        // The same stubbed reply is served for page 2, so its one order is appended, making two.
        f.onLoadMore(null);
        TestServer.await(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(s.lastBody("getPartnerOrderList").contains("type=1&page=2"));
    }
}
