/*
 * Stand-in for Tencent IM SDK's V2TIMSDKConfig (working replacement): the settings handed to
 * initSDK; the local IM records them.
 */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    public static final int V2TIM_LOG_DEBUG = 3;

    private int logLevel;

    public void setLogLevel(int level) {
        this.logLevel = level;
    }
}
