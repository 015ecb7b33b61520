/*
 * 微信 OpenSDK 的 IWXAPIEventHandler 的替身（plain stand-in）：IWXAPI.handleIntent 把微信带回的请求/结果交给它。
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
