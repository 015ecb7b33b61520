/*
 * Looks up refreshLayout and recyclerView by id for ShouYe_4_Fragment when constructed and writes
 * them into its fields; unbind reverses this by nulling both.
 */
package com.example.paychat.homepage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ShouYe_4_Fragment 的绑定：下拉刷新和列表，unbind 时清空。
 */
public class ShouYe_4_Fragment_ViewBinding implements Unbinder {
  private ShouYe_4_Fragment target;

  public ShouYe_4_Fragment_ViewBinding(ShouYe_4_Fragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShouYe_4_Fragment target = this.target;
    // Only the first unbind succeeds; after that target is null and the guard throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
