/*
 * View callbacks, one for each message kind, each receiving the ChatExpenseBean from a successful
 * chat charge.
 */
package com.example.paychat.im.interfaces;

import com.example.paychat.bean.ChatExpenseBean;

public interface IUserCommandView {

    void sendIMtext(ChatExpenseBean chatExpenseBean);

    void sendIMImage(ChatExpenseBean chatExpenseBean);

    void sendIMVoice(ChatExpenseBean chatExpenseBean);

    void sendIMVideo(ChatExpenseBean chatExpenseBean);

}
