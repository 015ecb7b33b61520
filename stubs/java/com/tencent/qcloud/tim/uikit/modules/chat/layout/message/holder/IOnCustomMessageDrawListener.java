/*
 * Stand-in for TUIKit's IOnCustomMessageDrawListener (working replacement): draws a message into
 * its row's bubble; MessageLayout calls it for each row it shows.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface IOnCustomMessageDrawListener {
    void onDraw(ICustomMessageViewGroup parent, MessageInfo info);
}
