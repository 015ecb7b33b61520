/*
 * Forwards the video and chat permission checks to CommondModel, passing the caller's
 * LoadingListener and arguments unchanged. It keeps no view and gives the model no callback, so
 * callers get nothing back through this presenter.
 */
package com.example.paychat.function.home.presenter;

import android.view.View;

import com.example.paychat.bean.HomeListUser;
import com.example.paychat.function.home.interfaces.ICommondModel;
import com.example.paychat.function.home.interfaces.ICommondPresenter;
import com.example.paychat.function.home.model.CommondModel;
import com.example.paychat.interfaces.LoadingListener;

public class CommondPresenter implements ICommondPresenter {
    private ICommondModel commondModel;

    public CommondPresenter(){
        commondModel = new CommondModel();
    }

    @Override
    public void isAllowVideo(LoadingListener loadingListener, HomeListUser item) {
        // Null goes in the callback slot, so any outcome of the check is left to CommondModel.
        commondModel.isAllowVideo(loadingListener, item, null);
    }

    @Override
    public void isAllowChat(LoadingListener loadingListener, View book_cb_send, String title, String url, int chatType) {
        commondModel.isAllowChat(loadingListener, book_cb_send, title, url, chatType,null);
    }
}
