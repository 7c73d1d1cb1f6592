// Stand-in for the project's EaseUI module (own avatar and nickname shown in chat).
package com.hyphenate.easeui.manager;

public class EasePreferenceManager {
    private static final EasePreferenceManager INSTANCE = new EasePreferenceManager();
    private String headImage;
    private String userNick;

    public static EasePreferenceManager getInstance() {
        return INSTANCE;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }


    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }
}
