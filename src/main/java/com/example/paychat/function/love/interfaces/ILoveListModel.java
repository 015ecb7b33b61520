/*
 * Model calls that fetch paged lists: all posts, successful matches and the user's own posts, each
 * returned through a typed callback.
 */
package com.example.paychat.function.love.interfaces;

import com.example.paychat.bean.LovePost;
import com.example.paychat.bean.SuccessLoveList;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

import java.util.List;

/**
 * Each method takes the same page and pageSize pair, so callers page the three lists the same way.
 */
public interface ILoveListModel {
    //获取交友贴列表
    public void getLoveList(LoadingListener loadingListener, int page, int pageSize, CallbackListener<List<LovePost>> callbackListener);

    //获取成功交友列表
    public void getSuccessLoveList(LoadingListener loadingListener, int page, int pageSize, CallbackListener<List<SuccessLoveList>> callbackListener);

    //获取我的交友贴列表
    public void getMyLoveList(LoadingListener loadingListener, int page, int pageSize, CallbackListener<List<LovePost>> callbackListener);
}
