/*
 * Connects HomeNewFragment to its layout when ButterKnife.bind is called on it. The constructor
 * assigns each required view field by id and routes clicks on the filter and search icons through
 * a debouncing listener to onClick. The radio groups and pager are only assigned here, since the
 * fragment sets their listeners itself. unbind clears all these fields and both icon listeners,
 * and may be called only once.
 */
package com.example.paychat.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;

public class HomeNewFragment_ViewBinding implements Unbinder {
  private HomeNewFragment target;

  /**
   * Held so unbind can remove the listener on iv_filter; ivSearchClickView does the same for
   * iv_search.
   */
  private View ivFilterClickView;

  private View ivSearchClickView;

  public HomeNewFragment_ViewBinding(HomeNewFragment target, View source) {
    this.target = target;

    // An id missing from source, or bound to a view of another class, makes these lookups throw
    // IllegalStateException, so the fragment's initView never works with an unassigned field.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onClick'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    ivFilterClickView = view;
    // Both icons forward to the same onClick, which tells them apart by the clicked view's id; the
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgUserType = Utils.findRequiredViewAsType(source, R.id.rg_user_type, "field 'rgUserType'", RadioGroup.class);
    target.rbFilterRecommend = Utils.findRequiredViewAsType(source, R.id.rb_filter_recommend, "field 'rbFilterRecommend'", RadioButton.class);
    target.rbFilterHot = Utils.findRequiredViewAsType(source, R.id.rb_filter_hot, "field 'rbFilterHot'", RadioButton.class);
    target.rbFilterNewUser = Utils.findRequiredViewAsType(source, R.id.rb_filter_new_user, "field 'rbFilterNewUser'", RadioButton.class);
    target.rbFilterLocal = Utils.findRequiredViewAsType(source, R.id.rb_filter_local, "field 'rbFilterLocal'", RadioButton.class);
    target.rbFilterAttention = Utils.findRequiredViewAsType(source, R.id.rb_filter_attention, "field 'rbFilterAttention'", RadioButton.class);
    target.rgFilterType = Utils.findRequiredViewAsType(source, R.id.rg_filter_type, "field 'rgFilterType'", RadioGroup.class);
    target.vpHomeContainer = Utils.findRequiredViewAsType(source, R.id.vp_home_container, "field 'vpHomeContainer'", ViewPager.class);
    target.rbAuthenticationZone = Utils.findRequiredViewAsType(source, R.id.rb_authentication_zone, "field 'rbAuthenticationZone'", RadioButton.class);
    target.rbUnauthenticationZone = Utils.findRequiredViewAsType(source, R.id.rb_unauthentication_zone, "field 'rbUnauthenticationZone'", RadioButton.class);
  }

  @Override
  public void unbind() {
    HomeNewFragment target = this.target;
    // A second call finds target null and throws rather than touching the already cleared
    // click-view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFilter = null;
    target.ivSearch = null;
    target.rgUserType = null;
    target.rbFilterRecommend = null;
    target.rbFilterHot = null;
    target.rbFilterNewUser = null;
    target.rbFilterLocal = null;
    target.rbFilterAttention = null;
    target.rgFilterType = null;
    target.vpHomeContainer = null;
    target.rbAuthenticationZone = null;
    target.rbUnauthenticationZone = null;

    ivFilterClickView.setOnClickListener(null);
    ivFilterClickView = null;
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
  }
}
