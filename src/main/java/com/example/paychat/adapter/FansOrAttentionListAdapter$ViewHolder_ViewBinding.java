/*
 * Fills the five views of a fans/following row into a FansOrAttentionListAdapter.ViewHolder by id
 * and type, and nulls them on unbind so the holder drops its view references. A second unbind
 * throws because target is cleared by the first.
 */
package com.example.paychat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.example.paychat.view.CustomRoundAngleImageView;

public class FansOrAttentionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FansOrAttentionListAdapter.ViewHolder target;

  public FansOrAttentionListAdapter$ViewHolder_ViewBinding(
      FansOrAttentionListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The avatar must be a CustomRoundAngleImageView in the layout. Any other type makes this
    // lookup fail with an error naming ivAvatar.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CustomRoundAngleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
  }

  @Override
  public void unbind() {
    FansOrAttentionListAdapter.ViewHolder target = this.target;
    // Guards against a double unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvSex = null;
    target.tvFollow = null;
  }
}
