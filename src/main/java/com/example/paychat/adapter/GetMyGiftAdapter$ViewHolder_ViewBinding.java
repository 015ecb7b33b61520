/*
 * Binds the gift image, message and time views of one gift row holder from its row view, and
 * unbind clears them again.
 */
package com.example.paychat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;

/**
 * GetMyGiftAdapter.ViewHolder 的绑定：item_get_my_gift 的礼物图、文字和时间。
 */
public class GetMyGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GetMyGiftAdapter.ViewHolder target;

  public GetMyGiftAdapter$ViewHolder_ViewBinding(GetMyGiftAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes this throw IllegalStateException naming the field.
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GetMyGiftAdapter.ViewHolder target = this.target;
    // unbind works once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGift = null;
    target.tvMsg = null;
    target.tvTime = null;
  }
}
