// Stand-in for the Hyphenate chat SDK (client with no chat server here: login fails as unreachable, logout is local).
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;

public class EMClient {
    /** Hyphenate's codes for "not initialised" and "server not reachable". */
    private static final int GENERAL_ERROR = 1;
    private static final int SERVER_NOT_REACHABLE = 300;
    private static final EMClient INSTANCE = new EMClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
    }

    /**
     * Login never succeeds in this stub: the callback always gets onError, whereas Hyphenate's
     * client signs in against the chat server.
     */
    public void login(String username, String password, final EMCallBack callBack) {
        final boolean inited = context != null;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (inited) {
                    callBack.onError(SERVER_NOT_REACHABLE, "chat server not reachable");
                } else {
                    callBack.onError(GENERAL_ERROR, "chat client not initialised");
                }
            }
        });
    }

    /**
     * unbindToken is ignored here; Hyphenate's logout uses it to decide whether the device's push
     * token is unbound on the server.
     */
    public void logout(boolean unbindToken, final EMCallBack callBack) {
        currentUser = null;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        });
    }

    public String getCurrentUser() {
        return currentUser;
    }
}
