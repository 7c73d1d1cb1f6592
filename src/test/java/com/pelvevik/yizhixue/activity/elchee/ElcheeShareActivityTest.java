/*
 * Exercises ElcheeShareActivity with a TestServer behind it. The first test follows a full flow:
 * poster info loads, the price shows in the share button, the thumbnails are shown with one
 * chosen, a poster is shared on the picked background, a link is fetched and shared, and a spread
 * phrase is copied. The other tests cover a failed or unparsable reply, which must hide the loader
 * and show a toast, and a course reply with no backgrounds, where the copy action and thumbnail
 * list stay gone.
 */
package com.pelvevik.yizhixue.activity.elchee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.app.YiApplication;
import com.pelvevik.yizhixue.util.Utils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ElcheeShareActivityTest {
    private ElcheeShareActivity open(String goodsId) {
        Intent i = new Intent().putExtra("goodsId", goodsId);
        return Robolectric.buildActivity(ElcheeShareActivity.class, i).setup().get();
    }

    @Test
    public void posterInfoSharesPosterAndLinkAndCopiesPhrase() throws Exception {
        Utils.setToken(YiApplication.app, "tk");
        // Installs a package with this name so the share dialog has a target. The shared intent is
        // then expected to name this package.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(YiApplication.app.getPackageManager()).installPackage(wechat);
        // angelFee "12.50" should appear in the button text, and the three hbImgs become three
        // thumbnails.
        TestServer s = new TestServer().ok("getShareHBInfo", "{\"isFree\":\"0\",\"isAngel\":\"1\",\"angelFee\":\"12.50\","
                + "\"hbImgs\":[\"a.png\",\"b.png\",\"c.png\"],\"spreadWords\":[\"学中医来医知学\"]}")
                .ok("share", "{\"title\":\"医知学\",\"content\":\"好课\",\"url\":\"https://s.example/x\"}");
        ElcheeShareActivity a = open("1");
        TextView next = a.findViewById(R.id.tv_next);
        TestServer.await(() -> "立即分享/赚￥12.50".equals(next.getText().toString()));
        RecyclerView thumbs = a.findViewById(R.id.re_search);
        TestServer.await(() -> thumbs.getChildCount() == 3);
        // Once the rows have faded in, the first (chosen) background shows at full, the others dimmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, thumbs.getChildAt(0).findViewById(R.id.iv_cover).getAlpha(), 0f);
        assertEquals(0.5f, thumbs.getChildAt(1).findViewById(R.id.iv_cover).getAlpha(), 0f);
        assertEquals(0.5f, thumbs.getChildAt(2).findViewById(R.id.iv_cover).getAlpha(), 0f);
        assertTrue(s.lastBody("getShareHBInfo").contains("goodsId=1"));
        // With this reply, where isFree is "0" and isAngel is "1", the buy row is not shown.
        assertFalse(a.findViewById(R.id.ll_buy).isShown());

        // The user picks the second background: the shared poster is drawn on it.
        thumbs.getChildAt(1).performClick();
        a.findViewById(R.id.ll_next).performClick();
        // This share dialog does not offer the picture option.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.share_picture).isShown());
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat).performClick();
        Intent shared = shadowOf(YiApplication.app).getNextStartedActivity();
        assertEquals("com.tencent.mm", shared.getPackage());
        // The shared text is a poster URL built from the token "tk", type=1 and the chosen image
        // b.png. Only the prefix is compared because the value after t= varies.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://api.poster-host.example/api/clazz/hbviporangel.png?userToken=tk&type=1&imgUrl=b.png&t="));

        // Lets the previous dialog and any pending replies finish before the link share starts.
        TestServer.settle();
        a.findViewById(R.id.tv_link).performClick();
        TestServer.await(() -> s.called("share") && ShadowDialog.getLatestDialog().isShowing());
        // The link share asks the share method with type=7, and its reply's url ends the shared
        // text.
        assertTrue(s.lastBody("share").contains("type=7"));
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wechatmoments).performClick();
        assertTrue(shadowOf(YiApplication.app).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).endsWith("https://s.example/x"));

        // Shown because the reply carried a spread phrase.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_copy).getVisibility());
        a.findViewById(R.id.tv_copy).performClick();
        Dialog copy = ShadowDialog.getLatestDialog();
        assertEquals("学中医来医知学", ((TextView) copy.findViewById(R.id.tv_content)).getText().toString());
        copy.findViewById(R.id.ll_copy_next).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("学中医来医知学", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功,可以发给别人吧", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedOrLostReplyEndsTheLoaderAndSaysSo() throws Exception {
        // Registers a failure envelope for getShareHBInfo and a non-JSON body for getShareHBInfo2.
        // Each activity below must end its loader.
        new TestServer().failure("getShareHBInfo", "2", "课程不存在").raw("getShareHBInfo2", "gateway down");
        ElcheeShareActivity a = open("c9");
        // The failure's msg is shown as the toast.
        TestServer.await(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.findViewById(R.id.load).isShown());

        // Opened with type "0". With the non-JSON reply registered, the generic network-failure
        // toast is expected.
        a = Robolectric.buildActivity(ElcheeShareActivity.class, new Intent().putExtra("goodsId", "g9").putExtra("type", "0")).setup().get();
        TestServer.await(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.findViewById(R.id.load).isShown());
    }

    @Test
    public void copyStaysHiddenWithoutPhrasesForCourses() throws Exception {
        // isFree "1", no background images and one phrase. Even with a phrase, the copy action
        // must stay gone.
        new TestServer().ok("getShareHBInfo", "{\"isFree\":\"1\",\"hbImgs\":[],\"spreadWords\":[\"x\"]}");
        ElcheeShareActivity a = open("c9");
        TestServer.settle();
        assertEquals(View.GONE, a.findViewById(R.id.tv_copy).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.re_search).getVisibility());
    }
}
