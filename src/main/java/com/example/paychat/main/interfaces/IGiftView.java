package com.example.paychat.main.interfaces;

import com.example.paychat.bean.Gift;
import com.example.paychat.bean.PostGiftBean;

import java.util.List;

/**
 * 礼物 view层接口
 */
public interface IGiftView {
    /**
     * 赠送成功
     */
    void getGift(PostGiftBean bean);

    /**
     * 礼物列表
     */
    void getGiftList(List<Gift> gifts);
}
