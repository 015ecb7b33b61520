/*
 * Model side of the home list tabs: six page loaders that differ only in which list they fetch.
 * Filters are Strings while paging values are ints, and every method returns void, so results can
 * only come back through the callback.
 */
package com.example.paychat.function.home.interfaces;

import com.example.paychat.bean.HomeListUser;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

import java.util.List;

/**
 * Each method loads one home tab page with the same filters: sex, city, minPrice and maxPrice,
 * plus paging. Results arrive through callbackListener.
 */
public interface IHomeFilterModel {
    void getRecommendList(LoadingListener loadingListener, String sex, String city, String minPrice, String maxPrice, int pageIndex, int pageSize, CallbackListener<List<HomeListUser>> callbackListener);
    void getHotList(LoadingListener loadingListener, String sex, String city, String minPrice, String maxPrice, int pageIndex, int pageSize, CallbackListener<List<HomeListUser>> callbackListener);
    void getNewUserList(LoadingListener loadingListener, String sex, String city, String minPrice, String maxPrice, int pageIndex, int pageSize, CallbackListener<List<HomeListUser>> callbackListener);
    void getNewUserNotCertificationList(LoadingListener loadingListener, String sex, String city, String minPrice, String maxPrice, int pageIndex, int pageSize, CallbackListener<List<HomeListUser>> callbackListener);
    /**
     * getLocalList takes its city argument, cityName, before sex, the reverse of the other five.
     * Both are Strings, so swapping them at a call site still compiles.
     */
    void getLocalList(LoadingListener loadingListener, String cityName, String sex, String minPrice, String maxPrice, int pageIndex, int pageSize, CallbackListener<List<HomeListUser>> callbackListener);
    void getAttentionList(LoadingListener loadingListener, String sex, String city, String minPrice, String maxPrice, int pageIndex, int pageSize, CallbackListener<List<HomeListUser>> callbackListener);
}
