/*
 * Dialog that shows an app update's version and notes and, when the update button is tapped,
 * downloads the APK and starts its install. setUpdateData must be called before show(), which
 * reads the data to fill the text and decide whether the dialog may be cancelled. downloadApp runs
 * the download through XUpdate into the app's external download folder. It shows a horizontal
 * progress dialog while the download runs, and on completion hands the file to the installer, or
 * shows a toast on error.
 */
package com.example.paychat.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.paychat.R;
import com.example.paychat.bean.UpdateData;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xutil.app.PathUtils;
import com.xuexiang.xutil.display.HProgressDialogUtils;

import java.io.File;

public class UpdateAppDialog extends Dialog implements View.OnClickListener {
    private Context context;
    TextView tvUpdateVersion;
    TextView tvUpdateContent;
    TextView tvUpdate;
    private UpdateData updateData;

    public UpdateAppDialog(Context context) {
        super(context);
        this.context = context;
    }

    public UpdateAppDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected UpdateAppDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_app_update);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tvUpdateVersion = findViewById(R.id.tv_update_version);
        tvUpdateContent = findViewById(R.id.tv_update_content);
        tvUpdate = findViewById(R.id.tv_update);
        // Only tv_update gets a listener, so onClick handles just that id.
        tvUpdate.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_update:
                // A tap before setUpdateData was called does nothing.
                if (null != updateData) {
                    downloadApp(updateData.getApkUrl());
                }
                break;
        }
    }

    /**
     * Returns the dialog so the call can be chained with show().
     */
    public Dialog setUpdateData(UpdateData updateData) {
        this.updateData = updateData;
        return this;
    }

    @Override
    public void show() {
        // super.show() comes first so onCreate has found the text views before they are set.
        // updateData must not be null here.
        super.show();
        // When isForce is 1 the dialog can't be cancelled with back; any other value allows it.
        setCancelable(!(updateData.getIsForce() == 1));
        tvUpdateVersion.setText("v" + updateData.getVersionNumber());
        tvUpdateContent.setText(updateData.getContent());
    }

    public void downloadApp(String downloadUrl) {
        XUpdate.newBuild(context).apkCacheDir(PathUtils.getAppExtDownloadPath()).build().download(downloadUrl, new OnFileDownloadListener() {
            @Override
            public void onStart() {
                HProgressDialogUtils.showHorizontalProgressDialog(context, "下载进度", false);
            }

            @Override
            public void onProgress(float progress, long total) {
                // Treats progress as a fraction and rounds it to a percent, e.g. 0.456 becomes 46.
                HProgressDialogUtils.setProgress(Math.round(progress * 100));
            }

            @Override
            public boolean onCompleted(File file) {
                HProgressDialogUtils.cancel();
                _XUpdate.startInstallApk(context, file);
                return false;
            }

            @Override
            public void onError(Throwable throwable) {
                HProgressDialogUtils.cancel();
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
