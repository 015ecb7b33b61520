package com.example.paychat.my.interfaces;

import com.example.paychat.bean.FansOrAttentionList;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

import java.util.List;

/**
 * <p>
 * 描述：我的关注和粉丝-数据接口
 * <p>
 */

public interface IFansOrAttentionModel {
    /**
     * 获取粉丝列表
     */
    void getFansList(LoadingListener loadingListener, String customerId, int page, int pageSize, final CallbackListener<List<FansOrAttentionList>> callbackListener);

    /**
     * 获取我的关注列表
     */
    void getAttentionList(LoadingListener loadingListener, String customerId, int page, int pageSize, final CallbackListener<List<FansOrAttentionList>> callbackListener);
}
