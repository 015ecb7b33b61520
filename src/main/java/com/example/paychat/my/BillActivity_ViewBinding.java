/*
 * Connects BillActivity's fields to views found under a source view and sends taps on the back
 * view to onViewClicked. unbind undoes both.
 */
package com.example.paychat.my;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  private View viewBack;

  public BillActivity_ViewBinding(BillActivity target) {
    // Uses the decor view of the activity's window as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener ignores rapid repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvBillType = Utils.findRequiredViewAsType(source, R.id.rv_bill_type, "field 'rvBillType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BillActivity target = this.target;
    // A second unbind is rejected, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rvBillType = null;

    // Removing the click listener means the view no longer calls into the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
