/*
 * Connects the six view fields of a coupon row holder to the views in the row by id, and clears
 * them again on unbind. The constructor keeps the holder so that unbind can set every field to
 * null. Calling unbind after the bindings are cleared throws instead of running twice.
 */
package com.example.paychat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class MyCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCouponAdapter.ViewHolder target;

  public MyCouponAdapter$ViewHolder_ViewBinding(MyCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when no view with this id is found in the
    // row, or when the view is not of the requested type.
    target.ivTicket = Utils.findRequiredViewAsType(source, R.id.iv_ticket, "field 'ivTicket'", ImageView.class);
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    target.tvCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_info, "field 'tvCouponInfo'", TextView.class);
    target.tvCouponValidDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_valid_date, "field 'tvCouponValidDate'", TextView.class);
    target.tvCouponTimeRemaining = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time_remaining, "field 'tvCouponTimeRemaining'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyCouponAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder first makes any repeated unbind fail the null check above.
    this.target = null;

    target.ivTicket = null;
    target.tvCouponTitle = null;
    target.tvCouponInfo = null;
    target.tvCouponValidDate = null;
    target.tvCouponTimeRemaining = null;
    target.rlContainer = null;
  }
}
