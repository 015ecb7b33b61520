/*
 * Drives the success-story screen: it loads one story's detail, pages its comments and posts a new
 * comment, each through a SuccessLoveModel created in the constructor. Successful results go to
 * the matching ISuccessLoveView methods. All three calls are keyed by the same successLoveId.
 * sendComment passes no data back, only the signal that the model reported success.
 */
package com.example.paychat.function.love.presenter;

import com.example.paychat.bean.LoveComment;
import com.example.paychat.bean.SuccessLoveDetail;
import com.example.paychat.function.love.interfaces.ISuccessLoveModel;
import com.example.paychat.function.love.interfaces.ISuccessLovePresenter;
import com.example.paychat.function.love.interfaces.ISuccessLoveView;
import com.example.paychat.function.love.model.SuccessLoveModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

import java.util.List;

/**
 * 成功案例 controller
 */
public class SuccessLovePresenter implements ISuccessLovePresenter {

    private ISuccessLoveView successLoveView;
    private ISuccessLoveModel successLoveModel;

    public SuccessLovePresenter(ISuccessLoveView successLoveView) {
        this.successLoveView = successLoveView;
        successLoveModel = new SuccessLoveModel();
    }

    @Override
    public void getDetail(LoadingListener loadingListener, String successLoveId) {
        // The detail object from the model is handed to the view unchanged.
        successLoveModel.getDetail(loadingListener, successLoveId, new CallbackListener<SuccessLoveDetail>() {
            @Override
            public void onSuccess(SuccessLoveDetail data) {
                successLoveView.getDetail(data);
            }

            @Override
            public void onFail(Object data) {

            }
        });
    }

    @Override
    public void getComment(LoadingListener loadingListener, String successLoveId, int page, int pageSize) {
        // page and pageSize are passed on unchanged; each success delivers one page of comments,
        // not the whole list.
        successLoveModel.getComment(loadingListener, successLoveId, page, pageSize, new CallbackListener<List<LoveComment>>() {
            @Override
            public void onSuccess(List<LoveComment> data) {
                successLoveView.getComment(data);
            }

            @Override
            public void onFail(Object data) {

            }
        });
    }

    @Override
    public void sendComment(LoadingListener loadingListener, String successLoveId, String content) {
        // The response body is ignored; only success triggers the view's sendComment.
        successLoveModel.sendComment(loadingListener, successLoveId, content, new CallbackListener() {
            @Override
            public void onSuccess(Object data) {
                successLoveView.sendComment();
            }

            @Override
            public void onFail(Object data) {

            }
        });
    }
}
