package com.example.paychat.function.love.interfaces;

import com.example.paychat.bean.LoveComment;
import com.example.paychat.bean.SuccessLoveDetail;

import java.util.List;

/**
 * sendComment takes no argument, so the view learns only that a comment was sent, not what was
 * stored.
 */
public interface ISuccessLoveView {
    //获取成功交友详情
    public void getDetail(SuccessLoveDetail data);

    //获取成功交友评论
    public void getComment(List<LoveComment> list);

    //评论成功交友
    public void sendComment();
}
