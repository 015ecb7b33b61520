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

    public ActiveUserPresenter(IActiveUserView activeUserView){
        this.activeUserView = activeUserView;

        activeUserModel = new ActiveUserModel();
    }

    @Override
    public void getActiveUserList(LoadingListener loadingListener, int page, int pageSize, int type) {
        // page, pageSize and type reach the model unchanged, and the returned list reaches the
        // view as is.
        activeUserModel.getActiveUserList(loadingListener, page, pageSize, type, new CallbackListener<List<HomeListUser>>() {
            @Override
            public void onSuccess(List<HomeListUser> list) {
                activeUserView.getActiveUserList(list);
            }

            @Override
            public void onFail(Object obj) {

            }
        });
    }
}
