/*
 * A process-wide chat manager for one-to-one call chats, created lazily by getInstance on its
 * first call and then shared by every caller. It keeps its own copy of the current chat. After the
 * base class handles each received batch, it forwards that batch to a single listener that can be
 * replaced. Setting the chat or the listener therefore replaces whatever the previous user set.
 * destroyChat also clears the stored chat and sets mIsMore back to true.
 */
package com.example.paychat.function.chat.view;

import com.example.paychat.interfaces.CallbackListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public class TrtcChatManagerKit extends ChatManagerKit {
    private static TrtcChatManagerKit mKit;
    private ChatInfo mCurrentChatInfo;

    private CallbackListener<List<MessageInfo>> msgListener;
    private TrtcChatManagerKit() {
        super.init();
    }

    public static TrtcChatManagerKit getInstance() {
        if (mKit == null) {
            mKit = new TrtcChatManagerKit();
        }
        return mKit;
    }

    public void setMsgListener(CallbackListener<List<MessageInfo>> msgListener) {
        this.msgListener = msgListener;
    }

    @Override
    public void destroyChat() {
        super.destroyChat();
        mCurrentChatInfo = null;
        mIsMore = true;
    }

    @Override
    public ChatInfo getCurrentChatInfo() {
        return mCurrentChatInfo;
    }

    @Override
    public void setCurrentChatInfo(ChatInfo chatInfo) {
        super.setCurrentChatInfo(chatInfo);
        mCurrentChatInfo = chatInfo;
    }

    @Override
    public void onRecvMsg(List<MessageInfo> msgs) {
        super.onRecvMsg(msgs);
        if (msgListener != null){
            msgListener.onSuccess(msgs);
        }
    }

    @Override
    protected boolean isGroup() {
        return false;
    }
}
