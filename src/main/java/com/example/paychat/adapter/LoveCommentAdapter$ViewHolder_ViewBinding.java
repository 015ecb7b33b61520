/*
 * Fills the avatar, content, time, container and name fields of a LoveCommentAdapter.ViewHolder
 * from its item view, and clears them again on unbind.
 */
package com.example.paychat.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.example.paychat.view.CustomRoundAngleImageView;

public class LoveCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoveCommentAdapter.ViewHolder target;

  public LoveCommentAdapter$ViewHolder_ViewBinding(LoveCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the view or the view is of the wrong
    // type. The string names the field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CustomRoundAngleImageView.class);
    target.tvLoveContent = Utils.findRequiredViewAsType(source, R.id.tv_love_content, "field 'tvLoveContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    LoveCommentAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvLoveContent = null;
    target.tvTime = null;
    target.rlContainer = null;
    target.tvName = null;
  }
}
