/*
 * 微信 OpenSDK 的 WXAPIFactory 的替身（plain stand-in）：给出的 IWXAPI 面对的是一台没有微信的设备，
 * 注册和发请求都返回 false，支付从不完成，也没有任何结果回到应用。
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
