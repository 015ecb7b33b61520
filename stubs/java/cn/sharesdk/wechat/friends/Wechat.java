/*
 * ShareSDK 的微信平台 Wechat 的替身（plain stand-in）：只有平台名，交给 ShareSDK.getPlatform。
 */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
