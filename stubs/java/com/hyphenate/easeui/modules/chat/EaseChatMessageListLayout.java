// Stand-in for EaseUI (message list; with no chat server there are no messages to show).
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.widget.ScrollView;

public class EaseChatMessageListLayout extends ScrollView {
    public EaseChatMessageListLayout(Context context) {
        super(context);
    }

    /**
     * Only scrolls to the bottom here; EaseUI also reloads the conversation's latest messages.
     */
    public void refreshToLatest() {
        fullScroll(FOCUS_DOWN);
    }
}
