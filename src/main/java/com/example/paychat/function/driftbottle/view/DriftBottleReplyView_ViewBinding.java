/*
 * Binds a DriftBottleReplyView's ten view fields to views found under its inflated root. Clicks on
 * the report, throw-back and reply views are forwarded to its onClick(View). unbind reverses this
 * and can run only once. A missing id or a wrong view type throws during construction, possibly
 * after some fields have already been set.
 */
package com.example.paychat.function.driftbottle.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.example.paychat.view.DrawableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DriftBottleReplyView_ViewBinding implements Unbinder {
  private DriftBottleReplyView target;

  /**
   * These three click-view fields are kept so unbind can remove the listeners after the target's
   * fields have been set to null.
   */
  private View reportClickView;

  private View throwBackClickView;

  private View replyTaClickView;

  /**
   * Each of the three clickable views is found, cast, stored on the target and remembered here,
   * then given a listener.
   */
  public DriftBottleReplyView_ViewBinding(final DriftBottleReplyView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'ivReport' and method 'onClick'");
    target.ivReport = Utils.castView(view, R.id.iv_report, "field 'ivReport'", ImageView.class);
    reportClickView = view;
    // All three listeners share the debouncing behaviour, so a fast second tap on any of them is
    // dropped until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These seven views get no listener and are only stored on the target.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", DrawableTextView.class);
    target.tvUserStatus = Utils.findRequiredViewAsType(source, R.id.tv_user_status, "field 'tvUserStatus'", TextView.class);
    target.tvDriftBottleMsg = Utils.findRequiredViewAsType(source, R.id.tv_drift_bottle_msg, "field 'tvDriftBottleMsg'", TextView.class);
    target.etReplyMsg = Utils.findRequiredViewAsType(source, R.id.et_reply_msg, "field 'etReplyMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_throw_back, "field 'tvThrowBack' and method 'onClick'");
    target.tvThrowBack = Utils.castView(view, R.id.tv_throw_back, "field 'tvThrowBack'", TextView.class);
    throwBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reply_ta, "field 'tvReplyTa' and method 'onClick'");
    target.tvReplyTa = Utils.castView(view, R.id.tv_reply_ta, "field 'tvReplyTa'", TextView.class);
    replyTaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets the ten target fields to null, then detaches and forgets the three listeners. A second
   * call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    DriftBottleReplyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReport = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvGender = null;
    target.tvLocation = null;
    target.tvUserStatus = null;
    target.tvDriftBottleMsg = null;
    target.etReplyMsg = null;
    target.tvThrowBack = null;
    target.tvReplyTa = null;

    reportClickView.setOnClickListener(null);
    reportClickView = null;
    throwBackClickView.setOnClickListener(null);
    throwBackClickView = null;
    replyTaClickView.setOnClickListener(null);
    replyTaClickView = null;
  }
}
