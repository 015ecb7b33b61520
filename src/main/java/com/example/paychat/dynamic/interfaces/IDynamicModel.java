/*
 * Declares the data-access contract for the dynamic feed. Each method starts an asynchronous
 * request, uses the loading listener for progress and context, and reports results through the
 * supplied callback rather than returning them.
 */
package com.example.paychat.dynamic.interfaces;

import com.example.paychat.bean.BaseBean;
import com.example.paychat.bean.Dynamic;
import com.example.paychat.bean.GetPostPriceBean;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

import java.util.List;

public interface IDynamicModel {
    /**
     * Fetches one page of the area feed filtered by dynamicArea. DynamicModel sends the user id it
     * reads from the listener's context.
     */
    void getDynamicAreaList(LoadingListener loadingListener, String toTokenId, int pageNum, int pageSize,
                            String dynamicArea, CallbackListener<List<Dynamic>> callbackListener);

    void getDynamicLocalList(LoadingListener loadingListener, String toTokenId, int pageNum, int pageSize,
                             String city, String dynamicArea, CallbackListener<List<Dynamic>> callbackListener);

    /**
     * DynamicModel passes the whole response bean to the callback, not an inner data field.
     */
    void getPostPrice(LoadingListener loadingListener, String customerId, CallbackListener<GetPostPriceBean> callbackListener);

    void postDynamicLike(LoadingListener loadingListener, String customerId, String actionId,
                         CallbackListener<BaseBean> callbackListener);

    /**
     * Unlike the two list queries, this one sends customerId itself to the server.
     */
    void findMyAction(LoadingListener loadingListener, String customerId, int pageNum, int pageSize,
                      CallbackListener<List<Dynamic>> callbackListener);
}
