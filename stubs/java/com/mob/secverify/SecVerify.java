// Stand-in for Mob SecVerify one-tap sign-in (answers from the phone's SIM state; the operator gateway can't be had here).
package com.mob.secverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.mob.MobSDK;
import com.mob.secverify.datatype.VerifyResult;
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

    /**
     * Stored only, since nothing here waits on a network request; SecVerify applies this limit to
     * its operator requests.
     */
    public static void setTimeOut(int ms) {
        timeOut = ms;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Stored only; SecVerify uses this class to customise its authorisation page, which this stub
     * never shows.
     */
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

    /** Completes with a ready SIM card; fails with C_NO_SIM otherwise. */
    public static void preVerify(final PreVerifyCallback callback) {
        final boolean ready = isVerifySupport();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (ready) {
                    callback.onComplete(null);
                } else {
                    callback.onFailure(new VerifyException(VerifyErr.C_NO_SIM));
                }
            }
        });
    }

    /** No page is shown here: with a ready SIM the token, derived from its line and operator, goes straight to the callback. */
    public static void verify(PageCallback pageCallback, final GetTokenCallback tokenCallback) {
        // pageCallback is never called here, while SecVerify reports the page's events through it.
        final VerifyResult result = simToken();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    tokenCallback.onComplete(result);
                } else {
                    tokenCallback.onFailure(new VerifyException(VerifyErr.C_NO_SIM));
                }
            }
        });
    }

    private static VerifyResult simToken() {
        if (!isVerifySupport()) {
            return null;
        }
        TelephonyManager tm = (TelephonyManager) MobSDK.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String line = String.valueOf(tm.getLine1Number());
        String op = String.valueOf(tm.getSimOperator());
        return new VerifyResult(encode(op + ":" + line), encode(line), String.valueOf(tm.getSimOperatorName()));
    }

    private static String encode(String s) {
        return Base64.encodeToString(s.getBytes(), Base64.NO_WRAP);
    }

    /** No page is ever open here. */
    public static void finishOAuthPage() {
    }
}
