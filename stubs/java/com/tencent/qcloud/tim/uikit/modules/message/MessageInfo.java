/*
 * Stand-in for TUIKit's MessageInfo (working replacement): a message of the local IM as the chat
 * shows it - the IM message, whether the logged-in user sent it, and its text (for a custom
 * message, its data as text).
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    private final V2TIMMessage timMessage;
    private final boolean self;
    private final Object extra;

    MessageInfo(V2TIMMessage timMessage, boolean self, Object extra) {
        this.timMessage = timMessage;
        this.self = self;
        this.extra = extra;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public String getFromUser() {
        return timMessage.getSender();
    }

    public boolean isSelf() {
        return self;
    }

    public Object getExtra() {
        return extra;
    }
}
