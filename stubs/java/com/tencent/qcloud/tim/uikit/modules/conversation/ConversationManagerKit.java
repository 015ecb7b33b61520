/*
 * Stand-in for TUIKit's ConversationManagerKit (working replacement): the logged-in user's
 * conversations and unread total, read from the local IM; the unread watchers are told the new
 * total whenever a message arrives or is revoked and whenever loadConversation runs.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationManagerKit {
    private static ConversationManagerKit sInstance;

    private final List<MessageUnreadWatcher> mUnreadWatchers = new CopyOnWriteArrayList<>();

    private ConversationManagerKit() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                notifyUnread(unreadTotal(conversations()));
            }

            @Override
            public void onRecvMessageRevoked(String msgID) {
                notifyUnread(unreadTotal(conversations()));
            }
        });
    }

    public static synchronized ConversationManagerKit getInstance() {
        if (sInstance == null) {
            sInstance = new ConversationManagerKit();
        }
        return sInstance;
    }

    /**
     * 重新读出会话列表（List<V2TIMConversation>，最近的在前）交给 callBack，并通知未读数
     */
    public void loadConversation(IUIKitCallBack callBack) {
        List<V2TIMConversation> list = conversations();
        notifyUnread(unreadTotal(list));
        if (callBack != null) {
            // Hands over the plain list; TUIKit passes a ConversationProvider here, so code that
            // casts the result to that type fails against this stub.
            callBack.onSuccess(list);
        }
    }

    public int getUnreadTotal() {
        return unreadTotal(conversations());
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!mUnreadWatchers.contains(watcher)) {
            mUnreadWatchers.add(watcher);
        }
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        mUnreadWatchers.remove(watcher);
    }

    private static List<V2TIMConversation> conversations() {
        final List<V2TIMConversation> result = new ArrayList<>();
        V2TIMManager.getConversationManager().getConversationList(new V2TIMValueCallback<List<V2TIMConversation>>() {
            @Override
            public void onSuccess(List<V2TIMConversation> list) {
                result.addAll(list);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        return result;
    }

    private static int unreadTotal(List<V2TIMConversation> list) {
        int total = 0;
        for (V2TIMConversation conversation : list) {
            total += conversation.getUnreadCount();
        }
        return total;
    }

    private void notifyUnread(int count) {
        for (MessageUnreadWatcher watcher : mUnreadWatchers) {
            watcher.updateUnread(count);
        }
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }
}
