/*
 * Tests the team member picker. It loads managers from getDzManageList into a ListView, and
 * commit_layout returns result code 2, either with the chosen member or, after allStaff_layout,
 * with none. open stubs two members and waits until both are in the adapter. tap clicks a view and
 * idles the main looper so posted work runs before the checks.
 */
package com.pelvevik.yizhixue.activity.teamcount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.bean.TeamSelectListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TeamSelectListActivityTest {

    static TeamSelectListActivity open(TestServer s) {
        s.ok("getDzManageList", "[{\"managerName\":\"甲\",\"headImg\":\"a.png\"},{\"managerName\":\"乙\",\"headImg\":\"b.png\"}]");
        TeamSelectListActivity a = Robolectric.buildActivity(TeamSelectListActivity.class).setup().get();
        ListView list = a.findViewById(R.id.team_select_list);
        // Loading is asynchronous, so the wait needs an adapter holding both stubbed members.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        return a;
    }

    static void tap(TeamSelectListActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choosingOneMemberReturnsIt() throws Exception {
        TeamSelectListActivity a = open(new TestServer());
        // Committing with no member chosen only toasts and leaves the screen open.
        tap(a, R.id.commit_layout);
        assertEquals("请选择成员", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        ListView list = a.findViewById(R.id.team_select_list);
        // Position 1 with id 1 picks 乙. getView builds a row view only to pass to the click.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        tap(a, R.id.commit_layout);
        ShadowActivity sa = shadowOf(a);
        assertTrue(a.isFinishing());
        assertEquals(2, sa.getResultCode());
        assertEquals("乙", ((TeamSelectListBean) sa.getResultIntent().getSerializableExtra("teamSelectListBean")).getManagerName());
        // A single chosen member comes back with type "1" besides the serialized bean.
        assertEquals("1", sa.getResultIntent().getStringExtra("type"));
    }

    @Test
    public void choosingAllStaffReturnsNoMember() throws Exception {
        TestServer s = new TestServer();
        TeamSelectListActivity a = open(s);
        // Recorded requests are cleared so called() only sees what the allStaff tap sends, which
        // is a fresh getDzManageList.
        s.requests.clear();
        tap(a, R.id.allStaff_layout);
        TestServer.await(() -> s.called("getDzManageList"));
        tap(a, R.id.commit_layout);
        assertTrue(a.isFinishing());
        assertEquals(2, shadowOf(a).getResultCode());
        // The all-staff choice returns a result intent with no teamSelectListBean extra.
        assertNull(shadowOf(a).getResultIntent().getSerializableExtra("teamSelectListBean"));
    }
}
