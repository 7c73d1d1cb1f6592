/*
 * Shows that the alternative course page reuses the classDetail reply to display a direct purchase
 * price. Tapping buy calls buyHeYuan to create the order and then hands off to WeChat. WeChat is
 * not installed under Robolectric, so the hand-off ends in a toast.
 */
package com.pelvevik.yizhixue.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailsTestActivityTest {

    @Test
    public void salePageShowsPriceAndBuyingHandsOrderToWeChatWhichIsAbsent() throws Exception {
        TestServer s = new TestServer().ok("classDetail", CourseDetailsActivityTest.course("0")).ok("getStudentList", "[{\"userId\":\"u1\"}]")
                .ok("buyHeYuan", "{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\",\"orderId\":\"o1\"}");
        CourseDetailsTestActivity a = Robolectric.buildActivity(CourseDetailsTestActivity.class,
                new Intent().putExtra("id", "1178133181788487682")).setup().get();
        // The buy label here is ￥99购买, unlike the ￥99/立即购买 shown by CourseDetailsActivity for the
        // same reply.
        TestServer.await(() -> "￥99购买".equals(CourseDetailsActivityTest.text(a, R.id.tv_next)));
        assertEquals("针灸入门", CourseDetailsActivityTest.text(a, R.id.course_name));
        assertTrue(s.lastBody("classDetail").contains("classId=1178133181788487682"));

        CourseDetailsActivityTest.tap(a.findViewById(R.id.ll_next));
        // The toast shows only after buyHeYuan has replied, which proves the order request ran
        // before the missing client stopped the flow.
        TestServer.await(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(s.called("buyHeYuan"));
    }
}
