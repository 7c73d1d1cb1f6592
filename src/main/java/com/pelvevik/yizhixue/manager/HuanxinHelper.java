/*
 * Hands out one shared helper whose init starts the EMClient chat client on the first call and
 * ignores every later one.
 */
package com.pelvevik.yizhixue.manager;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

/**
 * Starts the Hyphenate (Easemob) chat client once per process.
 */
public class HuanxinHelper {
    private static HuanxinHelper instance;
    private boolean inited;

    public static synchronized HuanxinHelper getInstance() {
        if (instance == null) {
            instance = new HuanxinHelper();
        }
        return instance;
    }

    /**
     * The synchronized method and the inited flag together make two threads calling init at once
     * still start the client only once.
     */
    public synchronized void init(Context context) {
        if (inited) {
            return;
        }
        EMOptions options = new EMOptions();
        // Friend requests wait for the user's answer.
        options.setAcceptInvitationAlways(false);
        // The application context is passed so the client never holds an activity.
        EMClient.getInstance().init(context.getApplicationContext(), options);
        inited = true;
    }
}
