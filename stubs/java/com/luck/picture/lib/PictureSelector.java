/*
 * PictureSelector 2.x 入口 PictureSelector 的替身（plain stand-in）：不显示相册。
 * 选择的文件来自系统属性 paychat.pictureDir 指定的文件夹（未设置时什么也选不到），
 * 见 PictureSelectionModel。
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /**
     * 结果 Intent 里选中文件列表的键
     */
    static final String EXTRA_RESULT_SELECTION = "com.luck.picture.lib.extra_result_selection";

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType);
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // Read as a Serializable extra here; the library's LocalMedia is Parcelable and read as a
        // parcelable list.
        List<LocalMedia> result = data == null ? null
                : (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT_SELECTION);
        return result != null ? result : new ArrayList<LocalMedia>();
    }
}
