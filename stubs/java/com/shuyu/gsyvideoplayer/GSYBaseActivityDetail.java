/*
 * GSYVideoPlayer 的详情页基类 GSYBaseActivityDetail 的替身（plain stand-in）：一个 AppCompatActivity，
 * initVideoBuilderMode 用子类给的 GSYVideoOptionBuilder 设置子类给的播放控件。
 * 替身没有全屏和自动旋转，clickForFullScreen / getDetailOrientationRotateAuto 只是子类要提供的方法。
 */
package com.shuyu.gsyvideoplayer;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class GSYBaseActivityDetail<T extends StandardGSYVideoPlayer> extends AppCompatActivity {

    public void initVideoBuilderMode() {
        // Only builds here; the library also sets up rotation and video callbacks.
        getGSYVideoOptionBuilder().build(getGSYVideoPlayer());
    }

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    public abstract void clickForFullScreen();

    public abstract boolean getDetailOrientationRotateAuto();
}
