/*
 * Downloads a file for the XUpdate framework with OkHttp and reports through the given
 * DownloadCallback. onStart fires before the request is queued, and the body is streamed to
 * path/fileName in 8 KB chunks with a progress report after each chunk. onSuccess receives the
 * written file only after the streams and response are closed. An HTTP error, a missing body or an
 * IO error goes to onError instead. The OkHttp callbacks, and therefore every DownloadCallback
 * call after onStart, run on OkHttp's background thread.
 */
package com.example.paychat.function.update.bean;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * XUpdate 的网络实现：用 OkHttp 下载安装包
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    private final OkHttpClient okHttpClient = new OkHttpClient();

    @Override
    public void download(String url, final String path, final String fileName, final DownloadCallback callback) {
        callback.onStart();
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body closes the response to release the
                // connection, then reports the status code.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    callback.onError(new IOException("下载失败，HTTP " + response.code()));
                    return;
                }
                File dir = new File(path);
                // If the directory cannot be created, the FileOutputStream below throws and the
                // catch reports the error.
                dir.mkdirs();
                File file = new File(dir, fileName);
                // contentLength is -1 when the size is unknown, so progress is reported only when
                // total > 0. For example, 1 MB written of 4 MB gives 0.25.
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        if (total > 0) {
                            callback.onProgress(done / (float) total, total);
                        }
                    }
                } catch (IOException e) {
                    callback.onError(e);
                    // Returning skips onSuccess. The finally block still closes the response.
                    return;
                } finally {
                    response.close();
                }
                callback.onSuccess(file);
            }
        });
    }
}
