/*
 * Stand-in for XUtil's PathUtils (working replacement).
 */
package com.xuexiang.xutil.app;

import android.os.Environment;

import com.xuexiang.xutil.XUtil;

import java.io.File;

public final class PathUtils {

    private PathUtils() {
    }

    /** 应用在外部存储上的下载目录，没有外部存储时为 null */
    public static String getAppExtDownloadPath() {
        File dir = XUtil.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir == null ? null : dir.getPath();
    }
}
