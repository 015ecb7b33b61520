/*
 * Connects VideoActivity's video player field and its back-button click to views, and undoes both
 * on unbind.
 */
package com.example.paychat.function.video.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back view.
   */
  private View view7f0a02ef;

  public VideoActivity_ViewBinding(VideoActivity target) {
    // With no root given, views are searched under the activity window's decor view, which covers
    // the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.viewVideoPlayer = Utils.findRequiredViewAsType(source, R.id.view_video_player, "field 'viewVideoPlayer'", StandardGSYVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0a02ef = view;
    // Clicks are forwarded to target.onClick. The debouncing listener drops repeat clicks that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // A second unbind throws instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewVideoPlayer = null;

    // Removing the listener drops the reference to the activity that it captured.
    view7f0a02ef.setOnClickListener(null);
    view7f0a02ef = null;
  }
}
