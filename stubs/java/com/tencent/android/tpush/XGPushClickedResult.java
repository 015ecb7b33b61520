/*
 * 腾讯移动推送 TPNS 的通知点击结果 XGPushClickedResult 的替身（plain stand-in）：只有通知带的 activity 串。
 */
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private final String activityName;

    XGPushClickedResult(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityName() {
        return activityName;
    }
}
