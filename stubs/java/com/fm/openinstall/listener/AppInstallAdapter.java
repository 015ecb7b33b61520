/*
 * OpenInstall 的安装参数回调 AppInstallAdapter 的替身（plain stand-in）。
 */
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {
    public abstract void onInstall(AppData appData);
}
