/*
 * Turns OkHttpUtils string replies into three listener calls, always run on the main thread. The
 * envelope is parsed first, the outcome is chosen by code, and any parse problem counts as a
 * network error. The request id set by QRequest comes back as requestCode.
 */
package com.pelvevik.yizhixue.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

/**
 * Reads the reply envelope {"code":"0","msg":...,"data":...} and hands it to the listener on the
 * main thread: code "0" -> onSuccess(data as JSON text), other codes -> onFailure(msg, code),
 * no usable reply -> onNetError.
 */
public class QCallback extends StringCallback {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    /**
     * Read when each result is delivered, not when the request starts, so a listener set later
     * still gets replies and a null one drops them.
     */
    private OnCallbackListener listener;

    public QCallback(Context context) {
        this.context = context;
    }

    public void setOnCallbackListener(OnCallbackListener listener) {
        this.listener = listener;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        deliverNetError(id);
    }

    @Override
    public void onResponse(String response, int id) {
        final String code;
        final String msg;
        final String data;
        try {
            JSONObject object = new JSONObject(response);
            // A JSON reply without "code" is treated like a failed connection.
            if (!object.has("code")) {
                deliverNetError(id);
                return;
            }
            code = object.getString("code");
            msg = object.optString("msg");
            Object value = object.opt("data");
            // For example, data {"a":1} arrives as the text {"a":1}, a number 5 as "5", and a
            // missing or JSON null data as the text "null".
            data = value == null || value == JSONObject.NULL ? "null" : value.toString();
        } catch (Exception e) {
            deliverNetError(id);
            return;
        }
        runOnMain(() -> {
            if (listener == null) {
                return;
            }
            try {
                // Only the exact string "0" counts as success; getString also turns a numeric code
                // 0 into "0".
                if ("0".equals(code)) {
                    listener.onSuccess(data, id);
                } else {
                    listener.onFailure(msg, code, id);
                }
            } catch (JSONException e) {
                // A JSONException thrown by the listener is printed and swallowed; other
                // exceptions are not caught here.
                e.printStackTrace();
            }
        });
    }

    private void deliverNetError(int id) {
        runOnMain(() -> {
            if (listener != null) {
                listener.onNetError(id);
            }
        });
    }

    private static void runOnMain(Runnable r) {
        // On the main thread the task runs at once; otherwise it is posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    public interface OnCallbackListener {
        void onSuccess(String response, int requestCode) throws JSONException;

        void onFailure(String msg, String code, int requestCode) throws JSONException;

        void onNetError(int requestCode);
    }
}
