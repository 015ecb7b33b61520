/*
 * 友盟统计 MobclickAgent 的替身（plain stand-in）：没有统计服务，调用不做任何事。
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    /**
     * Empty here; the library tracks sessions.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onProfileSignOff() {
    }
}
