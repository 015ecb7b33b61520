/*
 * 支付宝支付 SDK 的 PayTask 的替身（plain stand-in）：没有支付宝，不付款。
 * payV2 立即返回“用户取消”（resultStatus 6001），从不返回支付成功。
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Arguments ignored; the real SDK runs Alipay's payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
