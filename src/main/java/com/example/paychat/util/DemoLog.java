/*
 * Passes tag and message to android.util.Log at info, warning and error levels, with no filtering
 * of its own.
 */
package com.example.paychat.util;

import android.util.Log;

/**
 * IM 与推送相关的日志
 */
public class DemoLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
