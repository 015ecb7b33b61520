/*
 * Stand-in for Tencent IM SDK's V2TIMSDKConfig (working replacement): the settings handed to
 * initSDK; the local IM writes no log of its own, so the log level changes nothing.
 */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    public static final int V2TIM_LOG_DEBUG = 3;

    public void setLogLevel(int level) {
    }
}
