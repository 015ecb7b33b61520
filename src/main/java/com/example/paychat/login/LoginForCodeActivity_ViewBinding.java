/*
 * Connects LoginForCodeActivity's bound fields and its onViewClicked handler to the inflated
 * layout. The constructor looks up each view by id and casts it to the field's type. For the seven
 * clickable ids, it also installs a DebouncingOnClickListener that forwards to onViewClicked,
 * keeping the view so unbind can detach it. unbind reverses all of this exactly once, clearing the
 * activity's fields and each listener.
 */
package com.example.paychat.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.example.paychat.view.TimerTextView;

public class LoginForCodeActivity_ViewBinding implements Unbinder {
  private LoginForCodeActivity target;

  /**
   * Kept only so unbind can remove the listener from these views; the activity's own fields are
   * cleared separately.
   */
  private View sendCodeClickView;
  private View btnLoginClickView;
  private View logn1ClickView;
  private View logn2ClickView;
  private View forgetPasswordClickView;
  private View registerClickView;
  private View xieyiClickView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after setContentView has
   * inflated the layout, as in onCreate.
   */
  public LoginForCodeActivity_ViewBinding(LoginForCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginForCodeActivity_ViewBinding(final LoginForCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or of
    // another type, so a layout change surfaces at bind time rather than as a null later.
    target.edit1 = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'edit1'", EditText.class);
    // For clickable views the lookup and the cast are split so the same View can receive the click
    // listener; the description string names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TimerTextView.class);
    sendCodeClickView = view;
    // The debouncing listener ignores further clicks until the main thread has run again, so taps
    // arriving together produce one onViewClicked call, which matters for send_code and btn_login
    // because each starts a network request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit2 = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'edit2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logn_1, "field 'logn1' and method 'onViewClicked'");
    target.logn1 = Utils.castView(view, R.id.logn_1, "field 'logn1'", LinearLayout.class);
    logn1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logn_2, "field 'logn2' and method 'onViewClicked'");
    target.logn2 = Utils.castView(view, R.id.logn_2, "field 'logn2'", LinearLayout.class);
    logn2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onViewClicked'");
    target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    forgetPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", LinearLayout.class);
    xieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are bound by lookup only.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", CheckBox.class);
    target.tvPhoneNumerCode = Utils.findRequiredViewAsType(source, R.id.tv_phone_numer_code, "field 'tvPhoneNumerCode'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // clearing twice.
    LoginForCodeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.edit1 = null;
    target.sendCode = null;
    target.edit2 = null;
    target.btnLogin = null;
    target.line1 = null;
    target.logn1 = null;
    target.line2 = null;
    target.logn2 = null;
    target.forgetPassword = null;
    target.register = null;
    target.xieyi = null;
    target.llContainer = null;
    target.tvPrivacyPolicy = null;
    target.tvPhoneNumerCode = null;

    // Removing each listener drops the view's reference to the activity held through the anonymous
    // listener.
    sendCodeClickView.setOnClickListener(null);
    sendCodeClickView = null;
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    logn1ClickView.setOnClickListener(null);
    logn1ClickView = null;
    logn2ClickView.setOnClickListener(null);
    logn2ClickView = null;
    forgetPasswordClickView.setOnClickListener(null);
    forgetPasswordClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
    xieyiClickView.setOnClickListener(null);
    xieyiClickView = null;
  }
}
