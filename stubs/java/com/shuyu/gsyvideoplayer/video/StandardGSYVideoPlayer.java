/*
 * GSYVideoPlayer 的播放控件 StandardGSYVideoPlayer 的替身（plain stand-in）：没有解码和渲染，
 * 一块黑色的 FrameLayout 加一个在代码里搭建的开始按钮。GSYVideoOptionBuilder.build 给它地址；
 * 有地址时点开始按钮即进入“播放”状态（按钮隐藏），没有画面。
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final TextView mStartButton;
    private String mUrl;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mStartButton = new TextView(context);
        mStartButton.setText("播放");
        mStartButton.setTextColor(Color.WHITE);
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mUrl)) {
                    // A tap only hides the button; the library's start button begins loading and
                    // playing the video.
                    mStartButton.setVisibility(View.GONE);
                }
            }
        });
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * 由 GSYVideoOptionBuilder.build 设置要播放的地址
     */
    public void setUp(String url) {
        mUrl = url;
        mStartButton.setVisibility(View.VISIBLE);
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public View getStartButton() {
        return mStartButton;
    }
}
