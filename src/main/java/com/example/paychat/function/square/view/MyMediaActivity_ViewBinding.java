/*
 * Connects the activity's annotated fields to views found by id and routes clicks on the left
 * header icon to the activity's onClick through a debouncing listener. Lookup throws if a required
 * view is missing or has the wrong type. The one-argument constructor searches the whole window,
 * and unbind nulls every field and removes the click listener.
 */
package com.example.paychat.function.square.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.paychat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMediaActivity_ViewBinding implements Unbinder {
  private MyMediaActivity target;

  /**
   * The left icon is kept so unbind can remove its click listener.
   */
  private View viewIvLeft;

  public MyMediaActivity_ViewBinding(MyMediaActivity target) {
    // The window's decor view is the root of the activity's whole view tree, so every id in the
    // content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public MyMediaActivity_ViewBinding(final MyMediaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener drops a click that follows too closely after another one, so a fast
    // double tap on the back icon reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.rbDynamics = Utils.findRequiredViewAsType(source, R.id.rb_dynamics, "field 'rbDynamics'", RadioButton.class);
    target.rbInstantMusicVideo = Utils.findRequiredViewAsType(source, R.id.rb_instant_music_video, "field 'rbInstantMusicVideo'", RadioButton.class);
    target.rbPrivatePhotos = Utils.findRequiredViewAsType(source, R.id.rb_private_photos, "field 'rbPrivatePhotos'", RadioButton.class);
    target.rgMediaType = Utils.findRequiredViewAsType(source, R.id.rg_media_type, "field 'rgMediaType'", RadioGroup.class);
    target.vpMediaContainer = Utils.findRequiredViewAsType(source, R.id.vp_media_container, "field 'vpMediaContainer'", ViewPager.class);
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyMediaActivity target = this.target;
    // A null target means the bindings were already cleared; calling unbind twice throws instead
    // of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llHeader = null;
    target.rbDynamics = null;
    target.rbInstantMusicVideo = null;
    target.rbPrivatePhotos = null;
    target.rgMediaType = null;
    target.vpMediaContainer = null;
    target.slRefresh = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the unbound activity.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
