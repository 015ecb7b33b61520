/*
 * Declares the main drift bottle server calls: refreshing the bottle list, marking one bottle
 * opened, reading limit info and buying a bottle.
 */
package com.example.paychat.function.driftbottle.interfaces;

import com.example.paychat.bean.DriftingBottleLimitInfo;
import com.example.paychat.bean.RefreshDriftBottleList;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

public interface IDriftBottleMainModel {
    /**
     * gender and paidRefresh are sent to the server as given.
     */
    void getDriftBottleList(LoadingListener loadingListener, int gender, int paidRefresh, CallbackListener<RefreshDriftBottleList> callbackListener);

    /**
     * Takes no CallbackListener, so the caller gets no result from opening a bottle.
     */
    void openDriftBottle(LoadingListener loadingListener,String driftingBottleId);

    void getDriftingBottleLimitInfo(LoadingListener loadingListener,CallbackListener<DriftingBottleLimitInfo> callbackListener);

    /**
     * The raw CallbackListener leaves the success value untyped.
     */
    void buyDriftingBottle(LoadingListener loadingListener,CallbackListener callbackListener);

}
