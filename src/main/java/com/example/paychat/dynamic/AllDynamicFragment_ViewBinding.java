/*
 * Connects AllDynamicFragment's three view fields to views looked up by id in the given root, and
 * sends taps on the post button to onViewClicked; unbind undoes all of this.
 */
package com.example.paychat.dynamic;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllDynamicFragment_ViewBinding implements Unbinder {
  private AllDynamicFragment target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View view7f0a04d1;

  public AllDynamicFragment_ViewBinding(final AllDynamicFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.post_comment, "field 'postComment' and method 'onViewClicked'");
    target.postComment = Utils.castView(view, R.id.post_comment, "field 'postComment'", ImageView.class);
    view7f0a04d1 = view;
    // A debouncing listener, so a burst of quick taps makes one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AllDynamicFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postComment = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    view7f0a04d1.setOnClickListener(null);
    view7f0a04d1 = null;
  }
}
