/*
 * Binds the confirm popup's seven widget fields to views inside its inflated content view and
 * sends clicks on the post and close views to its onClick. There is only the two-argument
 * constructor, because the target is not an activity and its root view is passed in. unbind may
 * run once: it clears the fields and detaches both listeners, and a second call throws.
 */
package com.example.paychat.function.love.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ViewConfirmCreateLove_ViewBinding implements Unbinder {
  private ViewConfirmCreateLove target;

  /**
   * Held so unbind can still remove the listener after the popup's tvPost field has been nulled.
   */
  private View tvPostClickable;
  private View ivCloseClickable;

  public ViewConfirmCreateLove_ViewBinding(final ViewConfirmCreateLove target, View source) {
    this.target = target;

    View view;
    target.ivPeople1 = Utils.findRequiredViewAsType(source, R.id.iv_people_1, "field 'ivPeople1'", CircleImageView.class);
    target.ivPeople2 = Utils.findRequiredViewAsType(source, R.id.iv_people_2, "field 'ivPeople2'", CircleImageView.class);
    target.llLoveMatching = Utils.findRequiredViewAsType(source, R.id.ll_love_matching, "field 'llLoveMatching'", FrameLayout.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tvName2'", TextView.class);
    // Fetched once as a View so the same instance fills the field and gets the debouncing
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ViewConfirmCreateLove target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a second unbind throws instead of touching the already cleared fields.
    this.target = null;

    target.ivPeople1 = null;
    target.ivPeople2 = null;
    target.llLoveMatching = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvPost = null;
    target.ivClose = null;

    // Detached through the held references, since the target's fields were nulled just above.
    tvPostClickable.setOnClickListener(null);
    tvPostClickable = null;
    ivCloseClickable.setOnClickListener(null);
    ivCloseClickable = null;
  }
}
