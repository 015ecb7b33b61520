/*
 * Stores and reads single values in one private SharedPreferences file named share_data. The
 * runtime type of the value, or of the default on reads, picks the typed put or get. The two
 * boolean helpers cover the common flag case.
 */
package com.example.paychat.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具：按默认值的类型存取参数
 */
public class SpUtil {
    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "share_data";

    /**
     * 保存数据，根据数据类型调用对应的方法
     */
    public static void setParam(Context context, String key, Object object) {
        // Integer, Boolean, Float and Long keep their type. Anything else, such as a Double 3.5 or
        // null, is saved as its String.valueOf text, "3.5" or "null".
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // getParam straight after sees the new value.
        editor.apply();
    }

    /**
     * 得到保存的数据，根据默认值的类型读取
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Any default that is not one of the four boxed types must be a String or null, since it
        // is cast to String here. A key stored with one type and read with another throws
        // ClassCastException.
        return sp.getString(key, (String) defaultObject);
    }

    public static void putPref(Context context, String key, boolean value) {
        setParam(context, key, value);
    }

    public static boolean getPrefBoolean(Context context, String key) {
        // A key that was never set reads as false.
        return (Boolean) getParam(context, key, false);
    }
}
