/*
 * Stand-in for TUIKit's BaseInputFragment (working replacement): a Fragment placed in the chat's
 * input area that can reach the chat it belongs to in order to send messages.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;

public class BaseInputFragment extends Fragment {
    private IChatLayout mChatLayout;

    public IChatLayout getChatLayout() {
        return mChatLayout;
    }

    public BaseInputFragment setChatLayout(IChatLayout chatLayout) {
        mChatLayout = chatLayout;
        return this;
    }
}
