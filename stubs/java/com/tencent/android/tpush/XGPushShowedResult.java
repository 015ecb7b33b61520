/*
 * 腾讯移动推送 TPNS 的通知展示结果 XGPushShowedResult 的替身（plain stand-in）：只有通知带的 activity 串。
 */
package com.tencent.android.tpush;

public class XGPushShowedResult {
    private final String activity;

    XGPushShowedResult(String activity) {
        this.activity = activity;
    }

    public String getActivity() {
        return activity;
    }
}
