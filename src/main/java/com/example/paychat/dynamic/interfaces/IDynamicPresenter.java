/*
 * Declares the dynamic-feed presenter operations: area and local feed pages, post price, a video
 * permission check, likes and the user's own posts. Each takes a LoadingListener first, and the
 * list calls take pageNum and pageSize for paging.
 */
package com.example.paychat.dynamic.interfaces;

import com.example.paychat.interfaces.LoadingListener;

/**
 * 动态 presenter层接口
 */
public interface IDynamicPresenter {
    void getDynamicAreaList(LoadingListener loadingListener, String toTokenId, int pageNum, int pageSize, String dynamicArea);

    void getDynamicLocalList(LoadingListener loadingListener, String toTokenId, int pageNum, int pageSize, String city, String dynamicArea);

    void getPostPrice(LoadingListener loadingListener, String customerId);

    void isAllowVideo(LoadingListener loadingListener, String fromTokenId, String toTokenId);

    void postDynamicLike(LoadingListener loadingListener, String customerId, String actionId);

    void findMyAction(LoadingListener loadingListener, String customerId, int pageNum, int pageSize);
}
