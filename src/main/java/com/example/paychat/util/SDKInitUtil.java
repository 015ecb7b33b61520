/*
 * Starts the app's third-party SDKs. preInitUmeng sets up statistics early with the app key and
 * channel. initSDK then starts statistics, sharing, install tracking, IM and the two push services
 * in a fixed order, all with the same context.
 */
package com.example.paychat.util;

import android.content.Context;

import com.example.paychat.im.PrivateConstants;
import com.example.paychat.im.push.OPPOPushImpl;
import com.fm.openinstall.OpenInstall;
import com.heytap.msp.push.HeytapPushManager;
import com.mob.MobSDK;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.umeng.commonsdk.UMConfigure;

/**
 * 第三方 SDK 初始化：用户同意隐私政策后才调用 initSDK
 */
public class SDKInitUtil {

    private static String getUmengAppKey() {
        // The key comes from a JVM system property and is empty when the property is unset.
        return System.getProperty("paychat.umengAppKey", "");
    }

    /**
     * 友盟预初始化：不采集信息
     */
    public static void preInitUmeng(Context context) {
        // The channel from ChannelUtil must match the one given to UMConfigure.init later, so both
        // calls read it the same way.
        UMConfigure.preInit(context, getUmengAppKey(), ChannelUtil.getChannel(context));
    }

    public static void initSDK(Context context) {
        // 统计
        UMConfigure.init(context, getUmengAppKey(), ChannelUtil.getChannel(context), UMConfigure.DEVICE_TYPE_PHONE, "");
        // 分享、微信登录
        MobSDK.init(context);
        // 安装来源与唤醒
        OpenInstall.init(context);
        // IM
        TUIKit.init(context, ProjectConfig.getSDKAPPID());
        // 推送
        XGPushManager.registerPush(context);
        // Heytap push needs init before register, so keep these two calls in this order; false
        // keeps the SDK's own logging off.
        HeytapPushManager.init(context, false);
        HeytapPushManager.register(context, PrivateConstants.OPPO_PUSH_APPKEY, PrivateConstants.OPPO_PUSH_APPSECRET, new OPPOPushImpl());
    }
}
