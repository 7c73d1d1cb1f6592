// Stand-in for Getui push (no push server here: the services are recorded, and no client id is ever issued).
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Class<?> serviceClass;
    private Class<?> intentServiceClass;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only records the class here; Getui's initialize also starts the push service.
     */
    public void initialize(Context context, Class<?> userServiceClass) {
        serviceClass = userServiceClass;
    }

    /**
     * Only records the class here; Getui routes client id and pass-through messages to it.
     */
    public void registerPushIntentService(Context context, Class<?> userIntentServiceClass) {
        intentServiceClass = userIntentServiceClass;
    }

    /** Null until the push server has registered this device, which never happens here. */
    public String getClientid(Context context) {
        return null;
    }
}
