/*
 * Stand-in for Tencent IM SDK's V2TIMOfflinePushManager (working replacement): the app tells it
 * when it goes to the foreground or the background (with its unread count), and hands it the
 * vendor push token. The local IM sends no offline pushes: each call succeeds.
 */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {

    V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        callback.onSuccess();
    }

    public void doForeground(V2TIMCallback callback) {
        callback.onSuccess();
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        callback.onSuccess();
    }
}
