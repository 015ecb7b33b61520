/*
 * Wires the popup's two text views to SelectDestoryTypeView. The constructor looks up each
 * required view in the inflated source, assigns it to the target's field and installs a click
 * listener that forwards to target.onClick. unbind() reverses this exactly once, clearing the
 * fields and listeners.
 */
package com.example.paychat.im.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class SelectDestoryTypeView_ViewBinding implements Unbinder {
  private SelectDestoryTypeView target;

  /**
   * Kept so that unbind can detach the listeners after the target's fields are cleared.
   */
  private View tvSendImgView;
  private View tvSendVideoView;

  public SelectDestoryTypeView_ViewBinding(final SelectDestoryTypeView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the source. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_send_img, "field 'tvSendImg' and method 'onClick'");
    target.tvSendImg = Utils.castView(view, R.id.tv_send_img, "field 'tvSendImg'", android.widget.TextView.class);
    tvSendImgView = view;
    // The debouncing listener suppresses a rapid second click, so one tap yields one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_video, "field 'tvSendVideo' and method 'onClick'");
    target.tvSendVideo = Utils.castView(view, R.id.tv_send_video, "field 'tvSendVideo'", android.widget.TextView.class);
    tvSendVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDestoryTypeView target = this.target;
    // A second unbind fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendImg = null;
    target.tvSendVideo = null;

    // Removing the listeners stops the views from keeping the target reachable through the
    // anonymous classes.
    tvSendImgView.setOnClickListener(null);
    tvSendImgView = null;
    tvSendVideoView.setOnClickListener(null);
    tvSendVideoView = null;
  }
}
