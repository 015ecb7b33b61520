/*
 * Fetches unread message data, reporting loading through the listener and delivering the result
 * through the callback.
 */
package com.example.paychat.main.interfaces;

import com.example.paychat.bean.UnReadMsg;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

/**
 * 未读消息 model层接口
 */
public interface IUnReadMsgModel {
    void getUnReadMsg(LoadingListener loadingListener, CallbackListener<UnReadMsg> callbackListener);
}
