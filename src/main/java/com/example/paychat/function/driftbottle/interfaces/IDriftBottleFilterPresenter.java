/*
 * Presenter form of the filter calls: load the pricing list, or buy a privilege by id.
 */
package com.example.paychat.function.driftbottle.interfaces;

import com.example.paychat.interfaces.LoadingListener;

public interface IDriftBottleFilterPresenter {

    void getDriftingBottleFilterPricingList(LoadingListener loadingListener);

    void buy(LoadingListener loadingListener,int privilegeId);
}
