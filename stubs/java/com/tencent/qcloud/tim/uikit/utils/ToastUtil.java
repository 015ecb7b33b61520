/*
 * Stand-in for TUIKit's ToastUtil (working replacement): shows a toast on the main thread with
 * the application context kept by TUIKit.init.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKit;

public class ToastUtil {
    private static final String TAG = "ToastUtil";

    public static void toastShortMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(final String message, final int duration) {
        final Context context = TUIKit.getAppContext();
        if (context == null) {
            // TUIKit.init 之前没有可用的 Context
            Log.w(TAG, "TUIKit not initialised, toast dropped: " + message);
            return;
        }
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, duration).show();
            }
        });
    }
}
