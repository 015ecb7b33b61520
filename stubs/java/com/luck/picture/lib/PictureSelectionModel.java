/*
 * PictureSelector 2.x 的选择参数 PictureSelectionModel 的替身（plain stand-in）：不显示相册，
 * 选中系统属性 paychat.pictureDir 指定文件夹里按文件名排序的前 maxSelectNum 个图片（或视频）文件；
 * 未设置或没有合适文件时算用户取消。结果在主线程交回：
 * - forResult(requestCode)：调用发起页的 onActivityResult(requestCode, RESULT_OK, data)，
 *   由 PictureSelector.obtainMultipleResult(data) 取出；没选到时 RESULT_CANCELED、data 为 null；
 * - forResult(listener)：onResult(列表)，没选到时 onCancel()。
 * 不压缩，文件原样返回。
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PictureSelectionModel {
    private static final List<String> IMAGE_SUFFIXES = Arrays.asList("jpg", "jpeg", "png", "webp", "bmp", "gif");
    private static final List<String> VIDEO_SUFFIXES = Arrays.asList("mp4", "3gp", "mkv", "webm", "mov", "avi");

    private final Activity mActivity;
    private final int mMimeType;
    private int mMaxSelectNum = 9;
    private boolean mGif = true;

    PictureSelectionModel(Activity activity, int mimeType) {
        mActivity = activity;
        mMimeType = mimeType;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel compressQuality(int quality) {
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        mGif = gif;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * The engine is ignored; in the library it draws the images in the album screen, which this
     * stub never shows.
     */
    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return this;
    }

    public void forResult(final int requestCode) {
        final List<LocalMedia> result = pick();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent data = null;
                int resultCode = Activity.RESULT_CANCELED;
                if (!result.isEmpty()) {
                    data = new Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION, new ArrayList<>(result));
                    resultCode = Activity.RESULT_OK;
                }
                deliver(requestCode, resultCode, data);
            }
        });
    }

    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        final List<LocalMedia> result = pick();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result.isEmpty()) {
                    listener.onCancel();
                } else {
                    listener.onResult(result);
                }
            }
        });
    }

    /**
     * 像相册页关闭时一样，把结果交给发起页的 onActivityResult
     */
    private void deliver(int requestCode, int resultCode, Intent data) {
        try {
            // Calls onActivityResult directly by reflection; the library instead starts its own
            // selector activity for a result, and the framework then calls onActivityResult.
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(mActivity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private List<LocalMedia> pick() {
        List<LocalMedia> result = new ArrayList<>();
        String dir = System.getProperty("paychat.pictureDir");
        if (TextUtils.isEmpty(dir)) {
            return result;
        }
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return result;
        }
        Arrays.sort(files);
        List<String> suffixes = mMimeType == PictureMimeType.ofVideo() ? VIDEO_SUFFIXES : IMAGE_SUFFIXES;
        for (File file : files) {
            if (result.size() >= mMaxSelectNum) {
                break;
            }
            String name = file.getName().toLowerCase(Locale.ROOT);
            String suffix = name.substring(name.lastIndexOf('.') + 1);
            if (file.isFile() && suffixes.contains(suffix) && (mGif || !suffix.equals("gif"))) {
                // Only the path is set; the library fills its entries from the media store, with
                // type, size and dimensions.
                result.add(new LocalMedia(file.getAbsolutePath()));
            }
        }
        return result;
    }
}
