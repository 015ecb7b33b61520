/*
 * Broadcasts a badge count together with the app's package name and launcher activity class name.
 * A launcher listening for that action can then show the number on the icon.
 */
package com.example.paychat.util;

import android.content.Context;
import android.content.Intent;

/**
 * 桌面图标角标
 */
public class AppShortCutUtil {

    /**
     * 设置角标数字，0 为清除
     */
    public static void setCount(int count, Context context) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch activity there is no class name to send, so nothing is broadcast.
        if (launchIntent == null || launchIntent.getComponent() == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launchIntent.getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
