/*
 * Checks deep-link handling. MiddleActivity receives a VIEW intent with a link and starts
 * MainActivity with it, and MainActivity then starts the screen the link's query names. One test
 * follows a cold start through both activities; the other delivers the forwarded intent to an
 * already running MainActivity through onNewIntent. Both create a TestServer first, so
 * MainActivity's requests reach the mock.
 */
package com.pelvevik.yizhixue.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.pelvevik.yizhixue.TestServer;
import com.pelvevik.yizhixue.activity.shopping.ShopDetailActivity;
import com.pelvevik.yizhixue.activity.video.CourseDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MiddleActivityTest {

    /** LinkedME opens MiddleActivity with the link; it goes on to MainActivity, which opens what the link names. */
    private static Intent open(String link) {
        // Setup runs MiddleActivity's whole start, after which the intent it forwarded is the next
        // started activity.
        MiddleActivity middle = Robolectric.buildActivity(MiddleActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        Intent toMain = shadowOf(middle).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // Building MainActivity from the forwarded intent makes it handle the link. The helper
        // returns whatever MainActivity starts next.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void linksOpenGoodsAndCourses() throws Exception {
        // Created only for its side effects: repointing the base URL and answering unregistered
        // calls with the failure envelope.
        new TestServer();
        // "123A" splits into goods id "123" and tag "A", as the extras below show.
        Intent goods = open("yzx://open?goodsId=123A");
        assertEquals(ShopDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("123", goods.getStringExtra("good_id"));
        assertEquals("A", goods.getStringExtra("tag"));

        Intent course = open("yzx://open?clazzId=77");
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("77", course.getStringExtra("id"));
    }

    @Test
    public void aLinkReachesTheRunningMainScreen() throws Exception {
        ActivityController<MainActivity> main = MainScreen.start(new TestServer());
        // Cleared so the next started activity can only come from the link, not from
        // MainActivity's own start.
        shadowOf(main.get()).clearNextStartedActivities();
        MiddleActivity middle = Robolectric.buildActivity(MiddleActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("yizhixue://open?goodsId=45B"))).setup().get();
        // Hands the forwarded intent to the running activity, as a new intent would arrive.
        main.newIntent(shadowOf(middle).getNextStartedActivity());
        Intent goods = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("45", goods.getStringExtra("good_id"));
    }
}
