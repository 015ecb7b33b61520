/*
 * Thin wrappers that pass tag and message to android.util.Log at debug, info and error levels.
 */
package com.example.paychat.util;

import android.util.Log;

/**
 * 调试日志
 */
public class Debug_Log {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
