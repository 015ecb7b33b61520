/*
 * Presenter form of the main calls, mirroring the model's signatures without callbacks; the list
 * refresh takes gender and paidRefresh as ints.
 */
package com.example.paychat.function.driftbottle.interfaces;

import com.example.paychat.interfaces.LoadingListener;

public interface IDriftBottleMainPresenter {
    void getDriftBottleList(LoadingListener loadingListener, int gender, int paidRefresh);

    void openDriftBottle(LoadingListener loadingListener,String driftingBottleId);

    void getDriftingBottleLimitInfo(LoadingListener loadingListener);

    void buyDriftingBottle(LoadingListener loadingListener);
}
