/*
 * Tests PlayVideoActivity against a TestServer stub, opening it on the first of a two-entry course
 * list. The bought-video test covers several things: course and teacher labels, the comment list,
 * the progress report on pause, moving to the next entry, and posting a comment that then goes to
 * that entry. It also covers collect and follow from the same screen. The trial test covers a
 * video that has not been bought: playback stops after the trial seconds, a replay hits the same
 * limit, and a refused next leaves the first video current.
 */
package com.pelvevik.yizhixue.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.bean.CourseListBean;
import com.tencent.liteav.demo.play.SuperPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {

    /**
     * Builds the setClassView response with four varying flags; the bought test passes isBuy "1"
     * with trySee "0", and the trial test passes isBuy "0" with trySee "5".
     */
    static String video(String isFree, String vip, String isBuy, String trySee) {
        return "{\"playUrl\":\"a.mp4\",\"trySee\":\"" + trySee + "\",\"clazzId\":\"c1\",\"isFree\":\"" + isFree + "\",\"vip\":\"" + vip
                + "\",\"isBuy\":\"" + isBuy + "\",\"name\":\"第一课\",\"teacherName\":\"王老师\",\"teacherId\":\"t1\",\"fanUser\":\"1\","
                + "\"content\":\"\",\"clazzEntity\":{\"shareClazz\":\"1\"},\"playHistoryEntity\":{\"playSec\":\"\",\"isFinish\":\"1\"}}";
    }

    /**
     * The list holds v1 and v2, so a move to the next video has a target (v2); setup() runs the
     * activity through resume, which starts its requests.
     */
    static ActivityController<PlayVideoActivity> open() {
        ArrayList<CourseListBean> list = new Gson().fromJson("[{\"id\":\"v1\",\"clazzId\":\"c1\"},{\"id\":\"v2\",\"clazzId\":\"c1\"}]",
                new TypeToken<ArrayList<CourseListBean>>() {}.getType());
        Intent in = new Intent().putExtra("id", "v1").putExtra("clazzId", "c1").putExtra("allprice", "99")
                .putExtra("goodsId", "c1").putExtra("name", "针灸入门").putExtra("video_list", list);
        return Robolectric.buildActivity(PlayVideoActivity.class, in).setup();
    }

    @Test
    public void boughtVideoPlaysInFullWithCommentsProgressNextCommentCollectAndFollow() throws Exception {
        // Every endpoint the scenario reaches gets an answer, including the ones only hit later by
        // pause, comment, collect and follow.
        TestServer s = new TestServer().ok("setClassView", video("0", "1", "1", "0")).ok("setCollectInfo", "{\"collenc\":\"1\"}")
                .ok("setCommentList", "{\"list\":[{\"id\":\"m1\",\"commentContext\":\"好课\",\"commentor\":{\"nickName\":\"甲\"},\"praiseCount\":\"2\"}]}")
                .ok("setClassUp", "{}").ok("setComment", "{}").ok("collection", "{}").ok("getFollow", "{}");
        ActivityController<PlayVideoActivity> c = open();
        PlayVideoActivity a = c.get();
        TestServer.await(() -> "第一课".equals(((TextView) a.findViewById(R.id.tv_course)).getText().toString()));
        assertEquals("主讲人：王老师", ((TextView) a.findViewById(R.id.tv_teacher)).getText().toString());
        RecyclerView comments = a.findViewById(R.id.re_comment);
        TestServer.await(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);
        SuperPlayerView player = a.findViewById(R.id.main_super_player_view);
        // The bought video is in play state 1 once loaded; the trial test compares this against
        // state 2 after its limit.
        assertEquals(1, player.getPlayState());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_audio).getVisibility());

        // Advancing the main looper by 7 seconds before pause gives the progress report a known
        // position: the body must then hold 7, a field equal to 1, and the id v1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        c.pause();
        TestServer.await(() -> s.called("setClassUp"));
        String up = s.lastBody("setClassUp");
        assertTrue(up, up.contains("=1&") && up.contains("=7&") && up.contains("v1"));
        c.resume();

        ((android.view.ViewGroup) player).getChildAt(0).performClick();
        TestServer.await(() -> s.lastBody("setClassView") != null && s.lastBody("setClassView").contains("v2"));

        // The comment is sent after the move, so its body must name v2, the video now current.
        CourseDetailsActivityTest.tap(a.findViewById(R.id.tv_comment));
        PopupWindow pop = shadowOf(a.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.et_comment)).setText("讲得好");
        pop.getContentView().findViewById(R.id.tv_send).performClick();
        TestServer.await(() -> s.called("setComment"));
        assertTrue(s.lastBody("setComment").contains("v2"));
        // drain() lets the send callback finish before the box is checked: the text is cleared and
        // the hint is shown again.
        TestServer.drain();
        TextView write = a.findViewById(R.id.tv_comment);
        assertEquals("", write.getText().toString());
        assertEquals("写评论...", write.getHint().toString());

        // Both toasts are asserted right after the taps, before the requests are awaited.
        CourseDetailsActivityTest.tap(a.findViewById(R.id.iv_collection));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        CourseDetailsActivityTest.tap(a.findViewById(R.id.tv_follow));
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        TestServer.await(() -> s.called("collection") && s.called("getFollow"));
        assertTrue(s.lastBody("getFollow").contains("t1"));
    }

    @Test
    public void trialLimitHoldsForUserWhoHasNotBoughtEvenAfterARefusedNext() throws Exception {
        // isBuy "0" with trySee "5" limits the user to a 5-second trial.
        TestServer s = new TestServer().ok("setClassView", video("0", "1", "0", "5")).ok("setCollectInfo", "{\"collenc\":\"1\"}")
                .ok("setCommentList", "{\"list\":[]}").ok("setClassUp", "{}");
        ActivityController<PlayVideoActivity> c = open();
        PlayVideoActivity a = c.get();
        SuperPlayerView player = a.findViewById(R.id.main_super_player_view);
        TestServer.await(() -> player.getPlayState() == 1);
        // Unlike the bought case, iv_audio stays hidden for this video.
        assertEquals(View.GONE, a.findViewById(R.id.iv_audio).getVisibility());
        // Clearing the log here means the later setClassView check only sees requests made from
        // this point on.
        s.requests.clear();
        ((android.view.ViewGroup) player).getChildAt(0).performClick();
        // Six seconds passes the 5-second trial: ll_top appears and the player view is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TestServer.await(() -> a.findViewById(R.id.ll_top).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, player.getVisibility());
        // The condition never holds, so this call just waits out 1500 before the state is read;
        // the state must then be 2.
        TestServer.await(() -> false, 1500);
        assertEquals(2, player.getPlayState());

        // tv_again restarts play (state 1), and another 6 seconds brings it back to state 2, so
        // the limit holds on replay.
        CourseDetailsActivityTest.tap(a.findViewById(R.id.tv_again));
        assertEquals(1, player.getPlayState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TestServer.await(() -> player.getPlayState() == 2);

        // After the refused next, pause must not fetch another video, and its progress report must
        // not name v2.
        c.pause();
        TestServer.settle();
        assertFalse(s.called("setClassView"));
        assertFalse(s.lastBody("setClassUp").contains("v2"));
    }
}
