/*
 * Presenter form of the same four bottle actions, taking the same inputs without the callback;
 * these signatures return nothing to the caller.
 */
package com.example.paychat.function.driftbottle.interfaces;

import com.example.paychat.interfaces.LoadingListener;

public interface IDriftBottleCommondPresenter {

    void driftingBottleReply(LoadingListener loadingListener,String bottleId,String content);

    void driftingBottleSayHi(LoadingListener loadingListener,String driftingBottleId);

    void driftingBottleReport(LoadingListener loadingListener,String bottleId);

    void releaseDriftingBottle(LoadingListener loadingListener, String content);
}
