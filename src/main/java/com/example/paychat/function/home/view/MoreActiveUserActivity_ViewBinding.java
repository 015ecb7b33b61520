/*
 * Connects the activity's fields to views found by id in a root view and routes back-icon clicks
 * to the activity's onClick. Binding throws if a required view is missing or has the wrong type.
 * unbind() can be called once: it nulls every field and removes the click listener.
 */
package com.example.paychat.function.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreActiveUserActivity_ViewBinding implements Unbinder {
  private MoreActiveUserActivity target;

  private View ivLeftView;

  public MoreActiveUserActivity_ViewBinding(MoreActiveUserActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MoreActiveUserActivity_ViewBinding(final MoreActiveUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not found, so a layout without
    // the back icon fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Kept so unbind() can detach the listener; the field alone is set to null there.
    ivLeftView = view;
    // The debouncing listener drops a repeat click that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rgNewUserType = Utils.findRequiredViewAsType(source, R.id.rg_new_user_type, "field 'rgNewUserType'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MoreActiveUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind() hits the check above and throws.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llHeader = null;
    target.rvData = null;
    target.slRefresh = null;
    target.rbFemale = null;
    target.rbMale = null;
    target.rgNewUserType = null;

    // Removing the listener drops its reference to the activity captured in the anonymous class.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
