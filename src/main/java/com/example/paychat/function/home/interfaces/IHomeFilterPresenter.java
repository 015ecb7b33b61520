/*
 * Presenter counterpart of IHomeFilterModel: the same six tab loaders with the same filter and
 * paging parameters, but without a callback argument, so each method returns nothing to its
 * caller.
 */
package com.example.paychat.function.home.interfaces;

import com.example.paychat.interfaces.LoadingListener;

public interface IHomeFilterPresenter {
    void getRecommendList(LoadingListener loadingListener, String sex, String city, String minPrice, String maxPrice, int pageIndex, int pageSize);
    void getHotList(LoadingListener loadingListener, String sex, String city, String minPrice, String maxPrice, int pageIndex, int pageSize);
    void getNewUserList(LoadingListener loadingListener, String sex, String city, String minPrice, String maxPrice, int pageIndex, int pageSize);
    void getNewUserNotCertificationList(LoadingListener loadingListener, String sex, String city, String minPrice, String maxPrice, int pageIndex, int pageSize);
    /**
     * Here too cityName comes before sex, matching the model's getLocalList rather than the other
     * tab methods.
     */
    void getLocalList(LoadingListener loadingListener, String cityName, String sex, String minPrice, String maxPrice, int pageIndex, int pageSize);
    void getAttentionList(LoadingListener loadingListener, String sex, String city, String minPrice, String maxPrice, int pageIndex, int pageSize);
}
