/*
 * Checks FriendsCerSuccessActivity for the three "status" extras. Each value shows its own
 * picture, status text and look button, and the back button appears only for "2". The look button
 * leads home with CLEAR_TOP for "0", and to the certification screen carrying the status for "1"
 * and "2". Each case opens a fresh activity, because the earlier ones finish on click.
 */
package com.pelvevik.yizhixue.activity.friends;

import static com.pelvevik.yizhixue.fragment.ApricotFragmentTest.shownIcon;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.activity.MainActivity;
import com.pelvevik.yizhixue.app.YiApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FriendsCerSuccessActivityTest {

    private FriendsCerSuccessActivity open(String status) {
        return Robolectric.buildActivity(FriendsCerSuccessActivity.class,
                new Intent(YiApplication.app, FriendsCerSuccessActivity.class).putExtra("status", status)).setup().get();
    }

    private static String text(FriendsCerSuccessActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void eachStatusShowsItsTextAndButton() {
        // Collects the shown icon resource of each status. Three distinct entries prove that no
        // two states share a picture.
        java.util.Set<Integer> pictures = new java.util.HashSet<>();
        for (String status : new String[] {"0", "1", "2"}) {
            pictures.add(shownIcon(open(status).findViewById(R.id.iv_status)));
        }
        assertEquals("each state has its own picture", 3, pictures.size());
        FriendsCerSuccessActivity a = open("0");
        assertTrue(text(a, R.id.tv_status).contains("正在审核中"));
        assertEquals(View.GONE, a.findViewById(R.id.stv_back).getVisibility());
        assertEquals("返回首页", text(a, R.id.stv_look));
        a.findViewById(R.id.stv_look).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The home intent must clear the stack above MainActivity, and this activity finishes too.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(a.isFinishing());

        a = open("1");
        assertEquals("审核未通过！", text(a, R.id.tv_status));
        assertEquals("重新编辑", text(a, R.id.stv_look));
        a.findViewById(R.id.stv_look).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(FriendsMainCertificationActivity.class.getName(), next.getComponent().getClassName());
        // The status is passed on so the certification screen knows it is editing a rejected
        // request.
        assertEquals("1", next.getStringExtra("status"));
        assertTrue(a.isFinishing());

        a = open("2");
        assertTrue(text(a, R.id.tv_status).contains("已经通过"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.stv_back).getVisibility());
        a.findViewById(R.id.stv_look).performClick();
        assertEquals("2", shadowOf(a).getNextStartedActivity().getStringExtra("status"));
        // A fresh instance, so the back button's started activity is not mixed up with the look
        // button's.
        a = open("2");
        a.findViewById(R.id.stv_back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
