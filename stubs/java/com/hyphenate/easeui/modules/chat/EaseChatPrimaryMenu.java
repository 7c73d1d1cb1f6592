// Stand-in for EaseUI (the text input row of the chat).
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EaseChatPrimaryMenu extends LinearLayout {
    private final EditText editText;

    public EaseChatPrimaryMenu(Context context) {
        super(context);
        editText = new EditText(context);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }
}
