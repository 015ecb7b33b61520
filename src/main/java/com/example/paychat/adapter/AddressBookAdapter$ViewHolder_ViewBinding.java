/*
 * Binds the five views of one address-book row holder from its row view, and releases them again
 * in unbind. After unbind the binding is spent and cannot be reused.
 */
package com.example.paychat.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.example.paychat.view.CustomRoundAngleImageView;

/**
 * AddressBookAdapter.ViewHolder 的绑定：item_address_book 的五个控件。
 */
public class AddressBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is non-null only between construction and the first unbind.
   */
  private AddressBookAdapter.ViewHolder target;

  public AddressBookAdapter$ViewHolder_ViewBinding(AddressBookAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the id is missing from
    // the layout or the view has another type, so a changed layout fails here, when the holder is
    // created.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CustomRoundAngleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvFirstWord = Utils.findRequiredViewAsType(source, R.id.tv_first_word, "field 'tvFirstWord'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddressBookAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws instead of
    // passing silently.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvFirstWord = null;
    target.rlContainer = null;
  }
}
