/*
 * Hands the bound player, and an option builder carrying the video URL, to BaseVideoActivity
 * through the getter overrides, then calls initVideoBuilderMode from onCreate. Full-screen clicks
 * do nothing, and detail orientation does not rotate automatically.
 */
package com.example.paychat.function.video.view;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.paychat.R;
import com.example.paychat.base.BaseVideoActivity;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 聊天里的视频播放页：extra "videoUrl" 为地址，进入即自动播放；
 * "isFlash" 为阅后即焚视频，窗口不允许截屏
 */
public class VideoActivity extends BaseVideoActivity {

    @BindView(R.id.view_video_player)
    StandardGSYVideoPlayer viewVideoPlayer;

    private String videoUrl;
    private boolean isFlash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoUrl = getIntent().getStringExtra("videoUrl");
        isFlash = getIntent().getBooleanExtra("isFlash", false);
        if (isFlash) {
            // FLAG_SECURE makes the system show this window blank in screenshots, screen
            // recordings and the recent-apps preview.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_video);
        // Binding must follow setContentView and precede initVideoBuilderMode, because
        // getGSYVideoPlayer returns the bound view.
        ButterKnife.bind(this);
        initVideoBuilderMode();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return viewVideoPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        return new GSYVideoOptionBuilder().setUrl(videoUrl);
    }

    @Override
    public void clickForFullScreen() {
    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return false;
    }
}
