/*
 * Binds the single text view of a message row holder, and `unbind` nulls it once. A second
 * `unbind` throws `IllegalStateException`.
 */
package com.example.paychat.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class TrtcMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrtcMsgAdapter.ViewHolder target;

  public TrtcMsgAdapter$ViewHolder_ViewBinding(TrtcMsgAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no such id or the view is not a `TextView`.
    target.tvCustomVideoMessage = Utils.findRequiredViewAsType(source, R.id.tv_custom_video_message, "field 'tvCustomVideoMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    TrtcMsgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomVideoMessage = null;
  }
}
