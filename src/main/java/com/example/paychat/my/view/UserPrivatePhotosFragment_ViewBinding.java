/*
 * Binds the private-photos fragment's upload row and grid, and sends debounced clicks on the row
 * to onViewClicked. unbind nulls both fields, then removes the listener through viewLlUpload,
 * because the field is already null by then. A second unbind throws IllegalStateException.
 */
package com.example.paychat.my.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class UserPrivatePhotosFragment_ViewBinding implements Unbinder {
  private UserPrivatePhotosFragment target;

  private View viewLlUpload;

  public UserPrivatePhotosFragment_ViewBinding(final UserPrivatePhotosFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, and fails with this message if
    // ll_upload is missing.
    view = Utils.findRequiredView(source, R.id.ll_upload, "field 'llUpload' and method 'onViewClicked'");
    target.llUpload = Utils.castView(view, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
    viewLlUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserPrivatePhotosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llUpload = null;
    target.recyclerView = null;

    // The listener is removed so the row no longer calls into the released fragment.
    viewLlUpload.setOnClickListener(null);
    viewLlUpload = null;
  }
}
