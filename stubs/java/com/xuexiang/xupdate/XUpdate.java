/*
 * Stand-in for XUpdate (com.xuexiang.xupdate), working replacement: the global settings made
 * once in the Application (init chain) and newBuild() for a download. Downloads go through the
 * IUpdateHttpService the app sets; failures also reach the OnUpdateFailureListener. The version
 * check settings (wifi only, GET, auto mode, silent install, common params) belong to XUpdate's own
 * check, which the app does not use: they change nothing.
 */
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xutil.XUtil;

public class XUpdate {

    private static final XUpdate INSTANCE = new XUpdate();

    boolean mIsDebug;
    private OnUpdateFailureListener mOnUpdateFailureListener;
    private IUpdateHttpService mIUpdateHttpService;

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate debug(boolean isDebug) {
        mIsDebug = isDebug;
        return this;
    }

    public XUpdate isWifiOnly(boolean isWifiOnly) {
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        return this;
    }

    public XUpdate isAutoMode(boolean isAutoMode) {
        return this;
    }

    /** 公共请求参数 */
    public XUpdate param(String key, Object value) {
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        mOnUpdateFailureListener = listener;
        return this;
    }

    public XUpdate supportSilentInstall(boolean supportSilentInstall) {
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        mIUpdateHttpService = updateHttpService;
        return this;
    }

    public void init(Application application) {
        // 应用没有单独初始化 XUtil，它的工具类用这里的 Application
        XUtil.init(application);
    }

    /** 为一次下载建立 UpdateManager */
    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    IUpdateHttpService getIUpdateHttpService() {
        return mIUpdateHttpService;
    }

    void onUpdateError(int code, String message) {
        if (mOnUpdateFailureListener != null) {
            mOnUpdateFailureListener.onFailure(new UpdateError(code, message));
        }
    }
}
