/*
 * Connects RegisterActivity's fields to the views in its layout and routes clicks on four of those
 * views to target.onViewClicked. The constructor looks up each view by id under the given root and
 * fails if a view is missing or of the wrong type. It keeps the four clickable views in fields so
 * that unbind can later remove their listeners. unbind may be called only once; it nulls every
 * bound field on the activity and drops the listeners.
 */
package com.example.paychat.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.example.paychat.view.TimerTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f0a05c1;

  private View view7f0a00de;

  private View view7f0a025b;

  private View view7f0a07de;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit1, "field 'edit1'");
    target.edit1 = Utils.castView(view, R.id.edit1, "field 'edit1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit2, "field 'edit2'");
    target.edit2 = Utils.castView(view, R.id.edit2, "field 'edit2'", EditText.class);
    // sendCode, btnLogin, goLogin and xieyi all share one handler, so onViewClicked must tell them
    // apart by the clicked view's id. forgetPassword and register are bound as fields only and get
    // no listener here.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TimerTextView.class);
    view7f0a05c1 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit3, "field 'edit3'");
    target.edit3 = Utils.castView(view, R.id.edit3, "field 'edit3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    view7f0a00de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword'");
    target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'register'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_login, "field 'goLogin' and method 'onViewClicked'");
    target.goLogin = Utils.castView(view, R.id.go_login, "field 'goLogin'", LinearLayout.class);
    view7f0a025b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", LinearLayout.class);
    view7f0a07de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit1 = null;
    target.edit2 = null;
    target.sendCode = null;
    target.edit3 = null;
    target.btnLogin = null;
    target.forgetPassword = null;
    target.register = null;
    target.goLogin = null;
    target.xieyi = null;

    // Each listener captures the activity through the final target parameter, so the listeners are
    // removed to stop these views from holding a reference to it.
    view7f0a05c1.setOnClickListener(null);
    view7f0a05c1 = null;
    view7f0a00de.setOnClickListener(null);
    view7f0a00de = null;
    view7f0a025b.setOnClickListener(null);
    view7f0a025b = null;
    view7f0a07de.setOnClickListener(null);
    view7f0a07de = null;
  }
}
