/*
 * Binds a LoveDetailView's seven view fields from the given source view and sends clicks on the
 * avatar and the cover image to its onClick. Each lookup throws when the id is missing or the view
 * has the wrong type, so a layout that lacks any of these views fails at bind time. The avatar and
 * cover views are kept so unbind can strip their listeners after clearing the holder's fields. A
 * second unbind throws.
 */
package com.example.paychat.function.love.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoveDetailView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already undone.
   */
  private LoveDetailView target;

  private View ivAvatarView;

  private View ivCoverView;

  /**
   * There is only this constructor, because LoveDetailView is not an activity and the caller must
   * supply the root view to search.
   */
  public LoveDetailView_ViewBinding(final LoveDetailView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners forward to the same onClick, which switches on the clicked view's id.
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClick'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    LoveDetailView target = this.target;
    // The check and the clearing below make unbind a one-time call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the holder's fields first and then the listeners leaves no references between the
    // holder and the views.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvContent = null;
    target.rvPhoto = null;
    target.ivCover = null;
    target.tvLocation = null;

    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
  }
}
