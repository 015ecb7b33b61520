/*
 * Shows a looping loading animation while it uploads a list of files one at a time and then
 * returns their URLs to the caller. onCreate parses a JSON list of UploadData from the "data"
 * extra and starts at index 0. upload() sends the item at uploadPos through Utils.uploadMedia, and
 * each success callback appends the URL, advances the index and calls upload() again. After the
 * last item it returns RESULT_OK with the joined URLs under "uploadPath" and finishes; onDestroy
 * stops the animation.
 */
package com.example.paychat.upload.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.paychat.R;
import com.example.paychat.bean.UploadMedia;
import com.example.paychat.interfaces.CallbackSuccessListener;
import com.example.paychat.interfaces.LoadingListener;
import com.example.paychat.upload.bean.UploadData;
import com.example.paychat.util.Utils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.List;

public class UploadDialogActivity extends Activity implements LoadingListener {
    @BindView(R.id.loading_img)
    ImageView loadingImg;
    private AnimationDrawable animationDrawable;

    /**
     * Parsed from the "data" extra; it stays null if that extra is missing or parses to nothing.
     */
    private List<UploadData> uploadDataList;
    private int uploadType = -1;
    /**
     * Accumulates the returned URLs, each followed by a comma.
     */
    private String uploadPath = "";
    private int uploadPos = -1; //上传文件索引

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_dialog);
        ButterKnife.bind(this);
        //动画播放
        animationDrawable = (AnimationDrawable) loadingImg.getBackground();
        animationDrawable.start();//开始动画

        if (getIntent() != null) {
            String dataStr = getIntent().getStringExtra("data");
            uploadDataList = Utils.getGson().fromJson(dataStr, new TypeToken<List<UploadData>>() {
            }.getType());
            // A null list, for example from an absent extra, starts no upload, so the animation
            // keeps running and no result is set.
            if (uploadDataList != null) {
                // 开始上传
                uploadPath = "";
                uploadPos = 0;
                upload();
            }
        }
    }

    private void upload() {
        // Each call uploads only the item at uploadPos, so one upload is in flight at a time; only
        // a success callback is supplied here.
        Utils.uploadMedia(this, Uri.fromFile(new File(uploadDataList.get(uploadPos).getDataPath())),
                uploadDataList.get(uploadPos).getType(), new CallbackSuccessListener<UploadMedia>() {
                    @Override
                    public void onSuccess(UploadMedia t) {
                        // Each new URL is put in front, so the order is reversed: URLs A then B
                        // give "A," and then "B,A,", with a trailing comma.
                        uploadPath = t.getUrl() + "," + uploadPath;
                        uploadPos++;
                        // The result is set only after every item has succeeded; if any upload
                        // never reports success, the index does not advance and the screen stays
                        // open.
                        if (uploadPos >= uploadDataList.size()) {
                            Log.d("upload_debug", "上传文件:" + uploadPath);
                            Intent intent = new Intent();
                            intent.putExtra("uploadPath", uploadPath);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else
                            upload();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (animationDrawable != null) {
            animationDrawable.stop();//关闭动画
        }
    }

    /**
     * The loading callbacks do nothing, because the animation already serves as the indicator;
     * returnContext hands this activity to the upload helper.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public Context returnContext() {
        return this;
    }
}
