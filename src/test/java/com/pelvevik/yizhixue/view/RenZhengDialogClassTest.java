/*
 * Drives RenZhengDialogClass through three certification statuses served for getUserAtteStatus, on
 * one shared server and one activity. The gate helper builds the class with or without a title,
 * registers a callback that stores each reported boolean, and waits for the first report. An empty
 * status reports false and shows the gate dialog with its default title; its button opens
 * CertificationActivity and closes the dialog. Status 2 reports true. Status 1 reports false and
 * opens CertificationSuccessActivity with the status passed along.
 */
package com.pelvevik.yizhixue.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.shopping.CertificationActivity;
import com.pelvevik.yizhixue.activity.shopping.CertificationSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RenZhengDialogClassTest {
    /**
     * Filled by the callback and cleared before each round, so index 0 is always the current
     * round's report.
     */
    private final List<Boolean> reported = new ArrayList<>();

    private RenZhengDialogClass gate(Activity a, String title) {
        RenZhengDialogClass g = title == null ? new RenZhengDialogClass(a) : new RenZhengDialogClass(a, title);
        g.setRenZhengCallback(reported::add);
        // The status comes back over HTTP, so waiting here lets every caller read reported.get(0)
        // at once.
        TestServer.await(() -> !reported.isEmpty());
        return g;
    }

    @Test
    public void certificationStatusDecidesGateDialogOrStatusScreen() throws Exception {
        TestServer s = new TestServer().ok("getUserAtteStatus", "{\"status\":\"\"}");
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        gate(a, null);
        assertFalse(reported.get(0));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("添加购物车请先完成身份认证", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        d.findViewById(R.id.stv_cancle).performClick();
        assertEquals(CertificationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(d.isShowing());

        reported.clear();
        // Registering the same path again replaces the earlier reply, which is how one server
        // serves all three rounds.
        s.ok("getUserAtteStatus", "{\"status\":\"2\"}");
        // The custom title is not checked; this round only shows that status 2 lets the caller
        // through.
        gate(a, "购买请先认证");
        assertEquals(true, reported.get(0));

        reported.clear();
        s.ok("getUserAtteStatus", "{\"status\":\"1\"}");
        gate(a, null);
        assertFalse(reported.get(0));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CertificationSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("status"));
    }
}
