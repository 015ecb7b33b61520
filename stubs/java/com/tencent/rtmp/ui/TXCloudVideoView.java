/*
 * 腾讯云视频渲染控件 TXCloudVideoView 的替身（plain stand-in）：没有渲染器，只是一块黑色的 FrameLayout。
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only black; the SDK's view renders video.
        setBackgroundColor(Color.BLACK);
    }
}
