/*
 * 微信 OpenSDK 的 WXAPIFactory 的替身（plain stand-in）：给出的 IWXAPI 面对的是一个从不完成支付的微信。
 * 支付请求（PayReq）发出后，微信像用户没付款就离开那样，回到应用的 <包名>.wxapi.WXPayEntryActivity，
 * 带回“用户取消”（errCode -2）；handleIntent 把这个结果交给页面的 IWXAPIEventHandler。
 * 其他请求（登录等）返回 false，不做任何事。
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {
    /** 回到应用的 Intent 里带着的支付结果 */
    private static final String EXTRA_PAY_ERR_CODE = "stand_in_wx_pay_err_code";

    /**
     * The appId is ignored and WeChat is never contacted; the OpenSDK's IWXAPI talks to the
     * installed WeChat app under that appId.
     */
    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) {
                    return false;
                }
                String packageName = context.getPackageName();
                Intent intent = new Intent();
                intent.setClassName(packageName, packageName + ".wxapi.WXPayEntryActivity");
                intent.putExtra(EXTRA_PAY_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_PAY_ERR_CODE)) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(EXTRA_PAY_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
