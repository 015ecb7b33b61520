/*
 * Stand-in for Tencent IM SDK's V2TIMConversationManager (working replacement): the logged-in
 * user's 1:1 conversations, each with its unread count, computed from the messages stored by the
 * local IM, newest first.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    /**
     * 没有登录用户时会话为空
     */
    public void getConversationList(V2TIMValueCallback<List<V2TIMConversation>> callback) {
        List<V2TIMConversation> result = new ArrayList<>();
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me != null) {
            // 按最后一条消息排序：后出现的会话放在前面
            Map<String, Integer> unread = new LinkedHashMap<>();
            for (V2TIMMessage msg : IMStore.snapshot()) {
                String peer = IMStore.peerOf(msg, me);
                if (peer == null) {
                    continue;
                }
                Integer count = unread.remove(peer);
                int total = count == null ? 0 : count;
                unread.put(peer, IMStore.isUnreadFor(msg, me) ? total + 1 : total);
            }
            for (int count : unread.values()) {
                result.add(0, new V2TIMConversation(count));
            }
        }
        callback.onSuccess(result);
    }
}
