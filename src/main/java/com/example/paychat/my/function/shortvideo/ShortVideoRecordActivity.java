/*
 * Lets the user pick one video from the gallery instead of recording one, then opens the upload
 * screen with the video path and a cover path and closes itself. Picking goes through
 * PictureSelector, with Glide loading the thumbnails. The first selected item's path is passed to
 * goUpload, which asks CoverUtil for a thumbnail before building the intent.
 */
package com.example.paychat.my.function.shortvideo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.paychat.R;
import com.example.paychat.base.BaseActivity;
import com.example.paychat.util.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.qcloud.ugckit.utils.CoverUtil;

import java.util.List;

/**
 * 拍摄短视频：本机不录制，选一个视频文件，取一帧做封面，
 * 把视频路径 outputPath 和封面路径 coverPath 交给上传页
 */
public class ShortVideoRecordActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Reset to an empty string for each pick and overwritten when CoverUtil reports a thumbnail
     * path.
     */
    private String coverPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video_record);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_choose_video).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_choose_video:
                chooseVideo();
                break;
        }
    }

    private void chooseVideo() {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // An empty result list is ignored, and the screen stays open.
                        if (!result.isEmpty()) {
                            goUpload(result.get(0).getPath());
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 取不到封面时 coverPath 为空，上传页提交时再自己生成
     */
    private void goUpload(String outputPath) {
        coverPath = "";
        // The input path is set on the shared CoverUtil instance before it is asked for a
        // thumbnail.
        CoverUtil.getInstance().setInputPath(outputPath);
        CoverUtil.getInstance().createThumbFile(new CoverUtil.ICoverListener() {
            @Override
            public void onCoverPath(String path) {
                coverPath = path;
            }
        });
        Intent intent = new Intent(this, UploadShortVideoActivity.class);
        intent.putExtra("outputPath", outputPath);
        // The extra carries coverPath as it is when this line runs: the thumbnail path if
        // onCoverPath has already been called, otherwise the empty string.
        intent.putExtra("coverPath", coverPath);
        startActivity(intent);
        finish();
    }
}
