/*
 * ButterKnife binding that finds VisitorActivity's refresh layout, back button and recycler view
 * in a source view and assigns them to the activity's fields. It routes back-button taps to
 * onViewClicked through a debouncing listener. unbind clears those fields and the listener, and it
 * works only once: a second call throws.
 */
package com.example.paychat.my;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VisitorActivity_ViewBinding implements Unbinder {
  private VisitorActivity target;

  /**
   * Holds the back button so unbind can remove the click listener it set.
   */
  private View view7f0a007c;

  public VisitorActivity_ViewBinding(VisitorActivity target) {
    // Uses the window's decor view as the root, so the activity must set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public VisitorActivity_ViewBinding(final VisitorActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0a007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VisitorActivity target = this.target;
    // target is set to null on the first unbind, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.back = null;
    target.recyclerView = null;

    view7f0a007c.setOnClickListener(null);
    view7f0a007c = null;
  }
}
