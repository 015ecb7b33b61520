/*
 * Wires the four views of a gift row into a ChatNeedGiftAdapter.ViewHolder by id and type, and
 * nulls them again on unbind so the holder no longer points at the inflated layout. The
 * constructor does all the lookups, and unbind works once per instance.
 */
package com.example.paychat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class ChatNeedGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatNeedGiftAdapter.ViewHolder target;

  public ChatNeedGiftAdapter$ViewHolder_ViewBinding(ChatNeedGiftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type, so a layout change breaks here when the row is bound.
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftPrice = Utils.findRequiredViewAsType(source, R.id.tv_gift_price, "field 'tvGiftPrice'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatNeedGiftAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than repeat the
    // nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGift = null;
    target.tvGiftName = null;
    target.tvGiftPrice = null;
    target.llContainer = null;
  }
}
