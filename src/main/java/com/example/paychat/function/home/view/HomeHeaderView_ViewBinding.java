/*
 * Assigns HomeHeaderView's seven view fields from the bound layout and forwards clicks on the
 * more-active-users text to HomeHeaderView.onClick through a debouncing listener. unbind() may run
 * once: it nulls the fields, removes that listener and throws if called again.
 */
package com.example.paychat.function.home.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.stx.xhb.androidx.XBanner;

public class HomeHeaderView_ViewBinding implements Unbinder {
  private HomeHeaderView target;

  /**
   * Kept so unbind() can remove the listener after the target field is nulled.
   */
  private View clickableTvMoreActiveUser;

  public HomeHeaderView_ViewBinding(HomeHeaderView target, View source) {
    this.target = target;

    target.bannerAdv = Utils.findRequiredViewAsType(source, R.id.banner_adv, "field 'bannerAdv'", XBanner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_more_active_user, "field 'tvMoreActiveUser' and method 'onClick'");
    target.tvMoreActiveUser = Utils.castView(view, R.id.tv_more_active_user, "field 'tvMoreActiveUser'", TextView.class);
    clickableTvMoreActiveUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvActiveUser = Utils.findRequiredViewAsType(source, R.id.rv_active_user, "field 'rvActiveUser'", RecyclerView.class);
    target.rbAuthenticationZone = Utils.findRequiredViewAsType(source, R.id.rb_authentication_zone, "field 'rbAuthenticationZone'", RadioButton.class);
    target.rbUnauthenticationZone = Utils.findRequiredViewAsType(source, R.id.rb_unauthentication_zone, "field 'rbUnauthenticationZone'", RadioButton.class);
    target.rgNewUserType = Utils.findRequiredViewAsType(source, R.id.rg_new_user_type, "field 'rgNewUserType'", RadioGroup.class);
    // viewActiveUser is looked up as a plain View, with no cast.
    target.viewActiveUser = Utils.findRequiredView(source, R.id.view_active_user, "field 'viewActiveUser'");
  }

  @Override
  public void unbind() {
    HomeHeaderView target = this.target;
    // A second unbind() finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerAdv = null;
    target.tvMoreActiveUser = null;
    target.rvActiveUser = null;
    target.rbAuthenticationZone = null;
    target.rbUnauthenticationZone = null;
    target.rgNewUserType = null;
    target.viewActiveUser = null;

    clickableTvMoreActiveUser.setOnClickListener(null);
    clickableTvMoreActiveUser = null;
  }
}
