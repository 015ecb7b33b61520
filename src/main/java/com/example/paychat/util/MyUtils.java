/*
 * Mostly thin wrappers: md5 and dp conversion delegate to Utils and DensityUtil, while version
 * name, display size and money text are read or formatted here.
 */
package com.example.paychat.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.view.WindowManager;

import java.text.DecimalFormat;

/**
 * 常用工具：版本名、md5、尺寸、金额格式
 */
public class MyUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name yields an empty string instead of an exception.
            return "";
        }
    }

    /**
     * 32 位小写 md5
     */
    public static String md5(String string) {
        return Utils.stringToMD5(string);
    }

    public static int dp2px(Context context, float dpValue) {
        return DensityUtil.dip2px(context, dpValue);
    }

    public static Point getScreenSize(Context context) {
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(point);
        return point;
    }

    /**
     * 金额保留两位小数，千位加逗号
     */
    public static String formatMoney(double money) {
        // Always two decimals with grouping: 1234.5 gives "1,234.50"; the grouping and decimal
        // symbols follow the default locale.
        return new DecimalFormat("#,##0.00").format(money);
    }
}
