package com.example.paychat.function.home.presenter;

import com.example.paychat.bean.HomeListUser;
import com.example.paychat.function.home.interfaces.IHomeFilterModel;
import com.example.paychat.function.home.interfaces.IHomeFilterPresenter;
import com.example.paychat.function.home.interfaces.IHomeFilterView;
import com.example.paychat.function.home.model.HomeFilterModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

import java.util.List;

/**
 * Presenter for the filtered home lists. Every query below sends its result to the same view
 * method, getList, so the view cannot tell which query a page came from. A view should issue only
 * one kind of query. Only the reply to the latest request reaches the view: one that a later
 * request replaced (a refresh or a new filter while a page was loading) no longer belongs to the
 * list.
 */
public class HomeFilterPresenter implements IHomeFilterPresenter {
    private IHomeFilterView homeFilterView;
    private IHomeFilterModel homeFilterModel;
    // Counts the requests, so that the reply to one that a later request replaced is dropped.
    private int requests;
    public HomeFilterPresenter(IHomeFilterView homeFilterView){
        this.homeFilterView = homeFilterView;
        homeFilterModel = new HomeFilterModel();
    }

    /**
     * Filter strings go to the model as given. The fragments use an empty string for an unset
     * filter. page and limit pass through unchanged.
     */
    @Override
    public void getRecommendList(LoadingListener loadingListener, String gender,
                                 String local, String lowPrice, String highPrice, int page, int limit) {
        // The list methods below share this shape. Only the model call differs, and every reply
        // to the latest request ends in homeFilterView.getList, with null for a failed request.
        final int request = ++requests;
        homeFilterModel.getRecommendList(loadingListener, gender, local, lowPrice, highPrice, page, limit, new CallbackListener<List<HomeListUser>>() {
            @Override
            public void onSuccess(List<HomeListUser> list) {
                if (request == requests) {
                    homeFilterView.getList(list);
                }
            }

            @Override
            public void onFail(Object obj) {
                if (request == requests) {
                    homeFilterView.getList(null);
                }
            }
        });
    }

    @Override
    public void getHotList(LoadingListener loadingListener, String sex, String local,
                           String lowPrice, String highPrice, int page, int limit) {
        final int request = ++requests;
        homeFilterModel.getHotList(loadingListener, sex, local, lowPrice, highPrice, page, limit, new CallbackListener<List<HomeListUser>>() {
            @Override
            public void onSuccess(List<HomeListUser> list) {
                if (request == requests) {
                    homeFilterView.getList(list);
                }
            }

            @Override
            public void onFail(Object obj) {
                if (request == requests) {
                    homeFilterView.getList(null);
                }
            }
        });
    }

    @Override
    public void getNewUserList(LoadingListener loadingListener, String sex, String local, String lowPrice, String highPrice, int page, int limit) {
        final int request = ++requests;
        homeFilterModel.getNewUserList(loadingListener, sex, local, lowPrice, highPrice, page, limit, new CallbackListener<List<HomeListUser>>() {
            @Override
            public void onSuccess(List<HomeListUser> list) {
                if (request == requests) {
                    homeFilterView.getList(list);
                }
            }

            @Override
            public void onFail(Object obj) {
                if (request == requests) {
                    homeFilterView.getList(null);
                }
            }
        });
    }

    @Override
    public void getNewUserNotCertificationList(LoadingListener loadingListener, String sex, String local, String lowPrice, String highPrice, int page, int limit) {
        // Same flow and same view method as the other list queries.
        final int request = ++requests;
        homeFilterModel.getNewUserNotCertificationList(loadingListener,sex,local,lowPrice,highPrice,page,limit,
                new CallbackListener<List<HomeListUser>>() {
                    @Override
                    public void onSuccess(List<HomeListUser> list) {
                        if (request == requests) {
                            homeFilterView.getList(list);
                        }
                    }

                    @Override
                    public void onFail(Object obj) {
                        if (request == requests) {
                            homeFilterView.getList(null);
                        }
                    }
                });
    }

    @Override
    public void getLocalList(LoadingListener loadingListener, String cityName, String sex, String lowPrice, String highPrice, int page, int limit) {
        final int request = ++requests;
        homeFilterModel.getLocalList(loadingListener, cityName, sex, lowPrice, highPrice, page, limit, new CallbackListener<List<HomeListUser>>() {
            @Override
            public void onSuccess(List<HomeListUser> list) {
                if (request == requests) {
                    homeFilterView.getList(list);
                }
            }

            @Override
            public void onFail(Object obj) {
                if (request == requests) {
                    homeFilterView.getList(null);
                }
            }
        });
    }

    @Override
    public void getAttentionList(LoadingListener loadingListener, String sex, String local, String lowPrice, String highPrice, int page, int limit) {
        final int request = ++requests;
        homeFilterModel.getAttentionList(loadingListener, sex, local, lowPrice, highPrice, page, limit, new CallbackListener<List<HomeListUser>>() {
            @Override
            public void onSuccess(List<HomeListUser> list) {
                if (request == requests) {
                    homeFilterView.getList(list);
                }
            }

            @Override
            public void onFail(Object obj) {
                if (request == requests) {
                    homeFilterView.getList(null);
                }
            }
        });
    }
}
