/*
 * Presenter form of the detail calls, without callbacks; the reply-list id is named replyId here
 * but postId in the model.
 */
package com.example.paychat.function.love.interfaces;

import com.example.paychat.interfaces.LoadingListener;

public interface ILoveDetailPresenter {
    //获取交友贴详情
    public void getLovePostDetailed(LoadingListener loadingListener, String postId);

    //获取交友贴回复内容下的回复列表
    public void getLovePostReplyList(LoadingListener loadingListener, String replyId, int page, int pageSize);

    //获取交友贴回复贴详情
    public void getLovePostReplyDetailed(LoadingListener loadingListener, String replyId);
}
