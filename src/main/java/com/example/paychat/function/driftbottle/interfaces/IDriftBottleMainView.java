/*
 * Receives main-screen results: a refreshed bottle list, limit info, a success signal, and
 * onPasue, which also takes a bottle list.
 */
package com.example.paychat.function.driftbottle.interfaces;

import com.example.paychat.bean.DriftingBottleLimitInfo;
import com.example.paychat.bean.RefreshDriftBottleList;

public interface IDriftBottleMainView {

    void getDriftBottleList(RefreshDriftBottleList list);
    void getDriftingBottleLimitInfo(DriftingBottleLimitInfo limitInfo);
    void onSuccess();
    void onPasue(RefreshDriftBottleList list);

}
