/*
 * Connects ReceivedGiftView's five @BindView fields to their views by id and clears them again on
 * unbind. ButterKnife.bind(this, view) reaches the two-argument constructor with the inflated
 * layout as the source.
 */
package com.example.paychat.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReceivedGiftView_ViewBinding implements Unbinder {
  private ReceivedGiftView target;

  public ReceivedGiftView_ViewBinding(ReceivedGiftView target) {
    // Without a separate source, the target view itself is searched for the ids.
    this(target, target);
  }

  public ReceivedGiftView_ViewBinding(ReceivedGiftView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the source or its view is not of the
    // given class. The quoted field name appears in that error message.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReceivedGiftView target = this.target;
    // A second unbind finds the target already null and throws, so unbinding is allowed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvGiftName = null;
    target.ivGift = null;
  }
}
