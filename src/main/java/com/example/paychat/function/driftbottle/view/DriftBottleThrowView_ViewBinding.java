/*
 * Connects a DriftBottleThrowView to the views under a source view. It fills the three view fields
 * and sends clicks on the send text and the close icon to target.onClick through debouncing
 * listeners. unbind() clears those fields and listeners and may run only once; a second call
 * throws IllegalStateException.
 */
package com.example.paychat.function.driftbottle.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class DriftBottleThrowView_ViewBinding implements Unbinder {
  private DriftBottleThrowView target;

  private View view7f0a02f4;

  private View view7f0a06e4;

  public DriftBottleThrowView_ViewBinding(final DriftBottleThrowView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when an id is absent from source, so the layout must contain all
    // three ids.
    target.etReplyMsg = Utils.findRequiredViewAsType(source, R.id.et_reply_msg, "field 'etReplyMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_go_throw, "field 'tvGoThrow' and method 'onClick'");
    target.tvGoThrow = Utils.castView(view, R.id.tv_go_throw, "field 'tvGoThrow'", TextView.class);
    // Kept so unbind can detach this listener later; view7f0a02f4 does the same for the close
    // icon.
    view7f0a06e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0a02f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DriftBottleThrowView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.etReplyMsg = null;
    target.tvGoThrow = null;
    target.ivClose = null;

    view7f0a06e4.setOnClickListener(null);
    view7f0a06e4 = null;
    view7f0a02f4.setOnClickListener(null);
    view7f0a02f4 = null;
  }
}
