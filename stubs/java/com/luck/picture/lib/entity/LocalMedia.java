/*
 * PictureSelector 2.x 的选中文件 LocalMedia 的替身（plain stand-in）：只有文件路径。
 */
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Serializable and path-only here; the library's is Parcelable.
 */
public class LocalMedia implements Serializable {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
