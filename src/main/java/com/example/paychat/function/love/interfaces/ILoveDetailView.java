package com.example.paychat.function.love.interfaces;

import com.example.paychat.bean.LovePost;
import com.example.paychat.bean.LovePostReply;

import java.util.List;

/**
 * Two callbacks: one receives a single LovePost, the other a list of replies.
 */
public interface ILoveDetailView {
    //请求完成交友贴详情
    public void getLoveDetail(LovePost data);
    //请求完成交友贴回复列表
    public void getLovePostReplyList(List<LovePostReply> dataList);
}
