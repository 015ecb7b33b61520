/*
 * 微信 OpenSDK 的回应基类 BaseResp 的替身（plain stand-in）：IWXAPIEventHandler.onResp 收到的结果。
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
