/*
 * Pushes an unread count to the launcher's badge provider through a ContentResolver call.
 */
package com.example.paychat.im.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.example.paychat.util.DemoLog;

/**
 * 华为推送：桌面角标
 */
public class HUAWEIHmsMessageService {
    private static final String TAG = HUAWEIHmsMessageService.class.getSimpleName();

    /**
     * 把未读数写到华为桌面的角标，其他桌面没有这个接口时忽略
     */
    public static void updateBadge(final Context context, final int number) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch activity there is no class name to put on the badge, so nothing is
        // sent.
        if (launchIntent == null || launchIntent.getComponent() == null) {
            return;
        }
        Bundle extra = new Bundle();
        extra.putString("package", context.getPackageName());
        extra.putString("class", launchIntent.getComponent().getClassName());
        extra.putInt("badgenumber", number);
        try {
            // Errors from the provider call, including an unknown provider authority, are logged
            // and swallowed, so the caller never sees them.
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
        } catch (Exception e) {
            DemoLog.w(TAG, "updateBadge failed: " + e.getMessage());
        }
    }
}
