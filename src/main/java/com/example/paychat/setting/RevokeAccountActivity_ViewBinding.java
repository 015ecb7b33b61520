/*
 * ButterKnife-style binder that connects RevokeAccountActivity's revoke and back views to its
 * onViewClick method and detaches them again in unbind. Both views share one handler, which tells
 * them apart by view id.
 */
package com.example.paychat.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class RevokeAccountActivity_ViewBinding implements Unbinder {
  private RevokeAccountActivity target;

  private View tvRevokeView;
  private View backView;

  public RevokeAccountActivity_ViewBinding(RevokeAccountActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RevokeAccountActivity_ViewBinding(final RevokeAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string only names the target
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_revoke, "method 'onViewClick'");
    tvRevokeView = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // dispatched, so a double tap cannot send two revoke requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target has already been cleared.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed so the views no longer hold a reference to the activity through the
    // anonymous classes.
    tvRevokeView.setOnClickListener(null);
    tvRevokeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
