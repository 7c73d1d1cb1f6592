/*
 * Stores the live id in SPUtil, starts LivePlaybackActivity and finishes at once, without ever
 * setting a layout.
 */
package com.pelvevik.yizhixue.activity.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelvevik.yizhixue.activity.live_new.LivePlaybackActivity;
import com.pelvevik.yizhixue.util.SPUtil;

/**
 * Live replay (banner type 17 "直播回放", the home live card), live id in extra "id": hands it on to
 * LivePlaybackActivity, which reads it from SPUtil "live_id", and closes.
 */
public class LiveDetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id has to be written before the start, since LivePlaybackActivity reads it from
        // SPUtil rather than from its own intent.
        SPUtil.put("live_id", getIntent().getStringExtra("id"));
        startActivity(new Intent(this, LivePlaybackActivity.class));
        finish();
    }
}
