/*
 * Robolectric tests for the talent ranking, its detail screen and the sign-up promotion screen.
 * The ranking test follows one path: the ranking loads, a tapped row opens TalentDetailsActivity,
 * that screen is built from the captured intent, and a tapped rebate opens its product detail. The
 * promotion test advances the main looper clock and then checks the counter and the copy button.
 */
package com.pelvevik.yizhixue.activity.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.video.PreferentialDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TalentActivityTest {

    /**
     * findViewHolderForAdapterPosition returns null for rows never laid out, so the list is
     * measured and laid out in a 1000 by 3000 box before a row is tapped.
     */
    static void layout(RecyclerView r) {
        r.measure(0, 0);
        r.layout(0, 0, 1000, 3000);
    }

    @Test
    public void rankingShowsLeaderAndOthersAndRebatesOpenTheirDetail() throws Exception {
        // Two students: u1 with playIndex 1 and u2 with playIndex 2.
        TestServer s = new TestServer()
                .ok("getStudentList", "[{\"userId\":\"u1\",\"nickName\":\"榜首\",\"playIndex\":1},{\"userId\":\"u2\",\"nickName\":\"次席\",\"playIndex\":2}]")
                .ok("getRebateList", "[{\"id\":\"p1\",\"title\":\"返利课\",\"goodsEntity\":{\"goodsPrice\":\"9\"}}]");
        TalentActivity a = Robolectric.buildActivity(TalentActivity.class).setup().get();
        RecyclerView ranks = a.findViewById(R.id.re_preferential);
        TestServer.await(() -> ranks.getAdapter() != null);
        // The first student fills the header views rather than a list row.
        assertEquals("榜首", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("已经邀请60位好友订阅专辑", ((TextView) a.findViewById(R.id.tv_integral)).getText().toString());
        // The list then holds only the remaining student, u2, which is why one row is expected and
        // its tap passes "u2".
        assertEquals(1, ranks.getAdapter().getItemCount());
        layout(ranks);
        ranks.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TalentDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u2", next.getStringExtra("id"));

        // Building the detail from the captured intent carries the "id" extra into it.
        TalentDetailsActivity d = Robolectric.buildActivity(TalentDetailsActivity.class, next).setup().get();
        RecyclerView rebates = d.findViewById(R.id.re_preferential);
        TestServer.await(() -> rebates.getAdapter() != null && rebates.getAdapter().getItemCount() == 1);
        layout(rebates);
        rebates.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(d).getNextStartedActivity();
        assertEquals(PreferentialDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p1", detail.getStringExtra("id"));
    }

    @Test
    public void signUpPromoCountsUpToNumAndCopiesThePhone() throws Exception {
        // The number to count up to arrives as the string extra "num".
        RegistrActivity a = Robolectric.buildActivity(RegistrActivity.class, new Intent().putExtra("num", "128")).setup().get();
        // Idles five seconds of main-looper time so the count-up finishes and shows the final
        // value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("128", ((TextView) a.findViewById(R.id.tv_num)).getText().toString());
        a.findViewById(R.id.tv_copy).performClick();
        // The copy button puts the phone number on the system clipboard and confirms with this
        // toast.
        assertEquals("复制成功,可以发给别人吧", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13000000000", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
