// Stand-in for Mob SecVerify one-tap sign-in (answers from the phone's SIM state; the operator gateway can't be had here).
package com.mob.secverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.mob.MobSDK;
import com.mob.secverify.exception.VerifyErr;
import com.mob.secverify.exception.VerifyException;

public class SecVerify {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static int timeOut = 4000;
    private static boolean debugMode;
    private static Class<?> adapterClass;
    private static boolean autoFinish = true;
    private static OAuthPageEventCallback.OAuthPageEventResultCallback pageEvents;

    /** True only with a ready SIM card. */
    public static boolean isVerifySupport() {
        Context context = MobSDK.getContext();
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static void setTimeOut(int ms) {
        timeOut = ms;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setAdapterClass(Class<?> clazz) {
        adapterClass = clazz;
    }

    public static void autoFinishOAuthPage(boolean auto) {
        autoFinish = auto;
    }

    public static void OtherOAuthPageCallBack(OAuthPageEventCallback callback) {
        pageEvents = new OAuthPageEventCallback.OAuthPageEventResultCallback();
        callback.initCallback(pageEvents);
    }

    /** Fails: with no SIM, C_NO_SIM; otherwise the operator's gateway is not reachable from here. */
    public static void preVerify(final PreVerifyCallback callback) {
        final VerifyException e = failure();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(e);
            }
        });
    }

    /** The authorisation page needs the operator's number pre-fetch, so it does not open; the token callback gets why. */
    public static void verify(PageCallback pageCallback, final GetTokenCallback tokenCallback) {
        final VerifyException e = failure();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                tokenCallback.onFailure(e);
            }
        });
    }

    private static VerifyException failure() {
        return new VerifyException(isVerifySupport() ? VerifyErr.C_UNSUPPORTED_OPERATOR : VerifyErr.C_NO_SIM);
    }

    /** No page is ever open here. */
    public static void finishOAuthPage() {
    }
}
