/*
 * Receives filter results: the fetched pricing list, and a notice that a purchase went through.
 */
package com.example.paychat.function.driftbottle.interfaces;

import com.example.paychat.bean.DriftingBottleFilterPrice;

import java.util.List;

public interface IDriftBottleFilterView {

    void getDriftingBottleFilterPricingList(List<DriftingBottleFilterPrice> list);

    void onBuySuccess();
}
