/*
 * Binds UserTreasureActivity's back button from the layout and forwards its clicks to
 * onViewClicked. It keeps the view so unbind can remove the listener and clear the field.
 */
package com.example.paychat.my;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class UserTreasureActivity_ViewBinding implements Unbinder {
  private UserTreasureActivity target;

  private View viewBack;

  public UserTreasureActivity_ViewBinding(UserTreasureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserTreasureActivity_ViewBinding(final UserTreasureActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserTreasureActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;

    // Detaching the listener stops later clicks from reaching an activity whose fields are now
    // null.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
