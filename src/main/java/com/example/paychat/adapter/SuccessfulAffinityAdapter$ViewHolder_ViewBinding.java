/*
 * Connects the four view fields of a match row holder to the views in the row by id: two avatars,
 * a title and the container. unbind sets them back to null. The constructor keeps the holder for
 * unbind, and a second unbind call throws.
 */
package com.example.paychat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SuccessfulAffinityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SuccessfulAffinityAdapter.ViewHolder target;

  public SuccessfulAffinityAdapter$ViewHolder_ViewBinding(
      SuccessfulAffinityAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name labels the error raised when the id is missing from the row or the
    // view is not a CircleImageView.
    target.ivPeople1 = Utils.findRequiredViewAsType(source, R.id.iv_people_1, "field 'ivPeople1'", CircleImageView.class);
    target.ivPeople2 = Utils.findRequiredViewAsType(source, R.id.iv_people_2, "field 'ivPeople2'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SuccessfulAffinityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the holder before its fields makes any repeated unbind fail the null check.
    this.target = null;

    target.ivPeople1 = null;
    target.ivPeople2 = null;
    target.tvName = null;
    target.llContainer = null;
  }
}
