/*
 * 微信 OpenSDK 的支付回应 PayResp 的替身（plain stand-in）。
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Lacks the OpenSDK PayResp's prepayId, returnKey and extData fields.
 */
public class PayResp extends BaseResp {
    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
