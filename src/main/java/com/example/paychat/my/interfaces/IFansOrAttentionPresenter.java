package com.example.paychat.my.interfaces;

import com.example.paychat.interfaces.LoadingListener;

/**
 * <p>
 * 描述：我的关注和粉丝-逻辑接口
 * <p>
 */

public interface IFansOrAttentionPresenter {
    /**
     * 获取粉丝列表
     */
    void getFansList(LoadingListener loadingListener, String customerId, int page, int pageSize);

    /**
     * 获取我的关注列表
     */
    void getAttentionList(LoadingListener loadingListener, String customerId, int page, int pageSize);
}
