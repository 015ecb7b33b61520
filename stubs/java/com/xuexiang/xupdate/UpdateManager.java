/*
 * Stand-in for XUpdate's UpdateManager (working replacement): one download of an install
 * package into the apk cache directory, through the app's IUpdateHttpService, with the
 * listener called on the main thread.
 */
package com.xuexiang.xupdate;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

public class UpdateManager {

    private static final String TAG = "XUpdate";

    private final Context mContext;
    private final String mApkCacheDir;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private UpdateManager(Builder builder) {
        mContext = builder.context;
        mApkCacheDir = TextUtils.isEmpty(builder.apkCacheDir) ? mContext.getCacheDir().getPath() : builder.apkCacheDir;
    }

    /** 下载安装包 */
    public void download(String downloadUrl, final OnFileDownloadListener listener) {
        final XUpdate xUpdate = XUpdate.get();
        IUpdateHttpService service = xUpdate.getIUpdateHttpService();
        if (service == null) {
            listener.onError(new IllegalStateException("没有设置 IUpdateHttpService"));
            xUpdate.onUpdateError(UpdateError.DOWNLOAD_FAILED, "没有设置 IUpdateHttpService");
            return;
        }
        String fileName = Uri.parse(downloadUrl).getLastPathSegment();
        if (TextUtils.isEmpty(fileName)) {
            fileName = "update.apk";
        }
        if (xUpdate.mIsDebug) {
            Log.d(TAG, "download " + downloadUrl + " -> " + mApkCacheDir + "/" + fileName);
        }
        service.download(downloadUrl, mApkCacheDir, fileName, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart();
                    }
                });
            }

            @Override
            public void onProgress(final float progress, final long total) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(progress, total);
                    }
                });
            }

            @Override
            public void onSuccess(final File file) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener.onCompleted(file)) {
                            _XUpdate.startInstallApk(mContext, file);
                        }
                    }
                });
            }

            @Override
            public void onError(final Throwable throwable) {
                if (xUpdate.mIsDebug) {
                    Log.d(TAG, "download failed", throwable);
                }
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(throwable);
                        xUpdate.onUpdateError(UpdateError.DOWNLOAD_FAILED, "下载失败：" + throwable.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Only the cache directory can be set; XUpdate's own builder also takes the update URL and
     * request parameters and starts a version check with update(), which is absent here.
     */
    public static class Builder {
        private final Context context;
        private String apkCacheDir;

        Builder(Context context) {
            this.context = context;
        }

        /** 安装包下载到的目录 */
        public Builder apkCacheDir(String apkCacheDir) {
            this.apkCacheDir = apkCacheDir;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
