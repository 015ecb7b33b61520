/*
 * ButterKnife-style binder that assigns the activity's loadingImg field from the loading_img view
 * and clears it on unbind.
 */
package com.example.paychat.upload.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class UploadDialogActivity_ViewBinding implements Unbinder {
  private UploadDialogActivity target;

  public UploadDialogActivity_ViewBinding(UploadDialogActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public UploadDialogActivity_ViewBinding(UploadDialogActivity target, View source) {
    this.target = target;

    // This throws if the id is missing or the view is not an ImageView.
    target.loadingImg = Utils.findRequiredViewAsType(source, R.id.loading_img, "field 'loadingImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    UploadDialogActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingImg = null;
  }
}
