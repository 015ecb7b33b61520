/*
 * Binds SettingActivity's layout to its fields, sends clicks from eleven views to its single
 * onViewClicked handler, and reverses both in unbind. Views that are only read or toggled (title,
 * panels, inputs, refresh layout and list) are fetched with findRequiredViewAsType and not kept
 * here. Clickable views are fetched, cast and stored on the activity. They are also kept in this
 * object, so unbind can detach their listeners. Construction must come after the layout is
 * inflated, and unbind may run only once.
 */
package com.example.paychat.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as
   * released.
   */
  private SettingActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's field is set to null. Each of the
   * following View fields plays the same role for one clickable view.
   */
  private View viewBack;

  private View viewTvLoginPassword;

  private View viewTvCashPassword;

  private View viewTvFeedback;

  private View viewTvBlackList;

  private View viewTvRevokeAccount;

  private View viewTvLogout;

  private View viewTvPasswordSubmit;

  private View viewTvGetCode;

  private View viewTvCashPasswordSubmit;

  private View viewTvFeedbackSubmit;

  /**
   * Uses the window's decor view as the root, so this must run after setContentView.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the id is missing; castView then throws if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has
    // finished being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are looked up and cast in one call. A missing id or a wrong type
    // throws, and the error names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    // Routes to onViewClicked, which sets the old-password row by viewType and opens the password
    // panel.
    view = Utils.findRequiredView(source, R.id.tv_login_password, "field 'tvLoginPassword' and method 'onViewClicked'");
    target.tvLoginPassword = Utils.castView(view, R.id.tv_login_password, "field 'tvLoginPassword'", TextView.class);
    viewTvLoginPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Opens the cash-password panel through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_cash_password, "field 'tvCashPassword' and method 'onViewClicked'");
    target.tvCashPassword = Utils.castView(view, R.id.tv_cash_password, "field 'tvCashPassword'", TextView.class);
    viewTvCashPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Opens the feedback panel through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
    target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    viewTvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Opens the block-list panel and reloads it from page 1.
    view = Utils.findRequiredView(source, R.id.tv_black_list, "field 'tvBlackList' and method 'onViewClicked'");
    target.tvBlackList = Utils.castView(view, R.id.tv_black_list, "field 'tvBlackList'", TextView.class);
    viewTvBlackList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Starts the account-revoke screen without changing panels.
    view = Utils.findRequiredView(source, R.id.tv_revoke_account, "field 'tvRevokeAccount' and method 'onViewClicked'");
    target.tvRevokeAccount = Utils.castView(view, R.id.tv_revoke_account, "field 'tvRevokeAccount'", TextView.class);
    viewTvRevokeAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Logs out through Utils.logoutLine.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Panel and inputs of the login-password form. llOldPassword is the row that stays hidden
    // while no password exists yet.
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.llOldPassword = Utils.findRequiredViewAsType(source, R.id.ll_old_password, "field 'llOldPassword'", LinearLayout.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    // Submits the login-password form, after its checks in SettingActivity.
    view = Utils.findRequiredView(source, R.id.tv_password_submit, "field 'tvPasswordSubmit' and method 'onViewClicked'");
    target.tvPasswordSubmit = Utils.castView(view, R.id.tv_password_submit, "field 'tvPasswordSubmit'", TextView.class);
    viewTvPasswordSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Panel and code input of the cash-password form.
    target.llCashPassword = Utils.findRequiredViewAsType(source, R.id.ll_cash_password, "field 'llCashPassword'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Asks the server to send a code to the account's default mobile. The reply is only shown as a
    // message.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Remaining cash-password inputs. Only the password here is required by submitCashPassword.
    target.etCashPassword = Utils.findRequiredViewAsType(source, R.id.et_cash_password, "field 'etCashPassword'", EditText.class);
    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EditText.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    // Submits the cash-password form once the code and password are filled in.
    view = Utils.findRequiredView(source, R.id.tv_cash_password_submit, "field 'tvCashPasswordSubmit' and method 'onViewClicked'");
    target.tvCashPasswordSubmit = Utils.castView(view, R.id.tv_cash_password_submit, "field 'tvCashPasswordSubmit'", TextView.class);
    viewTvCashPasswordSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Panel and inputs of the feedback form. Only etFeedback must be non-empty to submit.
    target.llFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Submits feedback, clearing both inputs after a success.
    view = Utils.findRequiredView(source, R.id.tv_feedback_submit, "field 'tvFeedbackSubmit' and method 'onViewClicked'");
    target.tvFeedbackSubmit = Utils.castView(view, R.id.tv_feedback_submit, "field 'tvFeedbackSubmit'", TextView.class);
    viewTvFeedbackSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout is itself the block-list panel that showPanel toggles. The list inside it
    // is set up in initBlackList.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Reading target into a local and then clearing the field makes a second call fail at once
    // with the state error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the activity's references to its views.
    target.back = null;
    target.tvTitle = null;
    target.llMenu = null;
    target.tvLoginPassword = null;
    target.tvCashPassword = null;
    target.tvFeedback = null;
    target.tvBlackList = null;
    target.tvRevokeAccount = null;
    target.tvLogout = null;
    target.llPassword = null;
    target.llOldPassword = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.tvPasswordSubmit = null;
    target.llCashPassword = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etCashPassword = null;
    target.etQuestion = null;
    target.etAnswer = null;
    target.tvCashPasswordSubmit = null;
    target.llFeedback = null;
    target.etFeedback = null;
    target.etPhone = null;
    target.tvFeedbackSubmit = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Listeners are removed through the stored views, because the activity's fields are already
    // null at this point.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvLoginPassword.setOnClickListener(null);
    viewTvLoginPassword = null;
    viewTvCashPassword.setOnClickListener(null);
    viewTvCashPassword = null;
    viewTvFeedback.setOnClickListener(null);
    viewTvFeedback = null;
    viewTvBlackList.setOnClickListener(null);
    viewTvBlackList = null;
    viewTvRevokeAccount.setOnClickListener(null);
    viewTvRevokeAccount = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewTvPasswordSubmit.setOnClickListener(null);
    viewTvPasswordSubmit = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewTvCashPasswordSubmit.setOnClickListener(null);
    viewTvCashPasswordSubmit = null;
    viewTvFeedbackSubmit.setOnClickListener(null);
    viewTvFeedbackSubmit = null;
  }
}
