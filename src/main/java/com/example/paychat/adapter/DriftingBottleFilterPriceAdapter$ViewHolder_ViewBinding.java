/*
 * Looks up the five views of a price-option row and stores them in a
 * DriftingBottleFilterPriceAdapter.ViewHolder, then nulls them on unbind so the holder drops its
 * view references. unbind works once; a second call throws because target is already cleared.
 */
package com.example.paychat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.example.paychat.view.DrawableTextView;

public class DriftingBottleFilterPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DriftingBottleFilterPriceAdapter.ViewHolder target;

  public DriftingBottleFilterPriceAdapter$ViewHolder_ViewBinding(
      DriftingBottleFilterPriceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvChargeTypeHint = Utils.findRequiredViewAsType(source, R.id.tv_charge_type_hint, "field 'tvChargeTypeHint'", TextView.class);
    target.tvChargeDuration = Utils.findRequiredViewAsType(source, R.id.tv_charge_duration, "field 'tvChargeDuration'", TextView.class);
    // The price view is fetched as DrawableTextView, so tv_charge_price must be that class in the
    // layout or binding fails with an error naming tvChargePrice.
    target.tvChargePrice = Utils.findRequiredViewAsType(source, R.id.tv_charge_price, "field 'tvChargePrice'", DrawableTextView.class);
    target.tvChargeOrginPrice = Utils.findRequiredViewAsType(source, R.id.tv_charge_orgin_price, "field 'tvChargeOrginPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    DriftingBottleFilterPriceAdapter.ViewHolder target = this.target;
    // Fails fast when unbind is called after the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.tvChargeTypeHint = null;
    target.tvChargeDuration = null;
    target.tvChargePrice = null;
    target.tvChargeOrginPrice = null;
  }
}
