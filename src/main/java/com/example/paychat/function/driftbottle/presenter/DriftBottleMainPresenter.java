/*
 * Drives the drift bottle main screen: loading the bottle list, opening a bottle, reading limit
 * info and buying more bottles. All of these go through a model created in the constructor, and
 * results are pushed to the view given at construction. A purchase chains into a fresh limit-info
 * request so the view can show updated limits. The list request is skipped entirely while no push
 * token is stored.
 */
package com.example.paychat.function.driftbottle.presenter;

import android.text.TextUtils;

import com.example.paychat.bean.DriftingBottleLimitInfo;
import com.example.paychat.bean.RefreshDriftBottleList;
import com.example.paychat.function.driftbottle.interfaces.IDriftBottleMainModel;
import com.example.paychat.function.driftbottle.interfaces.IDriftBottleMainPresenter;
import com.example.paychat.function.driftbottle.interfaces.IDriftBottleMainView;
import com.example.paychat.function.driftbottle.model.DriftBottleMainModel;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.CallbackSuccessListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.util.Utils;

/**
 * @描述 漂流瓶主页面业务逻辑层
 */
public class DriftBottleMainPresenter implements IDriftBottleMainPresenter {

    private IDriftBottleMainModel driftBottleMainModel;

    private IDriftBottleMainView driftBottleMainView;

    public DriftBottleMainPresenter(IDriftBottleMainView driftBottleMainView) {
        this.driftBottleMainView = driftBottleMainView;
        driftBottleMainModel = new DriftBottleMainModel();
    }

    @Override
    public void getDriftBottleList(final LoadingListener loadingListener, int gender, int paidRefresh) {
        // When the stored push token is empty, this returns before the model is called, so no
        // callback fires and the view gets neither a list nor a pause. loadingListener must be
        // non-null because its context is read here.
        if (TextUtils.isEmpty(Utils.getTencentPushToken(loadingListener.returnContext()))) {
            return;
        }
        driftBottleMainModel.getDriftBottleList(loadingListener, gender, paidRefresh, new CallbackListener<RefreshDriftBottleList>() {
            @Override
            public void onSuccess(RefreshDriftBottleList refreshDriftBottleList) {
                driftBottleMainView.getDriftBottleList(refreshDriftBottleList);
            }

            @Override
            public void onFail(Object data) {
                // The failure payload is cast to RefreshDriftBottleList, so the model must deliver
                // that type (or null) in onFail; any other object throws ClassCastException here.
                driftBottleMainView.onPasue((RefreshDriftBottleList) data);
            }
        });
    }

    @Override
    public void openDriftBottle(LoadingListener loadingListener, String driftingBottleId) {
        // No callback is passed, so the view is not told when the bottle has been opened.
        driftBottleMainModel.openDriftBottle(loadingListener, driftingBottleId);
    }

    @Override
    public void getDriftingBottleLimitInfo(LoadingListener loadingListener) {
        driftBottleMainModel.getDriftingBottleLimitInfo(loadingListener, new CallbackSuccessListener<DriftingBottleLimitInfo>() {
            @Override
            public void onSuccess(DriftingBottleLimitInfo driftingBottleLimitInfo) {
               driftBottleMainView.getDriftingBottleLimitInfo(driftingBottleLimitInfo);
            }
        });
    }

    @Override
    public void buyDriftingBottle(final LoadingListener loadingListener) {
        driftBottleMainModel.buyDriftingBottle(loadingListener, new CallbackSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                // Requests limit info again after a purchase and then signals success; the new
                // limits reach the view later through its getDriftingBottleLimitInfo.
                getDriftingBottleLimitInfo(loadingListener);
                driftBottleMainView.onSuccess();
            }
        });
    }
}
