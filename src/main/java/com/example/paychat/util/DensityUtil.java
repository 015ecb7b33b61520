/*
 * Converts dp to pixels; screen width comes from Utils.
 */
package com.example.paychat.util;

import android.content.Context;

/**
 * 尺寸转换与屏幕宽度
 */
public class DensityUtil {
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, cast to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return Utils.getScreenWidth(context);
    }
}
