/*
 * 高德定位 SDK 的定位参数 AMapLocationClientOption 的替身（plain stand-in）：替身不区分定位模式，设置不起作用。
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
