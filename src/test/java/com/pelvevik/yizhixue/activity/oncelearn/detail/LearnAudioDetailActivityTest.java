/*
 * Drives the audio lesson detail screen under Robolectric, with a TestServer stubbing the detail,
 * list and record endpoints. The shared StarrySky playlist is seeded before the activity opens, so
 * the playback calls the activity makes act on known song ids. The first test checks the title,
 * the play status and next/previous navigation, then parses the recorded request bodies to confirm
 * one record call per track shown. The second test opens the page from a bean passed in the intent
 * instead of by id.
 */
package com.pelvevik.yizhixue.activity.oncelearn.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.bean.LearnInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LearnAudioDetailActivityTest {

    static String item(String id, String title) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"des\":\"简介\",\"shichang\":\"60\",\"createTime\":\"2020-01-01\"}";
    }

    @Test
    public void fetchedDetailFillsPagePlaysItAndNextPreviousMoveOneTrackRecordingEachOnce() throws Exception {
        List<SongInfo> songs = new ArrayList<>();
        for (String id : new String[]{"a1", "a2", "a3"}) {
            SongInfo s = new SongInfo();
            s.setSongId(id);
            songs.add(s);
        }
        // Seeding the player with a1, a2 and a3 before the activity starts gives a2 known
        // neighbours on both sides. The now-playing assertions below depend on this list.
        StarrySky.with().updatePlayList(songs);
        TestServer s = new TestServer().ok("getEveryDayStudyDetail", item("a2", "第二讲"))
                .ok("getEveryDayStudyLists", "{\"list\":[" + item("a1", "第一讲") + "," + item("a2", "第二讲") + "," + item("a3", "第三讲") + "]}")
                .ok("getEveryDayRecord", "{}");
        LearnAudioDetailActivity a = Robolectric.buildActivity(LearnAudioDetailActivity.class, new Intent().putExtra("player_id", "a2")).setup().get();
        TextView title = a.findViewById(R.id.playerTitle_tv);
        // Waits for both the title fill and the list request, so the taps below only happen after
        // the list has been fetched.
        TestServer.await(() -> "第二讲".equals(title.getText().toString()) && s.called("getEveryDayStudyLists"));
        assertEquals("a2", StarrySky.with().getNowPlayingSongInfo().getSongId());
        assertEquals("播放中", ((TextView) a.findViewById(R.id.playstatus_tv)).getText().toString());

        tap(a, R.id.nextto_ly);
        assertEquals("第三讲", title.getText().toString());
        assertEquals("a3", StarrySky.with().getNowPlayingSongInfo().getSongId());
        tap(a, R.id.preto_ly);
        assertEquals("a2", StarrySky.with().getNowPlayingSongInfo().getSongId());
        tap(a, R.id.preto_ly);
        assertEquals("第一讲", title.getText().toString());
        assertEquals("a1", StarrySky.with().getNowPlayingSongInfo().getSongId());

        TestServer.settle();
        List<String> recorded = new ArrayList<>();
        for (RecordedRequest r : s.requests) {
            // Keeps only record requests and reads a clone of each body, so the recorded buffer
            // itself stays unread. The greedy ".*id=" drops everything up to the last "id=", so a
            // body ending "&id=a2" yields "a2".
            if (r.getPath().endsWith("/getEveryDayRecord")) recorded.add(r.getBody().clone().readUtf8().replaceAll(".*id=", ""));
        }
        // Expected order: a2 when the page opens, a3 after next, then a2 and a1 after the two
        // previous taps. That is one record per track shown.
        assertEquals("[a2, a3, a2, a1]", recorded.toString());
    }

    @Test
    public void openedFromADailyStudyRowShowsTheItemsLikeTotal() throws Exception {
        new TestServer().ok("getEveryDayStudyLists", "{\"list\":[]}");
        // Splices praiseNum into the lesson JSON by replacing its only closing brace, giving
        // "...,\"praiseNum\":\"7\"}".
        LearnInfoBean bean = new Gson().fromJson(item("a1", "第一讲").replace("}", ",\"praiseNum\":\"7\"}"), LearnInfoBean.class);
        ActivityController<LearnAudioDetailActivity> c = Robolectric.buildActivity(LearnAudioDetailActivity.class,
                new Intent().putExtra("player_edtail", bean).putExtra("player_itempos", 0)).setup();
        assertEquals("7", ((TextView) c.get().findViewById(R.id.totalZan)).getText().toString());
        c.destroy();
    }

    static void tap(LearnAudioDetailActivity a, int id) {
        // Waits 600 ms of wall-clock time before each click, then idles the main looper so work
        // posted by the click runs before the caller asserts.
        try { Thread.sleep(600); } catch (InterruptedException e) { throw new AssertionError(e); }
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
