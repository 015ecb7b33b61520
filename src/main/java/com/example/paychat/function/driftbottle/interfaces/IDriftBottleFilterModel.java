/*
 * Declares two asynchronous calls: fetching the filter pricing entries and buying one privilege by
 * its id. Each reports back through a CallbackListener, while a LoadingListener supplies progress
 * and context.
 */
package com.example.paychat.function.driftbottle.interfaces;

import com.example.paychat.bean.DriftingBottleFilterPrice;
import com.example.paychat.interfaces.CallbackListener;
import com.example.paychat.interfaces.LoadingListener;

import java.util.List;

public interface IDriftBottleFilterModel {
    void getDriftingBottleFilterPricingList(LoadingListener loadingListener,CallbackListener<List<DriftingBottleFilterPrice>> callbackListener);

    void buy(LoadingListener loadingListener,int privilegeId,CallbackListener callbackListener);
}
