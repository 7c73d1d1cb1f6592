/*
 * Receives push callbacks: the client id is saved to shared preferences, and each pass-through
 * payload is decoded to text and posted to the application as a Message.
 */
package com.pelvevik.yizhixue.service;

import android.content.Context;
import android.os.Message;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.pelvevik.yizhixue.app.YiApplication;

/**
 * Getui push receiver: stores the client id and hands every pass-through payload to the
 * application's push router (what = 0, obj = the payload JSON text).
 */
public class IntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // Readers must use the same preference file "pushId" and key "PUSH_ID"; a new id
        // overwrites the old one, and apply writes asynchronously.
        context.getSharedPreferences("pushId", Context.MODE_PRIVATE).edit().putString("PUSH_ID", clientid).apply();
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // Deliveries without a body are dropped, so the application never gets a null obj.
        if (payload == null) {
            return;
        }
        Message message = Message.obtain();
        message.what = 0;
        message.obj = new String(payload);
        YiApplication.sendMessage(message);
    }
}
