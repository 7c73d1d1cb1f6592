/*
 * Tests how WXPayEntryActivity handles a WeChat pay result. The helper checks, for each result,
 * that the activity finishes and passes the order id on. The static YiApplication.SHOP_WXPAY flag
 * picks the route. When it is false, course payments toast the outcome and open PayStateActivity
 * with state success or fail. When it is true, success opens ShopPaySuccessActivity, other codes
 * open ShopOrderDetailActivity, and the flag ends up false.
 */
package com.pelvevik.yizhixue.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelvevik.yizhixue.activity.vip.PayStateActivity;
import com.pelvevik.yizhixue.activity.shopping.ShopOrderDetailActivity;
import com.pelvevik.yizhixue.activity.shopping.ShopPaySuccessActivity;
import com.pelvevik.yizhixue.app.YiApplication;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    /** Starts the entry screen as WeChat does (order id in the extData extra) and hands it the result. */
    private Intent pay(int errCode) {
        Intent i = new Intent().putExtra("_wxapi_payresp_extdata", "ord9");
        WXPayEntryActivity a = Robolectric.buildActivity(WXPayEntryActivity.class, i).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        a.onResp(resp);
        assertTrue(a.isFinishing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("ord9", next.getStringExtra("orderId"));
        return next;
    }

    @Test
    public void courseResultsToastAndOpenPayState() {
        // The flag is static and outlives a single test, so each test sets it first.
        YiApplication.SHOP_WXPAY = false;
        Intent next = pay(0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PayStateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("success", next.getStringExtra("state"));
        // Both -1 and -2 give state fail; only the toast tells a failure from a cancel.
        assertEquals("fail", pay(-1).getStringExtra("state"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("fail", pay(-2).getStringExtra("state"));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shopPaymentGoesToSuccessOrOrderDetail() {
        YiApplication.SHOP_WXPAY = true;
        assertEquals(ShopPaySuccessActivity.class.getName(), pay(0).getComponent().getClassName());
        // Set again because handling the previous shop result cleared it, as the final check
        // shows.
        YiApplication.SHOP_WXPAY = true;
        assertEquals(ShopOrderDetailActivity.class.getName(), pay(-2).getComponent().getClassName());
        assertEquals(false, YiApplication.SHOP_WXPAY);
    }
}
