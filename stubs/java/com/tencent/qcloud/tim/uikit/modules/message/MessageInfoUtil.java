/*
 * Stand-in for TUIKit's MessageInfoUtil (working replacement): builds the MessageInfo of a new
 * custom message of the logged-in user, and the MessageInfo of a message the IM handed over.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfoUtil {

    public static MessageInfo buildCustomMessage(String data) {
        V2TIMMessage timMessage = V2TIMManager.getMessageManager().createCustomMessage(data.getBytes());
        return new MessageInfo(timMessage, true, data);
    }

    public static MessageInfo createMessageInfo(V2TIMMessage timMessage) {
        boolean self = timMessage.getSender() != null
                && timMessage.getSender().equals(V2TIMManager.getInstance().getLoginUser());
        return new MessageInfo(timMessage, self, new String(timMessage.getCustomElem().getData()));
    }
}
