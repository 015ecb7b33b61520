/*
 * ShareSDK 入口 ShareSDK 的替身（plain stand-in）：按名字给出不能登录的 Platform 替身。
 */
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
