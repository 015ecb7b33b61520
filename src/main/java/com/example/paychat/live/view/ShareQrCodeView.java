/*
 * Shows a full-screen popup holding a QR image loaded from a URL, and can save that image into a
 * shareQrCode folder on external storage. The constructor inflates and binds the content view
 * once. open stores the URL, loads it into the image view, and builds and shows a new popup on
 * each call; close dismisses the latest popup. Saving downloads the stored URL through Glide on a
 * background thread and copies the downloaded file to a .jpg named by the current time. It then
 * asks the media scanner to index the copy and, if the copy worked, posts a toast on the main
 * thread.
 */
package com.example.paychat.live.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.example.paychat.R;
import com.example.paychat.util.Utils;
import com.example.zhouwei.library.CustomPopWindow;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

public class ShareQrCodeView {
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_save_qr_code)
    TextView tvSaveQrCode;
    private Context context;
    private LayoutInflater inflater;
    private CustomPopWindow popWindow;
    private View contentView;
    /**
     * Set by open and read by the save thread, so it is null until open has run.
     */
    private String qrUrl;

    public ShareQrCodeView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The view is inflated without a parent so the popup can use it as its root. ButterKnife
        // then binds the image view, the save button and the click handlers inside it.
        View view = inflater.inflate(R.layout.view_share_qr_code, null);
        contentView = view;
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.iv_close, R.id.tv_save_qr_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                close();
                break;
            case R.id.tv_save_qr_code:
                // The download and the copy block, so they run on a new thread. The popup is
                // closed below without waiting for them.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        //在这里执行长耗时方法等
                        try {
                            FutureTarget<File> target = Glide.with(context)
                                    .downloadOnly()
                                    .load(qrUrl)
                                    .submit();
                            // If the download or the copy fails, the error is printed, and no
                            // file is saved and no toast shown.
                            File file = target.get();
                            // The toast is posted to the main looper because this code runs on the
                            // worker thread.
                            if (saveQrCode(file)) {
                                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, R.string.save_qr_success, Toast.LENGTH_SHORT).show());
                            }
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                close();
                break;
            default:
                break;
        }
    }

    private boolean saveQrCode(File file) {
        File sdcard = Environment.getExternalStorageDirectory();
        //这个就是本地保存图片的地址
        File newFile = new File(sdcard, "shareQrCode");
        // If mkdirs cannot create the folder, the copy below fails and the method returns false.
        if (!newFile.exists()) {
            newFile.mkdirs();
        }
        // Naming by the current time in milliseconds gives each save its own file name.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file2 = new File(newFile, fileName);
        boolean saved = copy(file, file2);
        // The scan broadcast is sent whether or not the copy worked; the method returns only the
        // copy result.
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(file2.getPath()))));
        return saved;
    }

    /**
     * 文件拷贝
     */
    public boolean copy(File s, File t) {
        // Copies in 1 KB chunks until read reports the end of the stream. Errors are printed, and
        // the method returns false.
        FileInputStream fi = null;
        FileOutputStream fo = null;
        try {
            fi = new FileInputStream(s);
            // Opening the output stream creates t or truncates an existing file.
            fo = new FileOutputStream(t);
            byte[] buf = new byte[1024];
            int len;
            while ((len = fi.read(buf)) > 0) {
                fo.write(buf, 0, len);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (fi != null) {
                    fi.close();
                }
                if (fo != null) {
                    fo.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void open(View mView, String qrUrl) {
        this.qrUrl = qrUrl;
        Utils.loadImage(context, qrUrl, ivQrCode, 0);
        // Each open builds a new popup and replaces popWindow, so close dismisses only the most
        // recent one. The background is dimmed with alpha 0.6 while the popup is showing.
        popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setAnimationStyle(R.style.Popupwindow)
                .setBgDarkAlpha(0.6f)
                .create()
                .showAtLocation(mView, Gravity.CENTER, 0, 0);
    }

    /**
     * Does nothing until open has created a popup.
     */
    private void close() {
        if (popWindow != null) {
            popWindow.dissmiss();
        }
    }
}
