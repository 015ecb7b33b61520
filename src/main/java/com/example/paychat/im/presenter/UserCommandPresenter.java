/*
 * Turns paid-message commands into model requests and passes the results on to the view. The text,
 * image, voice and video methods all call the model's chatExpense with "1". Text passes false and
 * the other three pass true, so the only other difference is which view method gets the returned
 * ChatExpenseBean. Flash messages go through a separate model call that has no callback.
 * getTempKey fetches a key and, on success, hands the caller's own bean back instead of the key.
 */
package com.example.paychat.im.presenter;

import com.example.paychat.bean.ChatExpenseBean;
import com.example.paychat.bean.TempKey;
import com.example.paychat.im.interfaces.IUserCommandModel;
import com.example.paychat.im.interfaces.IUserCommandPresenter;
import com.example.paychat.im.interfaces.IUserCommandView;
import com.example.paychat.im.model.UserCommandModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

/**
 * The view is only called back from inside model callbacks, so it must still be valid when a
 * request finishes.
 */
public class UserCommandPresenter implements IUserCommandPresenter {
    private IUserCommandView userCommandView;
    /**
     * Built by the constructor, so each presenter owns its own model and it cannot be swapped from
     * outside.
     */
    private IUserCommandModel userCommandModel;

    public UserCommandPresenter(IUserCommandView userCommandView) {
        this.userCommandView = userCommandView;
        userCommandModel = new UserCommandModel();
    }

    /**
     * 请求用户付费拒绝对方 发送文本信息（收取费用）
     *
     * @param listener
     * @param toAccount
     */
    @Override
    public void sendIMtext(LoadingListener listener, String toAccount) {
        // The false here is what sets a text charge apart from the image, voice and video
        // requests, which all pass true.
        userCommandModel.chatExpense(listener, toAccount, "1", false, new CallbackListener<ChatExpenseBean>() {
            @Override
            public void onSuccess(ChatExpenseBean data) {
                userCommandView.sendIMtext(data);
            }

            // On failure the view is not called, so the view side hears nothing about a failed
            // charge.
            @Override
            public void onFail(Object object) {

            }
        });
    }

    /**
     * 请求用户付费拒绝对方 发送图片信息（收取费用）
     *
     * @param listener
     * @param toAccount
     */
    @Override
    public void sendIMImage(LoadingListener listener, String toAccount) {
        userCommandModel.chatExpense(listener, toAccount, "1", true, new CallbackListener<ChatExpenseBean>() {
            @Override
            public void onSuccess(ChatExpenseBean data) {
                userCommandView.sendIMImage(data);
            }

            @Override
            public void onFail(Object object) {

            }
        });
    }

    /**
     * 请求用户付费拒绝对方 发送语音信息（收取费用）
     *
     * @param listener
     * @param toAccount
     */
    @Override
    public void sendIMVoice(LoadingListener listener, String toAccount) {
        // Arguments are the same as in sendIMImage; only the view method that receives the result
        // differs.
        userCommandModel.chatExpense(listener, toAccount, "1", true, new CallbackListener<ChatExpenseBean>() {
            @Override
            public void onSuccess(ChatExpenseBean data) {
                userCommandView.sendIMVoice(data);
            }

            @Override
            public void onFail(Object object) {

            }
        });

    }

    /**
     * 请求用户付费拒绝对方发送视频信息（收取费用）
     *
     * @param listener
     * @param toAccount
     */
    @Override
    public void sendIMVideo(LoadingListener listener, String toAccount) {
        userCommandModel.chatExpense(listener, toAccount, "1", true, new CallbackListener<ChatExpenseBean>() {
            @Override
            public void onSuccess(ChatExpenseBean data) {
                userCommandView.sendIMVideo(data);
            }

            @Override
            public void onFail(Object object) {

            }
        });

    }

    /**
     * 请求用户付费拒绝对方发送阅后即焚信息（收取费用）
     *
     * @param listener
     * @param targetId
     * @param lastSystemMsgId
     */
    @Override
    public void sendIMFlash(LoadingListener listener, String targetId, String lastSystemMsgId) {
        // There is no callback here, so any result stays inside the model and the view gets
        // nothing from this presenter.
        userCommandModel.sendDestroyAfterReadingMsg(listener, targetId, lastSystemMsgId);
    }

    /**
     * The bean given by the caller is returned unchanged once the key request succeeds, and the
     * TempKey itself is dropped.
     */
    public void getTempKey(LoadingListener listener,ChatExpenseBean chatExpenseBean, CallbackListener<ChatExpenseBean> callbackListener) {
        userCommandModel.getTempKey(listener, 86400, new CallbackListener<TempKey>() {
            @Override
            public void onSuccess(TempKey data) {
                // A null callbackListener is allowed; the key is still requested but nobody is
                // told the result.
                if (callbackListener != null) {
                    callbackListener.onSuccess(chatExpenseBean);
                }
            }

            // On failure the error is passed on to callbackListener.
            @Override
            public void onFail(Object object) {
                if (callbackListener != null) {
                    callbackListener.onFail(object);
                }
            }
        });

    }
}
