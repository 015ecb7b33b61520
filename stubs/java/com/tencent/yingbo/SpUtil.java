/*
 * Stand-in for the project's bundled module class com.tencent.yingbo.SpUtil (working
 * replacement): reads the same SharedPreferences file ("share_data") as the app's
 * com.example.paychat.util.SpUtil, typed by the default value.
 */
package com.tencent.yingbo;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {

    /** 与 com.example.paychat.util.SpUtil.FILE_NAME 相同 */
    private static final String FILE_NAME = "share_data";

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
        return sp.getString(key, (String) defaultObject);
    }
}
