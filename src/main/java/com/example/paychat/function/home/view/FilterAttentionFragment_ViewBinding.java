/*
 * Binds FilterAttentionFragment's rvData and slRefresh to the views with ids rv_data and
 * sl_refresh in the given root, and unbind clears both fields again.
 */
package com.example.paychat.function.home.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FilterAttentionFragment_ViewBinding implements Unbinder {
  private FilterAttentionFragment target;

  public FilterAttentionFragment_ViewBinding(FilterAttentionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // without these views fails here at bind time.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FilterAttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    this.target = null;

    target.rvData = null;
    target.slRefresh = null;
  }
}
