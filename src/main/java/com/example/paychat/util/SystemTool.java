/*
 * Reads device details from Settings and Build. getDeviceUUID hashes them into an id that stays
 * the same for the same device values.
 */
package com.example.paychat.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

/**
 * 设备信息
 */
public class SystemTool {

    /**
     * 设备标识：新系统读不到 IMEI，用 ANDROID_ID 代替；读不到时为空
     */
    public static String getPhoneIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be missing, so a null read becomes "" and callers never see null.
        return id == null ? "" : id;
    }

    /**
     * 系统版本，如 "10"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 手机型号
     */
    public static String getSystemName() {
        return Build.MODEL;
    }

    /**
     * 由设备信息算出的固定 UUID
     */
    public static String getDeviceUUID(Context context) {
        String seed = getPhoneIMEI(context) + Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        // nameUUIDFromBytes gives a name-based (MD5) UUID, so the same seed string always yields
        // the same id. Any change to ANDROID_ID or to the Build values gives a new one.
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString();
    }
}
