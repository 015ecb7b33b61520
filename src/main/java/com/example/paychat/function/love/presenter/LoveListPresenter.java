/*
 * Loads paged lists for the wish-post screens through a LoveListModel created in the constructor:
 * all posts, the user's own posts and success stories. getLoveList and getMyLoveList both end in
 * the view's getLoveList, so one view method shows whichever of those lists was requested. Success
 * stories go to getSuccessLoveList instead. page and pageSize pass through untouched.
 */
package com.example.paychat.function.love.presenter;

import com.example.paychat.bean.LovePost;
import com.example.paychat.bean.SuccessLoveList;
import com.example.paychat.function.love.interfaces.ILoveListModel;
import com.example.paychat.function.love.interfaces.ILoveListPresenter;
import com.example.paychat.function.love.interfaces.ILoveListView;
import com.example.paychat.function.love.model.LoveListModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

import java.util.List;

/**
 * 心愿单列表 controller
 */
public class LoveListPresenter implements ILoveListPresenter {

    private ILoveListView loveListView;
    /**
     * Holds the LoveListModel behind all three list requests.
     */
    private ILoveListModel homeFreshModel;

    public LoveListPresenter(ILoveListView loveListView) {
        this.loveListView = loveListView;
        homeFreshModel = new LoveListModel();
    }

    @Override
    public void getLoveList(LoadingListener loadingListener, int page, int pageSize) {
        // Each success delivers one page of posts; merging pages is left to the view.
        homeFreshModel.getLoveList(loadingListener, page, pageSize, new CallbackListener<List<LovePost>>() {
            @Override
            public void onSuccess(List<LovePost> data) {
                loveListView.getLoveList(data);
            }

            @Override
            public void onFail(Object data) {

            }
        });
    }

    @Override
    public void getSuccessLoveList(LoadingListener loadingListener, int page, int pageSize) {
        homeFreshModel.getSuccessLoveList(loadingListener, page, pageSize, new CallbackListener<List<SuccessLoveList>>() {
            @Override
            public void onSuccess(List<SuccessLoveList> data) {
                loveListView.getSuccessLoveList(data);
            }

            @Override
            public void onFail(Object data) {

            }
        });
    }

    @Override
    public void getMyLoveList(LoadingListener loadingListener, int page, int pageSize) {
        // Uses the same view callback as getLoveList, so the view can only tell the two results
        // apart by which one it asked for.
        homeFreshModel.getMyLoveList(loadingListener, page, pageSize, new CallbackListener<List<LovePost>>() {
            @Override
            public void onSuccess(List<LovePost> data) {
                loveListView.getLoveList(data);
            }

            @Override
            public void onFail(Object data) {

            }
        });
    }
}
