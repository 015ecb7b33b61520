/*
 * Connects the login screen's views and clicks for ButterKnife. The constructor looks up each
 * required view, stores it on the activity, and routes both buttons to onViewClicked, while unbind
 * undoes all of this.
 */
package com.example.paychat.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBtnLoginWeixin;

  private View viewBtnLogin;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so the content view must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description text if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.btn_login_weixin, "field 'btnLoginWeixin' and method 'onViewClicked'");
    target.btnLoginWeixin = Utils.castView(view, R.id.btn_login_weixin, "field 'btnLoginWeixin'", TextView.class);
    viewBtnLoginWeixin = view;
    // The debouncing listener ignores a rapid second tap, so a double tap does not start two
    // logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLoginWeixin = null;
    target.btnLogin = null;
    target.llContainer = null;
    target.tvPrivacyPolicy = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    viewBtnLoginWeixin.setOnClickListener(null);
    viewBtnLoginWeixin = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
