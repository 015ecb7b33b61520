/*
 * Model calls for a successful match: load its detail, load a paged list of comments, and post a
 * comment text.
 */
package com.example.paychat.function.love.interfaces;

import com.example.paychat.bean.LoveComment;
import com.example.paychat.bean.SuccessLoveDetail;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

import java.util.List;

/**
 * Detail and comments come through typed callbacks, while sendComment's callback is raw-typed.
 */
public interface ISuccessLoveModel {
    //获取成功交友详情
    public void getDetail(LoadingListener loadingListener, String loveId, CallbackListener<SuccessLoveDetail> callbackListener);

    //获取成功交友评论
    public void getComment(LoadingListener loadingListener, String loveId, int page, int pageSize, CallbackListener<List<LoveComment>> callbackListener);

    //评论成功交友
    public void sendComment(LoadingListener loadingListener, String loveId, String text, CallbackListener callbackListener);
}
