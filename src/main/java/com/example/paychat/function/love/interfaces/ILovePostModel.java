package com.example.paychat.function.love.interfaces;

import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

/**
 * type is an int for a new post but a String for a reply. coverIds and productIds are passed as
 * single strings.
 */
public interface ILovePostModel {
    //发布交友贴
    public void postLove(LoadingListener loadingListener, int type, String content, String title, String coverIds, String productIds, CallbackListener callbackListener);

    //回复交友贴
    public void replyLove(LoadingListener loadingListener, String type, String loveId, String replyId, String content, String coverIds, String productIds, CallbackListener callbackListener);
}
