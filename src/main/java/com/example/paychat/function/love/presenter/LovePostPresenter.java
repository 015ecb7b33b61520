/*
 * Publishes a new wish post or a reply to one through a LovePostModel that it creates, then tells
 * an ILoveCommondView which action succeeded. A new post reports code 1 and a reply reports code
 * 2. Because it shares the ILoveCommondView interface with LoveCommondPresenter, one screen can
 * receive codes 1 to 4 through a single onSuccess.
 */
package com.example.paychat.function.love.presenter;

import com.example.paychat.function.love.interfaces.ILoveCommondView;
import com.example.paychat.function.love.interfaces.ILovePostModel;
import com.example.paychat.function.love.interfaces.ILovePostPresenter;
import com.example.paychat.function.love.model.LovePostModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

/**
 * 发布心愿单/愿望单 controller
 */
public class LovePostPresenter implements ILovePostPresenter {

    private ILoveCommondView lovePostView;
    private ILovePostModel lovePostModel;

    public LovePostPresenter(ILoveCommondView lovePostView) {
        this.lovePostView = lovePostView;
        lovePostModel = new LovePostModel();
    }

    @Override
    public void postLove(LoadingListener loadingListener, int type, String text, String img, String province, String city) {
        // type, text, img, province and city go to the model as given; code 1 is reported once the
        // model calls back with success.
        lovePostModel.postLove(loadingListener, type, text, img, province, city, new CallbackListener() {
            @Override
            public void onSuccess(Object data) {
                lovePostView.onSuccess(1);
            }

            @Override
            public void onFail(Object data) {

            }
        });
    }

    /**
     * customerId, content, photoAlbum and city are also forwarded as given; the response body is
     * not read.
     */
    @Override
    public void replyLove(LoadingListener loadingListener, String lovePostId, String customerId, String content, String photoAlbum, String province, String city) {
        // Code 2 marks a published reply. lovePostId and province are passed through unchanged to
        // the model.
        lovePostModel.replyLove(loadingListener, lovePostId, customerId, content, photoAlbum, province, city, new CallbackListener() {
            @Override
            public void onSuccess(Object data) {
                lovePostView.onSuccess(2);
            }

            @Override
            public void onFail(Object data) {

            }
        });
    }
}
