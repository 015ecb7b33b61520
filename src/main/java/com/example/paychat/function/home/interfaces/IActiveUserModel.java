/*
 * Model-side loader for one page of active users filtered by an int sex value, with results
 * returned through the callback.
 */
package com.example.paychat.function.home.interfaces;

import com.example.paychat.bean.HomeListUser;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

import java.util.List;

public interface IActiveUserModel {
    void getActiveUserList(LoadingListener loadingListener, int pageIndex, int pageSize, int sex, CallbackListener<List<HomeListUser>> callbackListener);
}
