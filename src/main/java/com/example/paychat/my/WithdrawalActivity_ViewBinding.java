/*
 * ButterKnife binding that finds thirteen views of WithdrawalActivity in a source view and assigns
 * them to its fields. The back button and btn_go_out both forward taps to onViewClicked(View)
 * through debouncing listeners, and the handler tells them apart by view id. The two clickable
 * views are kept so unbind can detach their listeners after clearing every bound field. unbind can
 * run only once; a second call throws.
 */
package com.example.paychat.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * The back button, kept so unbind can remove its listener.
   */
  private View view7f0a007c;

  /**
   * The go-out button, kept for the same reason.
   */
  private View view7f0a00db;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0a007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the shared handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvCharged = Utils.findRequiredViewAsType(source, R.id.text1, "field 'tvCharged'", TextView.class);
    target.tvEarnings = Utils.findRequiredViewAsType(source, R.id.text2, "field 'tvEarnings'", TextView.class);
    target.etWithdrawalTotal = Utils.findRequiredViewAsType(source, R.id.edit1, "field 'etWithdrawalTotal'", EditText.class);
    target.etAlipayName = Utils.findRequiredViewAsType(source, R.id.edit2, "field 'etAlipayName'", EditText.class);
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.edit3, "field 'etAlipayAccount'", EditText.class);
    // Same pattern as the back button: one lookup supplies both the field and the view that gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_go_out, "field 'btnGoOut' and method 'onViewClicked'");
    target.btnGoOut = Utils.castView(view, R.id.btn_go_out, "field 'btnGoOut'", TextView.class);
    view7f0a00db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit4 = Utils.findRequiredViewAsType(source, R.id.edit4, "field 'edit4'", EditText.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.tvWithdrawHint3 = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_hint_3, "field 'tvWithdrawHint3'", TextView.class);
    target.tvWithdrawHint4 = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_hint_4, "field 'tvWithdrawHint4'", TextView.class);
    target.tvChargedApp = Utils.findRequiredViewAsType(source, R.id.tv_charged_app, "field 'tvChargedApp'", TextView.class);
    target.tvWithdrawalApp = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_app, "field 'tvWithdrawalApp'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above and throws.
    this.target = null;

    target.back = null;
    target.tvCharged = null;
    target.tvEarnings = null;
    target.etWithdrawalTotal = null;
    target.etAlipayName = null;
    target.etAlipayAccount = null;
    target.btnGoOut = null;
    target.edit4 = null;
    target.llPassword = null;
    target.tvWithdrawHint3 = null;
    target.tvWithdrawHint4 = null;
    target.tvChargedApp = null;
    target.tvWithdrawalApp = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view7f0a007c.setOnClickListener(null);
    view7f0a007c = null;
    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
  }
}
