/*
 * Stand-in for XUpdate's OnFileDownloadListener (working replacement): download callbacks,
 * called on the main thread. progress runs from 0 to 1; onCompleted returning true lets
 * XUpdate start the install itself.
 */
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {

    void onStart();

    void onProgress(float progress, long total);

    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
