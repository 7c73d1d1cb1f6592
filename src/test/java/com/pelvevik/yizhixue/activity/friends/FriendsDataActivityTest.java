/*
 * Robolectric test that opens FriendsDataActivity for another user, with the test server answering
 * the top-info and post-list requests, and checks the header, the post grid and where a tap on a
 * cell leads. The token and signed-in user are set before the activity is built. TestServer.await
 * waits for the asynchronous replies to reach the views. The intent a tap fires is read back from
 * the activity's shadow.
 */
package com.pelvevik.yizhixue.activity.friends;

import static com.pelvevik.yizhixue.fragment.ApricotFragmentTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.bean.User;
import com.pelvevik.yizhixue.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FriendsDataActivityTest {

    @Test
    public void profileShowsTopInfoAndPostsAndOpensTheUsersPage() throws Exception {
        // Three posts of different kinds: text only with content, two comma-separated images, and
        // a video.
        StringBuilder posts = new StringBuilder("{\"list\":[{\"imgs\":\"\",\"video\":\"\",\"content\":\"第一\"},{\"imgs\":\"a.jpg,b.jpg\",\"video\":\"\"},{\"imgs\":\"\",\"video\":\"v.mp4\"}");
        // Four more text posts make seven in all, while the grid is expected to hold five (see the
        // await below), so the reply is longer than the grid.
        for (int i = 0; i < 4; i++) {
            posts.append(",{\"imgs\":\"\",\"video\":\"\",\"content\":\"x\"}");
        }
        TestServer server = new TestServer().ok("getFriendsTopMsg", "{\"headImg\":\"h.png\",\"userName\":\"王五\",\"clinicName\":\"诊所\"}")
                .ok("getMineListNon", posts + "]}");
        Utils.setToken(YiApplication.app, "tk");
        YiApplication.app.setUserInfo(new Gson().fromJson("{\"id\":\"me\"}", User.class));
        Bundle extras = new Bundle();
        // The viewed user's id travels in the "type" extra; the post-list request must then carry
        // it as userId, and a cell tap must pass it on as "id".
        extras.putString("type", "u8");
        FriendsDataActivity a = Robolectric.buildActivity(FriendsDataActivity.class,
                new Intent(YiApplication.app, FriendsDataActivity.class).putExtras(extras)).setup().get();
        TextView name = a.findViewById(R.id.tv_name);
        TestServer.await(() -> "王五".equals(name.getText().toString()));
        assertEquals("诊所", ((TextView) a.findViewById(R.id.stv_address)).getText().toString());
        assertFalse("one title bar, with one back arrow", a.findViewById(R.id.iv_back).isShown());
        assertTrue(server.lastBody("getMineListNon").contains("userId=u8"));
        RecyclerView grid = a.findViewById(R.id.rcy_img);
        // Waits for both the item count and a bound holder at position 2, because
        // findViewHolderForAdapterPosition returns null until a row is laid out, and the checks
        // below read rows 0 to 2.
        TestServer.await(() -> grid.getAdapter().getItemCount() == 5 && grid.findViewHolderForAdapterPosition(2) != null);
        assertEquals("第一", rowText(grid.findViewHolderForAdapterPosition(0).itemView, R.id.tv_img));
        // the cells are white, so the text is not
        assertNotEquals(Color.WHITE, ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_img)).getCurrentTextColor());
        // Row 1 has images but an empty video, so its play mark is hidden; row 2 has a video, so
        // its mark shows.
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_video).getVisibility());
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_video).getVisibility());

        // A cell opens the user's main page with the viewed user's id, not the post's.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FriendsMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u8", next.getStringExtra("id"));
    }
}
