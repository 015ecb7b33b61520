/*
 * 腾讯移动推送 TPNS 的透传消息 XGPushTextMessage 的替身（plain stand-in）：只有自定义内容。
 */
package com.tencent.android.tpush;

public class XGPushTextMessage {
    private final String customContent;

    XGPushTextMessage(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }
}
