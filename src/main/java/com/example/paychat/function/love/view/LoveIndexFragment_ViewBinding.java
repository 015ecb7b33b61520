/*
 * Connects a LoveIndexFragment's two radio buttons, radio group and view pager to the views with
 * matching ids under a given root, and later detaches them.
 */
package com.example.paychat.function.love.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class LoveIndexFragment_ViewBinding implements Unbinder {
  private LoveIndexFragment target;

  /**
   * Each lookup throws with a message naming the field if the id is not found under source or the
   * view has another class, so the layout must contain all four.
   */
  public LoveIndexFragment_ViewBinding(LoveIndexFragment target, View source) {
    this.target = target;

    target.rbDriftBottle = Utils.findRequiredViewAsType(source, R.id.rb_drift_bottle, "field 'rbDriftBottle'", RadioButton.class);
    target.rbLove = Utils.findRequiredViewAsType(source, R.id.rb_love, "field 'rbLove'", RadioButton.class);
    target.rgLovePage = Utils.findRequiredViewAsType(source, R.id.rg_love_page, "field 'rgLovePage'", RadioGroup.class);
    target.vpContainerLove = Utils.findRequiredViewAsType(source, R.id.vp_container_love, "field 'vpContainerLove'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LoveIndexFragment target = this.target;
    // A second unbind is rejected with an exception instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbDriftBottle = null;
    target.rbLove = null;
    target.rgLovePage = null;
    target.vpContainerLove = null;
  }
}
