/*
 * Two server checks run before contacting another user: whether a video call with a HomeListUser
 * is allowed, and whether chatting with a user id is allowed. Both take a CallbackListener, and
 * the chat check also takes a View.
 */
package com.example.paychat.function.home.interfaces;

import android.view.View;

import com.example.paychat.bean.HomeListUser;
import com.example.paychat.bean.IsAllowVideoBean;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

public interface ICommondModel {
    void isAllowVideo(LoadingListener loadingListener, HomeListUser user, CallbackListener<IsAllowVideoBean> callbackListener);

    void isAllowChat(LoadingListener loadingListener, View view, String toUserId, String toUserName, int gift, CallbackListener callbackListener);
}
