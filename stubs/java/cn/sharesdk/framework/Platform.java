/*
 * ShareSDK 的第三方平台 Platform 的替身（plain stand-in）：不登录任何人。
 * 这里没有该平台的客户端，showUser 在主线程向监听者报告 onError，不会有 onComplete。
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
    /**
     * 替身里 showUser 这一操作的编号
     */
    private static final int ACTION_SHOW_USER = 1;

    private final String mName;
    private final PlatformDb mDb = new PlatformDb();
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    public void removeAccount(boolean removeCookie) {
        // 没有保存的帐号
    }

    /**
     * The argument is ignored in this stub, whereas in ShareSDK passing true turns off single
     * sign-on through the platform's installed client.
     */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void showUser(String account) {
        final PlatformActionListener listener = mListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(Platform.this, ACTION_SHOW_USER, new IllegalStateException(mName + " 客户端不可用，无法授权"));
            }
        });
    }

    public PlatformDb getDb() {
        return mDb;
    }
}
