/*
 * PictureSelector 2.x 的选择结果回调 OnResultCallbackListener 的替身（plain stand-in）。
 */
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
