/*
 * Part of the stand-in for TUIKit (working replacement): what an input fragment needs of the chat
 * it sits in - sending a message. The app's chat layout implements it and gives itself to
 * BaseInputFragment.setChatLayout.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.interfaces;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface IChatLayout {
    void sendMessage(MessageInfo msg, boolean retry);
}
