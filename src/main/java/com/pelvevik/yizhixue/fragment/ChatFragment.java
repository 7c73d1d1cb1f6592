/*
 * Adapts the EaseUI chat screen: the message list gets a white background, the input box gets an
 * empty hint, and the extend menu holds only picture and take-picture items. Chat errors go only
 * to an optional listener. A "message_change" event arriving on the main thread scrolls the
 * message list to the newest message when its event reports a message change.
 */
package com.pelvevik.yizhixue.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;
import com.pelvevik.yizhixue.R;
import com.pelvevik.yizhixue.bean.event.EaseEventBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatFragment extends EaseChatFragment {
    private OnFragmentInfoListener infoListener;
    protected ClipboardManager clipboard;

    @Override
    public void initView() {
        super.initView();
        // Needs the fragment to be attached, because getActivity() is dereferenced directly.
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        chatLayout.getChatMessageListLayout().setBackgroundColor(Color.WHITE);
        chatLayout.getChatInputMenu().getPrimaryMenu().getEditText().setHint("");
    }

    @Override
    public void initData() {
        super.initData();
        // Runs after super.initData so that any extend menu items already present are cleared
        // before the two items are added.
        resetChatExtendMenu();
    }

    private void resetChatExtendMenu(){
        IChatExtendMenu chatExtendMenu = chatLayout.getChatInputMenu().getChatExtendMenu();
        // Removes every existing item, so the menu ends up with exactly the two items registered
        // below.
        chatExtendMenu.clear();
        chatExtendMenu.registerMenuItem(R.string.attach_picture, R.drawable.ease_chat_image_selector
                , R.id.extend_item_picture);
        chatExtendMenu.registerMenuItem(R.string.attach_take_pic, R.drawable.ease_chat_takepic_selector
                , R.id.extend_item_take_picture);
    }

    /**
     * super is not called, so when no listener is set the error is ignored.
     */
    @Override
    public void onChatError(int code, String errorMsg) {

        if(infoListener != null) {
            infoListener.onChatError(code, errorMsg);
        }
    }

    public interface OnFragmentInfoListener{
        void onChatError(int code, String errorMsg);
        void onOtherTyping(String action);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EaseEventBean message) {
        // Refreshes only when the message is non-null, its content is "message_change" and its
        // event reports a message change.
        if(message != null) {
            if (TextUtils.equals(message.content, "message_change")) {
                if(message.event.isMessageChange()) {
                    chatLayout.getChatMessageListLayout().refreshToLatest();
                }
            }
        }
    }
}
