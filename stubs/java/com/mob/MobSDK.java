// Stand-in for Mob's SDK (holds the app context and the user's privacy consent).
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;
    private static boolean policyGranted;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** Like the real SDK, which starts itself with the app, this is the running application even before init. */
    public static Context getContext() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) {
                return app;
            }
        } catch (Exception ignored) {
            // no application yet
        }
        return context;
    }

    /**
     * Answers at once on the caller's thread and never fails; Mob's SDK submits the consent
     * asynchronously.
     */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
