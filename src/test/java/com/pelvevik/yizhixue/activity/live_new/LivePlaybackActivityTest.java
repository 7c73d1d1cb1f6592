/*
 * Robolectric tests for LivePlaybackActivity, which takes its class id, room id and type from
 * SPUtil and its title, state and stream from getSeedingInfo. open() writes those preferences,
 * primes the info and entry-report replies, builds the activity and waits until the title shows,
 * so each test starts from a loaded screen. The tests then check the tabs and player state, and
 * which exits send a saveUserChatrooms report.
 */
package com.pelvevik.yizhixue.activity.live_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.util.SPUtil;
import com.tencent.liteav.demo.play.live.SuperPlayerDef;
import com.tencent.liteav.demo.play.live.SuperPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LivePlaybackActivityTest {

    /**
     * spType is stored as "type" and status becomes seedingStatus; the passed TestServer records
     * the requests the tests inspect.
     */
    static LivePlaybackActivity open(TestServer s, String spType, String status) {
        SPUtil.put("live_id", "L1");
        SPUtil.put("live_roomid", "R1");
        SPUtil.put("type", spType);
        s.ok("getSeedingInfo", "{\"name\":\"经络直播\",\"img\":\"a.png\",\"seedingStatus\":\"" + status
                + "\",\"iswrit\":\"0\",\"seedingUrl\":\"http://live.stream-host.example/a.flv\",\"kaikeTime\":\"90000000\"}")
                .ok("saveUserChatrooms", "{}");
        LivePlaybackActivity a = Robolectric.buildActivity(LivePlaybackActivity.class).setup().get();
        // Waiting on the title ensures the info reply has been applied before any assertion runs.
        TestServer.await(() -> "经络直播".equals(((TextView) a.findViewById(R.id.tv_sub_title)).getText().toString()));
        return a;
    }

    @Test
    public void recordedClassPlaysWithTabsReportsEntryAndWatchTimeAndShowsDetailsSheet() throws Exception {
        TestServer s = new TestServer();
        // Type "1" with status "2" gives two tabs and a playing player.
        LivePlaybackActivity a = open(s, "1", "2");
        assertTrue(s.lastBody("getSeedingInfo").contains("classId=L1"));
        assertEquals(2, ((CommonTabLayout) a.findViewById(R.id.tab_layout)).getTabCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.frag_play_layout).getVisibility());
        SuperPlayerView player = a.findViewById(R.id.super_player_view);
        assertEquals(SuperPlayerDef.PlayerState.PLAYING, player.getPlayerState());
        TestServer.await(() -> s.called("saveUserChatrooms"));
        String entry = s.lastBody("saveUserChatrooms");
        // The entry report carries the room id, an empty seconds value (the parameter followed
        // straight by "&") and type=2.
        assertTrue(entry, entry.contains("R1") && entry.contains("seconds=&") && entry.contains("type=2"));

        assertEquals(a.getColor(R.color.color_2599D6), ((CommonTabLayout) a.findViewById(R.id.tab_layout)).getTitleView(0).getCurrentTextColor());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_shopping).getVisibility());
        a.findViewById(R.id.iv_shopping).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("dialog"));

        // The title's left button shrinks the player to floating mode here rather than closing the
        // screen.
        a.findViewById(R.id.btn_title_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SuperPlayerDef.PlayerMode.FLOAT, player.getPlayerMode());

        // Clears the entry report so the await below waits for the report sent on leaving.
        s.requests.clear();
        a.onBackPressed();
        TestServer.await(() -> s.called("saveUserChatrooms"));
        assertTrue(s.lastBody("saveUserChatrooms").contains("type=2"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void leavingAStoppedPlayerStillReportsWatchTimeButCountdownDoesNot() throws Exception {
        TestServer s = new TestServer();
        // Type "2" gives a single tab.
        LivePlaybackActivity a = open(s, "2", "2");
        assertEquals(1, ((CommonTabLayout) a.findViewById(R.id.tab_layout)).getTabCount());
        ((SuperPlayerView) a.findViewById(R.id.super_player_view)).resetPlayer();
        // The entry report is awaited before clearing, so it cannot be taken for the leave report.
        TestServer.await(() -> s.called("saveUserChatrooms"));
        s.requests.clear();
        a.findViewById(R.id.btn_title_left).performClick();
        TestServer.await(() -> s.called("saveUserChatrooms"));
        assertTrue(a.isFinishing());

        TestServer s2 = new TestServer();
        // Status "3" shows the waiting layout instead of playback.
        LivePlaybackActivity b = open(s2, "2", "3");
        assertEquals(View.VISIBLE, b.findViewById(R.id.layout_waiting_player).getVisibility());
        b.onBackPressed();
        // Lets pending work run first, so the missing report below is not just one still in
        // flight.
        TestServer.settle();
        assertTrue(!s2.called("saveUserChatrooms"));
    }
}
