/*
 * Stand-in for TUIKit's IMEventListener (working replacement): IM events for the app. The local
 * IM has no other device and no expiring signature, so only onNewMessage is ever called (by
 * TUIKit, for each message that reaches the logged-in user).
 */
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class IMEventListener {
    public void onForceOffline() {
    }

    public void onUserSigExpired() {
    }

    public void onNewMessage(V2TIMMessage v2TIMMessage) {
    }
}
