/*
 * Binds FindAccountActivity's view fields to their views by id and sends debounced clicks on the
 * check-code and confirm views to the activity's onClick. Each lookup throws, naming the field, if
 * the id is missing or the view has the wrong type. The two clickable views are also kept in
 * fields of their own. That way unbind can detach their listeners after it has nulled the
 * activity's fields.
 */
package com.example.paychat.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.example.paychat.view.TimerTextView;

public class FindAccountActivity_ViewBinding implements Unbinder {
  private FindAccountActivity target;

  private View viewTvCheckCode;

  private View viewTvConfirm;

  public FindAccountActivity_ViewBinding(FindAccountActivity target) {
    // Binds against the activity's whole window, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public FindAccountActivity_ViewBinding(final FindAccountActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_check_code, "field 'tvCheckCode' and method 'onClick'");
    target.tvCheckCode = Utils.castView(view, R.id.tv_check_code, "field 'tvCheckCode'", TimerTextView.class);
    viewTvCheckCode = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    FindAccountActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.llHeader = null;
    target.tvHint = null;
    target.etPhoneNumber = null;
    target.etCheckCode = null;
    target.tvCheckCode = null;
    target.tvConfirm = null;
    target.ivRight = null;

    // The listeners are cleared so the views no longer reach the activity through the anonymous
    // click listeners.
    viewTvCheckCode.setOnClickListener(null);
    viewTvCheckCode = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
