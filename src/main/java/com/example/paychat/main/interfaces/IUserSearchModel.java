/*
 * Pages through users by city: pageNum and pageSize pick the slice, and the list arrives through
 * the callback.
 */
package com.example.paychat.main.interfaces;

import com.example.paychat.bean.SearchUser;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

import java.util.List;

/**
 * 用户搜索 model层接口
 */
public interface IUserSearchModel {
    void searchMaleUser(LoadingListener loadingListener, String city, int pageNum, int pageSize, CallbackListener<List<SearchUser>> callbackListener);
}
