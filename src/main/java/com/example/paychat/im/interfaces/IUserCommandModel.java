package com.example.paychat.im.interfaces;

import com.example.paychat.bean.ChatExpenseBean;
import com.example.paychat.bean.TempKey;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

/**
 * Chat server calls. In UserCommandModel errors are shown as toasts, callbacks fire only on code
 * 0, and a fetched temp key is saved before its callback runs.
 */
public interface IUserCommandModel {

    /**聊天扣费
     * @param loadingListener
     * @param toFacebookId
     * @param chatType
     * @param freeStatus
     * @param callbackListener
     */
    void chatExpense(LoadingListener loadingListener, String toFacebookId, String chatType, boolean freeStatus, CallbackListener<ChatExpenseBean> callbackListener);

    /**获取临时钥匙
     * @param loadingListener
     * @param effectiveTime
     * @param callbackListener
     */
    void getTempKey(LoadingListener loadingListener, int effectiveTime, CallbackListener<TempKey> callbackListener);

    /**发送阅后即焚消息
     * @param loadingListener
     * @param toFacebookId
     * @param msgData
     */
    void sendDestroyAfterReadingMsg(LoadingListener loadingListener, String toFacebookId, String msgData);
}
