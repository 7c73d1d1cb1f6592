package com.pelvevik.yizhixue.activity.oncelearn.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LearnAudioDetailActivityTest {

    static String item(String id, String title) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"des\":\"简介\",\"shichang\":\"60\",\"createTime\":\"2020-01-01\"}";
    }

    @Test
    public void detailFillsPagePlaysAndNextPreviousMoveOneTrackRecordingEachOnce() throws Exception {
        List<SongInfo> songs = new ArrayList<>();
        for (String id : new String[]{"a1", "a2", "a3"}) {
            SongInfo s = new SongInfo();
            s.setSongId(id);
            songs.add(s);
        }
        StarrySky.with().updatePlayList(songs);
        TestServer s = new TestServer().ok("getEveryDayStudyDetail", item("a1", "第一讲"))
                .ok("getEveryDayStudyLists", "{\"list\":[" + item("a1", "第一讲") + "," + item("a2", "第二讲") + "," + item("a3", "第三讲") + "]}")
                .ok("getEveryDayRecord", "{}");
        LearnAudioDetailActivity a = Robolectric.buildActivity(LearnAudioDetailActivity.class, new Intent().putExtra("player_id", "a1")).setup().get();
        TextView title = a.findViewById(R.id.playerTitle_tv);
        TestServer.await(() -> "第一讲".equals(title.getText().toString()) && s.called("getEveryDayStudyLists"));
        assertEquals("a1", StarrySky.with().getNowPlayingSongInfo().getSongId());
        assertEquals("播放中", ((TextView) a.findViewById(R.id.playstatus_tv)).getText().toString());

        tap(a, R.id.nextto_ly);
        assertEquals("第二讲", title.getText().toString());
        assertEquals("a2", StarrySky.with().getNowPlayingSongInfo().getSongId());
        tap(a, R.id.nextto_ly);
        assertEquals("a3", StarrySky.with().getNowPlayingSongInfo().getSongId());
        tap(a, R.id.preto_ly);
        assertEquals("第二讲", title.getText().toString());
        assertEquals("a2", StarrySky.with().getNowPlayingSongInfo().getSongId());

        TestServer.settle();
        List<String> recorded = new ArrayList<>();
        for (RecordedRequest r : s.requests) {
            if (r.getPath().endsWith("/getEveryDayRecord")) recorded.add(r.getBody().clone().readUtf8().replaceAll(".*id=", ""));
        }
        assertEquals("[a1, a2, a3, a2]", recorded.toString());
    }

    static void tap(LearnAudioDetailActivity a, int id) {
        try { Thread.sleep(600); } catch (InterruptedException e) { throw new AssertionError(e); }
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
