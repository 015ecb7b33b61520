/*
 * Mob 平台 MobSDK 的替身（plain stand-in）：init 记下应用的 Context，getContext 返回它（未 init 时为 null）。
 * init 是给应用的 SDK 初始化（util.SDKInitUtil）调用的入口。
 */
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
