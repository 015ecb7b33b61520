/*
 * Forwards the drift bottle actions (reply, say-hi, report and release) to a model built in the
 * constructor. Each call passes the single Integer callback given at construction, so every action
 * reports to the same listener, and the caller tells the results apart by the Integer value.
 */
package com.example.paychat.function.driftbottle.presenter;

import com.example.paychat.function.driftbottle.interfaces.IDriftBottleCommondModel;
import com.example.paychat.function.driftbottle.interfaces.IDriftBottleCommondPresenter;
import com.example.paychat.function.driftbottle.model.DriftBottleCommondModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

public class DriftBottleCommondPresenter implements IDriftBottleCommondPresenter {

    private IDriftBottleCommondModel driftBottleCommondModel;

    /**
     * Shared by all four actions and handed to the model unchanged, so whatever Integer the model
     * reports goes straight to the caller.
     */
    private CallbackListener<Integer> callbackListener;

    public DriftBottleCommondPresenter(CallbackListener<Integer> callbackListener) {
        this.callbackListener = callbackListener;
        // Created here rather than passed in, so each presenter always works with its own fresh
        // model.
        driftBottleCommondModel = new DriftBottleCommondModel();
    }

    @Override
    public void driftingBottleReply(LoadingListener loadingListener, String driftingBottleId, String message) {
        driftBottleCommondModel.driftingBottleReply(loadingListener, driftingBottleId, message, callbackListener);
    }

    @Override
    public void driftingBottleSayHi(LoadingListener loadingListener, String driftingBottleId) {
        driftBottleCommondModel.driftingBottleSayHi(loadingListener, driftingBottleId, callbackListener);
    }

    @Override
    public void driftingBottleReport(LoadingListener loadingListener, String driftingBottleId) {
        driftBottleCommondModel.driftingBottleReport(loadingListener, driftingBottleId, callbackListener);
    }

    @Override
    public void releaseDriftingBottle(LoadingListener loadingListener, String content) {
        driftBottleCommondModel.releaseDriftingBottle(loadingListener, content, callbackListener);
    }
}
