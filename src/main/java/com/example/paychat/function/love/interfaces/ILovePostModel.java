package com.example.paychat.function.love.interfaces;

import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

/**
 * type is an int and is sent for a new post only. province and city are passed as single
 * strings.
 */
public interface ILovePostModel {
    //发布交友贴
    public void postLove(LoadingListener loadingListener, int type, String content, String photoAlbum, String province, String city, CallbackListener callbackListener);

    //回复交友贴
    public void replyLove(LoadingListener loadingListener, String lovePostId, String customerId, String content, String photoAlbum, String province, String city, CallbackListener callbackListener);
}
