/*
 * GSYVideoPlayer 的播放参数构建器 GSYVideoOptionBuilder 的替身（plain stand-in）：
 * 只记下播放地址，build 时交给播放控件。
 */
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private String mUrl;

    public GSYVideoOptionBuilder setUrl(String url) {
        mUrl = url;
        return this;
    }

    public void build(StandardGSYVideoPlayer player) {
        // Passes only the URL, no cache or title.
        player.setUp(mUrl);
    }
}
