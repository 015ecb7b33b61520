/*
 * Fills UserInfoFragment's view fields from a source view and sends clicks on the two go rows to
 * the fragment's onClick. Every lookup is required, so the source view must contain each listed
 * id. unbind nulls all the fields and then detaches both click listeners, and like the other
 * bindings it works only once.
 */
package com.example.paychat.my.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  /**
   * Keeps the first row's view so unbind can still remove its listener after the fragment's llGo1
   * field has been nulled.
   */
  private View viewLlGo1;

  private View viewLlGo2;

  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    target.giftText = Utils.findRequiredViewAsType(source, R.id.gift_text, "field 'giftText'", TextView.class);
    target.go1 = Utils.findRequiredViewAsType(source, R.id.go_1, "field 'go1'", ImageView.class);
    // One lookup serves both the llGo1 field and its click binding, and the message names both so
    // a missing id shows which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_go_1, "field 'llGo1' and method 'onClick'");
    target.llGo1 = Utils.castView(view, R.id.ll_go_1, "field 'llGo1'", LinearLayout.class);
    viewLlGo1 = view;
    // The debouncing listener filters repeated taps before anything is forwarded to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows call the same onClick, so the fragment has to tell them apart by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    target.imgHead1 = Utils.findRequiredViewAsType(source, R.id.imgHead1, "field 'imgHead1'", CircleImageView.class);
    target.imgHead2 = Utils.findRequiredViewAsType(source, R.id.imgHead2, "field 'imgHead2'", CircleImageView.class);
    target.imgHead3 = Utils.findRequiredViewAsType(source, R.id.imgHead3, "field 'imgHead3'", CircleImageView.class);
    target.imgHead4 = Utils.findRequiredViewAsType(source, R.id.imgHead4, "field 'imgHead4'", CircleImageView.class);
    target.imgHead5 = Utils.findRequiredViewAsType(source, R.id.imgHead5, "field 'imgHead5'", CircleImageView.class);
    target.go2 = Utils.findRequiredViewAsType(source, R.id.go_2, "field 'go2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_go_2, "field 'llGo2' and method 'onClick'");
    target.llGo2 = Utils.castView(view, R.id.ll_go_2, "field 'llGo2'", LinearLayout.class);
    viewLlGo2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second group's avatars bind ids with a _2 suffix to fields ending in 2.
    target.imgHead12 = Utils.findRequiredViewAsType(source, R.id.imgHead1_2, "field 'imgHead12'", CircleImageView.class);
    target.imgHead22 = Utils.findRequiredViewAsType(source, R.id.imgHead2_2, "field 'imgHead22'", CircleImageView.class);
    target.imgHead32 = Utils.findRequiredViewAsType(source, R.id.imgHead3_2, "field 'imgHead32'", CircleImageView.class);
    target.imgHead42 = Utils.findRequiredViewAsType(source, R.id.imgHead4_2, "field 'imgHead42'", CircleImageView.class);
    target.imgHead52 = Utils.findRequiredViewAsType(source, R.id.imgHead5_2, "field 'imgHead52'", CircleImageView.class);
    target.info1 = Utils.findRequiredViewAsType(source, R.id.info1, "field 'info1'", TextView.class);
    target.info2 = Utils.findRequiredViewAsType(source, R.id.info2, "field 'info2'", TextView.class);
    target.info3 = Utils.findRequiredViewAsType(source, R.id.info3, "field 'info3'", TextView.class);
    target.info4 = Utils.findRequiredViewAsType(source, R.id.info4, "field 'info4'", TextView.class);
    target.info5 = Utils.findRequiredViewAsType(source, R.id.info5, "field 'info5'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first, so the fields below can still be cleared after this.target is set
    // to null to mark the binding as released.
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftText = null;
    target.go1 = null;
    target.llGo1 = null;
    target.imgHead1 = null;
    target.imgHead2 = null;
    target.imgHead3 = null;
    target.imgHead4 = null;
    target.imgHead5 = null;
    target.go2 = null;
    target.llGo2 = null;
    target.imgHead12 = null;
    target.imgHead22 = null;
    target.imgHead32 = null;
    target.imgHead42 = null;
    target.imgHead52 = null;
    target.info1 = null;
    target.info2 = null;
    target.info3 = null;
    target.info4 = null;
    target.info5 = null;

    // Listeners are removed through the saved views, because target.llGo1 and target.llGo2 were
    // set to null just above.
    viewLlGo1.setOnClickListener(null);
    viewLlGo1 = null;
    viewLlGo2.setOnClickListener(null);
    viewLlGo2 = null;
  }
}
