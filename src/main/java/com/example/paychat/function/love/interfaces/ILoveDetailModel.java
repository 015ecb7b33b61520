/*
 * Model calls that load a post's detail, a paged list of replies and a reply's detail. Each result
 * comes back through a typed CallbackListener.
 */
package com.example.paychat.function.love.interfaces;

import com.example.paychat.bean.LovePost;
import com.example.paychat.bean.LovePostReply;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

import java.util.List;

/**
 * The reply-detail call also delivers a LovePost; paging takes a page number and a page size.
 */
public interface ILoveDetailModel {
    //获取交友贴详情
    public void getLovePostDetailed(LoadingListener loadingListener, String postId, CallbackListener<LovePost> callbackListener);

    //获取交友贴回复内容下的回复列表
    public void getLovePostReplyList(LoadingListener loadingListener, String postId, int page, int pageSize, CallbackListener<List<LovePostReply>> callbackListener);

    //获取交友贴回复贴详情
    public void getLovePostReplyDetailed(LoadingListener loadingListener, String replyId, CallbackListener<LovePost> callbackListener);
}
