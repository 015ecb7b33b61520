/*
 * 高德定位 SDK 的定位客户端 AMapLocationClient 的替身（plain stand-in）：没有定位硬件和网络定位。
 * startLocation 后在主线程回调一次 onLocationChanged，位置来自系统属性
 * paychat.location.province / paychat.location.city / paychat.location.lat / paychat.location.lng；
 * 没有设置城市时回调一个没有省市、错误码非 0 的结果。stopLocation 取消还没送出的回调，
 * onDestroy 还放开监听。
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AMapLocationClient {
    /**
     * 没有可用的位置
     */
    private static final int ERROR_NO_LOCATION = 1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;

    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) {
                mListener.onLocationChanged(currentLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        // 替身只有一种定位方式
    }

    public void startLocation() {
        mHandler.removeCallbacks(mReport);
        // The option's interval is never read; the real client keeps reporting at that interval
        // unless set to locate once.
        mHandler.post(mReport);
    }

    public void stopLocation() {
        mHandler.removeCallbacks(mReport);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private static AMapLocation currentLocation() {
        String city = System.getProperty("paychat.location.city");
        if (TextUtils.isEmpty(city)) {
            return new AMapLocation(null, null, 0, 0, ERROR_NO_LOCATION);
        }
        return new AMapLocation(System.getProperty("paychat.location.province", ""), city,
                Double.parseDouble(System.getProperty("paychat.location.lat", "0")),
                Double.parseDouble(System.getProperty("paychat.location.lng", "0")), 0);
    }
}
