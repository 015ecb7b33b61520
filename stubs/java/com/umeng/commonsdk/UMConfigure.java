/*
 * 友盟基础组件 UMConfigure 的替身（plain stand-in）：没有统计服务，初始化不做任何事。
 * preInit / init 是给应用的 SDK 初始化（util.SDKInitUtil 的 preInitUmeng / initSDK）调用的入口。
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
