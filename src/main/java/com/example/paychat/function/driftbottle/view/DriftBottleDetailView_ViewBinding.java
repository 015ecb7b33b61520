/*
 * Wires DriftBottleDetailView to its inflated layout. The constructor looks up each required child
 * by id and stores it in the target's fields. It also routes clicks on the throw-back and say-hi
 * images to the target's onClick through debouncing listeners. unbind reverses this once, clearing
 * the fields and the click listeners; a second unbind throws. ButterKnife.bind finds this class by
 * the target's class name followed by _ViewBinding.
 */
package com.example.paychat.function.driftbottle.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.example.paychat.view.CustomRoundAngleImageView;
import com.example.paychat.view.DrawableTextView;

public class DriftBottleDetailView_ViewBinding implements Unbinder {
  private DriftBottleDetailView target;

  /**
   * Kept so unbind can detach the click listener from the same view instance.
   */
  private View ivNotMatchView;

  private View ivSayHiView;

  public DriftBottleDetailView_ViewBinding(final DriftBottleDetailView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given field description when the id is missing from
    // the layout or the view has another type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CustomRoundAngleImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", DrawableTextView.class);
    target.tvUserStatus = Utils.findRequiredViewAsType(source, R.id.tv_user_status, "field 'tvUserStatus'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    // One lookup serves both the field and the click listener, so the description names both and
    // an error points at either use.
    view = Utils.findRequiredView(source, R.id.iv_not_match, "field 'ivNotMatch' and method 'onClick'");
    target.ivNotMatch = Utils.castView(view, R.id.iv_not_match, "field 'ivNotMatch'", ImageView.class);
    ivNotMatchView = view;
    // The debouncing listener suppresses rapid repeated clicks, so one tap cannot send say-hi
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_say_hi, "field 'ivSayHi' and method 'onClick'");
    target.ivSayHi = Utils.castView(view, R.id.iv_say_hi, "field 'ivSayHi'", ImageView.class);
    ivSayHiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DriftBottleDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind hits the check above and throws instead of clearing
    // things twice.
    this.target = null;

    target.ivAvatar = null;
    target.tvLocation = null;
    target.tvUserStatus = null;
    target.tvUserName = null;
    target.tvGender = null;
    target.ivNotMatch = null;
    target.ivSayHi = null;

    ivNotMatchView.setOnClickListener(null);
    ivNotMatchView = null;
    ivSayHiView.setOnClickListener(null);
    ivSayHiView = null;
  }
}
