/*
 * Formats millisecond timestamps as date strings and picks a greeting for the current hour, both
 * in the device's default time zone.
 */
package com.example.paychat.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class DateFormatUtils {
    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    /**
     * 时间戳（毫秒）转字符串
     *
     * @param timestamp     时间戳
     * @param isPreciseTime 是否精确到分钟
     */
    public static String long2Str(long timestamp, boolean isPreciseTime) {
        String pattern = isPreciseTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD;
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads; the Locale.CHINA argument is fixed.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * 按当前时段问候
     */
    public static String getDayPeriodTip() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hour bands are 0–5, 6–11, 12–13, 14–17 and 18–23; for example, hour 13 returns the third
        // greeting.
        if (hour < 6) {
            return "凌晨好";
        } else if (hour < 12) {
            return "上午好";
        } else if (hour < 14) {
            return "中午好";
        } else if (hour < 18) {
            return "下午好";
        }
        return "晚上好";
    }
}
