/*
 * Connects LocalDynamicFragment's post button, list and refresh layout to views under a source
 * view; a debounced click on the button calls onViewClicked(). Every lookup is required, so a
 * missing id or a wrong type throws during binding.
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

public class LocalDynamicFragment_ViewBinding implements Unbinder {
  private LocalDynamicFragment target;

  /**
   * Kept so unbind() can detach the click listener after nulling the fragment's field.
   */
  private View postCommentClickView;

  public LocalDynamicFragment_ViewBinding(final LocalDynamicFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.post_comment, "field 'postComment' and method 'onViewClicked'");
    target.postComment = Utils.castView(view, R.id.post_comment, "field 'postComment'", ImageView.class);
    postCommentClickView = view;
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
    LocalDynamicFragment target = this.target;
    // A second unbind() throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postComment = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    postCommentClickView.setOnClickListener(null);
    postCommentClickView = null;
  }
}
