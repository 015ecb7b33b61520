/*
 * Binds the view fields of one affinity-list row holder to the views of its row layout and clears
 * them again. The constructor finds each view by resource id, casts it to the field's type and
 * stores it in the holder. `unbind` reverses this once by nulling every field.
 */
package com.example.paychat.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SuccessfulAffinityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is non-null until `unbind` runs, and null afterwards
   * marks the bindings as cleared.
   */
  private SuccessfulAffinityListAdapter.ViewHolder target;

  public SuccessfulAffinityListAdapter$ViewHolder_ViewBinding(
      SuccessfulAffinityListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type. The quoted
    // text names the field in that error message.
    target.ivPeople2 = Utils.findRequiredViewAsType(source, R.id.iv_people_2, "field 'ivPeople2'", CircleImageView.class);
    target.ivPeople1 = Utils.findRequiredViewAsType(source, R.id.iv_people_1, "field 'ivPeople1'", CircleImageView.class);
    target.llLoveMatching = Utils.findRequiredViewAsType(source, R.id.ll_love_matching, "field 'llLoveMatching'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivLasterAvatar = Utils.findRequiredViewAsType(source, R.id.iv_laster_avatar, "field 'ivLasterAvatar'", CircleImageView.class);
    target.tvLasterName = Utils.findRequiredViewAsType(source, R.id.tv_laster_name, "field 'tvLasterName'", TextView.class);
    target.ivRequestType = Utils.findRequiredViewAsType(source, R.id.iv_request_type, "field 'ivRequestType'", ImageView.class);
    target.tvWishNum = Utils.findRequiredViewAsType(source, R.id.tv_wish_num, "field 'tvWishNum'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SuccessfulAffinityListAdapter.ViewHolder target = this.target;
    // A second `unbind` throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a later call hits the check above.
    this.target = null;

    target.ivPeople2 = null;
    target.ivPeople1 = null;
    target.llLoveMatching = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivLasterAvatar = null;
    target.tvLasterName = null;
    target.ivRequestType = null;
    target.tvWishNum = null;
    target.rlContainer = null;
  }
}
