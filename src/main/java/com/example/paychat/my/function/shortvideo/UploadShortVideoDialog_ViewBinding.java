/*
 * Binds the dialog's loading image into its loadingImg field and clears it again in unbind. The
 * one-argument constructor looks the view up under the dialog window's decor view. unbind can run
 * only once; a second call throws IllegalStateException because target is already null.
 */
package com.example.paychat.my.function.shortvideo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class UploadShortVideoDialog_ViewBinding implements Unbinder {
  private UploadShortVideoDialog target;

  public UploadShortVideoDialog_ViewBinding(UploadShortVideoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadShortVideoDialog_ViewBinding(UploadShortVideoDialog target, View source) {
    this.target = target;

    target.loadingImg = Utils.findRequiredViewAsType(source, R.id.loading_img, "field 'loadingImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    UploadShortVideoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingImg = null;
  }
}
