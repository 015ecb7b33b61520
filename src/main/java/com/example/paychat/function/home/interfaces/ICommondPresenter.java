/*
 * The presenter-facing form of ICommondModel's two checks, with the same parameters except the
 * callback.
 */
package com.example.paychat.function.home.interfaces;

import android.view.View;

import com.example.paychat.bean.HomeListUser;
import com.example.paychat.interfaces.LoadingListener;

public interface ICommondPresenter {
    void isAllowVideo(LoadingListener loadingListener, HomeListUser user);

    void isAllowChat(LoadingListener loadingListener, View view, String toUserId, String toUserName, int gift);
}
