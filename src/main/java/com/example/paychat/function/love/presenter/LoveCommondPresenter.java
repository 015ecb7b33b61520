/*
 * Sends like, delete-post and delete-reply commands from an ILoveCommondView to a LoveCommondModel
 * that the presenter builds itself. Each successful model callback becomes a numeric code passed
 * to the view's onSuccess: createLove reports 3, and deleteLove and deleteReply both report 4.
 * Because the two deletions share a code, the view cannot tell them apart from the code alone. The
 * LoadingListener goes straight to the model, which decides how loading is shown.
 */
package com.example.paychat.function.love.presenter;

import com.example.paychat.function.love.interfaces.ILoveCommondModel;
import com.example.paychat.function.love.interfaces.ILoveCommondPresenter;
import com.example.paychat.function.love.interfaces.ILoveCommondView;
import com.example.paychat.function.love.model.LoveCommondModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

/**
 * 点赞/删除/取消心愿单 controller
 */
public class LoveCommondPresenter implements ILoveCommondPresenter {

    /**
     * Receives the result codes; it is set once in the constructor and never replaced.
     */
    private ILoveCommondView loveCommondView;
    private ILoveCommondModel loveCommondModel;

    public LoveCommondPresenter(ILoveCommondView loveCommondView) {
        this.loveCommondView = loveCommondView;
        // The model is created here rather than passed in, so each presenter owns its own
        // instance.
        loveCommondModel = new LoveCommondModel();
    }

    @Override
    public void createLove(LoadingListener loadingListener, String lovePostId, String lovePostReplyId) {
        // lovePostId and lovePostReplyId go to the model unchanged; code 3 is reported only after
        // the model calls back with success.
        loveCommondModel.createLove(loadingListener, lovePostId, lovePostReplyId, new CallbackListener() {
            @Override
            public void onSuccess(Object data) {
                loveCommondView.onSuccess(3);
            }

            @Override
            public void onFail(Object data) {

            }
        });
    }

    @Override
    public void deleteLove(LoadingListener loadingListener, String lovePostId) {
        loveCommondModel.deleteLove(loadingListener, lovePostId, new CallbackListener() {
            @Override
            public void onSuccess(Object data) {
                loveCommondView.onSuccess(4);
            }

            @Override
            public void onFail(Object data) {

            }
        });
    }

    @Override
    public void deleteReply(LoadingListener loadingListener, String replyId) {
        // Reports the same code 4 as deleteLove, so a view that reacts to the code treats both
        // deletions the same way.
        loveCommondModel.deleteReply(loadingListener, replyId, new CallbackListener() {
            @Override
            public void onSuccess(Object data) {
                loveCommondView.onSuccess(4);
            }

            @Override
            public void onFail(Object data) {

            }
        });
    }
}
