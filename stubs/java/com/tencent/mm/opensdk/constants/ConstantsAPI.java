/*
 * 微信 OpenSDK 的 ConstantsAPI 的替身（plain stand-in）：应用用到的请求/回应类型。
 */
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
}
