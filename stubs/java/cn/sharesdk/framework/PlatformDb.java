/*
 * ShareSDK 平台帐号资料 PlatformDb 的替身（plain stand-in）：替身里没有人授权登录，资料为空。
 */
package cn.sharesdk.framework;

public class PlatformDb {
    PlatformDb() {
    }

    public String exportData() {
        return "{}";
    }
}
