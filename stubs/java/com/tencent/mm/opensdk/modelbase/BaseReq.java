/*
 * 微信 OpenSDK 的请求基类 BaseReq 的替身（plain stand-in）：IWXAPI.sendReq 的参数类型。
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
