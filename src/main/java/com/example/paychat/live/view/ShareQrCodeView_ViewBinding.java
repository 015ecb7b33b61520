/*
 * Binds a ShareQrCodeView's QR image and save label from a source view, and sends clicks on the
 * save label and on the close icon through debounced listeners to the target's onClick. The
 * constructor fills the fields and keeps each clickable view, so unbind can later detach its
 * listener and null every reference.
 */
package com.example.paychat.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class ShareQrCodeView_ViewBinding implements Unbinder {
  private ShareQrCodeView target;

  private View view7f090558;

  private View view7f0904b0;

  public ShareQrCodeView_ViewBinding(final ShareQrCodeView target, View source) {
    this.target = target;

    View view;
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_qr_code, "field 'tvSaveQrCode' and method 'onClick'");
    target.tvSaveQrCode = Utils.castView(view, R.id.tv_save_qr_code, "field 'tvSaveQrCode'", TextView.class);
    view7f0904b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f090558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareQrCodeView target = this.target;
    // Clearing target first means a second unbind call throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.tvSaveQrCode = null;

    // Removing the listeners drops the anonymous classes that hold target, so these views no
    // longer reference it.
    view7f0904b0.setOnClickListener(null);
    view7f0904b0 = null;
    view7f090558.setOnClickListener(null);
    view7f090558 = null;
  }
}
