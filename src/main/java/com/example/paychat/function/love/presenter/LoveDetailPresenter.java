/*
 * Fetches a wish post's detail, a reply's detail and pages of replies through a LoveDetailModel
 * that it creates, then forwards each successful result to an ILoveDetailView. Both detail calls
 * deliver a LovePost to the same view method, getLoveDetail. The view must therefore know from its
 * own state whether it asked for a post or a reply. Reply pages are handed over one at a time, and
 * the view decides whether to append or replace them.
 */
package com.example.paychat.function.love.presenter;

import com.example.paychat.bean.LovePost;
import com.example.paychat.bean.LovePostReply;
import com.example.paychat.function.love.interfaces.ILoveDetailModel;
import com.example.paychat.function.love.interfaces.ILoveDetailPresenter;
import com.example.paychat.function.love.interfaces.ILoveDetailView;
import com.example.paychat.function.love.model.LoveDetailModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

import java.util.List;

/**
 * 心愿单/愿望单(回复) 详情，回复列表 controller
 */
public class LoveDetailPresenter implements ILoveDetailPresenter {

    private ILoveDetailView loveDetailView;
    private ILoveDetailModel loveDetailModel;

    public LoveDetailPresenter(ILoveDetailView loveDetailView) {
        this.loveDetailView = loveDetailView;
        loveDetailModel = new LoveDetailModel();
    }

    @Override
    public void getLovePostDetailed(LoadingListener loadingListener, String lovePostId) {
        // The model returns a LovePost, which is passed to the view unchanged.
        loveDetailModel.getLovePostDetailed(loadingListener, lovePostId, new CallbackListener<LovePost>() {
            @Override
            public void onSuccess(LovePost data) {
                loveDetailView.getLoveDetail(data);
            }

            @Override
            public void onFail(Object data) {

            }
        });
    }

    @Override
    public void getLovePostReplyDetailed(LoadingListener loadingListener, String id) {
        // The reply detail also arrives as a LovePost and uses the same view callback as a post's
        // detail.
        loveDetailModel.getLovePostReplyDetailed(loadingListener, id, new CallbackListener<LovePost>() {
            @Override
            public void onSuccess(LovePost data) {
                loveDetailView.getLoveDetail(data);
            }

            @Override
            public void onFail(Object data) {

            }
        });
    }

    @Override
    public void getLovePostReplyList(LoadingListener loadingListener, String supplyId, int page, int pageSize) {
        // supplyId names the post whose replies are wanted; page and pageSize are forwarded as
        // given, so the numbering is whatever the caller and model agree on (LoveDetailActivity
        // starts at 1).
        loveDetailModel.getLovePostReplyList(loadingListener, supplyId, page, pageSize, new CallbackListener<List<LovePostReply>>() {
            @Override
            public void onSuccess(List<LovePostReply> data) {
                loveDetailView.getLovePostReplyList(data);
            }

            @Override
            public void onFail(Object data) {

            }
        });
    }
}
