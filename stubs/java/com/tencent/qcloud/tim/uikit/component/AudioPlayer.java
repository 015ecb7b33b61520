/*
 * Stand-in for TUIKit's AudioPlayer (working replacement): plays one voice file or URL at a time
 * with MediaPlayer and reports when it ends. Recording is not part of it.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.media.MediaPlayer;
import android.util.Log;

public class AudioPlayer {
    private static final String TAG = "AudioPlayer";
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private MediaPlayer mPlayer;
    private Callback mCallback;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /**
     * 正在准备或播放
     */
    public boolean isPlaying() {
        // True from startPlay until finish, even while still preparing, unlike TUIKit, which asks
        // the MediaPlayer whether it is playing.
        return mPlayer != null;
    }

    /**
     * 开始播放；已有播放时先停掉它。播完回调 true，出错回调 false
     */
    public void startPlay(String path, Callback callback) {
        stopPlay();
        mCallback = callback;
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish(mp, true);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                finish(mp, false);
                return true;
            }
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "startPlay failed: " + e.getMessage());
            finish(player, false);
        }
    }

    /**
     * 停止播放；被停下的播放回调 false
     */
    public void stopPlay() {
        if (mPlayer != null) {
            finish(mPlayer, false);
        }
    }

    private void finish(MediaPlayer player, boolean success) {
        if (player != mPlayer) {
            return;
        }
        mPlayer = null;
        player.release();
        Callback callback = mCallback;
        mCallback = null;
        if (callback != null) {
            callback.onCompletion(success);
        }
    }

    public interface Callback {
        void onCompletion(Boolean success);
    }
}
