/*
 * 高德定位 SDK 的定位回调 AMapLocationListener 的替身（plain stand-in）。
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
