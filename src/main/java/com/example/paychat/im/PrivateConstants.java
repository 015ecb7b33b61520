package com.example.paychat.im;

/**
 * 厂商推送业务的常量。
 */
public class PrivateConstants {
    // Bugly appId
    public static final String BUGLY_APPID = "";

    // 小米推送的 AppId、AppKey 和证书 ID
    public static final String XM_PUSH_APPID = "YOUR_XM_PUSH_APPID";
    public static final String XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY";
    public static final long XM_PUSH_BUZID = 13738;

    // 华为推送的 AppId 和证书 ID
    public static final String HW_PUSH_APPID = "";
    public static final long HW_PUSH_BUZID = 13739;

    // OPPO 推送的 AppId、AppKey、AppSecret 和证书 ID
    public static final String OPPO_PUSH_APPID = "YOUR_OPPO_PUSH_APPID";
    public static final String OPPO_PUSH_APPKEY = "YOUR_OPPO_PUSH_APPKEY";
    public static final String OPPO_PUSH_APPSECRET = "YOUR_OPPO_PUSH_APPSECRET";
    public static final long OPPO_PUSH_BUZID = 13740;

    // Vivo 推送的 AppId、AppKey 和证书 ID
    public static final String VIVO_PUSH_APPID = "YOUR_VIVO_PUSH_APPID";
    public static final String VIVO_PUSH_APPKEY = "YOUR_VIVO_PUSH_APPKEY";
    public static final long VIVO_PUSH_BUZID = 13938;

    // FCM 推送的证书 ID
    public static final long GOOGLE_FCM_PUSH_BUZID = 0;

    // 魅族推送的 AppId、AppKey 和证书 ID
    public static final String MZ_PUSH_APPID = "YOUR_MZ_PUSH_APPID";
    public static final String MZ_PUSH_APPKEY = "YOUR_MZ_PUSH_APPKEY";
    public static final long MZ_PUSH_BUZID = 13757;

    /**
     * This is a bare host name with no scheme and no leading dot, so callers must add any prefix
     * they need.
     */
    public static final String TPNS_SERVER_SUFFIX = "tpns.tencent.com";
}
