/*
 * Declares four asynchronous server actions on a drift bottle: reply, say hi, report and release.
 * Each takes a LoadingListener and reports its outcome through a CallbackListener rather than a
 * return value.
 */
package com.example.paychat.function.driftbottle.interfaces;

import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

public interface IDriftBottleCommondModel {

    void driftingBottleReply(LoadingListener loadingListener,String bottleId,String content,CallbackListener<Integer> callbackListener);

    void driftingBottleSayHi(LoadingListener loadingListener,String driftingBottleId,CallbackListener<Integer> callbackListener);

    void driftingBottleReport(LoadingListener loadingListener,String bottleId,CallbackListener<Integer> callbackListener);

    /**
     * Unlike the other three, this callback is a raw CallbackListener, so its result type is not
     * fixed.
     */
    void releaseDriftingBottle(LoadingListener loadingListener, String content, CallbackListener callbackListener);

}
