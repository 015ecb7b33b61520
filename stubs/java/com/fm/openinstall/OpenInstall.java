/*
 * OpenInstall（安装来源与唤醒参数）的替身（plain stand-in）：没有 OpenInstall 服务。
 * 只有系统属性给出数据时才在主线程回调：
 * - getWakeUp：paychat.openinstall.wakeUpData（自定义数据，JSON 串）→ onWakeUp；
 * - getInstall：paychat.openinstall.installData → onInstall；
 * 两者的渠道号都取 paychat.openinstall.channel。没有设置时不回调。init、reportRegister 不做任何事。
 */
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    /**
     * 给应用的 SDK 初始化（util.SDKInitUtil）调用的入口
     */
    public static void init(Context context) {
    }

    /**
     * The intent is ignored here, unlike OpenInstall, which reads the wake-up parameters from it.
     */
    public static void getWakeUp(Intent intent, final AppWakeUpAdapter adapter) {
        final AppData appData = appData("paychat.openinstall.wakeUpData");
        if (appData == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.onWakeUp(appData);
            }
        });
    }

    public static void getInstall(final AppInstallAdapter adapter) {
        final AppData appData = appData("paychat.openinstall.installData");
        if (appData == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.onInstall(appData);
            }
        });
    }

    /**
     * Empty here, unlike OpenInstall, which reports the registration event to its service.
     */
    public static void reportRegister() {
    }

    private static AppData appData(String property) {
        String data = System.getProperty(property);
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return new AppData(System.getProperty("paychat.openinstall.channel", ""), data);
    }
}
