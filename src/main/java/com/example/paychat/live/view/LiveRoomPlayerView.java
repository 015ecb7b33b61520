/*
 * Marks a live room's video area with a centred white "直播中" label added on top of the
 * TXCloudVideoView found by id. stopPlay hides the label, and destroy hides it and then detaches
 * it from the video view.
 */
package com.example.paychat.live.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.paychat.R;
import com.example.paychat.interfaces.CallbackListener;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 直播间播放器：在 TXCloudVideoView 上播放拉流地址。
 * 这个构建里视频渲染是替身（没有拉流播放器）：播放中只在画面上标出"直播中"，没有流事件，
 * 直播结束由直播间详情轮询（isClose）得知。
 */
public class LiveRoomPlayerView {
    private TXCloudVideoView videoView;
    private TextView tvPlaying;

    public LiveRoomPlayerView(Context context, View contentView, String playUrl) {
        videoView = contentView.findViewById(R.id.vv_live_video);
        tvPlaying = new TextView(context);
        tvPlaying.setText("直播中");
        tvPlaying.setTextColor(Color.WHITE);
        // With one argument, setTextSize uses sp, so the label follows the user's font scale.
        tvPlaying.setTextSize(14);
        // Gravity.CENTER in these FrameLayout params places the label in the middle of the video
        // view.
        videoView.addView(tvPlaying, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * 播放器报告直播流结束时调用；替身播放器没有流事件，不会调用
     */
    public void setLiveEndListener(CallbackListener liveEndListener) {
    }

    public void stopPlay() {
        tvPlaying.setVisibility(View.GONE);
    }

    public void destroy() {
        stopPlay();
        // removeView does nothing for a view that is not a child, so calling destroy twice does no
        // harm.
        videoView.removeView(tvPlaying);
    }
}
