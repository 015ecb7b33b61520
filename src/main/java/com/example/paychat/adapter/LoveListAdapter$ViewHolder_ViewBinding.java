/*
 * Fills the avatar, content, time, location, status and container fields of a
 * LoveListAdapter.ViewHolder from its item view, and nulls them on unbind.
 */
package com.example.paychat.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.example.paychat.view.CustomRoundAngleImageView;

public class LoveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoveListAdapter.ViewHolder target;

  public LoveListAdapter$ViewHolder_ViewBinding(LoveListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CustomRoundAngleImageView.class);
    target.tvLoveContent = Utils.findRequiredViewAsType(source, R.id.tv_love_content, "field 'tvLoveContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvLoveStatus = Utils.findRequiredViewAsType(source, R.id.tv_love_status, "field 'tvLoveStatus'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoveListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvLoveContent = null;
    target.tvTime = null;
    target.tvLocation = null;
    target.tvLoveStatus = null;
    target.rlContainer = null;
  }
}
