/*
 * TRTC 通话界面里一个用户的画面格 TRTCVideoLayout 的替身（plain stand-in），在代码里搭建：
 * 视频控件、头像、昵称和音量条。有画面时显示视频控件，否则显示头像。
 */
package com.tencent.liteav.trtcvideocalldemo.ui.videolayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCVideoLayout extends FrameLayout {
    private final TXCloudVideoView mVideoView;
    private final ImageView mHeadImg;
    private final TextView mUserNameTv;
    private final ProgressBar mAudioVolumeProgress;

    public TRTCVideoLayout(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
        float density = getResources().getDisplayMetrics().density;

        mVideoView = new TXCloudVideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mHeadImg = new ImageView(context);
        mHeadImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int headSize = (int) (60 * density);
        addView(mHeadImg, new LayoutParams(headSize, headSize, Gravity.CENTER));

        mUserNameTv = new TextView(context);
        mUserNameTv.setTextColor(Color.WHITE);
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        nameParams.bottomMargin = (int) (8 * density);
        addView(mUserNameTv, nameParams);

        mAudioVolumeProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mAudioVolumeProgress.setMax(100);
        addView(mAudioVolumeProgress, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (4 * density), Gravity.BOTTOM));

        setVideoAvailable(false);
    }

    public void setVideoAvailable(boolean available) {
        mVideoView.setVisibility(available ? View.VISIBLE : View.GONE);
        mHeadImg.setVisibility(available ? View.GONE : View.VISIBLE);
    }

    public TXCloudVideoView getVideoView() {
        return mVideoView;
    }

    public TextView getUserNameTv() {
        return mUserNameTv;
    }

    public ImageView getHeadImg() {
        return mHeadImg;
    }

    public void setAudioVolumeProgress(int progress) {
        mAudioVolumeProgress.setProgress(progress);
    }
}
