/*
 * Binds SeckillDialog's views and its two click targets by id, and unbinds them. The constructor
 * looks up each required view in the source, assigns it to the dialog's fields, and sends clicks
 * on the buy and close images to target.onClick. unbind() clears those fields and listeners so the
 * views no longer point back to the dialog.
 */
package com.example.paychat.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class SeckillDialog_ViewBinding implements Unbinder {
  private SeckillDialog target;

  private View ivBuyView;
  private View ivCloseView;

  public SeckillDialog_ViewBinding(SeckillDialog target) {
    // Without an explicit root, views are looked up under the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SeckillDialog_ViewBinding(final SeckillDialog target, View source) {
    this.target = target;

    View view;
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_buy, "field 'ivBuy' and method 'onClick'");
    target.ivBuy = Utils.castView(view, R.id.iv_buy, "field 'ivBuy'", ImageView.class);
    ivBuyView = view;
    // The debouncing listener passes the clicked view on, so SeckillDialog.onClick picks the
    // branch by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbNotRemind = Utils.findRequiredViewAsType(source, R.id.cb_not_remind, "field 'cbNotRemind'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SeckillDialog target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountDown = null;
    target.ivBuy = null;
    target.ivClose = null;
    target.cbNotRemind = null;

    // Removes the listeners, which hold the dialog, and drops the saved view references.
    ivBuyView.setOnClickListener(null);
    ivBuyView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
