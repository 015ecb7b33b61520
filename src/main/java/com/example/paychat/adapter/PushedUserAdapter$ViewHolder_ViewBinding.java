/*
 * Binds the avatar, name, age, earnings and container views of one pushed-user row holder from its
 * row view. unbind nulls them and can run only once.
 */
package com.example.paychat.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.example.paychat.view.CustomRoundAngleImageView;

/**
 * PushedUserAdapter.ViewHolder 的绑定：item_pushed_user 的五个控件。
 */
public class PushedUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind.
   */
  private PushedUserAdapter.ViewHolder target;

  public PushedUserAdapter$ViewHolder_ViewBinding(PushedUserAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the layout lacks this id or holds a view of
    // another type. Any layout used with this binding must hold all five ids.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CustomRoundAngleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvUserEarnings = Utils.findRequiredViewAsType(source, R.id.tv_user_earnings, "field 'tvUserEarnings'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PushedUserAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws at the check above.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvUserEarnings = null;
    target.rlContainer = null;
  }
}
