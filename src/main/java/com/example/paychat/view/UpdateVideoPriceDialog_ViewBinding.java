/*
 * Binds UpdateVideoPriceDialog's views and its cancel and confirm click targets by id, and unbinds
 * them. The constructor finds every required view under the source, casts it to the type of the
 * dialog's field, and stores it there. It also saves the two button views so their click listeners
 * can be removed later. unbind() clears the fields and listeners and can run only once.
 */
package com.example.paychat.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class UpdateVideoPriceDialog_ViewBinding implements Unbinder {
  private UpdateVideoPriceDialog target;

  private View btnCancelView;
  private View btnConfirmView;

  public UpdateVideoPriceDialog_ViewBinding(UpdateVideoPriceDialog target) {
    // With no root given, views are looked up under the dialog window's decor view. The dialog's
    // constructor has already set its content.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateVideoPriceDialog_ViewBinding(final UpdateVideoPriceDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // expected type.
    target.priceEditText = Utils.findRequiredViewAsType(source, R.id.price_editText, "field 'priceEditText'", TextView.class);
    target.tvAppCurrencyMinute = Utils.findRequiredViewAsType(source, R.id.tv_app_currency_minute, "field 'tvAppCurrencyMinute'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    // Both buttons go through the dialog's single onClick, which tells them apart by view id.
    // Clicks come through a debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit field and the container are bound only as fields; neither gets a click listener.
    target.etVideoPrcie = Utils.findRequiredViewAsType(source, R.id.et_video_prcie, "field 'etVideoPrcie'", EditText.class);
    target.llUpdateVideoPriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_update_video_price_container, "field 'llUpdateVideoPriceContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpdateVideoPriceDialog target = this.target;
    // target is set to null before the fields are cleared, so any later call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceEditText = null;
    target.tvAppCurrencyMinute = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.etVideoPrcie = null;
    target.llUpdateVideoPriceContainer = null;

    // The saved button views are needed here so their listeners, which hold the dialog, can be
    // removed.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
