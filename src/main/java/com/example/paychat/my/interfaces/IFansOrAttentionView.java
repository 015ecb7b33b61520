package com.example.paychat.my.interfaces;

import com.example.paychat.bean.FansOrAttentionList;

import java.util.List;

/**
 * <p>
 * 描述：我的关注和粉丝-视图接口
 * <p>
 */

public interface IFansOrAttentionView {
    /**
     * 返回获取到的数据，请求失败时为 null
     */
    void getList(List<FansOrAttentionList> list);
}
