/*
 * Stand-in for XUpdate's IUpdateHttpService (working replacement): the network side that the
 * app hands to XUpdate.setIUpdateHttpService; XUpdate downloads the package through it.
 */
package com.xuexiang.xupdate.proxy;

import java.io.File;

public interface IUpdateHttpService {

    /**
     * 下载文件到 path/fileName，回调可在任意线程
     */
    void download(String url, String path, String fileName, DownloadCallback callback);

    interface DownloadCallback {

        void onStart();

        /** progress 为 0~1 */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
