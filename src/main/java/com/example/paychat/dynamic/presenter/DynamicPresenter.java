/*
 * Connects the dynamic screens to DynamicModel. Each request method forwards its arguments to the
 * model with an anonymous callback that hands a successful result to the matching IDynamicView
 * method. Area, local and own-post queries all deliver through getDynamicList, so the view gets no
 * marker of which query produced a list. The video-permission check goes to a separate
 * CommondPresenter instead of the model.
 */
package com.example.paychat.dynamic.presenter;

import com.example.paychat.bean.BaseBean;
import com.example.paychat.bean.Dynamic;
import com.example.paychat.bean.GetPostPriceBean;
import com.example.paychat.bean.HomeListUser;
import com.example.paychat.dynamic.interfaces.IDynamicModel;
import com.example.paychat.dynamic.interfaces.IDynamicPresenter;
import com.example.paychat.dynamic.interfaces.IDynamicView;
import com.example.paychat.dynamic.model.DynamicModel;
import com.example.paychat.function.home.interfaces.ICommondPresenter;
import com.example.paychat.function.home.presenter.CommondPresenter;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

import java.util.List;

public class DynamicPresenter implements IDynamicPresenter {
    private ICommondPresenter commondPresenter;
    private IDynamicModel dynamicModel;
    private IDynamicView dynamicView;

    /**
     * Builds its own DynamicModel and CommondPresenter; only the view is supplied, and no setter
     * replaces these collaborators later.
     */
    public DynamicPresenter(IDynamicView dynamicView) {
        this.dynamicView = dynamicView;
        dynamicModel = new DynamicModel();
        commondPresenter = new CommondPresenter();
    }

    @Override
    public void getDynamicAreaList(LoadingListener loadingListener, String toTokenId, int pageNum, int pageSize, String dynamicArea) {
        dynamicModel.getDynamicAreaList(loadingListener, toTokenId, pageNum, pageSize, dynamicArea, new CallbackListener<List<Dynamic>>() {
            @Override
            public void onSuccess(List<Dynamic> data) {
                dynamicView.getDynamicList(data);
            }

            // Left empty. DynamicModel reports errors with toasts itself and never calls onFail,
            // so nothing reaches the view on failure.
            @Override
            public void onFail(Object obj) {

            }
        });
    }

    @Override
    public void getDynamicLocalList(LoadingListener loadingListener, String toTokenId, int pageNum, int pageSize, String city, String dynamicArea) {
        dynamicModel.getDynamicLocalList(loadingListener, toTokenId, pageNum, pageSize, city, dynamicArea, new CallbackListener<List<Dynamic>>() {
            @Override
            public void onSuccess(List<Dynamic> data) {
                dynamicView.getDynamicList(data);
            }

            @Override
            public void onFail(Object obj) {

            }
        });
    }

    @Override
    public void getPostPrice(LoadingListener loadingListener, String customerId) {
        dynamicModel.getPostPrice(loadingListener, customerId, new CallbackListener<GetPostPriceBean>() {
            @Override
            public void onSuccess(GetPostPriceBean data) {
                dynamicView.getPostPrice(data);
            }

            @Override
            public void onFail(Object obj) {

            }
        });
    }

    @Override
    public void isAllowVideo(LoadingListener loadingListener, String fromTokenId, String toTokenId) {
        // HomeListUser is built with toTokenId first and fromTokenId second, the reverse of this
        // method's parameter order.
        commondPresenter.isAllowVideo(loadingListener,new HomeListUser(toTokenId,fromTokenId));
    }

    @Override
    public void postDynamicLike(LoadingListener loadingListener, String customerId, String actionId) {
        dynamicModel.postDynamicLike(loadingListener, customerId, actionId, new CallbackListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // The returned BaseBean is dropped; the view is told only that the like succeeded.
                dynamicView.postDynamicLike();
            }

            @Override
            public void onFail(Object obj) {

            }
        });
    }

    @Override
    public void findMyAction(LoadingListener loadingListener, String customerId, int pageNum, int pageSize) {
        dynamicModel.findMyAction(loadingListener, customerId, pageNum, pageSize, new CallbackListener<List<Dynamic>>() {
            @Override
            public void onSuccess(List<Dynamic> data) {
                // Own posts reuse getDynamicList, the same entry point as the feed queries.
                dynamicView.getDynamicList(data);
            }

            @Override
            public void onFail(Object obj) {

            }
        });
    }
}
