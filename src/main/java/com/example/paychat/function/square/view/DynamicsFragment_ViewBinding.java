/*
 * Connects DynamicsFragment's bound fields and upload click handler to the inflated layout, and
 * disconnects them again. The constructor looks up each required view in source and fails, naming
 * the field, if one is missing or of the wrong type. unbind nulls those fields, removes the upload
 * listener, and may run only once.
 */
package com.example.paychat.function.square.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicsFragment_ViewBinding implements Unbinder {
  private DynamicsFragment target;

  private View ivUploadView;

  public DynamicsFragment_ViewBinding(final DynamicsFragment target, View source) {
    this.target = target;

    View view;
    target.rgDynamicsType = Utils.findRequiredViewAsType(source, R.id.rg_dynamics_type, "field 'rgDynamicsType'", RadioGroup.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onClick'");
    target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    // Kept because unbind nulls target.ivUpload but still has to clear this view's listener.
    ivUploadView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbLocal = Utils.findRequiredViewAsType(source, R.id.rb_local, "field 'rbLocal'", RadioButton.class);
  }

  @Override
  public void unbind() {
    DynamicsFragment target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgDynamicsType = null;
    target.rvData = null;
    target.slRefresh = null;
    target.ivUpload = null;
    target.rbAll = null;
    target.rbLocal = null;

    ivUploadView.setOnClickListener(null);
    ivUploadView = null;
  }
}
