/*
 * OpenInstall 的唤醒回调 AppWakeUpAdapter 的替身（plain stand-in）。
 */
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {
    public abstract void onWakeUp(AppData appData);
}
