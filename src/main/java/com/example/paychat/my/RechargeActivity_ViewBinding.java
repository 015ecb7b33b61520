/*
 * Connects RechargeActivity's view fields and click handling to a layout, and undoes the
 * connection in unbind. The constructor looks up each id, fails if the view is missing, and casts
 * it to the field's type. The eight clickable views get a debouncing listener that forwards to
 * onViewClicked and are also kept in the ...ClickView fields. unbind then clears every target
 * field, removes those listeners, and refuses a second call.
 */
package com.example.paychat.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  private RechargeActivity target;

  /**
   * Each click-view field exists only so that unbind can remove the listener attached in the
   * constructor.
   */
  private View backClickView;
  private View alipayClickView;
  private View wechatClickView;
  private View btnOkClickView;
  private View llAlipayTwClickView;
  private View llCreditCardClickView;
  private View llBankTransferClickView;
  private View ivChargeAdClickView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have been called;
   * RechargeActivity binds right after setContentView.
   */
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is looked up, cast, remembered and given a listener, in that order; the
   * remembered reference is what unbind later clears.
   */
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error thrown when the id is absent from the
    // layout, naming both the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // All eight listeners forward to the same onViewClicked, which tells the views apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'alipay' and method 'onViewClicked'");
    target.alipay = Utils.castView(view, R.id.ll_alipay, "field 'alipay'", LinearLayout.class);
    alipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'wechatpay' and method 'onViewClicked'");
    target.wechatpay = Utils.castView(view, R.id.ll_wechat, "field 'wechatpay'", LinearLayout.class);
    wechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call, and no reference is
    // kept for unbind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    btnOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img1..img5 are the icons RechargeActivity gathers into payMethods, so each must exist in the
    // layout.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.tvDivider1 = Utils.findRequiredViewAsType(source, R.id.tv_divider_1, "field 'tvDivider1'", TextView.class);
    target.tvDivider2 = Utils.findRequiredViewAsType(source, R.id.tv_divider_2, "field 'tvDivider2'", TextView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay_tw, "field 'llAlipayTw' and method 'onViewClicked'");
    target.llAlipayTw = Utils.castView(view, R.id.ll_alipay_tw, "field 'llAlipayTw'", LinearLayout.class);
    llAlipayTwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDivider3 = Utils.findRequiredViewAsType(source, R.id.tv_divider_3, "field 'tvDivider3'", TextView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_credit_card, "field 'llCreditCard' and method 'onViewClicked'");
    target.llCreditCard = Utils.castView(view, R.id.ll_credit_card, "field 'llCreditCard'", LinearLayout.class);
    llCreditCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDivider4 = Utils.findRequiredViewAsType(source, R.id.tv_divider_4, "field 'tvDivider4'", TextView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank_transfer, "field 'llBankTransfer' and method 'onViewClicked'");
    target.llBankTransfer = Utils.castView(view, R.id.ll_bank_transfer, "field 'llBankTransfer'", LinearLayout.class);
    llBankTransferClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDivider5 = Utils.findRequiredViewAsType(source, R.id.tv_divider_5, "field 'tvDivider5'", TextView.class);
    target.tvTransferHint = Utils.findRequiredViewAsType(source, R.id.tv_transfer_hint, "field 'tvTransferHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_charge_ad, "field 'ivChargeAd' and method 'onViewClicked'");
    target.ivChargeAd = Utils.castView(view, R.id.iv_charge_ad, "field 'ivChargeAd'", ImageView.class);
    ivChargeAdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity's views so this object no longer reaches them.
   */
  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind fails at this point, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a failure partway through still blocks a repeat call.
    this.target = null;

    // After this, any access to these fields from RechargeActivity throws NullPointerException.
    target.back = null;
    target.alipay = null;
    target.wechatpay = null;
    target.recyclerView = null;
    target.btnOk = null;
    target.img1 = null;
    target.img2 = null;
    target.balance = null;
    target.tvDivider1 = null;
    target.tvDivider2 = null;
    target.img3 = null;
    target.llAlipayTw = null;
    target.tvDivider3 = null;
    target.img4 = null;
    target.llCreditCard = null;
    target.tvDivider4 = null;
    target.img5 = null;
    target.llBankTransfer = null;
    target.tvDivider5 = null;
    target.tvTransferHint = null;
    target.ivChargeAd = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views stop
    // referencing the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    alipayClickView.setOnClickListener(null);
    alipayClickView = null;
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
    btnOkClickView.setOnClickListener(null);
    btnOkClickView = null;
    llAlipayTwClickView.setOnClickListener(null);
    llAlipayTwClickView = null;
    llBankTransferClickView.setOnClickListener(null);
    llBankTransferClickView = null;
    llCreditCardClickView.setOnClickListener(null);
    llCreditCardClickView = null;
    ivChargeAdClickView.setOnClickListener(null);
    ivChargeAdClickView = null;
  }
}
