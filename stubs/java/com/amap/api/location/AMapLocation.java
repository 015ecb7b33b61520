/*
 * 高德定位 SDK 的定位结果 AMapLocation 的替身（plain stand-in）：省、市、经纬度和错误码（0 为定位成功）。
 */
package com.amap.api.location;

public class AMapLocation {
    private final String province;
    private final String city;
    private final double latitude;
    private final double longitude;
    private final int errorCode;

    /**
     * The SDK's class is filled through setters after construction, but here every value is fixed
     * when the object is built.
     */
    AMapLocation(String province, String city, double latitude, double longitude, int errorCode) {
        this.province = province;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
        this.errorCode = errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
