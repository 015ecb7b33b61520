/*
 * Stand-in for TUIKit's ChatManagerKit (working replacement): the base of a chat's manager. It
 * holds the open conversation (setCurrentChatInfo loads its history from the local IM and marks
 * it read), sends messages to its peer through the IM, gets from the IM every message that
 * reaches the logged-in user from that peer (onRecvMsg), drops revoked messages, and shows the
 * conversation in the MessageLayout given to setMessageLayout.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.util.Log;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ChatManagerKit {
    private static final String TAG = "ChatManagerKit";

    /** 还有没载入的历史消息；本地 IM 打开会话时一次载入全部 */
    protected boolean mIsMore = true;

    private ChatInfo mCurrentChatInfo;
    private final List<MessageInfo> mMessages = new ArrayList<>();
    private MessageLayout mMessageLayout;
    private boolean mListening;

    private final V2TIMAdvancedMsgListener mMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            ChatInfo chatInfo = getCurrentChatInfo();
            if (chatInfo == null || !chatInfo.getId().equals(msg.getUserID())) {
                return;
            }
            List<MessageInfo> msgs = new ArrayList<>();
            msgs.add(MessageInfoUtil.createMessageInfo(msg));
            onRecvMsg(msgs);
        }

        @Override
        public void onRecvMessageRevoked(String msgID) {
            Iterator<MessageInfo> it = mMessages.iterator();
            while (it.hasNext()) {
                if (msgID.equals(it.next().getTimMessage().getMsgID())) {
                    it.remove();
                    refreshLayout();
                }
            }
        }
    };

    public void init() {
        mMessages.clear();
        mIsMore = true;
    }

    public void destroyChat() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener);
        mListening = false;
        mCurrentChatInfo = null;
        mMessages.clear();
        mMessageLayout = null;
        mIsMore = true;
    }

    public ChatInfo getCurrentChatInfo() {
        return mCurrentChatInfo;
    }

    public void setCurrentChatInfo(ChatInfo chatInfo) {
        mCurrentChatInfo = chatInfo;
        mMessages.clear();
        if (!mListening) {
            V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
            mListening = true;
        }
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> history) {
                for (V2TIMMessage msg : history) {
                    mMessages.add(MessageInfoUtil.createMessageInfo(msg));
                }
                mIsMore = false;
            }

            @Override
            public void onError(int code, String desc) {
                Log.w(TAG, "load history failed: " + code + " " + desc);
            }
        });
        markRead(chatInfo.getId());
        refreshLayout();
    }

    /**
     * 显示当前会话的列表
     */
    public void setMessageLayout(MessageLayout messageLayout) {
        mMessageLayout = messageLayout;
        refreshLayout();
    }

    /**
     * 把消息发给当前会话的对方；成功后加入会话列表。retry 为 true 且消息已在列表中时不再加入。
     * 第三个参数在本地 IM 里不改变做法。
     */
    public void sendMessage(final MessageInfo message, final boolean retry, boolean flag, final IUIKitCallBack callBack) {
        ChatInfo chatInfo = getCurrentChatInfo();
        String receiver = chatInfo == null ? null : chatInfo.getId();
        V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), receiver, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                if (!(retry && mMessages.contains(message))) {
                    mMessages.add(message);
                }
                refreshLayout();
                callBack.onSuccess(message);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(TAG, code, desc);
            }
        });
    }

    /**
     * IM 交来当前会话对方发的消息：加入列表，会话记为已读
     */
    public void onRecvMsg(List<MessageInfo> msgs) {
        mMessages.addAll(msgs);
        ChatInfo chatInfo = getCurrentChatInfo();
        if (chatInfo != null) {
            markRead(chatInfo.getId());
        }
        refreshLayout();
    }

    /**
     * Nothing in this stub reads isGroup: history, read marks and incoming messages all go through
     * the one-to-one C2C calls and the peer's user id, whereas TUIKit's manager uses this flag to
     * choose group or C2C handling.
     */
    protected abstract boolean isGroup();

    private void markRead(String userID) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userID, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ConversationManagerKit.getInstance().loadConversation(null);
            }

            @Override
            public void onError(int code, String desc) {
                Log.w(TAG, "mark read failed: " + code + " " + desc);
            }
        });
    }

    private void refreshLayout() {
        final MessageLayout layout = mMessageLayout;
        if (layout == null) {
            return;
        }
        final List<MessageInfo> shown = new ArrayList<>(mMessages);
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                layout.setMessages(shown);
            }
        });
    }
}
