package com.example.paychat.function.love.interfaces;

import com.example.paychat.bean.LovePost;
import com.example.paychat.bean.SuccessLoveList;

import java.util.List;

/**
 * Receives a page of posts or of successful matches; each list type has its own method.
 */
public interface ILoveListView {
    //获取交友列表
    public void getLoveList(List<LovePost> list);

    //获取成功交友列表
    public void getSuccessLoveList(List<SuccessLoveList> list);
}
