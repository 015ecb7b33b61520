/*
 * 微信 OpenSDK 的支付请求 PayReq 的替身（plain stand-in）：应用填写的字段。
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Unlike the OpenSDK PayReq, has no extData field and no checkArgs.
 */
public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
