/*
 * Robolectric lifecycle plugin that cancels every queued and running call on the dispatcher of the
 * OkHttp client shared through OkHttpUtils. It does this only once a main looper exists.
 */
package com.pelvevik.yizhixue;

import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Runs before each test's first main-looper idle: cancels the calls an earlier test left in flight, so their replies
 * (which skip a cancelled call) do not reach the next test's start, where no application exists yet.
 */
public class LeftCallsCanceller implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        if (Looper.getMainLooper() != null) {
            // Calls left by an earlier test in this process are cancelled too, because the client
            // is shared.
            OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
        }
    }
}
