// Stand-in for EaseUI (chat fragment: builds the chat layout, then runs initView and initData).
package com.hyphenate.easeui.modules.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class EaseChatFragment extends Fragment {
    protected EaseChatLayout chatLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chatLayout = new EaseChatLayout(requireContext());
        return chatLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    /**
     * initView and initData do nothing in this stub, while EaseUI's versions set up the chat
     * layout and load its conversation.
     */
    public void initView() {
    }

    public void initData() {
    }

    public void onChatError(int code, String errorMsg) {
    }
}
