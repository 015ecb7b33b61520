/*
 * 腾讯云 UGCKit 的 CoverUtil 的替身（plain stand-in）：用 MediaMetadataRetriever 取视频的一帧，
 * 存成临时目录（java.io.tmpdir）里的 JPEG，把路径交给 ICoverListener.onCoverPath。
 * 取不到帧（文件打不开、没有画面）时不回调。在调用线程里同步完成。
 */
package com.tencent.qcloud.ugckit.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CoverUtil {
    private static final CoverUtil sInstance = new CoverUtil();

    private String mInputPath;

    public static CoverUtil getInstance() {
        return sInstance;
    }

    public void setInputPath(String path) {
        mInputPath = path;
    }

    /**
     * UGCKit runs this in a background task and calls the listener on the main thread; here the
     * caller's own thread does the decode, the write and the callback.
     */
    public void createThumbFile(ICoverListener listener) {
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mInputPath);
            frame = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
        if (frame == null) {
            return;
        }
        try {
            File cover = File.createTempFile("cover", ".jpg");
            FileOutputStream out = new FileOutputStream(cover);
            try {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            listener.onCoverPath(cover.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public interface ICoverListener {
        void onCoverPath(String path);
    }
}
