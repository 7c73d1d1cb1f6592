// Stand-in for LinkedME deep links (keeps its settings; no deep-link service here, so no link ever arrives).
package com.microquation.linkedme.android;

import android.content.Context;

public class LinkedME {
    private static final LinkedME INSTANCE = new LinkedME();
    private String key;
    private boolean immediate;
    private boolean privacyGranted;
    private String handleActivity;

    public static LinkedME getInstance(Context context, String key) {
        INSTANCE.key = key;
        return INSTANCE;
    }

    public static LinkedME getInstance() {
        return INSTANCE;
    }

    public LinkedME setImmediate(boolean immediate) {
        this.immediate = immediate;
        return this;
    }

    public void setPrivacyStatus(boolean granted) {
        this.privacyGranted = granted;
    }

    /**
     * This is only stored; LinkedME opens this activity when a deep link arrives.
     */
    public void setHandleActivity(String activityClassName) {
        this.handleActivity = activityClassName;
    }
}
