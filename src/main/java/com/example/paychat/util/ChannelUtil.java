/*
 * Reads the app's distribution channel name from the UMENG_CHANNEL entry of the application
 * meta-data. It compares that name against fixed channel strings to answer which store build this
 * is; every check does a fresh package lookup.
 */
package com.example.paychat.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtil {
    public static final String channel_huawei = "huawei";
    public static final String channel_xiaomi = "xiaomi";
    public static final String channel_oppo = "oppo";
    public static final String channel_vivo = "vivo";
    public static final String channel_tengxun = "tengxun";

    public static String getChannel(Context context) {
        // Stays empty if the package lookup throws NameNotFoundException.
        String channel = "";
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // getString returns null when the key is absent, so callers may receive null as well
            // as a name.
            channel = appInfo.metaData.getString("UMENG_CHANNEL");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    public static boolean isHuaweiChannel(Context context) {
        // The constant is the receiver, so a null channel yields false instead of throwing; the
        // same holds for the xiaomi and vivo checks.
        return channel_huawei.equals(getChannel(context));
    }

    public static boolean isXiaomiChannel(Context context) {
        return channel_xiaomi.equals(getChannel(context));
    }

    public static boolean isVivoChannel(Context context) {
        return channel_vivo.equals(getChannel(context));
    }
}
