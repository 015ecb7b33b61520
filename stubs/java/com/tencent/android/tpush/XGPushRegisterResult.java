/*
 * 腾讯移动推送 TPNS 的注册结果 XGPushRegisterResult 的替身（plain stand-in）：应用不读它的内容。
 */
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    XGPushRegisterResult() {
    }
}
