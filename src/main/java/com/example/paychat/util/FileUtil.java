/*
 * Turns a picker Uri into a readable File, copying provider content into the cache directory when
 * there is no direct path. It also identifies a file's format from its first bytes rather than
 * from its name.
 */
package com.example.paychat.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具：Uri 转文件，按文件头判断真实类型
 */
public class FileUtil {

    /**
     * file:// 直接取路径，content:// 复制到缓存目录
     */
    public static File changeUri(Context context, Uri uri) throws Exception {
        // A Uri with no scheme is treated as a plain file path too.
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // The copy is named by the current time in milliseconds and stays in the cache after this
        // returns.
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1; try-with-resources closes both streams
            // even when an exception is thrown.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return file;
    }

    /**
     * 由文件头得到后缀（jpg/png/gif/mp4），认不出时为空
     */
    public static String getFileRealType(File file) throws Exception {
        byte[] head = new byte[12];
        int len;
        try (InputStream in = new FileInputStream(file)) {
            // One read may return fewer than 12 bytes, so every check below tests len first; an
            // empty file gives -1 and matches no check.
            len = in.read(head);
        }
        if (len >= 3 && (head[0] & 0xff) == 0xFF && (head[1] & 0xff) == 0xD8 && (head[2] & 0xff) == 0xFF) {
            return "jpg";
        }
        if (len >= 4 && (head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return "png";
        }
        if (len >= 3 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F') {
            return "gif";
        }
        // Only bytes 4–7 are compared; bytes 0–3 are not inspected.
        if (len >= 8 && head[4] == 'f' && head[5] == 't' && head[6] == 'y' && head[7] == 'p') {
            return "mp4";
        }
        return "";
    }
}
