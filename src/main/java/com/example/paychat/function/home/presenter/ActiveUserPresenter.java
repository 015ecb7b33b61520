package com.example.paychat.function.home.presenter;

import com.example.paychat.bean.HomeListUser;
import com.example.paychat.function.home.interfaces.IActiveUserModel;
import com.example.paychat.function.home.interfaces.IActiveUserPresenter;
import com.example.paychat.function.home.interfaces.IActiveUserView;
import com.example.paychat.function.home.model.ActiveUserModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

import java.util.List;

/**
 * Presenter for the active-user list. It creates its own model instead of taking one in, and
 * passes each successful result straight to the view.
 */
public class ActiveUserPresenter implements IActiveUserPresenter {
    private IActiveUserView activeUserView;

    private IActiveUserModel activeUserModel;

    // Counts the requests, so that the reply to one that a later request replaced is dropped.
    private int requests;

    public ActiveUserPresenter(IActiveUserView activeUserView){
        this.activeUserView = activeUserView;

        activeUserModel = new ActiveUserModel();
    }

    @Override
    public void getActiveUserList(LoadingListener loadingListener, int page, int pageSize, int type) {
        // page, pageSize and type reach the model unchanged, and the returned list reaches the
        // view as is, unless a later request was made meanwhile (a refresh or another sex while
        // a page was loading): its rows no longer belong to the list.
        final int request = ++requests;
        activeUserModel.getActiveUserList(loadingListener, page, pageSize, type, new CallbackListener<List<HomeListUser>>() {
            @Override
            public void onSuccess(List<HomeListUser> list) {
                if (request == requests) {
                    activeUserView.getActiveUserList(list);
                }
            }

            // A failed request gives the view null, so that it ends its refresh or load more.
            @Override
            public void onFail(Object obj) {
                if (request == requests) {
                    activeUserView.getActiveUserList(null);
                }
            }
        });
    }
}
