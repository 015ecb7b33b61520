/*
 * Stand-in for TUIKit's ICustomMessageViewGroup (working replacement): the bubble of one message
 * row, into which a custom message draw listener puts its view.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
