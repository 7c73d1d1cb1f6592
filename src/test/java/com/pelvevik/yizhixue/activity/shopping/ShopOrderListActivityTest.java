package com.pelvevik.yizhixue.activity.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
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

@RunWith(RobolectricTestRunner.class)
public class ShopOrderListActivityTest {
    static Fragment tab(FragmentActivity a, Class<?> c, String type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f) && type.equals(ReflectionHelpers.getField(f, "mType"))) return f;
        }
        throw new AssertionError("no tab " + type);
    }

    private static String orders(String... idAndConfirm) {
        StringBuilder b = new StringBuilder("{\"list\":[");
        for (int i = 0; i < idAndConfirm.length; i += 2) {
            b.append(i > 0 ? "," : "").append("{\"id\":\"").append(idAndConfirm[i]).append("\",\"orderConfirm\":\"")
                    .append(idAndConfirm[i + 1]).append("\",\"payType\":1,\"orderShopGoodsList\":[{\"square\":\"s.png\"}]}");
        }
        return b.append("]}").toString();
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
        assertEquals(1, tabs.getCurrentTab());
        assertEquals("2", tabs.getMsgView(1).getText().toString());
        assertEquals("去付款", ((TextView) rv.getChildAt(0).findViewById(R.id.stv_other)).getText().toString());

        s.ok("getOrderlist", orders("o3", "1"));
        f.onLoadMore(null);
        TestServer.await(() -> rv.getAdapter().getItemCount() == 3);
        assertTrue(s.lastBody("getOrderlist").contains("type=1&page=2"));

        rv.getChildAt(0).findViewById(R.id.ll_container).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o1", next.getStringExtra("orderId"));

        rv.getChildAt(0).findViewById(R.id.stv_other).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.rl_cb_2).performClick();
        pay.findViewById(R.id.stv_pay).performClick();
        TestServer.await(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(s.lastBody("goOnPayOrder").contains("orderId=o1&paySelect=0"));
        assertTrue(YiApplication.SHOP_WXPAY);
        assertFalse(((Dialog) ReflectionHelpers.getField(f, "mLoadingDialog")).isShowing());

        s.ok("getOrderlist", orders("o1", "1", "o2", "3"));
        rv.getChildAt(1).findViewById(R.id.stv_other).performClick();
        TestServer.await(() -> "已确认收货".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(s.lastBody("goodsOrderOk").contains("orderId=o2"));
        TestServer.settle();
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void partnerOrdersListPageAndCountReachTheHost() throws Exception {
        String goods = "[{\"goodsName\":\"艾条\",\"goodsPrice\":\"5\",\"goodsNum\":\"1\"},{\"goodsName\":\"灸盒\"},{\"goodsName\":\"药枕\"}]";
        TestServer s = new TestServer().ok("getPartnerOrderList", "{\"list\":[{\"orderId\":\"p1\",\"orderConfirm\":\"1\",\"orderPrice\":\"30\","
                + "\"incomePrice\":\"3\",\"orderShopgoodsList\":" + goods + "}]}");
        PartnerOrderListActivity a = Robolectric.buildActivity(PartnerOrderListActivity.class).setup().get();
        PartnerOrderListFragment f = (PartnerOrderListFragment) tab(a, PartnerOrderListFragment.class, "1");
        SlidingTabLayout tabs = a.findViewById(R.id.tab_layout);
        TestServer.await(() -> tabs.getMsgView(1).getVisibility() == View.VISIBLE);
        assertEquals("1", tabs.getMsgView(1).getText().toString());

        tabs.setCurrentTab(1);
        RecyclerView rv = f.getView().findViewById(R.id.re_order);
        TestServer.await(() -> rv.getChildCount() == 1);
        View row = rv.getChildAt(0);
        assertEquals("待发货", ((TextView) row.findViewById(R.id.status)).getText().toString());
        assertEquals("订单编号: p1", ((TextView) row.findViewById(R.id.paymentNum)).getText().toString());
        RecyclerView inner = row.findViewById(R.id.rcy);
        assertEquals(2, inner.getAdapter().getItemCount());
        row.findViewById(R.id.more).performClick();
        assertEquals(3, inner.getAdapter().getItemCount());
        assertEquals("收起", ((TextView) row.findViewById(R.id.more)).getText().toString());
        row.findViewById(R.id.detail).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PartnerOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("incomePrice"));

        f.onLoadMore(null);
        TestServer.await(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(s.lastBody("getPartnerOrderList").contains("type=1&page=2"));
    }
}
